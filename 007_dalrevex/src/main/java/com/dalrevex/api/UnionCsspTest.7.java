package com.dalrevex.api;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

public class UnionCsspTest {
	/**
	 * One client instance is shared by every test in this class, so any state it keeps carries
	 * over from one test to the next.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	@Test
	public void testServEA17() {
		String serialNum = "4002215874";
		int mode = 1;
		String keyType = "S";
		String keyValue = "A51F2766EDB5EF17F9963B963AFCF1F7";
		byte[] data = "B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323|B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323|B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323".getBytes();
		// The length is the byte count of the joined data: three 64-character segments (192) plus
		// two "|" separators gives 194. It must be recomputed whenever the data string changes.
		int dataLen = 194;
		int sourceFormat = 1;
		// This separator has to be the same character that splits the segments in the data above,
		// or the segment count behind the length will not match.
		byte[] separator = "|".getBytes();
		int pad = 1;
		int expFlg = 1;
		int dstFmt = 1;
		int optFlg = 0;
		// The initialisation vector is passed empty here.
		String iVector = "";
		UnionCSSP.Recv recv = cssp.servEA17(serialNum, mode, keyType, keyValue, data, dataLen, sourceFormat, separator, pad, expFlg, dstFmt, optFlg, iVector);
		// A null result means no response came back at all. A non-null result with a non-zero code
		// is a response that reports an error. The tests only print these cases and make no
		// assertions, so they pass either way.
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyByPK:: " + new String(recv.getKeyByPK()));
				System.out.println("keyValue:: " + new String(recv.getKeyValue()));
				System.out.println("data:: " + new String(recv.getData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA18() {
		String serialNum = "4002215874";
		String keyByPK = "307C0220635D956F9AFD22D5896C77230C43F7E77923DB4029DF6A99A7D7C866BB88CE97022100C0239230FAD18A4A3607BA6293526DFB5A5649C8EE998657D158DDD36EC382780420505EEDB128D6F9ABDD4F8E834560DCC0F36A7BDD685DFD4788EFB88569AD58D104136ED615BA42EF24B326EEF4122819063FA7F302";
		// Format 1 goes with a keyByPK written only in hex characters.
		int keyByPKFormat = 1;
		byte[] data = "8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E|8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E|8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E".getBytes();
		// Each segment here is three 32-character blocks, so 96 characters. Three segments (288)
		// plus two "|" separators gives 290.
		int dataLen = 290;
		int destFormat = 1;
		byte[] sDSN = "|".getBytes();
		int padMode = 1;
		int expFlg = 1;
		int optFlg = 0;
		String iVector = "";
		UnionCSSP.Recv recv = cssp.servEA18(serialNum, keyByPK, keyByPKFormat, data, dataLen, destFormat, sDSN, padMode, expFlg, optFlg, iVector);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyType:: " + new String(recv.getKeyType()));
				System.out.println("keyValue:: " + new String(recv.getKeyValue()));
				System.out.println("data:: " + new String(recv.getData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA20() {
		String keyName = "22.22.sm2";
		// Here mode is passed as a String, while servEA17 takes mode as an int.
		String mode = "0";// 模式
		String seedKeyName = "";//种子KEY
		String zmkName = "";//ZMK
		String cycle = "";
		String otpLen = "";
		String wnd = "";
		String apkSign = "FAA69ADF53DB0D62D35E4FE6732DE6E30F179F0A3695CDAF04678B3FF701662E";
		String sign = "F1A780A975C902DADEFF3C2B9F89A622839586AF6D598731C72D28E2A80FD8431E3BCC9956A1EB964A5EA423DE72EFC991086DE246549BFF9CE5DA663EBDD5768EA03D9B8720593E131AFE76558E586E172EE3DA8A1D11C967084E91CC431295F31DE5811F2CB7753F97A16CFC08B26DE808115E6626ECC241046DC83D196AE2CC49E0";
		
		Recv recv = cssp.servEA20(keyName, mode, seedKeyName, zmkName, cycle, otpLen, wnd, apkSign, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("result::" + recv.getResult());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA21() {
		String seedKeyName = "SM4.000005.zmk";//seedKeyName
		String zmkName = "SM4.000006.zmk";//zmkName
		// The seed length is passed as an int, while the OTP-related lengths in the tests below
		// are Strings.
		int seed_len = 20;
		Recv recv = cssp.servEA21(seedKeyName, zmkName, seed_len);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("seedByZmk::" + recv.getSeedByZmk());
			} else {
				System.out.println("响应码: " + recv.getResponseCode());
				System.out.println("响应描述: " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA22() {
		String zmkName = "SM4.000006.zmk";//zmkName
		String seedKeyName = "SM4.000005.zmk";//seedKeyName
		String otp = "0680163";//otp
		String autoCode = "q1e20y9i";
		// otpLen is two digits with zero padding, and it matches the 7-character otp above.
		String otpLen = "07";//otpLen
		String cycle = "60";//cycle
		String wnd = "3";//wnd
		// zmkName and seedKeyName are the same names that testServEA21 and testServEA23 use, so
		// these three tests refer to the same seed.
		Recv recv = cssp.servEA22(zmkName, seedKeyName, otp, autoCode, otpLen, cycle, wnd);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("result::" + recv.getResult());
			} else {
				// The result is printed even when the response code is non-zero, so whatever
				// servEA22 returns on failure is visible.
				System.out.println("result::" + recv.getResult());
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA23() {
		String zmkName = "SM4.000006.zmk";//zmkName
		String seedKeyName = "SM4.000005.zmk";
		String autoCode = "1234";
		// This uses the same two-digit zero-padded form, so a 6-character OTP is passed as "06".
		String otpLen = "06";
		String cycle = "999";
		Recv recv = cssp.servEA23(zmkName, seedKeyName, autoCode, otpLen, cycle);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("otp::" + recv.getOtp());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA24() {
		String keyName = "DES.000007.zmk";//zmkName
		String pkName = "RSA.00001.rsa";
		String keyByPk = "5CBE68392C63DAAF8CA98345502DEB80426E3A49356B8EA937F8CE12AEFAD39FCECC280E064E961AA4E389685F74BBE559E962BC2D2EBA6A612E016C53CE571E7EA6E62E592C5C2075DA2B6AE5CA0FE31DEA0CFCFCC963B83E41CD14F6498167CC6C7DA94325C5D9C3CA81FBBF2378CFB16411EC4A77B684227589187517D2BCF47C0AE850E558CF874C97C8D12E069FB22F04CD3B69FED08BAD15244D59A64D9CF5C94C3600E98E937B926DBA1E5E5A";
		String checkValue = "BCA931A3B02377CB";
		Recv recv = cssp.servEA24(keyName, pkName, keyByPk, checkValue);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyByLmk::" + recv.getKeyByLmk());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testEncryptFile() {
		String plainFile = "C:/Users/tester/Desktop/TESTA.7z";
		String cipherFile = "C:/Users/tester/Desktop/TESTB.7z";
		String keyValue = "5212C97BC7A9DBD82D36D8850DEC71E3";
		String keyType = "S";
		Recv recv = cssp.unionEncryptFile(plainFile, cipherFile, keyValue, keyType);
		if (recv != null) {
			// For file operations success prints nothing, and only a non-zero response code is
			// reported.
			if (recv.getResponseCode() != 0) {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testDecryptFile() {
		String plainFile = "C:/Users/tester/Desktop/TESTC.7z";
		// This reads the cipher file that testEncryptFile writes, using the same key value and key
		// type. It only works after that test has run, and JUnit does not guarantee the order of
		// test methods.
		String cipherFile = "C:/Users/tester/Desktop/TESTB.7z";
		String keyValue = "5212C97BC7A9DBD82D36D8850DEC71E3";
		String keyType = "S";
		Recv recv = cssp.unionDecryptFile(plainFile, cipherFile, keyValue, keyType);
		if (recv != null) {
			if (recv.getResponseCode() != 0) {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testDecryptFileWithKeyByPK() {
		String plainFile = "C:/Users/tester/Desktop/TESTC.7z";
		// This reads the same cipher file as testDecryptFile, but the key comes in as keyByPK
		// under serialNum rather than as a plain key value.
		String cipherFile = "C:/Users/tester/Desktop/TESTB.7z";
		String serialNum = "10000000000000000000002016549256";
		String keyByPK = "jirfwnVTjI55O2eaKKnmveeTmo6NiRD8F8M0mKtxoev0ZF79FnZ/tc81XGHyPizQ4NjgnUJPlyJjH0gvx93eQsurk8B3XUVuTW/h5+frqhkJ536qFqECdEQdhDeu9PiGAAoB3JggRkkFZz3ZNVU5YiexZx0gk71m+P+16wT6OiU=";
		// This keyByPK contains '+', '/' and '=' characters, unlike the hex-only value passed with
		// format 1 in testServEA18, so the format code has to change along with it.
		int keyByPKFormat = 3;
		Recv recv = cssp.unionDecryptFileWithKeyByPK(plainFile, cipherFile, serialNum, keyByPK, keyByPKFormat);
		if (recv != null) {
			if (recv.getResponseCode() != 0) {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA30() {
		String keyName = "NCPS.SM2.aabb.sm2.cer";
		// userID is a 16-character string. testServEA31 must use the same value, or the signature
		// made in testServEA30 will not verify.
		String userID = "1234567812345678";
		String data = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		Recv recv = cssp.servEA30(keyName, userID, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getSign());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA31() {
		String keyName = "NCPS.SM2.aabb.sm2.cer";
		String userID = "1234567812345678";
		String data = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		String sign = "VijdTqzvyrKghRPFgb4LftAkKC3jE0GOvzeH3ZaFm7zo6lu/oFLs7FaFxmdEvA6i4boHdftTLMDLVLSE7wCuhw==";
		// This verifies against the same keyName, userID and data that testServEA30 signs. A
		// response code of 0 is the only sign that verification passed.
		Recv recv = cssp.servEA31(keyName, userID, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA31:: OK");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA32() {
		String keyName = "NCPS.123456789001.pfx";
		String sensInfo = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		Recv recv = cssp.servEA32(keyName, sensInfo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("encKey:: " + recv.getEncKey());
				System.out.println("encInfo:: " + recv.getEncInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA33() {
		String keyName = "NCPS.123456789001.pfx";
		String encKey = "YLY3UsvgBtlhHscojQhKr36AOdRjtt5sUuQxBHdvGHrl83cIcLArPLdjKmf/6d1fe/WCWKGSO/yRCUASm24fYQZWocRHg+ENBwXdhggASJSq4TxSlw431+vcY3LFeGu/LiCqUOJSx3hERmk/ftOFPi0zJcccE+Bxkw+V6wBp4+g=";
		String encInfo = "LRBx4Eku+5JfAEuuHwqKqcZaaLUtXJDRvbBgDIJq+xz26SnY8q7kK51TJKtng31Ve4JjQ4ird6g+XPCb5GzQkrxv4ChmcNN9";
		// encKey and encInfo have the same shape as the getEncKey and getEncInfo output of
		// servEA32, and the call uses the same keyName as testServEA32.
		Recv recv = cssp.servEA33(keyName, encKey, encInfo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA51() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		// The pix, bankID and certVersion values are shared by all the EA5x tests. Changing one of
		// them in only some of the tests will make those calls refer to different inputs.
		Recv recv = cssp.servEA51(pix, bankID, certVersion, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA52() {
		String pix = "01010000";
		String mode = "0";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA52(pix, mode, bankID, certVersion, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA53() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		Recv recv = cssp.servEA53(pix, bankID, certVersion, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA54() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA54(pix, bankID, certVersion, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA55() {
		String pix = "01010000";
		// Here mode is the two-character "01", while testServEA52 passes the single character "0".
		String mode = "01";
		String bankID = "123456";
		String certVersion = "01";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA55(pix, mode, bankID, certVersion, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA56() {
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA56(pix, bankID, certVersion, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

}
