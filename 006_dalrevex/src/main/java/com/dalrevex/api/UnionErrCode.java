package com.dalrevex.api;

/**
 * 本地错误码，调用未到达服务端或服务端响应无法使用时写入 TUnionTransInfo.responseCode
 */
public class UnionErrCode {

	/** 参数错误 */
	public static final int errCodeParameter = -10001;
	/** 参数为空 */
	public static final int errCodeParameterIsNull = -10002;
	/** 数据参数错误 */
	public static final int errCodeParameterForData = -10003;
	/** 组TLV报文出错 */
	public static final int errCodeAnalysisTLV = -20001;
	/** 解析XML报文出错 */
	public static final int errCodeAnalysisXML = -20002;
	/** 发送报文超长 */
	public static final int errCodeSendDataToLong = -30001;
	/** 组发送报文出错 */
	public static final int errCodeSendDataForReq = -30002;
	/** 发送数据出错 */
	public static final int errCodeSendDataForError = -30003;
	/** 响应报文有误 */
	public static final int errCodeResponseDataForError = -40001;
	/** 未收到响应(连接服务器失败) */
	public static final int errCodeResponseDataForLength = -40002;

}
