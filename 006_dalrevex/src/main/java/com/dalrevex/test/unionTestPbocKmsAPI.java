/*
 * Command-line probe for the PBOC key-management client. A static block builds one host and one
 * port list, and uses them to create two UnionPbocKmsAPI objects that differ only in one trailing
 * argument. Each testKxxx method makes one shortApi call with fixed sample values and stores the
 * result in the shared transInfo field. It prints the response code, log and remark, and reads
 * return-body fields only when getIsSuccess() is 1. main chooses which of these tests actually
 * run.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionPbocKmsAPI;
import com.dalrevex.api.UnionStr;

import java.util.ArrayList;
import java.util.List;

public class unionTestPbocKmsAPI {
	/**
	 * Each list holds one entry at index 0, and both API objects are built from the same two
	 * lists.
	 */
	private static List<String> ipList = null;
	private static List<Integer> portList = null;
	/**
	 * Built with an extra trailing argument of 5 that shortApi lacks; every test in this class
	 * calls shortApi instead.
	 */
	private static UnionPbocKmsAPI longApi = null;
	private static UnionPbocKmsAPI shortApi = null;
	/**
	 * Single result slot shared by all tests: each call overwrites it, so it only ever holds the
	 * most recent response.
	 */
	private static TUnionTransInfo transInfo = null; 
	private static byte[] payload = null;

	static{
		ipList = new ArrayList<String>();
		// The host is read from the hsm.ip system property, so a run can target another server
		// with -Dhsm.ip=...; if the property is absent, the default address is used.
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.64"));
		
		portList = new ArrayList<Integer>();
		// The port sits at the same index as the host, pairing the one address with this one port.
		portList.add(0, 55555);
		
		// Same lists, same 7, "pc-tester" and "DP" as shortApi below; only the trailing 5 differs.
		longApi = new UnionPbocKmsAPI(ipList, portList, 7, "pc-tester", "DP", 5);
		shortApi = new UnionPbocKmsAPI(ipList, portList, 7, "pc-tester", "DP");
	}
	
	public static void main(String[] args) {
		// Only these three tests run, in this order. The other test methods run only if a call to
		// them is added here.
		testK020();
		testK021();
		testK023();
	}

	
	/**
	 * The count argument 3 equals the number of entries in the string array that follows it. The
	 * first array holds three identical values plus an empty fourth string.
	 */
	public static void testK999(){
		
		transInfo = shortApi.unionAPIServForKMS3K999("01", "DP.test.kek", "622314", "", new String[]{
				"1755019000036400","1755019000036400","1755019000036400",""
		},"111001","6211110190000364FFFF", 3, new String[]{
			"5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D86004A8009F0E0500109800009F0F05D86804F8005F280201567C00|1120|6217",
			"5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D86004A8009F0E0500109800009F0F05D86804F8005F280201567C00|1120|6217",
			"5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D86004A8009F0E0500109800009F0F05D86804F8005F280201567C00|1120|6217"						
		},"");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark() + "  asd");
		// Return-body getters are reached only when getIsSuccess() is exactly 1. Any other value
		// leaves just the code, log and remark printed above.
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getSecurityFileData());
		}

	}


	public static void testK009(){
		transInfo = shortApi.unionAPIServForKMS3K009("01", "PBOC.622804-DES-AC.mk-ac", "1", "3400100000115800",
				"01E0","000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018", "4EE1B967A8B8FE05",
				0);
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
	}

	public static void testK010(){
		transInfo = shortApi.unionAPIServForKMS3K010("04", "PBOC.622805-SM4-AC.mk-ac", "1", "3400100000115800",
				"01E0", 0,"000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018", "AE2C2CACC3171B50",
				0,"00");

		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getArpc());
		}
	}

	public static void testK011(){
		transInfo = shortApi.unionAPIServForKMS3K011("01", "PBOC.622804-DES-ENC.mk-smc", "001", "3400100000115800",
				"01E0",0,"00000000000000000000000000000000","052121609E42F6DC7C0001E003A02018");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getCiperData());
		}
	}

	public static void testK012(){
		transInfo = shortApi.unionAPIServForKMS3K012("01", "PBOC.622804-DES-ENC.mk-smc", "001", "3400100000115800",
				"01E0", "000000000000000011111111111111112222222222222222");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getMac());
		}
	}

	/**
	 * Prints the remark unconditionally, whereas testK002 prints it only inside the success
	 * branch.
	 */
	public static void testK001(){
		transInfo = shortApi.unionAPIServForKMS3K001("04", "000805");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getCertName());
			System.out.println(transInfo.getReturnBody().getCertValue());
		}
	}

	/**
	 * Same arguments as testK001, but the remark is printed only on success.
	 */
	public static void testK002(){
		transInfo = shortApi.unionAPIServForKMS3K002("04", "000805");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getResponseRemark());
			System.out.println(transInfo.getReturnBody().getCertName());
			System.out.println(transInfo.getReturnBody().getCertValue());
		}
	}

	/**
	 * On success, prints the DER public key followed by seven component values, in the order of
	 * the getters below.
	 */
	public static void testK003(){
		transInfo = shortApi.unionAPIServForKMS3K003("01", 1408, "demo.0001.zek","02");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getDerPK());
			System.out.println(transInfo.getReturnBody().getCompM());
			System.out.println(transInfo.getReturnBody().getCompD());
			System.out.println(transInfo.getReturnBody().getCompP());
			System.out.println(transInfo.getReturnBody().getCompQ());
			System.out.println(transInfo.getReturnBody().getCompDMP1());
			System.out.println(transInfo.getReturnBody().getCompDMQ1());
			System.out.println(transInfo.getReturnBody().getCompCOEF());
		}
	}

	public static void testK004(){
		transInfo = shortApi.unionAPIServForKMS3K004("04", "000805", "6223220000000001FFFF", "5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D8603CA8009F0E0500108000009F0F05D8683CF8005F280201567C00", "1120", "6217", "C7E0A1DB3C66FEDCEEE3BB212C9313294780CD7E07A5B8471B8D5EB4B326D79F6263C38F1065066F009BD59A79A900F73D328B8D9BD3DCFA7ADEAC5D5C184245");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getSignStaticData());
			System.out.println(transInfo.getReturnBody().getSignCertData());
		}
	}

	public static void testK005(){
		transInfo = shortApi.unionAPIServForKMS3K005("04", "PBOC.622805-SM4-AC.mk-ac", 
				"02", "demo.08061.sm4", "02", "01", "2322000000000100",2);
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getKeyValue());
			System.out.println(transInfo.getReturnBody().getCheckValue());
		}
	}

	public static void testK006(){
		// The hex text is converted by UnionStr.aschex_to_bcdhex before the call. The byte result
		// from getAsxCiperData is converted back with bcdhex_to_aschex so it can be printed.
		transInfo = shortApi.unionAPIServForKMS3K006("04", UnionStr.aschex_to_bcdhex("0123456789ABCDEF0123456789ABCDEF"),
				1, 1, 16, "demo.08061.sm4", "1", "0", null);
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getCiperData());
			
			byte[] result = transInfo.getReturnBody().getAsxCiperData();
			System.out.println(UnionStr.bcdhex_to_aschex(result));
		}
	}

	public static void testK007(){
		// Unlike testK006, the hex text is passed as its character bytes from getBytes(), using
		// the platform default charset, with no hex conversion. The 32 argument equals the 32
		// characters of that text.
		transInfo = shortApi.unionAPIServForKMS3K007("04", "D41BC89F897BA7096ED1A3AD31B437D3".getBytes(),
				2, 2, 32, "demo.08061.sm4", "1", "0", null);

		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getPlainData());
		}
	}

	public static void testK008(){
		// The same key name and the same "0" and "00" values appear twice, so the two key triples
		// in this call are identical.
		transInfo = shortApi.unionAPIServForKMS3K008("01", "tester.00002.zek", "0", "00",
				"tester.00002.zek", "0", "00", "1755019000036400", "");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getDstCiphertext());
		}
	}

	public static void testK013(){
		transInfo = shortApi.unionAPIServForKMS3K013("01","PBOC.622804-DES-ENC.mk-smc", "1","0011002213763700","0004","1","123456");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog()+"-----");
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getCiperData());
		}
	}	


	/**
	 * Each argument sits in a local named after its role and is passed in the same order. The
	 * offsets "0016" and "0008" are four-digit strings equal to the character lengths of
	 * encryptFillData (16) and macData (8).
	 */
	public static void testK020(){
		String icStandard = "03";
		String rootKeyName = "MASTER.622103-DES-ENC.mk-smc";
		String rootKeyVersion = "1";
		String protectKeyName = "DP_MASTERCARD.KEK";
		String protectKeyVersion = "1";
		String discreteData = "1111111111111111";
		String pkDvsData = "2222222222222222";
		String encryptFillData = "0000000000000000";
		String encryptFillOffset= "0016";
		String ivMac = "0000000000000000";
		String macData="00000000";
		String macOffset = "0008";

		transInfo = shortApi.unionAPIServForKMS3K020(
				icStandard,
				rootKeyName,
				rootKeyVersion,
				protectKeyName,
				protectKeyVersion,
				discreteData,
				pkDvsData,
				encryptFillData,
				encryptFillOffset,
				ivMac,
				macData,
				macOffset);


		// START and END marker lines frame the K020 output so it can be told apart from the K021
		// block in the same run. The "\r\n" on the END line adds a blank line after the block.
		System.out.println("K020 START----------------------------------");
		System.out.println("responseCode:" + transInfo.getResponseCode());
		System.out.println("mac:" + transInfo.getReturnBody().getMac());
		System.out.println("criperData:" + transInfo.getReturnBody().getCriperData());
		System.out.println("K020 END----------------------------------\r\n");
	}

	/**
	 * Sends a 16-character discreteData and a 32-character data string under the named root key
	 * and version.
	 */
	public static void testK021(){
		String icStandard = "01";
		String rootKeyName = "PBOC.000000123-DES-AC.mk-ac";
		String rootKeyVersion = "1";
		String discreteData = "1111111111111111";
		String data = "22222222222222222222222222222222";

		transInfo = shortApi.unionAPIServForKMS3K021(
				icStandard,
				rootKeyName,
				rootKeyVersion,
				discreteData,
				data);
		
		// Uses the same START and END framing as testK020. Only the response code and
		// getCriperData are printed.
		System.out.println("K021 START----------------------------------");
		System.out.println("responseCode:" + transInfo.getResponseCode());
		System.out.println("criperData:" + transInfo.getReturnBody().getCriperData());
		System.out.println("K021 END----------------------------------\r\n");
	}



	public static void testK023(){
	}
	
	
	/**
	 * Takes a single string argument. On success, prints the total count and the field name from
	 * the return body.
	 */
	public static void testKT01(){
		transInfo = shortApi.unionAPIServForKMS3KT01("1111111");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getTotalNum());
			System.out.println(transInfo.getReturnBody().getFieldName());
		}
	}

}
