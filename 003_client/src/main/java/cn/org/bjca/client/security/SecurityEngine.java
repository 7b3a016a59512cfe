/*
 * Most public methods are one-line pipelines: svs or tss picks the pool, send frames the app name
 * and the arguments and exchanges them through TransportTool, zero or more of tooLong, outRange
 * and invalid turn matching reply states into exceptions, and bytes, text, bool, num or texts turn
 * the rest into the return value. The only per-instance state is the encoded app name; the pools
 * are Transport's static fields, null until Transport.initConnectionPool runs, and the encoding
 * comes from PropertiesConfig. Which checkers wrap a call decides whether an error state throws or
 * becomes null, false or -1.
 */
package cn.org.bjca.client.security;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.constants.BusinessConstant;
import cn.org.bjca.client.entity.MessageEntity;
import cn.org.bjca.client.entity.P10Info;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.framework.connectionpool.ConnectionPool;
import cn.org.bjca.client.framework.transport.Transport;
import cn.org.bjca.client.framework.transport.TransportTool;
import cn.org.bjca.client.protocol.SVSClientRecevieMessage;
import cn.org.bjca.client.protocol.SVSClientSendMessage;
import cn.org.bjca.client.utils.ArrayByteUtil;
import cn.org.bjca.client.utils.Base64Util;
import cn.org.bjca.client.utils.HashUtil;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安全引擎：把 DefaultSecurityEngineDeal 的每个操作组成一个请求发给服务端，并把应答转成结果。
 *
 * <p>Request: the business id from BusinessConstant, then the app name followed by the method's
 * arguments in their order, in the frame TransportTool.writeSVSMessage writes (all ints 4-byte
 * big-endian): totalLength (bytes after this field = 16 + sum of (4 + len) over the entries),
 * version 1, businessId, stateId 0, paramNum (2 x entries, length and value each counted), then
 * per entry an int length and the value. Values: byte[] as is (null as length 0), String in
 * PropertiesConfig.getEncoding(), int 4 bytes, long 8 bytes, boolean 1 byte (1 = true).
 *
 * <p>Reply, as TransportTool reads it: totalLength, version, businessId, stateId; on state 0 also
 * paramNum (2) and bodyLen, then the body, so totalLength is 20 + bodyLen, or 12 with no body (any
 * state but 0 and 10050). Results read from the body: byte[] as is, String decoded with
 * the configured encoding, boolean = first byte 1, int = 4 bytes. A result of several values (getP10:
 * the key pair id then the P10 request; getBusinessLog/getTssBusinessLog: one entry per log, each
 * a String) is packed as entries of int length and value, like the request's parameters. getP10,
 * getSignData and getSignDataForGm also put the reply's state in rv[0].
 *
 * <p>States: no reply throws SVSConnectException; 10010-10019 ParameterTooLongException,
 * 10020-10029 ParameterOutRangeException (10021: application unknown), 10030-10039
 * ParameterInvalidException, each where the method declares it; any other state is logged and gives
 * null, false or -1 (0 for getActiveThreadNum), as in SOFDefaultSecurityEngine.
 *
 * <p>Requests go to the SVS pool. Those whose names say TSS (…ForTSS, getTSServerCertificate,
 * getTss…) go to the TSS pool, and getActiveThreadNum asks the TSS pool again when the SVS
 * answers 10021, so the server must know every app on the SVS port too.
 */
public class SecurityEngine {

	/**
	 * Sent as the first entry of every request this instance makes, so all of them name the same
	 * application.
	 */
	private byte[] appNameByte;

	/**
	 * Each engine is bound to the one app name given here; another application needs another
	 * engine.
	 */
	public SecurityEngine(String appName) {
		try {
			appNameByte = appName.getBytes(PropertiesConfig.getEncoding());
		} catch (UnsupportedEncodingException e) {
			LoggerUtil.errorlog("获取配置文件中编码出现问题:" + PropertiesConfig.getEncoding(), e);
		}
	}

	/**
	 * Varargs let each public method list its arguments in wire order; a call with none sends a
	 * frame whose only entry is the app name.
	 */
	private MessageEntity svs(int businessId, Object... params) throws SVSConnectException {
		return send(Transport.svsPool, businessId, params);
	}

	/**
	 * Same framing as svs; only the pool differs, so one engine can talk to both servers under one
	 * app name.
	 */
	private MessageEntity tss(int businessId, Object... params) throws SVSConnectException {
		return send(Transport.tssPool, businessId, params);
	}

	/**
	 * 发送请求并等待应答；服务端没有应答时抛出 SVSConnectException
	 */
	private MessageEntity send(ConnectionPool pool, int businessId, Object[] params) throws SVSConnectException {
		ArrayList paramList = new ArrayList();
		// Starts at 16 for the four ints that follow totalLength in the frame: version,
		// businessId, stateId and paramNum. Each entry then adds 4 for its length plus the length
		// of its value.
		int totalLength = 16;
		// Index -1 stands for the app name, so it always goes first and params[0] becomes the
		// second entry. Example: a 4-byte app name and one 10-byte argument give totalLength 16 +
		// (4 + 4) + (4 + 10) = 38 and four list items.
		for (int i = -1; i < params.length; i++) {
			byte[] value = i < 0 ? appNameByte : toBytes(params[i]);
			paramList.add(ArrayByteUtil.intToByte(value.length));
			paramList.add(value);
			totalLength += 4 + value.length;
		}
		// paramList.size() counts a length item and a value item for each entry, so paramNum is
		// twice the entry count; version is fixed at 1 and the request state at 0.
		SVSClientSendMessage message = new SVSClientSendMessage(totalLength, 1, businessId, 0, paramList.size(),
				paramList);
		// A null result is how a missing reply shows up here; once the frame is built, this is the
		// only case in which send throws.
		SVSClientRecevieMessage reply = TransportTool.writeAndReadMessage(message, pool);
		if (reply == null) {
			LoggerUtil.errorlog("businessId = " + businessId + " 服务端返回为空!");
			throw new SVSConnectException("businessId = " + businessId + " exchange data with server error");
		}
		MessageEntity ret = new MessageEntity(reply.getStateId(), reply.getParamBody());
		// Error states are logged with the body decoded by the platform default charset, not the
		// configured encoding. They are then returned like a success, so each caller's checkers
		// decide what throws.
		if (ret.getStateId() != 0) {
			LoggerUtil.errorlog("businessId = " + businessId + " 服务端返回状态码:" + ret.getStateId() + " 错误信息为:"
					+ new String(ret.getParamBody()));
		}
		return ret;
	}

	/**
	 * Null gives a zero-length value, and boxed numbers and booleans go through ArrayByteUtil.
	 * Anything that is not a String, Integer, Long or Boolean is cast to byte[], so an argument of
	 * another type throws ClassCastException. An unsupported encoding is logged and rethrown as
	 * SVSConnectException before anything is sent.
	 */
	private static byte[] toBytes(Object param) throws SVSConnectException {
		if (param == null) {
			return new byte[0];
		} else if (param instanceof String) {
			try {
				return ((String) param).getBytes(PropertiesConfig.getEncoding());
			} catch (UnsupportedEncodingException e) {
				LoggerUtil.errorlog("Unsupport encoding :" + PropertiesConfig.getEncoding(), e);
				throw new SVSConnectException("Unsupport encoding :" + PropertiesConfig.getEncoding());
			}
		} else if (param instanceof Integer) {
			return ArrayByteUtil.intToByte((Integer) param);
		} else if (param instanceof Long) {
			return ArrayByteUtil.longToByte((Long) param);
		} else if (param instanceof Boolean) {
			return ArrayByteUtil.booleanToByte((Boolean) param);
		}
		return (byte[]) param;
	}

	/**
	 * Throws for 10010-10019 with state minus 10010 as the index, e.g. 10012 names parameter 2.
	 * Any other state returns the entity untouched, so it can go on to the next checker or a
	 * converter.
	 */
	private static MessageEntity tooLong(MessageEntity ret) throws ParameterTooLongException {
		int state = ret.getStateId();
		if (state >= 10010 && state < 10020) {
			throw new ParameterTooLongException("The " + (state - 10010) + " parameter is too long");
		}
		return ret;
	}

	/**
	 * 10021 is tested before the range, so it gets the application message instead of naming
	 * parameter 1; e.g. 10024 names parameter 4. The ranges of the three checkers do not overlap,
	 * so their nesting order never changes which exception a state raises.
	 */
	private static MessageEntity outRange(MessageEntity ret) throws ParameterOutRangeException {
		int state = ret.getStateId();
		if (state == 10021) {
			throw new ParameterOutRangeException("The application name is not exist !");
		} else if (state >= 10020 && state < 10030) {
			throw new ParameterOutRangeException("The " + (state - 10020) + " parameter is out of range");
		}
		return ret;
	}

	/**
	 * Same pattern for 10030-10039, e.g. 10035 names parameter 5. A method that leaves a checker
	 * out gets null, false or -1 for that range instead of an exception; e.g. signData returns
	 * null for 10031.
	 */
	private static MessageEntity invalid(MessageEntity ret) throws ParameterInvalidException {
		int state = ret.getStateId();
		if (state >= 10030 && state < 10040) {
			throw new ParameterInvalidException("The " + (state - 10030) + " parameter is invalid");
		}
		return ret;
	}

	/**
	 * State 0 gives the body, which is never null but may be empty; any other state gives null.
	 */
	private static byte[] bytes(MessageEntity ret) {
		return ret.getStateId() == 0 ? ret.getParamBody() : null;
	}

	/**
	 * Also null when decoding fails, because string() logs and returns null rather than throwing.
	 */
	private static String text(MessageEntity ret) {
		return ret.getStateId() == 0 ? string(ret.getParamBody()) : null;
	}

	/**
	 * True only for state 0 with a non-empty body that byteToBoolean accepts; an empty body on
	 * state 0 gives false, the same as an error state.
	 */
	private static boolean bool(MessageEntity ret) {
		return ret.getStateId() == 0 && ret.getParamBody().length > 0
				&& ArrayByteUtil.byteToBoolean(ret.getParamBody());
	}

	/**
	 * Error states map to -1; on state 0 the body is handed to byteToInt as it is.
	 */
	private static int num(MessageEntity ret) {
		return ret.getStateId() == 0 ? ArrayByteUtil.byteToInt(ret.getParamBody()) : -1;
	}

	/**
	 * Decodes every unpacked entry in place, so the raw List it returns holds Strings, with null
	 * where decoding failed. A non-zero state gives null, and an empty body gives an empty list.
	 */
	private static List texts(MessageEntity ret) {
		if (ret.getStateId() != 0) {
			return null;
		}
		List values = unpack(ret.getParamBody());
		for (int i = 0; i < values.size(); i++) {
			values.set(i, string((byte[]) values.get(i)));
		}
		return values;
	}

	/**
	 * 拆分多值结果：依次为 4 字节长度和值
	 */
	private static List unpack(byte[] body) {
		List values = new ArrayList();
		ByteBuffer buffer = ByteBuffer.wrap(body);
		// Reads lengths big-endian, ByteBuffer's default, and stops once fewer than 4 bytes
		// remain, dropping a shorter tail. Example: 00 00 00 02 AA BB 00 00 00 01 CC gives two
		// values of 2 and 1 bytes. A length beyond what remains makes get throw
		// BufferUnderflowException, and a negative one gives NegativeArraySizeException.
		while (buffer.remaining() >= 4) {
			byte[] value = new byte[buffer.getInt()];
			buffer.get(value);
			values.add(value);
		}
		return values;
	}

	/**
	 * Decodes with the configured encoding; an unsupported one is logged and yields null instead
	 * of an exception, and text and texts pass that null on to their callers.
	 */
	private static String string(byte[] value) {
		try {
			return new String(value, PropertiesConfig.getEncoding());
		} catch (UnsupportedEncodingException e) {
			LoggerUtil.errorlog("Unsupport encoding :" + PropertiesConfig.getEncoding(), e);
			return null;
		}
	}

	/**
	 * 服务端的活动线程数，也用来检查连接和应用名
	 */
	public int getActiveThreadNum() throws SVSConnectException, ParameterOutRangeException {
		MessageEntity ret = svs(BusinessConstant.getActiveThreadNum);
		if (ret.getStateId() == 10021) {
			// 应用不在 SVS 上时再到 TSS 上找
			ret = tss(BusinessConstant.getActiveThreadNum);
		}
		// outRange checks whichever reply was kept, so 10021 from the TSS as well throws with the
		// application message; states 10020-10029 from either server throw too.
		outRange(ret);
		// Other non-zero states give 0 here, not the -1 that num() gives.
		return ret.getStateId() == 0 ? ArrayByteUtil.byteToInt(ret.getParamBody()) : 0;
	}

	/**
	 * 服务端生成密钥对和 P10 请求；结果放在 "p10info" 下，rv[0] 为服务端状态码
	 */
	public Map getP10(byte[] certInfo, byte[] subjectDN, int[] rv)
			throws SVSConnectException, ParameterOutRangeException, ParameterInvalidException {
		MessageEntity ret = invalid(outRange(svs(BusinessConstant.getP10, certInfo, subjectDN)));
		// Written only after both checkers pass, so when one of them throws, rv[0] keeps its
		// previous value; rv must be non-null with at least one slot. For other error states it
		// holds the state and the method returns null.
		rv[0] = ret.getStateId();
		if (ret.getStateId() != 0) {
			return null;
		}
		// The body must hold at least two packed entries, key pair id first, or values.get throws
		// IndexOutOfBoundsException; any further entries are ignored.
		List values = unpack(ret.getParamBody());
		P10Info p10Info = new P10Info();
		p10Info.setKeyPairID(string((byte[]) values.get(0)));
		p10Info.setP10Data((byte[]) values.get(1));
		Map result = new HashMap();
		result.put("p10info", p10Info);
		return result;
	}

	/**
	 * 用 getP10 生成的密钥对签名；rv[0] 为服务端状态码
	 */
	public byte[] getSignData(String keyPairID, byte[] inData, byte[] cert, int[] rv)
			throws SVSConnectException, ParameterOutRangeException, ParameterInvalidException {
		MessageEntity ret = invalid(outRange(svs(BusinessConstant.getSignData, keyPairID, inData, cert)));
		// Same rv rule as getP10: rv[0] is set only when no checker throws, so a caller reads it
		// after a normal return.
		rv[0] = ret.getStateId();
		return bytes(ret);
	}

	public byte[] getSignDataForGm(String keyPairID, byte[] inData, byte[] cert, int[] rv)
			throws SVSConnectException, ParameterOutRangeException, ParameterInvalidException {
		MessageEntity ret = invalid(outRange(svs(BusinessConstant.getSignData4GuomiJiance, keyPairID, inData, cert)));
		// Differs from getSignData only in the business id it sends.
		rv[0] = ret.getStateId();
		return bytes(ret);
	}

	// 本地操作

	public String base64Encode(byte[] inData) {
		// Each call makes a new Base64Util; nothing here touches the pools, the app name or the
		// server.
		return new Base64Util().BJS_EncodeBase64(inData);
	}

	public byte[] base64Decode(String inData) {
		return new Base64Util().BJS_DecodeBase64(inData);
	}

	/**
	 * SHA1 摘要
	 */
	public byte[] hash_byte(byte[] inData) {
		// No server round trip; the digest comes from HashUtil in this process.
		return HashUtil.hash("SHA1", inData, null);
	}

	public boolean finalizeAllEngine() {
		// Does no work and returns true every time; the static pools in Transport are left as they
		// are.
		return true;
	}

	// 服务端已完成的任务数
	public int getCompletedTaskNum() throws SVSConnectException {
		// No checker applies, so every non-zero state, 10021 included, gives -1 instead of an
		// exception.
		return num(svs(BusinessConstant.getCompletedTaskNum));
	}

	// 签名、验签（P1）
	public byte[] signData(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		// Only the too-long range throws; an unknown application (10021) or an invalid parameter
		// comes back as null after send has logged it.
		return bytes(tooLong(svs(BusinessConstant.signData, inData)));
	}

	public byte[] signDataNoDER(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		// Same checker set as signData; only the business id differs.
		return bytes(tooLong(svs(BusinessConstant.SIGNDATA_NODER, inData)));
	}

	public byte[] signDataWithoutZ(byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Adds invalid, so 10030-10039 throw here, where signData and signDataNoDER return null.
		return bytes(invalid(tooLong(svs(BusinessConstant.signDataWithoutZ, inData))));
	}

	public byte[] signDataAndTime(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.signDataAndTime, inData)));
	}

	public byte[] signDataReAllInfo(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.signDataReAllInfo, inData)));
	}

	public byte[] signHashedData(byte[] hashedData) throws SVSConnectException, ParameterTooLongException {
		// The caller supplies the digest; it is sent as an ordinary byte entry, like inData in
		// signData.
		return bytes(tooLong(svs(BusinessConstant.signHashedData, hashedData)));
	}

	public boolean verifySignedData(byte[] cert, byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// false covers a failed verification, any state no checker covers such as 10021, and a
		// state-0 reply with an empty body.
		return bool(invalid(tooLong(svs(BusinessConstant.verifySignedData, cert, inData, signedValue))));
	}

	public boolean verifySignedDataNoDER(byte[] cert, byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return bool(invalid(tooLong(svs(BusinessConstant.VERIFY_SIGNDATA_NODER, cert, inData, signedValue))));
	}

	public boolean verifySignedDataWithoutZ(byte[] cert, byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return bool(invalid(tooLong(svs(BusinessConstant.verifySignedDataWithoutZ, cert, inData,
				signedValue))));
	}

	public boolean verifySignedDataByPubKey(byte[] publicKey, byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException {
		// No invalid check, unlike the certificate-based verifiers, so 10030-10039 give false
		// here.
		return bool(tooLong(svs(BusinessConstant.VERIFY_SIGNEDDATA_BYPUBKEY, publicKey, inData,
				signedValue)));
	}

	public boolean verifySignatureByHashedData(byte[] cert, byte[] hashedData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Entry order after the app name is cert, hashedData, signedValue; the digest is not
		// recomputed here.
		return bool(invalid(tooLong(svs(BusinessConstant.verifySignatureByHashedData, cert, hashedData,
				signedValue))));
	}

	public String verifySignedDataAndCert(String base64Cert, byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// The certificate goes out as a String in the configured encoding rather than as raw
		// bytes, and the result comes back as text.
		return text(invalid(tooLong(svs(BusinessConstant.verifySignedDataAndcert, base64Cert, inData,
				signedValue))));
	}

	public int verifySignedDataByAllInfo(byte[] signedData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// The server's int comes back as it is; a state no checker covers, e.g. 10021, gives -1.
		return num(invalid(tooLong(svs(BusinessConstant.verifySignedDataByAllInfo, signedData))));
	}

	public int verifySignatureByCertSN(byte[] certSn, byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Entries after the app name are certSn, inData, signedValue; all three checkers apply, so
		// 10021 throws the application-not-found ParameterOutRangeException.
		return num(invalid(outRange(tooLong(svs(BusinessConstant.verifySignatureByCertSN, certSn, inData,
				signedValue)))));
	}

	public int verifySignedDataByCertSN(byte[] cert, byte[] inData, byte[] signedValue, byte[] certSn)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// certSn goes last on the wire, after signedValue, following the argument order rather
		// than the order of verifySignatureByCertSN.
		return num(invalid(outRange(tooLong(svs(BusinessConstant.verifySignedDataByCertSN, cert, inData,
				signedValue, certSn)))));
	}

	public String signDataByID(String cardId, String inData)
			throws SVSConnectException, ParameterTooLongException {
		// Both Strings are encoded with the configured encoding, and the signature comes back as
		// decoded text.
		return text(tooLong(svs(BusinessConstant.SIGN_DATA_BY_ID, cardId, inData)));
	}

	public String signHashDataByID(String cardId, byte[] hash)
			throws SVSConnectException, ParameterTooLongException {
		// cardId is sent as encoded text and hash as raw bytes; the result is decoded text, null
		// for states no checker covers.
		return text(tooLong(svs(BusinessConstant.SIGN_HASHDATA_BY_ID, cardId, hash)));
	}

	public boolean verifySignedDataByID(String cardId, String inData, String signedValue)
			throws SVSConnectException, ParameterTooLongException {
		// signedValue goes out as encoded text here, whereas verifySignedData sends it as raw
		// bytes.
		return bool(tooLong(svs(BusinessConstant.VERIFY_SIGNDATA_BY_ID, cardId, inData, signedValue)));
	}

	public boolean verifySignedHashDataByID(String cardId, byte[] hash, String signedValue)
			throws SVSConnectException, ParameterTooLongException {
		return bool(tooLong(svs(BusinessConstant.VERIFY_SIGNHASHDATA_BY_ID, cardId, hash, signedValue)));
	}

	// PKCS#7 签名、验签
	public byte[] signDataByP7Attach(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		// Attached and detached P7 signing differ here only in the business id they send.
		return bytes(tooLong(svs(BusinessConstant.signDataByP7Attach, inData)));
	}

	public byte[] signDataByP7Detach(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.signDataByP7Detach, inData)));
	}

	public byte[] signHashedDataPkcs7_detach(byte[] hashedData)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.signHashedDataPkcs7_detach, hashedData)));
	}

	public byte[] signDataByP7DetachForJit(byte[] inData)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.SIGN_P7_DETECH_FOR_JIT, inData)));
	}

	public boolean verifySignedDataByP7Attach(byte[] p7SignedData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return bool(invalid(tooLong(svs(BusinessConstant.verifySignedDataByP7Attach, p7SignedData))));
	}

	public boolean verifySignedDataByP7AttachWithHash(byte[] p7SignedData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Same checkers as verifySignedDataByP7Attach; only the business id differs.
		return bool(invalid(tooLong(svs(BusinessConstant.VERIFY_P7SIGN_ATTACH_WITH_HASH, p7SignedData))));
	}

	public String verifySignedDataByP7Detach(byte[] inData, byte[] p7SignedData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Returns decoded text rather than a boolean; a state no checker covers, such as 10021,
		// gives null.
		return text(invalid(tooLong(svs(BusinessConstant.verifySignedDataByP7Detach, inData, p7SignedData))));
	}

	public String verifySignedDataByP7DetachForJit(byte[] inData, String signedData)
			throws SVSConnectException, ParameterTooLongException {
		// signedData is sent as encoded text, and with no invalid check, 10030-10039 give null
		// instead of throwing.
		return text(tooLong(svs(BusinessConstant.VERIFY_P7_DETECH_FOR_JIT, inData, signedData)));
	}

	public boolean verifyP7DetachedSignature(byte[] inData, byte[] p7SignedData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Boolean counterpart of verifySignedDataByP7Detach, which returns text instead.
		return bool(invalid(tooLong(svs(BusinessConstant.verifyP7DetachedSignature, inData, p7SignedData))));
	}

	public boolean verifySignHashedDataPkcs7_detach(byte[] hashedData, byte[] p7SignedData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Adds outRange, so an unknown application throws here, while verifyP7DetachedSignature
		// returns false for it.
		return bool(invalid(outRange(tooLong(svs(BusinessConstant.VERIFYSIGN_P7_DETACH_HASH, hashedData,
				p7SignedData)))));
	}

	public String verifySignedDataPkcs7_detach_hash_ForCPIC(byte[] inData, byte[] signedValue)
			throws SVSConnectException, ParameterTooLongException {
		// Only tooLong applies; the result is text, null for any other error state.
		return text(tooLong(svs(BusinessConstant.verifySignedDataP7ForCPIC, inData, signedValue)));
	}

	public byte[] getP7SignatureInfo(byte[] p7SignedData, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// type goes out as an Integer entry after the signed data; all three checkers apply.
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.getP7SignatureInfo, p7SignedData,
				type)))));
	}

	public byte[] generatP7CounterSign(byte[] p7SignedData)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.GENERATE_P7_COUNTER_SIGN, p7SignedData)));
	}

	public String verifyP7CounterSign(byte[] p7CounterSignData)
			throws SVSConnectException, ParameterTooLongException {
		// Takes only the counter-signed data and returns text; error states outside 10010-10019,
		// which throw, give null.
		return text(tooLong(svs(BusinessConstant.VERIFY_P7_COUNTER_SIGN, p7CounterSignData)));
	}

	public byte[] generatP7CounterSignYbq(String p7SignedData, String counterSignCert)
			throws SVSConnectException, ParameterTooLongException {
		// Both inputs are Strings encoded before sending, while verifyP7CounterSignYbq takes byte
		// arrays and returns text.
		return bytes(tooLong(svs(BusinessConstant.GENERATE_P7_COUNTER_SIGN_YBQ, p7SignedData,
				counterSignCert)));
	}

	public String verifyP7CounterSignYbq(byte[] p7SignedData, byte[] p7CounterSignData)
			throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(svs(BusinessConstant.VERIFY_P7_COUNTER_SIGN_YBQ, p7SignedData,
				p7CounterSignData)));
	}

	public byte[] createP7DetachedAndTimeStampedData(byte[] inData)
			throws SVSConnectException, ParameterTooLongException {
		// The result is returned as raw bytes, null for error states outside 10010-10019.
		return bytes(tooLong(svs(BusinessConstant.createP7DetachedAndTimeStampedData, inData)));
	}

	public int verifyP7DetachedAndTimeStampedData(byte[] p7TimeStamp)
			throws SVSConnectException, ParameterTooLongException {
		// An int result, so a state no checker covers shows up as -1.
		return num(tooLong(svs(BusinessConstant.verifyP7DetachedAndTimeStampedData, p7TimeStamp)));
	}

	public String getP7DetachedAndTimeStampedDataInfo(byte[] p7TimeStamp, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Same checker set as getTSInfo; the result is decoded text.
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getP7DetachedAndTimeStampedDataInfo,
				p7TimeStamp, type)))));
	}

	public byte[] generateP7DetachedByP7AndTimeStampedData(byte[] p7SignedData, byte[] timeStamp)
			throws SVSConnectException, ParameterTooLongException {
		// Both inputs are raw bytes sent in argument order, the signed data before the timestamp.
		return bytes(tooLong(svs(BusinessConstant.generateP7DetachedByP7AndTimeStampedData, p7SignedData,
				timeStamp)));
	}

	// XML 签名
	public String signDataByXML(byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Takes bytes but returns the signed XML as text decoded with the configured encoding.
		return text(invalid(tooLong(svs(BusinessConstant.signDataByXml, inData))));
	}

	public boolean verifySignedDataByXML(byte[] xmlSignedData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return bool(invalid(tooLong(svs(BusinessConstant.verifySignedDataByXml, xmlSignedData))));
	}

	public String getXMLSignatureInfo(byte[] xmlSignedData, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// type follows the XML as an Integer entry.
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getXMLSignatureInfo, xmlSignedData,
				type)))));
	}

	// 证书
	public byte[] getServerCertificate() throws SVSConnectException {
		// No checker, so any non-zero state, an unknown application included, just yields null.
		return bytes(svs(BusinessConstant.getServerCert));
	}

	public byte[] getTSServerCertificate() throws SVSConnectException {
		// Same business id as getServerCertificate, sent through the TSS pool instead.
		return bytes(tss(BusinessConstant.getServerCert));
	}

	public String getCertInfo(byte[] cert, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// type follows the certificate as an Integer entry; the field comes back as decoded text.
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getCertInfo, cert, type)))));
	}

	public String getCertInfoForTSS(byte[] cert, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Same request as getCertInfo, sent through the TSS pool.
		return text(invalid(outRange(tooLong(tss(BusinessConstant.getCertInfo, cert, type)))));
	}

	public String getCertInfoByOid(byte[] cert, String oid)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// oid is sent as text in the configured encoding, like any other String argument.
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getCertInfoByOid, cert, oid)))));
	}

	public int validateCert(byte[] cert)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// outRange makes 10021 throw here instead of turning into -1.
		return num(invalid(outRange(tooLong(svs(BusinessConstant.validateCert, cert)))));
	}

	public byte[] getServerCertBySn(byte[] certSn)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Lacks the outRange check that getServerCertBySnForTSS has, so 10020-10029 give null
		// here.
		return bytes(invalid(tooLong(svs(BusinessConstant.GET_SERVER_CERT_BY_SN, certSn))));
	}

	public byte[] getServerCertBySnForTSS(byte[] certSn)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(tss(BusinessConstant.GET_SERVER_CERT_BY_SN, certSn)))));
	}

	public byte[] generateCert(byte[] uid, int algorithm, int keyLength)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Entries after the app name are uid, algorithm and keyLength; outRange and invalid apply
		// as well as tooLong.
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.GENERATEKEYPAIR, uid, algorithm,
				keyLength)))));
	}

	public byte[] getJksByAppName(String appName) throws SVSConnectException, ParameterTooLongException {
		// The appName argument is sent as a second entry; this engine's own app name still goes
		// first.
		return bytes(tooLong(svs(BusinessConstant.GET_JKS_BY_APP_NAME, appName)));
	}

	public byte[] getP7bByAppName(String appName) throws SVSConnectException, ParameterTooLongException {
		// Same shape as getJksByAppName, with a different business id.
		return bytes(tooLong(svs(BusinessConstant.GET_P7B_BY_APP_NAME, appName)));
	}

	public String getCertByID(String cardId) throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(svs(BusinessConstant.GET_CERT_BY_ID, cardId)));
	}

	public boolean saveCertReqInfo(String uuid, String userInfo)
			throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException {
		// Encodes the Strings itself, giving the same bytes toBytes would, but an unsupported
		// encoding surfaces as UnsupportedEncodingException instead of SVSConnectException.
		return bool(tooLong(svs(BusinessConstant.DSVS_SAVE_CERTREQINFO_OTHER_CA,
				uuid.getBytes(PropertiesConfig.getEncoding()),
				userInfo.getBytes(PropertiesConfig.getEncoding()))));
	}

	public String getCertReqInfoList(String idcard, int index, int count)
			throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException {
		// index and count follow the encoded idcard as Integer entries; the list comes back as one
		// String.
		return text(tooLong(svs(BusinessConstant.DSVS_GET_CERTREQINFO_OTHER_CA,
				idcard.getBytes(PropertiesConfig.getEncoding()), index, count)));
	}

	public String getCertReqInfoTotal(String idcard) throws SVSConnectException, ParameterTooLongException {
		// idcard is passed as a String and encoded by toBytes here, unlike in getCertReqInfoList.
		return text(tooLong(svs(BusinessConstant.GET_CERTREQINFO_TOTAL, idcard)));
	}

	public String getCertReqInfoByID(String cardId) throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(svs(BusinessConstant.GET_CERTREQINFO_BY_ID, cardId)));
	}

	// 服务端证书库
	public boolean saveCert(byte[] cert) throws SVSConnectException, ParameterTooLongException {
		// The result is read with bool, so an empty body on state 0 means false.
		return bool(tooLong(svs(BusinessConstant.saveCert, cert)));
	}

	public byte[] getCert(byte[] certSn) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.getCert, certSn)));
	}

	public byte[] getCertForTSS(byte[] certSn)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Adds outRange and invalid over getCert and uses the TSS pool.
		return bytes(invalid(outRange(tooLong(tss(BusinessConstant.getCert, certSn)))));
	}

	public boolean containsCert(byte[] certSn) throws SVSConnectException, ParameterTooLongException {
		// false also covers any error state other than 10010-10019.
		return bool(tooLong(svs(BusinessConstant.containsCert, certSn)));
	}

	public int validateAndSaveCert(byte[] cert)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return num(invalid(outRange(tooLong(svs(BusinessConstant.validateAndSaveCert, cert)))));
	}

	public byte[] getAllCert() throws SVSConnectException {
		// The whole store comes back as one byte array without unpacking, or null for any non-zero
		// state.
		return bytes(svs(BusinessConstant.getAllCert));
	}

	public int deleteCert(byte[] certSn) throws SVSConnectException, ParameterTooLongException {
		return num(tooLong(svs(BusinessConstant.deleteCert, certSn)));
	}

	public byte[] getAllTempCert() throws SVSConnectException {
		return bytes(svs(BusinessConstant.getAllTempCert));
	}

	public int deleteTempCert(byte[] certSn) throws SVSConnectException, ParameterTooLongException {
		return num(tooLong(svs(BusinessConstant.deleteTempCert, certSn)));
	}

	public byte[] getPageCerts(int begin, int length) throws SVSConnectException {
		// begin and length go out as Integer entries; no checker applies, so every error state
		// gives null.
		return bytes(svs(BusinessConstant.getPageCerts, begin, length));
	}

	public byte[] getConditionCerts(byte[] uid, byte[] oid, byte[] sn, int begin, int length)
			throws SVSConnectException {
		// toBytes turns null filters into zero-length entries rather than leaving them out, so
		// every filter keeps its position in the request.
		return bytes(svs(BusinessConstant.getConditionCerts, uid, oid, sn, begin, length));
	}

	public int getConditionCertsLength(byte[] uid, byte[] oid, byte[] sn) throws SVSConnectException {
		// Same filter entries as getConditionCerts without paging; -1 for any error state.
		return num(svs(BusinessConstant.getConditionCertsLength, uid, oid, sn));
	}

	// 密钥
	public byte[] updateKeyCert(byte[] oldKeyNum) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.updateKeyCert, oldKeyNum)));
	}

	public boolean saveKeyCertInfo(byte[] oldCardId, byte[] newCertInfo)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bool(invalid(outRange(tooLong(svs(BusinessConstant.saveKeyCertInfo, oldCardId,
				newCertInfo)))));
	}

	public byte[] getAllTempKeyCertInfo() throws SVSConnectException {
		return bytes(svs(BusinessConstant.getAllTempKeyCertInfo));
	}

	public int deleteTempKeyCertInfo(byte[] oldCardId) throws SVSConnectException, ParameterTooLongException {
		return num(tooLong(svs(BusinessConstant.deleteTempKeyCertInfo, oldCardId)));
	}

	public boolean savePriKey(byte[] uid, byte[] priKey)
			throws SVSConnectException, ParameterTooLongException {
		// uid and the key bytes are sent as two plain entries, in that order.
		return bool(tooLong(svs(BusinessConstant.savePriKey, uid, priKey)));
	}

	public byte[] getPriKey(byte[] uid) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.getPriKey, uid)));
	}

	public int deletePriKey(byte[] uid) throws SVSConnectException, ParameterTooLongException {
		// -1 for an error state outside 10010-10019; otherwise the server's int.
		return num(tooLong(svs(BusinessConstant.deletePriKey, uid)));
	}

	public byte[] getPubKey(byte[] uid) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.GETPUBKEY, uid)));
	}

	public boolean savePubKey(byte[] uid, byte[] pubKey)
			throws SVSConnectException, ParameterTooLongException {
		return bool(tooLong(svs(BusinessConstant.SAVEPUBKEY, uid, pubKey)));
	}

	public byte[] getPriKey_Bidding(byte[] uid) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.GETPRIKEY_BIDDING, uid)));
	}

	public boolean savePriKey_Bidding(byte[] uid, byte[] priKey)
			throws SVSConnectException, ParameterTooLongException {
		return bool(tooLong(svs(BusinessConstant.SAVEPRIKEY_BIDDING, uid, priKey)));
	}

	public byte[] getGenerateCert(byte[] uid) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.GETGENERATECERT, uid)));
	}

	public boolean saveGenerateCert(byte[] uid, byte[] cert)
			throws SVSConnectException, ParameterTooLongException {
		return bool(tooLong(svs(BusinessConstant.SAVEGENERATECERT, uid, cert)));
	}

	public byte[] genBJTSN(byte[] info) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.genBJTSN, info)));
	}

	public byte[] genBJTSNwithoutSFZ(byte[] info) throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.genBJTSNwithoutSFZ, info)));
	}

	public byte[] genBJTSNRecount(byte[] info, int count)
			throws SVSConnectException, ParameterTooLongException {
		// count follows info as an Integer entry; otherwise the same as genBJTSN.
		return bytes(tooLong(svs(BusinessConstant.genBJTSNRecount, info, count)));
	}

	public byte[] genBJTSNwithoutSFZRecount(byte[] info, int count)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.genBJTSNwithoutSFZRecount, info, count)));
	}

	public boolean genBJTKey(byte[] info) throws SVSConnectException, ParameterTooLongException {
		// The body is read as a boolean, so only success or failure reaches the caller.
		return bool(tooLong(svs(BusinessConstant.genBJTKey, info)));
	}

	// 加解密、数字信封
	public byte[] pubKeyEncrypt(byte[] cert, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// cert and inData go out as raw bytes; invalid applies, outRange does not.
		return bytes(invalid(tooLong(svs(BusinessConstant.pubKeyEncrypt, cert, inData))));
	}

	public byte[] priKeyDecrypt(byte[] inData) throws SVSConnectException, ParameterTooLongException {
		// Sends only the app name and the data, unlike priKeyDecryptByUid, which adds a uid entry
		// first.
		return bytes(tooLong(svs(BusinessConstant.priKeyDecrypt, inData)));
	}

	public byte[] priKeyDecryptByUid(byte[] uid, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.PRIVATEKEY_DECRYPT_BYUID, uid, inData)))));
	}

	public byte[] encodeEnvelopedData(byte[] cert, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return bytes(invalid(tooLong(svs(BusinessConstant.encodeEnvelopedData, cert, inData))));
	}

	public byte[] decodeEnvelopedData(byte[] envelopedData)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.decodeEnvelopedData, envelopedData)));
	}

	public byte[] decodeEnvelopedData_MOF(byte[] envelopedData)
			throws SVSConnectException, ParameterTooLongException {
		// Same checkers as decodeEnvelopedData; only the business id differs.
		return bytes(tooLong(svs(BusinessConstant.decodeEnvelopedData_MOF, envelopedData)));
	}

	public byte[] encodeEnvelopedDataForJit(String cert, byte[] inData)
			throws SVSConnectException, ParameterTooLongException {
		// cert is a String encoded with the configured encoding here, while encodeEnvelopedData
		// takes it as bytes.
		return bytes(tooLong(svs(BusinessConstant.ENVELOP_FOR_JIT, cert, inData)));
	}

	public byte[] decodeEnvelopedDataForJit(byte[] envelopedData)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.DEVELOP_FOR_JIT, envelopedData)));
	}

	public byte[] encodeP7EnvelopedDataByInDataLenAndKeyIV(byte[] cert, long inDataLength, byte[] key,
			byte[] iv)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Entries are cert, inDataLength as a Long, key and iv; the data itself is not part of the
		// request.
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.encodeP7EnvelopedDataByInDataLenAndKeyIV,
				cert, inDataLength, key, iv)))));
	}

	public byte[] decodeP7Envelope(byte[] uid, byte[] envelopedData)
			throws SVSConnectException, ParameterTooLongException {
		// uid goes before the envelope; only tooLong applies.
		return bytes(tooLong(svs(BusinessConstant.DECODEP7ENVELOPE, uid, envelopedData)));
	}

	public byte[] verifyAndDecodeP7SignEnvelop(byte[] uid, byte[] p7SignEnvelope)
			throws SVSConnectException, ParameterTooLongException {
		return bytes(tooLong(svs(BusinessConstant.VERIFY_AND_DECODE_P7ENVELOPE, uid, p7SignEnvelope)));
	}

	public byte[] genRandom(int len) throws SVSConnectException, ParameterOutRangeException {
		// Only outRange applies, so 10020-10029 throw and any other error state gives null.
		return bytes(outRange(svs(BusinessConstant.genRandom, len)));
	}

	public byte[] symmEncryptData(byte[] key, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		// outRange applies besides tooLong, so 10020-10029 throw; 10030-10039 give null.
		return bytes(outRange(tooLong(svs(BusinessConstant.symmEncryptData, key, inData))));
	}

	public byte[] symmDecryptData(byte[] key, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		return bytes(outRange(tooLong(svs(BusinessConstant.symmDecryptData, key, inData))));
	}

	public byte[] symmEncryptData(byte[] key, byte[] inData, int algorithm)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		// Overload with its own business id; algorithm follows the data as an Integer entry.
		return bytes(outRange(tooLong(svs(BusinessConstant.symmEncryptDataByType, key, inData, algorithm))));
	}

	public byte[] symmDecryptData(byte[] key, byte[] inData, int algorithm)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		return bytes(outRange(tooLong(svs(BusinessConstant.symmDecryptDataByType, key, inData, algorithm))));
	}

	public byte[] symmEncryptDataIsPadding(byte[] key, byte[] inData, int encryptType, byte[] iv,
			boolean isPkcs5Padding)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		// Entries follow the argument order: key, inData, encryptType, iv, isPkcs5Padding, the
		// last one sent through the Boolean path of toBytes.
		return bytes(outRange(tooLong(svs(BusinessConstant.symmEncryptDataByTypeIsPadding, key, inData,
				encryptType, iv, isPkcs5Padding))));
	}

	public byte[] symmDecryptDataIsPadding(byte[] key, byte[] inData, int encryptType, byte[] iv,
			boolean isPkcs5Padding)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		return bytes(outRange(tooLong(svs(BusinessConstant.symmDecryptDataByTypeIsPadding, key, inData,
				encryptType, iv, isPkcs5Padding))));
	}

	public byte[] symmEncryptDataNoPadding(byte[] key, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		return bytes(outRange(tooLong(svs(BusinessConstant.symmEncryptDataNoPadding, key, inData))));
	}

	public byte[] symmDecryptDataNoPadding(byte[] key, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException {
		return bytes(outRange(tooLong(svs(BusinessConstant.symmDecryptDataNoPadding, key, inData))));
	}

	public byte[] symmEncryptDataCBC(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Entries are key, iv, inData, with iv before the data, unlike the IsPadding overloads;
		// all three checkers apply.
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmEncryptDataCBC, key, iv, inData)))));
	}

	public byte[] symmEncryptDataCBCNoPadding(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmEncryptDataCBCNoPadding, key, iv,
				inData)))));
	}

	public byte[] symmEncryptDataCBCSM4(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Same entries and checkers as symmEncryptDataCBC; only the business id differs.
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmEncryptDataCBCSM4, key, iv,
				inData)))));
	}

	public byte[] symmEncryptDataCBCSM4NoPadding(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmEncryptDataCBCSM4NoPadding, key, iv,
				inData)))));
	}

	public byte[] symmDecryptDataCBC(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Decrypt counterpart with the same key, iv, inData order.
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmDecryptDataCBC, key, iv, inData)))));
	}

	public byte[] symmDecryptDataCBCNoPadding(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmDecryptDataCBCNoPadding, key, iv,
				inData)))));
	}

	public byte[] symmDecryptDataCBCSM4(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmDecryptDataCBCSM4, key, iv,
				inData)))));
	}

	public byte[] symmDecryptDataCBCSM4NoPadding(byte[] key, byte[] iv, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.symmDecryptDataCBCSM4NoPadding, key, iv,
				inData)))));
	}

	public byte[] getHashAlg() throws SVSConnectException, ParameterTooLongException {
		// The algorithm comes back as raw bytes, not decoded to a String.
		return bytes(tooLong(svs(BusinessConstant.HASH_ALG)));
	}

	public byte[] getHashAlgForTSS()
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Adds invalid over getHashAlg and goes to the TSS pool.
		return bytes(invalid(tooLong(tss(BusinessConstant.HASH_ALG))));
	}

	// 时间戳
	public String createTimeStampRequest(byte[] inData)
			throws SVSConnectException, ParameterTooLongException {
		// Takes bytes and returns text, while createTSRequest returns the request as bytes.
		return text(tooLong(svs(BusinessConstant.createTimeStampRequest, inData)));
	}

	public String createTimeStamp(String inData) throws SVSConnectException, ParameterTooLongException {
		// inData is a String here, sent encoded; the timestamp comes back as text.
		return text(tooLong(svs(BusinessConstant.createTimeStamp, inData)));
	}

	public String createTimeStampNoCert(String inData) throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(svs(BusinessConstant.createTimeStampNoCert, inData)));
	}

	public String createTSByOriginalData(byte[] inData)
			throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(svs(BusinessConstant.createTSByOriginalData, inData)));
	}

	public boolean verifyTimeStamp(String timeStamp)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// This overload returns a boolean; the one with inData returns the server's int, -1 for a
		// state no checker covers.
		return bool(invalid(tooLong(svs(BusinessConstant.verifyTimeStamp, timeStamp))));
	}

	public int verifyTimeStamp(String timeStamp, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return num(invalid(tooLong(svs(BusinessConstant.verifyTimeStampAndOriginalData, timeStamp, inData))));
	}

	public boolean verifyTimeStampByCert(String timeStamp, String cert)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// cert is sent as encoded text after the timestamp.
		return bool(invalid(tooLong(svs(BusinessConstant.verifyTimeStampByCert, timeStamp, cert))));
	}

	public int verifyTimeStampByCert(String timeStamp, String cert, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return num(invalid(tooLong(svs(BusinessConstant.verifyTimeStampAndOriginalDataByCert, timeStamp, cert,
				inData))));
	}

	public String getTimeStampInfo(String timeStamp, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// type follows the timestamp as an Integer entry; all three checkers apply.
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getTimeStampInfo, timeStamp, type)))));
	}

	public byte[] createTSRequest(byte[] inData, boolean isAttachCert)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// isAttachCert goes through the Boolean path of toBytes after the data.
		return bytes(invalid(tooLong(svs(BusinessConstant.createTSRequest, inData, isAttachCert))));
	}

	public byte[] createTSRequestByHashedData(byte[] hashedData, boolean isAttachCert)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return bytes(invalid(outRange(tooLong(svs(BusinessConstant.CREAT_TS_REQUEST_BY_HASHED_DATA,
				hashedData, isAttachCert)))));
	}

	public byte[] createTS(byte[] tsRequest)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return bytes(invalid(tooLong(svs(BusinessConstant.createTS, tsRequest))));
	}

	public int verifyTS(byte[] timeStamp, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// -1 for a state no checker covers, e.g. 10021.
		return num(invalid(tooLong(svs(BusinessConstant.verifyTS, timeStamp, inData))));
	}

	public int verifyTSByCert(byte[] timeStamp, byte[] cert, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return num(invalid(tooLong(svs(BusinessConstant.verifyTSByCert, timeStamp, cert, inData))));
	}

	public int verifyTSByHashedData(byte[] cert, byte[] timeStamp, byte[] hashedData)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// cert comes first here, before the timestamp and the digest, unlike verifyTSByCert, where
		// the timestamp leads.
		return num(invalid(outRange(tooLong(svs(BusinessConstant.VERIFY_TS_BY_HASHED_DATA, cert, timeStamp,
				hashedData)))));
	}

	public String getTSInfo(byte[] timeStamp, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getTSInfo, timeStamp, type)))));
	}

	public byte[] createStandardTSRequest(byte[] inData, boolean isAttachCert)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Sends the same business id and arguments as createTSRequest, so the request is
		// identical; the other Standard methods use their own ids.
		return bytes(invalid(tooLong(svs(BusinessConstant.createTSRequest, inData, isAttachCert))));
	}

	public byte[] createStandardTS(byte[] tsRequest)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// Uses its own business id, unlike createStandardTSRequest.
		return bytes(invalid(tooLong(svs(BusinessConstant.createTS0033, tsRequest))));
	}

	public int verifyStandardTS(byte[] timeStamp, byte[] inData)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		return num(invalid(tooLong(svs(BusinessConstant.verifyTS0033, timeStamp, inData))));
	}

	public String getStandardTSInfo(byte[] timeStamp, int type)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		return text(invalid(outRange(tooLong(svs(BusinessConstant.getTSInfo0033, timeStamp, type)))));
	}

	// 验证并存档（TSMS）
	public boolean verifySignedDataAndSaveData(String recordRelatedNumber, String srcTitle,
			String recordNumber, byte[] cert, byte[] inData, byte[] signedValue, String srcHostName,
			String srcHostId)
			throws SVSConnectException, ParameterTooLongException {
		// Eight entries follow the app name in argument order; Strings are encoded, byte arrays go
		// as they are, and null values become zero-length entries.
		return bool(tooLong(svs(BusinessConstant.VERIFY_AND_SAVEDATASIGNED, recordRelatedNumber, srcTitle,
				recordNumber, cert, inData, signedValue, srcHostName, srcHostId)));
	}

	public int verifyStampDataAndSaveData(String recordRelatedNumber, String srcTitle, String recordNumber,
			byte[] inData, byte[] timeStamp, String srcHostName, String srcHostId)
			throws SVSConnectException, ParameterTooLongException {
		// Seven entries; unlike verifySignedDataAndSaveData, it returns the server's int, -1 for
		// states no checker covers.
		return num(tooLong(svs(BusinessConstant.VERIFY_AND_SAVEDATASTAMP, recordRelatedNumber, srcTitle,
				recordNumber, inData, timeStamp, srcHostName, srcHostId)));
	}

	public boolean verifySignedFileAndSaveData(String recordNumber, String recordRelatedNumber,
			String documentId, String srcTitle, byte[] cert, byte[] hashedData, byte[] signedValue,
			String srcHostName, String srcHostId)
			throws SVSConnectException, ParameterTooLongException, ParameterInvalidException {
		// The order differs from verifySignedDataAndSaveData: recordNumber comes before
		// recordRelatedNumber, and documentId is added after them.
		return bool(invalid(tooLong(svs(BusinessConstant.VERIFY_AND_SAVEFILESIGNED, recordNumber,
				recordRelatedNumber, documentId, srcTitle, cert, hashedData, signedValue, srcHostName,
				srcHostId))));
	}

	public int verifyTSByHashedDataAndSaveData(String recordNumber, String recordRelatedNumber,
			String documentId, String srcTitle, byte[] cert, byte[] hashedData, byte[] timeStamp,
			String srcHostName, String srcHostId)
			throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException {
		// Same entry layout as verifySignedFileAndSaveData, with the timestamp in place of the
		// signature and outRange added.
		return num(invalid(outRange(tooLong(svs(BusinessConstant.VERIFY_AND_SAVEFILESTAMP, recordNumber,
				recordRelatedNumber, documentId, srcTitle, cert, hashedData, timeStamp, srcHostName,
				srcHostId)))));
	}

	public String getLocalSignedData(int offset, int length)
			throws SVSConnectException, ParameterTooLongException {
		// offset and length go out as Integer entries, and the page comes back as one String.
		return text(tooLong(svs(BusinessConstant.GET_LOCAL_SIGNEDDATA, offset, length)));
	}

	public String getLocalStampData(int offset, int length)
			throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(svs(BusinessConstant.GET_LOCAL_STAMPDATA, offset, length)));
	}

	public int saveLocalDataToTSMS() throws SVSConnectException, ParameterTooLongException {
		// Sends only the app name entry; the int result is -1 for a state no checker covers.
		return num(tooLong(svs(BusinessConstant.SAVE_LOCALDATA_TO_TSMS)));
	}

	public int saveLocalStampDataToTSMS() throws SVSConnectException, ParameterTooLongException {
		return num(tooLong(svs(BusinessConstant.SAVE_LOCALSTAMPDATA_TO_TSMS)));
	}

	// 日志和业务信息
	public boolean saveAuditLog(byte[] auditLog) throws SVSConnectException, ParameterTooLongException {
		// The log is one raw byte entry; false also covers every error state except 10010-10019.
		return bool(tooLong(svs(BusinessConstant.saveAuditLog, auditLog)));
	}

	public byte[] getConditionAuditLog(byte[] operator, byte[] clientIP, byte[] opType, byte[] startTime,
			byte[] endTime, int pageNo, int pageSize)
			throws SVSConnectException {
		// No checker, so even a too-long filter yields null rather than an exception.
		return bytes(svs(BusinessConstant.getConditionAuditLog, operator, clientIP, opType, startTime,
				endTime, pageNo, pageSize));
	}

	public int getConditionAuditLogLength(byte[] operator, byte[] clientIP, byte[] opType, byte[] startTime,
			byte[] endTime)
			throws SVSConnectException {
		// Same filters as getConditionAuditLog without paging; -1 for any error state.
		return num(svs(BusinessConstant.getConditionAuditLogLength, operator, clientIP, opType, startTime,
				endTime));
	}

	public List getBusinessLog(byte[] request) throws SVSConnectException {
		// Unpacks the body and decodes each entry; null for a non-zero state.
		return texts(svs(BusinessConstant.GET_BUSINESSLOG, request));
	}

	public List getTssBusinessLog(byte[] request) throws SVSConnectException {
		// Same decoding through the TSS pool, with its own business id.
		return texts(tss(BusinessConstant.GET_TSS_BUSINESSLOG, request));
	}

	public boolean saveSystemInfo(String userInfo, String signData)
			throws SVSConnectException, ParameterTooLongException {
		// Both Strings are encoded, and the result comes back through bool.
		return bool(tooLong(svs(BusinessConstant.SAVE_SYSTEM_INFO, userInfo, signData)));
	}

	public String getSystemInfo(String begin, String end, int pageNo, int pageSize)
			throws SVSConnectException, ParameterTooLongException {
		// pageNo and pageSize follow the two range Strings as Integer entries.
		return text(tooLong(svs(BusinessConstant.GET_SYSTEM_INFO, begin, end, pageNo, pageSize)));
	}

	public int getSystemInfoLength(String begin, String end)
			throws SVSConnectException, ParameterTooLongException {
		return num(tooLong(svs(BusinessConstant.SYSTEM_INFO_LENGTH, begin, end)));
	}

	public boolean saveTssSystemInfo(String userInfo, String signData)
			throws SVSConnectException, ParameterTooLongException {
		// The three Tss system info methods mirror saveSystemInfo, getSystemInfo and
		// getSystemInfoLength, with their own ids and the TSS pool.
		return bool(tooLong(tss(BusinessConstant.TSS_SAVE_SYSTEM_INFO, userInfo, signData)));
	}

	public String getTssSystemInfo(String begin, String end, int pageNo, int pageSize)
			throws SVSConnectException, ParameterTooLongException {
		return text(tooLong(tss(BusinessConstant.TSS_GET_SYSTEM_INFO, begin, end, pageNo, pageSize)));
	}

	public int getTssSystemInfoLength(String begin, String end)
			throws SVSConnectException, ParameterTooLongException {
		return num(tooLong(tss(BusinessConstant.TSS_SYSTEM_INFO_LENGTH, begin, end)));
	}
}
