package cn.org.bjca.client.constants;

/**
 * 用于获取证书信息时的枚举
 *
 */
public class CertInfoConstant {
	/**
	 * 获取证书版本
	 * 输出以整型表示, 即0表示V1, 1表示V2, 2表示V3
	 */
	short	SGD_CERT_VERSION					= (short) 0x0001;
	
	/*
	 * 获取证书序列号编号，以字节方式存储，输出为证书序列号的HEX串
	 */
	short	SGD_CERT_SERIAL					= (short) 0x0002;
	
	/*
	 * 获取证书颁发者
	 */
	short	SGD_CERT_ISSUER						= (short) 0x0005;
	
	/**
	 * 获取证书有效期 
	 * @result 整型数值(秒为单位, 19700101080000开始)
	 */
	short	SGD_CERT_VALID_TIME					= (short) 0x0006;
	
	/**
	 * 获取证书所有者
	 */
	short	SGD_CERT_SUBJECT					= (short) 0x0007;
	
	/**
	 * 获取证书公钥信息，包括算法标识和公钥信息，以DER编码方式返回
	 */
	short	SGD_CERT_DER_PUBLIC_KEY				= (short) 0x0008;
	
	/**
	 * 获取扩展项信息，以DER编码方式返回
	 */
	short	SGD_CERT_DER_EXTENSIONS				= (short) 0x0009;
	
	/**
	 * 获取扩展项：授权秘钥标识
	 */
	short	SGD_EXT_AUTHORITYKEYIDENTIFIER_INFO	= (short) 0x0011;
	
	/**
	 * 获取扩展项：主体秘钥标识
	 */
	short	SGD_EXT_SUBJECTKEYIDENTIFIER_INFO	= (short) 0x0012;
	
	/**
	 * 获取扩展项：密钥用法
	 */
	short	SGD_EXT_KEYUSAGE_INFO				= (short) 0x0013;
	
	/**
	 * 获取扩展项：秘钥有效期
	 */
	short	SGD_EXT_PRIVATEKEYUSAGEPERIOD_INFO	= (short) 0x0014;
	
	/**
	 * 获取扩展项：证书策略
	 */
	short	SGD_EXT_CERTIFICATEPOLICIES_INFO	= (short) 0x0015;
	
	/**
	 * 获取扩展项：策略映射
	 */
	short	SGD_EXT_POLICYMAPPINGS_INFO			= (short) 0x0016;
	
	/**
	 * 获取扩展项：基本限制
	 */
	short	SGD_EXT_BASICCONSTRAINTS_INFO		= (short) 0x0017;
	
	/**
	 * 获取扩展项：策略限制
	 */
	short	SGD_EXT_POLICONSTRAINS_INFO			= (short) 0x0018;
	
	/**
	 * 获取扩展项：扩展密钥用法
	 */
	short	SGD_EXT_EXTKEYUSAGE_INFO			= (short) 0x0019;
	
	/**
	 * 获取扩展项：CRL发布点
	 */
	short	SGD_EXT_CRLDISTRIBUTIONPOINTS_INFO	= (short) 0x001A;
	
	/**
	 * 获取扩展项：netscape定义的证书类型
	 */
	short	SGD_EXT_NETSCAPE_CERT_TYPE_INFO		= (short) 0x001B;
	
	/**
	 * 获取扩展项：自定义类型
	 */
	short	SGD_EXT_SELFDEFINED_EXTENSION_INFO	= (short) 0x001C;
	
	/**
	 * 获取证书：颁发者的通用名称
	 */
	short	SGD_CERT_ISSUER_CN					= (short) 0x0021;						
	
	/**
	 * 获取证书：颁发者的组织
	 */
	short	SGD_CERT_ISSUER_O					= (short) 0x0022;	
	
	/**
	 * 获取证书：颁发者的单位
	 */
	short	SGD_CERT_ISSUER_OU					= (short) 0x0023;
	
	/**
	 * 获取证书：证书拥有者的通用名称
	 */
	short	SGD_CERT_SUBJECT_CN					= (short) 0x0031;
	
	/**
	 * 获取证书：证书拥有者的组织
	 */
	short	SGD_CERT_SUBJECT_O					= (short) 0x0032;
	
	/**
	 * 获取证书：证书拥有者的单位
	 */
	short	SGD_CERT_SUBJECT_OU					= (short) 0x0033;
	
	/**
	 * 获取证书：证书拥有者的邮箱
	 */
	short	SGD_CERT_SUBJECT_EMAIL				= (short) 0x0034;
}
