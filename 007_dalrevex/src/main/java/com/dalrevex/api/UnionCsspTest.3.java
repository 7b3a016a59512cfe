package com.dalrevex.api;

import org.junit.Test;

/**
 * Calls each UnionCSSP service once with fixed inputs and only prints the outcome; no test asserts
 * anything, so a test passes whenever no exception is thrown, even on a nonzero response code or a
 * null reply.
 */
public class UnionCsspTest {
	/**
	 * One shared client for all tests; JUnit gives no fixed test order, so no test may depend on
	 * state left by another.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	@Test
	public void testServE161() {
		String mode = "2";
		
		String keyName = "DES.000001.zmk";
		String keyValue = "64C27AD645A100DD370905C4736BBE02";
		
		String algorithmID = "0";
		String exportFlag = "0";
		// The hex text is sent as its character bytes through the platform default charset, not
		// decoded to binary, so the service receives 64 bytes rather than 32.
		byte[] data = "044D2494FD0A895C865A99B9F183D1A0267F5C113E9016D833F3251800087501".getBytes();
		// An empty string is passed here rather than null, which keeps the argument present in the
		// request.
		String iv = "";
		String format = "0";
		String separator = ";";
		UnionCSSP.Recv recv = cssp.servE161(mode, keyName, keyValue, algorithmID, exportFlag, data, iv, format, separator);
		// All tests share the same three-way result check: a null Recv means the call itself
		// failed, response code 0 means success, and any other code is printed with its remark.
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("data:: "+new String(recv.getData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE162() {
		String keyName = "DES.000001.edk";
		// dataLen is taken from the string itself, 12 here, so the length and the data cannot
		// drift apart when the value is changed.
		String data = "123456789012";
		int dataLen = data.length();
		UnionCSSP.Recv recv = cssp.servE162(keyName, dataLen, data);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("data:: "+new String(recv.getData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE163() {
		String zekKeyName1 = "SM4.000001.zek";
		String cipherData = "D636CDAEDA3443487E831F43996C7E36";
		String algorithmID = "1";
		// This IV is 32 hex characters while dst_IV is 16; changing the algorithm IDs or key types
		// may require changing these lengths to match.
		String IV = "12345678901234567890123456789012";
		
		String dst_IV = "1234567890123456";
		String format = "0";
		String zekKeyName2 = "DES.000001.zek";
		UnionCSSP.Recv recv = cssp.servE163(zekKeyName1, cipherData, algorithmID, IV, dst_IV, format, zekKeyName2);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("cipherData:: "+new String(recv.getCipherData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE164() {
		String srcKeyName = "002.20170714002.zpk";
		String srcMode = "00";

		// Used as a key name as it stands; the call succeeds only if the service knows a key by
		// this exact name.
		String dstKeyName = "dstKeyName";
		String dstMode = "00";
		
		String srcData = "ABCDEFFEDCBA";
		// Both IVs stay empty alongside mode "00" for source and destination.
		String iv_cbc = "";
		String iv_cbcDst = "";
		
		UnionCSSP.Recv recv = cssp.servE164(srcKeyName, srcMode, dstKeyName, dstMode, srcData,
				iv_cbc, iv_cbcDst);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("mac:: "+recv.getMac());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE165() {
		String keyName = "SM2.000002.sm2";
		String algorithmID = "1";
		String iv = "12345678901234561234567890123456";
		// fillMode and dataType are left empty here, while testServE166 passes "0" and "2" for the
		// same parameters.
		String fillMode = "";
		String dataType = "";
		String data = "12345678901234561234567890123456";
		UnionCSSP.Recv recv = cssp.servE165(keyName, algorithmID, iv, fillMode, dataType, data);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("encryptData:: "+recv.getEncryptData());
			System.out.println("keyByPk:: "+recv.getKeyByPK());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE166() {
		String keyName = "RSA.000001.rsa";
		// This value is passed unchanged as the keyByPK argument of servE166; the printout in
		// testServE165 shows a value of the same name coming back from servE165.
		String keyByPK  = "4E80D7AED66F460FA7548B11AF69E8B46AEAB93A73A751AC17C8D3EAF321D0BC6B73B18A4D7CA5AAACD2C2C248003105CBA71427ED41987FBE3D645BF1B266DF";
							
		String algorithmID = "1";
		String iv = "1234567890123456";
		String fillMode = "0";
		String dataType = "2";
		String exportFlag = "2";
		String encryptData = "93FEEC4D67196C15";
		UnionCSSP.Recv recv = cssp.servE166(keyName, keyByPK, algorithmID, iv, fillMode, dataType, exportFlag, encryptData);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("data:: "+new String(recv.getData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE170() {
		String format = "0";
		String mode = "1";
		String keyName = "SM2.000002.sm2";
		// The key value is passed as hex text together with the key name; format and mode decide
		// how the service uses each of them.
		String vkValue = "00020150512844074680E894A7B1AB60B0CD49AF40D3AF5743D53E3E0FC04B6F7696C5970FC04B6F7696C5979BFEF4E31CFD829EF656700FA905BAD5B9A6E3BEE935B1F34D2A4D8A58C2742FF90C565CC7A30CA885813AABC1F4D792E78C5CEF93CDCAEF1A623727EFC3E9457CDEB723128D8DA4E0F3EF84784671D5F241F8F2F13C283C16113379A5BC09B08DC5870C9C8F2EB3693D1BC0BF2658E0A656C0A2C42D76F0FC6229643EBFAE77A5FB45CEA7A0A7556BEF345E0094D39C4C8584A9ADFB1190CF00F5C8BF79F3114024116C9DA88986C402FF15771675C3EC3F38707336B99595498395BB50202D6FCF48DA563D6D52F2D76E6BF193C27E071CA4ACBDA485DA721405483C6C5638B5F71DD1686CE6A31D36D32DDAEB5E8FA641F94CA3216BFEF506B1E336DFE5F83E676A6A91CE4C8D2C5A63F34B6CD92A7FAB2E8BD60F427C56AB35197536A6037AB63EFAD9583CD2";
		String dataFillMode = "0";
		String hashID = "03";
		// The same 48-character user ID is used by the verify test below; a signature checked
		// there must be made with a matching ID.
		String userID = "123456781234567812345678123456781234567812345678";
		// The payload is one 10-character block repeated many times, so its length is always a
		// multiple of 10.
		String data = "1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA";
		String dataType = "0";
		UnionCSSP.Recv recv = cssp.servE170(format, mode, keyName, vkValue, dataFillMode, hashID, userID, data, dataType);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("sign:: "+recv.getSign());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE171() {
		String mode = "2";
		// keyName is empty, so the public key travels inline as pkValue with algorithm "RSA" and
		// exponent 65537 given in decimal.
		String keyName = "";
		String pkValue = "8C8FB963A3D3E07BDD10EB8579C4468BDFE75ACA55A57F5368C1AD505347FC64E3BF129854A1857281353991328D9E1932C457E7CDA34785581E58848C9E284A556CF4FE665BE2A551C50A237708E9B1F39CE3DBF7FA3D35C17B93EA991DCD0F01BE9403E4D45F1B03F2CCD62A84F373C33D82EF84E0A85F76DA467C963745A980E2E45397B26CAF0B379A98C8C6A64B84481C76998A5E4BE8CF1507884AA2201FA6984E4D7211B6E07B4706A60A9399105E05AEA2E62BBBA93F738805BEA68386AF03A83A8BEDAEBD18B35714C98443119BA5E005A68655502392A120397D67C96F25A2897A5BBFC007DCF277D2F88EA64E78F817E03765";
		
		String algorithmID = "RSA";
		String pkExponent = "65537";
		
		String dataFillMode = "0";
		String hashID = "14";
		String userID = "123456781234567812345678123456781234567812345678";
		String data = "1234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456";
		String dataType = "0";
		// The test passes only if this signature matches data, hashID, userID and pkValue exactly;
		// changing any one of them makes verification return a nonzero code.
		String sign = "20000000239B0995827D8F04A8B88C182D9D0509A943A0DD633C462815601A99468503C24318A35F73626209CCDCBBEDC5DC83B82358B204618010AE05189CF342E78070BB0BFFF1502B4EA462EF965D9A582EFE4945EE82BFA7658B311EEB25476BD2FFE7632ADA878BDDDEF782588411FD81A2EF5C98191A69EE328CF2674EF8E245807CE9007CA0A129F2C952FE4B3F2D0EE89704BAE6483F71641D9233ADFAC3184EE2BDF0DDEEB68D3766E805B7A4EF44701A810505BE3C9E9FEA5CB4A498C02D87979550A2771BDC95469619D9978E8B189B42F5DDE7832AD8DA4718FF274A8FB08C7520016F76D00DDF66DEF393AE52C7D2537CF1BCD8E0FF";
		UnionCSSP.Recv recv = cssp.servE171(mode, keyName, pkValue, algorithmID, pkExponent, dataFillMode, hashID, userID, data, dataType, sign);
		if(recv!=null&&recv.getResponseCode()==0){
			// Success is reported without any returned value, because only the response code is
			// checked.
			System.out.println("testservE171::OK! ");
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE172() {
		String mode = "2";
		String keyName = "";
		// The same inline public key as testServE171, so both tests depend on one key.
		String pkValue = "8C8FB963A3D3E07BDD10EB8579C4468BDFE75ACA55A57F5368C1AD505347FC64E3BF129854A1857281353991328D9E1932C457E7CDA34785581E58848C9E284A556CF4FE665BE2A551C50A237708E9B1F39CE3DBF7FA3D35C17B93EA991DCD0F01BE9403E4D45F1B03F2CCD62A84F373C33D82EF84E0A85F76DA467C963745A980E2E45397B26CAF0B379A98C8C6A64B84481C76998A5E4BE8CF1507884AA2201FA6984E4D7211B6E07B4706A60A9399105E05AEA2E62BBBA93F738805BEA68386AF03A83A8BEDAEBD18B35714C98443119BA5E005A68655502392A120397D67C96F25A2897A5BBFC007DCF277D2F88EA64E78F817E03765";
		
		String algorithmID = "RSA";
		String pkExponent = "65537";
		
		String dataFillMode = "0";
		// plainData is longer than one block for a key of this modulus size, so the service must
		// handle splitting or reject the input; a nonzero code here may just mean the data is too
		// long.
		String plainData = "123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456781234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456";
		
		UnionCSSP.Recv recv = cssp.servE172(mode, keyName, pkValue, algorithmID, pkExponent, dataFillMode, plainData);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("cipherData:: "+new String(recv.getCipherData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	
	@Test
	public void testServE173() {
		String keyName = "";
		// cipherDataLen is sent as a string apart from cipherData, so it must be updated by hand
		// whenever the ciphertext changes.
		String cipherDataLen = "1216";
		String algorithmID = "SM2";
		// keyName is empty and the private key is chosen by index 19 on the service side.
		String vkIndex = "19";
		String dataFillMode = "0";
		
		String cipherData = "7F3B462A6CD9F5E363F243F9AA9D6CDEBBCE673E5489EB592DA14F6BBC5864BA8095CD03331DA0D7165DBDFF64E5BCF75A8C332353D31118D40C031CEDF566B44BF9881C5C15D6E68007B80B7F78E4056167F5BDD05BB70F2BF51B6E9DCF549158136DEE014742A1CFDCAC569E08D20909699CDB46BCDBBEC4D51E7407ABBE62F600744D7FFDDD3B860ED7832D8BFDF3C17B5983F89CF7CDFA037A16420B783B1D047CE83A741838931C4BBFFAA428E7A38B1795BD0FFA7D9898F47DC0CA5832C2759AF789B1F167D60EFC2426059C92BFBB7BD3FEAAB90EDC22B710C975A85E4418891EB1AB6E20A27A57F2A5537AA85A9E8D9D2A13A00314959C925379D809F8AFFB2AD8FBEB46613CF41650D2AC4095DD59A31BB5063B875C3D3DF3672039CC21E47FD0F48FB0076138EA173917ECA767981B25F91333836705BEC9A72F397A7BB7ECDE6AC52B2B613B954C6B349317FFBC61CDF5936D898E9C7B8E24568BE38A00BEAC2BDA9A2D70D498CC7EF5D10C49DCAFD55C6231BF6CC21002DC2E1914122F7095218F8D6BA1A0F858E4181A9ECC2F3624BD022CE4ED1714AB1881F0C6F3D18648594A7B0778CE42D723DB82403690D1DB40DBA002909F61C5BD5638F3CCFE70C5398331ED88B85DD32584B9B27B09F29EDA3DE2B2F45A4F8F01C6E0C78B201BE1C87782803291808F7151867D2102F80336DA3688EC7050D3F097C954C659CD1A44D00A3973D80714F7D32D729B19C52456F4E613B5AC352CC6BAFED305BD428FD517ADDA2C9DFCC3C82FEBDEFEF1B5BD23E2D3B3929373A566B0C8E046FE4C8FBF0E34AB1DA5A442672F406E435EDBAE2D170F6B695B1396116D42" ;
		UnionCSSP.Recv recv = cssp.servE173(keyName, cipherDataLen, algorithmID, vkIndex, dataFillMode, cipherData);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("plainData:: "+new String(recv.getPlainData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	
	@Test
	public void testServE174() {
		String mode = "0";
		String pkName = "RSA.000001.rsa";
		String keyName = "DES.000002.zpk";
		
		String paddingFlag = "1";
		// complexity and minPinLen are fixed-width, zero-padded strings of 4 and 3 characters.
		String complexity = "0000";
		String minPinLen = "001";
		
		// This PIN block must have been encrypted under the key named in pkName, or the service
		// cannot decrypt it.
		String pinByPK = "4000000011F228DB4EF61B7D2C189E140B99E62FD578C5B760D0924D0D43D660C06F9B8D6B7889F7E1A89819D1905366D103E31F27396C707D5F22714EB24A85F7AC392E";
		
		String hashFlag = "";
		String userID = "";
		UnionCSSP.Recv recv = cssp.servE174(mode, pkName, keyName, paddingFlag, complexity, minPinLen, pinByPK, hashFlag, userID);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("mac:: "+recv.getMac());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE175() {
		// keyName and pinBlock are short placeholder-shaped values, so a nonzero response code is
		// a likely result here.
		String keyName = "keyName.zpk";
		String pinBlock = "ABCDEF";
		String hashFlag = "";
		String userID = "";
		UnionCSSP.Recv recv = cssp.servE175(keyName, pinBlock, hashFlag, userID);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("mac:: "+recv.getMac());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE180() {
		// dataType "1" goes with non-hex text that contains symbols.
		String data = "1234ABCDFFGHIJK@#";
		String dataType = "1";
		String hashID = "4";
		String mode = "2";
		String pk = "2AC832DE8F2B5F59C5DC2168230835845005187F91C232C1C30BC49E085DFFDF1D5E34B19233F67C8585AD07D4D5D9DF8EF968223150527C014D2B69917C365D";
		// This userID is much longer than the one used in the signing tests, which tests how the
		// service handles long IDs for mode 2 with an inline public key.
		String userID = "12345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456";
		UnionCSSP.Recv recv = cssp.servE180(data, dataType, hashID, mode, pk, userID);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("digest:: "+recv.getDigest());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE201() {		
		String pkKeyName = "SM2.000002.sm2";
		String zpkKeyName = "SM4.000001.zpk";
		// The account number is sent with the PIN because format "01" ties the PIN block to the
		// account.
		String accNo = "6225121251220000";		
		String pinByPK = "2B22EFB6F964DE31AA5C0BD11FDE64089701BAA1F2A118516647C04B18616E8F24AC64CCCD401E50F5AF04BF77C58853F16819E0AEAD0144D58074951BD629A73694E44C21B0132A54E12E6D1A9B6A300BD782AF17668E9924A1ABD0F1088D52449F890E062B5719"; 

		String format = "01";
		// An empty specialAlg leaves the choice of algorithm to the service.
		String specialAlg = "";
		UnionCSSP.Recv recv = cssp.servE201(pkKeyName, zpkKeyName, accNo, pinByPK, format, specialAlg);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("pinByZPK:: "+recv.getPinByZPK());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

}
