package cn.org.bjca.client.constants;

/**
 * 定义加密算法
 *
 */
public interface EncryptMethodConstant {
	/**
	 * SM1加密方式(ECB)
	 */
	public static final int SGD_SM1_ECB									=	0x00000101;
	
	/**
	 * SM1加密方式(CBC)
	 */
	public static final int SGD_SM1_CBC									=	0x00000102;
	
	/**
	 * SM1加密方式(CFB)
	 */
	public static final int SGD_SM1_CFB									=	0x00000104;
	
	/**
	 * SM1加密方式(OFB)
	 */
	public static final int SGD_SM1_OFB									=	0x00000108;
	
	/**
	 * SM1加密方式(MAC)
	 */
	public static final int SGD_SM1_MAC									=	0x00000110;
	
	/**
	 * SSF33加密方式(ECB)
	 */
	public static final int SGD_SSF33_ECB								=	0x00000201;
	
	/**
	 * SSF33加密方式(CBC)
	 */
	public static final int SGD_SSF33_CBC								=	0x00000202;
	
	/**
	 * SSF33加密方式(CFB)
	 */
	public static final int SGD_SSF33_CFB								=	0x00000204;
	
	/**
	 * SSF33加密方式(OFB)
	 */
	public static final int SGD_SSF33_OFB								=	0x00000208;
	
	/**
	 * SSF33加密方式(MAC)
	 */
	public static final int SGD_SSF33_MAC								=	0X00000210;
	
	/**
	 * SM4加密方式(ECB)
	 */
	public static final int SGD_SM4_ECB									=	0x00000401;
	
	/**
	 * SM4加密方式(CBC)
	 */
	public static final int SGD_SM4_CBC									=	0x00000402;
	
	/**
	 * SM4加密方式(CFB)
	 */
	public static final int SGD_SM4_CFB									=	0x00000404;
	
	/**
	 * SM4加密方式(OFB)
	 */
	public static final int SGD_SM4_OFB									=	0x00000408;
	
	/**
	 * SM4加密方式(MAC)
	 */
	public static final int SGD_SM4_MAC									=	0x00000410;
	
	/**
	 * ZUC加密方式(EEA3)
	 */
	public static final int  SGD_ZUC_EEA3								=	0x00000801;
	
	/**
	 * ZUC加密方式(EIA4)
	 */
	public static final int SGD_ZUC_EIA4								=	0x00000802;
	
	/**
	 * RSA加密方式(保留)
	 */
	public static final int SGD_RSA										=	0x00010000;
	
	/**
	 * 采用椭圆曲线签名算法(EC)
	 */
	public static final int SGD_SM2										=	0x00020100;
	
	/**
	 * 采用SGD_SM2_1椭圆曲线密码机制签名,在GM/T0003.2中称作sm2p256v1(EC)
	 */
	public static final int SGD_SM2_1									=	0x00020200;
	
	/**
	 * 采用SGD_SM2_2椭圆曲线密码机制签名,在GM/T0003.2中称作sm2p256s1(EC)
	 */
	public static final int SGD_SM2_2 									=	0x00020400;
	
	/**
	 * 采用SGD_SM2_3椭圆曲线密码机制签名,在GM/T0003.2中称作sm2p256u1(EC)
	 */
	public static final int SGD_SM2_3 									=	0x00020800;
}
