/*
 * Enumerates error codes, each pairing a numeric string code such as "-5001" with a message stored
 * as Unicode escapes. Callers read both through getters. getInstanceByCode maps a code string back
 * to its constant and falls back to UNKNOWN_WRONG when nothing matches. Most constants lie in the
 * -5001 to -5039 block, and a few lie in the -1xxx, -2xxx, -3xxx and -9001 ranges.
 */
package com.dalrevex.error;

/**
 * <p>
 * Description: 错误码
 * </p>
 * 
 */
public enum UnionError {

    /**
     * Codes are kept as strings that include the leading minus sign, so a lookup must pass the
     * exact text, for example "-5001" and not "5001".
     */
    ERRCODEAPIPARAMETER("-5001","API\u53c2\u6570\u9519\u8bef"),
    ERRCODEAPIINIT("-5002","API\u521d\u59cb\u5316\u5931\u8d25"),
    ERRCODEAPIGETLOCALIP("-5003", "API\u83b7\u53d6\u672c\u5730IP\u5730\u5740\u5931\u8d25"),
    ERRCODEAPISOCKET("-5004","Socket\u9519\u8bef"),
    ERRCODEAPISOCKETCONNECT("-5005","Socket Connect\u9519\u8bef"),
    ERRCODEAPISOCKETSETSOCKOPT("-5006","Socket SetSockopt\u9519\u8bef"),
    ERRCODEAPISOCKETSEND("-5007","Socket Send\u9519\u8bef"),
    ERRCODEAPISOCKETRECV("-5008","Socket Recv\u9519\u8bef"),
    ERRCODEAPISOCKETGETSOCKNAME("-5009","Socket GetSockName\u9519\u8bef"),
    ERRCODEAPISOCKETRECVTIMEOUT("-5010", "Socket Recv\u8d85\u65f6\u9519\u8bef"),
    ERRCODEAPISOCKETSELECT("-5011","Socket Select\u9519\u8bef"),
    ERRCODEAPIREADRESPONSEVALUE("-5012", "\u54cd\u5e94\u5b57\u6bb5\u9519\u8bef"),

    ERRCODEAPIPTHREAD_MUTEX_INIT("-5013", "\u7533\u8bf7\u7ebf\u7a0b\u9501\u5931\u8d25"),

    ERRCODEAPIREADENVIRONMENT("-5014", "\u53d6\u73af\u5883\u53d8\u91cf\u914d\u7f6e\u4fe1\u606f\u5931\u8d25"),
    ERRCODEAPINOTINIT("-5015", "\u672a\u521d\u59cb\u5316"),
    ERRCODEAPIINVALIDDOMAIN("-5016", "\u65e0\u6548\u7684\u57df\u540d\u5730\u5740"),

    ERRCODEAPIGETHOSTBYNAMEERR("-5017", "\u83b7\u53d6\u57df\u540d\u5931\u8d25"),
    ERRCODEAPIGETSERVERFAILED("-5018", "\u83b7\u53d6\u53ef\u7528\u670d\u52a1\u5668\u5931\u8d25"),
    ERRCODEAPIINVALIDSERVERTYPE("-5019", "\u4e0d\u5408\u6cd5\u7684\u670d\u52a1\u5668\u7c7b\u578b"),
    ERRCODEAPIMALLOCISFAIL("-5020", "\u5f00\u8f9f\u5185\u5b58\u5931\u8d25"),
    ERRCODEAPIINITSERVERLISTGRPFAILED("-5021", "\u521d\u59cb\u5316\u670d\u52a1\u5217\u8868\u7ec4"),
    ERRCODEAPISERVERLISTCONFFILENOTEXIST("-5022", "\u914d\u7f6e\u6587\u4ef6\u4e0d\u5b58\u5728"),
    ERRCODEFIELDNOTEXIST("-5023", "\u57df\u4e0d\u5b58\u5728"),
    ERRCODEINVALIDFILENAME("-5024","\u975e\u6cd5\u7684\u6587\u4ef6\u540d\u79f0"),
    ERRCODEUSEOSERRCODE("-5026", "\u64cd\u4f5c\u7cfb\u7edf\u9519\u8bef"),
    ERRCODESMALLBUFFER("-5027","\u7f13\u51b2\u533a\u592a\u5c0f"),

    ERRCODEESSCMDL_TOOMUCHESSCPACKAGEFLD("-5028","\u8bf7\u6c42\u57df\u592a\u591a"),
    ERRCODEESSCMDL_ESSCPACKAGEFLDNOTFOUND("-5029","\u57df\u6ca1\u6709\u627e\u5230"),

    ERRCODENULLPOINTER("-5030", "\u7a7a\u6307\u9488"),

    ERRCODETIMEOUT("-5031", "\u8d85\u65f6"),
    ERRCODEFIELDTOOMUCH("-5032", "\u57df\u592a\u591a"),
    ERRCODEAPISERVERLISTNOTEXIST("-5033", "\u670d\u52a1\u5668\u5217\u8868\u4e0d\u5b58\u5728"),
    ERRCODESOCKETCONNECT("-5034", "\u521b\u5efa\u8fde\u63a5\u5931\u8d25"),

    ERRCODESOCKET_CONNECTISCLOSE("-5035", "\u8fde\u63a5\u88ab\u5173\u95ed"),
    ERRCODEINVALIDIPADDR("-5036", "\u975e\u6cd5\u7684IP\u5730\u5740"),
    ERRCODEBUFFERISFULL("-5037", "\u7f13\u51b2\u533a\u6ee1\u4e86"),

    ERRCODEBUFFERISEMPTY("-5038", "\u7f13\u51b2\u533a\u4e3a\u7a7a"),

    ERRCODESSLSOCKETLOADCERT("-5039", "\u52a0\u8f7dSSLSocket\u8bc1\u4e66\u5931\u8d25"),
    
    /**
     * These codes sit outside the -50xx block, and UNKNOWN_WRONG doubles as the fallback returned
     * by getInstanceByCode.
     */
    WRONG_PARAM_VALUE("-1002","\u53c2\u6570\u503c\u9519\u8bef"),
	WRONG_PARAM_LENGTH("-1003","\u53c2\u6570\u957f\u5ea6\u9519\u8bef"),
	FAIL_ANALYSE_MESSAGE("-2003","\u89e3\u6790\u62a5\u6587\u5931\u8d25"),
	UNSUPPORT_MESSAGE_TYPE("-3002","\u4e0d\u652f\u6301\u7684\u62a5\u6587\u683c\u5f0f"),
	UNSUPPORT_DIGEST_ALGORITH("-3003","\u4e0d\u652f\u6301\u7684\u6d88\u606f\u7b97\u6cd5"),
	UNKNOWN_WRONG("-9001","\u672a\u77e5\u7684\u9519\u8bef");

    /**
     * Enum constructors are implicitly private; each constant's code and message are fixed here
     * and only read afterwards, since no setters exist.
     */
    private UnionError(String code, String message){
        this.code = code;
        this.message = message;
    }

    private String code;
    private String message;

    public String getCode(){
        return this.code;
    }

    public String getMessage(){
        return this.message;
    }
    /**
     * 根据错误码获取对应的错误枚举
     * @param code   错误码
     * @return         对应的错误枚举, 找不到时返回UNKNOWN_WRONG
     */
    public static UnionError getInstanceByCode(String code){
        // Linear scan in declaration order; if two constants shared a code, the first declared
        // would win, so codes must stay unique for lookups to be unambiguous.
        for(UnionError eec:UnionError.values()){
            // Calling equals on the constant's code rather than on the argument means a null
            // argument simply matches nothing and falls through to UNKNOWN_WRONG instead of
            // throwing.
            if(eec.getCode().equals(code))
                return eec;
        }
        // Example: getInstanceByCode("-5031") returns ERRCODETIMEOUT, while "5031" or any unlisted
        // code reaches this line and yields UNKNOWN_WRONG.
        return UNKNOWN_WRONG;
    }
}
