/*
 * Drives the service calls of UnionCSSP through one shared static instance, one test method per
 * call. Each test builds fixed arguments, makes a single call and prints what comes back; no test
 * asserts anything. Every test branches the same way on the returned Recv. A null Recv prints a
 * service-error message, response code 0 prints the fields that call fills, and any other code
 * prints the code and its remark. Many tests reuse key names, serial numbers, file paths or
 * literals that pair them with another test, so their output depends on which tests ran earlier,
 * and JUnit 4 does not run methods in source order by default.
 */
package com.dalrevex.api;

import java.nio.charset.Charset;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

public class UnionCsspTest
{
	/**
	 * GBK encoder used where a test needs explicit bytes: testServEA11, testServEA15 and testE150.
	 * Every other getBytes() and new String(...) call here uses the platform default charset. The
	 * two give the same bytes only for ASCII text. If the JVM lacks GBK, Charset.forName throws
	 * while the class is initialised, and every test in the class errors.
	 */
	static final Charset default_charset = Charset.forName("GBK");
	
	/**
	 * Created once when the class loads and shared by every test method, so whatever the instance
	 * holds between calls carries from one test to the next within a run.
	 */
	private static UnionCSSP cssp = new UnionCSSP ();
	
	/**
	 * Calls servE110 with eighteen string arguments for key name "1244". Only seven are set: the
	 * name, algorithm, type, length, and the input, output and enabled flags. The other eleven are
	 * empty strings rather than null. testServE111 and testServE112 use the same key name.
	 */
	@Test
	public void testServE110 ()
	{
		String keyname = "1244";
		String keyGroup = "";
		String algorithmID = "DES";
		String keyType = "ZPK";
		String keyLen = "128";
		String updateKeyFlag = "";
		String oldVersionKeyIsUsed = "";
		String inputFlag = "1";
		String outputFlag = "1";
		String effectiveDays = "";
		String enabled = "1";
		String activeDate = "";
		String keyApplyPlatform = "";
		String keyDistributePlatform = "";
		String mode = "";
		String exportFlag = "";
		String exportLmkKey = "";
		String protectKey = "";
		Recv recv = cssp.servE110(keyname, keyGroup, algorithmID, keyType, keyLen, 
			updateKeyFlag, oldVersionKeyIsUsed, inputFlag, outputFlag, effectiveDays, 
			enabled, activeDate, keyApplyPlatform, keyDistributePlatform, mode, 
			exportFlag, exportLmkKey, protectKey);
		// Because null and non-zero codes are only printed, this test, like every other one here,
		// passes whatever the service answers and fails only if the call throws.
		if (recv != null)
		{
			// Zero is the success code here. Only then are the key value, check value and second
			// key value read, since a failed Recv is reported through its code and remark instead.
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + recv.getKeyValue ());
				System.out.println ("checkValue:: " + recv.getCheckValue ());
				System.out.println ("keyValue2:: " + recv.getKeyValue2 ());
			}
			else
			{
				// The message prefixes mean "response code", "response description" and, at the
				// else branch, "service error".
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	/**
	 * Reads key "1244" again, with mode, export flag and LMK-export flag all "1". It uses the
	 * protect key name "000.tkms.zmk", which testServE112 also passes.
	 */
	@Test
	public void testServE111 ()
	{
		String keyName = "1244";
		String mode = "1";
		String exportFlag = "1";
		String exportLmkKey = "1";
		String protectKey = "000.tkms.zmk";
		String activeDate = "";
		Recv recv = cssp.servE111(keyName, mode, exportFlag, exportLmkKey, protectKey, activeDate);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + recv.getKeyValue ());
				System.out.println ("checkValue:: " + recv.getCheckValue ());
				System.out.println ("keyValue2:: " + recv.getKeyValue2 ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	/**
	 * Sends a 32-hex-character key value and a 16-hex-character check value for key "1244", under
	 * protect flag "1" and the same protect key as testServE111. On success only the remark is
	 * printed, because this call fills no key fields here.
	 */
	@Test
	public void testServE112 ()
	{
		String keyName = "1244";
		String keyValue = "C0CB43D6823DE20CC47E7E15E746B589";
		String checkValue = "9BF9FFF07251CE17";
		String protectFlag = "1";
		String protectKey = "000.tkms.zmk";
		String activeDate = "";
		Recv recv = cssp.servE112(keyName, keyValue, checkValue, protectFlag, protectKey, activeDate);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("responseRemark:: " + recv.getResponseRemark ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	/**
	 * Sends a six-digit clear PIN with account number, mode "2", an empty format and a named key,
	 * and prints the PIN block. testServE141 passes the same account number, mode, format and key
	 * name to go the other way.
	 */
	@Test
	public void testServE140 ()
	{
		String plainPin = "123456";
		String isDigit = "1";
		String accNo = "6228480059051186571";//DAI.001244.zpk
		String mode = "2";
		String format = "";
		String keyName = "DAI.001244.zpk";
		Recv recv = cssp.servE140(plainPin, isDigit, accNo, mode, format, keyName);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("pinBlock:: " + recv.getPinBlock ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	/**
	 * Takes a 16-hex-character PIN block with the same account, mode, format and key as
	 * testServE140. On success it prints the clear PIN and the reference number.
	 */
	@Test
	public void testServE141 ()
	{
		String pinBlock = "D2F80AEF29FEFB0B";
		String accNo = "6228480059051186571";
		String mode = "2";
		String format = "";
		String keyName = "DAI.001244.zpk";
		Recv recv = cssp.servE141(pinBlock, accNo, mode, format, keyName);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("plainPin:: " + recv.getPlainPin ());
				System.out.println ("referenceNumber:: " + recv.getReferenceNumber ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	/**
	 * Only the PIN block is set. The other eleven arguments to servE142 are empty strings, so the
	 * result depends entirely on how that call treats empty fields.
	 */
	@Test
	public void testServE142 ()
	{
		String pinBlock = "D2F80AEF29FEFB0B";
		String zmkKeyName = "";
		String keyName1 = "";
		String keyName2 = "";
		String accNo1 = "";
		String accNo2 = "";
		String format1 = "";
		String format2 = "";
		String checkFlag = "";
		String checkData = "";
		String decimalFlag = "";
		String decimalTable = "";
		Recv recv = cssp.servE142 (pinBlock, zmkKeyName, keyName1, keyName2, accNo1, 
			accNo2, format1, format2, checkFlag, checkData, decimalFlag, decimalTable);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("pinBlock:: " + recv.getPinBlock ());
				System.out.println (":: " + recv.getPinBlock ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	/**
	 * Sets only the key name and the data bytes; the six other string arguments are empty strings.
	 * Compare testE150, which passes null for the key version and key value and fills the mode,
	 * algorithm, fill mode and data type.
	 */
	@Test
	public void testServE150 ()
	{
		String keyVersion = "";
		String mode = "";
		String keyName = "002.20170714002.zak";
		String keyValue = "";
		String algorithmID = "";
		String fillMode = "";
		String dataType = "";
		// The data bytes come from the platform default charset. For these ASCII digits that gives
		// the same six bytes as GBK.
		byte[] data = "123456".getBytes();
		Recv recv = cssp.servE150 (keyVersion, mode, keyName, keyValue, algorithmID, fillMode, dataType, data);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("mac:: " + recv.getMac ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	
	/**
	 * The arguments reach servE132 in a different order from their declarations: keyName first,
	 * then the PIN block, minimum PIN length, protect flag, ZPK name, account number, check flag
	 * and check data. On success it prints the second check data and the PIN offset.
	 */
	@Test
	public void testServE132 ()
	{
		String userInfo = "testE132";
		String keyName = "DES.000006.pvk";
		String pinBlock = "D766BD09B83F8DAB";
		int minPinLen = 12;
		int protectFlag = 2;
		String keyNameOfZPK = "DES.000006.zpk";
		String accNo = "6225121251220000";
		int checkFlag = 1;
		String checkData1 = "12345N568412";
		Recv recv = cssp.servE132 (keyName, pinBlock, minPinLen, protectFlag, keyNameOfZPK, accNo, checkFlag, checkData1);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("CheckData2:: " + recv.getCheckData2 ());
				System.out.println ("PinOffset:: " + recv.getPinOffset ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	/**
	 * This serial number also appears in testServEA11 through testServEA14 and in
	 * testDecryptFileWithKeyByPK, so those tests address the same entry. This one prints its
	 * algorithm flag and public-key value.
	 */
	@Test
	public void testServEA10 ()
	{
		String serialNum = "10000000000000000000002016549256";
		Recv recv = cssp.servEA10(serialNum);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("algFlag:: " + recv.getAlgFlag ());
				System.out.println ("pkValue:: " + recv.getPkValue ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA11 ()
	{
		String serialNum = "10000000000000000000002016549256";
		// The text is 17 ASCII characters, so GBK yields 17 bytes. The final 0 is passed as given.
		Recv recv = cssp.servEA11(serialNum, "1234567890#$%#$#$".getBytes (default_charset), 0);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("sign:: " + recv.getSign ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA12 ()
	{
		String serialNum = "10000000000000000000002016549256";
		// Success prints nothing; only failures are reported. The data argument is the bytes of a
		// hex text taken in the platform charset, not the bytes that text spells. The last
		// argument is a Base64-alphabet string passed as given.
		Recv recv = cssp.servEA12(serialNum, "3132333435363738393023242523242324".getBytes(), 1, "j9B7bGS8Zfo43PqtL3Rbe+yNvqNRuPtbn13rX5wdbSRu6iurKQBilSgLdbIoUwWNZFv7b8Xs8cx7f5DQZULTjpo2RNuG2beUN2MdKbwpk7kkjoUzdSaCrfopSEj357F8uVR15oJKQDY8wMu5TKbKZhXJvipx4fDokGRZEhNPyLg=");
		if (recv != null)
		{
			if (recv.getResponseCode () != 0)
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA13 ()
	{
		// Sends mode 1, a 32-hex-character key value and key type "S" for the shared serial
		// number. It prints the key as returned under the public key together with the key value.
		int mode = 1;
		String keyValue = "5F434AC9D7019EF484B6CC6A707FFDC9";
		String keyType = "S"; 
		String serialNum = "10000000000000000000002016549256";
		Recv recv = cssp.servEA13(mode, keyValue, keyType, serialNum);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyByPK:: " + recv.getKeyByPK ());
				System.out.println ("keyValue:: " + recv.getKeyValue ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA14 ()
	{
		// Passes a hex keyByPK for the shared serial number. On success it prints the key type and
		// key value that servEA14 returns for it.
		String keyByPK = "51C7C1175E474F3B6AE9D63747F53D918EC827AD9094CEACC04023E1118CDFB9610D0D06897B284ACBA843E604EBA00E41CE008ADF51F029DF5717D5C1DE7392C554CE18D010547E25604162348FB765D8D920847EA3C3CEE344DD18E6962F647EF5C0A056D91F89533B38B0EF16DCA912D5E2EBAA14E4114C2AB33347D7B97E";
		String serialNum = "10000000000000000000002016549256";
		Recv recv = cssp.servEA14(serialNum, keyByPK);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyType:: " + recv.getKeyType ());
				System.out.println ("keyValue:: " + recv.getKeyValue ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA15 ()
	{
		// Shares its first five arguments with testServEA16: a 64-hex-character value, "R", 1,
		// then the data, then 0, 0 and an empty string. Here the data goes in as GBK bytes, while
		// testServEA16 passes a 64-hex-character string in that place.
		Recv recv = cssp.servEA15("D101E9EC32F09F0B8F5842AFFEDC8AB72019A6FEBC4D7266A5E121B3E79C2946", "R", 1, 
			"1234567890#$%#$#$".getBytes (default_charset), 0, 0, "");
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				// new String(...) decodes with the platform default charset, not GBK, so non-ASCII
				// bytes may print differently from how testServEA15 encoded its input.
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA16 ()
	{
		Recv recv = cssp.servEA16("D101E9EC32F09F0B8F5842AFFEDC8AB72019A6FEBC4D7266A5E121B3E79C2946", "R", 1, 
			"14F4058687CCA51B6F3AA52A7A27E63B2F42ABCF4D55E47C2D6AD19290F5CE3C", 0, 0, "");
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA17 ()
	{
		// Uses a separate serial number, shared with testServEA18. The data holds three parts
		// joined by the byte of "|", which is also passed as the separator.
		String serialNum = "4002215874";
		int mode = 1;
		String keyType = "S";
		String keyValue = "A51F2766EDB5EF17F9963B963AFCF1F7";
		byte[] data = "B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323|B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323|B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323".getBytes ();
		// Must match the data length. Each part is 64 hex characters, or two copies of the same
		// 32-character block. Three parts plus two separators gives 3 × 64 + 2 = 194.
		int dataLen = 194;
		int dataType = 1;
		byte[] separator = "|".getBytes ();
		int paddingFlag = 1;
		int exportFlag = 1;
		int keyByPKFormat = 1;
		int algorithmID = 0;
		String iv = "";
		Recv recv = cssp.servEA17(serialNum, mode, keyType, keyValue, data, dataLen, 
			dataType, separator, paddingFlag, exportFlag, keyByPKFormat, algorithmID, iv);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				// These fields are wrapped in new String(...), unlike the plain concatenation the
				// earlier tests use.
				System.out.println ("keyByPK:: " + new String (recv.getKeyByPK ()));
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA18 ()
	{
		String serialNum = "4002215874";
		// keyByPKFormat 1 goes with this hex keyByPK. testDecryptFileWithKeyByPK pairs format 3
		// with a Base64-alphabet string.
		String keyByPK = "307C0220635D956F9AFD22D5896C77230C43F7E77923DB4029DF6A99A7D7C866BB88CE97022100C0239230FAD18A4A3607BA6293526DFB5A5649C8EE998657D158DDD36EC382780420505EEDB128D6F9ABDD4F8E834560DCC0F36A7BDD685DFD4788EFB88569AD58D104136ED615BA42EF24B326EEF4122819063FA7F302";
		int keyByPKFormat = 1;
		byte[] data = "8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E|8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E|8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E".getBytes ();
		// Worked the same way as in testServEA17. Each part is three 32-character blocks, 96
		// characters, so 3 × 96 + 2 separators = 290.
		int dataLen = 290;
		int dataType = 1;
		byte[] separator = "|".getBytes ();
		int paddingFlag = 1;
		int exportFlag = 1;
		int algorithmID = 0;
		String iv = "";
		Recv recv = cssp.servEA18(serialNum, keyByPK, keyByPKFormat, data, dataLen, dataType, separator, paddingFlag, exportFlag, algorithmID, iv);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyType:: " + new String (recv.getKeyType ()));
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testEncryptFile ()
	{
		// Reads and writes absolute desktop paths, so the test only behaves on a machine where
		// they exist. Success prints nothing.
		String plainFile = "C:/Users/user01/Desktop/TESTA.7z";
		String cipherFile = "C:/Users/user01/Desktop/TESTB.7z";
		String keyValue = "5212C97BC7A9DBD82D36D8850DEC71E3"; 
		String keyType = "S"; 
		Recv recv = cssp.unionEncryptFile(plainFile, cipherFile, keyValue, keyType);
		if (recv != null)
		{
			if (recv.getResponseCode () != 0)
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testDecryptFile ()
	{
		// Uses the same cipher file path, key value and key type as testEncryptFile, so its
		// outcome depends on whether that test has already written the file.
		String plainFile = "C:/Users/user01/Desktop/TESTC.7z";
		String cipherFile = "C:/Users/user01/Desktop/TESTB.7z";
		String keyValue = "5212C97BC7A9DBD82D36D8850DEC71E3";
		String keyType = "S";
		Recv recv = cssp.unionDecryptFile(plainFile, cipherFile, keyValue, keyType);
		if (recv != null)
		{
			if (recv.getResponseCode () != 0)
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testDecryptFileWithKeyByPK()
	{
		// Writes to the same output path as testDecryptFile and reads the same cipher file. The
		// key is supplied as keyByPK with format 3 under the shared serial number, instead of as a
		// key value with a type.
		String plainFile = "C:/Users/user01/Desktop/TESTC.7z";
		String cipherFile = "C:/Users/user01/Desktop/TESTB.7z";
		String serialNum = "10000000000000000000002016549256";
		String keyByPK = "jirfwnVTjI55O2eaKKnmveeTmo6NiRD8F8M0mKtxoev0ZF79FnZ/tc81XGHyPizQ4NjgnUJPlyJjH0gvx93eQsurk8B3XUVuTW/h5+frqhkJ536qFqECdEQdhDeu9PiGAAoB3JggRkkFZz3ZNVU5YiexZx0gk71m+P+16wT6OiU=";  
		int keyByPKFormat = 3;
		Recv recv =  cssp.unionDecryptFileWithKeyByPK (plainFile, cipherFile, serialNum, keyByPK, keyByPKFormat);
		if (recv != null)
		{
			if (recv.getResponseCode () != 0)
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA30 ()
	{
		// The same key name, empty user ID and Base64-alphabet data are passed by testServEA31.
		// testServEA32 reuses the same literal as its sensitive-information argument.
		String keyName = "NCPS.123456789001.pfx";
		String userID = "";
		String data = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		Recv recv = cssp.servEA30 (keyName, userID, data);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("sign:: " + recv.getSign());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	@Test
	public void testServEA31 ()
	{
		String keyName = "NCPS.123456789001.pfx";
		String userID = "";
		String data = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		// A fixed signature literal checked against the shared data. Success prints nothing.
		String sign = "QnOGCxn2BqwOm+gHkw0kJvslDNfV0J/bjBgBAtIQ40KCVZeDuElynpli78upYXZGF+TRZj/01S87G/UhoNjZc927cMJl5oJ2b0ikFPEU2q2kiN6p1Ud8oMKJ0ndcBD5tL0ItBduJWhKMx1RdW5X6pbxFo0iyv2/aUq9hSOUMrCE=";
		Recv recv = cssp.servEA31 (keyName, userID, data, sign);
		if (recv != null)
		{
			if (recv.getResponseCode () != 0)
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA32 ()
	{
		// Prints an encrypted key and encrypted information. testServEA33 passes literals in those
		// two roles under the same key name.
		String keyName = "NCPS.123456789001.pfx";
		String sensInfo = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		Recv recv = cssp.servEA32 (keyName, sensInfo);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("encKey:: " + recv.getEncKey ());
				System.out.println ("encInfo:: " + recv.getEncInfo ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServEA33 ()
	{
		String keyName = "NCPS.123456789001.pfx";
		// Both literals are passed unchanged. The result is the sensitive information printed on
		// success.
		String encKey = "YLY3UsvgBtlhHscojQhKr36AOdRjtt5sUuQxBHdvGHrl83cIcLArPLdjKmf/6d1fe/WCWKGSO/yRCUASm24fYQZWocRHg+ENBwXdhggASJSq4TxSlw431+vcY3LFeGu/LiCqUOJSx3hERmk/ftOFPi0zJcccE+Bxkw+V6wBp4+g=";
		String encInfo = "LRBx4Eku+5JfAEuuHwqKqcZaaLUtXJDRvbBgDIJq+xz26SnY8q7kK51TJKtng31Ve4JjQ4ird6g+XPCb5GzQkrxv4ChmcNN9";
		Recv recv = cssp.servEA33 (keyName, encKey, encInfo);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("sensInfo:: " + recv.getSensInfo ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testE150 ()
	{
		// Null here, unlike the empty strings in testServE150. This shows how servE150 handles
		// missing rather than empty values.
		String keyVersion = null;
		String mode = "1";
		String keyName = "DES.000001.zak";
		String keyValue = null;
		String algorithmID = "1";
		String fillMode = "1";
		String dataType = "1";
		// GBK bytes of 32 ASCII characters, so 32 bytes, the same as a default-charset encoding
		// would give.
		byte[] data = "1234567890ACE09535EA9432D1244532".getBytes (default_charset);
		Recv recv = cssp.servE150(keyVersion, mode, keyName, keyValue, algorithmID, fillMode, dataType, data);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("mac:: " + recv.getMac ());
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServE213 ()
	{
		// Uses two SM2-style key names and a 128-hex-character signature. testUnionGetBySm2 reuses
		// the same signature, user ID, hash ID and the first of these names. Here the data is 18
		// hex characters; there it is 16.
		String keyName = "test.E213.zmk";
		String pkKeyName = "SM2.01.test";
		String vkKeyName = "SM2.02.test";
		String sign = "31D46524AF4C6FDF0CD66A3BC2217AFCDF39F2E13792D8108F623E98FD6A05A3653D7584D279BDCEE7643627C270CEC90B81C77E57163997FD96C9AEDBEAAAEA";
		String data = "313233343536373839";
		int hashID = 1;
		String userID = "1234567812345678";
		
		Recv recv = cssp.servE213 (keyName, pkKeyName, vkKeyName, sign, data, hashID, userID);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));
				System.out.println ("sign:: " + new String (recv.getSign ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	/**
	 * With exportFlag 0 the inner check below is false, so a successful call prints nothing. Only
	 * error codes or a null Recv produce output.
	 */
	@Test
	public void testServE11D ()
	{
		String keyName = "des.E11D.zpk";
		int mode = 1;
		String algorithmID = "DES";
		int exportFlag = 0;
		int exportLmkKey = 0;
		String protectKey = "";
		String activeDate = "";
		String checkValue = "E8283AC7A2751B48";
		Recv recv = cssp.servE11D(keyName, mode, algorithmID, exportFlag, exportLmkKey, protectKey, activeDate, checkValue);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				// This mirrors the flag that was sent: the key fields are read only when an export
				// was requested.
				if (exportFlag != 0)
				{
					System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));  
					System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));  
					System.out.println ("keyValue2:: " + new String (recv.getKeyValue2 ()));
				}
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGetCenterPK ()
	{
		// This key name is the one testServE213 passes as its second SM2 name and
		// testUnionGetBySm2 passes as its center key.
		String keyName = "SM2.02.test";
		Recv recv = cssp.UnionGetCenterPK(keyName);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("pkValue:: " + new String (recv.getPkValue ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGenAgent ()
	{
		// The same four key names are passed to testUnionDelAgent. The last one is also the key
		// testUnionEncryptData and testUnionDecryptData use, so those results may differ depending
		// on which of these tests ran first.
		String keyNameBySM2 = "test.11.sm2";
		String keyNameByZMK = "test.zmk.sm4";
		String keyNameByZEK = "test.zek.sm4";
		String keyNameByZEK2 = "test.zek2.sm4";
		// A 128-hex-character public-key value passed as given.
		String pkValue = "56A69876EEB50BF231E1FFF7A65CC38DC9418B77EA64A8CD4ED639D4E984169553C0C1BCF7B24B8F940E46D63B5B028D249CA1DF24FF27ECF258336CE0A9861C";
		Recv recv = cssp.UnionGenAgent(keyNameBySM2, keyNameByZMK, keyNameByZEK, keyNameByZEK2, pkValue);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("成功");
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGetBySm2 ()
	{
		// The ZMK name and check value here differ from the ones used elsewhere. On success the
		// test prints the key value, check value and signature.
		String keyNameByZMK = "test2.E213.zmk";
		String checkValue = "B30583839EC30C18";
		String keyNameBySM2 = "SM2.01.test";
		String centerKeyName = "SM2.02.test";
		int hashID = 1;
		String userID = "1234567812345678";
		String SignByVK = "31D46524AF4C6FDF0CD66A3BC2217AFCDF39F2E13792D8108F623E98FD6A05A3653D7584D279BDCEE7643627C270CEC90B81C77E57163997FD96C9AEDBEAAAEA";
		String data = "3132333435363738";
		Recv recv = cssp.UnionGetBySm2(keyNameByZMK, checkValue, keyNameBySM2, centerKeyName, hashID, userID, SignByVK, data);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));
				System.out.println ("sign:: " + new String (recv.getSign ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGetZEKByZMK ()
	{
		// Names a ZEK and a ZMK that appear in no other test. It prints the returned key value and
		// check value.
		String keyNameByZEK = "sm4.01.zek";
		String keyNameByZMK = "sm4.wjm01.zmk";
		Recv recv = cssp.UnionGetZEKByZMK(keyNameByZEK, keyNameByZMK);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionDelAgent ()
	{
		// Same four names as testUnionGenAgent but without the public-key value. Success prints
		// the word for "success".
		String keyNameBySM2 = "test.11.sm2";
		String keyNameByZMK = "test.zmk.sm4";
		String keyNameByZEK = "test.zek.sm4";
		String keyNameByZEK2 = "test.zek2.sm4";
		Recv recv = cssp.UnionDelAgent(keyNameBySM2, keyNameByZMK, keyNameByZEK, keyNameByZEK2);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("成功");
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionEncryptData ()
	{
		// Algorithm 1 is given a 32-hex-character IV, and the clear data is 32 hex characters.
		String keyName = "test.zek2.sm4";
		int algorithmID = 1;
		String IV = "00000000000000000000000000000000";
		String clearDataHex = "B19A43FA63DEC984CC93117F96C14C91";
		Recv recv = cssp.UnionEncryptData(keyName, algorithmID, IV, clearDataHex);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	@Test
	public void testUnionDecryptData ()
	{
		// Algorithm 0 is sent with an empty IV and 64 hex characters of input. The IV is passed as
		// "" rather than null.
		String keyName = "test.zek2.sm4";
		int algorithmID = 0;
		String IV = "";
		String encryptDataHex = "BA2FB0C9E98435A65F5D4505C56A0C167F51CAEA066F5351FCB7F869DC185D7F";
		Recv recv = cssp.UnionDecryptData(keyName, algorithmID, IV, encryptDataHex);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
}
