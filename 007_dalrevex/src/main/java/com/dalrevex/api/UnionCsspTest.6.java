package com.dalrevex.api;

import java.nio.charset.Charset;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

/**
 * Each test calls one service method of UnionCSSP and only prints the outcome; no assertion is
 * made, so a test fails only if the call throws, never on a nonzero response code.
 */
public class UnionCsspTest {

	/**
	 * GBK is used wherever test data is turned into bytes with a named charset, so the bytes sent
	 * depend on this charset and not on the platform default.
	 */
	static final Charset default_charset = Charset.forName("GBK");

	/**
	 * One shared client instance serves every test, so tests run against the same UnionCSSP object
	 * in whatever order JUnit picks.
	 */
	private static UnionCSSP cssp = new UnionCSSP();
	
	@Test
	public void testServE702() {
		String termType = "termType.terminal";
		String termID = "001";
		String protectKey = "abcdefffff";
		// An empty keyPlatformID is passed in every E7 test; how the service treats an empty value
		// is decided by UnionCSSP.
		String keyPlatformID = "";
	
		Recv ret = cssp.servE702(termType, termID, protectKey, keyPlatformID);
		// A null Recv means the service call itself did not complete, as opposed to a reply
		// carrying an error code; the two cases print different messages.
		if (ret != null) {
			// Response code 0 is treated as success; any other value prints the code and the
			// remark returned with it.
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE703() {
		String termType = "termType.terminal";
		String termID = "001";
		String keyType = "ZMK";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE703(termType, termID, keyType, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE704() {
		String mode = "1";
		String oriTermType = "abcdeffffff";
		String newTermType = "newTermType.terminal";
		String oriTermID = "001";
		String newTermID = "002";
		String factoryId = "";
		String organization = "";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE704(mode, oriTermType, newTermType, oriTermID, newTermID, factoryId, organization, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE705() {
		String termType = "termType.terminal";
		String termID = "001";
		// Length and type are passed as empty strings rather than numbers; UnionCSSP takes both as
		// String.
		String authCodeLen = "";
		String authCodeType = "";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE705(termType, termID, authCodeLen, authCodeType, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE707() {
		String termType = "termType.terminal";
		String factoryId = "001.factory";
		String deviceId = "002.terminal";
		String organization = "003.org";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE707(termType, factoryId, deviceId, organization, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE801() {
		String keyName = "keyName.key";
		String keyIndex = "";
		String algorithmID = "";
		String mode = "1";
		// discreteNum is "0" while discreteData is empty, so the two values agree on no dispersion
		// data being given.
		String discreteNum = "0";
		String discreteData = "";
		String sessionData = "";
		String data = "123456";
		String iv = "abcdefffffffff";
	
		Recv ret = cssp.servE801(keyName, keyIndex, algorithmID, mode, discreteNum, discreteData, sessionData, data, iv);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE802() {
		String keyName = "keyName.des";
		String mode = "0";
		String accNo = "622334";
		String serviceCode = "";
		// The activeDate value is four characters long.
		String activeDate = "2804";
	
		Recv ret = cssp.servE802(keyName, mode, accNo, serviceCode, activeDate);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE803() {
		String keyName = "keyName.des";
		String mode = "0";
		String accNo = "622334";
		String serviceCode = "";
		String activeDate = "2804";
		String safeCodeFive = "12345";
		String safeCodeFour = "1234";
		String safeCodeThree = "123";
	
		// The three safe codes have 5, 4 and 3 characters, matching the Five, Four and Three in
		// their names.
		Recv ret = cssp.servE803(keyName, mode, accNo, serviceCode, activeDate, safeCodeFive, safeCodeFour, safeCodeThree);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE804() {
		String keyName = "keyName.key";
		String keyIndex = "";
		String algorithmID = "";
		String mode = "1";
		String discreteNum = "0";
		String discreteData = "";
		String sessionData = "";
		String data = "123456";
		String iv = "abcdeffffffffff";
		String mac = "abdeeeeeeeeeee";
	
		// The expected MAC is passed in last, after the data and IV it is checked against.
		Recv ret = cssp.servE804(keyName, keyIndex, algorithmID, mode, discreteNum, discreteData, sessionData, data, iv, mac);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE805() {
		String mode = "1";
		String keyName = "keyName.mainkey";
		String pan = "622334";
		String trackData = "abcdef";
		String un = "123";
		String atc = "abcd";
		String CVC3 = "";
	
		Recv ret = cssp.servE805(mode, keyName, pan, trackData, un, atc, CVC3);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA01() {
		String keyName = "keyName.sKey";
		String mode = "00";
		String type = "000";
		String CipherText = "abcdef";
		String IV = "";
	
		Recv ret = cssp.servEA01(keyName, mode, type, CipherText, IV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA02() {
		String flag = "0";
		String keyName = "keyName.key";
		String keyValue = "";
		String masterkeyType = "";
		String ChkeyType = "000";
		String algorithmID = "00";
		String data = "123456";
		String GCdata = "";
		String IV = "";
	
		Recv ret = cssp.servEA02(flag, keyName, keyValue, masterkeyType, ChkeyType, algorithmID, data, GCdata, IV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA03() {
		String keyA = "abcdef";
		String typeA = "000";
		// lenA and lenB are ints and are 0 here.
		int lenA = 0;
		String mode = "00";
		String keyB = "abcdefffffffffff";
		String typeB = "000";
		int lenB = 0;
		String IV = "";
	
		Recv ret = cssp.servEA03(keyA, typeA, lenA, mode, keyB, typeB, lenB, IV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA04(){
		// This key name contains a full-width full stop, unlike the ASCII dot used in the other
		// key names; it is sent to the service exactly as written.
		String keyName = "kekName。skey";
		String srcEncMode = "00";
		String srcIV = "";
		String keyBCipherTextByLmk = "abcdefffff";
		String keyBType = "keyBType.keyb";		
		String dstEncMode = "00";
		String dstIV = "";
		String dataCipherTextBykek = "abcdeffffffff";
	
		Recv ret = cssp.servEA04(keyName, srcEncMode, srcIV, keyBCipherTextByLmk, keyBType, dstEncMode, dstIV, dataCipherTextBykek);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA05(){
		String keyName = "kekName.key";
		String keyCipherTextByLmk = "";
		String keyType = "000";		
		String Flag = "1";
		String Mode = "01";
		String IV = "abcdeffffff";
		String srcData = "abcdef123456";
	
		Recv ret = cssp.servEA05(keyName, keyCipherTextByLmk, keyType, Flag, Mode, IV, srcData);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}	
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA06(){
		String keyName = "keyName.key";
		// Both dispersion counts are "0" while dispersion data is still supplied.
		String DisperseTimes = "0";
		String DisperseData = "0123456";
		String keyName2 = "keyName2.key";		
		String DisperseTimes2 = "0";
		String DisperseData2 = "0123456";
		String ciperData = "abcdef123456";
		String srcEncMode = "01";
		String srcIV = "";
		String dstEncMode = "01";
		String dstIV = "";
	
		Recv ret = cssp.servEA06(keyName, DisperseTimes, DisperseData, keyName2, DisperseTimes2, DisperseData2, ciperData, srcEncMode, srcIV, dstEncMode, dstIV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA10(){
		
		// The same serial number is used by the EA10 to EA14 tests, so they all address one entry
		// on the service side.
		String serialNum = "10000000000000000000002016549256";
		Recv ret = cssp.servEA10(serialNum);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("algFlag:: " + ret.getAlgFlag());
				System.out.println("pkValue:: " + ret.getPkValue());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA11(){
		
		String serialNum = "10000000000000000000002016549256";
		// The payload is encoded with GBK via default_charset; the same text is sent to servEA15
		// the same way, so both operate on identical bytes.
		Recv ret = cssp.servEA11(serialNum, "1234567890#$%#$#$".getBytes(default_charset), 0);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("sign:: " + ret.getSign());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA12(){
		
		String serialNum = "10000000000000000000002016549256";
		// Here getBytes() uses the platform default charset, not default_charset; the string is
		// hex digits, so its bytes are the ASCII codes of those characters, not the decoded
		// values.
		Recv ret = cssp.servEA12(serialNum, "3132333435363738393023242523242324".getBytes(), 1, "j9B7bGS8Zfo43PqtL3Rbe+yNvqNRuPtbn13rX5wdbSRu6iurKQBilSgLdbIoUwWNZFv7b8Xs8cx7f5DQZULTjpo2RNuG2beUN2MdKbwpk7kkjoUzdSaCrfopSEj357F8uVR15oJKQDY8wMu5TKbKZhXJvipx4fDokGRZEhNPyLg=");
		if (ret != null) {
			// Only the failure branch prints anything; a response code of 0 produces no output,
			// since no field of the reply is read here.
			if (ret.getResponseCode() != 0 ) {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA13(){
		
		// Mode is an int here, unlike the string modes of the E7 and E8 calls.
		int mode = 1;
		String keyValue = "5F434AC9D7019EF484B6CC6A707FFDC9";
		String keyType = "S";
		String serialNum = "10000000000000000000002016549256";
		Recv ret = cssp.servEA13(mode, keyValue, keyType, serialNum);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("keyByPK:: " + ret.getKeyByPK());
				System.out.println("keyValue:: " + ret.getKeyValue());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA14(){
		
		String keyByPK = "51C7C1175E474F3B6AE9D63747F53D918EC827AD9094CEACC04023E1118CDFB9610D0D06897B284ACBA843E604EBA00E41CE008ADF51F029DF5717D5C1DE7392C554CE18D010547E25604162348FB765D8D920847EA3C3CEE344DD18E6962F647EF5C0A056D91F89533B38B0EF16DCA912D5E2EBAA14E4114C2AB33347D7B97E";
		String serialNum = "10000000000000000000002016549256";
		Recv ret = cssp.servEA14(serialNum, keyByPK);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("keyType:: " + ret.getKeyType());
				System.out.println("keyValue:: " + ret.getKeyValue());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA15(){
		
		// The same key value and key type are passed to servEA15 and servEA16.
		String keyByPK = "D101E9EC32F09F0B8F5842AFFEDC8AB72019A6FEBC4D7266A5E121B3E79C2946";
		String keyType = "R";
		int mode = 1;
		int flag1 = 0;
		int flag2 = 0; 
		String remark = "";
		Recv ret = cssp.servEA15(keyByPK, keyType, mode, "1234567890#$%#$#$".getBytes(default_charset), flag1, flag2, remark);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				// new String(byte[]) decodes with the platform default charset, not GBK, so
				// non-ASCII bytes in the reply may print differently across machines.
				System.out.println("data:: " + new String(ret.getData()));
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA16(){
		
		String keyByPK = "D101E9EC32F09F0B8F5842AFFEDC8AB72019A6FEBC4D7266A5E121B3E79C2946";
		String keyType = "R";
		int mode = 1;
		int flag1 = 0;
		int flag2 = 0; 
		String remark = "";
		// Unlike servEA15, which takes a byte array, servEA16 takes its data as a string.
		Recv ret = cssp.servEA16(keyByPK, keyType, mode, "14F4058687CCA51B6F3AA52A7A27E63B2F42ABCF4D55E47C2D6AD19290F5CE3C", flag1, flag2, remark);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				// Same default-charset decoding as in testServEA15.
				System.out.println("data:: " + new String(ret.getData()));
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

}
