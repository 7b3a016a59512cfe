/*
 * Loads the timestamp client's settings from a UTF-8 properties file into mutable fields, using
 * built-in defaults for absent keys, and can describe them as text. Each password key passes
 * through changedPassword. Values carrying the ENCRYPT@ prefix are decrypted with PasswordTool;
 * any other value is encrypted in place and counted. A nonzero count makes loadConfig rewrite the
 * same file. OrderedProperties keeps keys in the order they were read, so that rewrite keeps the
 * file's layout and adds a doc line from COMMENT_ITEMS above each known key. After loading, the
 * fields hold plaintext passwords, and setters change only memory, never the file.
 */
package cfca.sadk.timestamp.client.api;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.algorithm.common.CBCParam;
import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.org.bouncycastle.crypto.digests.SM3DigestKit;
import cfca.sadk.system.SecureRandoms;
import cfca.sadk.timestamp.client.env.AbstractDefaultSessionLib;
import cfca.sadk.timestamp.client.env.AbstractJavaVendor;
import cfca.sadk.timestamp.client.utils.PropsUtil;
import cfca.sadk.timestamp.client.utils.StringUtil;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.util.Base64;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

/**
 * 配置辅助类
 */
public final
class TimestampConfig {

	private static final Logger logger = LoggerFactory.getLogger(TimestampConfig.class);

	/**
	 * Property keys read by loadConfig. The same strings key COMMENT_ITEMS, so store can place
	 * each key's doc line above it.
	 */
	private static final String KEY_BUSINESS_TRUST_CERT_PATH = "timestamp.business.trustCertPath";
	private static final String KEY_BUSINESS_TRUST_CRL_PATH = "timestamp.business.trustCRLPath";
	private static final String KEY_HTTP_AUTH_USERNAME = "timestamp.http.auth.username";
	private static final String KEY_HTTP_AUTH_PASSWORD = "timestamp.http.auth.password";
	private static final String KEY_HTTP_TIMEOUT = "timestamp.http.timeout";
	private static final String KEY_HTTP_URL = "timestamp.http.url";
	private static final String KEY_SSL_KEYSTORE_FILE_PATH	 = "timestamp.ssl.jksKeyStoreFilePath";
	private static final String KEY_SSL_KEYSTORE_PASSWORD	 = "timestamp.ssl.jksKeyStoreFilePassword";
	private static final String KEY_SSL_TRUST_STORE_FILEPATH	 = "timestamp.ssl.jksTrustFilePath";
	private static final String KEY_SSL_TRUST_STORE_PASSWORD = "timestamp.ssl.jksTrustFilePassword";
	private static final String KEY_SSL_PROTOCOL			 = "timestamp.ssl.protocol";
	private static final String KEY_SSL_HOSTNAME_CHECKER	 = "timestamp.ssl.hostnameChecker";

	private static final String KEY_KEY_MANAGER_FACTORY_TYPE 	= "timestamp.ssl.jksKeyManagerFactoryType";
	private static final String KEY_TRUST_MANAGER_FACTORY_TYPE 	= "timestamp.ssl.jksTrustManagerFactoryType";

      private static final String KEY_HTTP_PROXY_URL = "timestamp.http.proxy.url";
      private static final String KEY_HTTP_PROXY_ENABLE = "timestamp.http.proxy.enable";
      
    private static final String KEY_WARNING_TIME = "timestamp.warningtime";


	/**
	 * 存储 PROPERTIES 每个KEY到说明文档的MAP
	 */
	private static final Map<String, String> COMMENT_ITEMS = new HashMap<>();
	static {
			// Lookup is by exact key string, and keys absent from this map get no doc line when
			// the file is rewritten.
			COMMENT_ITEMS.put(KEY_BUSINESS_TRUST_CERT_PATH , "信任证书文件路径，校验时间戳签名证书有效性（没有则不校验）");
			COMMENT_ITEMS.put(KEY_BUSINESS_TRUST_CRL_PATH  , "吊销列表文件路径，校验时间戳签名证书是否吊销（没有则不校验）");
			COMMENT_ITEMS.put(KEY_HTTP_AUTH_USERNAME , "HTTP基本认证用户名称（没有则填充到HTTP报文头）");
			COMMENT_ITEMS.put(KEY_HTTP_AUTH_PASSWORD , "HTTP基本认证用户密码（明文时程序自动加密更新）");

			COMMENT_ITEMS.put(KEY_HTTP_TIMEOUT , "HTTP请求超时时间（单位毫秒）");
			COMMENT_ITEMS.put(KEY_HTTP_URL , "HTTP请求访问地址，必须为http://或者https://为前缀");

			COMMENT_ITEMS.put(KEY_SSL_KEYSTORE_FILE_PATH , "HTTPS双向安全通信证书密钥文件路径");
			COMMENT_ITEMS.put(KEY_SSL_KEYSTORE_PASSWORD , "HTTPS双向安全通信证书密钥文件口令（明文时程序自动加密更新）");
			COMMENT_ITEMS.put(KEY_SSL_TRUST_STORE_FILEPATH,"HTTPS安全通信证书密钥文件路径");
			COMMENT_ITEMS.put(KEY_SSL_TRUST_STORE_PASSWORD, "HTTPS安全通信证书密钥文件口令（明文时程序自动加密更新）");
			COMMENT_ITEMS.put(KEY_SSL_PROTOCOL, "HTTPS安全通信协议（JDK1.6不支持TLSv1.1、TLSv1.2）");
			COMMENT_ITEMS.put(KEY_SSL_HOSTNAME_CHECKER, "HTTPS安全通信协议是否校验服务器证书别名IP地址和访问地址一致性");

			COMMENT_ITEMS.put(KEY_KEY_MANAGER_FACTORY_TYPE	, "#HTTPS双向安全通信证书密钥库管理算法类型（Oracle=SunX509;IBM=IbmX509）");
			COMMENT_ITEMS.put(KEY_TRUST_MANAGER_FACTORY_TYPE  , "#HTTPS安全通信证书信任库管理算法类型（Oracle=SunX509;IBM=IbmX509；通用PKIX）");
			
			COMMENT_ITEMS.put(KEY_HTTP_PROXY_URL , "HTTP代理地址(proxy.com.cn:808)");
			COMMENT_ITEMS.put(KEY_HTTP_PROXY_ENABLE , "HTTP代理功能开关.默认关闭");
			COMMENT_ITEMS.put(KEY_WARNING_TIME , "关键步骤日志输出告警时间");
			
	}






	/**
	 * SSL协议版本
	 */
	private String sslProtocol ;
	/**
	 * SSL信任库证书文件地址
	 */
	private String jksTrustFilePath ;
	/**
	 * SSL信任库证书文件密码
	 */
	private String jksTruestFilePassword ;
	/**
	 * SSL用户库证书文件地址
	 */
	private String jksKeyStoreFilePath ;
	/**
	 * SSL用户库证书文件密码
	 */
	private String jksKeyStoreFilePassword ;
	/**
	 * SSL证书是否进行链接IP地址校验
	 */
	private boolean hostnameChecker ;

	/**
	 * HTTP BASIC AUTH用户名称
	 */
	private String httpAuthUsername ;
	/**
	 * HTTP BASIC AUTH用户密码
	 */
	private String httpAuthPassword ;
	/**
	 * HTTP访问网址
	 */
	private String httpURL ;
	/**
	 * HTTP请求超时时间
	 */
	private int httpTimeout ;
	/**
	 * 信任证书文件路径（为空或者空字串则不进行信任证书校验）
	 */
	private String businessTrustCertPath ;
	/**
	 * 证书吊销列表文件路径（为空或者空字串则不进行吊销证书校验）
	 */
	private String businessTrustCRLPath ;

	/**
	 * 本次修改密码的次数
	 */
	private int passwordEncryptTimes = 0;

	/**
	 * 密钥库管理类型
	 */
	private String keyManagerFactoryType;
	
	/**
	 * 信任库管理类型
	 */
	private String trustManagerFactoryType;
	
	/**
	 * HTTP Proxy代理地址
	 */
	private String httpProxyURL;
	
	
	/**
	 * HTTP Proxy代理功能开关
	 */
	private boolean httpProxyEnable=false;
	
	/**
	 * Uses the same 5000 default that loadConfig applies when timestamp.warningtime is absent, so
	 * a config built without a file matches one whose file omits the key.
	 */
	private int warningTime = 5000;
	
	/**
	 * Leaves every field at its initializer or Java default. httpURL, sslProtocol and the paths
	 * are null and httpTimeout is 0, unlike the defaults loadConfig supplies.
	 */
	public
		TimestampConfig() {
	}
	
	/**
	 * 构建缺省的客户端配置文件
	 * @return TimestampConfig
	 * @throws TSAException
	 */
	public static final TimestampConfig buildDefaultTimestampConfig() throws TSAException {
	

		// The path is relative, so it resolves against the process working directory; a directory
		// with that name counts as missing.
		File file = new File("config/timestamp.properties");

		TimestampConfig config;
		if (file.exists() && file.isFile()) {
			config = new TimestampConfig(file.getAbsolutePath());

		} else {

			logger.info("file not found: {}", file.getAbsoluteFile());

			// No exception is thrown when the file is absent; the caller gets an unconfigured
			// instance.
			config = new TimestampConfig();
		}
	
		return config;
	}
	
	/**
	 * 构造函数
	 * @param configFilePath 配置文件路径
	 */
	public
		TimestampConfig( String configFilePath ) throws TSAException {

		// Throws TSAException when the path is not a regular file or cannot be read, and may
		// rewrite the file if any password was stored in plain text.
		loadConfig(configFilePath);

	}
	
	/**
	 * 配置文件内容读入
	 * @param configFilePath 配置文件路径
	 * @throws TSAException  读入失败
	 */
	private final synchronized
		void loadConfig( final String configFilePath) throws TSAException {
		logger.info("TimestampConfig File callLoadConfig running: {}", configFilePath);
		
		File configFile = new File(configFilePath);
		
		// isFile already implies exists, so a missing path and a directory both end here.
		if (!configFile.isFile() || !configFile.exists()) {
			throw new TSAException(
					TSAErrorCode.timestampConfigFileMissing,
					"TimestampConfig File not found: " + configFile.getAbsolutePath());
		}


		/**
		 * 读入文档
		 */
		OrderedProperties properties = new OrderedProperties();
		// Closed in finally; a close failure is only logged, because the properties have already
		// been read by then.
		FileInputStream configInputStream = null;
		try {

			logger.info("TimestampConfig File load running: {}", configFilePath);
			configInputStream = new FileInputStream(configFile);
			// UTF-8, as store writes it back
			properties.load(new InputStreamReader(configInputStream, "UTF8"));
			logger.info("TimestampConfig File load finished: {}", configFilePath);
		} catch (FileNotFoundException e) {
			
			throw new TSAException(
					TSAErrorCode.timestampConfigLoadFailure,
					"TimestampConfig File load failure: " + configFile,
					e);

		} catch (Exception e) {
			
			throw new TSAException(
					TSAErrorCode.timestampConfigLoadFailure,
					"TimestampConfig File load failure: " + configFile,
					e);

		} finally {

			try {

				if (configInputStream != null) {

					configInputStream.close();
				}
			} catch (IOException e) {

				logger.warn("TimestampConfig File load and closed failure: {}", configFile, e);
			}
		}

		// Reset before the three changedPassword calls so the count reflects only this load; for
		// example, one ENCRYPT@ value, one plain value and one absent key give 2. The reads that
		// follow use fallbacks. hostnameChecker is true only for the exact string "true", so
		// "TRUE" or " true" turn it off. A non-numeric timeout makes Integer.parseInt throw
		// NumberFormatException, which is not wrapped in TSAException.
		passwordEncryptTimes = 0;

		/**
		 * 时间戳服务证书路径(业务使用)
		 */
		businessTrustCertPath = properties
				.getProperty(KEY_BUSINESS_TRUST_CERT_PATH,	null);
		
		/**
		 * 证书吊销列表文件路径（为空或者空字串则不进行吊销证书校验）
		 */
		businessTrustCRLPath  = properties
				.getProperty(KEY_BUSINESS_TRUST_CRL_PATH,	null);
		
		/**
		 * SSL信任库证书文件地址
		 */
		jksTrustFilePath 	= properties
				.getProperty(KEY_SSL_TRUST_STORE_FILEPATH,	null);
		/**
		 * SSL信任库证书文件密码
		 */
		jksTruestFilePassword 	= changedPassword(properties, KEY_SSL_TRUST_STORE_PASSWORD);
		
		/**
		 * SSL用户库证书文件地址
		 */
		jksKeyStoreFilePath 	= properties
				.getProperty(KEY_SSL_KEYSTORE_FILE_PATH, null);
		
		/**
		 * SSL用户库证书文件密码
		 */
		jksKeyStoreFilePassword  	= changedPassword(properties, KEY_SSL_KEYSTORE_PASSWORD);
		
		/**
		 * 时间戳服务HTTPS请求（默认为TLSv1.2）
		 */
		sslProtocol 		= properties
				.getProperty(KEY_SSL_PROTOCOL, "TLSv1.2").trim();
		
		/**
		 * SSL证书是否进行链接IP地址校验
		 */
		hostnameChecker 	= "true".equals( properties
				.getProperty(KEY_SSL_HOSTNAME_CHECKER, "true"));
		
		/**
		 * 时间戳服务HTTP请求（默认为http://127.0.0.1/timestamp）
		 */
		httpURL 			= properties
				.getProperty(KEY_HTTP_URL, "http://127.0.0.1/timestamp");
		
		/**
		 * HTTP请求超时时间（默认为2000）
		 */
		httpTimeout 		= Integer.parseInt( properties
				.getProperty(KEY_HTTP_TIMEOUT,"2000") );
		
		/**
		 * HTTP BASIC AUTH用户名称
		 */
		httpAuthUsername 	= properties
				.getProperty(KEY_HTTP_AUTH_USERNAME, null);
		
		/**
		 * HTTP BASIC AUTH用户密码
		 */
		httpAuthPassword 	= changedPassword(properties, KEY_HTTP_AUTH_PASSWORD);

		/**
		 * SSL密钥库管理类型（默认采用JDK内置）
		 */
		keyManagerFactoryType 	= properties.getProperty(KEY_KEY_MANAGER_FACTORY_TYPE, null);
		/**
		 * SSL信任库类型（默认采用JDK内置）
		 */
		trustManagerFactoryType	= properties.getProperty(KEY_TRUST_MANAGER_FACTORY_TYPE, null);
		
		/**
		 * HTTP请求采用Proxy代理服务器访问（默认为空串）
		 */
		httpProxyURL   	= PropsUtil.getString(properties, KEY_HTTP_PROXY_URL, "");
		
		/**
		 * HTTP请求Proxy代理功能开关."TRUE"打开(需要正确配置服务器地址),"FALSE"关闭
		 */
		httpProxyEnable = PropsUtil.getBoolean(properties,KEY_HTTP_PROXY_ENABLE, false);
		
		warningTime =  PropsUtil.getInt(properties,KEY_WARNING_TIME, 5000);
		
		/**
		 * 有明文密码被加密时回写配置文件
		 */
		if( passwordEncryptTimes != 0){

			// Reached only when changedPassword encrypted at least one value; the whole file is
			// then rewritten with ENCRYPT@ values in place of the plain ones.
			FileOutputStream configOutputStream = null;
			try {

				logger.info("TimestampConfig File store running: {}", configFilePath);

				// Opening the stream truncates the file, so afterwards it holds exactly what store
				// writes, in the key order kept by OrderedProperties.
				configOutputStream = new FileOutputStream(configFile);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				// The header records the file path and local time. Comment lines from the original
				// file are not kept, since Properties.load discards them; only COMMENT_ITEMS lines
				// reappear.
				properties.store(configOutputStream, "changed "+ configFile + " on "+ sdf.format( new Date() ));

				logger.info("TimestampConfig File store finished: {}", configFilePath);
		    } catch ( FileNotFoundException e) {

		    	throw new TSAException(
		    			TSAErrorCode.timestampConfigSaveFailure,
		    			"TimestampConfig File save failure: " + configFile,
		    			e);

		    }catch (Exception e) {

		    	throw new TSAException(
		    			TSAErrorCode.timestampConfigSaveFailure,
		    			"TimestampConfig File save failure: " + configFile,
		    			e);

		    }finally{

		    	try {

					if (configOutputStream != null) {

						// store only flushes its writer, so this close is what releases the file.
						configOutputStream.close();
					}
				} catch (IOException e) {

					logger.warn("TimestampConfig File changed and closed failure: {}", configFile,  e);
				}

		    }
		}

		logger.info("TimestampConfig File callLoadConfig finished: {}", configFilePath);
		// Cleared again so the counter does not carry a value past the end of the load.
		passwordEncryptTimes = 0;
	}
	
	/**
	 * Returns the plaintext for configKey and leaves the Properties copy in encrypted form. The
	 * value is trimmed first. An ENCRYPT@ value is decrypted after the prefix is stripped.
	 * Anything else is encrypted, stored back as ENCRYPT@ plus Base64, and counted; this includes
	 * a missing key, which reads as empty, so an absent password key gets added to the rewritten
	 * file. Any crypto failure becomes a TSAException carrying the decrypt or encrypt error code.
	 */
	private final String changedPassword(
			final Properties properties, final String configKey) throws TSAException{

		final String encryptPrefix = "ENCRYPT@";
		String plainPassword = properties.getProperty(configKey, "").trim();

		if( plainPassword.startsWith(encryptPrefix) ){ // 密码已加密

			logger.info("TimestampConfig File decryptPassword configKey: {}", configKey);

			try {

				plainPassword = PasswordTool.decryptPassword(plainPassword.substring(encryptPrefix.length()));
			} catch (Exception e) {

				logger.error("TimestampConfig File decryptPassword configKey: {}", configKey);
				throw new TSAException(
						TSAErrorCode.timestampConfigDecryptFailure,
						"TimestampConfig File decryptPassword failure: " + configKey,
						e);
			}


		}else{

			logger.info("TimestampConfig File encryptPassword configKey: {}", configKey);
			try {

				// Only the in-memory Properties copy changes here; loadConfig writes the file
				// afterwards.
				properties.setProperty(
						configKey, 
						encryptPrefix + PasswordTool.encryptPassword(plainPassword));

				passwordEncryptTimes++;

			} catch (Exception e) {
				logger.error("TimestampConfig File encryptPassword configKey: {}", configKey);

				throw new TSAException(
						TSAErrorCode.timestampConfigEncryptFailure,
						"TimestampConfig File encryptPassword failure: " + configKey,
						e);
			}
		}

		// Both branches return the plaintext; the encrypted form lives only in properties.
		return plainPassword;
	}


	public String getSslProtocol() {
		return sslProtocol;
	}
	public void setSslProtocol(String sslProtocol) {
		this.sslProtocol = sslProtocol;
	}
	public String getJksTrustFilePath() {
		return jksTrustFilePath;
	}
	public void setJksTrustFilePath(String jksTrustFilePath) {
		this.jksTrustFilePath = jksTrustFilePath;
	}
	/**
	 * Returns the decrypted password, never the ENCRYPT@ form.
	 */
	public String getJksTruestFilePassword() {
		return jksTruestFilePassword;
	}
	public void setJksTruestFilePassword(String jksTruestFilePassword) {
		this.jksTruestFilePassword = jksTruestFilePassword;
	}
	public String getJksKeyStoreFilePath() {
		return jksKeyStoreFilePath;
	}
	public void setJksKeyStoreFilePath(String jksKeyStoreFilePath) {
		this.jksKeyStoreFilePath = jksKeyStoreFilePath;
	}
	public String getJksKeyStoreFilePassword() {
		return jksKeyStoreFilePassword;
	}
	public void setJksKeyStoreFilePassword(String jksKeyStoreFilePassword) {
		this.jksKeyStoreFilePassword = jksKeyStoreFilePassword;
	}
	public String getHttpAuthUsername() {
		return httpAuthUsername;
	}
	public void setHttpAuthUsername(String httpAuthUsername) {
		this.httpAuthUsername = httpAuthUsername;
	}
	public String getHttpAuthPassword() {
		return httpAuthPassword;
	}
	public void setHttpAuthPassword(String httpAuthPassword) {
		this.httpAuthPassword = httpAuthPassword;
	}
	public String getHttpURL() {
		return httpURL;
	}
	public void setHttpURL(String httpURL) {
		this.httpURL = httpURL;
	}
	public int getHttpTimeout() {
		return httpTimeout;
	}
	public void setHttpTimeout(int httpTimeout) {
		this.httpTimeout = httpTimeout;
	}
	public String getBusinessTrustCertPath() {
		return businessTrustCertPath;
	}
	public void setBusinessTrustCertPath(String businessTrustCertPath) {
		this.businessTrustCertPath = businessTrustCertPath;
	}
	public String getBusinessTrustCRLPath() {
		return businessTrustCRLPath;
	}
	public void setBusinessTrustCRLPath(String businessTrustCRLPath) {
		this.businessTrustCRLPath = businessTrustCRLPath;
	}

	public boolean isHostnameChecker() {
		return hostnameChecker;
	}

	public void setHostnameChecker(boolean hostnameChecker) {
		this.hostnameChecker = hostnameChecker;
	}

	/**
	 * There are no setters for these two types, so they come only from the file; null makes
	 * toString show the AbstractJavaVendor default.
	 */
	public String getKeyManagerFactoryType() {
		return keyManagerFactoryType;
	}

	public String getTrustManagerFactoryType() {
		return trustManagerFactoryType;
	}

	public String getHttpProxyURL() {
		return httpProxyURL;
	}

	public void setHttpProxyURL(String httpProxyURL) {
		this.httpProxyURL = httpProxyURL;
	}

	/**
	 * @param httpProxyEnable the httpProxyEnable to set
	 */
	public void setHttpProxyEnable(boolean httpProxyEnable) {
		this.httpProxyEnable = httpProxyEnable;
	}

	/**
	 * @return the httpProxyEnable
	 */
	public boolean isHttpProxyEnable() {
		return httpProxyEnable;
	}

	/**
	 * @param warningTime the warningTime to set
	 */
	public void setWarningTime(int warningTime) {
		this.warningTime = warningTime;
	}

	/**
	 * @return the warningTime
	 */
	public int getWarningTime() {
		return warningTime;
	}

	@Override
	public final
	String toString() {
		// Delegates with hidden=false, so this string includes the plaintext passwords.
		return toString(false);
	}
	
	public final
	String toString(boolean hidden) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("TimestampConfig [");
		

		boolean isHttps = isHttps(httpURL);
		if( isHttps ) {
			builder.append("\n\t sslProtocol=");
			builder.append(sslProtocol);
			builder.append("\n\t jksTrustFilePath=");
			builder.append(jksTrustFilePath);
			builder.append("\n\t jksTruestFilePassword=");
			builder.append(hidden ? "" : jksTruestFilePassword  );
			builder.append("\n\t jksKeyStoreFilePath=");
			builder.append(jksKeyStoreFilePath);
			builder.append("\n\t jksKeyStoreFilePassword=");
			builder.append(hidden ? "" : jksKeyStoreFilePassword);
			builder.append("\n\t jksHostnameChecker=");
			builder.append(hostnameChecker);
			builder.append("\n\t keyManagerFactoryType=");
			builder.append(keyManagerFactoryType==null?AbstractJavaVendor.KEY_MANAGER_FACTORY_ALGORITHM : keyManagerFactoryType);
			builder.append("\n\t trustManagerFactoryType=");
			builder.append(trustManagerFactoryType==null?AbstractJavaVendor.TRUST_MANAGER_FACTORY_ALGORITHM : trustManagerFactoryType);
		}
		
		builder.append("\n\t httpAuthUsername=");
		builder.append(httpAuthUsername);
		builder.append("\n\t httpAuthPassword=");
		builder.append(hidden ? "" : httpAuthPassword);
		builder.append("\n\t httpURL=");
		builder.append(httpURL);
		builder.append("\n\t httpTimeout=");
		builder.append(httpTimeout);
		builder.append("\n\t businessTrustCertPath=");
		builder.append(businessTrustCertPath);
		builder.append("\n\t businessTrustCRLPath=");
		builder.append(businessTrustCRLPath);
		builder.append("\n\t httpProxy=");
		builder.append(httpProxyURL);
		builder.append("\n\t httpProxyEnable=");
		builder.append(httpProxyEnable);
		builder.append("\n\t warningTime=");
		builder.append(warningTime);
		
		builder.append("]");
		
		return builder.toString();
	}


	private boolean isHttps( String httpURL ){

		String https = "https://";

		boolean isHttps = false;

		if(  !StringUtil.isEmpty(httpURL) ){

			isHttps = httpURL.toLowerCase().startsWith(https);
		}

		return isHttps;
	}
	
	
    /**
	 * 口令加解密方法
	 * 采用SM4/CBC/PKCS7Padding
	 * 加密系统密钥从固定字串 "OCSP@+VSEXAMLONGINX%He&&LONG" 经过X9.63 KDF ANSI X9.63 Key Derivation Func 算法获得
	 */
	final static class PasswordTool{

		/**
		 * Serves as the length of the random prefix and of each half of the derived digest, and as
		 * the minimum Base64 length decryptPassword accepts.
		 */
		private static final int MIN_ENCRYPT_PASSWORD_LEN = 16;

		
		/**
		 * Draws 16 fresh random bytes and XORs them with the derived mask to form the CBC IV. It
		 * then encrypts the UTF-8 bytes with SM4/CBC/PKCS7Padding under the derived key and
		 * returns Base64 of the raw random bytes followed by the ciphertext; decryptPassword
		 * redoes the XOR itself. Example: an 8-byte password pads to one 16-byte block, giving 32
		 * bytes and 44 Base64 characters. An empty password also pads to a full block.
		 */
		static final String encryptPassword( String password ) throws Exception{
			
			byte[] iv = SecureRandoms.getInstance().genBytes(MIN_ENCRYPT_PASSWORD_LEN);
		    IvAndKey ik = kdf();
			
			byte[] enBytes  = AbstractDefaultSessionLib.SESSION.encrypt(
					new Mechanism("SM4/CBC/PKCS7Padding", ik.iv(iv)), ik.key() , password.getBytes("utf8"));
			
			byte[] ouBytes  = new byte[iv.length + enBytes.length];
			System.arraycopy(iv, 0, ouBytes, 0, iv.length);
			System.arraycopy(enBytes, 0, ouBytes, iv.length, enBytes.length);
			
			return Base64.toBase64String(ouBytes.clone());
		}
		
		/**
		 * Reverses encryptPassword. The first 16 decoded bytes are the random prefix that iv(...)
		 * turns back into the CBC IV, and the rest is ciphertext. The length check counts Base64
		 * characters, not decoded bytes. Shorter input fails early with a plain Exception, which
		 * changedPassword wraps.
		 */
		static final String decryptPassword( String base64EncryptPassword) throws Exception{
			
			if( base64EncryptPassword.length() < MIN_ENCRYPT_PASSWORD_LEN){
				
				throw new Exception("the length of encrepted password must be more than " + MIN_ENCRYPT_PASSWORD_LEN +"!");
			}
			
			byte[] data = Base64.decode(base64EncryptPassword);
			byte[] iv = Arrays.copyOfRange(data, 0, MIN_ENCRYPT_PASSWORD_LEN);
			
		    IvAndKey ik = kdf();
			
			byte[] encryptBytes = Arrays.copyOfRange(data, MIN_ENCRYPT_PASSWORD_LEN, data.length);
			
			byte[] passowrd = AbstractDefaultSessionLib.SESSION.decrypt(
					new Mechanism("SM4/CBC/PKCS7Padding", ik.iv(iv)), ik.key() , encryptBytes);
			
			return new String(passowrd.clone(), "utf8");
		}
		
	 	
	    /**
	     * Hashes the fixed UTF-8 string followed by the four-byte big-endian counter 1 with SM3,
	     * giving a 32-byte digest that IvAndKey splits in half. The input never varies, so every
	     * call yields the same mask and key, which lets a value encrypted in one run decrypt in
	     * another.
	     */
	    static final IvAndKey kdf() throws Exception{
	    	
            byte[] message = "OCSP@+VSEXAMLONGINX%He&&LONG".getBytes("utf8");
	    	byte[] ct     = new byte[]{0,0,0,1};
	    	
	    	SM3DigestKit sm3 = new SM3DigestKit();
	    	sm3.update(message, 0, message.length);
	    	sm3.update(ct, 0, ct.length);
	    	
	    	byte[] hash = new byte[32];
	    	sm3.doFinal(hash, 0);
	    	
	    	return new IvAndKey(hash);
	    }
		    
	    final static class IvAndKey{
	    	
	    	/**
	    	 * First 16 digest bytes, used only as a mask XORed into each random IV, never as the
	    	 * IV itself.
	    	 */
	    	final byte[] iv = new byte[16];
	    	/**
	    	 * Last 16 digest bytes, used as the SM4 key.
	    	 */
	    	final byte[] kx = new byte[16];
	    	
	    	IvAndKey( byte[] hash){
	    		System.arraycopy(hash, 0, iv, 0, iv.length);
	    		System.arraycopy(hash, MIN_ENCRYPT_PASSWORD_LEN, kx, 0, kx.length);
	    	}
	    	
	    	/**
	    	 * Clones the argument so the caller's random bytes stay unchanged for encryptPassword
	    	 * to write out. The XOR runs over the argument's length, which is always 16 here.
	    	 */
	    	private final CBCParam iv(byte[] iv) {
	    		byte[] dx = iv.clone();
	    		for(int i = 0; i < iv.length; i++){
	    			dx[i] ^= this.iv[i];
	    		}
	    		
				return new CBCParam(dx);
			}
	    	
	    	private final Key key(){
	    		
	    		return new SecretKeySpec( kx, "SM4");
	    	}

	    }
	}

	

	/**
	 * A Properties that records keys in first-insertion order through put. keys, keySet,
	 * stringPropertyNames and store therefore follow the order in which lines were loaded, while
	 * values stay in the inherited table. It is an inner class, so creating one needs an enclosing
	 * TimestampConfig.
	 */
	final class OrderedProperties extends Properties {

		private static final long serialVersionUID = 4193737010591705590L;
		/**
		 * A key put twice keeps its first position, so for a key duplicated in the file the later
		 * value wins but the earlier place is kept.
		 */
		private final LinkedHashSet<Object> items = new LinkedHashSet<Object>();


		/**
		 * save方法的实现
		 */
		@Override
		public Enumeration<Object> keys() {

			return Collections.enumeration(items);
		}

		/**
		 * 输入的参数不同的情况下，最终调用的都是此函数
		 */
		@Override
		public Object put(Object key, Object value) {

			items.add(key);
			return super.put(key, value);
		}


		@Override
		public Set<Object> keySet() {

			// Returns the order record itself rather than a copy.
			return items;
		}


		@Override
		public Set<String> stringPropertyNames() {

			Set<String> set = new LinkedHashSet<String>();

			for(Object key : this.items){

				// The cast holds because load stores only String keys.
				set.add( (String) key);
			}
			return set;
		}

		/**
		 * Writes UTF-8 through its own escape routine rather than the inherited ISO-8859-1 writer,
		 * so the non-ASCII COMMENT_ITEMS lines stay readable. It flushes but does not close out,
		 * leaving that to the caller.
		 */
		@Override
		public void store(OutputStream out, String comments) throws IOException {

	        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out,"UTF8"));

	        if (comments != null) {

	        	bw.write("#" + comments);
	        	bw.newLine();
			}

	        String key;
	        String val;
	        String comment;

	        // Holds this table's lock, as Properties methods do, so all entries are written in one
	        // pass.
	        synchronized (this) {
	            for (Enumeration<?> e = keys() ; e.hasMoreElements();) {

	                key = (String) e.nextElement();
	                val = (String) get(key);

	                comment = COMMENT_ITEMS.get(key);
	                if( comment != null){

	                	bw.write("#" + comment);
	                	bw.newLine();
	                }

	                // Keys escape every space while values escape only a leading one, because load
	                // strips leading whitespace before a value.
	                bw.write(escape(key, true) + "=" + escape(val, false));
	                bw.newLine();
	            }

	        }
			bw.flush();
		}

		private String escape(String s, boolean isKey) {

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\t': sb.append("\\t"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\f': sb.append("\\f"); break;
				case '=': case ':': case '#': case '!': sb.append('\\').append(c); break;
				case ' ':
					if (i == 0 || isKey) {
						sb.append('\\');
					}
					sb.append(c);
					break;
				default:
					if (c < 0x20 || c > 0x7e) {
						sb.append(String.format("\\u%04X", (int) c));
					} else {
						sb.append(c);
					}
				}
			}
			return sb.toString();
		}
	}
}
