package com.dalrevex.api;

import java.nio.charset.Charset;

import org.junit.Test;

/**
 * Each test calls one hardware-security-module command on the shared UnionCSSP client and only
 * prints the outcome. No assertion is made, so a failed response code or a null reply still lets
 * the test pass. Failures have to be read from the console.
 */
public class UnionCsspTest {

	/**
	 * GBK is used only to encode the MAC input in testE150. A different charset would give
	 * different bytes for any non-ASCII data and change the MAC, but the current ASCII input
	 * encodes the same either way.
	 */
	final static Charset default_charset = Charset.forName("GBK");
	
	/**
	 * One static client is shared by every test method, so whatever state it holds carries across
	 * tests in whatever order JUnit runs them.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	/**
	 * 测试 加密机指令 EA60 PIN转加密
	 */
	@Test
	public void testServEA60() {
		String algorithmID = "2";
		String keyName = "001.001.zpk";
		String pinBlock = "57E9F7E034BB5CEFDFD0386BC08F57B2";
		String pan = "000000000000";
		String asyKeyName = "QRCP.DC-cnaps2_sm2_app_005.cer";
		String mode = "1" ;
		String keyByPKModes = "1";
		String IV = "000000000000";
		String asyPaddingType = "01";
		UnionCSSP.Recv recv = cssp.servEA60(algorithmID, keyName, pinBlock, pan, asyKeyName, mode, keyByPKModes, IV, asyPaddingType);
		// A null reply means the service call itself failed, not that the command was rejected.
		// This branch prints "服务异常" instead of a response code.
		if (recv != null) {
			// Only response code 0 counts as success. Any other code is reported together with its
			// remark text.
			if (recv.getResponseCode() == 0) {
				System.out.println("pinByPK:: " + recv.getPinByPK());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA61 证书私钥签名
	 */
	@Test
	public void testServEA61() {
		// The same application key name is used for EA61 through EA64, so those tests all depend
		// on one key being present on the device.
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		// The same plaindata string is passed to EA61, EA62 and EA63, so the EA62 signature check
		// only succeeds if the sign below was made over exactly this value.
		String plaindata = "EjRW";
		UnionCSSP.Recv recv = cssp.servEA61(appName, plaindata);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getSign());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA62 证书公钥验签
	 */
	@Test
	public void testServEA62() {
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		String plaindata = "EjRW";
		// This signature is a fixed value and must have been produced earlier by EA61 with the
		// same key and data. Regenerating the key makes EA62 fail.
		String sign = "iR6kJ/3qodbsJs0BNPaAZhDYKEA6nLRJrwdaubmzC/fDbFOWE64e416OX4iQV0CaEDnfEqEdKHgci4CWbLByu+sJROSe2HwNnEnbgx4QcmvIibI+q/kIGimvWOQ1R170SgpNHD09hkCBGk0uUCIAqmWkWHP6jC3nhhJtw3T5oCsqsT5/5esq9tE+CeaZpFFzsjjttiprwy3/MEF7GJjTBu1aEjdzbHplMjFAzyELyyc=";
		UnionCSSP.Recv recv = cssp.servEA62(appName, plaindata, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA62:: OK");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA63 证书公钥加密
	 */
	@Test
	public void testServEA63() {
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		String plaindata = "EjRW";
		UnionCSSP.Recv recv = cssp.servEA63(appName, plaindata);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// new String(byte[]) decodes with the platform default charset, not
				// default_charset, so the printed text can differ between machines.
				System.out.println("cipherData:: " + new String(recv.getCipherData()));
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA64 证书私钥解密
	 */
	@Test
	public void testServEA64() {
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		// This ciphertext is fixed and must come from EA63 under the current key. A new key pair
		// makes EA64 fail.
		String cipherData = "OO5YCVUa9FcjYbkYdb7/PWAUP2S5fJktUHgYoArqzCRXBVyfNo1bprmRn81pChH/F1SHQvXWSUOYiy9O/rSmVwfdagMQxs3mFcVLTyJBOI3dvtr+oSqCWSMMwNhcAww47BIHl+WfA3pmFmRD43nCCb582jHaqypvHcIqGM7nXJQnxl8DvBI8Sj+rkRpMei389OQBkfZdfheRvYBzT2JtJeKYrg5Jw7MDSp21XsIO/mk=";
		UnionCSSP.Recv recv = cssp.servEA64(appName, cipherData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA64:: OK");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 E150 计算MAC
	 */
	@Test
	public void testE150() {
	     // keyVersion and keyValue are left null because the key is chosen by keyName. Whether
	     // servE150 accepts null here depends on the chosen mode.
	     String keyVersion = null;
	     String mode = "1" ;
		 String keyName = "DES.000001.zak"; //密钥名称
		 String keyValue = null; //密钥值
		 String MACAlgorithmID = "1";  //mac算法标识
		 String MACFillingModes = "1"; //mac填充标识
		 String MACMessageHandlingModes = "1"; //mac数据类型
		 // The MAC input is taken as raw bytes, not as a String, so the encoding here decides
		 // exactly which bytes get MACed.
		 byte[] macData = "1234567890ACE09535EA9432D1244532".getBytes(default_charset); //MAC数据
		 
		 UnionCSSP.Recv recv = cssp.servE150(keyVersion, mode, keyName, keyValue, MACAlgorithmID, MACFillingModes, MACMessageHandlingModes, macData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("mac:: " + recv.getMac());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA90
	 */
	@Test
	public void testServEA90() {
		String asyKeyName = "CM.rsa_app_001.pfx";
		String Application = "TE";
		String node="TE";
		// keyByPK is passed as a fixed hex string and is expected to be encrypted under
		// asyKeyName. It has to be replaced whenever that key pair changes.
		String keyByPK = "3C0802523EB25F27BFB5A40487F57AC647272C575C6041F2B25B5D6AADB4C513B64E9C35277466B5A0F95C39AD3461B054EA222918E7B1931B00344A5E861259E48B6EB2EF35BF2A101B8CC41352DA4A69DA1C4397E2C357A1CAEF90A72A49906B7401328005CC091BC673181925FA8C3DFEA723869733E7DFEC78E32E0D665F45134A5178C150E4A8EB9A5CAE2043FBC847DB074FF873583A018C5959F01EEFDBD42871688C7042A8611EAB6F96BCC4";
		UnionCSSP.Recv recv = cssp.servEA90(asyKeyName, Application,node, keyByPK);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyValue:: " + recv.getkeyValue());
				// getcheckValue is called here, while EA93 calls getCheckValue. Both accessors are
				// used as they stand, and swapping one for the other may read a different field.
				System.out.println("checkValue:: " + recv.getcheckValue());
				System.out.println("keyType:: " + recv.getkeyType());
				System.out.println("keyName:: " + recv.getkeyName());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA91 装载证书
	 */
	@Test
	public void testServEA91() {
		// The certificate is stored on the device under certFileName. Loading again with the same
		// name hits an existing entry, and how that is handled is up to the device.
		String certFileName = "DC-NUCC_nucc_02.cer";//上传到密码机的文件名
		// certData is passed as a Base64 DER certificate. It is sent as a String, not as decoded
		// bytes.
		String certData = "MIIFaDCCA1CgAwIBAgIOREM9AC1HYgEAACOAb1gwDQYJKoZIhvcNAQEFBQAwgYwxCzAJBgNVBAYMAmNuMQswCQYDVQQIDAJnZDELMAkGA1UEBwwCZ3oxDzANBgNVBAoMBnVuaW9uMTEPMA0GA1UECgwGdW5pb24yMQ4wDAYDVQQLDAVrZXlvdTEgMB4GCSqGSIb3DQEJAQwRMTIzNDU2NzhAa2V5b3UuY24xDzANBgNVBAMMBnRlc3Q1MTAeFw0xODAzMjEwNjA5MTRaFw0xOTAzMTYwNjA5MTRaMIGcMQswCQYDVQQGDAJjbjELMAkGA1UECAwCZ2QxCzAJBgNVBAcMAmd6MQ8wDQYDVQQKDAZ1bmlvbjIxDzANBgNVBAoMBnVuaW9uMTEPMA0GA1UECwwGa2V5b3UyMQ8wDQYDVQQLDAZrZXlvdTExDzANBgNVBAMMBnRlc3Q3NzEeMBwGCSqGSIb3DQEJAQwPMTIzNDU2QGtleW91LmNuMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuRWhdOP3hQlacxMCUtP7EIeBPkox/ZkjyV319fHwu6nEmCIRsNfUIpCV9gTZQspLv4vaTV49eOtwP8k0jr3YD66Xz/MfyQrzDLmwKOwSvZ+NkXGOSVZZT1z9hBCHzDyDsJnHvomgwHNhVxm5gfofphCSS/vG8LRTSPu1Kp3CU7qUv6a6CvOtFRsfiLr+qSAb/W2skLWeA/J2s3mW/2hgDn3JQ97v1tYCfiU4W4l5TK/QziWxVqjM17/T+znXoEsQTL9XRisZ1Yt2rC2qlVibJS3wZ3FUUIAwvGB7bGW1fZgpgdON7jjUfZhyuEm+TvI3nmUgoHqdBuHKkGX+fb7CgQIDAQABo4G1MIGyMB0GA1UdDgQWBBSVy0465N6emmYxykwNCUfuLKUPOzALBgNVHQ8EBAMCB4AwDAYDVR0TAQH/BAIwADAfBgNVHSMEGDAWgBRhI261KwjZOuyeoS6lav718NkLNTAUBgNVHR8EDTALMAmgB6AFhgMzMzMwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCsGAQUFBwMEMCAGCCsGAQUFBwEBBBQwEjAQBggrBgEFBQcwAYYEMzMzMzANBgkqhkiG9w0BAQUFAAOCAgEAwlKEJnwQU5UNnyviw6nTZWZUMsMDVRHVRqELb9RucJEc+lYtA6FQkAF9TnzstQSngg2KuNyvPLXqXMwA2PCBh9+KSWR3BGdmiKm0YhPLx9/+2pMUobHZiNTK9vfGKZ4xEUzFRyusiS7DFbGZUiW1+DLJFdhCGUYHsc5N96/Eg13gA5kKV0raHbpTTNt5GHVO7t3AWmhkyVb1NBdXD8lWuowuftdPXyRsyND7AxA4ncML+VbQf1lWbz0PB83O1qR2Vt794h2wSb0X3xJ74abEae4axJCMV2T43xYsOciPqfksCed6dbvBOGcTj+EyfvaUrLUuPeukOLZvtQLHJ7eWFfzhK3gQoUMvwX/znxu+EdGR0Dsg+CsvTuEsjraPkELsr4d3wPjxtP9MQVKsXDt8N/aL9Q1405vCOLIXTad/ROs7fWweWuvwNGvNxVpSVRbI93qq8bIxZDALmqK3xAg0BMqAweRK/ott28lizR8Q362Cnxi9Zm9nTXx5Mn6x4BbGC0j25UMDsgEwespkieTZaj0qoxHkC+QWqiVyA1EmJSX+jsPCEG/bJErUZOmsdh6HCqXi6P7XUaI5WCyGz/K27NhaLhhQNkSRoRkJAu/sMBWkeXoWn/DUCVDxIp7noeZYliC2fB0+wA4iV8dlXKfVHE8vrfbKvs4XIjQjaR4DVvg=";
		UnionCSSP.Recv recv = cssp.servEA91(certFileName, certData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA91:: OK! ");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA92 获取证书与证书版本号
	 */
	@Test
	public void testServEA92() {
		String AsyKeyName = "rsa_app_001.pfx";
		UnionCSSP.Recv recv = cssp.servEA92(AsyKeyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("cert:: " + recv.getcert());
				System.out.println("version:: " + recv.getversion());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA93 生成密钥
	 */
	@Test
	public void testServEA93() {
		String AsyKeyName = "CM.rsa_app_001.pfx";
		String KeyName = "WJM.09.zpk";
		String SymmetricKeyType = "0";
		// keyLen and SymmetricKeyType are passed as the device's code strings, not as byte counts.
		String keyLen = "1";
		UnionCSSP.Recv recv = cssp.servEA93(AsyKeyName, KeyName, SymmetricKeyType, keyLen);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyValue:: " + recv.getkeyValue());
				System.out.println("checkValue:: " + recv.getCheckValue());
				System.out.println("keyByPk:: " + recv.getkeyByPk());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA94 证书私钥签名
	 */
	@Test
	public void testServEA94() {
		String keyName = "CM.rsa_app_001.pfx";
		String data = "123";
		UnionCSSP.Recv recv = cssp.servEA94(keyName, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getsign());
				System.out.println("version:: " + recv.getversion());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA95 证书公钥验签
	 */
	@Test
	public void testServEA95() {
		String keyName = "CM.rsa_app_001.pfx";
		String data = "123";
		// This signature string has a version suffix appended after the Base64 body, unlike the
		// EA62 sign, so EA95 takes the combined sign-plus-version form.
		String sign = "LYq0XLO5UQmoHd1X1Q9CcX2cVwuRtt3Omdl6+WCmeB9loqWdPmrgOgPnt4BuwjEgjv6aTa6XZmHMNGClnjTAixEEJrxvcDbc510VY/QZndC2m3LRv97fnpfcKEypS+L6ZzxX1zs8cCngKCHkBBkyFPUb5hJlXeUBV3nCdALrbShQvATYuf6F1J3FAr36F9wHthuSzzEIHpBK+H99XkJOSy7//ikeZsaClvRS9YHLntc=07version00011";
		UnionCSSP.Recv recv = cssp.servEA95(keyName, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA95:: OK ");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	
	/**
	 * 测试 加密机指令 EAD0 获取证书公钥
	 */
	@Test
	public void testServEAD0() {
		String bankID = "C888888";
		// The certificate version is a two-digit string, written as "01" rather than "1", and EAD1
		// passes it in the same form.
		String certVersion = "01";//证书版本号
		UnionCSSP.Recv recv = cssp.servEAD0(bankID, certVersion);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("algFlag:: " + recv.getAlgFlag());
				System.out.println("pkValue:: " + recv.getPkValue());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
		
	/**
	 * 测试 加密机指令 EAD1 数字签名
	 */
	@Test
	public void testServEAD1() {
		String bankID = "C888888";
		String certVersion = "01";
		String signType = "3";
		String dataType = "0";//数据类型
		// The data string holds the same Base64 block twice. The whole string is signed as given,
		// so shortening it changes the signature.
		String data = "MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=";
		// getBytes() with no argument uses the platform default charset, not default_charset. The
		// Base64 text is ASCII, so this gives the same bytes on common platforms.
		UnionCSSP.Recv recv = cssp.servEAD1(bankID, certVersion, dataType, data.getBytes(), signType);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getSign());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
}
