package cn.org.bjca.client.sof.security;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.config.PropertiesConfigForSVS;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_AppNotFoundException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ExceptionCode;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ParameterNotSupportException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ReadFileException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_SVSConnectException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_WriteFileException;
import cn.org.bjca.client.framework.SVSAddress;
import cn.org.bjca.client.framework.transport.Transport;
import cn.org.bjca.client.utils.GetPathUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Base for the engine API. One instance is cached for each application name, and every instance
 * shares the static configuration, the connection pool and the last error code.
 */
public abstract class SOFSecurityEngineDeal {

	private static Hashtable listApp = new Hashtable();
	private static final String version = "BJCA Client Version:SOF0020 build201812101400";

	static {
		 // Runs once when the class loads, so the log file names are set before init or any other
		 // method logs anything.
		 LoggerUtil.setDebugName("SVSClient_debug.log");
		 LoggerUtil.setSystemName("SVSClient_system.log");
		 LoggerUtil.setErrorName("SVSClient_error.log");
	}

	/**
	 * 
	 * @param configPro
	 * @return
	 *         <p>
	 *         设置参数配置
	 *         <p>
	 *         参数描述: Properties对象
	 *         <p>
	 */
	public static synchronized boolean SOF_setProperties(Properties configPro) {
		// An empty Properties is refused and leaves the current configuration as it is. A
		// non-empty one replaces it and is loaded at once.
		if (configPro.size() == 0)
			return false;
		PropertiesConfig.setProperties(configPro);
		PropertiesConfig.loadConfig();
		return true;
	}

	/**
	 * 设置配置文件与日志文件存放主路径
	 * 
	 * @param rootPath
	 *            主路径
	 */
	public static synchronized void SOF_setProfilePath(String rootPath) {
		GetPathUtil.setProfileDir(rootPath);
		// 将日志存放位置与配置文件地址置为一处
		LoggerUtil.setLogPath(rootPath + "/logs/", false);
	}

	/**
	 * 初始化参数
	 * 
	 * @return boolean true成功，false失败
	 */
	private static boolean init() {

		LoggerUtil.setLogPath(GetPathUtil.getProfileDir() + "/logs/");

		// Configuration given through SOF_setProperties takes priority; the file is only read when
		// nothing was set.
		if (PropertiesConfig.getProperties().size() == 0) {
			boolean isSuccess = PropertiesConfig.loadConfig();
			if (!isSuccess)
				return false;
		}

		LoggerUtil.setDebug(PropertiesConfig.isDebug());
		boolean isConnPoolSuccess = Transport.initConnectionPool();
		if (!isConnPoolSuccess)
			return false;

		System.out.println(version);
		LoggerUtil.systemlog(version);
		return true;
	}

	/**
	 * 
	 * @param appName
	 *            应用名
	 * @param ip
	 *            ip地址
	 * @param port
	 *            端口号
	 * @return
	 * @throws SOR_SVSConnectException
	 * @throws SOR_AppNotFoundException
	 * @throws SOR_InitException
	 */
	public static SOFSecurityEngineDeal SOF_getInstance(String appName,
			String ip, int port) throws SOR_SVSConnectException,
			SOR_AppNotFoundException, SOR_InitException {
		SOFSecurityEngineDeal SOF_securityEngineDeal = null;
		// init loads the configured addresses, so it runs before they are replaced below; a failed
		// init is reported by SOF_getInstance, which runs it again.
		if (listApp.size() == 0)
			init();

		// 重新设置地址
		SVSAddress svsAddress = new SVSAddress();
		svsAddress.setIp(ip);
		svsAddress.setPort(port);
		ArrayList addList = PropertiesConfigForSVS.getAddressList();
		// The address list returned by PropertiesConfigForSVS is cleared in place before it is
		// stored again.
		addList.clear();
		addList.add(svsAddress);
		PropertiesConfigForSVS.setAddressList(addList);

		if (listApp.containsKey(appName))
			SOF_securityEngineDeal = (SOFSecurityEngineDeal) listApp.get(appName);
		else
			SOF_securityEngineDeal = SOF_getInstance(appName);

		return SOF_securityEngineDeal;
	}

	/**
	 * Uses the application name "TSSDefault".
	 */
	public static SOFSecurityEngineDeal SOF_getInstance() throws SOR_SVSConnectException, SOR_InitException, SOR_AppNotFoundException {
		return SOF_getInstance("TSSDefault");
	}

	/**
	 * 
	 * @param appName
	 *            应用名
	 * @return
	 * @throws SOR_SVSConnectException
	 * @throws SOR_InitException
	 * @throws SOR_AppNotFoundException
	 */
	public static SOFSecurityEngineDeal SOF_getInstance(String appName) throws SOR_SVSConnectException, SOR_AppNotFoundException, SOR_InitException {
		if (listApp.size() == 0) {
			boolean isSuccess = init();
			if (!isSuccess) {
				LoggerUtil.errorlog("连接服务端错误!检查网络连接!");
				// The error code is set in the shared static field before the exception is thrown,
				// so SOF_GetLastError can report it later.
				SOR_ExceptionCode.lastErrorCode = 184550404L;
				throw new SOR_InitException(
                            "SOFSecurityEngineDeal initialization error! Please check connection configure!");
			}
		}
		if (listApp.containsKey(appName))
			return (SOFSecurityEngineDeal) listApp.get(appName);

		synchronized (SOFSecurityEngineDeal.class) {
			if (listApp.containsKey(appName))
				return (SOFSecurityEngineDeal) listApp.get(appName);
			SOFDefaultSecurityEngine SOFSafeEng = new SOFDefaultSecurityEngine(
					appName);
			// 判断有没应用
			try 
			{
				// A call to the server confirms that the application exists before the engine is
				// cached. A connection error and an unknown name raise different exceptions with
				// different error codes.
				SOFSafeEng.getActiveThreadNum();
			} catch (SOR_SVSConnectException e) {
				LoggerUtil.errorlog("连接服务端错误!检查网络连接!");
				SOR_ExceptionCode.lastErrorCode = 184550434L;
				throw new SOR_SVSConnectException(
						"Connection error! Please check network connections!");
			} catch (SOR_ParameterNotSupportException pe) {
				LoggerUtil.errorlog("应用名不存在!");
				SOR_ExceptionCode.lastErrorCode = 184550404L;
				throw new SOR_AppNotFoundException( "The application name is not exist!");
			}
			// Only engines that passed the server check are cached; a failed check caches nothing
			// and the next call tries again.
			listApp.put(appName, SOFSafeEng);
			return SOFSafeEng;
		}
	}

	/**
	 *
	 * @return boolean true 成功，false 失败
	 */
	public abstract boolean SOF_finalizeEngine();


	/**
	 *
	 * @param data
	 *            要Base64编码的数据
	 * @return String
	 */
	public abstract String base64Encode(byte[] data);


	/**
	 *
	 * @param base64String
	 *            需要Base64解码的数据
	 * @return byte[]
	 */
	public abstract byte[] base64Decode(String base64String);


	/**
	 * 设置证书信任列表
	 * @param trustListName
	 *            证书信任列表的名称
	 * @param trustListContent
	 *            证书信任列表内容
	 * @return boolean true 成功，false 失败
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_setCertTrustList(String trustListName,
												 String trustListContent) throws SOR_CommonClientException,
			UnsupportedEncodingException;

	/**
	 * 获取证书信任列表名称
	 * @return String。
	 *            函数执行成功返回证书信任列表的名称；函数执行失败返回空。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getCertTrustListAltNames()
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 获取证书信任列表内容
	 * @param trustListName
	 *            证书信任列表名称
	 * @return String
	 *            证书信任列表的内容；函数执行失败返回空。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getCertTrustList(String trustListName)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 删除证书信任列表
	 * @param trustListName
	 *            证书信任列表名称
	 * @return boolean 函数执行成功返回true，函数执行失败返回false。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_delCertTrustList(String trustListName)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 设置签名算法
	 * @param algID
	 *            签名算法ID
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract void SOF_setSignMethod(long algID)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 获取签名算法
	 * @return long
	 *            签名算法ID；函数执行失败返回0。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract long SOF_getSignMethod() throws SOR_CommonClientException,
			UnsupportedEncodingException;

	/**
	 * 设置加密算法
	 * @param algID
	 *            加密算法ID。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract void SOF_setEncryptMethod(long algID)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 获取加密算法
	 * @return long
	 *            加密算法ID；函数执行失败返回0。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract long SOF_getEncryptMethod()
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 *
	 * @return String 函数执行成功返回服务端证书；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getServerCertificate()
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 根据用法从服务端获取证书
	 * @param sertType
	 *            证书用法：1签名；2加密。
	 * @return String
	 *         函数执行成功返回根据指定的证书用法得到的服务端证书；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getServerCertificateByUsage(short sertType)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 生成随机数
	 * @param length
	 *            指定生成随机数长度。
	 * @return String 函数执行成功返回随机数；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_genRandom(short length)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 解析数字证书信息
	 * @param cert
	 *            需要解析的用户证书。
	 * @param infoType
	 *            证书项，详解如下：<br>
	 *            证书版本=1；证书序列号=2；签名证书算法=3；<br>
	 *            证书有效期起始时间=4；证书有效期结束时间=5；<br>
	 *            证书通用名CN=6；证书组织名O=7；证书组织单位OU=8；<br>
	 *            证书国家C=9；证书省=10；证书市=11；<br>
	 *            证书主题=12；证书公共密钥=13；证书发行者=14。
	 * @return String 函数执行成功返回证书项具体值；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getCertInfo(String cert, int infoType)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 解析数字证书信息扩展项
	 * @param cert
	 *            需要解析的用户证书。
	 * @param oid
	 *            证书项OID名称（十进制）。
	 * @return String 函数执行成功则返回证书扩展项的具体值；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getCertInfoByOid(String cert, String oid)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 验证证书
	 * @param cert
	 *            用户证书。
	 * @return int 验证结果
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract int SOF_validateCert(String cert)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 对数据进行签名
	 * @param data
	 *            需要签名的原文
	 * @return String 函数执行成功则返回签名后的数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_SignData(byte[] data)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 验证签名
	 * @param signDataBase64
	 *            签名后的base64串
	 * @param originDataBase64
	 *            需要验签的原文
	 * @param signerCert
	 *            签名证书
	 * @return boolean true为验证通过；false为验证失败
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_VerifySignedData(String signDataBase64,
			String originDataBase64, String signerCert)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 对文件进行签名
	 * @param filePath
	 *            文件路径
	 * @return String 签名成功返回签名结果，失败返回null
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_signFile(String filePath)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 对文件进行验签
	 * @param signDataBase64
	 *            签名后的base64串
	 * @param fileDirPath
	 *            需要验签的文件路径
	 * @param signerCert
	 *            签名证书
	 * @return boolean true为验证通过；false为验证失败
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_VerifySignedFile(String signDataBase64,
			String fileDirPath, String signerCert)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 对数据进行加密
	 * @param cert
	 *            接收者证书
	 * @param plainData
	 *            需要加密的数据
	 * @return String 函数执行成功返回加密后的数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_encryptData(String cert, byte[] plainData)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 数据解密
	 * @param envelopData
	 *            数字信封
	 * @param certPwd
	 *            证书密码
	 * @return String
	 *            函数执行成功返回解密后的数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_decryptData(String envelopData, String certPwd)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 对文件进行加密
	 * @param cert
	 *            接收者证书
	 * @param srcDirPath
	 *            需要加密的文件路径
	 * @param destDirPath
	 *            加密后的文件输出路径
	 * @return boolean true为加密成功；false为加密失败
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 * @throws SOR_InitException
	 *             初始化类错误
	 * @throws SOR_ReadFileException
	 *             读文件类错误
	 * @throws SOR_WriteFileException
	 *             写文件类错误
	 * @throws SOR_SVSConnectException
	 *             连接SVS服务应用错误类错误
	 * @throws InitException
	 *             初始化类错误
	 * @throws SOR_ParameterNotSupportException
	 *             参数不支持类错误
	 */
	public abstract boolean SOF_encryptFile(String cert, String srcDirPath,
			String destDirPath) throws SOR_CommonClientException,
			UnsupportedEncodingException, SOR_InitException,
			SOR_ReadFileException, SOR_WriteFileException,
			SOR_SVSConnectException, InitException, SOR_ParameterNotSupportException;


	/**
	 * 对文件进行解密
	 * @param srcDirPath
	 *            需要解密的文件路径
	 * @param destDirPath
	 *            输出路径
	 * @param certPwd
	 *            证书口令
	 * @return boolean true为解密成功；false为解密失败
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 * @throws SOR_ReadFileException
	 *             读文件类错误
	 * @throws SOR_WriteFileException
	 *             写文件类错误
	 * @throws InitException
	 *             初始化类错误
	 * @throws SOR_SVSConnectException
	 *             连接SVS服务应用错误类错误
	 * @throws SOR_InitException
	 *             初始化类错误
	 * @throws SOR_ParameterNotSupportException
	 *             参数不支持类错误
	 */
	public abstract boolean SOF_decryptFile(String srcDirPath,
			String destDirPath, String certPwd) throws SOR_CommonClientException,
			UnsupportedEncodingException, SOR_ReadFileException,
			SOR_WriteFileException, InitException, SOR_SVSConnectException,
			SOR_InitException, SOR_ParameterNotSupportException;


	/**
	 * 对数据进行签名
	 * @param data
	 *            需要签名的原文
	 * @return String 函数执行成功则返回签名后的数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_SignMessage(byte[] data)
			throws SOR_CommonClientException, UnsupportedEncodingException;


	/**
	 * 验证签名
	 * @param signDataBase64
	 *            签名后的base64串
	 * @return boolean true为验证通过；false为验证失败
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_verifySignedMessage(String signDataBase64)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 从签名数据中获取原文或证书
	 * @param signDataBase64
	 *            签名后的base64串
	 * @param signedAttr
	 *            需要获取的项，详解如下：<br>
	 *            获取原文=1；获取密钥源=4；获取签名证书=5；<br>
	 *            获取加密证书=7；获取SignerId=8；获取证书列表=9。
	 * @return byte[]
	 *         函数执行成功返回所需要获取的项；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract byte[] SOF_getInfoFromSignedMessage(String signDataBase64,
			short signedAttr) throws SOR_CommonClientException,
			UnsupportedEncodingException;

	/**
	 * 生成分离签名
	 * @param data
	 *            需要签名的原文
	 * @return String 函数执行成功则返回签名后的base64数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_signMessageDetach(byte[] data)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 验证分离签名
	 * @param data
	 *            验签原文数据
	 * @param sinData
	 *            签名数据
	 * @return boolean true为验证通过，false为验证失败。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_verifySignedMessageDetach(byte[] data,
			String sinData) throws SOR_CommonClientException,
			UnsupportedEncodingException;


	/**
	 * 对XML格式的数据进行签名，生成XML格式的签名值
	 * @param xml
	 *            需要签名的xml
	 * @return String 函数执行成功则返回签名后的数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_signDataXML(String xml)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 对XML格式的签名数据进行验签
	 * @param signData
	 *            签名后的xml
	 * @return boolean true为验证通过；false为验证失败。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_VerifySignedDataXml(String signData)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 从xml签名串中获取所需的值
	 * @param signedXml
	 *            签名后的xml
	 * @param infoType
	 *            需要获取的项
	 * @return String
	 *            函数执行成功则返回结果信息值；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getXMLSignatureInfo(String signedXml,
			short infoType) throws SOR_CommonClientException,
			UnsupportedEncodingException;

	/**
	 * 生成时间戳请求
	 * @param msgImprint
	 *            需要请求的msgImprint
	 * @return String
	 *         执行成功则返回时间戳请求数据；<br>函数执行失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_createTimeStampRequest(byte[] msgImprint)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 生成时间戳响应
	 * @param timeStampReq
	 *            时间戳请求数据
	 * @return String
	 *         执行成功则返回时间戳响应数据；<br>失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_createTimeStampResponse(String timeStampReq)
			throws SOR_CommonClientException, UnsupportedEncodingException;

	/**
	 * 验证时间戳
	 * @param timeStampResString
	 *            时间戳响应数据
	 * @param msgImprint
	 *            需要请求的msgImprint
	 * @return boolean
	 *         为true时验证通过；<br>为false时表示验证不通过。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract boolean SOF_verifyTimeStamp(String timeStampResString,
			String msgImprint) throws SOR_CommonClientException,
			UnsupportedEncodingException;

	/**
	 * 获取时间戳中的信息
	 * @param timeStampResString
	 *            时间戳响应数据
	 * @param infoType
	 *            所需获取的信息类型
	 * @return String
	 *            函数执行成功则返回时间戳中的信息；<br>失败返回null。
	 * @throws SOR_CommonClientException
	 *             通用客户端异常
	 * @throws UnsupportedEncodingException
	 *             不支持编码异常
	 */
	public abstract String SOF_getTimeStampInfo(String timeStampResString,
			short infoType) throws SOR_CommonClientException,
			UnsupportedEncodingException;

	/**
	 * Returns the code from the shared static field, so it holds the last error set by any engine
	 * or thread, not only this instance.
	 */
	public long SOF_GetLastError() {
		return SOR_ExceptionCode.lastErrorCode;
	}
	
	public abstract String STF_createTSRequest(byte[] data) throws SOR_CommonClientException,
    UnsupportedEncodingException;
	public abstract String STF_createTSResponse(String tsReqData) throws SOR_CommonClientException,
    UnsupportedEncodingException;
	public abstract boolean STF_verifyTSValidity(String tsRespData, int caServerIndex, 
			int validVerifyType, String serialNum) throws SOR_CommonClientException,
			UnsupportedEncodingException;
	public abstract String STF_getTSInfo(String tsRespData, short getInfoType) throws SOR_CommonClientException,
    UnsupportedEncodingException;
    
	public abstract void STF_clearEnvironment();
	public abstract void STF_InitEnvironment(String appName) throws SOR_SVSConnectException, SOR_InitException, SOR_AppNotFoundException;
}
