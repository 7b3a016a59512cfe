/*
 * Builds and sends key-management service requests. Each public unionAPIServForKMS3Kxxx method
 * checks its arguments and copies the accepted values into a body. It then stamps a head with
 * sysID, appID and a four-character service code and hands both to a fresh CommWithServer. A
 * constructor must run first: it stores the server ip and port lists, the timeout and the
 * connection count, chooses short (0) or long (1) connections, sets the static
 * UnionUtil.tlvOrXmlflag in two of the four forms, and registers the bean classes with xstreamXML.
 * A failed check returns a TUnionTransInfo with isSuccess 0, a log text and an UnionErrCode
 * response code, and sends nothing; otherwise the result comes from the server call.
 */
package com.dalrevex.api;

import com.dalrevex.bean.Detail;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;

import java.util.List;

/**
 * Holds one connection configuration for every request method. The fields are written only by the
 * constructors and setLongOrShortConn, so one instance can serve repeated calls, and each call
 * opens its own CommWithServer.
 */
public class UnionPbocKmsAPI {
	/**
	 * Read on every request: 0 picks UnionBitCommWithServerShortConn, and any other value, not
	 * just 1, picks UnionBitCommWithServerLongConn.
	 */
	private int longOrShortConn = 0;//0 短连接 ；1 长连接
	private List<String> ipList;//ip列表
	private List<Integer> portList;//ip端口列表
	/**
	 * Passed unchanged to each CommWithServer; every constructor overwrites this default with its
	 * argument.
	 */
	private int timeout = 5;//超时时间
	/**
	 * The two long-connection constructors cap this at 300 and the two short-connection ones force
	 * it to 1, so the 30 here is replaced in every case.
	 */
	private int connNum = 30;//默认30
	private String sysID;
	private String appID;
	/**
	 * Every constructor fills this with sysID and appID, but each request method builds and sends
	 * its own local head instead.
	 */
	private head h = new head();

	/**
	 * Long-connection form with an output-format flag. The string "1" sets UnionUtil.tlvOrXmlflag
	 * to 1, and anything else, null included, sets 0. Because that field is static, the instance
	 * built last with a flag decides the format for all instances.
	 */
	public UnionPbocKmsAPI(List<String> ipList,List<Integer> portList,int timeout,String sysID,String appID,int connNum,String tlvOrXmlflag){
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.setLongOrShortConn(1);

		//连接数最多300
		if(connNum>300){
			this.connNum=300;
		}else {
			this.connNum=connNum;
		}
		//加这一段是为了转成tlv还是xml
		if ("1".equals(tlvOrXmlflag)){
			UnionUtil.tlvOrXmlflag = 1;
		}else {
			UnionUtil.tlvOrXmlflag = 0;
		}
		
		//注册 xstream
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * Short-connection form with the same format-flag handling as the long form; connNum is fixed
	 * at 1 and longOrShortConn at 0.
	 */
	public UnionPbocKmsAPI(List<String> ipList, List<Integer> portList, int timeout,String sysID,String appID,String tlvOrXmlflag){
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.connNum=1;
		this.setLongOrShortConn(0);

		//加这一段是为了转成tlv还是xml
		if ("1".equals(tlvOrXmlflag)){
			UnionUtil.tlvOrXmlflag = 1;
		}else {
			UnionUtil.tlvOrXmlflag = 0;
		}
		//注册 xstream
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * Short-connection form without a format flag, so UnionUtil.tlvOrXmlflag keeps whatever value
	 * it already holds from earlier code.
	 */
	public UnionPbocKmsAPI(List<String> ipList, List<Integer> portList, int timeout, String sysID, String appID){
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.connNum=1;
		this.setLongOrShortConn(0);
		//注册 xstream
		xstreamXML.registXstream(union.class, head.class, body.class);
	}
	/**
	 * Long-connection form without a format flag; it applies the same 300 cap as the first
	 * constructor and additionally registers Detail with xstreamXML.
	 */
	public UnionPbocKmsAPI(List<String> ipList, List<Integer> portList, int timeout, String sysID, String appID,int connNum){
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.setLongOrShortConn(1);
		//连接数最多300
		if(connNum>300){
			this.connNum=300;
		}else {
			this.connNum=connNum;
		}
		xstreamXML.registXstream(union.class, head.class, body.class,Detail.class);
	}

	 public int getLongOrShortConn() {
			return longOrShortConn;
		}

		/**
		 * A new mode takes effect on the next request. The short-connection constructors leave
		 * connNum at 1, so switching such an instance to long connections still passes 1.
		 */
		public void setLongOrShortConn(int longOrShortConn) {
			this.longOrShortConn = longOrShortConn;
		}

	/**
	 * Sends service K999. icStandard and cardBin are required, and protectKeyName, lengthOfRSA,
	 * recordNo and iccPAN are sent only when non-empty. symKeyGrp supplies three or four key
	 * values, iccAppNum must be 2 or 3 and decides how many appDataGrp entries are parsed, and
	 * appExtension is passed as given.
	 */
	public TUnionTransInfo unionAPIServForKMS3K999(String icStandard,String protectKeyName,
			String cardBin,String lengthOfRSA,String[] symKeyGrp,String recordNo,String iccPAN,int iccAppNum,String[] appDataGrp,String appExtension){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// Each failure returns at once; anything already set on the local body is dropped, because
		// that body is only sent at the end.
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		// protectKeyName is optional here: null or empty simply leaves the field unset on the
		// body.
		if(protectKeyName!=null&& !"".equals(protectKeyName)){
			b.setProtectKeyName(protectKeyName);
		}
		
		if(cardBin==null|| "".equals(cardBin)){
			transInfo.setLog("cardBin为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setCardBin(cardBin);
		}
		if(lengthOfRSA!=null&& !"".equals(lengthOfRSA)){
			b.setLengthOfRSA(lengthOfRSA);
		}
		
		// symKeyGrp's length is read directly, so the array itself must be non-null; fewer than
		// three entries are rejected with errCodeParameterIsNull.
		if(symKeyGrp.length<3){
			transInfo.setLog("symKeyGrp元素不够");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		
		// Entries 0, 1 and 2 map to EF04, EF06 and EF08. A non-empty fourth entry becomes EF10;
		// otherwise EF10 is sent as an empty string, so the field is always present.
		if(symKeyGrp.length>=4 && !symKeyGrp[3].equals("")){
			b.setEF10(symKeyGrp[3]);
		}else{
			b.setEF10("");
		}
		b.setEF04(symKeyGrp[0]);
		b.setEF06(symKeyGrp[1]);
		b.setEF08(symKeyGrp[2]);
		if(recordNo!=null&& !"".equals(recordNo)){
			b.setRecordNo(recordNo);
		}
		if(iccPAN!=null&& !"".equals(iccPAN)){
			b.setIccPAN(iccPAN);
		}
		
		// Only 2 and 3 pass, since 1 or less and 4 or more are rejected. The count is sent as
		// text, e.g. 3 becomes "3".
		if(iccAppNum <=1 || iccAppNum >=4){
			transInfo.setLog("iccAppNum错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else{
			b.setIccAppNum(iccAppNum+"");
		}
		
		// Each entry is split on a literal '|' (escaped because split takes a regex) and must give
		// exactly three parts, which go to the sign data, expiry and verification code fields.
		// Example: "AA|2512|1234" gives three parts and passes. "AA|2512|" gives two, because
		// String.split drops trailing empty strings, and is rejected with errCodeParameterForData.
		String[] data0 = appDataGrp[0].split("\\|");
		if(data0.length!=3){
			transInfo.setLog("appDataGrp[0]元素不对");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setSignData01(data0[0]);
			b.setICCExpires01(data0[1]);
			b.setDataVerificationCode01(data0[2]);
		}
		String[] data1 = appDataGrp[1].split("\\|");
		if(data1.length!=3){
			transInfo.setLog("appDataGrp[1]元素不对");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setSignData02(data1[0]);
			b.setICCExpires02(data1[1]);
			b.setDataVerificationCode02(data1[2]);
		}
		// The third entry is read only when iccAppNum is 3, so with 2 the array may hold just two
		// entries.
		if(iccAppNum ==3){
			String[] data2 = appDataGrp[2].split("\\|");
			if(data2.length!=3){
				transInfo.setLog("appDataGrp[2]元素不对");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
				return transInfo;
			}else{
				b.setSignData03(data2[0]);
				b.setICCExpires03(data2[1]);
				b.setDataVerificationCode03(data2[2]);
			}
		}
	
		// appExtension gets no check, so null or empty values go into the body as they are.
		b.setAppExtension(appExtension);
		
		// A new head is built for each request with service code K999.
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K999");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		// The connection style is read at call time, so a setLongOrShortConn call made between
		// requests changes how this request is sent.
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * Sends K009. icStandard, keyName, pan, atc, arqcData and arqc are all required and checked in
	 * that order, so the first missing one decides the log text. version is copied without a
	 * check, and iccType is sent as its decimal text.
	 */
	public TUnionTransInfo unionAPIServForKMS3K009(String icStandard,String keyName,String version,String pan,
			String atc,String arqcData,String arqc,int iccType){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null || "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(keyName==null || "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		b.setVersion(version);
		if(pan==null || "".equals(pan)){
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPan(pan);
		}
		if(atc==null || "".equals(atc)){
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setAtc(atc);
		}
		if(arqcData==null || "".equals(arqcData)){
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setArqcData(arqcData);
		}
		if(arqc==null || "".equals(arqc)){
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setArqc(arqc);
		}
		
		b.setIccType(iccType+"");
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K009");
		// A CommWithServer is created per call from the stored lists, timeout and connNum; nothing
		// from an earlier call is reused at this level.
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K010. It runs the K009 checks and adds verifyArqc and a required arc; arqc is required
	 * only when verifyArqc is 1.
	 */
	public TUnionTransInfo unionAPIServForKMS3K010(String icStandard,String keyName,String version,String pan,
			String atc,int verifyArqc,String arqcData,String arqc,int iccType,String arc){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null || "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(keyName==null || "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		
		b.setVersion(version);
		if(pan==null || "".equals(pan)){
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPan(pan);
		}
		if(atc==null || "".equals(atc)){
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setAtc(atc);
		}
		// verifyArqc must be exactly 0 or 1 and is sent as "0" or "1". With 0 the arqc argument is
		// neither checked nor sent, even when supplied.
		if(verifyArqc!=0 && verifyArqc!=1){
			transInfo.setLog("verifyArqc错误（非0或1）");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setVerifyArqc(verifyArqc+"");
			if(verifyArqc==1){
				if(arqc==null || "".equals(arqc)){
					transInfo.setLog("arqc为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
					return transInfo;
				}else{
					b.setArqc(arqc);
				}
			}
		}
		if(arqcData==null || "".equals(arqcData)){
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setArqcData(arqcData);
		}
		//arqc有的时候要验证，有的时候不验证
		b.setIccType(iccType+"");
		// arc is checked after arqcData, so when both are missing the log names arqcData.
		if(arc==null || "".equals(arc)){
			transInfo.setLog("arc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setArc(arc);
		}
		
		b.setIccType(iccType+"");
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K010");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K011 with required icStandard, keyName, pan, atc and plainData. mode is always sent as
	 * text and also decides whether iv is needed.
	 */
	public TUnionTransInfo unionAPIServForKMS3K011(String icStandard,String keyName,String version,String pan,
			String atc,int mode,String iv,String plainData){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null || "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(keyName==null || "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		
		b.setVersion(version);
		if(pan==null || "".equals(pan)){
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPan(pan);
		}
		if(atc==null || "".equals(atc)){
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setAtc(atc);
		}
		b.setMode(mode+"");
		// Only mode 0 requires and sends iv; for any other mode, e.g. 1, iv is ignored even when
		// given.
		if(mode==0){
			if(iv==null || "".equals(iv)){
				transInfo.setLog("iv为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}else{
				b.setIv(iv);
			}
		}
		
		if(plainData==null || "".equals(plainData)){
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPlainData(plainData);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K011");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K012 with the same required fields as K011 but without mode or iv; version is copied
	 * unchecked.
	 */
	public TUnionTransInfo unionAPIServForKMS3K012(String icStandard,String keyName,String version,String pan,
			String atc,String plainData){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null || "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(keyName==null || "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		
		b.setVersion(version);
		if(pan==null || "".equals(pan)){
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPan(pan);
		}
		if(atc==null || "".equals(atc)){
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setAtc(atc);
		}
		
		if(plainData==null || "".equals(plainData)){
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPlainData(plainData);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K012");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K001 carrying only icStandard and a record number.
	 */
	public TUnionTransInfo unionAPIServForKMS3K001(String icStandard,String recordNo){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		
		// recordNo must pass UnionUtil.isNum and be exactly six characters long. For example,
		// "000123" is accepted if isNum accepts it, while "12345" is rejected with
		// errCodeParameterForData.
		if(!UnionUtil.isNum(recordNo) || 6!=recordNo.length()){
			transInfo.setLog("recordNo错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setRecordNo(recordNo);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K001");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K002 with the same two inputs and the same six-character numeric recordNo rule as
	 * K001; only the service code differs.
	 */
	public TUnionTransInfo unionAPIServForKMS3K002(String icStandard,String recordNo){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		
		if(!UnionUtil.isNum(recordNo) || 6!=recordNo.length()){
			transInfo.setLog("recordNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setRecordNo(recordNo);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K002");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K003, whose length rule depends on icStandard. protectKeyName is required, and
	 * protectKeyVersion is copied unchecked.
	 */
	public TUnionTransInfo unionAPIServForKMS3K003(String icStandard,int length,String protectKeyName,String protectKeyVersion){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		// For icStandard "04", only 256 or 174 is accepted, and either one is sent as the fixed
		// text "0256". Any other standard accepts any positive length and sends its decimal text,
		// e.g. 1024 becomes "1024", while 0 or a negative value is rejected.
		if("04".equals(icStandard)){
			if(length!=256 && length!=174){
				transInfo.setLog("SM2的length不是256");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
				return transInfo;
			}
			b.setLength("0256");
		}else{
			if(length<=0){
				transInfo.setLog("length长度小于等于0");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
				return transInfo;
			}
			b.setLength(length+"");
		}
		
		if(protectKeyName==null|| "".equals(protectKeyName)){
			transInfo.setLog("protectKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setProtectKeyName(protectKeyName);
		}
		b.setProtectKeyVersion(protectKeyVersion);
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K003");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K004. icStandard, a six-character numeric recordNo, iccPAN, signData and icDerPK are
	 * required; icExpires and dataVerificationCode are sent only when well formed.
	 */
	public TUnionTransInfo unionAPIServForKMS3K004(String icStandard,String recordNo,String iccPAN,String signData,
			String icExpires,String dataVerificationCode,String icDerPK){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(!UnionUtil.isNum(recordNo) || 6!=recordNo.length()){
			transInfo.setLog("recordNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setRecordNo(recordNo);
		}
		if(iccPAN==null || "".equals(iccPAN)){
			transInfo.setLog("iccPAN为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIccPAN(iccPAN);
		}
		if(signData==null|| "".equals(signData)){
			transInfo.setLog("signData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setSignData(signData);
		}
		//格式不对时不上送，也不报错
		if(UnionUtil.isNum(icExpires) && 4==icExpires.length()){
			b.setIcExpires(icExpires);
		}
		if(UnionUtil.isNum(dataVerificationCode) && 4==dataVerificationCode.length()){
			b.setDataVerificationCode(dataVerificationCode);
		}
		
		// icDerPK is checked after the optional fields, so a missing icDerPK still fails the whole
		// call.
		if(icDerPK==null|| "".equals(icDerPK)){
			transInfo.setLog("icDerPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcDerPK(icDerPK);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K004");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K005. rootKeyName, protectKeyName and discreteData are required, and both key versions
	 * are copied unchecked. discreteNum must pass UnionUtil.isNum, and keyFormat must be positive.
	 */
	public TUnionTransInfo unionAPIServForKMS3K005(String icStandard,String rootKeyName,String rootKeyVersion,
			String protectKeyName,String protectKeyVersion,String discreteNum,String discreteData,int keyFormat){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(rootKeyName==null|| "".equals(rootKeyName)){
			transInfo.setLog("rootKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setRootKeyName(rootKeyName);
		}
		b.setRootKeyVersion(rootKeyVersion);
		if(protectKeyName==null|| "".equals(protectKeyName)){
			transInfo.setLog("protectKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setProtectKeyName(protectKeyName);
		}
		b.setProtectKeyVersion(protectKeyVersion);
		// discreteNum gets only this numeric check, with no separate empty check, and is sent
		// exactly as the caller wrote it.
		if(!UnionUtil.isNum(discreteNum)){
			transInfo.setLog("discreteNum不是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}
		b.setDiscreteNum(discreteNum);
		if(discreteData==null || "".equals(discreteData)){
			transInfo.setLog("discreteData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setDiscreteData(discreteData);
		}
		// A keyFormat of 0 or below is rejected; a positive value such as 2 is sent as "2".
		if(keyFormat <=0 ){
			transInfo.setLog("keyFormat小于等于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}else{
			b.setKeyFormat(keyFormat+"");
		}
		
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K005");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K006. The first dataLen bytes of plainData are turned into text and the other request
	 * fields are added. After a successful reply, the returned cipher text may also be converted
	 * to bytes.
	 */
	public TUnionTransInfo unionAPIServForKMS3K006(String icStandard,byte[] plainData,int plainDataType,int ciperDataType,int dataLen,String keyName,String version,String algorithmMode,String IV){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		String plainDataStr = "";
		// The buffer is allocated before any check, so a negative dataLen throws
		// NegativeArraySizeException even when other inputs are missing.
		byte[] plainDatabyte = new byte[dataLen];
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		
		if(plainData==null){
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			// Copies dataLen bytes from the start, so a 10-byte array with dataLen 8 sends only
			// its first 8 bytes. If plainData is shorter than dataLen, System.arraycopy throws
			// IndexOutOfBoundsException.
			System.arraycopy(plainData, 0, plainDatabyte, 0, dataLen);
			// plainDataType 1 converts the bytes with UnionStr.bcdhex_to_aschex; any other value
			// decodes them as GBK text.
			if(plainDataType==1){
				plainDataStr = UnionStr.bcdhex_to_aschex(plainDatabyte);
			}else{
				try {
					plainDataStr = new String(plainDatabyte, "GBK");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			b.setPlainData(plainDataStr);
		}
		if(keyName==null|| "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		b.setVersion(version);
		if(algorithmMode!=null&& !"".equals(algorithmMode)){
			b.setAlgorithmMode(algorithmMode);
		}
		if(IV!=null&& !"".equals(IV)){
			b.setIV(IV);
		}
		
		//上送版本号
		b.setServiceVersion("2");
		
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K006");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		// Only a successful reply is post-processed. With ciperDataType 1, the ciperData text from
		// the return body goes through UnionStr.aschex_to_bcdhex and is stored as asxCiperData,
		// and the text field stays in place. Other values return the text alone.
		if(transInfo.getIsSuccess()==1){
			if(ciperDataType==1){
				String result = transInfo.getReturnBody().getCiperData();
				byte[] asxCiperData = UnionStr.aschex_to_bcdhex(result);
				transInfo.getReturnBody().setAsxCiperData(asxCiperData);
			}
		}
		return transInfo;
	}
	
	/**
	 * Sends K007, the mirror of K006. dataLen bytes of ciperData become text according to
	 * ciperDataType, and after success plainDataType 1 adds a byte form of the returned plainData.
	 */
	public TUnionTransInfo unionAPIServForKMS3K007(String icStandard,byte[] ciperData,int ciperDataType,int plainDataType,int dataLen,String keyName,String version,String algorithmMode,String IV){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		String ciperDataStr = "";
		byte[] ciperDatabyte = new byte[dataLen];
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		
		// A null ciperData is rejected. Otherwise, as in K006, a dataLen beyond the array length
		// makes System.arraycopy throw.
		if(ciperData==null || "".equals(ciperData)){
			transInfo.setLog("ciperData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			System.arraycopy(ciperData, 0, ciperDatabyte, 0, dataLen);
			// ciperDataType 1 uses UnionStr.bcdhex_to_aschex, and any other value decodes GBK; a
			// decoding failure leaves the empty string to be sent.
			if(ciperDataType==1){
				ciperDataStr = UnionStr.bcdhex_to_aschex(ciperDatabyte);
			}else{
				try {
					ciperDataStr = new String(ciperDatabyte, "GBK");
				} catch ( Exception e) {
					e.printStackTrace();
				}
			}
			b.setCiperData(ciperDataStr);
		}
		if(keyName==null|| "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		b.setVersion(version);
		if(algorithmMode!=null&& !"".equals(algorithmMode)){
			b.setAlgorithmMode(algorithmMode);
		}
		if(IV!=null&& !"".equals(IV)){
			b.setIV(IV);
		}
		
		//上送版本号
		b.setServiceVersion("2");
				
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K007");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		// With plainDataType 1, the returned plainData text is converted by
		// UnionStr.aschex_to_bcdhex into asxPlainData. A failed reply is returned without this
		// step.
		if(transInfo.getIsSuccess()==1){
			if(plainDataType==1){
				String result = transInfo.getReturnBody().getPlainData();
				byte[] asxPlainData = UnionStr.aschex_to_bcdhex(result);
				transInfo.getReturnBody().setAsxPlainData(asxPlainData);
			}
		}
		return transInfo;
	}
	
	/**
	 * Sends K008. The source and destination key names and modes plus srcCiphertext are required,
	 * both key versions are copied unchecked, and whether IV is needed depends on srcMode.
	 */
	public TUnionTransInfo unionAPIServForKMS3K008(String icStandard,String srcKeyName,String srcKeyVersion,String srcMode,
			String dstKeyName,String dstKeyVersion,String dstMode,String srcCiphertext,String IV){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(srcKeyName==null|| "".equals(srcKeyName)){
			transInfo.setLog("srcKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setSrcKeyName(srcKeyName);
		}
		b.setSrcKeyVersion(srcKeyVersion);
		if(srcMode==null|| "".equals(srcMode)){
			transInfo.setLog("srcMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setSrcMode(srcMode);
		}
		if(dstKeyName==null|| "".equals(dstKeyName)){
			transInfo.setLog("dstKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setDstKeyName(dstKeyName);
		}
		b.setDstKeyVersion(dstKeyVersion);
		if(dstMode==null|| "".equals(dstMode)){
			transInfo.setLog("dstMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setDstMode(dstMode);
		}
		if(srcCiphertext==null|| "".equals(srcCiphertext)){
			transInfo.setLog("srcCiphertext为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setSrcCiphertext(srcCiphertext);
		}
		// IV is required and sent only for srcMode "10", "11" or "12". For any other source mode,
		// e.g. "00", an IV argument is ignored, and dstMode has no effect on this rule.
		if("10".equals(srcMode)||"11".equals(srcMode)||"12".equals(srcMode)){
			if(IV==null|| "".equals(IV)){
				transInfo.setLog("IV为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}else{
				b.setIV(IV);
			}
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K008");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K013. Every input except version is required, including encMode, which is passed
	 * through as text without a value check.
	 */
	public TUnionTransInfo unionAPIServForKMS3K013(String icStandard,String keyName,String version,String pan,
			String atc,String encMode,String plainData){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(keyName==null|| "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		b.setVersion(version);
		if(pan==null|| "".equals(pan)){
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPan(pan);
		}
		if(atc==null|| "".equals(atc)){
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setAtc(atc);
		}
		if(encMode==null|| "".equals(encMode)){
			transInfo.setLog("encMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setEncMode(encMode);
		}
		if(plainData==null|| "".equals(plainData)){
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPlainData(plainData);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K013");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends K020. Both key names and versions, encryptFillData, encryptFillOffset, ivMac, macData
	 * and macOffset are required; discreteData and pkDvsData are optional but length-checked when
	 * present.
	 */
	public TUnionTransInfo unionAPIServForKMS3K020(String icStandard,String rootKeyName,String rootKeyVersion,String protectKeyName,String protectKeyVersion,
			String discreteData,String pkDvsData,String encryptFillData,String encryptFillOffset,String ivMac,String macData,String macOffset){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(rootKeyName==null|| "".equals(rootKeyName)){
			transInfo.setLog("rootKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setRootKeyName(rootKeyName);
		}
		if(rootKeyVersion==null|| "".equals(rootKeyVersion)){
			transInfo.setLog("rootKeyVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setRootKeyVersion(rootKeyVersion);
		}
		if(protectKeyName==null|| "".equals(protectKeyName)){
			transInfo.setLog("protectKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setProtectKeyName(protectKeyName);
		}
		if(protectKeyVersion==null|| "".equals(protectKeyVersion)){
			transInfo.setLog("protectKeyVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setProtectKeyVersion(protectKeyVersion);
		}
		// A null or empty discreteData is skipped. Otherwise its length must be a multiple of 16
		// and at most 48, so 16, 32 and 48 pass while 20 or 64 are rejected.
		if(discreteData!=null && discreteData.length() > 0 ){
			if(discreteData.length()%16!=0 || discreteData.length()>48){
				transInfo.setLog("discreteData的长度必须小于48并且是16的倍数");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			b.setDiscreteData(discreteData);
		}
		// pkDvsData follows the same optional rule, allowing only lengths 16, 32 or 48 when
		// present.
		if(pkDvsData!=null && pkDvsData.length() > 0 ){
			if(pkDvsData.length()%16!=0 || pkDvsData.length()>48){
				transInfo.setLog("pkDvsData的长度必须小于48并且是16的倍数");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			b.setPkDvsData(pkDvsData);
		}
		if(encryptFillData==null|| "".equals(encryptFillData)){
			transInfo.setLog("encryptFillData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			// encryptFillData has no upper limit, only the multiple-of-16 rule, so 64 characters
			// pass and 40 fail.
			if(encryptFillData.length()%16!=0){
				transInfo.setLog("encryptFillData的长度必须为16的倍数");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			
			b.setEncryptFillData(encryptFillData);
		}
		if(encryptFillOffset==null|| "".equals(encryptFillOffset)){
			transInfo.setLog("encryptFillOffset为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setEncryptFillOffset(encryptFillOffset);
		}
		if(ivMac==null|| "".equals(ivMac)){
			transInfo.setLog("ivMac为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIvMac(ivMac);
		}
		if(macData==null|| "".equals(macData)){
			transInfo.setLog("macData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setMacData(macData);
		}
		if(macOffset==null|| "".equals(macOffset)){
			transInfo.setLog("macOffset为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setMacOffset(macOffset);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K020");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * Sends K021 with required icStandard, rootKeyName, rootKeyVersion and data. An optional
	 * discreteData follows the same 16, 32 or 48 length rule as K020.
	 */
	public TUnionTransInfo unionAPIServForKMS3K021(String icStandard,String rootKeyName,String rootKeyVersion,String discreteData,String data){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(rootKeyName==null|| "".equals(rootKeyName)){
			transInfo.setLog("rootKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setRootKeyName(rootKeyName);
		}
		if(rootKeyVersion==null|| "".equals(rootKeyVersion)){
			transInfo.setLog("rootKeyVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setRootKeyVersion(rootKeyVersion);
		}
		
		if(discreteData!=null && discreteData.length() > 0 ){
			if(discreteData.length()%16!=0 || discreteData.length()>48){
				transInfo.setLog("discreteData的长度必须小于48并且是16的倍数");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			b.setDiscreteData(discreteData);
		}
		
		if(data==null|| "".equals(data)){
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setData(data);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K021");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	
	/**
	 * Sends K023. Unlike K009 to K013, version is required here. mkDvsData, atc and ivMac are
	 * optional, while macFlag and plainData are required.
	 */
	public TUnionTransInfo unionAPIServForKMS3K023(String icStandard,String keyName,String version,
			String mkDvsData,String atc,String ivMac,String macFlag,String plainData){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(icStandard==null|| "".equals(icStandard)){
			transInfo.setLog("icStandard为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setIcStandard(icStandard);
		}
		if(keyName==null|| "".equals(keyName)){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		if(version==null|| "".equals(version)){
			transInfo.setLog("version为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setVersion(version);
		}
		// When present, mkDvsData needs a length that is a multiple of 16 but has no upper bound,
		// so 64 characters pass where K020 would stop at 48.
		if(mkDvsData!=null &&  mkDvsData.length() > 0){
			if(mkDvsData.length()%16!=0){
				transInfo.setLog("discreteData的长度必须是16的倍数");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			b.setMkDvsData(mkDvsData);
		}
		// A supplied atc must be exactly four characters, e.g. "0001"; a null or empty atc is left
		// out of the body.
		if(atc!=null && atc.length() > 0){
			if(atc.length()!=4){
				transInfo.setLog("atc的长度必须是为4");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			b.setAtc(atc);
		}
		// ivMac is optional and unchecked; when non-empty it is copied as given.
		if(ivMac!=null && ivMac.length() > 0){
			b.setIvMac(ivMac);
		}
		// macFlag is required but its value is not checked, so any non-empty text is sent.
		if(macFlag==null || macFlag.length() == 0){
			transInfo.setLog("macFlag为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setMacFlag(macFlag);
		}
		
		if(plainData==null|| "".equals(plainData)){
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setPlainData(plainData);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("K023");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * Sends KT01 with alarmDay as the only body field. No icStandard is needed, and alarmDay is
	 * checked only for being non-empty, not for its format.
	 */
	public TUnionTransInfo unionAPIServForKMS3KT01(String alarmDay){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(alarmDay==null|| "".equals(alarmDay)){
			transInfo.setLog("alarmDay为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}else{
			b.setAlarmDay(alarmDay);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("KT01");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	
}
