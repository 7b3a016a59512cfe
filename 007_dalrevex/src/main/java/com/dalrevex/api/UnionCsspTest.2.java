package com.dalrevex.api;

import org.junit.Test;

/**
 * Holds a shared service client and a series of JUnit test methods, each of
 * which calls one service operation and prints the fields of the response or
 * the error text.
 */
public class UnionCsspTest {
	/**
	 * One client instance is shared by every test in the class. JUnit does not fix the order of
	 * test methods, so no test may rely on state or keys left behind by another.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	@Test
	public void testServE127() {
		//----------------------------------------E127--------------------------------------//
		//密钥的状态查询
		UnionCSSP.Recv recv;
		String status;
		String keyGroup; //密钥名称
		String algorithmID;
		String keyType;
		String pkExponent;
		String keyLen; //密钥长度
		String vkStoreLocation; //密钥存放位置
		String vkIndex; //密钥的索引
		String oldVersionKeyIsUsed; //敏感期标识
		String inputFlag;
		String outputFlag;
		String keyUpdateTime; //密钥更新时间
		String effectiveDays; //有效天数
		String activeDate; //激活日期
		String keyApplyPlatform; //密钥申请平台
		String keyDistributePlatform; //密钥配发平台
		String creatorType; //创建者类型
		String creator;
		String createTime; //任务创建时间
		String organizationName; //机构名称
		String remark; //备注

		keyGroup = "RSA.E120.10000";
		recv = cssp.servE127(keyGroup);

		// Every test follows the same three-way outcome. A null Recv means no response came back
		// and prints 服务异常. A response code of 0 means success, and only then are the result
		// getters read. Any other code prints the code and its remark. Nothing is asserted, so a
		// test passes whenever no exception is thrown, whatever the service answers.
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// keyGroup is reassigned from the response, so the printed name is the one the
				// service returns, not the one sent.
				keyGroup = recv.getKeyGroup();
         		System.out.println("keyGroup:: " + keyGroup);
				algorithmID = recv.getAlgorithmID();
                System.out.println("algorithmID:: " + algorithmID);
                // The value printed as keyType is read with getCreatorType(), the same getter used
                // for creatorType below.
                keyType = recv.getCreatorType();
				System.out.println("keyType:: " + keyType);
				pkExponent = recv.getPkExponent();
				System.out.println("pkExponent:: " + pkExponent);
				keyLen = recv.getKeyLen();
				System.out.println("keyLen:: " + keyLen);
				vkStoreLocation = recv.getVkStoreLocation();
				System.out.println("vkStoreLocation:: " + vkStoreLocation);
				vkIndex = recv.getVkIndex();
				System.out.println("vkIndex:: " + vkIndex);
				oldVersionKeyIsUsed = recv.getOldVersionKeyIsUsed();
				System.out.println("oldVersionKeyIsUsed:: " + oldVersionKeyIsUsed);
				inputFlag = recv.getInputFlag();
				System.out.println("inputFlag:: " + inputFlag);
				outputFlag = recv.getOutputFlag();
				System.out.println("outputFlag:: " + outputFlag);
				keyUpdateTime = recv.getKeyUpdateTime();
				System.out.println("keyUpdateTime:: " + keyUpdateTime);
				effectiveDays = recv.getEffectiveDays();
				System.out.println("effectiveDays:: " + effectiveDays);
				// Status is read and printed in this position although it is declared first. The
				// print order follows these statements, not the declarations.
				status = recv.getStatus();
				System.out.println("status:: " + status);
				activeDate = recv.getActiveDate();
				System.out.println("activeDate:: " + activeDate);
				keyApplyPlatform = recv.getKeyApplyPlatform();
				System.out.println("keyApplyPlatform:: " + keyApplyPlatform);
				keyDistributePlatform = recv.getKeyDistributePlatform();
				System.out.println("keyDistributePlatform:: " + keyDistributePlatform);
				creatorType = recv.getCreatorType();
				System.out.println("creatorType:: " + creatorType);
				creator = recv.getCreator();
				System.out.println("creator:: " + creator);
				createTime = recv.getCreateTime();
				System.out.println("createTime:: " + createTime);
				organizationName = recv.getOrganizationName();
				System.out.println("organizationName:: " + organizationName);
				remark = recv.getRemark();
				System.out.println("remark:: " + remark);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE130() {
		//----------------------------------------E130--------------------------------------//
		//生成PIN Block
		UnionCSSP.Recv recv;
		int pinLen;
		String accNo;
		String mode;
		String pinOffset;
		String keyName;
		String pinBlock;

		// pinLen is an int for servE130, while every other argument of that call is a String.
		pinLen = 6;
		accNo = "123456789012";
		mode = "1";
		pinOffset = "313233343536";
		// An empty key name is passed as is. No null is sent, so whatever the service does with an
		// empty name applies.
		keyName = "";
		recv = cssp.servE130(pinLen, accNo, mode, pinOffset, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinBlock = recv.getPinBlock();
				System.out.println("pinBlock:: " + pinBlock);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE131() {
		//----------------------------------------E131--------------------------------------//
		//PVV 生成
		UnionCSSP.Recv recv;
		String keyName;
		String protectFlag;
		String pinBlock;
		String keyNameOfZPK;
		String accNo;
		String PVV;

		keyName = "DES.000001.pvk";
		protectFlag = "2";
		pinBlock = "3D40277D2F82DBA6";
		keyNameOfZPK = "DES.000002.zpk";
		accNo = "123456789012";

		recv = cssp.servE131(keyName, protectFlag, pinBlock, keyNameOfZPK, accNo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				PVV = recv.getPVV();
				System.out.println("PVV:: " + PVV);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE132() {
		//----------------------------------------E132--------------------------------------//
		//pin offset 值计算
		UnionCSSP.Recv recv;
		String keyName;
		String pinBlock;
		int minPinLen;
		int protectFlag;
		String keyNameOfZPK;
		String accNo;
		int checkFlag;
		String checkData;
		String pinOffset;

		keyName = "DES.000001.pvk";
		pinBlock = "9687244";
		minPinLen = 6;
		protectFlag = 1;
		keyNameOfZPK = "";
		accNo = "6225121251220000";
		checkFlag = 1;
		checkData = "6127N3469134";
		// Arguments are passed in the order servE132 expects, not the order the locals are
		// declared. minPinLen, protectFlag and checkFlag are ints here, while the E142 and E143
		// tests pass their flags as Strings.
		recv = cssp.servE132(keyName, pinBlock, minPinLen, protectFlag, keyNameOfZPK, accNo, checkFlag, checkData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinOffset = recv.getPinOffset();
				System.out.println("pinOffset:: " + pinOffset);
				checkData = recv.getCheckData();
				System.out.println("checkData:: " + checkData);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE133() {
		//----------------------------------------E133--------------------------------------//
		//CVV 值计算
		UnionCSSP.Recv recv;
		int flag;
		String keyName;
		String accNo;
		String expirationDate;
		String serviceCode;
		String cvv;

		keyName = "test.128sm4.cvk";
		flag = 6;
		expirationDate = "1925";
		serviceCode = "001";
		// accNo is sent as an empty string for the CVV calculation, whereas the E145 CVV check
		// sends a full account number.
		accNo = "";
		recv = cssp.servE133(keyName, flag, expirationDate, serviceCode, accNo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				cvv = recv.getCVV();
				System.out.println("CVV:: " + cvv);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE140() {
		//----------------------------------------E140--------------------------------------//
		//产生加密PIN Block
		UnionCSSP.Recv recv;
		String plainPin;
		String isDigit;
		String accNo;
		String mode;
		String format;
		String keyName;
		String pinBlock;

		plainPin = "12345678";
		isDigit = "1";
		accNo = "123456789012";
		mode = "2";
		format = "01";
		keyName = "DES.000002.zpk";
		recv = cssp.servE140(plainPin, isDigit, accNo, mode, format, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinBlock = recv.getPinBlock();
				System.out.println("pinBlock:: " + pinBlock);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE141() {
		//----------------------------------------E141--------------------------------------//
		//参考号或明文Pin值
		UnionCSSP.Recv recv;
		String pinBlock;
		String accNo;
		String mode;
		String format;
		String plainPin;
		String referenceNumber;
		String keyName;

		pinBlock = "3D40277D2F82DBA6";
		accNo = "123456789012";
		mode = "2";
		format = "01";
		keyName = "";
		recv = cssp.servE141(pinBlock, accNo, mode, format, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				plainPin = recv.getPlainPin();
				System.out.println("plainPin:: " + plainPin);
				referenceNumber = recv.getReferenceNumber();
				System.out.println("referenceNumber:: " + referenceNumber);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE142() {
		//----------------------------------------E142--------------------------------------//
		//通过转加密方式验证PIN 
		UnionCSSP.Recv recv;
		String pinBlock;
		String zmkKeyName;
		String keyName1;
		String keyName2;
		String accNo1;
		String accNo2;
		String format1;
		String format2;
		String checkFlag;
		String checkData;
		String decimalFlag;
		String decimalTable;
		String pinOffset;

		// pinBlock is the input here, and on success it is overwritten with the pin block the
		// service returns.
		pinBlock = "E907CB8B53494848";
		zmkKeyName = "DES.000001.zmk";
		// keyName1 holds a hex value rather than a dotted key name like keyName2. Both are passed
		// through unchanged.
		keyName1 = "154E62A5053E896B82392A2A8DE2AC2C";
		keyName2 = "DES.000001.zpk";
		accNo1 = "6225121251220000";
		accNo2 = "6225121251220000";
		format1 = "01";
		format2 = "01";
		checkFlag = "2";
		checkData = "C1233F8E07B2A813";
		decimalFlag = "1";
		// decimalTable goes out empty and is replaced by the value from the response on success.
		decimalTable = "";
		recv = cssp.servE142(pinBlock, zmkKeyName, keyName1, keyName2, accNo1, accNo2, format1, format2, checkFlag, checkData, decimalFlag, decimalTable);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinBlock = recv.getPinBlock();
				System.out.println("pinBlock:: " + pinBlock);
				// The check data is read through getCheckData2(), not getCheckData(), which the
				// E132 and E144 tests use.
				checkData = recv.getCheckData2();
				System.out.println("checkData:: " + checkData);
				decimalTable = recv.getDecimalTable();
				System.out.println("decimalTable:: " + decimalTable);
				pinOffset = recv.getPinOffset();
				System.out.println("pinOffset:: " + pinOffset);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE143() {
		//----------------------------------------E143--------------------------------------//
		//通过IBM3624验证PIN 
		UnionCSSP.Recv recv;
		String pinBlock;
		String format;
		String accNo;
		String keyName;
		String mode;
		String keyNameOfPVK;
		String pinOffset;
		String checkFlag;
		String checkData;
		String PVV;
		String pinBlockByLMK;

		pinBlock = "61E071A4DC53C243";
		format = "01";
		accNo = "6225121251220000";
		keyName = "DES.000006.zpk";
		mode = "1";
		keyNameOfPVK = "DES.000006.pvk";
		pinOffset = "082395FFFFFF";
		checkFlag = "1";
		checkData = "6127N3469134";
		// PVV and pinBlockByLMK are sent as empty strings. This test only checks the mode-1 path,
		// with pinOffset and checkData filled in.
		PVV = "";
		pinBlockByLMK = "";

		// keyName comes before accNo here, although the locals are declared the other way round.
		// Only the order in this call matters.
		recv = cssp.servE143(pinBlock, format, keyName, accNo, mode, keyNameOfPVK, pinOffset, checkFlag, checkData, PVV, pinBlockByLMK);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// E143 returns no fields the test reads. Success is shown only by response code 0.
				System.out.println("testServE143:: OK! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE144() {
		//----------------------------------------E144--------------------------------------//
		//通过IBM3624验证PIN Offset 
		UnionCSSP.Recv recv;
		int pinLen;
		String pinOffset;
		String keyName1;
		String keyName2;
		String accNo1;
		String accNo2;
		String checkFlag1;
		String checkData1;
		String checkFlag2;
		String checkData2;
		String decimalTable;

		pinLen = 4;
		pinOffset = "88921320FFFF";
		keyName1 = "des.001.pvk";
		keyName2 = "sm4.001.pvk";
		accNo1 = "123456789012";
		accNo2 = "123456789012";
		// Both check flag and check data pairs are sent empty. The checkData2 local is reused to
		// hold the returned check data.
		checkFlag1 = "";
		checkData1 = "";
		checkFlag2 = "";
		checkData2 = "";
		decimalTable = "0123456789012345";
		recv = cssp.servE144(pinLen, pinOffset, keyName1, keyName2, accNo1, accNo2, checkFlag1, checkData1, checkFlag2, checkData2, decimalTable);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// The input offset is overwritten with the offset from the response. Rerunning
				// with the printed value means copying it back into the literal above.
				pinOffset = recv.getPinOffset();
				System.out.println("pinOffset:: " + pinOffset);
				checkData2 = recv.getCheckData();
				System.out.println("checkData:: " + checkData2);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE145() {
		//----------------------------------------E145--------------------------------------//
		//验证CVV 值计算
		UnionCSSP.Recv recv;
		String CVV;
		String expirationDate;
		String serviceCode;
		String accNo;
		String keyName;

		CVV = "404";
		expirationDate = "1010";
		serviceCode = "001";
		accNo = "6225121251220000";
		keyName = "test.128des.cvk";

		recv = cssp.servE145(CVV, expirationDate, serviceCode, accNo, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// Verification has no output field. Response code 0 is the only sign that the CVV
				// matched.
				System.out.println("testServE145:: OK! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE146() {
		//----------------------------------------E146--------------------------------------//
		//PIN Block 转加密
		UnionCSSP.Recv recv;
		String keyName;
		String format;
		String accNo;
		String pinBlock;
		String pinByPK;
		String SM2KeyName;

		keyName = "DES.000001.zpk";
		format = "01";
		accNo = "6225121251220000";
		pinBlock = "C5BF783130CD2781";
		SM2KeyName = "test.000001.sm2";

		recv = cssp.servE146(keyName, format, accNo, pinBlock, SM2KeyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinByPK = recv.getPinByPK();
				System.out.println("pinByPK:: " + pinByPK);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE148() {
		//----------------------------------------E148--------------------------------------//
		//口令Hash 算
		UnionCSSP.Recv recv;
		String mode;
		String keyName;
		String pinBlock;
		String accNo;
		String algorithmID;
		String dataFillMode;
		String saltedOffset;
		String saltedData;
		String dataFillHead;
		String dataFillTail;
		String hash;

		mode = "1";
		keyName = "SM2.E148.00005";
		// This long pinBlock is much longer than the 16-character blocks elsewhere. It is passed
		// straight through together with the SM2 key name above.
		pinBlock = "84F04C1BA4017D19E2F2C18BE66957764C429FE0A00CA60532A04A2ED92B701F0AA31247F439F2BBCD79825C34DF8312B3A069A0961417CE1943CCE941A94B49D4C2488DC9DC9DCAC3388977B31841E5679818605508D0F9B6CC9031829ED44A4FB95349006D1A11034B140F8AA3D15E";
		accNo = "622123456123";
		algorithmID = "1";
		dataFillMode = "1";
		saltedOffset = "0";
		saltedData = "00";
		dataFillHead = "0";
		dataFillTail = "0";

		recv = cssp.servE148(mode, keyName, pinBlock, accNo, algorithmID, dataFillMode, saltedOffset, saltedData, dataFillHead, dataFillTail);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				hash = recv.getHash();
				System.out.println("hash:: " + hash);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE149() {
		//----------------------------------------E149--------------------------------------//
		//弱密码验证
		UnionCSSP.Recv recv;
		String keyName;
		String format;
		String accNo;
		String phoneNumber;
		String identityCard;
		String verifyData1;
		String verifyData2;
		String pinBlock;
		String resultFlag;

		keyName = "DES.weakpwd192.zpk";
		format = "01";
		accNo = "008986883712540";
		phoneNumber = "10000000000";
		identityCard = "11010119900101000X";
		verifyData1 = "130808";
		verifyData2 = "140707";
		pinBlock = "B4BA38BB81EC28CC";

		recv = cssp.servE149(keyName, format, accNo, phoneNumber, identityCard, verifyData1, verifyData2, pinBlock);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				resultFlag = recv.getResultFlag();
				System.out.println("resultFlag:: " + resultFlag);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE14A() {
		//----------------------------------------E14A--------------------------------------//
		//PIN转换
		UnionCSSP.Recv recv;
		String zpkKeyName;
		String zekKeyName;
		String flag;
		String encrypMode;
		String fillMode;
		String pinBlock;
		String accNo;
		String format;
		String iv;

		zpkKeyName = "DES.ZPK.110";
		zekKeyName = "DES.000001.zek";
		flag = "1";
		encrypMode = "1";
		fillMode = "1";
		pinBlock = "15A2B87D87E2F794";
		accNo = "622123456123";
		format = "01";
		iv = "";

		recv = cssp.servE14A(zpkKeyName, zekKeyName, flag, encrypMode, fillMode, pinBlock, accNo, format, iv);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// E14A reads the same getters as the E141 test. The one Recv type carries the
				// fields of every operation, and each test reads only the ones its operation
				// fills.
				System.out.println("plainPin:: " + recv.getPlainPin());
				System.out.println("referenceNumber:: " + recv.getReferenceNumber());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE150() {
		//----------------------------------------E150--------------------------------------//
		//生成MAC 校验码
		UnionCSSP.Recv recv;
		String keyVersion;
		String mode;
		String keyName;
		String keyValue;
		String algorithmID;
		String fillMode;
		String dataType;
		byte[] data;
		String mac;

		keyVersion = "1";
		mode = "1";
		keyName = "GYNS.ESB-SM4.zak";
		keyValue = "";
		algorithmID = "1";
		fillMode = "1";
		dataType = "1";
		// String.getBytes() with no charset uses the platform default charset. The literal is
		// ASCII, so the bytes come out the same under any ASCII-compatible default. Non-ASCII data
		// would make the bytes sent, and so the MAC, depend on the machine.
		data = "123456WFDB3#@123888888WFDB3#@153".getBytes();

		recv = cssp.servE150(keyVersion, mode, keyName, keyValue, algorithmID, fillMode, dataType, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				mac = recv.getMac();
				System.out.println("mac:: " + mac);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE151() {
		//----------------------------------------E151--------------------------------------//
		//验证MAC 校验码
		UnionCSSP.Recv recv;
		String keyVersion;
		String mode;
		String keyName;
		String keyValue;
		String algorithmID;
		String fillMode;
		String dataType;
		byte[] data;
		String mac;

		keyVersion = "1";
		mode = "1";
		keyName = "DES.ZAK.003";
		keyValue = "";
		algorithmID = "1";
		fillMode = "0";
		dataType = "1";
		// The bytes are built with the platform default charset, as in the E150 test. The expected
		// mac below only matches if these exact bytes reach the service.
		data = "01234567899874563210123654789632".getBytes();
		mac = "87600550FE6FC9BB";

		recv = cssp.servE151(keyVersion, mode, keyName, keyValue, algorithmID, fillMode, dataType, data, mac);
		// This if/else has no braces. Because the inner if already has its own else block, the
		// trailing else pairs with the null check, giving the same three outcomes as the other
		// tests. Adding an else-less inner if here would silently change that pairing.
		if (recv != null)
			if (recv.getResponseCode() == 0) {
				System.out.println("testserv151::OK! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		else
			System.out.println("服务异常");
	}

	@Test
	public void testServE152() {
		//----------------------------------------E152--------------------------------------//
		//利用两个密钥验证MAC 校验码
		UnionCSSP.Recv recv;
		String mode;
		String keyName1;
		String keyValue1;
		String keyName2;
		String keyValue2;
		String algorithmID;
		String fillMode;
		String dataType;
		String data;
		String mac;

		mode = "2";
		keyName1 = "1.1.zmk";
		keyValue1 = "63BD0603B52E219FBBC3F8F3C6D772C9";
		keyName2 = "1.1.zmk";
		keyValue2 = "3205AD0D6ECC84E7A17A21DAC8D43F8E";
		algorithmID = "1";
		fillMode = "0";
		dataType = "1";
		// Unlike servE150 and servE151, which take byte[], servE152 takes the data as a String.
		data = "01234567899874563210123654789632";
		mac = "87600550FE6FC9BB";

		recv = cssp.servE152(mode, keyName1, keyValue1, keyName2, keyValue2, algorithmID, fillMode, dataType, data, mac);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// Although E152 verifies a MAC, on success mac is overwritten with the value
				// getMac() returns.
				mac = recv.getMac();
				System.out.println("mac:: " + mac);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE160() {
		//----------------------------------------E160--------------------------------------//
		//数据加解密
		UnionCSSP.Recv recv;
		String mode;
		String keyName;
		String keyValue;
		String algorithmID;
		byte[] data;
		String iv;
		String format;
		String dataType;
		String separator;

		mode = "3";
		keyName = "";
		// keyName is empty and keyValue carries the key directly, unlike the named-key tests
		// above.
		keyValue = "A315379E52A7EFB1";
		algorithmID = "0";
		// The data is turned into bytes with the platform default charset. The result is decoded
		// back the same way further down, so both conversions must use the same charset.
		data = "1Q345W789ABCEDF123456789ABCEDF12".getBytes();
		iv = "1234567890123456";
		format = "1";
		dataType = "0";
		separator = ";";

		recv = cssp.servE160(mode, keyName, keyValue, algorithmID, data, iv, format, dataType, separator);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// new String(byte[]) decodes with the platform default charset. If getData()
				// returns binary data rather than text, the printed form may not round-trip.
				System.out.println("data:: " + new String(recv.getData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

}
