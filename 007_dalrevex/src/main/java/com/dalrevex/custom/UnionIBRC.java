/*
 * Wraps a key-management service client for symmetric key operations: deriving a key, encrypting,
 * decrypting, computing a MAC and exporting a wrapped key. Every operation first calls returnI00C
 * to fetch the key's algorithm ID by alias. It uses that ID to check the hex-string lengths of
 * derive data, session data, IV and message, and may expand derive data by pairing each
 * 16-character block with its hex complement through HexXor. It then makes one service call and
 * copies the fields of a zero-code reply into a result object. A single static service client is
 * shared by all instances, and the initialize and project-name methods store nothing, so no call
 * order is needed before the operations.
 */
package com.dalrevex.custom;

import com.dalrevex.api.UnionIKMS;
import com.dalrevex.api.UnionIKMS.Recv;
import com.dalrevex.utils.Checker;

import java.math.BigInteger;

public class UnionIBRC {

	/**
	 * Static, so every instance shares it; each public operation makes two calls on it: one key
	 * lookup and one operation request.
	 */
	private static UnionIKMS ikms = new UnionIKMS();
	// 用于XOR的串值
	private final static String XORSTRING = "FFFFFFFFFFFFFFFF";
	/**
	 * Compared with the key lookup's getAlgorithmID; the three IDs are tested separately, so an ID
	 * outside them skips every algorithm-specific rule in the operations.
	 */
	private final static String DES = "0";
	private final static String SM4 = "1";
	private final static String SM1 = "2";

	/**
	 * 函数功能：初始化密码客户端对象(secretId和secretKey),当前为空实现
	 * 
	 * @param url
	 *            服务地址,例如地址为https://ip:port/ikms/v1/
	 * @param clientName
	 *            客户端名称,自定义,用来区分设备
	 * @param secretId
	 *            密钥ID
	 * @param secretKey
	 *            密钥
	 * @return 始终返回0
	 */
	public int IBRC_initialize_1(String url, String clientName, String secretId, String secretKey) {
		// No argument is stored, so the shared service client is used as constructed whatever is
		// passed.
		return 0;
	}

	/**
	 * 函数功能：初始化密码客户端对象(secretId和hmac对象),当前为空实现
	 * 
	 * @param url
	 *            服务地址,例如地址为https://ip:port/ikms/v1/
	 * @param clientName
	 *            客户端名称,自定义,用来区分设备
	 * @param secretId
	 *            密钥ID
	 * @param hmac
	 *            hmac对象
	 * @return 始终返回0
	 */
	public int IBRC_initialize_2(String url, String clientName, String secretId, Hmac hmac) {
		// Like IBRC_initialize_1, this stores nothing and the hmac argument is not read.
		return 0;
	}

	/**
	 * 函数功能：设置项目名,当前为空实现
	 * 
	 * @param projName
	 *            项目名
	 */
	public void IBRC_setProjectName(String projName) {
		// Nothing is stored; later calls behave the same whether or not this is called.
		return;
	}

	/**
	 * 函数功能：从密钥或根密钥派生出衍生密钥.
	 * 
	 * @param kAlias
	 *            主密钥或者根密钥索引号
	 * @param deriveData
	 *            派生数据,SM4算法时会进行异或处理
	 * @param dstKeyType
	 *            目的密钥类型
	 * @return 派生出的衍生密钥(ckv：校验值，kValue：密钥的密文)
	 */
	public SymmKey IBRC_getKey(String kAlias, String deriveData, String dstKeyType) {
		// Fetched first because its algorithm ID decides how deriveData is handled below.
		Recv recvI00C = returnI00C(kAlias);
		// 设置密钥填充方式
		Message input = new Message();
		// Padding mode 2 is formatted below as "02", which is the mode string sent to the service.
		input.setPadding_mode(2);

		String mode = String.format("%02d", (input.getPadding_mode()));
		String discreteNum = null;
		// The check accepts lengths that are multiples of 16 (any multiple of 32 is one too), e.g.
		// 16 or 48 pass, 8 or 24 fail; a null deriveData skips all of this and is sent as null.
		if (deriveData != null) {
			// 判断deriveData的长度是否为16的倍数
			Checker.checkArgument(
					((deriveData.length() % 8 == 0) && (deriveData.length() % 16 == 0)) || (deriveData.length() % 32 == 0),
					"deriveData离散数据输入错误");
			if (recvI00C.getAlgorithmID().equals(DES)) {
				// 算法标识为DES时计算需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);
			}
			// For SM4 each 16-character block B becomes B followed by B XOR XORSTRING, doubling
			// the length; e.g. 0123456789ABCDEF becomes 0123456789ABCDEFfedcba9876543210.
			if (recvI00C.getAlgorithmID().equals(SM4)) {
				// 算法标识为SM4时计算需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);
				// 离散因子的数据
				String[] data = new String[Integer.parseInt(discreteNum)];
				StringBuffer xorData = new StringBuffer(Integer.parseInt(discreteNum));

				for (int i = 0; i < Integer.parseInt(discreteNum); i++) {
					// 对数据源进行判断截取后的密钥数据
					data[i] = deriveData.substring(16 * i, 16 * (1 + i));

					xorData.append(data[i] + HexXor(data[i], XORSTRING));
				}
				deriveData = xorData.toString();

			}
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				// 算法标识为SM1时计算需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 8);
			}
		}
		String iv = null;
		if (mode.equals("01") && recvI00C.getAlgorithmID().equals(DES)) {
			// 对CBC模式下DES密钥iv向量进行赋值
			Checker.checkArgument(input.getIv() != null, "CBC模式，IV不能为null");

			if (input.getIv() != null) {
				iv = input.getIv();
			}
		}
		// The expanded derive data is upper-cased here, so the lower-case digits HexXor produces
		// reach the service in upper case.
		Recv recv = ikms.ServI008(kAlias, mode, null, dstKeyType,
				deriveData == null ? null : deriveData.toUpperCase(), iv);

		SymmKey key_out = new SymmKey();
		// A null reply returns an empty SymmKey; a non-zero response code is handed to the check
		// with a false condition, whose message carries the code and remark.
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				key_out.setCkv(recv.getCheckValue());
				key_out.setK_value(recv.getKeyValue());
			} else {
				Checker.checkArgument(recv.getResponseCode() == 0,
						"响应码：" + recv.getResponseCode() + ",响应信息：" + recv.getResponseRemark());
			}
		}

		return key_out;
	}

	/**
	 * 函数功能：用主密钥或者根密钥数用于数据的加密.
	 * 
	 * @param kAlias
	 *            主密钥或者根密钥索引号
	 * @param deriveData
	 *            密钥派生因子的明文
	 * @param sessionData
	 *            过程数据
	 * @param mode
	 *            分组密码模式 0:非CBC模式,1:CBC模式
	 * @param input
	 *            加密的入参数据(msg:待加密数据,iv:初始化向量,CBC模式使用)
	 * @return 返回数据(msg:加密后的密文)
	 */
	public Message IBRC_encrypt(String kAlias, String deriveData, String sessionData, int mode, Message input) {
		Recv recvI00C = returnI00C(kAlias);
		String discreteNum = null;
		// Only multiples of 16 characters pass; discreteNum counts the 16-character groups of the
		// input before any expansion, e.g. 48 characters give "3".
		if (deriveData != null) {
			// 判断deriveData的长度是否为16的倍数
			Checker.checkArgument(deriveData.length() % 16 == 0, "deriveData为16的倍数");
			if (recvI00C.getAlgorithmID().equals(DES) || recvI00C.getAlgorithmID().equals(SM4)) {
				// 算法标识为DES和SM4时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);
			}
			// Here the complement expansion applies to SM1 rather than SM4 as in IBRC_getKey;
			// discreteNum keeps the pre-expansion count, so 32 input characters send "2" with 64
			// characters of data, and the appended halves stay lower case.
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				// 算法标识为SM1时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);
				// 离散因子的数据数组
				String[] data = new String[Integer.parseInt(discreteNum)];
				StringBuffer xorData = new StringBuffer(Integer.parseInt(discreteNum));
				for (int i = 0; i < Integer.parseInt(discreteNum); i++) {
					// 对数据源进行判断截取后的密钥数据
					data[i] = deriveData.substring(16 * i, 16 * (1 + i));
					xorData.append(data[i] + HexXor(data[i], XORSTRING));
				}
				deriveData = xorData.toString();
			}
		}
		// Checked after derive-data processing, so a derive-data length error is reported before
		// an invalid mode.
		Checker.checkArgument((mode == 0) || (mode == 1), "mode只能为0或者为1");
		String iv = null;
		// In mode 1 an IV is required, 32 characters for SM4 and 16 for DES, any length for other
		// IDs; in mode 0 iv stays null even when input carries one.
		if (mode == 1) {// 判断是选择的密码模式是否采用iv向量

			if (input.getIv() != null) {
				if (recvI00C.getAlgorithmID().equals(SM4)) {
					// 算法标识为SM4时,iv向量的长度
					Checker.checkArgument(input.getIv().length() == 32, "SM4算法时,iv向量长度为32H");
				}
				if (recvI00C.getAlgorithmID().equals(DES)) {
					// 算法标识为DES时,iv向量的长度
					Checker.checkArgument(input.getIv().length() == 16, "DES算法时,iv向量长度为16H");
				}
				iv = input.getIv();
			} else {
				Checker.checkArgument(input.getIv() != null, "CBC模式,iv向量不能为null");
			}

		}
		// Session data, when given, must be 4 characters for SM4 and 16 for DES or SM1.
		if (sessionData != null) {
			if (recvI00C.getAlgorithmID().equals(SM4)) {
				Checker.checkArgument(sessionData.length() == 4, "密钥算法为SM4时,过程数据为4H");
			}
			if (recvI00C.getAlgorithmID().equals(DES) || recvI00C.getAlgorithmID().equals(SM1)) {
				Checker.checkArgument(sessionData.length() == 16, "密钥算法为SM1或者DES时,过程数据为16H");
			}
		}
		// Message length must be whole blocks in hex: 16 characters (8 bytes) for DES, 32 (16
		// bytes) for SM1 and SM4; a null message skips the check.
		if (input.getMsg() != null) {
			if (recvI00C.getAlgorithmID().equals(DES)) {
				Checker.checkArgument(input.getMsg().length() % 16 == 0, "密钥算法为DES时,待加密数据为N*16H");
			}
			if (recvI00C.getAlgorithmID().equals(SM1) || recvI00C.getAlgorithmID().equals(SM4)) {
				Checker.checkArgument(input.getMsg().length() % 32 == 0,
						"密钥算法为SM1或SM4时,待加密数据为N*32H");
			}
		}
		// Mode 0 is sent as "01" and mode 1 as "02".
		String Mode = String.format("%02d", (mode + 1));
		Recv recv = ikms.ServI003(kAlias, null, discreteNum, deriveData, Mode, sessionData, "0", iv, input.getMsg());
		Message output = new Message();
		// A null reply leaves msg unset; a non-zero code goes to the check with the code and
		// remark.
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				output.setMsg(recv.getEncData());
			} else {
				Checker.checkArgument(recv.getResponseCode() == 0,
						"响应码：" + recv.getResponseCode() + ",响应信息：" + recv.getResponseRemark());
			}
		}
		return output;
	}

	/**
	 * 函数功能：解密接口，使用主密钥或根密钥数用于数据的解密.
	 * 
	 * @param kAlias
	 *            主密钥或者根密钥索引号
	 * @param deriveData
	 *            密钥派生因子的明文
	 * @param sessionData
	 *            过程数据
	 * @param mode
	 *            分组密码模式 0:非CBC模式,1:CBC模式
	 * @param input
	 *            解密的入参数据(msg:待解密的数据密文,iv:初始化向量,CBC模式使用)
	 * @return 返回数据(msg:解密后的数据)
	 */
	public Message IBRC_decrypt(String kAlias, String deriveData, String sessionData, int mode, Message input) {
		// Uses the same lookup, derive-data expansion, mode and IV rules as IBRC_encrypt;
		// session-data lengths are checked only for SM4 (4) and DES (16), and the ciphertext is
		// passed without a length check.
		Recv recvI00C = returnI00C(kAlias);
		String discreteNum = null;
		if (deriveData != null) {
			// 判断deriveData的长度是否为16的倍数
			Checker.checkArgument(deriveData.length() % 16 == 0, "deriveData为16的倍数");
			if (recvI00C.getAlgorithmID().equals(DES) || recvI00C.getAlgorithmID().equals(SM4)) {
				// 算法标识为DES和SM4时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);

			}
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				discreteNum = String.valueOf(deriveData.length() / 16);
				// 离散因子的数据数组
				String[] data = new String[Integer.parseInt(discreteNum)];
				StringBuffer xorData = new StringBuffer(Integer.parseInt(discreteNum));
				for (int i = 0; i < Integer.parseInt(discreteNum); i++) {
					data[i] = deriveData.substring(16 * i, 16 * (1 + i));
					xorData.append(data[i] + HexXor(data[i], XORSTRING));
				}
				deriveData = xorData.toString();
			}
		}
		Checker.checkArgument(
				(mode == 0) || (mode == 1), "mode只能为0或者为1");

		String iv = null;
		if (mode == 1) {// 判断是选择的密码模式是否采用iv向量
			if (input.getIv() != null) {
				if (recvI00C.getAlgorithmID().equals(SM4)) {
					Checker.checkArgument(input.getIv().length() == 32, "SM4算法时,iv向量长度为32H");
				}
				if (recvI00C.getAlgorithmID().equals(DES)) {
					Checker.checkArgument(input.getIv().length() == 16, "DES算法时,iv向量长度为16H");
				}

				iv = input.getIv();
			} else {
				Checker.checkArgument(input.getIv() != null, "CBC模式,iv向量不能为null");
			}

		}
		if (sessionData != null) {
			if (recvI00C.getAlgorithmID().equals(SM4)) {
				Checker.checkArgument(sessionData.length() == 4, "算法为SM4时，过程数据为4H");
			}
			if (recvI00C.getAlgorithmID().equals(DES)) {
				Checker.checkArgument(sessionData.length() == 16, "算法为DES时，过程数据为16H");
			}
		}
		// Same mapping as encryption: 0 to "01", 1 to "02".
		String Mode = String.format("%02d", (mode + 1));

		Recv recv = ikms.ServI004(kAlias, null, discreteNum, deriveData, Mode, sessionData, "0", iv, input.getMsg());

		Message output = new Message();
		// The plaintext comes from getDecData; a null reply leaves msg unset.
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				output.setMsg(recv.getDecData());
			} else {
				Checker.checkArgument(recv.getResponseCode() == 0,
						"响应码：" + recv.getResponseCode() + ",响应信息：" + recv.getResponseRemark());
			}
		}

		return output;
	}

	/**
	 * 函数功能：密钥MAC运算
	 * 
	 * @param kAlias
	 *            主密钥或者根密钥索引号
	 * @param deriveData
	 *            密钥派生因子的明文
	 * @param sessionData
	 *            过程数据
	 * @param mode
	 *            MAC模式,只能为0
	 * @param input
	 *            参与MAC计算的数据
	 * @return MAC值
	 */
	public String IBRC_mac(String kAlias, String deriveData, String sessionData, int mode, Message input) {
		Recv recvI00C = returnI00C(kAlias);
		String discreteNum = null;
		// Derive data gets the same multiple-of-16 check, group count and SM1 complement expansion
		// as in IBRC_encrypt.
		if (deriveData != null) {
			// 判断deriveData的长度是否为16的倍数
			Checker.checkArgument(deriveData.length() % 16 == 0, "deriveData为16的倍数");
			if (recvI00C.getAlgorithmID().equals(DES) || recvI00C.getAlgorithmID().equals(SM4)) {
				// 算法标识为DES和SM4时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);

			}
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				// 算法标识为SM1时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(deriveData.length() / 16);
				// 离散因子的数据数组
				String[] data = new String[Integer.parseInt(discreteNum)];
				StringBuffer xorData = new StringBuffer(Integer.parseInt(discreteNum));
				for (int i = 0; i < Integer.parseInt(discreteNum); i++) {
					// 对数据源进行判断截取后的密钥数据
					data[i] = deriveData.substring(16 * i, 16 * (1 + i));
					xorData.append(data[i] + HexXor(data[i], XORSTRING));
				}
				deriveData = xorData.toString();
			}
		}

		// Session-data lengths: 16 for DES, 4 for SM4, 32 for SM1; the same rules are checked
		// again in the per-algorithm blocks below.
		if (sessionData != null) {
			if (recvI00C.getAlgorithmID().equals(DES)) {
				Checker.checkArgument(sessionData.length() == 16, "算法为DES时，过程数据为16H");
			}
			if (recvI00C.getAlgorithmID().equals(SM4)) {
				Checker.checkArgument(sessionData.length() == 4, "算法为SM4时，过程数据为4H");
			}
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				Checker.checkArgument(sessionData.length() == 32, "算法为SM1时，过程数据为32H");
			}
		}
		// Only mode 0 passes; it is then incremented and sent to the service as the string "1".
		Checker.checkArgument(mode == 0, "mode只能为0");
		mode = mode + 1;
		// IV lengths are 16 for DES and 32 for SM4 and SM1; the IV is optional and is passed to
		// the service as given.
		if (recvI00C.getAlgorithmID().equals(DES)) {
			if (sessionData != null && mode == 5) {
				Checker.checkArgument(sessionData.length() == 16, "算法为DES时，过程数据为16H");
			}
			if (input.getIv() != null) {
				Checker.checkArgument(input.getIv().length() == 16, "算法为DES时，iv向量为16H");
			}
		}
		if (recvI00C.getAlgorithmID().equals(SM4)) {
			if (sessionData != null) {
				Checker.checkArgument(sessionData.length() == 4, "算法为SM4时，过程数据为4H");
			}
			if (input.getIv() != null) {
				Checker.checkArgument(input.getIv().length() == 32, "算法为SM4时，iv向量为32H");
			}
		}
		if (recvI00C.getAlgorithmID().equals(SM1)) {
			if (sessionData != null) {
				Checker.checkArgument(sessionData.length() == 32, "算法为SM1时，过程数据为32H");
			}
			if (input.getIv() != null) {
				Checker.checkArgument(input.getIv().length() == 32, "算法为SM1时，iv向量为32H");
			}
		}
		// The message and IV go from input unchanged, with the possibly expanded derive data and
		// its pre-expansion group count.
		Recv recv = ikms.ServI001(kAlias, null, String.valueOf(mode), discreteNum, deriveData, null, sessionData, null,
				input.getMsg(), input.getIv());

		String mac = null;
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				mac = recv.getMac();
			} else {
				Checker.checkArgument(recv.getResponseCode() == 0,
						"响应码：" + recv.getResponseCode() + ",响应信息：" + recv.getResponseRemark());
			}
		}

		// Null when the reply is null.
		return mac;
	}

	/**
	 * 函数功能：导出保护密钥或保护衍生密钥
	 * 
	 * @param kAlias
	 *            主密钥或者根密钥索引号
	 * @param discreteData
	 *            待导出密钥的派生因子的离散数据
	 * @param wrapKeyAlias
	 *            保护密钥索引号
	 * @param wrapKeyDeriveData
	 *            保护密钥的派生数据
	 * @param sessionData
	 *            过程数据
	 * @param wrapMethod
	 *            参数备用(不使用)
	 * @param mode
	 *            待导出密钥包装模式,0:非CBC模式,1:CBC模式
	 * @param keyPrefix
	 *            受保护密文值前缀
	 * @param keySuffix
	 *            受保护密文值后缀
	 * @param iv
	 *            CBC模式下有意义
	 * @return 受保护密钥(keyValue:导出的受保护密钥的密文,checkValue:导出的受保护密钥的校验值)
	 */
	public WrappedKey IBRC_exportKey(String kAlias, String discreteData, String wrapKeyAlias, String wrapKeyDeriveData,
			String sessionData, String wrapMethod, int mode, String iv, String keyPrefix, String keySuffix) {

		Recv recvI00C = returnI00C(kAlias);
		String discreteNum = null;
		// Derive data of the exported key and of the protecting key are handled alike: checked for
		// multiples of 16, counted in groups, and expanded for SM1, both using the algorithm of
		// kAlias.
		if (discreteData != null) {
			// 判断deriveData的长度是否为16的倍数
			Checker.checkArgument(discreteData.length() % 16 == 0, "deriveData为16的倍数");
			if (recvI00C.getAlgorithmID().equals(DES) || recvI00C.getAlgorithmID().equals(SM4)) {
				// 算法标识为DES和SM4时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(discreteData.length() / 16);

			}
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				// 算法标识为SM1时,对应的需要进行离散的数据组数
				discreteNum = String.valueOf(discreteData.length() / 16);
				// 离散因子的数据数组
				String[] data = new String[Integer.parseInt(discreteNum)];
				StringBuffer xorData = new StringBuffer(Integer.parseInt(discreteNum));
				for (int i = 0; i < Integer.parseInt(discreteNum); i++) {
					// 对数据源进行判断截取后的密钥数据
					data[i] = discreteData.substring(16 * i, 16 * (1 + i));
					xorData.append(data[i] + HexXor(data[i], XORSTRING));
				}
				discreteData = xorData.toString();
			}
		}
		String protectDiscreteNum = null;// 保护密钥离散数据组数
		if (wrapKeyDeriveData != null) {
			// 判断wrapKeyDeriveData的长度是否为16的倍数
			Checker.checkArgument(wrapKeyDeriveData.length() % 16 == 0, "wrapKeyDeriveData为16的倍数");
			if (recvI00C.getAlgorithmID().equals(DES) || recvI00C.getAlgorithmID().equals(SM4)) {
				// 算法标识为DES和SM4时,对应的需要进行离散的数据组数
				protectDiscreteNum = String.valueOf(wrapKeyDeriveData.length() / 16);

			}
			if (recvI00C.getAlgorithmID().equals(SM1)) {
				// 算法标识为SM1时,对应的需要进行离散的数据组数
				protectDiscreteNum = String.valueOf(wrapKeyDeriveData.length() / 16);
				// 离散因子的数据数组
				String[] data = new String[Integer.parseInt(protectDiscreteNum)];
				StringBuffer xorData = new StringBuffer(Integer.parseInt(protectDiscreteNum));
				for (int i = 0; i < Integer.parseInt(protectDiscreteNum); i++) {
					// 对数据源进行判断截取后的密钥数据
					data[i] = wrapKeyDeriveData.substring(16 * i, 16 * (1 + i));
					xorData.append(data[i] + HexXor(data[i], XORSTRING));
				}
				wrapKeyDeriveData = xorData.toString();
			}
		}
		// For any algorithm other than DES, session data must be 32 characters; for DES any length
		// passes.
		if (sessionData != null) {
			if (!recvI00C.getAlgorithmID().equals(DES)) {
				Checker.checkArgument(sessionData.length() == 32, "过程数据为32H");
			}
		}
		// IV length is checked only in mode 1 with a non-null IV, yet iv is sent to the service in
		// every mode.
		if (mode == 1) {
			if (iv != null) {
				if (recvI00C.getAlgorithmID().equals(DES)) {
					Checker.checkArgument(iv.length() == 16, "算法为DES时，iv向量为16H");
				}
				if (recvI00C.getAlgorithmID().equals(SM1) || recvI00C.getAlgorithmID().equals(SM4)) {
					Checker.checkArgument(iv.length() == 32, "算法为SM1或者SM4时，iv向量为32H");
				}
			}
		}
		// Mode 0 is sent as "2" and mode 1 as "3"; other values pass through unchecked, e.g. 5
		// becomes "7".
		mode = mode + 2;
		String Mode = String.valueOf(mode);

		Recv recv = ikms.ServI002(kAlias, null, discreteNum, discreteData, Mode, null, wrapKeyAlias, protectDiscreteNum,
				wrapKeyDeriveData, sessionData, keyPrefix, keySuffix, null, null, null, iv, null);
		WrappedKey wrappedKey = new WrappedKey();
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// The wrapped key's ciphertext is read from getEncData, the same field encryption
				// uses, together with its check value.
				wrappedKey.setKeyValue(recv.getEncData());
				wrappedKey.setCheckValue(recv.getCheckValue());
			} else {
				Checker.checkArgument(recv.getResponseCode() == 0,
						"响应码：" + recv.getResponseCode() + ",响应信息：" + recv.getResponseRemark());
			}
		}
		return wrappedKey;
	}

	/**
	 * 函数功能：异或操作(Hex值)
	 * 
	 * @param value1
	 *            数据1(Hex)
	 * @param value2
	 *            数据2(Hex)
	 * @return 数据1数据2异或后的值
	 */
	public String HexXor(String value1, String value2) {

		// Both strings are parsed as unsigned hex, so a non-hex character raises
		// NumberFormatException.
		BigInteger deriveDataBigInteger = new BigInteger(value1, 16);
		BigInteger msgBigInteger = new BigInteger(value2, 16);
		deriveDataBigInteger = deriveDataBigInteger.xor(msgBigInteger);
		// toString(16) yields lower-case digits and drops leading zeros; e.g. FFFFFFFFFFFFFFFF XOR
		// itself is 0, and the loop pads it back to 16 zeros to keep the block length.
		String value = deriveDataBigInteger.toString(16);
		// 补齐前导零,保持与输入相同的长度
		while (value.length() < value1.length()) {
			value = "0" + value;
		}
		return value;
	}

	/**
	 * Looks up key information by alias; a non-zero response code is handed to the check with its
	 * code and remark, and the reply's algorithm ID drives every length rule in the callers.
	 */
	public Recv returnI00C(String keyIndex) {
		Recv recvI00C = ikms.ServI00C(keyIndex);
		if(recvI00C != null){
			if (recvI00C.getResponseCode() != 0) {
				Checker.checkArgument(recvI00C.getResponseCode() == 0,
						"响应码：" + recvI00C.getResponseCode() + ",响应信息：" + recvI00C.getResponseRemark());
			}
		}
		return recvI00C;
	}

}
