package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

/**
 * Static test driver: each method sends one request through longApi or shortApi, stores the reply
 * in the shared transInfo field and prints it. Both API fields must be set before any Test method
 * runs, or the first call throws NullPointerException.
 */
public class unionTestESSC5API {
	private static UnionEsscAPI longApi;
	private static UnionEsscAPI shortApi;
	/**
	 * Shared across all test methods and overwritten by each call, so read it only right after the
	 * call that filled it. Running tests from several threads at once would mix up replies.
	 */
	private static TUnionTransInfo transInfo;
		
	public static void  TestE601(){
		// Prints the return body without checking getIsSuccess(). E601 through E801 all follow
		// this pattern, unlike the later tests.
		transInfo = longApi.unionAPIServiceE601(1, 0,"F-ROAD.000131.mk-ac",  "1234567890ABCDEF",
				1, "F-ROAD.000131.mk-smc",  "1234567890ABCDEF", "N",  "",
				"0000000000000000",  "1234567890ABCDEF", "0005", "1", "1", "", "", "");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	public static void TestE602(){	
		transInfo = longApi.unionAPIServiceE602("T109", "F-ROAD.000131.mk-ac",  "1234567890ABCDEF", 1, 4,
				 "1234567890ABCDEF",  0,  "0",  0, "0",
				 "1234567890ABCDEF");

		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	public static void TestE603(){
		transInfo = longApi.unionAPIServiceE603(0, "", 0, "T109", "", 
				"F-ROAD.000131.mk-smc",  "1234567890ABCDEF",  0,  "", 0, "1231", "123123", "12313", "123123", "12312"
				, "12313", "123123", "123123", "1231", "123");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getDesPINBlock());
	}
	
	public static void TestE701(){
		transInfo = longApi.unionAPIServiceE701("1001", "test", "1", "1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getPk());
	}
	
	public static void TestE702(){
		transInfo = longApi.unionAPIServiceE702("1001", "test", "1", "1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getKeyName());
		System.out.println(transInfo.getReturnBody().getKeyValue());
		System.out.println(transInfo.getReturnBody().getKeyValue2());
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	
	public static void TestE703(){
		transInfo = longApi.unionAPIServiceE703("1001", "test", "1", "1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getKeyName());
		System.out.println(transInfo.getReturnBody().getKeyValue());
		System.out.println(transInfo.getReturnBody().getKeyValue2());
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	
	public static void TestE801(){
		transInfo = longApi.unionAPIServiceE801("1001",  1,  1, "test", "1", "1", "");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getMac());		
	}
	
	public static void TestE180(){
		transInfo = longApi.unionAPIServiceE180("313130313233343536", 2,  2);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		// The return body is read only when getIsSuccess() is 1, so a failed request prints just
		// the remark, code and log.
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getDigest());
		}
	}
	
	public static void testEEH1(){
		transInfo =longApi.unionAPIServiceEEH1(0, "",
				"ATM.00.rsa",
				"000.0001.edk",
				"6AF2C3AB87C2B078969DBC1541E0AF92318355197C348B1BB8A4A2AE7467639BA2F00FF3E698F719CD843AC2C088571B353F3F6120CB716D33E6D938B1154D1924D37C1630DE579F915852CA7E268958E7ECF403292CDAF0628712ADEF7569E2BF9EC0320D4F5E3E36C44202A6B3B02AFA5B1BAFF59D38EA8B464C4A5C22D8BB", 
				"0002027075A4E52F929700D3B45A896646A9DC7CFED82D35A37F2CDDC00E37BE933055D5C00E37BE933055D512A6CC9041605AE23F99DBA4EED4D321F1C6F6B92F36430A979A6EAFB4AFE17E8A5CDA1A69C42622AA6C612CE522ACE32EA1282C941BDD0F8E82887BDBC972D453F79ED603F3DBEB7B58CAAEFC3845219F482B3CE7D01848AA0C7EFA25075B1CE52AFEC6A6ED9486212A775798C29518AE94B2611A39524CD39EA967ECDD6270ABEEDFA47D752EDC50E9EB6DB804FA14E006140469F775550140AAF696A2DCC8F0C0A46A5DE968EED1020EF43B9D22979396FB6607B987D04A631973471A8827A3E7F25A44E32B93B0FE5DA8A8BD246E399F39E02E24FE0E239C9187643B3066BD35E48D7305AD8BFF4D95CC79939BC28C56B76DBB4B6987A07D53442F46B9739BC57E0CF35C2989899E57A35498649756915541D7DE5160796FDAB3B149A993774CF3201F6DA5D503B785548A11005F3F0DCF5DF0D33EB0A02077C4D27A63A57EF4833CA2B63F5C924CEC8079F8C90DF60B0979B47D5F4906D34CC517817F0F605B5EB226E175EC408E1A69015D7EB75EBA968AA90C61C52F6617C8746B260BEFFE8620F9097B66CA0EF870DF93A9A28088031898972572E450EBF5BDEB935A306713BA7E70C052B7702B437BAD8E61538946DC2EC561416E8D164D79F49DFAD7653A27A90510E8A50398972B37EBE4B6E85344F3AF28F46CF0BF9ACB330BE7151CBA4640FF6B19FA1EEAFCBFA556805175263866C7495EE5EEB6520DE2542C2B096836D1AA5648FEB13D990CA573110BCBDA2169231701465140E4E8602DBD74F3208E55FD00B45EBAFBE97EAABD75C43180EF9AC5806E5ED3EFDD2F209E9B8C198C1ED6FDA143");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinOffset());		
		}
	}
	
	public static void testEEH2(){
		transInfo =longApi.unionAPIServiceEEH2("01.01.zpk",
				"1234567890123",
				"CD0732F69CCC60BF",				
				"000.0001.edk");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinOffset());		
		}
	}
	
	public static void testEEH3(){
		transInfo =longApi.unionAPIServiceEEH3("", 2,
				"01.01.zpk", 0,
				"ATM.00.rsa",
				"1234567890123456",
				"362729C7F75CED65CBEA6E0F9C3368CC263EA4ED1E5344561940F1511A248D6BF831D10687348A824BCF153953338287943C266B491E1EC31D3A03203E94FFDF64D75A187B39B138FB1595F3ABAF84CEC129589F978F0A117CD173BC9CA84AC5B06CAB4AA011B3E913206D8C6BE3BE2827398994931F40378587A2B3E5E99C35"	
				);
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(" EEH3="+transInfo.getReturnBody().getPinBlock());		
		}
	}
	
	public static void testEEH4(){
		// Unlike the other EEH tests, this one prints only the status fields and never reads the
		// return body.
		transInfo =longApi.unionAPIServiceEEH4( 0, "", "ATM.00.rsa", "000.0001.edk", 
				"6AF2C3AB87C2B078969DBC1541E0AF92318355197C348B1BB8A4A2AE7467639BA2F00FF3E698F719CD843AC2C088571B353F3F6120CB716D33E6D938B1154D1924D37C1630DE579F915852CA7E268958E7ECF403292CDAF0628712ADEF7569E2BF9EC0320D4F5E3E36C44202A6B3B02AFA5B1BAFF59D38EA8B464C4A5C22D8BB",
				"",
				"B3A7437019460CDD"
				);		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		
	}
	
	public static void testEEH5(){
		transInfo =longApi.unionAPIServiceEEH5("01.01.zpk",
					"1234567890123",
					"CD0732F69CCC60BF",				
					0);		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByMD5());		
		}
	}
	
	public static void testEEI1_keyInDB(){
		transInfo =longApi.unionAPIServiceEEI1("test.test02.sm2", 0,
				null, 
				0,
				"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
				"ATM.000012.zpk",
				"6225123433669596825");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByZPK());		
		}
	}
	
	public static void testEEI1_vkIndex(){
		// Same request as testEEI1_keyInDB, but the first argument is null, the second is 2
		// instead of 0 and the fourth is 1. This variant exercises a different way of choosing the
		// key while sending the same ciphertext, ZPK name and account.
		transInfo =longApi.unionAPIServiceEEI1(null, 2,
				null, 
				1,
				"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
				"ATM.000012.zpk",
				"6225123433669596825");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByZPK());		
		}
	}
	
	public static void testEEI1_externalVK(){
		// Variant with 99 as the second argument and a hex value in the third parameter, which is
		// null in the other two EEI1 tests. Ciphertext, ZPK and account match the other EEI1
		// tests, so results can be compared directly.
		transInfo =longApi.unionAPIServiceEEI1(null, 99,
               "ECDEF1A4CEEA8D1CA676592512DA4ED962DD2F05E4FE124D8DA9B579C1F18E1AEDD9CBB9488BC3AAE87ED923425392F38B5F292AC25EE66D530023C1B33ED2FEA55ABF6C0ED649F104FCFDFAFD928C0451139A36E65D427F2483DD89C9997E1DA5D1A1B1C79CC5B8CF3D4D10E2FBD2C5",
				1,
				"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
				"ATM.000012.zpk",
				"6225123433669596825");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByZPK());		
		}
	}
	
	public static void testEEI2(){
		transInfo =longApi.unionAPIServiceEEI2(6,"123456");		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getCipherData());		
		}
	}
	
	public static void  TestE173AndE180(){
		// Combined E173 and E180 request. It prints the digest only on success and, unlike most
		// tests here, does not print the log.
		transInfo = longApi.unionAPIServiceE173AndE180("TE.02.sm2", "198", 2, "SM2", "0", 
				"83E56971E583182F074943698146CB90AE735FDCE69D9521BC3388E929AC4AA09BB12EBE193036CEB6FC9AE8DDEBA9E93A168919C59E6ED373A1854A674C4ABBFF47EBA0F92BD2F003CC3DA8E329CE076EDFE1F6F36CEAA06B6E73277EEC59F835E7AF10",
				"test", 1);
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getDigest());
		}
	}
	
	public static void  TestE180_pzfsh(){
		// Runs on shortApi. The method name ends in _pzhsh, while the test is named _pzfsh.
		transInfo = shortApi.unionAPIServiceE180_pzhsh(
				"110123456", "123456", 1, 2, 0);
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getDigest());
		}
	}
	
	public static void testEEI1AndE142_keyInDB(){
				// Combined EEI1 and E142 request. The same ZPK name is passed twice, once in each
				// of the two ZPK positions.
				transInfo =longApi.unionAPIServiceEEI1AndE142("test.test02.sm2", 0,
						null, 
						"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
						"ATM.000012.zpk",
						"ATM.000012.zpk",
						"6225123433669596825");
				System.out.println(transInfo.getResponseCode());
				System.out.println(transInfo.getResponseRemark());
				System.out.println(transInfo.getLog());
				if(transInfo.getIsSuccess()==1){
					System.out.println(transInfo.getReturnBody().getPinByZPK());		
				}
	}
	
	public static void  TestEEK1_byLmk(){
		// Reply field is read through getKeyByPk. This variant passes 0 and null for the second
		// and third arguments, where TestEEK1_byZek passes 1 and a ZEK name.
		transInfo = shortApi.unionAPIServiceEEK1(1, 0, null,"ATM.01.mk-ac", "11111111111111112222222222222222",
				"C0EF643461484D6B1868B169E6F64AC612453ACA875B48DFDECF63B283EEB84D9D2D944A0451A5A7BE1114EBA23B03F7946A9B0278D91612C868D705D71FEB3EE57E6A30DC79268956584825983222804BB1CBECB1DCF34F6F8F0E4C1163ADBC581C4ABD2773427B6F6F8D04D87766135FED1816B981862737D7318E0058D9C5");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getKeyByPk());
		}
	}
	
	public static void  TestEEK1_byZek(){
		// Differs from TestEEK1_byLmk only in the second, third and fourth arguments: 1, a ZEK
		// name and a hex value. The trailing arguments are identical.
		transInfo = shortApi.unionAPIServiceEEK1(1, 1, "ATM.01.zek", "3A1D8ACDA9D65BFF7BAE346187CFF5A9","11111111111111112222222222222222",
				"C0EF643461484D6B1868B169E6F64AC612453ACA875B48DFDECF63B283EEB84D9D2D944A0451A5A7BE1114EBA23B03F7946A9B0278D91612C868D705D71FEB3EE57E6A30DC79268956584825983222804BB1CBECB1DCF34F6F8F0E4C1163ADBC581C4ABD2773427B6F6F8D04D87766135FED1816B981862737D7318E0058D9C5");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getKeyByPk());
		}
	}
	
	public static void TestEEK2(){
		// Takes the same first six arguments as TestEEK3 but prints only status. TestEEK3 adds a
		// seventh argument and reads the ARPC.
		transInfo =longApi.unionAPIServiceEEK2("ATM.01.mk-ac","001", "3132333435363738", "3130",
				"3132333434333231", "8E6F8C72F7508360");			
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
	}
	
	public static void  TestEEK3(){
		transInfo = longApi.unionAPIServiceEEK3("ATM.01.mk-ac", "001",  "3132333435363738", "3130",
				"3132333434333231", "8E6F8C72F7508360", "ABCD");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getArpc());
		}
	}
	
	public static void  TestEEK4(){
		// Local mode is both passed to the service and reused below to choose which result fields
		// to print. Keep one variable so the two can't drift apart.
		int mode =3;
		transInfo = longApi.unionAPIServiceEEK4(mode,"ATM.0000.rsa", "000.0001.zek", 1,
				"38FE8BEE8C9C1AFB1E5A248ADD48295EC167982845AFE50924E2FFB628075D265A4128CB31B8FD9091F0E872F572077EC7B9127C29DA6C186AC9D33D02236DA9B85DC84A63812DDFA78D24ECF62FDEAE26E6C267E325DCBB801E8CD66AF1DCB401C559B108BB7EBF7FFC3D55D2BB2E94BB45828746AAB6A96DB61C6D62CA34B8",
				"A1B2C3D4", "CE0371DFAA276796", "123456789012");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			// Return-body fields depend on mode, so each print is tied to the mode that fills it.
			// Mode 1 prints both the PIN factor and SHA-1; mode 2 prints only SHA-1; mode 3 prints
			// only the PIN block. Change the branches together with the mode value.
			if(mode==1) {
				System.out.println(transInfo.getReturnBody().getPinFactor());
			}
			if(mode==1||mode==2) {
				System.out.println(transInfo.getReturnBody().getSha1());
			}
			if(mode==3) {
				System.out.println(transInfo.getReturnBody().getPinBlock());
			}
		}
	}
	
	public static void  TestEEK5(){
		// Runs on shortApi. On success it prints both the PIN offset and the check data.
		transInfo = shortApi.unionAPIServiceEEK5("0C636F454EE83639", "1234567890123", "ATM.000001.zpk", "01.02.pvk", 0, "");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getPinOffset());
			System.out.println(transInfo.getReturnBody().getCheckData());
		}
	}
	
	public static void  TestEEL1(){
		
		transInfo = longApi.unionAPIServiceEEL1(
				"NX.01.sm2",
				"16F6DBE9F7725F507B37D3F0704E5603BC4EA68B9307457B732B34EE8231E4C511B47B99B1B4182DC68905DC0CD8461077AD250D5759CCA4E38C03178F0C4CC7E76E01478F929F923456C4B4BA419CC717A92A56F23D2C839EE25245E950B1B3F2744FF80573600E", 
				"NX.01.zpk", 1, "01", "123456789012");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getPinByZPK());
		}
	}
	
	public static void TestEEO1(){
		// On success it prints the PIN offset and check data, the same reply fields as TestEEK5.
		transInfo =longApi.unionAPIServiceEEO1(0, "yiBin.001.zpk",
				"2A084C604973D4AE", "01", "123456789012", "IBLBGP",
			"yiBin.001.pvk", 0, "");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinOffset());
			System.out.println(transInfo.getReturnBody().getCheckData());
		}
	}
	
	public static void TestEEO2(){
		// Same pattern as TestEEK4: mode 0 reads the soft PIN and mode 1 reads the PIN under the
		// ZPK. Any other value prints only the status lines.
		int mode =1;
		transInfo =longApi.unionAPIServiceEEO2(mode, "yiBin.002.zpk",
				"5EDFACB8223135F1", "01", "123456789012");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			if(mode==0)
				System.out.println(transInfo.getReturnBody().getSoftPin());
			if(mode==1)
				System.out.println(transInfo.getReturnBody().getPinByZPK());
		}
	}
}
