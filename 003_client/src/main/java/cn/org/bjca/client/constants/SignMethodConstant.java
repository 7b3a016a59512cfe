package cn.org.bjca.client.constants;

/** 
*@function  定义签名算法 
*/ 
public interface SignMethodConstant {
	/**
	 * 采用SM3 摘要HASH算法实现签名运算
	 */
    public static final int SGD_SM3_RSA									=	0x00010001;
    /**
	 * 采用SHA1摘要HASH算法实现签名运算
	 */
    public static final int SGD_SHA1_RSA									=	0x00010002;
    /**
	 * 采用SHA256摘要HASH算法实现签名运算
	 */
    public static final int SGD_SHA256_RSA								=	0x00010003;
    /**
     * 采用SM3 摘要HASH算法实现签名运算
     */
    public static final int SGD_SM3_SM2								    =	0x00010004;
}
