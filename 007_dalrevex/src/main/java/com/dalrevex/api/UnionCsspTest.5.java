package com.dalrevex.api;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

/**
 * None of these tests assert anything. They only print the outcome, so a JUnit run passes whether
 * the service succeeds, returns an error code or returns null, and the results have to be read
 * from the console.
 */
public class UnionCsspTest {
	/**
	 * One UnionCSSP instance is shared by every test through a static field, so any state it keeps
	 * carries between test methods, whose run order JUnit does not fix.
	 */
	private static UnionCSSP cssp = new UnionCSSP();
	
	
	@Test
	public void testServE403() {
		String pix = "01010000";
		String bankID = "00002";
		String certVersion = "01";
		String data = "9BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C00";
		// This is an empty algorithm flag, while testServE411 and testServE413 pass "0". Both
		// forms are accepted by the call signature, and the service decides what each means.
		String algFlag = "";
		
		// A null Recv and a non-zero response code are different failures. Null means no usable
		// reply came back, while a non-zero code is a reply that reports an error.
		Recv recv = cssp.servE403(pix, bankID, certVersion, data, algFlag);
		if (recv!=null) {
			// A response code of 0 is the only value treated as success. Every other code prints
			// the code and its remark.
			if (recv.getResponseCode()==0) {
				System.out.println("sign:: "+recv.getSign());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
		
	}

	
	@Test
	public void testServE404() {
		String pix = "01010000";
		String bankID = "00002";
		String certVersion = "01";
		// pix, bankID, certVersion and data are the same values as in testServE403, so pasting the
		// sign printed by that test into sign below checks a matching sign-and-verify pair.
		String data = "9BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C00";
		// This is a fixed Base64 value. The verify call only reports success if it matches data
		// under this pix, bankID and certVersion.
		String sign = "MV/QQLRgAq9txA8yZoabXszCYZCr9GdopDfqrTw66lYo6r4tImIHjmp/5oFuUlDpI/LqdPcq0GZ8XOf7kqyrJv7Bsx9qsi1kNb+uNfzme4FBGMTkkqbU2bzEa/hM9nWoJaRK7HefBExAJNgmfgpA3k2V3NNxD2Twwv+d00446aV43WzehtgafSf3RNf1RfrjNz/5u6FIsz5RrcVoeXlKctSHjOkNjmB7LyIqPApla0xUSAdEb3Sx84XHMPxFnWrzx/LETQAYgUEIDjQP/XG4x1c9DxpcAPpEIz5P8prEsgEGIq2ahlIYDoQsqbuHwNoWOi7E21Zxhpmc64k4Rh6jQQ==";
		
		Recv recv = cssp.servE404(pix, bankID, certVersion, data,sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("成功");
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
		
	}

	
	
	@Test
	public void testServE405() {
		String pix = "01010000";
		String mode = "0";
		String bankID = "123456";
		String certVersion = "01";
		String sign = "abcdeffffff";
		
		Recv recv = cssp.servE405(pix, mode, bankID, certVersion, sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("成功");
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE40A() {
		String algFlag = "";
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		
		// The argument order differs from the other pix-based calls: algFlag comes first here, not
		// last.
		Recv recv = cssp.servE40A( algFlag, pix, bankID, certVersion);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				// On success only getMac is printed. Any other fields in the Recv are not looked
				// at.
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE406() {
		// These locals are capitalised, unlike the other tests, and are passed by position. Their
		// order must match the servE406 parameter order, not their names.
		String BankID = "123456";
		String Pkcs7Str = "abcedffff";
		String Version = "01";
		String SignatureData = "abcdefffffff";
		
		Recv recv = cssp.servE406( BankID, Pkcs7Str, Version, SignatureData);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				// This and the later tests print getMac on success whatever the service, so a null
				// or empty value here does not by itself mean the call failed.
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE407() {
		String VkIndex = "01";
		String UserID = "abcd111";
		String SignatureData = "abcdefffffff";
		String Version = "01";
		String BankID = "123456";
		
		Recv recv = cssp.servE407( VkIndex, UserID, SignatureData, Version, BankID);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE408() {
		String VkIndex = "01";
		String UserID = "abcd111";
		String SignatureData = "abcdefffffff";
		
		Recv recv = cssp.servE408( VkIndex, UserID, SignatureData);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE409() {
		String BankID = "123456";
		// This version value is longer than the "01" used by the other tests.
		String Version = "123456abcdef";
		// UserID is sixteen characters here, against seven in testServE407 and testServE408.
		String UserID = "1234567812345678";
		String SignatureData = "abcdefffffff";
		String Base64Sign = "afffffff";
		
		Recv recv = cssp.servE409( BankID, Version, UserID, SignatureData, Base64Sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE411() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String algFlag = "0";
		
		Recv recv = cssp.servE411(pix, bankID, certVersion, data, algFlag);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE412() {
		String pix = "01010000";
		String mode = "0";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String sign = "abcdeffffffff";
		
		Recv recv = cssp.servE412(pix, mode, bankID, certVersion, data, sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE413() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String algFlag = "0";
		
		Recv recv = cssp.servE413(pix, bankID, certVersion, data, algFlag);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE414() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String sign = "abcdeffffffffff";
		
		Recv recv = cssp.servE414(pix, bankID, certVersion, data, sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE416() {
		String pkName = "pkName.pk";
		String vkName = "vkName.vk";
		String fileName = "fileName.zip";
		// version and serverInfo are passed as empty strings, not null, so the call receives
		// present but blank fields.
		String version = "";
		String bankID = "123456";
		String serverInfo = "";
		
		Recv recv = cssp.servE416(pkName, vkName, fileName, version, bankID, serverInfo);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE417() {
		String pkName = "pkName.pk";
		String vkName = "vkName.vk";
		String fileName = "fileName.zip";
		
		// servE417 takes the same three file names as servE416 without the version, bank and
		// server fields.
		Recv recv = cssp.servE417(pkName, vkName, fileName);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE501() {
		String certID = "certID";
		String data = "abcdef";
		
		Recv recv = cssp.servE501( certID, data);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE502() {
		String certID = "certID";
		String sign = "abcdeffffffffffff";
		String data = "123456";
		
		Recv recv = cssp.servE502( certID, sign, data);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE503() {
		String certID = "certID";
		String data = "123456";
		
		Recv recv = cssp.servE503( certID, data);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE504() {
		String certID = "certID";
		String pkcs7Env = "abcdefffff";
		
		Recv recv = cssp.servE504( certID, pkcs7Env);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE601() {
		String mode = "0";
		String scheme = "0";
		String rootKeyName = "rootKeyName.mk";
		// A discrete count of "0" goes with non-empty rootDiscreteData. pkDiscreteNum is also "0"
		// but pkDiscreteData is empty, so both pairings are sent in one request.
		String rootDiscreteNum = "0";
		String rootDiscreteData = "abcdefffffffffff";
		String pkType = "0";
		String protectKeyName = "protectKeyName.mk";
		String pkDiscreteNum = "0";
		String pkDiscreteData = "";
		// sessionFlag is "N", so sessionFactor is left empty alongside it.
		String sessionFlag = "N";
		String sessionFactor = "";
		String iv_cbc = "IV-CBC";
		String encFillData = "";
		String encFillOffset = "";
		String iv_mac = "";
		String macFillData = "";
		String macFillOffset = "";
		
		// Seventeen positional String arguments follow. Swapping two neighbours still compiles, so
		// their order must be checked against servE601 by hand.
		Recv recv = cssp.servE601(mode, scheme, rootKeyName, rootDiscreteNum, rootDiscreteData, pkType, 
		protectKeyName, pkDiscreteNum, pkDiscreteData, sessionFlag, sessionFactor, iv_cbc, encFillData, encFillOffset, iv_mac, macFillData, macFillOffset);
		
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE602() {
		// keyIndex is empty while keyName is set, so the key is identified by name in this call.
		String keyIndex = "";
		String keyName = "keyName.key";
		// keyDiscreteData starts with the same digit as keyDiscreteNum, "2". The same pattern
		// appears in testServE603, where count "1" goes with data starting "1".
		String keyDiscreteData = "2abcdef";
		String keyDiscreteNum = "2";
		String algorithmID = "0";
		String GC_Data = "abcdefffffffffff";
		String encryptFlag = "0";
		String encryptAlgorithmID = "";
		String macFlag = "0";
		String macAlgorithmID = "0";
		String data = "abcdef";
		
		Recv recv = cssp.servE602(keyIndex, keyName, keyDiscreteData, keyDiscreteNum, algorithmID, GC_Data, 
		encryptFlag, encryptAlgorithmID, macFlag, macAlgorithmID, data);
		
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE603() {
		String inScheme = "0";
		String inGC_Data = "";
		// On both the in and out sides the key flag is "0" with a key index set and the key name
		// empty.
		String inKeyFlag = "0";
		String inKeyIndex = "abcdefffffff";
		String inKeyName = "";
		String inDiscreteNum = "1";
		String inDiscreteData = "1abcdeffff";
		String outScheme = "0";
		String outGC_Data = "0";
		String outKeyFlag = "0";
		String outKeyIndex = "abcdefffff";
		String outKeyName = "";
		String outDiscreteNum = "1";
		String outDiscreteData = "1abcdefffff";
		String oriAccNo = "6222334";
		String desAccNo = "622334444";
		String oriPIN = "01";
		String desPIN = "01";
		// accNo is empty while oriAccNo and desAccNo are set, so the request carries separate
		// source and destination account numbers.
		String accNo = "";
		String oriPINBlock = "123456";
		
		// Twenty positional String arguments follow, grouped as the in-key fields, the out-key
		// fields, then the account and PIN fields. The order must follow servE603's parameters.
		Recv recv = cssp.servE603(inScheme, inGC_Data, inKeyFlag, inKeyIndex, inKeyName, inDiscreteNum, inDiscreteData,
		outScheme, outGC_Data, outKeyFlag, outKeyIndex, outKeyName, outDiscreteNum, outDiscreteData, oriAccNo, desAccNo, oriPIN, desPIN, accNo, oriPINBlock);
		
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE701() {
		String termType = "termType.terminal";
		String termID = "001";
		// authCode and keyPlatformID are sent as empty strings.
		String authCode = "";
		String keyPlatformID = "";
		
		Recv recv = cssp.servE701(termType, termID, authCode, keyPlatformID);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}

	
}
