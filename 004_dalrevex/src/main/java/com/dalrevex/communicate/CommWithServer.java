/*
 * Sends a request to one of a list of servers over a socket and turns the reply into a
 * TUnionTransInfo result. createHead stamps the request head, and the head and body are serialised
 * as XML or TLV according to UnionUtil.tlvOrXmlflag. The text is then encoded in GBK and framed
 * with a two-byte big-endian length. The short-connection method opens a fresh SocketIO per call,
 * while the long-connection method borrows sockets from a ConnectPool that the constructors
 * register per ip:port in a static map. Both methods share a static record of failed servers with
 * recovery times, pick a server at random when several are configured, and allow up to three
 * counted attempts. Both then strip the length prefix and check the reply's response code, flag
 * and echoed user tag.
 */
package com.dalrevex.communicate;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionErrCode;
import com.dalrevex.api.UnionStr;
import com.dalrevex.api.UnionUtil;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import com.dalrevex.xml.AnalyzeTLV;
import com.dalrevex.xml.xstreamXML;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Each instance keeps its own server lists and timeout, while the pools, the failure records and
 * the instance cache are static and shared by every instance.
 */
public class CommWithServer {
	/**
	 * Parallel to hsmportList: index i of both lists names one server, and the send methods read
	 * both with the same serverID.
	 */
	public List<String> hsmipList; // 服务器IP地址
	public List<Integer> hsmportList; // 服务器端口
	public byte[] bytereturnPackage; // 服务器返回报文
	static Logger logger = Logger.getLogger(CommWithServer.class);

	private static Object error = new Object();
	/**
	 * Guards instance creation in getInstance and pool registration in the constructors.
	 */
	private static Object lock = new Object();
	/**
	 * Keyed by ip + ":" + port; the long-connection method looks its pool up with the same key, so
	 * the pair must have been registered by a constructor first.
	 */
	private static Map<String, ConnectPool> connPoolMap = Collections.synchronizedMap(new HashMap<String, ConnectPool>());
	/**
	 * Holds two entries per failed server: "errServer_"+ip maps to the ip, and "Time_"+ip holds
	 * the recovery time as a number string from UnionStr.getEndTime(30). Because the map is
	 * shared, a failure seen through one instance affects server choice in every instance listing
	 * that IP.
	 */
	private static Map<String, String> errServerMap = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Filled at the same index as the IP in getInstance's list; later lookups go through
	 * commWithServerMap instead.
	 */
	private static CommWithServer instance[] = new CommWithServer[10];
	/**
	 * Holds one single-server instance per IP; it is a plain HashMap, so getInstance only touches
	 * it inside lock.
	 */
	private static Map<String, CommWithServer> commWithServerMap = new HashMap<String, CommWithServer>();

	/**
	 * Passed to connectHSM on every connect attempt.
	 */
	public int timeOut;

	/**
	 * Returns true only when every IP of this instance has an errServer_ entry, whether or not its
	 * recovery time has passed; an empty list also gives true.
	 */
	private boolean allServersFailed() {
		for (String ip : this.hsmipList) {
			if (errServerMap.get("errServer_" + ip) == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A missing Time_ entry gives 0, so the current time is never below it and the server is not
	 * skipped.
	 */
	private static long errServerEndTime(String timeFlag) {
		String endTime = errServerMap.get(timeFlag);
		return endTime == null ? 0L : Long.parseLong(endTime);
	}

	/**
	 * Builds at most one instance per IP, each holding only that IP and its port, and reuses it on
	 * later calls even if port, timeout or connNum differ. For example, with [A, B] it creates
	 * instances for A and B if they are absent and returns the one for B.
	 */
	public static synchronized CommWithServer getInstance(List<String> ipList,
			List<Integer> portList, int timeOut, int connNum) {
		int i = 0;
		for (i = 0; i < ipList.size(); i++) {
			synchronized (lock) {
				if (commWithServerMap.get(ipList.get(i)) == null) { // 同一IP，不重新初始化CommWithServer类的对象
					instance[i] = new CommWithServer(ipList.get(i), portList
							.get(i), timeOut, connNum);
					commWithServerMap.put(ipList.get(i), instance[i]);
				}
			}
		}
		// After the loop i equals ipList.size(), so this looks up the last IP.
		return commWithServerMap.get(ipList.get(i - 1));
	}

	// 当有多个服务器可供选择时
	public CommWithServer(List<String> ipList, List<Integer> portList,
			int timeOut, int connNum) {
		// The lists are kept by reference, and the loop indexes ports by the IP index, so both
		// lists must have the same length.
		this.hsmportList = portList;
		this.hsmipList = ipList;
		this.bytereturnPackage = null;
		this.timeOut = timeOut;

		// 为每个服务器IP登记连接池
		for (int i = 0; i < ipList.size(); i++) {
			synchronized (lock) {
				// Re-registering the same ip:port replaces the map entry with whatever
				// ConnectPool.getInstance returns for it.
				connPoolMap.put(this.hsmipList.get(i) + ":" + this.hsmportList.get(i), ConnectPool.getInstance(
						this.hsmipList.get(i), this.hsmportList.get(i),
						connNum));
			}
		}
	}

	// 当服务器只有一个可供选择时
	public CommWithServer(String ip, int port, int timeOut, int connNum) {
		// Wraps the single server in one-element lists so both send methods can use the same list
		// code for either constructor.
		this.hsmipList = new ArrayList<String>();
		this.hsmipList.add(ip);
		this.hsmportList = new ArrayList<Integer>();
		this.hsmportList.add(port);
		this.bytereturnPackage = null;
		this.timeOut = timeOut;

		synchronized (lock) {
			connPoolMap.put(ip + ":" + port, ConnectPool.getInstance(ip, port, connNum));
		}
	}

	/**
	 * 总成头信息格式化方法
	 * 
	 * @param header
	 * @return head
	 */
	public head createHead(head header) {
		// The caller's header object itself is changed and returned, not a copy of it.
		head tmpHead = header;

		SimpleDateFormat currentFullSystemDateTime = new SimpleDateFormat(
				"yyyyMMddHHmmss");

		// The format gives a 14-digit local timestamp, which becomes both the transaction time and
		// the start of the user tag.
		String timeBuf = currentFullSystemDateTime.format(Calendar
				.getInstance().getTime());
		// 交易标识及交易时间
		tmpHead.setTransFlag("1");
		tmpHead.setTransTime(timeBuf);

		// 设置用户信息及请求发起人信息
		Thread current = Thread.currentThread();
		// The user tag is the timestamp followed by the thread id; both send methods require the
		// reply to echo it exactly.
		tmpHead.setUserInfo(timeBuf + current.getId());
		tmpHead.setClientIPAddr(UnionStr.getClientIpAddr());

		return tmpHead;
	}

	/**
	 * 服务器交易方法 连接服务器失败时自动重试
	 * 
	 * @param header
	 *            head
	 * @param bodyData
	 *            body
	 * 
	 * @return TUnionTransInfo
	 */
	public TUnionTransInfo UnionBitCommWithServerShortConn(head header,
			body bodyData) {

		// Opens a new SocketIO for each call and closes it after one request and reply; the frame
		// is built once, before the server loop, and sent on the socket the loop leaves behind.
		int len = 0;
		int allReqLen = 0;
		int tryTimes = 0;
		int serverID;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] outbytes = null;
		byte[] resBuf;
		byte[] reqStr;
		byte[] headBuf;

		Integer lenHigh;
		Integer lenLow;
		String indexIpAddr = null;
		int indexPort = 0;
		String errServerIpAddr;
		String testTimeFlag;
		String errServerIpFlag;

		TUnionTransInfo transInfo = new TUnionTransInfo();
		union reqUnion = new union();
		union resUnion = null;

		reqUnion.setBody(bodyData);

		// 组织报文头
		head reqHead = createHead(header);

		reqUnion.setHead(reqHead);
		String reqStrBuf = "";
		// Flag 1 selects XML through xstreamXML and any other value selects TLV; the reply is
		// later parsed with the same choice.
		if (1 == UnionUtil.tlvOrXmlflag) {
			reqStrBuf = xstreamXML.setPOJOToStr(union.class, reqUnion);
		} else {
			try {
				reqStrBuf = AnalyzeTLV.setBeanToTLVStr(reqHead, bodyData);
			} catch (Exception e) {
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeAnalysisTLV);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
						+ UnionStr.getThreadid() + "::发送数据拼成TLV报文出错\n");
				return transInfo;
			}
		}
		// 读取报文长度，数据发送
		try {
			// The length counts GBK bytes, not characters, so each Chinese character counts as
			// two.
			len = reqStrBuf.getBytes("GBK").length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 65535 is the largest value the two-byte length prefix can hold.
		if (len > 65535) { // 发送数据大于65535
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataToLong);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::发送的报文长度大于65535!\n");
			return transInfo;
		}

		// Only the first len bytes of this buffer are copied and written to the frame.
		reqStr = new byte[2 * len];
		try {
			System.arraycopy(reqStrBuf.getBytes("GBK"), 0, reqStr, 0, len);
			logger.debug((reqStrBuf.getBytes("GBK")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			logger.error("short connect error: /n" + e);
		}

		headBuf = new byte[2];
		// Splits len big-endian: for example, len 300 gives a high byte of 1 and a low byte of 44,
		// since 1*256+44 = 300.
		lenHigh = new Integer(len / 256);
		lenLow = new Integer(len % 256);
		headBuf[0] = (byte) lenHigh.byteValue();
		headBuf[1] = (byte) lenLow.byteValue();
		logger.debug("Send: " + new String(headBuf) + new String(reqStr));
		try {
			bout.write(headBuf);
			bout.write(reqStr, 0, len);
		} catch (IOException e) {
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataForReq);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::发送请求报文时出错!\n");
			return transInfo;
		}

		// Frame length passed to BytesHsmCmd: the two prefix bytes plus the body.
		allReqLen = 2 + len;
		SocketIO socket = new SocketIO();

		while (tryTimes < 3) {

			serverID = 0;
			indexIpAddr = null;
			indexPort = 0;

			if (this.hsmipList.size() > 1) {
				// 随机选择一台服务器
				Random random = new Random();
				// nextInt(20) % size gives an index from 0 to size-1; with two servers, a draw of
				// 13 gives index 1.
				serverID = random.nextInt(20) % this.hsmipList.size();
				indexIpAddr = this.hsmipList.get(serverID);
				indexPort = this.hsmportList.get(serverID);
			} else {
				indexIpAddr = this.hsmipList.get(0);
				indexPort = this.hsmportList.get(0);
			}

			// 判断服务器是否在连接错误之列
			errServerIpAddr = errServerMap.get("errServer_" + indexIpAddr);
			testTimeFlag = "";

			errServerIpFlag = "errServer_" + indexIpAddr;
			// 上次连接错误，未到恢复时间前跳过此服务器
			if (null != errServerIpAddr) {
				testTimeFlag = "Time_" + errServerIpAddr;
				// A server is skipped only while its recovery time lies ahead and more than one
				// server is configured, so a lone server is always tried. A skip counts as an
				// attempt only when every server is marked failed, so the loop keeps drawing until
				// it lands on an unmarked or recovered one.
				if (UnionStr.getCurrentTime() < errServerEndTime(testTimeFlag)
						&& this.hsmipList.size() > 1) {
					if (allServersFailed()) { // 连接出错的服务器个数等于所有服务器的个数

						tryTimes++;
					}
					continue;
				}
			}

			try {
				// A failed connect or an exception marks the server failed with a fresh recovery
				// time and uses up one of the three attempts.
				if (!socket.connectHSM(indexIpAddr, indexPort, timeOut)) {
					socket.allClose();
					// 服务器连接不上，将此次连接不上的服务器IP和超时时间写入HashMap
					errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
					errServerMap.put("Time_" + indexIpAddr, UnionStr
							.getEndTime(30));
					tryTimes++;
					continue;
				}
			} catch (Exception e) {
				errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
				errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
				tryTimes++;
				continue;
			}

			// 错误服务器已恢复，从错误列表中移除
			if (null != errServerIpAddr) {
				// Reaching this point means the connect succeeded, so a server that was marked
				// failed loses both of its entries.
				errServerMap.remove(errServerIpFlag);
				errServerMap.remove(testTimeFlag);
			}
			break;
		}

		try {
			// 向密码机发送请求报文
			outbytes = socket.BytesHsmCmd(bout.toByteArray(), allReqLen);
			logger.debug("Recv: " + (outbytes == null ? null : new String(outbytes)));

		} finally {
			socket.allClose();
		}

		// 判断返回报文的正确性，长度正确性等
		if (outbytes == null || "-5524".equals(new String(outbytes))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::连接服务器失败!\n");
			transInfo
					.setResponseCode(UnionErrCode.errCodeResponseDataForLength);
			return transInfo;
		}

		// The first two bytes of the reply are its length prefix and are dropped before parsing.
		resBuf = new byte[outbytes.length - 2];

		System.arraycopy(outbytes, 2, resBuf, 0, outbytes.length - 2);

		if (1 == UnionUtil.tlvOrXmlflag) {
			try {
				resUnion = xstreamXML.getPOJOFromStr(union.class, new String(
						resBuf, "GBK"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
				resUnion = AnalyzeTLV.getBeanToTLVStr(resBuf);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (resUnion == null) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::返回报文有误!\n");
			transInfo
					.setResponseCode(UnionErrCode.errCodeResponseDataForError);
			return transInfo;
		}

		// The response code string is parsed into an Integer, so a non-numeric code throws
		// NumberFormatException here.
		transInfo
				.setResponseCode(new Integer(resUnion.getHead().getResponseCode()));
		transInfo.setResponseRemark(resUnion.getHead().getResponseRemark());

		// Success needs three things: code 000000, a reply flag of 0 (requests carry 1), and the
		// user tag from createHead echoed back.
		if (!(resUnion.getHead().getResponseCode().equals("000000"))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::返回码为"
					+ resUnion.getHead().getResponseCode() + "\n");
			return transInfo;
		}

		if (!("0".equals(resUnion.getHead().getTransFlag()))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::响应标识不为0!\n");
			return transInfo;
		}

		if (!(reqHead.getUserInfo().equals(resUnion.getHead().getUserInfo()))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::用户标识发送与响应不一致!\n");
			return transInfo;
		}

		transInfo.setIsSuccess(1);
		transInfo.setUseTime(new Integer(resUnion.getHead().getUseTime()));
		transInfo.setReturnBody(resUnion.getBody());

		return transInfo;

	}

	/**
	 * Instance field, reset after each retry, so a user-tag mismatch is retried once per call.
	 */
	int longTry = 0;

	/**
	 * Unlike the short variant, sockets come from the ConnectPool for the chosen ip:port and go
	 * back through putConnect. A null or short reply also triggers one resend on a new socket
	 * within the same attempt.
	 */
	public TUnionTransInfo UnionBitCommWithServerLongConn(head header,
			body bodyData) {

		int len = 0;
		int allReqLen = 0;
		int tryTimes = 0;
		int serverID;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] outbytes = null;
		byte[] resBuf;
		byte[] reqStr;
		byte[] headBuf;

		Integer lenHigh;
		Integer lenLow;
		String indexIpAddr = null;
		int indexPort = 0;
		String errServerIpAddr;
		String testTimeFlag;
		SocketIO socket = null;

		TUnionTransInfo transInfo = new TUnionTransInfo();
		union reqUnion = new union();
		union resUnion = null;

		reqUnion.setBody(bodyData);

		// 组织报文头
		head reqHead = createHead(header);

		reqUnion.setHead(reqHead);
		String reqStrBuf = "";
		if (1 == UnionUtil.tlvOrXmlflag) {
			reqStrBuf = xstreamXML.setPOJOToStr(union.class, reqUnion);
		} else {
			try {
				reqStrBuf = AnalyzeTLV.setBeanToTLVStr(reqHead, bodyData);
			} catch (Exception e) {
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeAnalysisTLV);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
						+ UnionStr.getThreadid() + "::发送数据拼成TLV报文出错\n");
				return transInfo;
			}
		}
		logger.debug("Send: " + reqStrBuf);
		// 读取报文长度，数据发送
		try {
			len = reqStrBuf.getBytes("GBK").length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (len > 65535) { // 发送数据大于65535
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataToLong);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::发送的报文长度大于65535!\n");
			return transInfo;
		}

		reqStr = new byte[2 * len];
		try {
			System.arraycopy(reqStrBuf.getBytes("GBK"), 0, reqStr, 0, len);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		headBuf = new byte[2];
		lenHigh = new Integer(len / 256);
		lenLow = new Integer(len % 256);
		headBuf[0] = (byte) lenHigh.byteValue();
		headBuf[1] = (byte) lenLow.byteValue();

		try {
			bout.write(headBuf);
			bout.write(reqStr, 0, len);
		} catch (IOException e) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::发送请求报文时出错!\n");
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataForError);
			return transInfo;
		}
		allReqLen = 2 + len;

		while (tryTimes < 3) {
			serverID = 0;
			indexIpAddr = null;
			indexPort = 0;

			if (this.hsmipList.size() > 1) {
				Random random = new Random();
				serverID = random.nextInt(20) % this.hsmipList.size();
				indexIpAddr = this.hsmipList.get(serverID);
				indexPort = this.hsmportList.get(serverID);
			} else {
				indexIpAddr = this.hsmipList.get(0);
				indexPort = this.hsmportList.get(0);
			}

			errServerIpAddr = errServerMap.get("errServer_" + indexIpAddr);
			testTimeFlag = "";

			// 判断密码机是否在连接错误之列，未到恢复时间前跳过
			if (null != errServerIpAddr) {
				testTimeFlag = "Time_" + errServerIpAddr;
				if (UnionStr.getCurrentTime() < errServerEndTime(testTimeFlag)
						&& this.hsmipList.size() > 1) {
					if (allServersFailed()) {
						tryTimes++;
					}
					continue;
				}
			}

			try {
				try {
					// The pool must already be registered under this exact ip:port key.
					socket = connPoolMap.get(indexIpAddr + ":" + indexPort).getConnect();
					// When the pool returns null, the server is marked failed and the next try
					// begins.
					if (socket == null) {
						errServerMap.put("errServer_" + indexIpAddr,
								indexIpAddr);
						errServerMap.put("Time_" + indexIpAddr, UnionStr
								.getEndTime(30));
						tryTimes++;
						continue;
					}
					// A pooled socket that is no longer connected is reconnected; if that fails,
					// the server is marked failed, but the send below still runs on this socket.
					if (!socket.IsConnected()) {
						if (!socket.connectHSM(indexIpAddr, indexPort, timeOut)) { // 连接服务器
							socket.allClose();
							errServerMap.put("errServer_" + indexIpAddr,
									indexIpAddr);
							errServerMap.put("Time_" + indexIpAddr, UnionStr
									.getEndTime(30));
						}
					}

					outbytes = socket.BytesHsmCmd(bout.toByteArray(), allReqLen);

					logger.debug("Recv: " + (outbytes == null ? null : new String(outbytes)));

					// A reply under 12 bytes counts as bad: the socket is removed from the pool
					// and closed, and the request is sent once more on a new SocketIO.
					if (outbytes == null || outbytes.length < 12) {
						connPoolMap.get(indexIpAddr + ":" + indexPort).removeConnect(socket);
						socket.allClose();
						socket = new SocketIO();
						if (!socket.connectHSM(indexIpAddr, indexPort, timeOut)) { // 连接服务器
							errServerMap.put("errServer_" + indexIpAddr,
									indexIpAddr);
							errServerMap.put("Time_" + indexIpAddr, UnionStr
									.getEndTime(30));
						}
						outbytes = socket.BytesHsmCmd(bout.toByteArray(),
								allReqLen);
					}
				} catch (Exception e) {
					// Any exception in the exchange closes the socket and marks the server failed;
					// the outer catch then swallows any Throwable so the length check below still
					// runs.
					socket.allClose();
					errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
					errServerMap.put("Time_" + indexIpAddr, UnionStr
							.getEndTime(30));
				}
			} catch (Throwable t) {
			}

			// tryTimes is always below 3 at this point inside the loop, so only the reply decides.
			// A null or short reply puts the closed socket back into the pool and counts an
			// attempt, while a reply of 12 or more bytes leaves the loop.
			if ((outbytes == null || outbytes.length < 12) && tryTimes < 3) {
				socket.allClose();
				connPoolMap.get(indexIpAddr + ":" + indexPort).putConnect(socket);
				tryTimes++;
				continue;
			} else {
				if (tryTimes >= 3) {
					socket.allClose();
				}
				// A server that was marked failed but has now answered is cleared from the failure
				// map.
				if (null != errServerIpAddr) {
					errServerMap.remove("errServer_" + indexIpAddr);
					errServerMap.remove(testTimeFlag);
				}
				// On success the socket goes back to the pool, including a new socket made for a
				// resend.
				connPoolMap.get(indexIpAddr + ":" + indexPort).putConnect(socket);
				break;
			}
		}

		// 连接服务器失败
		if (outbytes == null || "-5524".equals(new String(outbytes))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::连接服务器失败!\n");
			transInfo
					.setResponseCode(UnionErrCode.errCodeResponseDataForLength);
			return transInfo;
		}

		resBuf = new byte[outbytes.length - 2];

		System.arraycopy(outbytes, 2, resBuf, 0, outbytes.length - 2);

		if (1 == UnionUtil.tlvOrXmlflag) {
			try {
				resUnion = xstreamXML.getPOJOFromStr(union.class, new String(
						resBuf, "GBK"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
				resUnion = AnalyzeTLV.getBeanToTLVStr(resBuf);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A parse failure here reports errCodeAnalysisXML, while the short-connection method
		// reports errCodeResponseDataForError for the same case.
		if (null == resUnion) { // 解析返回数据成xml文件出错
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeAnalysisXML);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::返回数据解析成xml文件出错!");
			return transInfo;
		}

		transInfo
				.setResponseCode(new Integer(resUnion.getHead().getResponseCode()));
		transInfo.setResponseRemark(resUnion.getHead().getResponseRemark());

		if (!(resUnion.getHead().getResponseCode().equals("000000"))) { // 响应编码不为000000
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::返回码为"
					+ resUnion.getHead().getResponseCode() + "\n");
			return transInfo;
		}

		// Replies must carry flag 0, while createHead set 1 on the request.
		if (!("0".equals(resUnion.getHead().getTransFlag()))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::响应标识不为0!\n");
			return transInfo;
		}

		if (!(reqHead.getUserInfo().equals(resUnion.getHead().getUserInfo()))) { // 发送报文的用户标识和返回报文的用户标识不一致
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::用户标识发送与响应不一致!\n");

			if (null != socket) {
				socket.allClose();
			}
			// Retries once, and the caller gets the retry's result.
			if (longTry < 1) {
				// The counter is raised before recursing, so the nested call sees 1 and returns
				// its own mismatch result instead of recursing again.
				longTry++;
				try {
					// The retry runs createHead again on the same header, so its time and user tag
					// differ from this attempt's.
					return UnionBitCommWithServerLongConn(header, bodyData);
				} finally {
					longTry = 0;
				}
			}
			return transInfo;
		}

		// The reply's useTime string is parsed into an Integer, as in the short variant.
		transInfo.setIsSuccess(1);
		transInfo.setUseTime(new Integer(resUnion.getHead().getUseTime()));

		transInfo.setReturnBody(resUnion.getBody());

		return transInfo;

	}
}
