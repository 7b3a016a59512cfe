package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

public class UnionEsscAPI {
	/**
	 * Only 0 selects short connections in the service methods. Any other value, not just 1,
	 * selects the long-connection path.
	 */
	private int longOrShortConn = 0; // 标记长短数据连接 0- 短连接 1:标记长连接

	private head h = new head();
	private List<String> ipList;
	private List<Integer> portList;
	/**
	 * This value is handed unchanged to every CommWithServer built by the service methods.
	 */
	private int timeout = 5;
	private int connNum = 30;
	private String sysID;
	private String appID;


  /**
   * Builds and sends an E601 request. Checks run in a fixed order, and the first failure returns
   * at once with isSuccess 0, errCodeParameter and a log naming the field. Nothing is sent to the
   * server in that case.
   */
  public TUnionTransInfo unionAPIServiceE601(
  int mode,
  int scheme,
  String rootKeyName,
  String rootDiscreteData,
  int pkType,
  String protectKeyName,
  String pkDiscreteData,
  String sessionFlag,
  String sessionFactor,
  String iv_cbc,
  String encFillData,
  String encFillOffset,
  String iv_mac,
  String macFillData,
  String macFillOffset,
  String rootDiscreteNum,
  String pkDiscreteNum
  ) {
  	
		 TUnionTransInfo transInfo = new TUnionTransInfo();
		 body b =new body();

    if(mode != 0 && mode != 1){
		   transInfo.setLog("mode错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;
    } else {
      b.setMode(mode+"");
      // The MAC fields are sent only in mode 1. In mode 0 they are dropped even if the caller
      // passed them.
      if(mode == 1) {
      	b.setIvmac(iv_mac);
      	b.setMacFillData(macFillData);
      	b.setMacFillOffset(macFillOffset);
      }
    }
    
		  if(scheme >= 0){
		    b.setScheme(scheme+"");

		    // Any non-negative scheme passes. 0 adds iv_cbc, 2 adds the enc fill fields, and other
		    // values such as 1 or 3 send the scheme alone.
		    if(scheme == 0){
		    		b.setIv_cbc(iv_cbc);
				}
				if(scheme == 2){
					b.setEncFillData(encFillData);
					b.setEncFillOffset(encFillOffset);
				}
			}else{	
			 transInfo.setLog("scheme错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;		
		}
		
			if(rootKeyName != null && !"".equals(rootKeyName)){
		    b.setRootKeyName(rootKeyName);
			} else{
				transInfo.setLog("rootKeyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
				}
				
			 
			 if(rootDiscreteData != null && !"".equals(rootDiscreteData)){
			 b.setRootDiscreteData(rootDiscreteData);	
			 } else{
				transInfo.setLog("rootDiscreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
				}
			
		if(pkType >= 0){
		    b.setPkType(pkType+"");
				// protectKeyName is required for every accepted pkType, not only for type 1.
				if(protectKeyName != null && !"".equals(protectKeyName)){
					b.setProtectKeyName(protectKeyName);
				}else{
				 transInfo.setLog("protectKeyName为空");
		     transInfo.setIsSuccess(0);
			 	 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 	 return transInfo;
			}
				// Only pkType 1 requires and sends pkDiscreteData. Other non-negative types omit
				// it.
				if(pkType == 1){	
					if(pkDiscreteData == null || "".equals(pkDiscreteData)){
				 	 transInfo.setLog("pkDiscreteData为空");
		     	 transInfo.setIsSuccess(0);
			 	 	 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 	 	 return transInfo;
			 	 	}else{
			 	 		b.setPkDiscreteData(pkDiscreteData);
			 	 	}
			 	 }	

			}else{	
			 transInfo.setLog("pkType is error");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;		
		}
		
		if(sessionFlag != null && !"".equals(sessionFlag)){
		    b.setSessionFlag(sessionFlag);
				// sessionFactor goes out only for exactly "Y", and the comparison is
				// case-sensitive. Any other non-empty flag, such as "N" or "y", is sent without
				// it.
				if("Y".equals(sessionFlag)){				
		   			 b.setSessionFactor(sessionFactor);	
					}
		 }else{
			 transInfo.setLog("sessionFlag为空");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;
		}
		
			   // Both discrete counts are passed through unchecked, and either may be null.
			   b.setRootDiscreteNum(rootDiscreteNum);
		
        b.setPkDiscreteNum(pkDiscreteNum);
				

			// This local head hides the field h. The service code in it selects the server
			// operation, so it must match the method.
			head h = new head();
			h.setSysID(sysID);
		       	h.setAppID(appID);
			h.setServiceCode("E601");
			
			// A new communicator is built for every call from the current ipList, portList,
			// timeout and connNum fields.
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
		return transInfo;
		}
		
  /**
   * Builds and sends an E602 request, using the same fail-fast validation as E601.
   */
  public TUnionTransInfo unionAPIServiceE602(
  String keyIndex,
  String keyName,
  String keyDiscreteData,
  int keyDiscreteNum,
  int algorithmID,
  String GC_Data,
  int encryptFlag,
  String encryptAlgorithmID,
  int macFlag,
  String macAlgorithmID,
  String data
  ) {
  	
		 TUnionTransInfo transInfo = new TUnionTransInfo();
		    
    body b =new body();
    
    
    // A null or empty keyIndex, or one starting with "T", sends keyName instead and omits
    // keyIndex. keyName itself is not checked, so it may be null here.
    if (keyIndex == null || "".equals(keyIndex) || keyIndex.startsWith("T") )  { 
	b.setKeyName(keyName);
	} else {
    b.setKeyIndex(keyIndex);
	}
    
    if(keyDiscreteData != null && !"".equals(keyDiscreteData)){
    b.setKeyDiscreteData(keyDiscreteData);
	} else{
		transInfo.setLog("keyDiscreteData为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
		}
    
    // Only 0, 1 and 2 are accepted. The int is sent as its decimal text, so 2 becomes "2".
    if(keyDiscreteNum >= 0 && keyDiscreteNum <= 2){
		    b.setKeyDiscreteNum(keyDiscreteNum+"");
			}else{
			 transInfo.setLog("keyDiscreteNum错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;
		}
    
    if(algorithmID >= 0){
		    b.setAlgorithmID(algorithmID+"");
			}else{
			 transInfo.setLog("algorithmID错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 						return transInfo;
			}
			// GC_Data is sent for every algorithmID except 4, and it is not checked for null or
			// empty.
			if(algorithmID != 4){
			 b.setGC_Data(GC_Data);
			 }
			
			if(encryptFlag >= 0){
		        b.setEncryptFlag(encryptFlag+"");	
				// encryptAlgorithmID is attached only for flags 1 and 2. Flag 0, or any larger
				// value, is sent without it.
				if(encryptFlag == 1 || encryptFlag == 2){
					b.setEncryptAlgorithmID(encryptAlgorithmID);
				}
			}else{
			 transInfo.setLog("encryptFlag错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 						return transInfo;
			}
		
			if(macFlag >= 0){
		        b.setMacFlag(macFlag+"");	
				// This follows the same rule as encryptFlag: only macFlag 1 or 2 carries
				// macAlgorithmID.
				if(macFlag == 1 || macFlag == 2){
					b.setMacAlgorithmID(macAlgorithmID);
				}
			}else{
			 transInfo.setLog("macFlag错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;				
			}
			
			if(data != null && !"".equals(data)){
				b.setData(data);			
			}else{
			 transInfo.setLog("data为空");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;				
			}
			
			

			head h = new head();
			h.setSysID(sysID);
		       	h.setAppID(appID);
			h.setServiceCode("E602");
			
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
		return transInfo;
		}
		

  /**
   * Builds and sends an E603 request. It has two parallel in/out key descriptions plus account,
   * PIN and PIN block fields, which are all required.
   */
  public TUnionTransInfo unionAPIServiceE603(
  int inScheme,
  String inGC_Data,
  int inKeyFlag,
  String inKeyIndex,
  String inKeyName,
  String inDiscreteNum,
  String inDiscreteData,
  int outScheme,
  String outGC_Data,
  int outKeyFlag,
  String outKeyIndex,
  String outKeyName,
  String outDiscreteNum,
  String outDiscreteData,
  String oriAccNo,
  String desAccNo,
  String oriPIN,
  String desPIN,
  String accNo,
  String oriPINBlock
  ) {
  	
		 TUnionTransInfo transInfo = new TUnionTransInfo();		    
    body b =new body();
    
   // Only 0 and 1 are valid, and only scheme 1 carries inGC_Data.
   if(inScheme == 0){
    b.setInScheme(inScheme+"");
   }else if (inScheme == 1) {
   		b.setInScheme(inScheme+"");
    	b.setInGC_Data(inGC_Data);
		}else{
		  transInfo.setLog("inScheme错误");
		  transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
			}
	
    // Flag 0 sends only inKeyIndex and flag 1 sends only inKeyName. The chosen value is not
    // checked for empty.
    if(inKeyFlag == 0){
    	b.setInKeyFlag(inKeyFlag+"");
    	b.setInKeyIndex(inKeyIndex);
    	} else if (inKeyFlag == 1){
    		b.setInKeyFlag(inKeyFlag+"");
        b.setInKeyName(inKeyName);
		  }else{
		    transInfo.setLog("inKeyFlag错误");
		    transInfo.setIsSuccess(0);
			  transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			  return transInfo;
			}
    // The discrete count and data are sent unchecked, whatever the key flag is.
    b.setInDiscreteNum(inDiscreteNum);
    b.setInDiscreteData(inDiscreteData);
    
		// The output side uses the same 0/1 rules as the input scheme and the key flag.
		if(outScheme == 0){
    		b.setOutScheme(outScheme+"");
    }else if (outScheme == 1) {
    		b.setOutScheme(outScheme+"");
    		b.setOutGC_Data(outGC_Data);
		}else{
		  transInfo.setLog("outScheme错误");
		  transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
    if(outKeyFlag == 0){
    		b.setOutKeyFlag(outKeyFlag+"");
        b.setOutKeyIndex(outKeyIndex);

		}else if (outKeyFlag == 1){

    		b.setOutKeyFlag(outKeyFlag+"");
            b.setOutKeyName(outKeyName);
		} else{
		 transInfo.setLog("outKeyFlag错误");
		 transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
			}
    b.setOutDiscreteNum(outDiscreteNum);
    b.setOutDiscreteData(outDiscreteData);

    
    if(oriAccNo != null && !"".equals(oriAccNo)){
    	b.setOriAccNo(oriAccNo);
    } else {
			transInfo.setLog("oriAccNo为空");
			transInfo.setIsSuccess(0);
		 	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		 	return transInfo;			
		}
		
	if(desAccNo != null && !"".equals(desAccNo)){
		b.setDesAccNo(desAccNo);
	} else{
		transInfo.setLog("desAccNo为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}
	if(oriPIN != null && !"".equals(oriPIN)){
		b.setOriPIN(oriPIN);
	} else{
		transInfo.setLog("oriPIN为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}

	if(desPIN != null && !"".equals(desPIN)){
		b.setDesPIN(desPIN);
	} else{
		transInfo.setLog("desPIN为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}
	// accNo is sent only when desPIN is exactly the string "16". It is compared with desPIN, not
	// with desAccNo, and accNo is never checked.
	if ("16".equals(desPIN)) {
		b.setAccNo(accNo);
	}

	if(oriPINBlock != null && !"".equals(oriPINBlock)){
		b.setOriPINBlock(oriPINBlock);
	} else{
		transInfo.setLog("oriPINBlock为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}

			head h = new head();
			h.setSysID(sysID);
		       	h.setAppID(appID);
			h.setServiceCode("E603");
			
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
	}
					
  /**
   * Builds and sends an E701 request. termType and termID are required, while authCode and
   * keyPlatformID are sent as given, even if null.
   */
  public TUnionTransInfo unionAPIServiceE701(
		    String termType,
		    String termID,
		    String authCode,
		    String keyPlatformID
		    ) {
		  	
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(termType == null || termType.equals("")){
		    	transInfo.setLog("termType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermType(termType);
		    		}
		    if(termID == null || termID.equals("")){
		    	transInfo.setLog("termID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermID(termID);
		    		}
		    
		    b.setAuthCode(authCode);
		   	b.setKeyPlatformID(keyPlatformID);
		   	
		   	
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E701");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}
  		
  		/**
  		 * Builds and sends an E702 request. termType, termID and protectKey must be non-empty, and
  		 * keyPlatformID is passed unchecked.
  		 */
  		public TUnionTransInfo unionAPIServiceE702(
		    String termType,
		    String termID,
		    String protectKey,
		    String keyPlatformID
		    ) {
		  	
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(termType == null || termType.equals("")){
		    	transInfo.setLog("termType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermType(termType);
		    		}
		    if(termID == null || termID.equals("")){
		    	transInfo.setLog("termID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermID(termID);
		    		}
		    					
		 if(protectKey == null || protectKey.equals("")){
		    	transInfo.setLog("protectKey为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setProtectKey(protectKey);
		    		}			
							
		   	b.setKeyPlatformID(keyPlatformID);
	   	
				
		   	
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E702");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}
  		
  		/**
  		 * Builds and sends an E703 request. termType, termID and keyType must be non-empty, and
  		 * keyPlatformID is passed unchecked.
  		 */
  		public TUnionTransInfo unionAPIServiceE703(
		    String termType,
		    String termID,
		    String keyType,
		    String keyPlatformID
		    ) {
		  	
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(termType == null || termType.equals("")){
		    	transInfo.setLog("termType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermType(termType);
		    		}
		    if(termID == null || termID.equals("")){
		    	transInfo.setLog("termID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermID(termID);
		    		}
		    					
		 if(keyType == null || keyType.equals("")){
		    	transInfo.setLog("keyType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setKeyType(keyType);
		    		}			
							
		   	b.setKeyPlatformID(keyPlatformID);
	   	
				
		   	
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E703");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}

  		/**
  		 * Builds and sends an E801 request. Only keyName, mode and discreteNum are checked.
  		 */
  		public TUnionTransInfo unionAPIServiceE801(
		    String keyName,
		    int mode,
		    int discreteNum,
		    String discreteData,
		    String sessionData,
		    String data,
		    String iv
		    ) {
		  	
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(keyName == null || keyName.equals("")){
		    	transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setKeyName(keyName);
		    		}
		    
		    // Unlike E601, mode here must be at least 1, so 0 and negative values are rejected.
		    if(mode <= 0){
		    	transInfo.setLog("mode小于等于0");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setMode(mode+"");
		    		}
		    // Zero is accepted here, and only negative values fail.
		    if(discreteNum < 0){
		    	transInfo.setLog("discreteNum错误");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setDiscreteNum(discreteNum+"");
		    		}
		   // These four values are forwarded without any check, so null or empty values reach the
		   // body.
		   b.setDiscreteData(discreteData);
		   b.setSessionData(sessionData);
		   b.setData(data);
		   b.setIv(iv);
		   
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E801");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}
}
