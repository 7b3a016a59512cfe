package com.dalrevex.api;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

/**
 * JUnit test methods that call the UnionCSSP service endpoints (servE202 to servE402) and print the
 * results.
 */
public class UnionCsspTest {

	/**
	 * One static client is shared by every test method, so all the calls below go through the same
	 * UnionCSSP instance, whichever order JUnit runs the tests in.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	// [公钥解密PIN并转加密]
	// 对应CSSP接口E202
	@Test
	public void testServE202() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "test.001.sm2";
		// 0-2 :: ZPK密钥名
		String zpkKeyName = "des.001.zpk";
		// 0-3 :: 是否带Q对应的pin强度
		String specAlg = "P";
		// 0-4 ::掩码值
		String mapList = "343E4D46404B6A586F4136673D2E66547527703A4C553C355D21476032485E2A6B372C23295372687C794A5A3B2530495B6152566350762D286D4F2B247D314433457B392265622F437E735C4E5F6C7A266964775778743851713F6E5942";
		// 0-5 :: 账号
		String accNo = "123456789012";
		// 0-6 ::用PK算法加密后的PIN,真实应用时，PIN密文由加密机加密返回
		String pinByPK = "B262AA4A8BA7CFDE9EAED7ECA8A7719B897A1437F2AEF571C08792A7002B66FA4D0F92B920AEBDD727F441D0B065C747B55C1D6BB45D70F03658F14755AE42B91800CFF430E4FECDB74185955583BEBECEA6C366531E985629EBDFC75D0152B0D1A0B77AB53A17A9787FCB23A7A5A5A1DA649AC7681788070FF38B55C3C0F830";
		// 0-7 ::[01]支持PBOC3.0以上版本，01则不截取pan的前4后13位
		String format = "01";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE202(pkKeyName, zpkKeyName, specAlg, mapList, accNo, pinByPK, format);

		// 2 - 输出信息
		if (recv != null) {
			// A response code of 0 is the only value treated as success. The result getters are
			// read only on this branch, because on a failure the code and remark are the fields
			// printed instead.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
			} else {// 失败
				// A non-zero code is printed together with the service's remark text. Nothing here
				// interprets the code itself.
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			// A null result is reported only by printing. The tests hold no assertions, so each
			// test passes whether the call succeeds, returns an error code or returns null; read
			// the console output to judge the result.
			System.out.println("服务异常");
		}
	}

	// [加密PIN根据账号重加密(ZPK-》ZPK)]
	// 对应CSSP接口E203
	@Test
	public void testServE203() {
		// 0 - 输入数据
		// 0-0 :: 源PIN密文
		String pinBlock = "EA976F604CF30366BBED2E298B6C786E0B8E1EA18E94569A";
		// 0-1 :: 源PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format1 = "01";
		// 0-2 :: 目的PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format2 = "01";
		// 0-3 :: 源PAN字段，取值参照加密机指令IP4
		String accNo1 = "6225121251220000";
		// 0-4 :: 目的PAN字段，取值参照加密机指令IP4
		String accNo2 = "001234567890123";
		// 0-5 :: 源密钥密文key名称
		String keyName1 = "DES.000001.zpk";
		// 0-6 :: 目的密钥密文key名称
		String keyName2 = "DES.000002.zpk";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE203(pinBlock, format1, format2, accNo1, accNo2, keyName1, keyName2);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// The re-encrypted PIN block is the only field E203 output prints.
				System.out.println("pinBlock:: " + recv.getPinBlock());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [公钥解密PIN并转CVVPVV操作]
	// 对应CSSP接口E204
	@Test
	public void testServE204() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "RSA.E204.rsa";
		// 0-2 :: ZPK密钥名
		String zpkKeyName = "DES.ZPK.001";
		// 0-3 :: 账号
		String accNo = "123456789012";
		// 0-4 :: 用PK算法加密后的PIN，真实应用时，PIN密文由加密机加密返回
		String pinByPK = "30FC85D2B304C42BF97805D1D7A1F5207B32DE07F290AD75AF06B178549F46E3077ED4553D74C200856053D60CEBA6CF62F5910CBEF95BD90D0338FE8F8AFCCF306E8696979232C767FA719009D3E7F52965635D9F4EAB50802489B705F76B82E83E70B57059C230DE34C87C4BBEDE617EF430D903942F76F692757B3E11F58A";
		// 0-5 :: [0]非PBOC3.0[1]PBOC3.0
		String fillMode = "1";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE204(pkKeyName, zpkKeyName, accNo, pinByPK, fillMode);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// E204 returns two ZPK-encrypted values, pinByZPK and pinByZPK2, plus a length and
				// an ID. All of them are printed on success.
				System.out.println("pinLen:: " + recv.getPinLen());
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
				System.out.println("pinByZPK2:: " + recv.getPinByZPK2());
				System.out.println("idLen:: " + recv.getIdLen());
				System.out.println("uniqueID:: " + recv.getUniqueID());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [加密PIN根据账号重加密]
	// 对应CSSP接口E205
	@Test
	public void testServE205() {
		// 0 - 输入数据
		// 0-0 :: 源PIN密文
		String pinBlock = "77EA416F1AE33B7F";
		// 0-1 :: 源PAN字段，取值参照加密机指令IP4
		String accNo1 = "0000001234567890123";
		// 0-2 :: 目的PAN字段，取值参照加密机指令IP4
		String accNo2 = "001234567890123";
		// 0-3 :: 源PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format1 = "";
		// 0-4 :: 目的PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format2 = "";
		// 0-5 :: 源密钥密文key名称
		String keyName1 = "DES.000001.zpk";
		// 0-6 :: 目的密钥密文key名称
		String keyName2 = "DES.000002.zpk";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE205(pinBlock, accNo1, accNo2, format1, format2, keyName1, keyName2);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// E205 is sent empty source and target formats, so a success here reflects the
				// service's handling of empty format fields.
				System.out.println("pinBlock:: " + recv.getPinBlock());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [公钥加密PIN根据账号和虚拟卡号重加密ZPK/PK-》ZEK/LMK]
	// 对应CSSP接口E206
	@Test
	public void testServE206() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "RSA.E204.rsa";
		// 0-2 :: 索引
		String vkIndex = "";
		// 0-3::算法标示
		String algorithmID = "";
		// 0-4 :: [0]非PBOC3.0[1]PBOC3.0
		String fillMode = "1";
		// 0-5 :: ZPK密钥名
		String zpkKeyName = "DES.000006.zpk";
		// 0-6 :: 账号
		String accNo = "123456789012";
		// 0-7 ::用PK算法加密后的PIN,真实应用时，PIN密文由加密机加密返回
		String pinByPK = "30FC85D2B304C42BF97805D1D7A1F5207B32DE07F290AD75AF06B178549F46E3077ED4553D74C200856053D60CEBA6CF62F5910CBEF95BD90D0338FE8F8AFCCF306E8696979232C767FA719009D3E7F52965635D9F4EAB50802489B705F76B82E83E70B57059C230DE34C87C4BBEDE617EF430D903942F76F692757B3E11F58A";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE206(pkKeyName, vkIndex, algorithmID, fillMode, zpkKeyName, accNo, pinByPK);

		// 2 - 输出信息
		if (recv != null) {
			// E206 is called with an empty index and an empty algorithm ID, so a non-zero code
			// here may stem from those empty fields.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinLen:: " + recv.getPinLen());
				// The label reads pinByzPK, but the value comes from the same getPinByZPK getter
				// used in the other tests.
				System.out.println("pinByzPK:: " + recv.getPinByZPK());
				System.out.println("idLen:: " + recv.getIdLen());
				System.out.println("id:: " + recv.getId());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E207
	@Test
	public void testServE207() {
		// 0 - 输入数据
		// 0-1 :: 模式
		String mode = "0";
		// 0-2 :: 密钥名
		String keyName = "";
		// 0-3 :: 索引
		String vkIndex = "99";
		// 0-4 :: 密钥值
		String vkValue = "563A82436CA4B70C26E1B2C64FA85B445E9F82FD810042CF5F3AF1DA378CE824BF79A9B10E280D3F64E804E5D0F856D7199891108CD822EF1F28580BB47AE8D7340C2DD50F36D928CCC0C811C62547EA8E131A842D3DE79AA7F2BD8B9F43DA6C9422D578EAA79BA1021786AC0593844B";
		// 0-5 :: [0]非PBOC3.0[1]PBOC3.0
		String dataFillMode = "1";
		// 0-6 :: PIN格式[1]IBM3624[2]ANSIX9.8[4]ISO9564fmt1
		String pinFormat = "1";
		// 0-7 :: 用PK算法加密后的PIN
		String pinByPK = "DC7267E29BAE3C61A22EAD69F1647680E1DA36B4C0AC679F1DB38527AFC0E4068277AA6D8209B6080761B7B2E0AA387A9535C1029E2081CAEF2616D81999E9BC5281A0C7E312F3FFB7DAB27BEA719B37200A3AF8B553D3F6D75E6022FFA874639AF33FE1B0BB6E60";
		// 0-8 :: ZPK密钥名
		String zpkName = "SM4.000001.zpk";
		// 0-9 :: 账号
		String accNo = "111111";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE207(mode, keyName, vkIndex, vkValue, dataFillMode, pinFormat, pinByPK, zpkName, accNo);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
				// pinLen and uniqueId are printed only for mode 3 or 4. With mode set to "0"
				// above, only pinByZPK is printed, so change mode to exercise these fields.
				if (mode.equals("3") || mode.equals("4")) {
					System.out.println("pinLen:: " + recv.getPinLen());
					System.out.println("uniqueId:: " + recv.getUniqueID());
				}
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [验证并返回偏移]
	// 对应CSSP接口E208
	@Test
	public void testServE208() {
		// 0 - 输入数据
		// 0-1 :: 模式
		String mode = "0";
		// 0-2 :: 填充模式
		String fillMode = "1";
		// 0-3 :: RSA名称
		String rsaName = "test.000001.sm2";
		// 0-4 :: EDK密钥名
		String edkName = "DES.000001.edk";
		// 0-5 :: 用PK算法加密后的PIN
		String pinByPK = "7BE18CFD99329611E6F07324FD8C88CACC70DE5B1D47CF59C5D0A459B740F58F2A491254D5A50C2EBD4B6E1241B34F2862B5090D82E9DFA4679ADF39113D7949";
		// 0-6 :: 校验数据
		String vkValue = "";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE208(mode, fillMode, rsaName, edkName, pinByPK, vkValue);

		// 2 - 输出信息
		if (recv != null) {
			// The same success check on code 0 applies; the offset getter is meaningful only on
			// this branch.
			if (recv.getResponseCode() == 0) {// 成功
				// Only the PIN offset is printed for E208. An empty check value is sent above, so
				// the outcome depends on how the service treats empty input.
				System.out.println("pinOffset:: " + recv.getPinOffset());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E209
	@Test
	public void testServE209() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "test.000001.sm2";
		// 0-2 :: [0]非PBOC3.0[1]PBOC3.0
		String fillMode = "1";
		// 0-3 :: 用PK算法加密后的PIN
		String pinByPK = "DC7267E29BAE3C61A22EAD69F1647680E1DA36B4C0AC679F1DB38527AFC0E4068277AA6D8209B6080761B7B2E0AA387A9535C1029E2081CAEF2616D81999E9BC5281A0C7E312F3FFB7DAB27BEA719B37200A3AF8B553D3F6D75E6022FFA874639AF33FE1B0BB6E60";
		// 0-4 :: [P]返回ZEK加密的PIN[Q]返回密码强度
		String specialAlg = "P";
		// 0-5 :: ZEK密钥名
		String zekKeyName = "DES.000001.zek";
		// 0-6 :: 加密模式
		String encrypMode = "2";
		// 0-7 :: 偏移向量
		String iv = "0000000000000000";
		// 0-8 :: 数据块格式
		String format = "1";
		// 0-9 :: 前缀数据长度
		String dataPrefixLen = "3";
		// 0-10 :: 前缀数据
		String dataPrefix = "111";
		// 0-11 :: 后缀数据长度
		String dataSuffixLen = "3";
		// 0-12 :: 后缀数据
		String dataSuffix = "222";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE209(pkKeyName, fillMode, pinByPK, specialAlg, zekKeyName, encrypMode, iv, format,
				dataPrefixLen, dataPrefix, dataSuffixLen, dataSuffix);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// The OK line is printed before and independently of the specialAlg branch, so it
				// appears even when neither field is printed.
				System.out.println("testServE209:: OK");
				// This branches on the same specialAlg value that was sent. The test sends "P", so
				// only pinByZEK is printed; "Q" prints the PIN complexity instead. Any other value
				// prints just the OK line.
				if (specialAlg.equals("Q")) {
					System.out.println("complexityOfPin:: " + recv.getComplexityOfPin());
				} else if (specialAlg.equals("P")) {
					System.out.println("pinByZEK:: " + recv.getPinByZEK());
				}
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [公钥解密PIN并转加密]
	// 对应CSSP接口E210
	@Test
	public void testServE210() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String keyName = "test.000001.sm2";
		// 0-2 :: 用PK算法加密后的PIN,真实应用时，PIN密文由加密机加密返回
		String pinByPK = "DC7267E29BAE3C61A22EAD69F1647680E1DA36B4C0AC679F1DB38527AFC0E4068277AA6D8209B6080761B7B2E0AA387A9535C1029E2081CAEF2616D81999E9BC5281A0C7E312F3FFB7DAB27BEA719B37200A3AF8B553D3F6D75E6022FFA874639AF33FE1B0BB6E60";
		// 0-3 :: ZPK密钥名
		String zpkName = "SM4.000001.zpk";
		// 0-4 :: 算法标识
		String mode = "1";
		// 0-5 :: PIN格式：[01]IBM3624[02]ANSIX9.8[04]ISO9564 fmt 1
		String format = "01";
		// 0-6 :: 账号
		String accNo = "1234567890123456";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE210(keyName, pinByPK, zpkName, mode, format, accNo);

		// 2 - 输出信息
		if (recv != null) {
			// E210 success prints only pinByZPK, even though the request also carries a mode and a
			// PIN format.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [PKCS7验签]
	// 对应CSSP接口E211
	@Test
	public void testServE211() {
		// 0 - 输入数据
		// 0-1 :: 发送标志
		String sendFlag = "";
		// 0-2 :: 待验证PKCS7
		String pkcs7Str = "";
		// 0-3 :: 待验证数据
		String data = "";
		// 0-4 :: 公钥值
		String pkValue = "";
		// 0-5 :: 签名值
		String sign = "";
		// 0-6 :: 算法标识
		String algorithmID = "";
		// 0-7 :: 哈希算法标识
		String hashID = "";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE211(sendFlag, pkcs7Str, data, pkValue, sign, algorithmID, hashID);

		// 2 - 输出信息
		if (recv != null) {
			// Every verification detail returned by E211 is printed, including the revocation
			// flag. With all inputs left empty above, whether this branch is reached depends
			// entirely on the service.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pkValue:: " + recv.getPkValue());
				System.out.println("sign:: " + recv.getSign());
				System.out.println("hashID:: " + recv.getHashID());
				System.out.println("algorithmID:: " + recv.getAlgorithmID());
				// The getter is named getIssuserDN and is used as it stands; the label printed is
				// issuerDN.
				System.out.println("issuerDN:: " + recv.getIssuserDN());
				System.out.println("userDN:: " + recv.getUserDN());
				System.out.println("serialNumber:: " + recv.getSerialNumber());
				System.out.println("revokedFlag:: " + recv.getRevokedFlag());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [数字信封解密]
	// 对应CSSP接口E212
	@Test
	public void testServE212() {
		// 0 - 输入数据
		// 0-1 :: SM2密钥名
		String keyName = "SM2.000002.sm2";
		// 0-2 :: 数字信封
		String cipherData = "BFA60C86BD42F48521FC98FA6E4D34CD0F3D67FF5829F3CDE29FED47431C85B1D4F840A2DD86B8C22CABEEC56D70F7B720543188549A339FB86F6BCDCAB5618E5DF07F3D8BF41E2BAE05A3AD7F179428DB6258C7ED0EAAAD59D4DCA471514038B4BDD5AB06107E0FA183BB531D290ED832DC85F7CC4EFC836A4C867491CCA2AA93CC77FBA0DF95ECCF9F0384DA1AAD9571BBCFC16AE66572F7DC8CFF895D4530";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE212(keyName, cipherData);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// The returned data is wrapped in new String(...) before printing rather than
				// concatenated directly as the other fields are.
				System.out.println("data:: " + new String(recv.getData()));
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E301
	@Test
	public void testServE301() {
		// 0 - 输入数据
		// 0-1 :: MK-AC密钥名
		String keyName = "DES.000001.mdk-ac";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "2592402000005101";
		// 0-4 :: 交易序列号
		String atc = "0005";
		// 0-5 :: ARQC计算所需数据
		String arqcData = "00000001200000000000000007020000008000070207110900D0E3BF3378000005609003220000";
		// 0-6 :: 原始ARQC
		String arqc = "3E918179B11BCFB2";
		// 0-7 :: ICC卡类型
		String iccType = "0";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE301(keyName, version, pan, atc, arqcData, arqc, iccType);

		// 2 - 输出信息
		if (recv != null) {
			// On success E301 returns no field that this test reads. A response code of 0 is the
			// only sign that the call passed.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("testservE301::OK! ");
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [产生ARPC]
	// 对应CSSP接口E302
	@Test
	public void testServE302() {
		// 0 - 输入数据
		// 0-1 :: MK-AC密钥名
		String keyName = "SM4.000001.mdk-ac";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "2592402000005101";
		// 0-4 :: 交易序列号
		String atc = "0005";
		// 0-5 :: 验证ARQC 标志
		String verifyArqc = "0";
		// 0-6 :: 验证ARQC数据
		String arqcData = "00000001200000000000000007020000008000070207110900D0E3BF3378000005609003220000";
		// 0-7 :: 原始ARQC
		String arqc = "B93FE49F2D3E0273";
		// 0-8 :: ICC卡类型
		String iccType = "0";
		// 0-9 :: 计算ARPC的原数据
		String arc = "3030";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE302(keyName, version, pan, atc, verifyArqc, arqcData, arqc, iccType, arc);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// The ARPC is printed only on success. The request sends verifyArqc "0", so
				// whether the ARQC is checked first depends on that flag's handling by the
				// service.
				System.out.println("arpc:: " + recv.getArpc());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E303
	@Test
	public void testServE303() {
		// 0 - 输入数据
		// 0-1 :: MK-SMC密钥名
		String keyName = "SM4.000001.mk-smc";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "6225121251220000";
		// 0-4 :: 补发卡计数
		String atc = "0005";
		// 0-5 :: 算法标识
		String mode = "0";
		// 0-6 :: 偏移向量
		String iv = "01234567891234560123456789123456";
		// 0-7 :: 需加密数据
		String plainData = "B91052BA91452A757598A8EF7A7051C1";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE303(keyName, version, pan, atc, mode, iv, plainData);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// The cipher data is likewise wrapped in new String(...) before printing, unlike
				// the hex string fields in the other tests.
				System.out.println("ciperData:: " + new String(recv.getCiperData()));
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E304
	@Test
	public void testServE304() {
		// 0 - 输入数据
		// 0-1 :: MK-SMC密钥名
		String keyName = "SM4.000001.mk-smc";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "6225121251220000";
		// 0-4 :: 补发卡计数
		String atc = "0A0B";
		// 0-5 :: 制卡数据
		String plainData = "B91052BA91452A757598A8EF7A7051C1";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE304(keyName, version, pan, atc, plainData);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// Only the MAC is read from the E304 result.
				System.out.println("mac:: " + recv.getMac());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E401
	@Test
	public void testServE401() {
		// 0 - 输入数据
		// 0-1 :: 证书索Pix
		String pix = "01010000";
		// 0-2 :: 银行机构ID号
		String bankID = "123456";
		// 0-3 :: 证书版本号
		String certVersion = "01";
		// 0-4 :: 产生签名的数据
		String data = "abcd";
		// 0-5 :: 算法标志
		String algFlag = "";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE401(pix, bankID, certVersion, data, algFlag);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// Only the signature is read from the E401 result. The algorithm flag is sent
				// empty.
				System.out.println("sign:: " + recv.getSign());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E402
	@Test
	public void testServE402() {
		// 0 - 输入数据
		// 0-1 :: 证书索Pix
		String pix = "01010000";
		// 0-2 :: 模式
		String mode = "0";
		// 0-3 :: 银行机构ID号
		String bankID = "123456";
		// 0-4 :: 证书版本号
		String certVersion = "01";
		// 0-5 :: 鉴别数据
		String data = "abcd";
		// 0-6 :: 签名值
		String sign = "abcdeffeff";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE402(pix, mode, bankID, certVersion, data, sign);

		// 2 - 输出信息
		if (recv != null) {
			if (recv.getResponseCode() == 0) {// 成功
				// Every certificate field returned by E402 is printed on success, including the
				// raw certificate buffer.
				System.out.println("certDN:: " + recv.getCertDN());
				System.out.println("certSN:: " + recv.getCertSN());
				System.out.println("certEffdate:: " + recv.getCertEffdate());
				System.out.println("certInvdate:: " + recv.getCertInvdate());
				System.out.println("certBuf:: " + recv.getCertBuf());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}
}
