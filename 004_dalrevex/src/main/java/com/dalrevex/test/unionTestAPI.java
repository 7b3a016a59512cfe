/*
 * Runs manual checks against UnionEsscAPI clients, one static method per service code, each making
 * a single call and printing fields of the returned TUnionTransInfo to standard output. A static
 * initializer builds two clients that share a one-entry host list and a one-entry port list. Every
 * test calls through longApi except TestE417, which uses shortApi. Each test stores its result in
 * the shared static transInfo and reads it back at once. main invokes TestE416 only; nothing is
 * asserted, so results are judged by reading the printed lines.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every member is static, so the clients are built once when the class
 * initializes and are shared by all test methods.
 */
public class unionTestAPI {
	/**
	 * Host list handed to both clients; the static block fills it with a single entry.
	 */
	private static List<String> ipList = null;
	/**
	 * Port list with one entry, built alongside ipList and passed with it to both constructors.
	 */
	private static List<Integer> portList = null;
	/**
	 * Client built with six constructor arguments; every test except TestE417 calls through it.
	 */
	private static UnionEsscAPI longApi = null;
	/**
	 * Client built with five constructor arguments; only TestE417 calls through it.
	 */
	private static UnionEsscAPI shortApi = null;
	/**
	 * Result of the latest call; each test assigns it before reading it, so a value left by an
	 * earlier test is never printed by a later one.
	 */
	private static TUnionTransInfo transInfo = null;
	static {
		// Runs once, when the class initializes and before main starts, so both clients exist
		// before any test method reads them.
		ipList = new ArrayList<String>();
		// Reads the hsm.ip system property and falls back to the literal default when it is unset,
		// so the host can be set with -Dhsm.ip on the command line. Inserting at index 0 of an
		// empty list gives the same one-element list as a plain add.
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.55"));
		portList = new ArrayList<Integer>();
		// The port is fixed in code; unlike the host, no system property overrides it.
		portList.add(0, 22222);
		// The numeric and string literals are passed straight to the constructor and their meaning
		// is set by UnionEsscAPI.
		longApi = new UnionEsscAPI(ipList, portList, 7, "TE",
				"TE", 5);
		// Reuses the same ipList and portList objects as longApi, so both clients are given the
		// same host and port.
		shortApi = new UnionEsscAPI(ipList, portList, 7, "0000",
		"ATM");
	
	}
	/**
	 * args is ignored; only one test runs per launch.
	 */
	public static void main(String[] args) {
		// To exercise another service code, call its TestE method here instead; each one is
		// self-contained.
		TestE416();
	}
	//ZIP打包并对称加密。
	public static void TestE416(){
		// The first certificate name here is the second one passed in TestE417 and the second is
		// the first, so the two tests use the same pair in swapped order.
		transInfo=longApi.unionAPIServiceE416("PBAS.01010000-123456789001-01.cer_sm2",
				"PBAS.01010300-111111111111-01.cer_sm2","test123.zip",
				"01","12001","123");
		// getIsSuccess() is compared with 1; any other value, including 0, takes the else branch,
		// which adds the log and response code to the remark.
		if (transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getResponseRemark());
		}else{
			System.out.println(transInfo.getResponseRemark());
			System.out.println(transInfo.getLog());
			System.out.println(transInfo.getResponseCode());
		}
	}
	//ZIP解析并解密。
	public static void TestE417(){
		// The only call through shortApi, the five-argument client.
		transInfo=shortApi.unionAPIServiceE417("PBAS.01010300-111111111111-01.cer_sm2", 
				"PBAS.01010000-123456789001-01.cer_sm2","test.dat");
		// Both branches print the same remark, so the branch taken does not change this line of
		// output.
		if (transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getResponseRemark());
		}else{
			System.out.println(transInfo.getResponseRemark());
		}
		// Sits outside the if, so the log prints on success as well as on failure.
		System.out.println(transInfo.getLog());
	}
	//E180 数字摘要接口
	public static void TestE180(){
		// Takes a hex input string, three integers, an empty string and a 16-digit string, all as
		// literals.
		transInfo=longApi.unionAPIServiceE180("313130313233343536",2, 4, 1, "","1234567812345678"); 
		// Remark, code and log print unconditionally, before any success check.
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		// The digest is read only when getIsSuccess() equals 1, so a failed call prints the three
		// status lines and stops.
		if (transInfo.getIsSuccess()==1)
			System.out.println(transInfo.getReturnBody().getDigest());
	}

	//E100 探测密码设备状态
	public static void TestE100(){
		// The address string passed here is separate from the host the clients were built with.
		transInfo=longApi.unionAPIServiceE100("203.0.113.25");
		// Both branches print only the remark, so success and failure give the same single line.
		if (transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getResponseRemark());
		}else{
			System.out.println(transInfo.getResponseRemark());
		}
	}
	//E101 随机数生成
	public static void TestE101(){
		// Passes a string, a two-digit code string and the integer 8.
		transInfo=longApi.unionAPIServiceE101("12345678NC","11",8); 
		// On success the raw getHsmCmdRes() value prints; on failure only the remark.
		if (transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getHsmCmdRes());
		}else{
			System.out.println(transInfo.getResponseRemark());
		}
	}
	
	/**
	 * E110 takes eighteen arguments; its key name is the same one TestE116 passes.
	 */
	public static void TestE110(){
		transInfo=longApi.unionAPIServiceE110("hk.test10002.zmk","1","DES",
				"ZMK",128,0,1,1,  1,36500,1,1,"","",1,1,1,"AT.2.zmk");
		// Remark and log print first; the return-body reads that follow run without checking
		// getIsSuccess().
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());		
		// keyValue, keyValue2 and checkValue come from the same return body and print in that
		// order.
		System.out.println(transInfo.getReturnBody().getKeyValue());				
		System.out.println(transInfo.getReturnBody().getKeyValue2());	
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	public static void TestE111(){
		// The key name and the 32-character hex string here are also passed by TestE112 and
		// TestE113.
		transInfo=longApi.unionAPIServiceE111("hk.01.zpk",1,2,1,
				"77FB58F60EC46C6DCE4F66021B76F969",-1,128); 
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());		

		// Return-body fields print whether or not the call succeeded, since no success check
		// guards them.
		System.out.println(transInfo.getReturnBody().getKeyValue());				
		System.out.println(transInfo.getReturnBody().getKeyValue2());	
		System.out.println(transInfo.getReturnBody().getCheckValue());			
	}
	public static void TestE112(){
		// Prints only status fields and the log; nothing is read from the return body.
		transInfo=longApi.unionAPIServiceE112("hk.01.zpk","D291178418AD284788372434EB58E283","654E3BD88EDF3700",
				"2",	"77FB58F60EC46C6DCE4F66021B76F969",20140715);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());
	}
	public static void TestE113(){
		// Same key name and 32-character hex string as TestE111, with the code string "4" between
		// them.
		transInfo=longApi.unionAPIServiceE113("hk.01.zpk","4","77FB58F60EC46C6DCE4F66021B76F969");		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());
		// Reads keyValue and checkValue; keyValue2, printed by TestE111, is not read here.
		System.out.println(transInfo.getReturnBody().getKeyValue());				
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	
	public static void TestE114(){
		// Takes a key name and an integer; the outcome is seen only through remark and code.
		transInfo=longApi.unionAPIServiceE114("hk.01.tpk",1);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());			
	}
	public static void TestE115(){
		// Same pattern as TestE114 with a different key name and the integer 2.
		transInfo=longApi.unionAPIServiceE115("01.01.zmk",2);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE116(){
		// Takes only the key name also passed by TestE110.
		transInfo=longApi.unionAPIServiceE116("hk.test10002.zmk");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	
	public static void TestE117(){
		// The key name here is also the one TestE119 passes.
		transInfo=longApi.unionAPIServiceE117("ATM.000028.zmk");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		
		// Eighteen return-body getters follow, each printed on its own line in fixed order, so the
		// output can be matched field by field.
		System.out.println(transInfo.getReturnBody().getKeyGroup());
		System.out.println(transInfo.getReturnBody().getAlgorithmID());
		System.out.println(transInfo.getReturnBody().getKeyType());
		System.out.println(transInfo.getReturnBody().getKeyLen());
		System.out.println(transInfo.getReturnBody().getOldVersionKeyIsUsed());
		System.out.println(transInfo.getReturnBody().getInputFlag());
		System.out.println(transInfo.getReturnBody().getOutputFlag());
		System.out.println(transInfo.getReturnBody().getEffectiveDays());
		System.out.println(transInfo.getReturnBody().getActiveDate());
		System.out.println(transInfo.getReturnBody().getStatus());
		System.out.println(transInfo.getReturnBody().getCreatorType());
		System.out.println(transInfo.getReturnBody().getCreator());
		System.out.println(transInfo.getReturnBody().getCreateTime());
		System.out.println(transInfo.getReturnBody().getKeyUpdateTime());
		System.out.println(transInfo.getReturnBody().getKeyApplyPlatform());
		System.out.println(transInfo.getReturnBody().getKeyDistributePlatform());
		System.out.println(transInfo.getReturnBody().getUsingUnit());
		System.out.println(transInfo.getReturnBody().getRemark());
	}
	
	public static void TestE118(){
		// An empty array, not null, is passed for the last parameter, so the callee receives a
		// zero-length String[].
		String[] appendPrintParam = {};
		// Ten arguments in all, the last being the empty array built above.
		transInfo=longApi.unionAPIServiceE118(1,"HK.H.Test", "DES", 64, "ZPK", 
				"203.0.113.63", 2, "gfPrinf",	0,appendPrintParam);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());					
	}
	public static void TestE119(){
		// Same key name as TestE117 plus the integer 1.
		transInfo=longApi.unionAPIServiceE119("ATM.000028.zmk",1);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
	}
	
	
	
	public static void TestE120(){
		// Nineteen arguments; the key name hk.02.rsa is also passed by TestE121, TestE124,
		// TestE126 and TestE127.
		transInfo=longApi.unionAPIServiceE120("hk.02.rsa","1","SM2","1",65537,512,
				0,0,"01",0,1,1,1,1,36500,2,20011230,"","");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		// Both key values print without a success check.
		System.out.println(transInfo.getReturnBody().getPkValue());
		System.out.println(transInfo.getReturnBody().getVkValue());
	}
	public static void TestE121(){
		// Uses hk.02.rsa as TestE120 does and reads the same two body fields, getPkValue() and
		// getVkValue().
		transInfo=longApi.unionAPIServiceE121("hk.02.rsa" ,"2",1,0);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getPkValue());
		System.out.println(transInfo.getReturnBody().getVkValue());		
	}
	public static void TestE122(){
		// Takes a key name, a code string, a long hex literal and 0; only status fields are
		// printed.
		transInfo=longApi.unionAPIServiceE122("ATM.000031.pk","2",
				"B61DD6995EF188EF00EE6796E6969275C77D20AE4C5147B37F63B48DAA75DA9346C5C2BC64344BEEC88E9CD420A8971477228D5AB3C3CBB307F662DB04B6B1D484E017E2D73F25C46574038F6AC5CFD93A5E83A65676314EA32178804316212B400F2D747D31C5EF022990FB5303177DDBB2C7FFE345A91F407A25DD6542E7E2ED7A3504F791946A2CE31CB8DDE23D7840BEF196B294F3AE4F9FCDFA0A30FED1532CF5EE217C371F27CEC03DD80CFA4D",0);		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE123(){
		// Passes hk.01.rsa rather than the hk.02.rsa of the neighbouring tests, and reads only
		// getPkValue() from the body.
		transInfo=longApi.unionAPIServiceE123("hk.01.rsa");		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getPkValue());
		
	}
	public static void TestE124(){
		// Takes hk.02.rsa and the integer 1; only status prints.
		transInfo=longApi.unionAPIServiceE124("hk.02.rsa",1);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE125(){
		// Same shape as TestE124 but with the .pk key name TestE122 uses.
		transInfo=longApi.unionAPIServiceE125("ATM.000031.pk",1);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE126(){
		// Takes only the key name; only status prints.
		transInfo=longApi.unionAPIServiceE126("hk.02.rsa");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE127(){
		// Dumps the body field by field like TestE117, adding getPkExponent(),
		// getVkStoreLocation(), getVkIndex() and getOrganizationName(), which TestE117 does not
		// print.
		transInfo=longApi.unionAPIServiceE127("hk.02.rsa");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());

		System.out.println(transInfo.getReturnBody().getKeyGroup());
		System.out.println(transInfo.getReturnBody().getAlgorithmID());
		System.out.println(transInfo.getReturnBody().getKeyType());
		System.out.println(transInfo.getReturnBody().getPkExponent());
		System.out.println(transInfo.getReturnBody().getKeyLen());
		System.out.println(transInfo.getReturnBody().getVkStoreLocation());
		System.out.println(transInfo.getReturnBody().getVkIndex());
		System.out.println(transInfo.getReturnBody().getOldVersionKeyIsUsed());
		System.out.println(transInfo.getReturnBody().getInputFlag());
		System.out.println(transInfo.getReturnBody().getOutputFlag());
		System.out.println(transInfo.getReturnBody().getKeyUpdateTime());
		System.out.println(transInfo.getReturnBody().getEffectiveDays());
		System.out.println(transInfo.getReturnBody().getStatus());
		System.out.println(transInfo.getReturnBody().getActiveDate());
		System.out.println(transInfo.getReturnBody().getKeyApplyPlatform());
		System.out.println(transInfo.getReturnBody().getKeyDistributePlatform());
		System.out.println(transInfo.getReturnBody().getCreatorType());
		System.out.println(transInfo.getReturnBody().getCreator());
		System.out.println(transInfo.getReturnBody().getCreateTime());
		System.out.println(transInfo.getReturnBody().getOrganizationName());
		System.out.println(transInfo.getReturnBody().getRemark());
	}
	public static void TestE130(){
		// The .pvk key name here is also passed by TestE132; the returned PIN block is printed.
		transInfo=longApi.unionAPIServiceE130(4,"123456789012",1,"11002921FFFF","TESTAPI.000061.pvk");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getPinBlock());
	}
	public static void TestE131(){
		// Its 9-digit and 12-digit strings are the same ones TestE132 passes; getPVV() is read
		// from the body.
		transInfo=longApi.unionAPIServiceE131("03.yinjitong.pvk",1,"736696549","hk.01.zpk","123456789012");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getPVV());
	}
	public static void TestE132(){
		// Reads pinOffset and checkData, the same pair TestE142 and TestE144 print.
		transInfo=longApi.unionAPIServiceE132("TESTAPI.000061.pvk","736696549",4,1,"","123456789012",0,"");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
		System.out.println(transInfo.getReturnBody().getPinOffset());
		System.out.println(transInfo.getReturnBody().getCheckData());
	}
	public static void TestE133(){
		// Same key name and three strings as TestE145, with the key name first here and last
		// there; TestE145 also adds a leading "530".
		transInfo=longApi.unionAPIServiceE133("ATM.000001.cvk","0001","999","1234567812345678");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
		System.out.println(transInfo.getReturnBody().getCVV());
	}
	
	public static void TestE140(){
		// Shares the key name TESTAPI.999998.zpk and the string "123456" with TestE141.
		transInfo=longApi.unionAPIServiceE140("12345678","123456",1,"1","TESTAPI.999998.zpk");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getPinBlock());
	}
	public static void TestE141(){
		transInfo=longApi.unionAPIServiceE141("500398011","123456",1,"1","TESTAPI.999998.zpk");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		// The only test that reads getPlainPin() and getReferenceNumber().
		System.out.println(transInfo.getReturnBody().getPlainPin());
		System.out.println(transInfo.getReturnBody().getReferenceNumber());
	}
	public static void TestE142(){
		// Passes the same .zpk name twice in adjacent positions.
		transInfo=longApi.unionAPIServiceE142("76E295CB7D29569F",1,"TESTAPI.000061.zpk",
				"TESTAPI.000061.zpk","123456789012","012345678901","01","01",0,"");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		// Three body fields print: pinBlock, pinOffset and checkData.
		System.out.println(transInfo.getReturnBody().getPinBlock());
		System.out.println(transInfo.getReturnBody().getPinOffset());
		System.out.println(transInfo.getReturnBody().getCheckData());
	}
	public static void TestE143(){
		// Shares its leading 16-character hex string with TestE142; only status lines print.
		transInfo=longApi.unionAPIServiceE143("76E295CB7D29569F","01","123456789012",
				"TESTAPI.000061.zpk",1,"TESTAPI.000061.pvk","11002921FFFF",1,"6127N3469134","","");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE144(){
		// Names two different .pvk keys, 000061 and 000062, each paired with a 12-digit string.
		transInfo=longApi.unionAPIServiceE144("04","83721191FFFF","TESTAPI.000061.pvk",
				"TESTAPI.000062.pvk","123456789012","123456789012",0,"6127N346913",0,"6127N3469134");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		// The log prints here before the body fields.
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getPinOffset());
		System.out.println(transInfo.getReturnBody().getCheckData());
	}
	public static void TestE145(){
		// Prints only status; no body field is read.
		transInfo=longApi.unionAPIServiceE145("530","0001","999","1234567812345678","ATM.000001.cvk");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}	
	
	
	public static void TestE150(){
		// The third argument is an empty string and the data is the 16-character hex
		// A4567DEF222255AF; the MAC is read from the body.
		transInfo=longApi.unionAPIServiceE150(1,"TESTAPI.000061.zak","",
										1,1,1,"A4567DEF222255AF");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	public static void TestE151(){
		// Repeats TestE150's key name and data, adding a 32-character hex string before them and a
		// 16-character one after; only status prints.
		transInfo=longApi.unionAPIServiceE151(1,"TESTAPI.000061.zak",
				"1C18EE3084C1557AEF568FEA836A7ED9",1,1,1,"A4567DEF222255AF",
				"8EAF827942873967");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
	}
	public static void TestE152(){
		// Names two .zak keys, 000061 and 000062, each followed by an empty string, then the same
		// data and trailing hex value as TestE151.
		transInfo=longApi.unionAPIServiceE152(1,"TESTAPI.000061.zak","",
				"TESTAPI.000062.zak","",1,1,1,"A4567DEF222255AF",
				"8EAF827942873967");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	
	public static void TestE160(){
		// Shares key name, empty third argument, the sixteen-zero string and trailing 0 with
		// TestE161; only the data differs, "12345678" here and a 16-character hex string there.
		transInfo=longApi.unionAPIServiceE160(1,"PBOC.000043.zek","",
				1,"12345678","0000000000000000",0);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		// Only getData() is read, as in TestE161 and TestE162.
		System.out.println(transInfo.getReturnBody().getData());
	}
	public static void TestE161(){
		transInfo=longApi.unionAPIServiceE161(1,"PBOC.000043.zek","",
				1,"A89ABB98F6FAC92F","0000000000000000",0);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getData());
	}
	public static void TestE162(){
		// Passes the key name, the integer 8 and the same "12345678" that TestE160 uses.
		transInfo=longApi.unionAPIServiceE162("PBOC.000043.zek",8,"12345678");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getData());
	}
	
	public static void TestE170(){
		// The 32-character run of ones is also passed by TestE171; getSign() is read from the
		// body.
		transInfo=longApi.unionAPIServiceE170("EBANK.000050.rsa",0,"02",
				"11111111111111111111111111111111", "");	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getSign());
	}
	public static void TestE171(){
		// Same key name, code "02" and data as TestE170, plus a long hex string, with several
		// empty strings between them; only status prints.
		transInfo=longApi.unionAPIServiceE171(1,"EBANK.000050.rsa","",
								"","0","02","",
								"11111111111111111111111111111111",
								"40000000589806EDC667D111AAF81360E8F07734B63E7DAE75246BDF08C650135148FC6324CE4DD63C87FB5880057219A0A4E07D40018CF273EDFBF224018FF2B789EEAE");		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
	}
	
	public static void TestE172(){		
		// "65537" goes in as a String here, whereas TestE120 passes 65537 as an int.
		transInfo=longApi.unionAPIServiceE172(1,"ATM.000046.pk","",
							"","65537","0","12345678");		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getReturnBody().getCipherData());
	}
	public static void TestE173(){		
		// Same ATM.000046.pk name as TestE172; the four 64-character literals are joined with +
		// into one 256-character argument.
		transInfo=longApi.unionAPIServiceE173("ATM.000046.pk","0",25,"RSA",
									"08","88A1647C06ED9EB242564B6993E38B8F039812488681C391671FC6D9AF5BDC61"
									+"162B920EB938C96A49C87AD95DAAB64C20AD87EAA8EB400F9D6CE45C89AEF6CF"
									+"2060D7A4298065822AEF967CE1D7F888055E6107C5F3B7EC319F228C5E9BBE70"
									+"EE8AB3FB36C630D09F314D92DAE986AF74A650092BA9EC14D9F3862DF06FEF82");
		// getPlainData() prints last, with no success check before it.
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getReturnBody().getPlainData());
	}
	
	public static void TestE201(){
		// Reuses the 12-digit and 9-digit strings of TestE131 with a .pk and a .zpk name; status
		// and log only.
		transInfo=longApi.unionAPIServiceE201("ATM.000046.pk","ATM.000001.zpk","123456789012","736696549",0);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());		
	}
	
	public static void TestE202(){		
		// Passes a .rsa and a .zpk name, a 16-digit string, a long hex literal and 0.
		transInfo=longApi.unionAPIServiceE202("ATM.0000161.rsa","ATM.000001.zpk","9876543210123456" ,
				"3FD72A533F542564F4F1312DC5D18AB2D5218C39D497FB0D100DDFD593BAE6E8F19B11E6FE58DC822D7631F4EB8F5F9017598EB160390AD63AA80C0C1CC868A73B856D367D339297AE2166AFD52300FAD3D853246EDD86E65864CE7784ADD7AF13AE2EDA131B321C68971BB4A2BF9BDE5C81D4C159F9D395F03300F84111354C" ,0);	
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
	}
	
	public static void TestE203(){
		// Same five arguments as TestE205; both print pinBlock, so their outputs can be compared
		// line by line.
		transInfo=longApi.unionAPIServiceE203("9CBE683A7BC7015BB8C3F6BBB58DF305CAAD991E839DC1D5","0001234567890121","0001234567890111","ATM.000001.zpk","ATM.000003.zpk");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());	
		System.out.println(transInfo.getReturnBody().getPinBlock());		
	}
	
	public static void TestE204(){
		// Shares the 16-digit string with TestE202 and is the only test reading getPinByZPK().
		transInfo=longApi.unionAPIServiceE204("ATM.000044.rsa","01.01.zpk","9876543210123456",
				"0660E52C097F9DEA45D7058C6344DEBB0476D73F4AE1D1BE922DFD5BA62C75E0FFC8032216323B429130FEAB078551D5D5C4F54A4E75DF99E82034E9F0141A6E",1);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getPinByZPK());
	}
	
	public static void TestE205(){
		// Arguments are identical to TestE203's.
		transInfo=longApi.unionAPIServiceE205("9CBE683A7BC7015BB8C3F6BBB58DF305CAAD991E839DC1D5","0001234567890121","0001234567890111","ATM.000001.zpk","ATM.000003.zpk");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getPinBlock());
	}
	
	public static void TestE301(){	
		// Shares key name, "001", the 16-digit string, "01E0", the long data string and the
		// 16-character hex string with TestE302.
		transInfo=longApi.unionAPIServiceE301("PBOC.000061.mk-ac","001","3400100000115800","01E0","000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018","AFCCA4F69EC0E9FB",0);		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());
	}
	
	public static void TestE302(){	
		// Inserts the integer 1 after "01E0" and appends "00"; the body yields getArpc().
		transInfo=longApi.unionAPIServiceE302("PBOC.000061.mk-ac","001","3400100000115800","01E0",1,
				"000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018",
				"AFCCA4F69EC0E9FB",0,"00");		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getArpc());
	}
	
	public static void TestE303(){
		// Its .mk-smc key name is also used by TestE304; the getter is called by its declared name
		// getCiperData().
		transInfo=longApi.unionAPIServiceE303("PBOC.000071.mk-smc","001","3400100000115800","01E0",0,"11111111","0000000000000000111111111111111111111111");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getCiperData());
	}
	
	public static void TestE304(){
		// The last argument is one long string of digit runs; the MAC is read from the body.
		transInfo=longApi.unionAPIServiceE304("PBOC.000071.mk-smc","001","3400100000115800","01E0",
				"10000000000000000000000000000000000000111111111111111111111111111111111111112222222222222222222222222222222222222222222222233333333333333333333333333333333333333333333334444444444444444444444455555555555555555555555566666666666666666666666666666666777777777777777777777777777777777777777777777778888888888888888888888888888888888888888888888889999999999999999999999999999999999999000000000000000000000000000000000000000000000000000000000011111111111111111111111111111111111111222222222222222222222222222222222222222222222223333333333333333333333333333333333333333333333444444444444444444444445555555555555555555555556666666666666666666666666666666677777777777777777777777777777777777777777777777888888888888888888888888888888888888888888888888999999999999999999999999999999999999900000000000000000000");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	public static void TestE401(){
		// Shares the 48-digit data string with TestE403; the 12-digit string and final int differ,
		// 0 here and 1 there.
		transInfo=longApi.unionAPIServiceE401("01010000","123456789012","01",
				"123456789012345678901234567890123456789012345678",0);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getSign());
	}
	
	public static void TestE402(){
		// The long literal is joined from many pieces with +; TestE405 passes identical text.
		transInfo=longApi.unionAPIServiceE402("01010000",0,"2016080901","01",
				"123456789012","MIIDMwYKKoEcz1UGAQQCAqCCAyMwggMfAgEBMQ4wDAYIKoEcz1UBgxEFADAMBg"
				+ "oqgRzPVQYBBAIBoIICJDCCAiAwggHDoAMCAQICBSAWRHgJMAwGCCqBHM9VAYN1BQAwXTELMAk"
				+ "GA1UEBhMCQ04xMDAuBgNVBAoMJ0NoaW5hIEZpbmFuY2lhbCBDZXJ0aWZpY2F0aW9uIEF1dGhvcml"
				+ "0eTEcMBoGA1UEAwwTQ0ZDQSBURVNUIFNNMiBPQ0ExMTAeFw0xNjA4MDMwOTI5MDVaFw0xNzA4MDMx"
				+ "NTU5NTlaMHwxCzAJBgNVBAYTAmNuMRUwEwYDVQQKDAxDRkNBIFRFU1QgQ0ExDjAMBgNVBAsMBUNOQVB"
				+ "TMRQwEgYDVQQLDAtFbnRlcnByaXNlczEwMC4GA1UEAwwnMDQxQFo5MDExMDAwMTExMTVAOTAxMTAwM"
				+ "DExMTE1QDAwMDAwMDA2MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAECUFWEPcV9uCI+WaRJg2Yfmd"
				+ "kWHn5TqMpOLnqlX5s8uWC6oUS0GJlHvvDj7iZCWCZTYuhqjKUxLwjGC418AQdXKNPME0wHwYDVR0jB"
				+ "BgwFoAUvqZ+TT18j6BV5sEvCS4sIEOzQn8wCwYDVR0PBAQDAgTwMB0GA1UdDgQWBBQUIYsDB8nhRw1"
				+ "pUfaA89HWQcsc+zAMBggqgRzPVQGDdQUAA0kAMEYCIQD1FnyxY6HYBzxFlKZMPZJhI8tQU4Bj4uHzMqtU"
				+ "beIkMAIhAJPlPj1q4QksYpKcguDkOwdBdosjlRy/3p2jTN6vwP+LMYHTMIHQAgEBMGYwXTELMAkGA1UE"
				+ "BhMCQ04xMDAuBgNVBAoMJ0NoaW5hIEZpbmFuY2lhbCBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTEcMBoGA"
				+ "1UEAwwTQ0ZDQSBURVNUIFNNMiBPQ0ExMQIFIBZEeAkwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAAR"
				+ "GMEQCIGktlznvdShSIPB0RGVYQHCZAG+xTT9pMlFbLobcQsn6AiBOoT3QCYhcGO1HPUItysAhOBomNNMDPL42"
				+ "VgjBg/DQQg==");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());	
	}
	
	public static void TestE403(){
		transInfo=longApi.unionAPIServiceE403("01010000","313421087506","01",
			"123456789012345678901234567890123456789012345678",1);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getSign());
	}
	
	public static void TestE404(){
		// Takes a 64-character hex string and a base64-style string; only status and log print.
		transInfo=longApi.unionAPIServiceE404("01010000","313261099913","01",
				"ACCD5D8E84014DABA97A807638DC8F697B90192F53BB84A561B09089051AF17F",
				"MEUCIGhT/1docr3S18HWAvIG4EsKbBLnnMEYdfdPau6DfXJbAiEArvPUESvUfmzVc+8RyZJnWO8sihx6HG9vdeeQH9vwBc4=");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());		
		System.out.println(transInfo.getLog());		
	}
	
	public static void TestE405(){
		// Same joined literal as TestE402, with "11111111" where TestE402 passes a 10-digit
		// string.
		transInfo=longApi.unionAPIServiceE405("01010000",0,"11111111","01",
				"MIIDMwYKKoEcz1UGAQQCAqCCAyMwggMfAgEBMQ4wDAYIKoEcz1UBgxEFADAMBg"
				+ "oqgRzPVQYBBAIBoIICJDCCAiAwggHDoAMCAQICBSAWRHgJMAwGCCqBHM9VAYN1BQAwXTELMAk"
				+ "GA1UEBhMCQ04xMDAuBgNVBAoMJ0NoaW5hIEZpbmFuY2lhbCBDZXJ0aWZpY2F0aW9uIEF1dGhvcml"
				+ "0eTEcMBoGA1UEAwwTQ0ZDQSBURVNUIFNNMiBPQ0ExMTAeFw0xNjA4MDMwOTI5MDVaFw0xNzA4MDMx"
				+ "NTU5NTlaMHwxCzAJBgNVBAYTAmNuMRUwEwYDVQQKDAxDRkNBIFRFU1QgQ0ExDjAMBgNVBAsMBUNOQVB"
				+ "TMRQwEgYDVQQLDAtFbnRlcnByaXNlczEwMC4GA1UEAwwnMDQxQFo5MDExMDAwMTExMTVAOTAxMTAwM"
				+ "DExMTE1QDAwMDAwMDA2MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAECUFWEPcV9uCI+WaRJg2Yfmd"
				+ "kWHn5TqMpOLnqlX5s8uWC6oUS0GJlHvvDj7iZCWCZTYuhqjKUxLwjGC418AQdXKNPME0wHwYDVR0jB"
				+ "BgwFoAUvqZ+TT18j6BV5sEvCS4sIEOzQn8wCwYDVR0PBAQDAgTwMB0GA1UdDgQWBBQUIYsDB8nhRw1"
				+ "pUfaA89HWQcsc+zAMBggqgRzPVQGDdQUAA0kAMEYCIQD1FnyxY6HYBzxFlKZMPZJhI8tQU4Bj4uHzMqtU"
				+ "beIkMAIhAJPlPj1q4QksYpKcguDkOwdBdosjlRy/3p2jTN6vwP+LMYHTMIHQAgEBMGYwXTELMAkGA1UE"
				+ "BhMCQ04xMDAuBgNVBAoMJ0NoaW5hIEZpbmFuY2lhbCBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTEcMBoGA"
				+ "1UEAwwTQ0ZDQSBURVNUIFNNMiBPQ0ExMQIFIBZEeAkwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAAR"
				+ "GMEQCIGktlznvdShSIPB0RGVYQHCZAG+xTT9pMlFbLobcQsn6AiBOoT3QCYhcGO1HPUItysAhOBomNNMDPL42"
				+ "VgjBg/DQQg==");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
	}
	
	public static void TestE501(){
		// TestE503 and TestE504 pass the same arguments; each reads a different body field: sign
		// here, pkcs7Env and data there.
		transInfo=longApi.unionAPIServiceE501("0002","11111111111111111111111");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());	
		System.out.println(transInfo.getReturnBody().getSign());
	}
	
	public static void TestE502(){
		// Places "1231" between the same two strings and reads no body field.
		transInfo=longApi.unionAPIServiceE502("0002","1231","11111111111111111111111");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());			
	}
	
	public static void TestE503(){
		transInfo=longApi.unionAPIServiceE503("0002","11111111111111111111111");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());	
		System.out.println(transInfo.getReturnBody().getPkcs7Env());
	}
	
	public static void TestE504(){
		transInfo=longApi.unionAPIServiceE504("0002","11111111111111111111111");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());	
		System.out.println(transInfo.getReturnBody().getData());		
	}
	
	public static void TestE601(){
		// Seventeen arguments, including two key names ending in mk-ac and mk-smc.
		transInfo=longApi.unionAPIServiceE601(1,0,"F-ROAD.000131.mk-ac","1234567890ABCDEF",1,
				"F-ROAD.000131.mk-smc","1234567890ABCDEF","N","","0000000000000000","1234567890ABCDEF",
				"0005","1","1","","","");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		// getData() and getMac() print together, as in TestE602 and TestE603.
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	public static void TestE602(){
		// Eleven arguments, with the mk-ac key name also passed by TestE601.
		transInfo=longApi.unionAPIServiceE602("T109","F-ROAD.000131.mk-ac","1234567890ABCDEF",1,4,
				"1234567890ABCDEF",0,"0",0,"0","1234567890ABCDEF");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());		
	}
	
	public static void TestE603(){
		// Twenty arguments; the last ten are short digit strings.
		transInfo=longApi.unionAPIServiceE603(0,"",0,
				"T109","","F-ROAD.000131.mk-smc","1234567890ABCDEF",0,"",
				0 ,"1231","123123","12313","123123","12312",
				"12313", "123123", "123123", "1231", "123" );
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());		
	}
	
	public static void TestE701(){
		// TestE702 and TestE703 pass the same four strings; this one reads getPk().
		transInfo=longApi.unionAPIServiceE701("1001","test","1","1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getPk());
	}
	
	public static void TestE702(){
		transInfo=longApi.unionAPIServiceE702("1001","test","1","1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		// Reads keyName plus the keyValue, keyValue2 and checkValue trio also printed by TestE111.
		System.out.println(transInfo.getReturnBody().getKeyName());
		System.out.println(transInfo.getReturnBody().getKeyValue());
		System.out.println(transInfo.getReturnBody().getKeyValue2());
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	public static void TestE703(){
		// Same arguments and same printed fields as TestE702.
		transInfo=longApi.unionAPIServiceE703("1001","test","1","1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getKeyName());
		System.out.println(transInfo.getReturnBody().getKeyValue());
		System.out.println(transInfo.getReturnBody().getKeyValue2());
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	
	public static void TestE705(){
		// Adds a fifth string, "121", to the shared four and reads getAuthCode().
		transInfo=longApi.unionAPIServiceE705("1001","test","1","1","121");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getAuthCode());		
	}
	
	public static void TestE801(){
		// Two integers follow "1001" and an empty string comes last; the MAC is read from the
		// body.
		transInfo=longApi.unionAPIServiceE801("1001",1,1,"test","1","1","");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());	
		System.out.println(transInfo.getLog());		
		System.out.println(transInfo.getReturnBody().getMac());	
	}
}
