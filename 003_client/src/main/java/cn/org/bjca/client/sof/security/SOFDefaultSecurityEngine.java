/*
 * Turns signing, verification, encryption, certificate, trust-list and timestamp requests into
 * length-prefixed messages, sends them to a remote server through TransportTool, and unpacks the
 * state id and body that come back. Every request built here starts with the application name
 * bytes and their length, which the constructor encodes once. The low-level helpers assemble their
 * parameter lists by hand, while the SOF_ and STF_ wrappers go through sendAndReceiveMsg with
 * ParamEntity values. The sign and encrypt method codes live in static fields shared by all
 * instances, so the setters must run before the calls that read them. Files under 5 MB are handled
 * in one request; larger files up to 1 GB use an envelope header followed by a body processed in 1
 * MB CBC chunks, with the chaining vector carried from one server call to the next.
 */
package cn.org.bjca.client.sof.security;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.constants.BusinessConstant;
import cn.org.bjca.client.entity.MessageEntity;
import cn.org.bjca.client.entity.ParamEntity;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_AppNotFoundException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ExceptionCode;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ParameterNotSupportException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ReadFileException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_SVSConnectException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_WriteFileException;
import cn.org.bjca.client.framework.transport.TransportTool;
import cn.org.bjca.client.protocol.SVSClientRecevieMessage;
import cn.org.bjca.client.protocol.SVSClientSendMessage;
import cn.org.bjca.client.utils.ArrayByteUtil;
import cn.org.bjca.client.utils.Base64Util;
import cn.org.bjca.client.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Inherits SOF_getInstance from SOFSecurityEngineDeal, which STF_InitEnvironment calls. Every
 * failure path below stores a code in the static SOR_ExceptionCode.lastErrorCode before it throws
 * or returns a failure value, so that field holds the most recent failure across all callers.
 */
public class SOFDefaultSecurityEngine extends SOFSecurityEngineDeal{
	
	private static long updateInterval = 15000;//15s
	
	/**
	 * Application name encoded with PropertiesConfig.getEncoding(). It is the first parameter body
	 * of every request this class builds.
	 */
	private byte[] appNameByte;
	private int appNameLength;
	/**
	 * Length prefix for appNameByte, produced by ArrayByteUtil.intToByte. Every totalLength
	 * formula in this class counts each such prefix as 4 bytes.
	 */
	private byte[] appNameLengthByte;
	
	
	/**
	 * Static, so a value set through SOF_setSignMethod on any instance is read by the signing,
	 * verifying, XML and timestamp-response calls of every instance. It starts at 0, which the
	 * switch in SOF_signFile and SOF_VerifySignedFile rejects, so one of the listed codes must be
	 * set before file signing.
	 */
	private static int signMethod = 0;
	/**
	 * Static like signMethod and starts at 0. It is sent with SOF_encryptData, SOF_decryptData and
	 * the small-file request in SOF_decryptFile.
	 */
	private static int encryptMethod = 0;
	/**
	 * Encodes the application name once, so each request reuses the same bytes and length prefix
	 * instead of re-encoding. An unsupported encoding is only logged here.
	 */
	public SOFDefaultSecurityEngine(String appName){
		super();


		try {
			appNameByte = appName.getBytes(PropertiesConfig.getEncoding());
		} catch (UnsupportedEncodingException e) {
			LoggerUtil.errorlog("获取配置文件中编码出现问题:"+PropertiesConfig.getEncoding(), e);
		}
		appNameLength = appNameByte.length;
		appNameLengthByte = ArrayByteUtil.intToByte(appNameLength);
	}
	
	//方法实现
	public int getActiveThreadNum() throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		///先判断是SVS是否有大于等于1的线程
		int totalLength = 20 + appNameLength;
		// Asks the server for its active thread count under business id 1002, with the application
		// name as the only parameter. totalLength 20 + appNameLength is 16, plus one 4-byte
		// prefix, plus the name, which is the same result sendAndReceiveMsg gives for an empty
		// list. State 0 decodes the body as a 4-byte int. State 10021 triggers one retry through
		// dealMessageForTSS. Any other state yields 0, so a result of 0 covers both an idle server
		// and an unrecognised state.
		int version = 1;
		int businessId = 1002;
		int stateId = 0;
		int paramNum = 2;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId,
				paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);
		// A null reply means the exchange itself failed. The method records a code and throws a
		// connection error rather than returning a count.
		if(receviceMessage == null){
			LoggerUtil.errorlog("连接服务器失败,服务端返回为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			if(receviceMessage.getStateId() == 0){
				byte[] result = receviceMessage.getParamBody();//心跳机制返回参数为线程数量4字节
				int activeThreadNum = ArrayByteUtil.byteToInt(result);
				return activeThreadNum;
			}else if(receviceMessage.getStateId() == 10021){
				paramList.clear();
				paramList.add(appNameLengthByte);
				paramList.add(appNameByte);
				clientSendMessage = new SVSClientSendMessage(totalLength,
						version, businessId, stateId, paramNum, paramList);
				receviceMessage = TransportTool.dealMessageForTSS(clientSendMessage);
				if(receviceMessage == null){
					SOR_ExceptionCode.lastErrorCode = 184550434L;
					throw new SOR_SVSConnectException("exchange data with server error");
				}else {
					if(receviceMessage.getStateId() == 0){
						byte[] result = receviceMessage.getParamBody();//心跳机制返回参数为线程数量4字节
						int activeThreadNum = ArrayByteUtil.byteToInt(result);
						return activeThreadNum;
					}else if(receviceMessage.getStateId() == 10021){
						SOR_ExceptionCode.lastErrorCode = 184550425L;
						throw new SOR_ParameterNotSupportException("The application name is not exist !");
					}else {
						return 0;
					}
				}
			}else {
				return 0;
			}
			
		}
	}
	
	/****
	 * 向SOF发送消息是通过该接口发送的,所有的方法以及参数在这一层进行规范
	 * businessID 业务编号
	 * list: 参数list,需要按照参数的顺序加入
	 * 返回MessageEntity类型的消息体
	 */
	public MessageEntity sendAndReceiveMsg(int businessId, ArrayList list) throws SOR_CommonClientException, UnsupportedEncodingException {
		// Shared path for the SOF_ and STF_ wrappers. The name comes first, then a 4-byte length
		// and the toBytes() body of each ParamEntity, in list order. The reply state and body
		// return unchanged inside a MessageEntity, so each caller checks the state itself; only a
		// null reply throws here. Every list element must be a ParamEntity, or the cast fails.
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		int version = 1;
		int stateId = 0;
		// Begins with 16, plus one 4-byte prefix per parameter including the name; the loop then
		// adds the body sizes. Example: a 5-byte name and two parameters of 10 and 3 bytes give
		// 16+12+5 = 33 here, then 33+10+3 = 46 after the loop.
		int totalLength = 16+4*(list.size()+1)+appNameLength;
		// Each parameter is counted twice, once for its length entry and once for its body. With
		// the name plus two ParamEntity values this gives 6, matching the six arrays added to
		// paramList.
		int paramNum = 2*(list.size()+1);
		byte[] param = null;
		int paramLength = 0;
		byte[] lengthByte = null;
		for (int i = 0; i < list.size(); i++) {
			Object object = (Object) list.get(i);
			ParamEntity paraEn = (ParamEntity)object;
			// toBytes() fixes the wire form of each value, and the length prefix is taken from
			// that array, so the conversion has to happen before the length is computed.
			param = paraEn.toBytes();
			paramLength = param.length;
			
			lengthByte = ArrayByteUtil.intToByte(paramLength);
			totalLength = totalLength + paramLength;
			paramList.add(lengthByte);
			paramList.add(param);
			
		}
		
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		// Only a missing reply is an error at this layer; a non-zero state is passed up for the
		// wrapper to interpret.
		if(receviceMessage == null){
			LoggerUtil.errorlog("businessId = "+businessId+" 服务端返回为空!");
			SOR_ExceptionCode.lastErrorCode = 184550419L;
			throw new SOR_CommonClientException("businessId = "+businessId+"exchange data with server error");
		}
		return new MessageEntity(receviceMessage.getStateId(), receviceMessage.getParamBody());
	}

	/**
	 * There is nothing to release here, so the method reports success without doing any work.
	 */
	public boolean SOF_finalizeEngine(){

		return true;
	}
	/**
	 * Builds a new Base64Util on every call, so no encoder instance is shared between threads.
	 * Wrappers use this to return server bodies such as signatures, random bytes and certificates
	 * as text.
	 */
	public String base64Encode(byte[] inData){
		Base64Util base64U = new Base64Util();
		String outData = base64U.BJS_EncodeBase64(inData);
		
		return outData;
	}
	
	/**
	 * Counterpart of base64Encode. Wrappers use it to turn Base64 certificates, signatures and
	 * timestamp data from callers into raw bytes before wrapping them in ParamEntity.
	 */
	public byte[] base64Decode(String inData){
		Base64Util base64U = new Base64Util();
		byte[] outdata = base64U.BJS_DecodeBase64(inData);
		return outdata;
	}
	
	/**
	 * Fetches the server certificate directly under business id 9 and returns the raw bytes. Any
	 * non-zero state is logged and returns null, while a missing reply throws. SOF_encryptFile and
	 * SOF_decryptFile treat null as an init failure. The ECC branches of SOF_signFile and
	 * SOF_VerifySignedFile pass the result to getCertInfo with type 33.
	 */
	public byte[] getServerCertificate() throws SOR_SVSConnectException {
		int totalLength = 20+appNameLength;
		int version = 1;
		int businessId = 9;
		int stateId = 0;
		int paramNum = 2;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);	
		if(receviceMessage == null){
			LoggerUtil.errorlog("获取服务端证书出错!服务端返回为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			if(receviceMessage.getStateId() == 0){
				byte[] serverCert = receviceMessage.getParamBody();
				return serverCert;
			}else {
				LoggerUtil.errorlog("获取服务端证书出错!服务端返回状态码为:"+receviceMessage.getStateId());
				return null;
			}
			
		}
	}
	
	/**
	 * Queries one field of a certificate under business id 10, sending the name, the certificate
	 * and the type, each with a prefix. 28 is 16 plus three 4-byte prefixes. Example: a 5-byte
	 * name, a 900-byte certificate and a 4-byte type give 28+5+900+4 = 937. SOF_encryptFile uses
	 * type 31 to learn whether a key is RSA or ECC.
	 */
	public String getCertInfo(byte[] cert, int type) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] certBytes = cert;
		int certLength = certBytes.length;
		byte[] certLengthBytes = ArrayByteUtil.intToByte(certLength);
		byte[] typeBytes = ArrayByteUtil.intToByte(type);
		int typeLength = typeBytes.length;
		byte[] typeLengthBytes = ArrayByteUtil.intToByte(typeLength);
		int totalLength = 28+appNameLength+certLength+typeLength;
		int version = 1;
		int businessId = 10;
		int stateId = 0;
		int paramNum = 6;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(certLengthBytes);
		paramList.add(certBytes);
		paramList.add(typeLengthBytes);
		paramList.add(typeBytes);	
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			LoggerUtil.errorlog("获取证书信息出错!服务端返回为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0 ){
				byte[] result = receviceMessage.getParamBody();
				try {
					// The body is decoded with the configured encoding. If that encoding is
					// unsupported, the error is only logged and control falls through to the final
					// return null.
					String certInfo = new String(result, PropertiesConfig.getEncoding());
					return certInfo;
				} catch (UnsupportedEncodingException e) {
					LoggerUtil.errorlog("Unsupport encoding :"+PropertiesConfig.getEncoding(), e);
					LoggerUtil.debuglog("Unsupport encoding :"+PropertiesConfig.getEncoding(), e);
				}
			}else if(serverState >= 10010 && serverState < 10020){
				LoggerUtil.errorlog("获取证书信息出错!服务端返回为空!"+" The "+(serverState-10010)+"the parameter too long");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				LoggerUtil.errorlog("获取证书信息出错!服务端返回为空!"+" The "+(serverState-10020)+"the parameter out of range");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
			}else if(serverState >= 10030 && serverState < 10040){
				LoggerUtil.errorlog("获取证书信息出错!服务端返回为空!"+" The "+(serverState-10030)+"the parameter invalid");
				throw new SOR_ParameterNotSupportException("The "+(serverState-10030)+"the parameter invalid");
			}else {
				LoggerUtil.errorlog("获取证书信息出错!服务端返回未知的状态码:"+serverState);
				return null;
			}
		} 
		// Reached only when decoding a successful body fails.
		return null;		
	}
	
	
	/**
	 * Asks the server under business id 302 to build an envelope header for a certificate, a 16 or
	 * 24-byte symmetric key and an IV. inDataLength travels as a long through longToByte and tells
	 * the server how many ciphertext bytes will follow. 36 is 16 plus five 4-byte prefixes.
	 * SOF_encryptFile writes the returned bytes ahead of the chunked ciphertext.
	 */
	public byte[] encodeP7EnvelopedDataByInDataLenAndKeyIV(byte[] cert, long inDataLength, byte[] key, byte[] iv) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] certBytes = cert;
		int certLength = certBytes.length;
		byte[] certLengthBytes = ArrayByteUtil.intToByte(certLength);
		byte[] dataLenBytes = ArrayByteUtil.longToByte(inDataLength);
		int dataLenLength = dataLenBytes.length;
		byte[] dataLenLengthBytes = ArrayByteUtil.intToByte(dataLenLength);
		byte[] keyBytes = key;
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		int totalLength = 36+appNameLength+certLength+dataLenLength+keyLength+ivLength;
		int version = 1;
		int businessId = 302;
		int stateId = 0;
		int paramNum = 10;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(certLengthBytes);
		paramList.add(certBytes);
		paramList.add(dataLenLengthBytes);
		paramList.add(dataLenBytes);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			LoggerUtil.errorlog("encodeP7EnvelopedDataByInDataLenAndKeyIV error! 服务端返回为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				LoggerUtil.errorlog("encodeP7EnvelopedDataByInDataLenAndKeyIV error! 服务端返回为空! "+"The "+(serverState-10010)+"the parameter too long");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10030 && serverState < 10040){
				LoggerUtil.errorlog("encodeP7EnvelopedDataByInDataLenAndKeyIV error! 服务端返回为空! "+"The "+(serverState-10030)+"the parameter invalid");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10030)+"the parameter invalid");
			}else {
				LoggerUtil.errorlog("encodeP7EnvelopedDataByInDataLenAndKeyIV error! 服务端返回未知的状态码!"+serverState);
				return null;
			}
		}
	}
	
	/**
	 * Encrypts with SM4 in CBC mode without padding, as business id 145. The layout is name, key,
	 * IV and data, and 32 is 16 plus four 4-byte prefixes. Example: a 5-byte name, a 16-byte key
	 * and IV and a 1048576-byte chunk give 32+5+16+16+1048576 = 1048645. SOF_encryptFile calls
	 * this for each full 1 MB ECC chunk; 1 MB is a multiple of 16.
	 */
	public byte[] symmEncryptDataCBCSM4NoPadding(byte[] key, byte[] iv, byte[] inData) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] keyBytes =key ;
		// A null key is rejected before anything is sent. The same guard follows for iv and
		// inData, and all three throw SOR_SVSConnectException.
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 145;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			LoggerUtil.errorlog("symmEncryptDataCBCSM4NoPadding error! 服务端返回为空");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				LoggerUtil.errorlog("symmEncryptDataCBCSM4NoPadding error! The "+(serverState-10010)+"the parameter too long");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				LoggerUtil.errorlog("symmEncryptDataCBCSM4NoPadding error! The "+(serverState-10020)+"the parameter out of range");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
			}else {
				LoggerUtil.errorlog("symmEncryptDataCBCSM4NoPadding error! 服务端返回未知的状态码:"+serverState);
				return null;
			}
		}
	}
	
	/**
	 * Same message layout as the SM4 no-padding call, under business id 143, and used for the full
	 * chunks of RSA files. A missing reply raises SOR_ParameterNotSupportException here, not
	 * SOR_SVSConnectException.
	 */
	public byte[] symmEncryptDataCBCNoPadding(byte[] key, byte[] iv, byte[] inData) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] keyBytes =key ;
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 143;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			LoggerUtil.errorlog("symmEncryptDataCBCNoPadding error! 服务端返回为空");
			SOR_ExceptionCode.lastErrorCode = 184550425L;
			throw new SOR_ParameterNotSupportException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				LoggerUtil.errorlog("symmEncryptDataCBCNoPadding error! The "+(serverState-10010)+"the parameter too long");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				LoggerUtil.errorlog("symmEncryptDataCBCNoPadding error! The "+(serverState-10020)+"the parameter out of range");
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
			}else {
				LoggerUtil.errorlog("symmEncryptDataCBCNoPadding error! 服务端返回未知的状态码:"+serverState);
				return null;
			}
		}
	}
	
	/**
	 * Padded SM4 CBC encryption under business id 144. SOF_encryptFile uses it for the last ECC
	 * chunk, which carries the remainder that no-padding calls cannot take. A missing reply is
	 * logged with the initial-vector message before it throws.
	 */
	public byte[] symmEncryptDataCBCSM4(byte[] key, byte[] iv, byte[] inData) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] keyBytes =key ;
		
		if(keyBytes == null || keyBytes.equals("")){
			LoggerUtil.errorlog("symmEncryptDataCBCSM4 error! 参数key为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			LoggerUtil.errorlog("symmEncryptDataCBCSM4 error! 初始向量为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			LoggerUtil.errorlog("symmEncryptDataCBCSM4 error! 加密数据为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 144;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			LoggerUtil.errorlog("symmEncryptDataCBCSM4 error! 初始向量为空!");
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
				
			}else {
				return null;
			}
		}
	}
	/**
	 * Padded CBC encryption under business id 142, used for the last RSA chunk in SOF_encryptFile.
	 * As in symmEncryptDataCBCNoPadding, a missing reply throws SOR_ParameterNotSupportException.
	 */
	public byte[] symmEncryptDataCBC(byte[] key, byte[] iv, byte[] inData) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] keyBytes =key ;
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 142;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			SOR_ExceptionCode.lastErrorCode = 184550425L;
			throw new SOR_ParameterNotSupportException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
				
			}else {
				return null;
			}
		}
	}
	/**
	 * SM4 CBC decryption without padding under business id 155, mirroring the 145 request layout.
	 * decFileCBC calls it for each full 1 MB ECC chunk and treats a null return as a failed
	 * decryption.
	 */
	public byte[] symmDecryptDataCBCSM4NoPadding(byte[] key, byte[] iv, byte[] inData) throws SOR_SVSConnectException, SOR_ParameterNotSupportException {
		byte[] keyBytes =key ;
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 155;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
				
			}else {
				return null;
			}
		}
	}
	
	/**
	 * Padded CBC decryption under business id 152. decFileCBC uses it for the last RSA chunk and
	 * for whole RSA files under 5 MB.
	 */
	public byte[] symmDecryptDataCBC(byte[] key, byte[] iv, byte[] inData) throws SOR_ParameterNotSupportException, SOR_SVSConnectException {
		byte[] keyBytes =key ;
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 152;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
				
			}else {
				return null;
			}
		}
	}
	
	/**
	 * CBC decryption without padding under business id 153. decFileCBC uses it for the full RSA
	 * chunks, each paired with the IV taken from the end of the previous ciphertext chunk.
	 */
	public byte[] symmDecryptDataCBCNoPadding(byte[] key, byte[] iv, byte[] inData) throws SOR_ParameterNotSupportException, SOR_SVSConnectException {
		byte[] keyBytes =key ;
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 153;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
				
			}else {
				return null;
			}
		}
	}
	
	/**
	 * Padded SM4 CBC decryption under business id 154. decFileCBC uses it for the final ECC chunk
	 * and for ECC files under 5 MB.
	 */
	public byte[] symmDecryptDataCBCSM4(byte[] key, byte[] iv, byte[] inData) throws SOR_ParameterNotSupportException, SOR_SVSConnectException {
		byte[] keyBytes =key ;
		if(keyBytes == null || keyBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("key is null!");
		}
		int keyLength = keyBytes.length;
		byte[] keyLengthBytes = ArrayByteUtil.intToByte(keyLength);
		byte[] ivBytes = iv;
		if(ivBytes == null || ivBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("iv is null!");
		}
		int ivLength = ivBytes.length;
		byte[] ivLengthBytes = ArrayByteUtil.intToByte(ivLength);
		byte[] inBytes = inData;
		if(inBytes == null || inBytes.equals("")){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("inData is null!");
		}
		int inLength = inBytes.length;
		byte[] inLengthBytes = ArrayByteUtil.intToByte(inLength);
		int totalLength = 32+appNameLength+keyLength+ivLength+inLength;
		int version = 1;
		int businessId = 154;
		int stateId = 0;
		int paramNum = 8;
		ArrayList paramList = new ArrayList();
		paramList.add(appNameLengthByte);
		paramList.add(appNameByte);
		paramList.add(keyLengthBytes);
		paramList.add(keyBytes);
		paramList.add(ivLengthBytes);
		paramList.add(ivBytes);
		paramList.add(inLengthBytes);
		paramList.add(inBytes);
		SVSClientSendMessage clientSendMessage = new SVSClientSendMessage(totalLength, version, businessId, stateId, paramNum, paramList);
		SVSClientRecevieMessage receviceMessage = TransportTool.dealMessageForSVS(clientSendMessage);		
		if(receviceMessage == null){
			SOR_ExceptionCode.lastErrorCode = 184550434L;
			throw new SOR_SVSConnectException("exchange data with server error");
		}else {
			int serverState = receviceMessage.getStateId();
			if(serverState == 0){
				byte[] result = receviceMessage.getParamBody();
				return result;
			}else if(serverState >= 10010 && serverState < 10020){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10010)+"the parameter too long");
			}else if(serverState >= 10020 && serverState < 10030){
				SOR_ExceptionCode.lastErrorCode = 184550425L;
				throw new SOR_ParameterNotSupportException("The "+(serverState-10020)+"the parameter out of range");
				
			}else {
				return null;
			}
		}
	}
	
	
	
	/**
	 * Decrypts the body of an enveloped file into outFile, given the key and IV recovered by
	 * SOF_decryptFile. contextPos is the offset where the ciphertext starts and contextLength is
	 * its size in bytes. Any algType other than "ECC" or "RSA" leaves every result null and the
	 * method returns false. The caller's iv array is overwritten in place as chaining advances.
	 */
	private boolean decFileCBC(String algType, byte[] key, byte[] iv, long contextPos, int contextLength, String inFile, String outFile) {
		int ivLen = 0;
		if("ECC".equals(algType)){
			ivLen = 16;
		}else if("RSA".equals(algType)){
			ivLen = 8;
		}
		// Despite the name, this is the 1 MB chunk size used for reading and decrypting, not the
		// length of a key.
		int keyLength = 1024*1024;
		byte[] enDataByte = null;
		try {
			File file = new File(inFile);
			long fileSize = file.length();
			// Under 5 MB the whole file is read and handed to the padded decryptor in one request,
			// without seeking to contextPos.
			if (fileSize < 5*1024*1024) {
				FileUtil fileU = new FileUtil();
				byte[] inDataByte = fileU.readFile(inFile);
				if(inDataByte == null) return false;
				if("ECC".equals(algType)){
					enDataByte = symmDecryptDataCBCSM4(key, iv, inDataByte);
				}else if("RSA".equals(algType)){
					enDataByte = symmDecryptDataCBC(key, iv, inDataByte);
				}
				if(enDataByte == null) return false;
				int result = fileU.writeFile(enDataByte, outFile);
				if(result != 0 ) return false;
			}else{
				// Anything above 1 GB is refused with false instead of an exception.
				if (fileSize > 1024*1024*1024) {
					LoggerUtil.errorlog("The file is larger than 1024M");
					return false;
				}
				int bufferSize = keyLength;
				// Example: contextLength 5243000 gives 5 full 1 MB chunks here and a remainder of
				// 100 bytes on the next line.
				long nopaddingNum = contextLength / bufferSize; //计算需要循环运算次数
				byte[] bufferByte = new byte[bufferSize];
				int paddingSize = contextLength % bufferSize;
				byte[] finalByte = new byte[paddingSize];

				// With the 5243000 example, the loop runs 4 times and the final read takes
				// 1048576+100 = 1048676 bytes, so the padded call always receives at least one
				// whole chunk plus the remainder.
				if (paddingSize >= 0) {
					nopaddingNum = nopaddingNum - 1;
					finalByte = new byte[bufferSize + paddingSize];
				}
				RandomAccessFile fileInputStream = null;
				FileOutputStream fileOutputStream = null;
				try {
					File encFile = new File(outFile);
					// The old file is deleted and the new one opened in append mode, so the output
					// holds only what this run writes.
					if (encFile.exists()) {
						encFile.delete();
					}
					fileInputStream = new RandomAccessFile(file, "r");
					fileOutputStream = new FileOutputStream(encFile, true);
					// Skips the envelope header so the first read starts at the ciphertext.
					fileInputStream.seek(contextPos);
					for (int i = 0; i < nopaddingNum; i++) {				
						fileInputStream.read(bufferByte);
						byte[] tmpByte = new byte[16];
						System.arraycopy(bufferByte, 0, tmpByte, 0, 16);
						if("ECC".equals(algType)){
							// Full chunks go to the no-padding variants, since only the last chunk
							// carries padding.
							enDataByte = symmDecryptDataCBCSM4NoPadding(key, iv, bufferByte);
						}else if("RSA".equals(algType)){
							enDataByte = symmDecryptDataCBCNoPadding(key, iv, bufferByte);
						}
						if (enDataByte == null) {
		                    LoggerUtil.errorlog("解密失败");
		                    return false;
		                }
						fileOutputStream.write(enDataByte);		
						System.arraycopy(enDataByte, 0, tmpByte, 0, 16);
						// CBC chaining across server calls: the IV for the next chunk is the last
						// ivLen bytes of this ciphertext chunk (offset 1048576 − 16 for ECC). The
						// iv arrays SOF_decryptFile passes are 16 and 8 bytes, which matches
						// ivLen.
						System.arraycopy(bufferByte, keyLength-ivLen, iv, 0, iv.length);
					}
					
				    // The last read covers one full chunk plus the remainder, which goes to the
				    // padded variant so the tail is handled.
				    fileInputStream.read(finalByte);
				    System.arraycopy(bufferByte, keyLength-ivLen, iv, 0, iv.length);
					if("ECC".equals(algType)){
						enDataByte = symmDecryptDataCBCSM4(key, iv, finalByte);
					}else if("RSA".equals(algType)){
						enDataByte = symmDecryptDataCBC(key, iv, finalByte); 
					}
					if (enDataByte == null) {
		                LoggerUtil.errorlog("解密失败");
		                return false;
		            }
					fileOutputStream.write(enDataByte); 
				} catch (Exception e) {
					LoggerUtil.errorlog("读取文件发生异常 :", e);
					return false;
				} finally {
					if (fileInputStream != null) {
						try {
							fileInputStream.close();
						} catch (IOException e) {
							LoggerUtil.errorlog("关闭文件流发生异常 :", e);
						}
					}
					if (fileOutputStream != null) {
						try {
							fileOutputStream.close();
						} catch (IOException e) {
							LoggerUtil.errorlog("关闭文件流发生异常 :", e);
						}
					}
				}
			}
		} catch (Exception e) {
			LoggerUtil.errorlog("数字信封加密文件发生异常 :", e);
			return false;
		}
		return true;
	}
	
	/**
	 * Stores a trust list on the server under a name. The content arrives as Base64 and is sent as
	 * raw bytes. State 0 returns the server's boolean body; any other state logs both inputs,
	 * records a code and returns false.
	 */
	public boolean SOF_setCertTrustList(String CTLAltName, String CTLContent)
				throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(CTLAltName));
		paramList.add(new ParamEntity(base64Decode(CTLContent)));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_SET_CERT_TRUSTLIST, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return ArrayByteUtil.byteToBoolean(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_setCertTrustList:CTLAltName="+CTLAltName);
			LoggerUtil.debuglog("SOF_setCertTrustList:CTLContent="+CTLContent);
			LoggerUtil.errorlog("设置证书信任列表失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return false;
		}
	}
	
	
	/**
	 * Sends only the application name and returns the body as a string in the platform default
	 * charset, or null with a recorded code on a non-zero state.
	 */
	public String SOF_getCertTrustListAltNames() throws SOR_CommonClientException, UnsupportedEncodingException{
		
		ArrayList paramList = new ArrayList();	
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_CERT_TRUSTLIST_ALTNAMES, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return new String(retMsg.getParamBody());
		}else{
			LoggerUtil.errorlog("获取证书信任列表失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Fetches one trust list by name and returns the body Base64-encoded, the inverse of the
	 * decoding in SOF_setCertTrustList.
	 */
	public String SOF_getCertTrustList(String CTLAltName) throws SOR_CommonClientException, UnsupportedEncodingException{
		
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(CTLAltName));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_CERT_TRUSTLIST, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return base64Encode(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_setCertTrustList:CTLAltName="+CTLAltName);
			LoggerUtil.errorlog("获取证书信任列表失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Returns false both when the server answers false and when the state is non-zero; only the
	 * second case sets lastErrorCode.
	 */
	public boolean SOF_delCertTrustList(String CTLAltName) throws SOR_CommonClientException, UnsupportedEncodingException{
		
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(CTLAltName));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_DEL_CERT_TRUSTLIST, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			if(ArrayByteUtil.byteToBoolean(retMsg.getParamBody()))
				return true;
			else{
				LoggerUtil.debuglog("SOF_setCertTrustList:CTLAltName="+CTLAltName);
				return false;
			}
		}else{
			LoggerUtil.debuglog("SOF_setCertTrustList:CTLAltName="+CTLAltName);
			LoggerUtil.errorlog("删除证书信任列表失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return false;
		}
	}
	
	/**
	 * The long is narrowed to int and stored in the shared static, so the new value applies to
	 * every instance from the next call on. Codes such as 0x10001 fit and survive the cast
	 * unchanged.
	 */
	public void SOF_setSignMethod(long SignMethod){
		
		LoggerUtil.debuglog("SOF_setSignMethod:SignMethod="+SignMethod);
		signMethod = (int) SignMethod;
	}
	
	/**
	 * Returns the shared value widened back to long.
	 */
	public long SOF_getSignMethod(){
		
		return signMethod;
	}
	
	/**
	 * Narrowed to int and shared by all instances, like signMethod.
	 */
	public void SOF_setEncryptMethod(long EncryptMethod){
		LoggerUtil.debuglog("SOF_setEncryptMethod:EncryptMethod="+EncryptMethod);
		encryptMethod = (int) EncryptMethod;
	}
	
	/**
	 * Returns the shared encrypt method widened to long.
	 */
	public long SOF_getEncryptMethod(){
		
		return encryptMethod;
	}
		
	/**
	 * Fetches the server certificate through the wrapper path and returns it Base64-encoded.
	 * getServerCertificate returns raw bytes and uses business id 9 directly.
	 */
	public String SOF_getServerCertificate() throws SOR_CommonClientException, UnsupportedEncodingException{
		
		ArrayList paramList = new ArrayList();	
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_SERVER_CERTIFICATE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return base64Encode(retMsg.getParamBody());
		}else{
			LoggerUtil.errorlog("获取服务器证书失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550420L;
			return null;
		}
	}
	
	/**
	 * The usage is sent as a short ParamEntity. The body comes back as a platform-charset string,
	 * not Base64.
	 */
	public String SOF_getServerCertificateByUsage(short certUsage) throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(certUsage));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_SERVER_CERTIFICATE_BY_USAGE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return new String(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_getServerCertificateByUsage:certUsage="+certUsage);
			LoggerUtil.errorlog("获取指定密钥用途的的服务器证书失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550160L;
			return null;
		}
	}
	
	/**
	 * Returns RandomLen random bytes from the server as Base64. SOF_encryptFile calls it with 16
	 * or 24 and decodes the result back into a symmetric key.
	 */
	public String SOF_genRandom(short RandomLen) throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(RandomLen));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GEN_RANDOM, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return base64Encode(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_genRandom:RandomLen="+RandomLen);
			LoggerUtil.errorlog("获取随机数失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550144L;
			return null;
		}
	}
	
	/**
	 * Wrapper-path counterpart of getCertInfo. The certificate arrives as Base64 and the result is
	 * decoded with the platform default charset, not the configured encoding.
	 */
	public String SOF_getCertInfo(String Base64EncodeCert,int type)throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(Base64EncodeCert)));
		paramList.add(new ParamEntity(type));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_CERT_INFO, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return new String(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_getCertInfo:Base64EncodeCert="+Base64EncodeCert);
			LoggerUtil.debuglog("SOF_getCertInfo:type="+type);
			LoggerUtil.errorlog("获取证书信息失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Like SOF_getCertInfo, but it selects the field by an OID string instead of an int type.
	 */
	public String SOF_getCertInfoByOid(String Base64EncodeCert, String oid)throws SOR_CommonClientException, UnsupportedEncodingException{
				
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(Base64EncodeCert)));
		paramList.add(new ParamEntity(oid));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_CERT_INFO_BY_OID, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return new String(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_getCertInfoByOid:Base64EncodeCert="+Base64EncodeCert);
			LoggerUtil.debuglog("SOF_getCertInfoByOid:type="+oid);
			LoggerUtil.errorlog("获取证书扩展信息失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * State 0 returns the body as an int. Every non-zero state maps to -6 after logging and
	 * recording a code.
	 */
	public int SOF_validateCert(String Base64EncodeCert)throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(Base64EncodeCert)));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VALIDATE_CERT, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return ArrayByteUtil.byteToInt(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_validateCert:Base64EncodeCert="+Base64EncodeCert);
			LoggerUtil.errorlog("验证证书失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550420L;
			return -6;
		}
	}
	
	/**
	 * Sends the data together with the current shared signMethod and returns the signature as
	 * Base64, or null on a non-zero state.
	 */
	public String SOF_SignData(byte[] inData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_SIGN_DATA, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_SignData:inData="+new String(inData));
			LoggerUtil.debuglog("SOF_SignData:signMethod="+signMethod);
			LoggerUtil.errorlog("字符串进行数字签名失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550409L;
			return null;
		}
	}
	
	/**
	 * The data is turned into bytes with the platform default charset, so it matches a signature
	 * made by SOF_SignData only when the same bytes were signed. The signature and certificate are
	 * Base64-decoded before sending.
	 */
	public boolean SOF_VerifySignedData(String base64EncodeCert,
	String inData, String signValue)
	throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(base64EncodeCert)));
		paramList.add(new ParamEntity(inData.getBytes()));
		paramList.add(new ParamEntity(base64Decode(signValue)));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_SIGN_DATA, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			if(ArrayByteUtil.byteToBoolean(retMsg.getParamBody()))
				return true;
			else{
				LoggerUtil.debuglog("SOF_VerifySignedData:base64EncodeCert="+base64EncodeCert);
				LoggerUtil.debuglog("SOF_VerifySignedData:inData="+new String(inData));
				LoggerUtil.debuglog("SOF_VerifySignedData:signValue="+signValue);
				LoggerUtil.debuglog("SOF_VerifySignedData:signMethod="+signMethod);
				return false;
			}
		}else{
			LoggerUtil.debuglog("SOF_VerifySignedData:base64EncodeCert="+base64EncodeCert);
			LoggerUtil.debuglog("SOF_VerifySignedData:inData="+new String(inData));
			LoggerUtil.debuglog("SOF_VerifySignedData:signValue="+signValue);
			LoggerUtil.debuglog("SOF_VerifySignedData:signMethod="+signMethod);
			LoggerUtil.errorlog("验证签名失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550416L;
			return false;
		}
	}
	
	/**
	 * Hashes the file locally and sends only the digest with signMethod. The returned signature
	 * comes back as Base64.
	 */
	public String SOF_signFile(String inFile) throws SOR_CommonClientException, UnsupportedEncodingException{
				
		String alg = null;
		String algType = null;
		// Codes 0x10001 and 0x10004 both select SM3 with ECC, 0x10002 selects SHA1 with RSA and
		// 0x10003 selects SHA256 with RSA. Any other value, including the initial 0, records a
		// code and returns null.
		switch(signMethod) {
			case 0x10001:
				alg = "SM3";algType="ECC";
				break;
			case 0x10002:
				alg = "SHA1";algType="RSA";
				break;
			case 0x10003:
				alg = "SHA256";algType="RSA";
				break;
			case 0x10004:
				alg = "SM3";algType="ECC";
				break;
			default:
				LoggerUtil.errorlog("获取摘要算法失败,摘要算法为:"+signMethod);
				SOR_ExceptionCode.lastErrorCode = 184549383L;
				return null;
		}
		
		byte[] hashValue = null ; 
		byte[] serverCert = null ;
		ArrayByteUtil arrayByteU = new ArrayByteUtil();
		if("RSA".equals(algType)){
			hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
		}else if("ECC".equals(algType)){
			// For ECC the hash needs extra input: the server certificate's type-33 info is passed
			// as the third argument to hashFileByAppAlg. If fetching it fails, the error is only
			// logged and hashing continues with null.
			String pubInfoStr = null;
			try {
				serverCert = getServerCertificate();
				pubInfoStr = getCertInfo(serverCert, 33);
			} catch (Exception e) {
				LoggerUtil.errorlog("获取摘要算法失败,摘要算法为:"+signMethod, e);
				SOR_ExceptionCode.lastErrorCode = 184549383L;
			}
			hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, pubInfoStr);
		}else {
			return null;
		}

		//参数转码
		ArrayList paramList = new ArrayList();	
		// Only the digest crosses the network, so the file size does not affect the request size.
		paramList.add(new ParamEntity(hashValue));
		paramList.add(new ParamEntity(signMethod));		
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_SIGN_FILE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){		
			return base64Encode(retMsg.getParamBody());
		}else{

			LoggerUtil.errorlog("文件签名失败,返回的状态码为:" + serverState+" 返回的错误信息为:"+retMsg.getParamBody());
			SOR_ExceptionCode.lastErrorCode = 184550409L;
			return null;
		}
		
	}
	/**
	 * Requests HASH_ALG with only the name and returns the raw body. The too-long range becomes
	 * ParameterTooLongException, and any other non-zero state returns null.
	 */
	private byte[] getHashAlg() throws ParameterTooLongException, UnsupportedEncodingException, SOR_CommonClientException{
		
		ArrayList paramList = new ArrayList();
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.HASH_ALG, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			byte[] result = retMsg.getParamBody();
			return result;
		}else if(serverState >= 10010 && serverState <10020){
			LoggerUtil.errorlog("获取摘要信息失败,服务端返回状态码:"+serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550425L;
			throw new ParameterTooLongException("The "+(serverState-10010)+"the parameter too long");
		}else {
			return null;
		}
	}
	/**
	 * Uses the same algorithm mapping and local hashing as SOF_signFile, then sends the
	 * certificate, digest, signature and signMethod. The result is the server's boolean on state
	 * 0; otherwise it is false with a recorded code.
	 */
	public boolean SOF_VerifySignedFile(String base64EncodeCert, String inFile,
			String signValue)
			throws SOR_CommonClientException, UnsupportedEncodingException{
		
		String alg = null;
		String algType = null;
		switch(signMethod) {
			case 0x10001:
				alg = "SM3";algType="ECC";
				break;
			case 0x10002:
				alg = "SHA1";algType="RSA";
				break;
			case 0x10003:
				alg = "SHA256";algType="RSA";
				break;
			case 0x10004:
				alg = "SM3";algType="ECC";
				break;
			default:
				LoggerUtil.errorlog("获取摘要算法失败,摘要算法为:"+signMethod);
				SOR_ExceptionCode.lastErrorCode = 184549383L;
				return false;
		}

		byte[] hashValue = null ; 
		byte[] serverCert = null ;
		ArrayByteUtil arrayByteU = new ArrayByteUtil();
		if("RSA".equals(algType)){
			hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
		}else if("ECC".equals(algType)){
			String pubInfoStr = null;
			try {
				serverCert = getServerCertificate();
				pubInfoStr = getCertInfo(serverCert, 33);
			} catch (Exception e) {
				LoggerUtil.errorlog("获取摘要算法失败,摘要算法为:"+signMethod, e);
				SOR_ExceptionCode.lastErrorCode = 184549383L;
			}
			hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, pubInfoStr);
		}else {
			// Never reached, because the switch above leaves only "RSA" or "ECC" in algType; kept
			// as a guard.
			LoggerUtil.errorlog("获取摘要算法失败,摘要算法为:"+signMethod);
			SOR_ExceptionCode.lastErrorCode = 184549383L;
			return false;
		}
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(base64EncodeCert)));
		paramList.add(new ParamEntity(hashValue));
		paramList.add(new ParamEntity(base64Decode(signValue)));
		paramList.add(new ParamEntity(signMethod));		
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_SIGN_FILE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return ArrayByteUtil.byteToBoolean(retMsg.getParamBody());		
		}else{
			LoggerUtil.errorlog("服务端验签失败,错误码为:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550416L;
		}
		
		return false;
	}
	
	/**
	 * Encrypts the data for a Base64 certificate using the shared encryptMethod and returns the
	 * ciphertext as Base64. SOF_encryptFile relies on this for files under 5 MB.
	 */
	public String SOF_encryptData(String Cert,byte[] Data)
			throws SOR_CommonClientException, UnsupportedEncodingException {
		
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(Cert)));
		paramList.add(new ParamEntity(Data));
		paramList.add(new ParamEntity(encryptMethod));	
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_ENCRYPT_DATA, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return base64Encode(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_encryptData:Cert="+Cert);
			LoggerUtil.debuglog("SOF_encryptData:Data="+Data);
			LoggerUtil.debuglog("SOF_encryptData:encryptMethod="+encryptMethod);
			LoggerUtil.errorlog("加密数据失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550150L;
			return null;
		}
	}
	
	/**
	 * Sends the ciphertext decoded from Base64 with a container name and encryptMethod. The
	 * plaintext returns as a platform-charset string, so arbitrary binary plaintext may not
	 * survive the conversion.
	 */
	public String SOF_decryptData(String ContainerName,String inData)
			throws SOR_CommonClientException, UnsupportedEncodingException {
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(ContainerName));
		paramList.add(new ParamEntity(base64Decode(inData)));
		paramList.add(new ParamEntity(encryptMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_DECRYPT_DATA, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return new String(retMsg.getParamBody());
		}else{
			LoggerUtil.debuglog("SOF_decryptData:ContainerName="+ContainerName);
			LoggerUtil.debuglog("SOF_decryptData:inData="+new String(inData));
			LoggerUtil.errorlog("解密数据失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550151L;
			return null;
		}
	}
	
	/**
	 * Encrypts a file for the holder of Cert. Files under 5 MB go through SOF_encryptData and are
	 * written as Base64 text. Files from 5 MB up to 1 GB are written as a server-built envelope
	 * header followed by CBC ciphertext produced in 1 MB chunks, with a server-generated key and a
	 * local random IV. Returns false on I/O or server failures it catches.
	 */
	public boolean SOF_encryptFile(String Cert,String inFile,String outFile) 
			throws SOR_ReadFileException, SOR_WriteFileException, SOR_SVSConnectException
			,InitException , SOR_ParameterNotSupportException,SOR_CommonClientException, UnsupportedEncodingException {
		
		File file = new File(inFile);
        if (!file.exists()) {
        	SOR_ExceptionCode.lastErrorCode = 184549378L;
            throw new SOR_ReadFileException("inFile is not exist");
        }
        File outFileTestFile = new File(outFile);
        // Creates the output file if it is missing, so an unwritable path fails here with
        // SOR_WriteFileException before any server work.
        if (!outFileTestFile.exists()) {
            try {
            	outFileTestFile.createNewFile();
            } catch (IOException e) {
            	SOR_ExceptionCode.lastErrorCode = 184549378L;
                throw new SOR_WriteFileException("outFile path is not exist");
            }
        }        
		// The certificate is only checked for null here, acting as a reachability check before
		// encryption starts.
		byte[] serverCert = getServerCertificate();

		if( serverCert == null ){
			SOR_ExceptionCode.lastErrorCode = 184550404L;
			throw new InitException("Get Instance fail");
		}
	    byte[] certByte = base64Decode(Cert);
	    // Type 31 returns the key type string. Anything other than "RSA" or "ECC" is rejected,
	    // because the IV size, key size and cipher calls below depend on it.
	    String certType = getCertInfo(certByte, 31);
	    if ("RSA".equals(certType) || "ECC".equals(certType)) {
	    } else{
	    	SOR_ExceptionCode.lastErrorCode = 184550425L;
	    	throw new SOR_ParameterNotSupportException("cert invalid");
	    }   
        long fileSize = file.length();        
        FileUtil fileUtil = new FileUtil();
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        String outFileTemp = "";
        if (fileSize < 5*1024*1024) {
			String encryptData = SOF_encryptData(Cert, fileUtil.readFile(inFile));
			if (encryptData == null) return false;
			// The Base64 text is written with the platform charset. SOF_decryptFile reads this
			// back as a string and decodes it.
			if (fileUtil.writeFile(encryptData.getBytes(), outFile) != 0) return false;
        }else {
     	    if(fileSize>1024*1024*1024){
     	    	LoggerUtil.errorlog("The file is larger than 1024M");
     	    	SOR_ExceptionCode.lastErrorCode = 184550425L;
         		throw new SOR_ParameterNotSupportException("The file is larger than 1024M");
     	    }
    	     
            try {          	
    			// The block size decides the IV length: 16 for ECC (SM4 calls) and 8 for RSA (the
    			// non-SM4 CBC calls).
    			int ivLen = 0;
    			if("ECC".equals(certType)){
    				ivLen = 16;
    			}else if("RSA".equals(certType)){
    				ivLen = 8;
    			}
    			//明文填充后长度与密文数据长度一致
    	        int fileSizeMod = (int) fileSize%ivLen;
    	        // Padded ciphertext length, which rounds up to the next block and adds a whole
    	        // block when the size is already aligned. Example with ECC: 5242885 % 16 = 5 gives
    	        // 5242885−5+16 = 5242896, and an aligned 5242880 gives 5242896 as well.
    	        long encDataLen = 0;
    	        if(fileSizeMod != 0)
    	        	encDataLen = fileSize-fileSizeMod+ivLen;
    	        else
    	        	encDataLen = fileSize+ivLen;
    	    
    			// Server random of 16 bytes for ECC or 24 bytes for RSA, decoded from Base64. The
    			// same key serves every chunk and goes into the envelope.
    			byte[] key = null;
    			if("ECC".equals(certType)){
    				key = base64Decode(SOF_genRandom((short)16));
    			}else if("RSA".equals(certType)){
    				key = base64Decode(SOF_genRandom((short)24));
    			}
    			// The IV is drawn locally with SecureRandom and then passed to the server inside
    			// the envelope request, so the receiver can read it from the header.
    			byte[] iv = new byte[ivLen];
    			new SecureRandom().nextBytes(iv);
    			// The header comes first. Opening without append truncates the file created above,
    			// so the ciphertext follows the header directly.
    			byte[] simpleEnv = encodeP7EnvelopedDataByInDataLenAndKeyIV(certByte, encDataLen, key, iv);
    			fileOutputStream = new FileOutputStream(new File(outFile));
    			fileOutputStream.write(simpleEnv);
    			fileInputStream = new FileInputStream(new File(inFile));
    			
    			int bufferSize = 1024*1024;//用户可以根据具体情况自行调整该数值
    			// Example: a 6291466-byte file gives 6 full chunks and a remainder of 10.
    			long nopaddingNum = fileSize / bufferSize; //计算需要循环运算次数
    			byte[] bufferByte = new byte[bufferSize];
    			int paddingSize = (int) (fileSize % bufferSize);
    			byte[] finalByte = new byte[paddingSize];
    			// fileSize is positive here, so the remainder is never negative and this branch
    			// runs for every large file. The 6291466 example therefore encrypts 5 chunks in
    			// the loop and a final 1048586-byte piece with padding.
    			if(paddingSize >= 0){
    				nopaddingNum -= 1;
    				finalByte = new byte[bufferSize+paddingSize];
    			}
    			byte[] enDataByte = null;
    			for (int i = 0; i < nopaddingNum; i++) {			
            		fileInputStream.read(bufferByte);
    				if("ECC".equals(certType)){
    					enDataByte = symmEncryptDataCBCSM4NoPadding(key, iv, bufferByte);
    				}else if("RSA".equals(certType)){
    					enDataByte = symmEncryptDataCBCNoPadding(key, iv, bufferByte);
    				}
    				// Each no-padding call returns ciphertext the same length as its chunk, which
    				// the IV step below depends on.
    				fileOutputStream.write(enDataByte);
    				byte[] tmpByte = new byte[ivLen];
    				System.arraycopy(enDataByte, 0, tmpByte, 0, ivLen);
    				// Chaining across calls: the next IV is the last ivLen bytes of the ciphertext
    				// just written. decFileCBC repeats the same step on the reading side.
    				System.arraycopy(enDataByte, bufferSize-ivLen, iv, 0, iv.length);
    			}
    			
                // The final piece holds one full chunk plus the remainder and goes to the padded
                // cipher. Its output length matches the encDataLen announced in the header.
                fileInputStream.read(finalByte);
                System.arraycopy(enDataByte, bufferSize-ivLen, iv, 0, iv.length);
                if("ECC".equals(certType)){
        			enDataByte = symmEncryptDataCBCSM4(key, iv, finalByte);
    			}else if("RSA".equals(certType)){
    				enDataByte = symmEncryptDataCBC(key, iv, finalByte);
    			}
                fileOutputStream.write(enDataByte);
            }catch (FileNotFoundException e) {
            	LoggerUtil.errorlog("encodeEnvelopedFile exceptions !", e);
                return false;
            }catch (IOException e) {
            	LoggerUtil.errorlog("encodeEnvelopedFile exceptions !", e);
                return false;
            } finally {
                // Both streams are closed whatever the outcome, and each close error is only
                // logged.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                    	LoggerUtil.errorlog("close fileStream exceptions !", e);
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    	LoggerUtil.errorlog("close fileStream exceptions !", e);
                    }
                }
                File outFileTmpFile = new File(outFileTemp);
                if (outFileTmpFile.exists()) {
                    outFileTmpFile.delete();
                }
            }
        }
        return true;
	}
	
	/**
	 * Decrypts a file produced by SOF_encryptFile using the private key held in ContainerName on
	 * the server. Under 5 MB the file is Base64 text decrypted in one request. Above that, the
	 * envelope header is parsed by scanning for fixed byte patterns to find the encrypted key, IV
	 * and ciphertext length, and decFileCBC then decrypts the body.
	 */
	public boolean SOF_decryptFile(String ContainerName,String inFile,String outFile)
			throws SOR_ReadFileException, SOR_WriteFileException, SOR_SVSConnectException
			,SOR_InitException, SOR_ParameterNotSupportException {
		
		File file = new File(inFile);
        if (!file.exists()) {
        	LoggerUtil.errorlog("文件解密失败:inFile is not exist");
        	SOR_ExceptionCode.lastErrorCode = 184549378L;
            throw new SOR_ReadFileException("inFile is not exist");
        }
        File outFileTestFile = new File(outFile);
        if (!outFileTestFile.exists()) {
            try {
            	outFileTestFile.createNewFile();
            } catch (IOException e) {
				LoggerUtil.errorlog("文件解密失败:outFile path is not exist");
				SOR_ExceptionCode.lastErrorCode = 184549378L;
                throw new SOR_WriteFileException("outFile path is not exist");
            }
        }
		byte[] serverCert = getServerCertificate();

		if( serverCert == null ){
			LoggerUtil.errorlog("文件解密失败:Get Instance fail");
			SOR_ExceptionCode.lastErrorCode = 184550404L;
			throw new SOR_InitException("Get Instance fail");
		}
        long fileSize = file.length();
        FileUtil fileUtil = new FileUtil();
    	RandomAccessFile randomAccessFile = null;
    	if (fileSize < 5*1024*1024) {
    		byte[] decData = null;
    		try{ 
    			// The first result is overwritten: the same request is sent again through
    			// sendAndReceiveMsg, and its raw body is what gets written. Any exception in this
    			// block, including a null string from SOF_decryptData, becomes SOR_InitException.
    			decData = SOF_decryptData(ContainerName,new String(fileUtil.readFile(inFile))).getBytes();
    			ArrayList paramList = new ArrayList();	
    			paramList.add(new ParamEntity(ContainerName));
    			paramList.add(new ParamEntity(base64Decode(new String(fileUtil.readFile(inFile)))));
    			paramList.add(new ParamEntity(encryptMethod));
    			MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_DECRYPT_DATA, paramList);
    			int serverState = retMsg.getStateId();
    			if(serverState == 0){
    				decData = retMsg.getParamBody();
    			}else{
    				SOR_ExceptionCode.lastErrorCode = 184550151L;
    				decData = null;
    			}
    		}catch(Exception e){
    			LoggerUtil.errorlog("文件解密失败:decodeP7Envelope_littleData exceptions : "+e);
    			SOR_ExceptionCode.lastErrorCode = 184550404L;
    			throw new SOR_InitException("decodeP7Envelope_littleData exceptions : "+e);
    		}
    		if(decData != null){
    			if (fileUtil.writeFile(decData,outFile) != 0) return false;
    		}else{
    			return false;
    		}
    	}else {
     	    if(fileSize>1024*1024*1024){
     	    	LoggerUtil.errorlog("文件解密失败:The file is larger than 1024M");
     	    	SOR_ExceptionCode.lastErrorCode = 184550425L;
         		throw new SOR_ParameterNotSupportException("The file is larger than 1024M");
     	    }     	    
            try {
    	    	randomAccessFile = new RandomAccessFile(file,"r");
    	    	// The header is searched for two fixed 11-byte patterns, and whichever is found
    	    	// first sets alg to "RSA" or "ECC" and records its offset.
    	    	byte[] rsaAlgID = new byte[]{0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x01}; //RSA算法标识
    	    	byte[] eccAlgID = new byte[]{0x06, 0x09, 0x2A, (byte) 0x81, (byte) 0x1C, (byte) 0xCF, 0x55, 0x01, (byte) 0x82, 0x2D, 0x03};
    	    	byte[] tmpCxt = new byte[11];
    	        String alg = "";
    	        int algPos = 0;
    	    	// The scan reads 11 bytes at every offset, one seek at a time, and stops at the
    	    	// first match. If neither matches, alg stays empty and the else branch below
    	    	// fires.
    	    	for (int i = 0; i < randomAccessFile.length(); i++) {
    	    		randomAccessFile.seek(i); 
    				randomAccessFile.read(tmpCxt);
    	    		if(Arrays.equals(rsaAlgID, tmpCxt)){
        		    	alg = "RSA";
        		    	algPos = i;
        		    	break;
    	    		}
    	    		if(Arrays.equals(eccAlgID, tmpCxt)){
        		    	alg = "ECC";
        		    	algPos = i;
        		    	break;
    	    		}
    	    	}  
    	    	if("RSA".equals(alg)){
    		    	byte[] encKeyLengthByte = new byte[1];
    		    	// The byte three positions past the end of the matched pattern holds the
    		    	// encrypted key's length information.
    		    	randomAccessFile.seek(algPos+11+2+1); //head of the key buffer
    		    	randomAccessFile.read(encKeyLengthByte);  //encrypted keyLength  
    		    	byte[] encKeyLengthByte4 = new byte[]{0x00,0x00,0x00,0x00};
    		    	encKeyLengthByte4[3] = encKeyLengthByte[0];
    		    	// For RSA the low four bits give how many length bytes follow. Example: 0x82
    		    	// means 2 bytes, and 0x01 0x00 after it gives 256, read big-endian into the
    		    	// last two slots below.
    		    	int encKeyLengthLength = 0x0F &ArrayByteUtil.byteToInt(encKeyLengthByte4);
    		    	byte[] encKeyLength = new byte[encKeyLengthLength];
    		    	randomAccessFile.read(encKeyLength);		    	
    		    	byte[] encKeyLength4 = new byte[]{0x00,0x00,0x00,0x00};
    		    	if(encKeyLengthLength == 2){
    		    		encKeyLength4[2] = encKeyLength[0];
    		    		encKeyLength4[3] = encKeyLength[1];
    		    	}else{
    		    		encKeyLength4[3] = encKeyLength[0];
    		    	}
    		    	int actEncKeyLength = ArrayByteUtil.byteToInt(encKeyLength4);		    		
    		    	byte[] encKey = new byte[actEncKeyLength];
    		    	randomAccessFile.read(encKey);
    		    	// The encrypted key is sent Base64-encoded through SOF_decryptData, and the
    		    	// returned string is decoded from Base64 into the symmetric key bytes.
    		    	byte[] key = base64Decode(SOF_decryptData(ContainerName,base64Encode(encKey)));  //get decrypted key   
    		    	
    				// Searches forward from the end of the encrypted key for this 10-byte pattern.
    				// The bytes after it describe the IV and the ciphertext length.
    				byte[] encAlgId = new byte[]{0x06, 0x08, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0d, 0x03, 0x07}; //3DES
    				byte[] tmpEncAlgId = new byte[10];		
    				long encAlgIdPos = 0;	
    		    	for (long i = randomAccessFile.getFilePointer(); i < randomAccessFile.length(); i++) {
    		    		randomAccessFile.seek(i);
    					randomAccessFile.read(tmpEncAlgId);
    		    		if(Arrays.equals(encAlgId, tmpEncAlgId)){
    		    			encAlgIdPos = i;
    		    			break;
    		    		}
    		    	}
    		    	randomAccessFile.seek(encAlgIdPos+10);
    		    	byte[] ivType = new byte[1];
    		    	randomAccessFile.read(ivType);
    		    	byte[] ivTypeSeq = new byte[]{0x30};
    		    	byte[] ivTypeStr = new byte[]{0x04};
    		    	int ivLength = 0;
    		    	// The tag byte after the pattern decides where the 8-byte IV starts: 0x30 puts
    		    	// it 4 bytes past the pattern and 0x04 puts it 2 bytes past. ivLength is then
    		    	// used to locate the length field.
    		    	if(Arrays.equals(ivType,ivTypeSeq)){
    		    		randomAccessFile.seek(encAlgIdPos+10+4);
    		    		ivLength = 12;
    		    	}else if(Arrays.equals(ivType,ivTypeStr)){
    		    		randomAccessFile.seek(encAlgIdPos+10+2);
    		    		ivLength = 10;
    		    	}
    		    	byte[] iv = new byte[8];
    		    	randomAccessFile.read(iv);	//get iv	    	
    		    	// The ciphertext length field starts right after the IV. Its first byte again
    		    	// gives the count of length bytes in its low four bits.
    		    	randomAccessFile.seek(encAlgIdPos+10+ivLength+1);
    		    	byte[] contextLength = new byte[1];
    		    	randomAccessFile.read(contextLength);
    		    	byte[] contextLengthByte4 = new byte[]{0x00,0x00,0x00,0x00};
    		    	contextLengthByte4[3] = contextLength[0];
    		    	int contextLengthLength = 0x0F &ArrayByteUtil.byteToInt(contextLengthByte4);		    		
    		    	byte[] contextLengthAct = new byte[contextLengthLength];
    		    	randomAccessFile.read(contextLengthAct);
    		    	byte[] actcontextLengthByte = new byte[]{0x00,0x00,0x00,0x00};
    		    	// Right-aligns up to four length bytes into a big-endian int. Example: count 3
    		    	// with bytes 0x50 0x00 0x10 yields 0x00500010 = 5242896.
    		    	for(int i=0 ; i<contextLengthLength;i++){
    		    		actcontextLengthByte[3-i] = contextLengthAct[contextLengthLength-i-1];
    		    	}
    				int actcontextLength = ArrayByteUtil.byteToInt(actcontextLengthByte);	    		
    				// The file pointer now sits just past the length bytes, which is where the
    				// ciphertext begins, so it becomes decFileCBC's contextPos.
    				return decFileCBC("RSA",key,iv,randomAccessFile.getFilePointer(),actcontextLength, inFile, outFile);
    	    	}else if("ECC".equals(alg)){
    		    	byte[] encKeyLengthByte = new byte[1];
    		    	randomAccessFile.seek(algPos+11+2+1); //head of the key buffer
    		    	randomAccessFile.read(encKeyLengthByte);  //encrypted keyLength 
    		    	byte[] encKeyLengthByte4 = new byte[]{0x00,0x00,0x00,0x00};
    		    	encKeyLengthByte4[3] = encKeyLengthByte[0];
    		    	// Unlike the RSA path, the ECC key length is the single byte itself, with no
    		    	// count of length bytes.
    		    	int actEncKeyLength = ArrayByteUtil.byteToInt(encKeyLengthByte4);
    		    	byte[] encKey = new byte[actEncKeyLength];
    		    	randomAccessFile.read(encKey);	//get encrypted key
    		    	byte[] key = base64Decode(SOF_decryptData(ContainerName,base64Encode(encKey)));  //get decrypted key   		    	
    		    	
    				// Two forms of the cipher pattern are accepted. At each offset the 9-byte form
    				// is tried before the 10-byte form, and algIdLength records which one matched,
    				// so the fixed offsets below work for both.
    				byte[] encAlgId = new byte[]{0x06, 0x07, 0x2A, (byte) 0x81, 0x1C, (byte) 0xCF, 0x55, 0x01, 0x68}; //SM4
    				byte[] tmpEncAlgId = new byte[9];
    				byte[] encAlgId2 = new byte[]{0x06, 0x08, 0x2A, (byte) 0x81, 0x1C, (byte) 0xCF, 0x55, 0x01, 0x68,0x02}; //SM4
    				byte[] tmpEncAlgId2 = new byte[10];		
    				long encAlgIdPos = 0;	
    				int algIdLength = 0;
    		    	for (long i = randomAccessFile.getFilePointer(); i < randomAccessFile.length(); i++) {
    		    		randomAccessFile.seek(i);
    					randomAccessFile.read(tmpEncAlgId);
    		    		if(Arrays.equals(encAlgId, tmpEncAlgId)){
    		    			encAlgIdPos = i;
    		    			algIdLength = 9;
    		    			break;
    		    		}
    					randomAccessFile.seek(i);
    					randomAccessFile.read(tmpEncAlgId2);
    		    		if(Arrays.equals(encAlgId2, tmpEncAlgId2)){
    		    			encAlgIdPos = i;
    		    			algIdLength = 10;
    		    			break;
    		    		}
    		    	}
    		    	// The 16-byte IV starts 2 bytes after the pattern. The length field starts 19
    		    	// bytes after it, past those 2 bytes, the 16 IV bytes and one tag byte.
    		    	byte[] iv = new byte[16];
    		    	randomAccessFile.seek(encAlgIdPos+algIdLength+2);
    		    	randomAccessFile.read(iv);	
    		    	randomAccessFile.seek(encAlgIdPos+algIdLength+18+1);
    		    	byte[] contextLength = new byte[1];
    		    	randomAccessFile.read(contextLength);
    		    	byte[] contextLengthByte4 = new byte[]{0x00,0x00,0x00,0x00};
    		    	contextLengthByte4[3] = contextLength[0];
    		    	int contextLengthLength = 0x0F &ArrayByteUtil.byteToInt(contextLengthByte4);		    		
    		    	byte[] contextLengthAct = new byte[contextLengthLength];
    		    	randomAccessFile.read(contextLengthAct);
    		    	byte[] actcontextLengthByte = new byte[]{0x00,0x00,0x00,0x00};
    		    	for(int i=0 ; i<contextLengthLength;i++){
    		    		actcontextLengthByte[3-i] = contextLengthAct[contextLengthLength-i-1];
    		    	}
    				int actcontextLength = ArrayByteUtil.byteToInt(actcontextLengthByte);
    				return decFileCBC("ECC",key,iv,randomAccessFile.getFilePointer(),actcontextLength, inFile, outFile);
    	    	}else{
    	    		// This throw sits inside the try, so the catch below intercepts it and the
    	    		// caller sees false with lastErrorCode already set.
    	    		SOR_ExceptionCode.lastErrorCode = 184550425L;
    	    		throw new SOR_ParameterNotSupportException("文件解密失败:get Algorithm ID fail");
    	    	}
            }catch(Exception e){
            	// Any parsing or server failure in the large-file path is logged and reported as
            	// false. The finally block closes the file opened for header parsing; decFileCBC
            	// opens its own streams.
            	LoggerUtil.errorlog("文件解密失败:decodeEnvelopedFile exceptions !", e);
    			return false;
    		} finally {
                if (randomAccessFile != null) {
                    try {
                    	randomAccessFile.close();
                    } catch (IOException e) {
                    	LoggerUtil.errorlog("文件解密失败:decodeEnvelopedFile exceptions !", e);
                    }
                }
            }  
    	}
    	return true;
	}
	
	/**
	 * Produces a signed message over the data with the shared signMethod and returns it as Base64.
	 */
	public String SOF_SignMessage(byte[] inData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_SIGN_MESSAGE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_SignMessage:inData="+new String(inData));
			LoggerUtil.errorlog("消息签名失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550409L;
			return null;
		}
	}
	
	/**
	 * State 0 alone counts as success, and the body is not read. Any other state logs the message
	 * and method, then returns false.
	 */
	public boolean SOF_verifySignedMessage(String SignedMessage)
		    throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(SignedMessage)));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_SIGNED_MESSAGE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return true;
		else{
			LoggerUtil.debuglog("SOF_verifySignedMessage:inData="+SignedMessage);
			LoggerUtil.debuglog("SOF_verifySignedMessage:signMethod="+signMethod);
			LoggerUtil.errorlog("消息验签失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550416L;
			return false;
		}
	}
	
	/**
	 * Returns the raw body for the requested field of a Base64 signed message, or null with a
	 * recorded code on a non-zero state.
	 */
	public byte[] SOF_getInfoFromSignedMessage(String SignedMessage,short type)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(SignedMessage)));
		paramList.add(new ParamEntity(type));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_INFO_FROM_SIGNED_MESSAGE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return retMsg.getParamBody();
		else{
			LoggerUtil.debuglog("SOF_getInfoFromSignedMessage:SignedMessage="+SignedMessage);
			LoggerUtil.debuglog("SOF_getInfoFromSignedMessage:type="+type);
			LoggerUtil.errorlog("消息验签失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Detached form of SOF_SignMessage, sent under its own business constant with the same data
	 * and signMethod parameters.
	 */
	public String SOF_signMessageDetach(byte[] inData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_SIGN_MESSAGE_DETACH, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_signMessageDetach:inData="+new String(inData));
			LoggerUtil.errorlog("消息签名失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550409L;
			return null;
		}
	}
	
	/**
	 * Sends the original data and the decoded detached signature without signMethod. True requires
	 * both state 0 and a true body.
	 */
	public boolean SOF_verifySignedMessageDetach(byte[] inData, String SignedMessage)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(base64Decode(SignedMessage)));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_SIGN_MESSAGE_DETACH, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			if(ArrayByteUtil.byteToBoolean(retMsg.getParamBody()))
			return true;
			else{
				LoggerUtil.debuglog("SOF_verifySignedMessageDetach:inData="+new String(inData));
				LoggerUtil.debuglog("SOF_verifySignedMessageDetach:SignedMessage="+SignedMessage);
				return false;
			}
		}else{
			LoggerUtil.debuglog("SOF_verifySignedMessageDetach:inData="+new String(inData));
			LoggerUtil.debuglog("SOF_verifySignedMessageDetach:SignedMessage="+SignedMessage);
			LoggerUtil.errorlog("消息验签失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550416L;
			return false;
		}
	}
	
	/**
	 * Sends the XML as a string ParamEntity with signMethod and returns the signed XML as a
	 * platform-charset string, not Base64.
	 */
	public String SOF_signDataXML(String inData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_SIGN_DATA_XML, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return new String(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_signDataXML:inData="+inData);
			LoggerUtil.errorlog("XML签名失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550409L;
			return null;
		}
	}
	
	/**
	 * Verifies signed XML passed as a string. A false body and a non-zero state both return false,
	 * but only the second records a code.
	 */
	public boolean SOF_VerifySignedDataXml(String XMLSignedData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(XMLSignedData));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_SIGN_DATA_XML, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			if(ArrayByteUtil.byteToBoolean(retMsg.getParamBody()))
			return true;
			else{
				LoggerUtil.debuglog("SOF_VerifySignedDataXml:XMLSignedData="+XMLSignedData);
				return false;
			}
		}else{
			LoggerUtil.debuglog("SOF_VerifySignedDataXml:XMLSignedData="+XMLSignedData);
			LoggerUtil.errorlog("XML验签失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184550416L;
			return false;
		}
	}
	
	/**
	 * Extracts one field from signed XML, selected by a short type, and returns it as a
	 * platform-charset string.
	 */
	public String SOF_getXMLSignatureInfo(String XMLSignedData,short type)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(XMLSignedData));
		paramList.add(new ParamEntity(type));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_XML_SIGNATURE_INFO, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			return new String(retMsg.getParamBody());}
		else{
			LoggerUtil.debuglog("SOF_getXMLSignatureInfo:XMLSignedData="+XMLSignedData);
			LoggerUtil.debuglog("SOF_getXMLSignatureInfo:type="+type);
			LoggerUtil.errorlog("获取XML签名信息失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	
	/**
	 * Sends the data with a fixed true flag and returns the timestamp request as Base64.
	 */
	public String SOF_createTimeStampRequest(byte[] inData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(true));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_CREATE_TIME_STAMP_REQUEST, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_createTimeStampRequest:inData="+new String(inData));
			LoggerUtil.errorlog("创建时间戳请求失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Decodes a Base64 timestamp request, asks the server to answer it, and returns the response
	 * as Base64.
	 */
	public String SOF_createTimeStampResponse(String TimeStampRequest)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(TimeStampRequest)));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_CREATE_TIME_STAMP_RESPONSE, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_createTimeStampResponse:TimeStampRequest="+TimeStampRequest);
			LoggerUtil.errorlog("创建时间戳响应失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * The original data travels as a string ParamEntity and the response as decoded bytes. True
	 * requires state 0 and a true body.
	 */
	public boolean SOF_verifyTimeStamp(String inData, String tsResponseData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(base64Decode(tsResponseData)));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_TIME_STAMP, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			if(ArrayByteUtil.byteToBoolean(retMsg.getParamBody()))
			return true;
			else{
				LoggerUtil.debuglog("SOF_verifyTimeStamp:inData="+inData);
				LoggerUtil.debuglog("SOF_verifyTimeStamp:tsResponseData="+tsResponseData);
				return false;
			}
		}else{
			LoggerUtil.debuglog("SOF_verifyTimeStamp:inData="+inData);
			LoggerUtil.debuglog("SOF_verifyTimeStamp:tsResponseData="+tsResponseData);
			LoggerUtil.errorlog("验证时间戳信息失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return false;
		}
	}
	
	/**
	 * Returns one field of a Base64 timestamp response, decoded with the platform default charset.
	 */
	public String SOF_getTimeStampInfo(String tsResponseData,short type)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(tsResponseData)));
		paramList.add(new ParamEntity(type));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_TIME_STAMP_INFO, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return new String(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_getTimeStampInfo:tsResponseData="+tsResponseData);
			LoggerUtil.debuglog("SOF_getTimeStampInfo:type="+type);
			LoggerUtil.errorlog("解析时间戳失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Sends the same business constant and parameters as SOF_createTimeStampRequest, so the two
	 * produce equivalent requests. Failures are logged under the SOF name.
	 */
	public String STF_createTSRequest(byte[] inData)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(inData));
		paramList.add(new ParamEntity(true));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_CREATE_TIME_STAMP_REQUEST, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("SOF_createTimeStampRequest:inData="+new String(inData));
			LoggerUtil.errorlog("创建时间戳请求失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
	
	/**
	 * Uses the _0033 response constant and, unlike SOF_createTimeStampResponse, also sends the
	 * shared signMethod.
	 */
	public String STF_createTSResponse(String TimeStampRequest)
		    throws SOR_CommonClientException, UnsupportedEncodingException{

		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(TimeStampRequest)));
		paramList.add(new ParamEntity(signMethod));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_CREATE_TIME_STAMP_RESPONSE_0033, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0)
			return base64Encode(retMsg.getParamBody());
		else{
			LoggerUtil.debuglog("STF_createTSResponse:TimeStampRequest="+TimeStampRequest);
			LoggerUtil.errorlog("创建时间戳响应失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	} 
	
	/**
	 * Validates a timestamp response against explicit hash and signature algorithm ids and a
	 * Base64 certificate, using the _0033 verify constant.
	 */
	public boolean STF_verifyTSValidity(String tsResponseData, int hashAlgId, int signAlgId, String cert)
			throws SOR_CommonClientException, UnsupportedEncodingException{
		
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(tsResponseData)));
		paramList.add(new ParamEntity(hashAlgId));
		paramList.add(new ParamEntity(signAlgId));
		paramList.add(new ParamEntity(base64Decode(cert)));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_VERIFY_TIME_STAMP_0033, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			if(ArrayByteUtil.byteToBoolean(retMsg.getParamBody())){
				return true;
			}
			else{
				LoggerUtil.debuglog("STF_verifyTSValidity:tsResponseData="+tsResponseData);
				LoggerUtil.debuglog("STF_verifyTSValidity:hashAlgId="+hashAlgId);
				LoggerUtil.debuglog("STF_verifyTSValidity:signAlgId="+signAlgId);
				LoggerUtil.debuglog("STF_verifyTSValidity:cert="+cert);
				return false;
			}
		}else{
			LoggerUtil.debuglog("STF_verifyTSValidity:tsResponseData="+tsResponseData);
			LoggerUtil.debuglog("STF_verifyTSValidity:hashAlgId="+hashAlgId);
			LoggerUtil.debuglog("STF_verifyTSValidity:signAlgId="+signAlgId);
			LoggerUtil.debuglog("STF_verifyTSValidity:cert="+cert);
			LoggerUtil.errorlog("验证时间戳信息失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return false;
		}
	}
	
	public String STF_getTSInfo(String tsResponseData,short type)
			throws SOR_CommonClientException, UnsupportedEncodingException{
				
		//参数转码
		ArrayList paramList = new ArrayList();	
		paramList.add(new ParamEntity(base64Decode(tsResponseData)));
		paramList.add(new ParamEntity(type));
		MessageEntity retMsg = sendAndReceiveMsg(BusinessConstant.SOF_GET_TIME_STAMP_INFO_0033, paramList);
		int serverState = retMsg.getStateId();
		if(serverState == 0){
			// Unlike the other info getters, the body is decoded with the configured encoding,
			// matching how the application name is encoded.
			return new String(retMsg.getParamBody(), PropertiesConfig.getEncoding());}
		else{
			LoggerUtil.debuglog("STF_getTSInfo:tsResponseData="+tsResponseData);
			LoggerUtil.debuglog("STF_getTSInfo:type="+type);
			LoggerUtil.errorlog("解析时间戳失败,服务端返回状态码:" + serverState+" 错误信息为:"+new String(retMsg.getParamBody()));
			SOR_ExceptionCode.lastErrorCode = 184549377L;
			return null;
		}
	}
			
	/**
	 * Delegates to the inherited SOF_getInstance and adds no extra setup.
	 */
	public void STF_InitEnvironment(String appName) throws SOR_SVSConnectException, SOR_InitException, SOR_AppNotFoundException{
		SOF_getInstance(appName);
	}
			
	/**
	 * Has no body, so clearing the environment leaves all state, including the static sign and
	 * encrypt methods, unchanged.
	 */
	public void STF_clearEnvironment(){
	}
		
}
