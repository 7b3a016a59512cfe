/*
 * Integer codes that name each business operation a client can request, kept as public static
 * final int fields so callers can refer to an operation by name instead of by number. The values
 * are grouped into ranges by topic. Small numbers cover the basic signing, verification,
 * encryption, time-stamp and PDF calls. The 1000s to 9000s cover server control, the certificate
 * store, keys, hashed signing, counter-signing and archiving. Larger prefixes hold later groups.
 * Many variants are built by appending digits to a base code, so a new variant should follow its
 * family's pattern; no value below is repeated.
 */
package cn.org.bjca.client.constants;

/**
 * 定义业务的类型(检测连接使用)
 *
 */
public class BusinessConstant {
	/**
	 * <p>不支持</p>
	 */
	public static final int notSupportBusiness = 0;
	/**
	 * P1模式签名
	 */
	public static final int signData = 1;
	/**
	 * The base code is placed after 10000: 100000 plus signData's 1 gives 100001, so the variant
	 * keeps the base number but sits far outside the base range.
	 */
	public static final int signDataWithoutZ = 100001;
    /**
     * P1模式验签 
     */
	public static final int verifySignedData = 2;
	/**
	 * Same scheme as the signing variant above: 100000 plus verifySignedData's 2 gives 100002.
	 */
	public static final int verifySignedDataWithoutZ = 100002;


	/**
	 * These two codes sit in ranges of their own, 10001 and 20001, apart from both the small base
	 * codes and the 100000-based variants.
	 */
	public static final int HASH_ALG = 10001;
	public static final int VERIFY_SIGNEDDATA_BYPUBKEY = 20001;
	
	
	/**
	 * P7模式签名(原文带NA)
	 */
	public static final int signDataByP7Attach = 3;
	/**
     * P7模式验签(原文带出,原文包含NA)
     */
	public static final int verifySignedDataByP7Attach = 4;
	/**
	 * Xml数字签名
	 */
	public static final int signDataByXml = 5;
	/**
	 * Xml数字验签
	 */
	public static final int verifySignedDataByXml = 6;
	/**
	 * 文件签名 
	 */
	public static final int signFile = 7;
	/**
     * 文件验签
     */
	public static final int verifySignedFile = 8;
	/**
	 * 获取后台签名证书
	 */
	public static final int getServerCert = 9;
	/**
	 * 解析待签名证书信息
	 */
	public static final int getCertInfo = 10;
	/**
	 * 获取证书扩展项
	 */
	public static final int getCertInfoByOid = 11;
	/**
	 * 验证证书有效性
	 */
	public static final int validateCert = 12;
	/**
	 * 获取随机数
	 */
	public static final int genRandom = 13;
	/**
	 * 对称加密数据(TDES) 
	 */
	public static final int symmEncryptData = 14;
	/**
	 * Variants of symmEncryptData (14) extend its number with digits. Two-digit suffixes give 1401
	 * and 1402, and a single digit gives 141 to 145, so 14 followed by 4 yields the SM4 CBC code
	 * 144.
	 */
	public static final int symmEncryptDataByType = 1401;
	public static final int symmEncryptDataByTypeIsPadding = 1402;
	public static final int symmEncryptDataNoPadding = 141;
	public static final int symmEncryptDataCBC = 142;
	public static final int symmEncryptDataCBCNoPadding = 143;
	public static final int symmEncryptDataCBCSM4 = 144;
	public static final int symmEncryptDataCBCSM4NoPadding = 145;
	/**
	 * 对称解密数据(TDES)
	 */
	public static final int symmDecryptData = 15;
	/**
	 * Decryption variants mirror the encryption ones with 15 in place of 14. Each code here is its
	 * encryption counterpart plus 100 for the four-digit forms (1401 to 1501) or plus 10 for the
	 * three-digit forms (143 to 153). Keeping a new pair at the matching offset preserves this
	 * mirroring.
	 */
	public static final int symmDecryptDataByType = 1501;
	public static final int symmDecryptDataByTypeIsPadding = 1502;
	public static final int symmDecryptDataNoPadding = 151;
	public static final int symmDecryptDataCBC = 152;
	public static final int symmDecryptDataCBCNoPadding = 153;
	public static final int symmDecryptDataCBCSM4 = 154;
	public static final int symmDecryptDataCBCSM4NoPadding = 155;
	/**
	 * 解析pkcs7 签名信息
	 */
	public static final int getP7SignatureInfo = 16;
	/**
	 * 解析xml数字签名信息
	 */
	public static final int getXMLSignatureInfo = 17;
	/**
	 * 公私密钥加解密
	 */
	public static final int pubKeyEncrypt = 18;
	/**
	 * Shares the javadoc above pubKeyEncrypt, which covers both the public-key encryption code 18
	 * and this private-key decryption code 19.
	 */
	public static final int priKeyDecrypt = 19;
	/**
	 * 创建时间戳请求
	 */
	public static final int createTimeStampRequest = 20;
	/**
	 * 创建时间戳数据(带原文)
	 */
	public static final int createTimeStamp = 21;
	/**
	 * 针对原始的时间戳数据CADATA或者hash值进行产生sm2请求
	 */
	public static final int createTSByOriginalData = 22;
	/**
	 * 时间戳验证(带原文)
	 */
	public static final int verifyTimeStamp = 23;
	/**
	 * 解析时间戳数据
	 */
	public static final int getTimeStampInfo = 24;
	/**
	 * 创建时间戳请求(不带原文)
	 */
	public static final int createTimeStampNoCert = 210;
	/**
	 * 时间戳验证(带原文、使用证书)
	 */
	public static final int verifyTimeStampByCert = 230;
	/**
	 * 时间戳验证(不带原文)
	 */
	public static final int verifyTimeStampAndOriginalData = 211;
	/**
	 * 时间戳验证(不带原文、使用证书)
	 */
	public static final int verifyTimeStampAndOriginalDataByCert = 212;
	
	/**
	 * 基于S2函数需求新增时间戳接口
	 */
	public static final int createTSRequest = 213;
	/**
	 * The 0033 variants multiply the base code by 10000 and add 1, so createTS 214 becomes
	 * 2140001; verifyTS 215 and getTSInfo 217 become 2150001 and 2170001 the same way.
	 */
	public static final int createTS = 214;
	public static final int createTS0033 = 2140001;
	public static final int verifyTS = 215;//原始数据
	public static final int verifyTS0033 = 2150001;//原始数据0033
	public static final int verifyTSByCert = 216;//原始数据证书
	public static final int getTSInfo = 217;
	public static final int getTSInfo0033 = 2170001;
	/**
	 * The hashed-data time-stamp codes continue the sequence that starts at createTSRequest 213,
	 * taking 218 and 219 after getTSInfo at 217.
	 */
	public static final int CREAT_TS_REQUEST_BY_HASHED_DATA = 218;
	public static final int VERIFY_TS_BY_HASHED_DATA = 219;
	
	
	
	/**
	 * Values 220 and 221 extend the same sequence that runs from 213. The codes 210 to 212 and 230
	 * above belong to the earlier time-stamp group.
	 */
	public static final int GET_SERVER_CERT_BY_SN = 220;
	public static final int GET_TSS_BUSINESSLOG = 221;
	
	/**
	 * 基于原pdf文档签名
	 */
	public static final int pdfSigneByTemplate = 25;
	/**
	 * 基于pdf参数签名
	 */
	public static final int pdfSigneByParameter = 26;
	
	/**
	 * 事件驱动签名
	 */
	public static final int pdfSigneByLoaderEvent = 27;
	
	/**
	 * 信封加密
	 */
	public static final int encodeEnvelopedData = 30;
	/**
	 * Envelope variants append a digit to encodeEnvelopedData's 30, giving 301 and 302.
	 */
	public static final int encodeEnvelopedDataByKeyAndIV = 301;
	public static final int encodeP7EnvelopedDataByInDataLenAndKeyIV = 302;
	/**
	 * 信封解密
	 */
	public static final int decodeEnvelopedData = 31;
	/**
	 * Takes the next value after decodeEnvelopedData's 31 rather than a 31x suffix, unlike the
	 * encryption variants just above.
	 */
	public static final int decodeEnvelopedData_MOF = 32;
	
	
	
	 /**
     * saveAuditLog
     */
	public static final int saveAuditLog = 3014;
	/**
     * getConditionAuditLog
     */
	public static final int getConditionAuditLog = 3015;
	/**
     * getConditionAuditLogLength
     */
	public static final int getConditionAuditLogLength = 3016;

	
	/*---------------testServer------------------*/

	/**
	 * 关闭服务器, 
	 * 默认为关闭
	 */
	public static final int shutdownServer = 1001;
	/**
	 * 获取活动线程数, 
	 * 默认为返回0
	 */
	public static final int getActiveThreadNum = 1002;
	/**
	 * 获取完成任务线程数, 
	 * 默认为返回0
	 */
	public static final int getCompletedTaskNum = 1003;
	
	/**
	 * JAVA调用接口
	 * getProperties_java, 
	 * 默认为返回true. 
	 */
	public static final int getProperties_java = 2001;
	
	/**
	 * C语言调用接口
	 * getProperties_c, 
	 * 默认为返回true. 
	 */
	public static final int getProperties_c = 2002;
	
	/**
	 * verifySignedDataAndcert
	 */
	public static final int verifySignedDataAndcert = 2003;
	/**
	 * These continue the 2000 block after verifySignedDataAndcert (2003), running in order from
	 * 2004 to 2007.
	 */
	public static final int signDataByP7Detach = 2004;
	public static final int verifySignedDataByP7Detach = 2005;
	public static final int signDataAndTime = 2006;
	public static final int verifyP7DetachedSignature = 2007;

	/**
	 * saveCert
	 */
	public static final int saveCert = 3001;
	
	/**
	 * getCert
	 */
	public static final int getCert = 3002;
	
	/**
     * containsCert
     */
	public static final int containsCert = 3003;
	/**
     * verifySignatureByCertSN
     */
	public static final int verifySignatureByCertSN = 3004;
	/**
     * validateAndSaveCert
     */
	public static final int validateAndSaveCert = 3005;
	/**
     * verifySignedDataByCertSN
     */
	public static final int verifySignedDataByCertSN = 3006;
	/**
     * getAllCert
     */
	public static final int getAllCert = 3007;
	/**
     * deleteCert
     */
	public static final int deleteCert = 3008;
	/**
     * getAllTempCert
     */
	public static final int getAllTempCert = 3009;
	/**
     * deleteTempCert
     */
	public static final int deleteTempCert = 3010;
	/**
     * getPageCerts
     */
	public static final int getPageCerts = 3011;
	/**
     * getConditionCerts
     */
	public static final int getConditionCerts = 3012;
	/**
     * getConditionCertsLength
     */
	public static final int getConditionCertsLength = 3013;
	

	/**
	 * 签名再次显示接口
	 */
	public static final int signDataReAllInfo = 4001;
	/**
	 * 带所有信息验签接口
	 */
	public static final int verifySignedDataByAllInfo = 4002;
	/**
	 * 验证upacp
	 */
	public static final int verifySignedDataP7ForCPIC = 4003;
	
	/**
	 * 获取JKS证书
	 */
	public static final int GET_JKS_BY_APP_NAME = 4051;
	
	/**
	 * 获取p7b证书
	 */
	public static final int GET_P7B_BY_APP_NAME = 4052;
	
	/**
     * updateKeyCert
     */
	public static final int updateKeyCert = 5001;
	/**
	 * saveKeyCertInfo
	 */
	public static final int saveKeyCertInfo = 5002;
	/**
	 * getAllTempKeyCertInfo
	 */
	public static final int getAllTempKeyCertInfo = 5003;
	/**
	 * deleteTempKeyCertInfo
	 */
	public static final int deleteTempKeyCertInfo = 5004;
	
	/**
	 * These continue the 5000 key and certificate block from 5005 to 5009, between
	 * deleteTempKeyCertInfo (5004) and getSignData4GuomiJiance (5010).
	 */
	public static final int getP10 = 5005;
	public static final int savePriKey = 5006;
	public static final int getPriKey = 5007;
	public static final int deletePriKey = 5008;
	public static final int getSignData = 5009;
	/**
     * getSignData4GuomiJiance
     */
	public static final int getSignData4GuomiJiance = 5010;

	/**
     * signHashedData
     */
	public static final int signHashedData = 6001;
	/**
     * signHashedDataPkcs7_detach
     */
	public static final int signHashedDataPkcs7_detach = 6002;
	/**
     * verifySignatureByHashedData
     */
	public static final int verifySignatureByHashedData = 6003;
	/**
     * createP7DetachedAndTimeStampedData
     */
	public static final int createP7DetachedAndTimeStampedData = 6004;
	/**
     * verifyP7DetachedAndTimeStampedData
     */
	public static final int verifyP7DetachedAndTimeStampedData = 6005;
	/**
     * getP7DetachedAndTimeStampedDataInfo
     */
	public static final int getP7DetachedAndTimeStampedDataInfo = 6006;
	/**
     * generateP7DetachedByP7AndTimeStampedData
     */
	public static final int generateP7DetachedByP7AndTimeStampedData = 6007;

	/**
	 * Extends the 6000 hashed and detached signing block to 6008, directly after
	 * generateP7DetachedByP7AndTimeStampedData at 6007.
	 */
	public static final int VERIFYSIGN_P7_DETACH_HASH = 6008;
	
	/**
	 * A separate run from 6020 to 6023, leaving a gap after 6008 within the 6000 block.
	 */
	public static final int SIGN_P7_DETECH_FOR_JIT = 6020;// 聚合签名分离签名
	public static final int VERIFY_P7_DETECH_FOR_JIT = 6021;// 聚合验签
	public static final int ENVELOP_FOR_JIT = 6022;// 聚合加密
	public static final int DEVELOP_FOR_JIT = 6023;// 聚合解密

	/**
	 * Counter-signature codes occupy 7001 to 7004, with generate and verify alternating, so each
	 * verify code is its generate code plus 1.
	 */
	public static final int GENERATE_P7_COUNTER_SIGN = 7001;
	public static final int VERIFY_P7_COUNTER_SIGN = 7002;
	public static final int GENERATE_P7_COUNTER_SIGN_YBQ = 7003;
	public static final int VERIFY_P7_COUNTER_SIGN_YBQ = 7004;
	
	 
    /**
     * The 9200 range holds the local-storage operations, numbered 9201 to 9208.
     */
    public static final int VERIFY_AND_SAVEDATASIGNED = 9201;                       //验签并存储数据签名
    public static final int VERIFY_AND_SAVEDATASTAMP = 9202;	                  //验证并且存储数据时间戳
    public static final int VERIFY_AND_SAVEFILESIGNED = 9203;	                  //验签并存储文件签名
    public static final int VERIFY_AND_SAVEFILESTAMP = 9204;	                  //验证并且存储文件时间戳
    public static final int GET_LOCAL_SIGNEDDATA = 9205;	                      //获取本地数据签名信息 
    public static final int GET_LOCAL_STAMPDATA = 9206;	                      //获取本地数据时间戳信息
    public static final int SAVE_LOCALDATA_TO_TSMS = 9207;	                  //将本地数据保存到时间戳服务器
    public static final int SAVE_LOCALSTAMPDATA_TO_TSMS = 9208;	              //将本地时间戳数据保存到时间戳服务器
	
    
    /**
     * The 9100 range holds the database operations. Its first four codes reuse the last digit of
     * their 9200 counterparts, so signed-data storage is 9201 locally and 9101 in the database.
     */
    public static final int VERIFY_AND_SAVEDATASIGNED_TO_DB = 9101;       //验签并存储数据签名到数据库
    public static final int VERIFY_AND_SAVEDATASTAMP_TO_DB = 9102;	      //验证并且存储数据时间戳到数据库
    public static final int VERIFY_AND_SAVEFILESIGNED_TO_DB = 9103;	      //验签并存储文件签名到数据库
    public static final int VERIFY_AND_SAVEFILESTAMP_TO_DB = 9104;	          //验证并且存储文件时间戳到数据库
    public static final int VERIFYARCHIVERECORDS_TO_DB = 9105;                //验证数据库中的时间戳和签名
    public static final int GESIGNEDINFO_FROM_DB = 9106;                      //获取数据库中签名信息
    public static final int SETARCHIVESTATUS_TO_DB = 9107;                    //锁定医嘱签名页面
    public static final int SAVECLINICALBASEINFO_TO_DB = 9108;                //保存临床数据基本信息
    public static final int GETCLINICALBASEINFO_FROM_DB = 9109;               //获取临床数据基本信息
	
	/**
	 * 接口调用日志获取
	 */
	public static final int GET_BUSINESSLOG = 3017;
	

	
	 /**
     * 请求接口生成密钥对
     */
	public static final int GENERATEKEYPAIR = 90001;
	/**
	 * 获取公钥信息
	 */
	public static final int GETPUBKEY = 90002;
	/**
	 * 从服务器获得私钥信息
	 */
	public static final int GETPRIKEY_BIDDING = 90003;
	/**
	 * 从服务器获得生成的证书信息
	 */
	public static final int GETGENERATECERT = 90004;
	/**
	 * 解密P7类型的信封数据
	 */
	public static final int DECODEP7ENVELOPE = 90005;
	
	/**
	 * 保存公钥
	 */
	public static final int SAVEPUBKEY = 90006;
	/**
	 * 保存私钥
	 */
	public static final int SAVEPRIKEY_BIDDING = 90007;
	/**
	 * 保存证书
	 */
	public static final int SAVEGENERATECERT = 90008;
	/**
	 * 用户私钥解密初始对称密钥
	 */
	public static final int PRIVATEKEY_DECRYPT_BYUID = 90009;
	/**
	 * 服务侧验签并解密P7信封数据  带P7原文
	 */
	public static final int VERIFY_AND_DECODE_P7ENVELOPE = 90010;
	/**
	 * 验证p7签名-原文带出-原文密文
	 */
	public static final int VERIFY_P7SIGN_ATTACH_WITH_HASH = 90011;
	/**
	 * 增加电子病历信息保存（EMR模块）
	 * SAVE_SYSTEM_INFO 保存信息
	 * GET_SYSTEM_INFO  读取信息
	 * SYSTEM_INFO_LENGTH 获取保存信息长度
	 */
	public static final int SAVE_SYSTEM_INFO = 11000;
	/**
	 * The read and length codes follow the save code 11000 as 11001 and 11002.
	 */
	public static final int GET_SYSTEM_INFO = 11001;
	public static final int SYSTEM_INFO_LENGTH = 11002;

	/**
	 * 增加电子病历信息保存（TSS模块）
	 * SAVE_SYSTEM_INFO 保存信息
	 * GET_SYSTEM_INFO  读取信息
	 * SYSTEM_INFO_LENGTH 获取保存信息长度
	 */
	public static final int TSS_SAVE_SYSTEM_INFO = 12000;
	/**
	 * The TSS copies add 1000 to the EMR codes, so GET_SYSTEM_INFO 11001 corresponds to
	 * TSS_GET_SYSTEM_INFO 12001.
	 */
	public static final int TSS_GET_SYSTEM_INFO = 12001;
	public static final int TSS_SYSTEM_INFO_LENGTH = 12002;

	/**
	 * Five consecutive codes from 8041 to 8045, with the Recount forms placed right after the two
	 * base forms at 8043 and 8044.
	 */
	public static final int genBJTSN = 8041;
	public static final int genBJTSNwithoutSFZ = 8042;
	public static final int genBJTSNRecount = 8043;
	public static final int genBJTSNwithoutSFZRecount = 8044;
	public static final int genBJTKey = 8045;
	
	/**
	 * Codes 13001 to 13009 run in order. The two certificate request info calls come first, then
	 * the by-id signing, verification and certificate lookups, then the request info total and
	 * by-id reads.
	 */
	public static final int DSVS_SAVE_CERTREQINFO_OTHER_CA = 13001;
	
	public static final int DSVS_GET_CERTREQINFO_OTHER_CA = 13002;
	
	public static final int SIGN_DATA_BY_ID = 13003;
	
	public static final int SIGN_HASHDATA_BY_ID = 13004;
	
	public static final int VERIFY_SIGNDATA_BY_ID = 13005;
	
	public static final int VERIFY_SIGNHASHDATA_BY_ID = 13006;
	
	public static final int GET_CERT_BY_ID = 13007;
	
	public static final int GET_CERTREQINFO_TOTAL = 13008;
	public static final int GET_CERTREQINFO_BY_ID = 13009;

	/**
	 * The NODER pair opens a sub-range at 13101 and 13102, leaving room after 13009.
	 */
	public static final int SIGNDATA_NODER = 13101;

	public static final int VERIFY_SIGNDATA_NODER = 13102;

	/**
	 * SOF codes are 14002 followed by a three-digit sequence number, so SOF_SET_CERT_TRUSTLIST is
	 * 002 and SOF_GET_LAST_ERROR is 037. The sequence starts at 002 and runs without gaps up to
	 * 040.
	 */
	public static final int SOF_SET_CERT_TRUSTLIST						=				14002002;
	public static final int SOF_GET_CERT_TRUSTLIST_ALTNAMES				=				14002003;
	public static final int SOF_GET_CERT_TRUSTLIST						=				14002004;
	public static final int SOF_DEL_CERT_TRUSTLIST						=				14002005;
	public static final int SOF_GET_INSTANCE							=				14002006;
	public static final int SOF_SET_SIGN_METHOD							=				14002007;
	public static final int SOF_GET_SIGN_METHOD							=				14002008;
	public static final int SOF_SET_ENCRYPT_METHOD						=				14002009;
	public static final int SOF_GET_ENCRYPT_METHOD						=				14002010;
	public static final int SOF_GET_SERVER_CERTIFICATE					=				14002011;
	public static final int SOF_GET_SERVER_CERTIFICATE_BY_USAGE			=				14002012;
	public static final int SOF_GEN_RANDOM								=				14002013;
	public static final int SOF_GET_CERT_INFO							=				14002014;
	public static final int SOF_GET_CERT_INFO_BY_OID					=				14002015;
	public static final int SOF_VALIDATE_CERT							=				14002016;
	public static final int SOF_SIGN_DATA								=				14002017;
	public static final int SOF_VERIFY_SIGN_DATA						=				14002018;
	public static final int SOF_SIGN_FILE								=				14002019;
	public static final int SOF_VERIFY_SIGN_FILE						=				14002020;
	public static final int SOF_ENCRYPT_DATA							=				14002021;
	public static final int SOF_DECRYPT_DATA							=				14002022;
	public static final int SOF_ENCRYPT_FILE							=				14002023;
	public static final int SOF_DECRYPT_FILE							=				14002024;
	public static final int SOF_SIGN_MESSAGE							=				14002025;
	public static final int SOF_VERIFY_SIGNED_MESSAGE					=				14002026;
	public static final int SOF_GET_INFO_FROM_SIGNED_MESSAGE			=				14002027;
	public static final int SOF_SIGN_MESSAGE_DETACH						=				14002028;
	public static final int SOF_VERIFY_SIGN_MESSAGE_DETACH				=				14002029;
	public static final int SOF_SIGN_DATA_XML							=				14002030;
	public static final int SOF_VERIFY_SIGN_DATA_XML					=				14002031;
	public static final int SOF_GET_XML_SIGNATURE_INFO					=				14002032;
	public static final int SOF_CREATE_TIME_STAMP_REQUEST				=				14002033;
	public static final int SOF_CREATE_TIME_STAMP_RESPONSE				=				14002034;
	public static final int SOF_VERIFY_TIME_STAMP						=				14002035;
	public static final int SOF_GET_TIME_STAMP_INFO						=				14002036;
	public static final int SOF_GET_LAST_ERROR							=				14002037;
	/**
	 * The three 0033 variants are appended at 038 to 040, after SOF_GET_LAST_ERROR, rather than
	 * next to their base calls at 034 to 036.
	 */
	public static final int SOF_CREATE_TIME_STAMP_RESPONSE_0033			=				14002038;
	public static final int SOF_VERIFY_TIME_STAMP_0033					=				14002039;
	public static final int SOF_GET_TIME_STAMP_INFO_0033				=				14002040;


}
