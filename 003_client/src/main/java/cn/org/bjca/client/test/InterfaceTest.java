/*
 * Runs one pass over the client signing engine's operations, using a single engine obtained by
 * name and printing each result to standard output. Most blocks feed a value straight back into
 * its inverse: sign then verify, encrypt then decrypt, envelope then open, encode then decode. A
 * printed true or recovered plaintext therefore shows that both halves agree. All steps run in
 * order inside main with no catch, so the first exception ends the run and the later blocks never
 * execute. Several steps read or write files by relative path, so their results depend on the
 * working directory.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.entity.P10Info;
import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.exceptions.UnkownException;
import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.FileUtil;
import cn.org.bjca.client.valuebean.BJCA_Type;

import java.util.Map;

@SuppressWarnings("unused")
public class InterfaceTest {

	/**
	 * The engine's checked exceptions are declared rather than caught, so any failure leaves main
	 * with its stack trace.
	 */
	public static void main(String[] args) throws SVSConnectException,
			ApplicationNotFoundException, InitException,
			ParameterTooLongException, ParameterInvalidException,
			UnkownException, ParameterOutRangeException {
		// Every later call goes through this one instance, selected by the configuration name
		// passed in.
		SecurityEngineDeal sed = SecurityEngineDeal.getInstance("SVSDefault");
		String data = "test";
		String signedValue = sed.signData(data);

		// The server's own certificate verifies the signature just made, so true means the engine
		// accepts its own signatures under the certificate it reports.
		String cert = sed.getServerCertificate();
		boolean verifyRes = sed.verifySignedData(cert, data, signedValue);
		System.out.println("signDate() = " + signedValue
				+ "\nverifySignedData() = " + verifyRes);
		System.out.println("\n");

		// In the attached form the signed value carries the data, so verification takes only the
		// signature.
		signedValue = sed.signDataByP7Attach(data);
		verifyRes = sed.verifySignedDataByP7Attach(signedValue);
		System.out.println("signDataByP7Attach() = " + signedValue
				+ "\nverifySignedDataByP7Attach = " + verifyRes);
		System.out.println("\n");

		byte[] inData = "abc".getBytes();
		signedValue = sed.signDataByP7Detach(inData);
		// The detached signature comes back as Base64 text, but the verifier takes raw bytes, so
		// it is decoded first and paired with the original bytes.
		verifyRes = sed.verifyP7DetachedSignature(inData,
				sed.base64Decode(signedValue));
		System.out.println("signDataByP7Detach() = " + signedValue
				+ "\nverifyP7DetachedSignature() = " + verifyRes);
		System.out.println("\n");

		// The XML declares gbk encoding; the XML signature is then verified from its signed value
		// alone.
		data = "<?xml version=\"1.0\" encoding=\"gbk\"?><test>test</test>";
		signedValue = sed.signDataByXML(data);
		verifyRes = sed.verifySignedDataByXML(signedValue);
		System.out.println("signDataByXML() = " + signedValue
				+ "\nverifySignedDataByXML() = " + verifyRes);
		System.out.println("\n");

		// The path is relative to the working directory; the same path and the server certificate
		// are passed back to verify the file signature.
		String inFile = "./src/cn/org/bjca/client/test/test.txt";
		signedValue = sed.signFile(inFile);
		cert = sed.getServerCertificate();
		verifyRes = sed.verifySignedFile(cert, inFile, signedValue);
		System.out.println("signFile() = " + signedValue
				+ "\nverifySignedFile() = " + verifyRes);
		System.out.println("\n");

		String serverCert = sed.getServerCertificate();
		System.out.println("getServerCertificate() = " + serverCert);
		System.out.println("\n");

		cert = sed.getServerCertificate();
		// Info type 2 of the server certificate is printed here; the same type is later passed as
		// a serial number to verifySignatureBySN.
		String info = sed.getCertInfo(cert, 2);
		System.out.println("getCertInfo() =  " + info);
		System.out.println("\n");

		cert = sed.getServerCertificate();
		// Looks up one field of the server certificate by the OID string given.
		info = sed.getCertInfoByOid(cert, "2.16.840.1.113732.2");
		System.out.println("getServerCertificate() = " + info);
		System.out.println("\n");

		cert = sed.getServerCertificate();
		// validateCert returns an int code, which is printed as is.
		int validRes = sed.validateCert(cert);
		System.out.println("validateCert() = " + validRes);
		System.out.println("\n");

		String random = sed.genRandom(24);
		System.out.println("genRandom() = " + random);
		System.out.println("\n");

		String key = sed.genRandom(24);
		data = "test";
		// The random string is used directly as the key here, while the algorithm-typed block
		// below Base64-decodes the same kind of value into key bytes.
		String encData = sed.symmEncryptData(key, data);
		String decData = sed.symmDecryptData(key, encData);
		System.out.println("symmEncryptData() = " + encData
				+ "\nsymmDecryptData() = " + decData);
		System.out.println("\n");
		// 根据算法类型加密解密
		key = sed.genRandom(24);
		byte[] datab = "test".getBytes();
		// Encryption and decryption must use the same algorithm constant and the same decoded key
		// bytes, or the round trip does not return the input.
		int algType = BJCA_Type.BCA_ALGO_3DES_3KEY;
		byte[] encDatab = sed.symmEncryptData(sed.base64Decode(key), datab,
				algType);
		byte[] decDatab = sed.symmDecryptData(sed.base64Decode(key), encDatab,
				algType);
		// new String uses the platform default charset, matching the getBytes call that produced
		// the input.
		String decDataStr = new String(decDatab);
		System.out.println("根据指定算法：\nsymmEncryptData() = "
				+ sed.base64Encode(encDatab) + "\nsymmDecryptData() = "
				+ decDataStr);
		System.out.println("\n");

		data = "test";
		signedValue = sed.signDataByP7Attach(data);
		// The attached signature is decoded to bytes before asking for info type 1, and the
		// returned bytes are printed as a string.
		byte[] infob = sed.getP7SignatureInfo(sed.base64Decode(signedValue), 1);
		System.out.println("getP7SignatureInfo() = " + new String(infob));
		System.out.println("\n");

		data = "<?xml version=\"1.0\" encoding=\"gbk\"?><test>test</test>";
		signedValue = sed.signDataByXML(data);
		info = sed.getXMLSignatureInfo(signedValue, 1);
		System.out.println("getXMLSignatureInfo() = " + info);
		System.out.println("\n");

		data = "test";
		cert = sed.getServerCertificate();
		encData = sed.pubKeyEncrypt(cert, data);
		// priKeyDecrypt takes no certificate, so the round trip only recovers "test" if the
		// engine's own key matches the server certificate used to encrypt.
		decData = sed.priKeyDecrypt(encData);
		System.out.println("pubKeyEncrypt()  = " + encData
				+ "\npriKeyDecrypt() = " + decData);
		System.out.println("\n");

		datab = "test".getBytes();
		cert = sed.getServerCertificate();
		encDatab = sed.encodeEnvelopedData(cert, datab);
		// Opening the envelope needs only the envelope bytes, not a certificate.
		decDatab = sed.decodeEnvelopedData(encDatab);
		decDataStr = new String(decDatab);
		System.out.println("encodeEnvelopedData() = " + sed.base64Encode(encDatab)
				+ "\ndecodeEnvelopedData() = " + decDataStr);
		System.out.println("\n");

		cert = sed.getServerCertificate();
		boolean envRes = sed.encodeEnvelopedFile(cert, "./test.txt",
				"./test.txt.env");
		System.out.println("encodeEnvelopedFile() = " + envRes);
		// The decoded output is written back to the same path the plaintext was read from.
		envRes = sed.decodeEnvelopedFile("./test.txt.env", "./test.txt");
		System.out.println("decodeEnvelopedFile() = " + envRes);
		System.out.println("\n");

		key = sed.genRandom(24);
		inFile = "./test.txt";
		String outFile = "/test_enc.txt";
		String decFile = "/test_dec.txt";
		// The String key is passed as is; the encrypted output is the input to decryption, so a
		// false encrypt result also affects decryptFile.
		boolean encRes = sed.encryptFile(key, inFile, outFile);
		boolean decRes = sed.decryptFile(key, outFile, decFile);
		System.out.println("encryptFile() = " + encRes + "\ndecryptFile() = "
				+ decRes);
		System.out.println("\n");

		inData = "test".getBytes();
		encData = sed.base64Encode(inData);
		// Base64 round trip: decoding the encoded text must give back the original four bytes.
		decDatab = sed.base64Decode(encData);
		decDataStr = new String(decDatab);
		System.out.println("base64Encode() = " + encData + "\nbase64Decode() = "
				+ decDataStr);
		System.out.println("\n");

		cert = "MIIFJTCCBA2gAwIBAgIKQAAAAAAAABV0ZTANBgkqhkiG9w0BAQUFADBSMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENBMRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMjAeFw0xMzA0MTExNjAwMDBaFw0yMzA0MTIxNTU5NTlaMFoxCzAJBgNVBAYTAkNOMRkwFwYDVQQKDBBEU1ZT6K6+5aSH6K+B5LmmMRkwFwYDVQQLDBBEU1ZT6K6+5aSH6K+B5LmmMRUwEwYDVQQDDAzorr7lpIfor4HkuaYwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAKHIFxJQVK+BIx6uIG9CHDzCQUABWIsL9td/+t6ySRDyMZqvl0ZkomS6GFfeqcPjqs0/CDnWcyq7nfK3fmMrc9/Mf76p85eUfGxFCT2DPfvdZh0vuWKrHkoyEIlK34COgdYRPZ2yX82YLS9d5KlxG5JyfW2JKJMvpW79LD01iCZNAgMBAAGjggJ3MIICczAfBgNVHSMEGDAWgBT7t9RWF1iMI33V+EIB1O13m1fr6TAMBgNVHQ8EBQMDB/gAMCsGA1UdEAQkMCKADzIwMTMwNDEyMDAwMDAwWoEPMjAyMzA0MTIyMzU5NTlaMAkGA1UdEwQCMAAwga8GA1UdHwSBpzCBpDBtoGugaaRnMGUxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMRgwFgYDVQQLDA9QdWJsaWMgVHJ1c3QgQ0ExGjAYBgNVBAMMEVB1YmxpYyBUcnVzdCBDQS0yMREwDwYDVQQDEwhjYTRjcmwyNTAzoDGgL4YtaHR0cDovL2xkYXAuYmpjYS5vcmcuY24vY3JsL3B0Y2EvY2E0Y3JsMjUuY3JsMBEGCWCGSAGG+EIBAQQEAwIA/zAqBgtghkgBZQMCATAJCgQbaHR0cDovL2JqY2Eub3JnLmNuL2JqY2EuY3J0MBQGBSpWCwcJBAtKSjEyMzQ1Njc4OTAXBghghkgBhvhEAgQLSkoxMjM0NTY3ODkwGwYIKlaGSAGBMAEEDzAxMTAwMDEwMDA0ODkzMDAaBgYqVgsHAQgEEDE1MENASkoxMjM0NTY3ODkwgbAGA1UdIASBqDCBpTA1BgkqgRwBxTiBFQEwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJKoEcAcU4gRUCMCgwJgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHFOIEVAzAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczANBgkqhkiG9w0BAQUFAAOCAQEADjI8yTkJPNNfjPnHtK3EwHUs1OtvcQWTdCZLlvr6zRiZTScPocvTJfyOX7RaAOhaZ0DzTKjpB/se+X6WUPDmaMaU74x+9KEXK7lyiidl5niiaV5ahV2ykH890je34Q2ILAn6k5b7nKOEoEeoQ0pzthKrTZnlbdm0MNU59Lnu4ePN2F+cyfXowrGiVSw3akglFoyeJ9b317gmsEBQ7VSVLJDhkcPyH4ygzwrMIzD9+e2fYJFyjJ4C+EdyV2mtk+3nOpeGasQtYKxaqiaqpg8eJP86tIKhWBnPzIr7Z4LN96+k8kkUJyTl0pQ+9lXmBF2pja5TrHkQNmdrp7+nW+5Mcg==";
		// Saves a fixed Base64 certificate after validation and prints the int result code.
		int saveRes = sed.validateAndSaveCert(cert);
		System.out.println("validateAndSaveCert() = " + saveRes);
		System.out.println("\n");

		String sn = "40000000000000157465";
		// Looks up a stored certificate by a fixed serial-number string, and the same string is
		// then checked with containsCert.
		cert = sed.getCert(sn);
		System.out.println("getCert() = " + cert);
		System.out.println("\n");

		sn = "40000000000000157465";
		boolean contRes = sed.containsCert(sn);
		System.out.println("containsCert() = " + contRes);
		System.out.println("\n");

		data = "test";
		signedValue = sed.signData(data);
		cert = sed.getServerCertificate();
		// The serial number is taken from info type 2 of the server certificate, so it refers to
		// the certificate that signed the data.
		sn = sed.getCertInfo(cert, 2);
		int verifyResi = sed.verifySignatureBySN(sn, data, signedValue);
		System.out.println("verifySignatureBySN() = " + verifyResi);
		System.out.println("\n");

		data = "test";
		signedValue = sed.signData(data);
		cert = sed.getServerCertificate();
		// The certificate is supplied directly, and an empty string fills the serial-number slot.
		verifyResi = sed.verifySignatureByCertOrSN(cert, data, signedValue, "");
		System.out.println("verifySignatureByCertOrSN() = " + verifyResi);
		System.out.println("\n");

		data = "test";
		signedValue = sed.signDataReAllInfo(data);
		System.out.println("signDataReAllInfo() = " + signedValue);
		System.out.println("\n");

		data = "test";
		signedValue = sed.signDataReAllInfo(data);
		// Verification takes only the value from signDataReAllInfo, so that value carries
		// everything verification needs; the result is an int code.
		verifyResi = sed.verifySignedDataByAllInfo(signedValue);
		System.out.println("verifySignedDataByAllInfo() = " + verifyResi);
		System.out.println("\n");

		// getBytes uses the platform default charset, so the bytes for the non-ASCII characters
		// differ between platforms.
		byte[] image  = "123abcABC\u6d4b\u8bd5~!@#$%^&()__+\u65fb\u73fa\u73a5\u5f22".getBytes();
		FileUtil fileUtil = new FileUtil();
		String pdfFilePath = "./src/cn/org/bjca/client/test/test.pdf";
		// The PDF is read whole and hashed; the same hash feeds both getP10 and getSignData.
		byte[] pdfHash = sed.hashData(fileUtil.readFile(pdfFilePath));
		// A one-element array acts as an out parameter for a return code shared by getP10 and
		// getSignData.
		int rv[] = new int[1];
		String keyPairIdString = "";
		String p10String = "";
		Map p10ResMap = sed.getP10(image, pdfHash, rv);//getP10(byte[] image, byte[] hash, int[] rv)
		// The raw Map is read by key; if "p10info" is absent the cast gives null and the next line
		// throws.
		P10Info p10Info = (P10Info) p10ResMap.get("p10info");
		// The key-pair ID from the P10 step links the request to the signing call at the end.
		keyPairIdString = p10Info.getKeyPairID();
		p10String = sed.base64Encode(p10Info.getP10Data());
		System.out.println("getP10() = " + p10String);
		System.out.println("\n");
		String onceCertdecode = "MIIEajCCA9OgAwIBAgIKEAAAAAAAAAATgDANBgkqhkiG9w0BAQUFADBbMQswCQYDVQQGEwJDTjELMAkGA1UECAwCQkoxCzAJBgNVBAcMAkJKMQ0wCwYDVQQKDARBWFRYMQ0wCwYDVQQLDARCSkNBMRQwEgYDVQQDDAtCSkNBIENBLVJTQTAeFw0xNDEwMDgwNTAwMDBaFw0xNjEwMDkwNDU5NTlaME8xCzAJBgNVBAYMAkNOMQ0wCwYDVQQKDARiamNhMTEwLwYDVQQDDCg3MzkyYTYwNjA5ZWM0ZjkzYjIyYWE5N2U2OWQ3NDVkMmI1YzQ4NDRkMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCB0U5BUuh8Y8h6SYPUUik/GJ6OAbmIFo98g1B/O/lP4yZbY3HWF2a7gI+ZPnXhDSVYGwJA1ZnjfQWpFhpjrj36XTROirwJ8b+Gt59AowMlLStA212SausnbPVtK/nNhCY6ssx2p8ohXECVP6qH89Xjm119WBIUcCQq9Co6eDDRsQIDAQABo4ICPzCCAjswHwYDVR0jBBgwFoAUE+HxRvN0jvzfmLXUitiPf3+OAwcwgbcGA1UdHwSBrzCBrDB2oHSgcqRwMG4xCzAJBgNVBAYTAkNOMQswCQYDVQQIDAJCSjELMAkGA1UEBwwCQkoxDTALBgNVBAoMBEFYVFgxDTALBgNVBAsMBEJKQ0ExFDASBgNVBAMMC0JKQ0EgQ0EtUlNBMREwDwYDVQQDEwhjYTIyY3JsMTAyoDCgLoYsaHR0cDovLzE5Mi4xNjguMTM2LjI0MDo4MDAwL2NybC9jYTIyY3JsMS5jcmwwCQYDVR0TBAIwADARBglghkgBhvhCAQEEBAMCAP8wEgYIYIZIAYb4RAIEBkpKYmpjYTAbBggqVoZIAYEwAQQPODA3MDAwMTAwMDAxMjAyMA8GBSpWCwcJBAZKSmJqY2EwEgYGKlYLBwEIBAgxQEpKYmpjYTAqBgtghkgBZQMCATAJCgQbaHR0cDovL2JqY2Eub3JnLmNuL2JqY2EuY3J0MIGwBgNVHSAEgagwgaUwNQYJKoEcAcU4gRUBMCgwJgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHFOIEVAjAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczA1BgkqgRwBxTiBFQMwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwCwYDVR0PBAQDAgP4MA0GCSqGSIb3DQEBBQUAA4GBAA85kDUJ+wNsvywaeAhVZe1EA2v4C7W4j+iWcxRdCWogUwPbwGdpJTlUlZLg4hA/cPfIX8EsuqRkzpavYNau8EqfUbTddjLvxNQi0FliH0wu3HlhEY7I4t7b8kKfKyTzrJrk5yYLlrOeDl877THdm/8J9Ge0XUsdO0jMhGrnxUbj";
		byte[] onceCert = sed.base64Decode(onceCertdecode);
		// A fixed Base64 certificate is decoded and passed with the key-pair ID and the PDF hash
		// to produce the signature bytes.
		byte[] signValue = sed.getSignData(keyPairIdString, pdfHash, onceCert, rv);
		System.out.println("getSignData() = "+sed.base64Encode(signValue));
	}

}
