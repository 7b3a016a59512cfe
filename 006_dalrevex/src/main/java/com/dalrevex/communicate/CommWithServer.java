/*
 * Sends one request to a server over TCP and turns the reply into a TUnionTransInfo result. The
 * head and body are wrapped in a union and serialized as XML or TLV, depending on
 * UnionUtil.tlvOrXmlflag. The result is encoded as GBK and framed with a two-byte length prefix.
 * Up to three attempts pick a server at random from the instance's list, skipping servers marked
 * failed in a static map that every instance shares. The short-connection method opens a new
 * SocketIO per call, while the long-connection method borrows sockets from a ConnectPool kept per
 * "ip:port". The reply is decoded the same way and accepted only if its code is "000000", its
 * transFlag is "0" and its userInfo echoes the request's.
 */
package com.dalrevex.communicate;

import com.dalrevex.api.HSMException;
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
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CommWithServer {

	/**
	 * hsmipList and hsmportList are parallel: the IP at index i pairs with the port at index i,
	 * and every lookup below reads both at the same serverID.
	 */
	public List<String> hsmipList; // hsm服务器地址
	public List<Integer> hsmportList; // hsm服务器端口
	public byte[] bytereturnPackage;
	/**
	 * Passed unchanged to every SocketIO.connectHSM call.
	 */
	public int timeOut;
	/**
	 * Serializes writes to commWithServerMap and connPoolMap across threads; getInstance
	 * additionally holds the class monitor because it is static synchronized.
	 */
	private static Object lock = new Object();
	private static Map<String,ConnectPool> connPoolMap = Collections.synchronizedMap(new HashMap<String,ConnectPool>()); // 连接池

	/**
	 * A failed server has two entries: "errServer_"+ip mapped to the ip, and "Time_"+ip mapped to
	 * an end time as decimal text. Keys use the IP only, so servers on one IP but different ports
	 * share one mark.
	 */
	private static Map<String,String> errServerMap = Collections.synchronizedMap(new HashMap<String,String>()); // 异常服务器map
	private static CommWithServer[] instance = new CommWithServer[10];

	/**
	 * A plain HashMap; only getInstance touches it, and always under lock.
	 */
	private static Map<String,CommWithServer> commWithServerMap = new HashMap<String,CommWithServer>();
	
	/**
	 * 按服务器IP创建并缓存实例
	 */
	public   synchronized static CommWithServer getInstance(List<String> ipList, List<Integer> portList,
			int timeOut, int connNum) {
		// Each IP gets its own single-server instance, built with the port at the same index and
		// created only the first time that IP is seen. A known IP reuses the old instance even if
		// the port or connNum differ. Example: calling with [A, B] and then [B, C] creates A and
		// B, then only C, and returns C's instance.
		int i = 0;
		for (i = 0; i < ipList.size(); i++) {
			synchronized (lock) {
				if( commWithServerMap.get(ipList.get(i)) == null){
					instance[i] = new CommWithServer(ipList.get(i), 
							                         portList.get(i), 
							                         timeOut, 
							                         connNum);
					commWithServerMap.put(ipList.get(i), instance[i]);
				}
			}
		}

		// Returns the instance cached for the last IP in the list.
		return commWithServerMap.get(ipList.get(i - 1));
	}

	/**
	 * Builds one instance that spans every listed server, so the random choice and failover in the
	 * send methods pick among them; portList must be at least as long as ipList.
	 */
	public CommWithServer(List<String> ipList, List<Integer> portList, int timeOut, int connNum) {
		// 根据ipList列表的大小 初始化 连接池
		// 初始化报文发送的服务列表hsm地址
       this.hsmportList = portList;
       this.hsmipList = ipList;
       this.bytereturnPackage =null;
       this.timeOut = timeOut;
       int i = 0;
       // Pools are shared across instances through a static map keyed by IP and port, so a later
       // instance with the same IP and port gets the same pool.
       for(i = 0; i < ipList.size(); i++){
			synchronized (lock) {
				connPoolMap.put(hsmipList.get(i) + ":" + hsmportList.get(i), 
						        ConnectPool.getInstance(hsmipList.get(i), 
         						 					    hsmportList.get(i), 
         						                        connNum));
			}
       }

	}

	/*单个服务器初始化*/
	public CommWithServer(String ip, int port, int timeOut, int connNum) {
		// 初始化该服务器的连接池

		this.hsmipList = Collections.singletonList(ip);
		// With a one-element list the send methods always take the single-server branch, so this
		// server is never skipped even while it is marked failed.
		this.hsmportList = Collections.singletonList(port);
		this.bytereturnPackage =null;
		this.timeOut = timeOut;
		synchronized (lock) {
			// The map entry for ip:port is overwritten with whatever ConnectPool.getInstance
			// returns each time an instance for that pair is built.
			connPoolMap.put(ip + ":" + port,ConnectPool.getInstance(ip, port, connNum));
		}
	}

	/**
	 * Checks only for the "errServer_" key and ignores the stored end time, so a server whose time
	 * has passed but whose mark was never removed still counts as failed; an empty list yields
	 * true.
	 */
	private boolean allServersMarkedFailed() {
		for (String ip : hsmipList) {
			if (!errServerMap.containsKey("errServer_" + ip)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A missing "Time_" entry yields 0, which is below any current time, so such a server passes
	 * the time check and is tried.
	 */
	private static long errServerEndTime(String timeFlag) {
		String endTime = errServerMap.get(timeFlag);
		return endTime == null ? 0L : Long.parseLong(endTime);
	}
	
	/**
	 * Fills the caller's head in place and returns that same object, so inHead is changed for the
	 * caller too. userInfo is the 14-digit timestamp followed by the thread id (thread 12 appends
	 * "12"), and the reply must echo it exactly.
	 */
	public head createHead(head inHead){
		
		head tmpHead = inHead;
		SimpleDateFormat currentFullSystemDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
	    String timeBuf = currentFullSystemDateTime.format(Calendar.getInstance().getTime()); // 当前系统时间

		// transFlag "1" marks a request; both send methods accept a reply only if its transFlag is
		// "0".
		tmpHead.setTransFlag("1");
		tmpHead.setTransTime(timeBuf);
		Thread current = Thread.currentThread();
		tmpHead.setUserInfo(timeBuf + current.getId());
		tmpHead.setClientIPAddr(UnionStr.getClientIpAddr());
		
		return tmpHead;
	}
	/** socket短连接
	 * @param inHead 请求报文头
	 * @param inBody 请求报文体
	 * @return TUnionTransInfo对象
	 */
	public TUnionTransInfo UnionBitCommWithServerShortConn(head inHead, body inBody) {
		// Opens a fresh connection for this one request and closes it afterwards, without using
		// the pools. isSuccess becomes 1 only after every reply check passes; otherwise it is 0,
		// with an error code and a log line.
		int allReqLen = 0;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int len = 0;
		int tryTimes = 0;
		byte[] outbytes = null;
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		union reqUnion = new union();
		reqUnion.setBody(inBody);
		head reqHead = createHead(inHead);
		reqUnion.setHead(reqHead);
		String reqStrBuf = "";
		// Read here for the request and again for the reply: 1 selects XStream XML of the whole
		// union, and any other value selects TLV built from the head and body.
		if(UnionUtil.tlvOrXmlflag == 1){
			reqStrBuf = xstreamXML.setPOJOToStr(union.class, reqUnion);
		} else {
			try{
				reqStrBuf = AnalyzeTLV.setBeanToTLVStr(reqHead, inBody);
			} catch (Exception e){
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeAnalysisTLV);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::发送数据拼成TLV报文出错\n");
				return transInfo;
			}
		}
		
		try {
			// Measured in GBK bytes, not characters, because those bytes go on the wire; if
			// encoding fails, len stays 0.
			len = reqStrBuf.getBytes("GBK").length;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// 65535 is the largest value the two-byte prefix can carry.
		if (len > 65535) {//判断是否超过大小
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataToLong);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::发送的报文长度大于65535!\n");
			return transInfo;
		}
		// Only the first len bytes of reqStr are ever written or sent.
		byte[] reqStr = new byte[2 * len ];
		try {
			System.arraycopy(reqStrBuf.getBytes("GBK"), 0, reqStr, 0, len);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}   // 请求报文加密机的字符串 等待发送

		byte[] headBuf = new byte[2];
		// The prefix is big-endian, high byte first. For example, len 300 gives 300/256 = 1 and
		// 300%256 = 44, so the prefix is 0x01 0x2C; byteValue keeps the low 8 bits, so 255 is sent
		// as 0xFF.
		Integer lenHigh = new Integer(len / 256);// 高8位长度
		Integer lenLow = new Integer(len % 256);// 低8位长度
		headBuf[0] = lenHigh.byteValue();
		headBuf[1] = lenLow.byteValue();

		try {
			bout.write(headBuf);
			bout.write(reqStr, 0, len);
		} catch (IOException e) {
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataForReq);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::发送请求报文时出错!\n");
			return transInfo;
		}
		allReqLen = 2 + len; // 整个报文长度

		// The same SocketIO object is closed after each failed connect and then used for the next
		// server.
		SocketIO socket = new SocketIO();

		// tryTimes rises on each failed connect, and on a skipped pick when every server is
		// marked; a successful connect breaks out.
		while (tryTimes < 3) {

			// *********************************************多服务器处理**************************************************
			int serverID = 0;
			String indexIpAddr = null;
			int indexPort = 0;
			if (hsmipList.size() > 1) {
				Random random = new Random();
				// nextInt(20) gives 0..19 reduced modulo the list size. With 3 servers, indexes 0
				// and 1 come up seven times each and index 2 six times.
				serverID = random.nextInt(20) % hsmipList.size(); // 随机生成服务器的ID号
				indexIpAddr = hsmipList.get(serverID);
				indexPort = hsmportList.get(serverID);
			} else {
				indexIpAddr = hsmipList.get(0);
				indexPort = hsmportList.get(0);
			}

			// 获取异常的服务器
			String errServerIpAddr = errServerMap.get("errServer_" + indexIpAddr);
			String testTimeFlag = "";
			String errServerIpFlag = "errServer_" + indexIpAddr;
			if (errServerIpAddr != null) {
				testTimeFlag = "Time_" + errServerIpAddr;
				// A marked server is skipped only while the current time is before its end time
				// and more than one server is listed.
				if (UnionStr.getCurrentTime() < errServerEndTime(testTimeFlag)) {
					if (hsmipList.size() > 1) {
						// Only when every server of this instance is marked failed does
						// skipping one use up a retry.
						if (allServersMarkedFailed()) {
							tryTimes++;
						}
						// If any server is still unmarked, tryTimes is unchanged, so the loop
						// keeps drawing until it lands on an unmarked or expired server.
						continue;
					}
				}
			}

			try {
				if (!socket.connectHSM(indexIpAddr, indexPort, timeOut)) {
					socket.allClose();
					// The mark lasts until the end time from UnionStr.getEndTime(30); until then
					// every caller with alternatives skips this IP.
					errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
					errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));

					tryTimes++;
					continue;
				}
			} catch (Exception ex) {
				// An exception from connectHSM is handled like a refused connect.
				errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
				errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
				tryTimes++;
				continue;
			}
			if (errServerIpAddr != null) {
				// 移除正常的服务器
				errServerMap.remove(errServerIpFlag);
				errServerMap.remove(testTimeFlag);
			}

			break;
		}// while

		// *********************************************多服务器处理 到此结束**************************************************
		try {
			// 开始和服务器进行交互
			outbytes = socket.BytesHsmCmd(bout.toByteArray(), allReqLen);

		} finally {
			socket.allClose();
		}
		// A null reply, or one whose text is exactly "-5524", is reported with
		// errCodeResponseDataForLength.
		if (outbytes == null || "-5524".equals(new String(outbytes))) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::连接服务器失败!\n");
			transInfo.setResponseCode(UnionErrCode.errCodeResponseDataForLength);
			return transInfo;
		}// end if
		// Drops the reply's own two-byte length prefix; for example, a 102-byte reply yields a
		// 100-byte resBuf.
		byte[] resBuf = new byte[outbytes.length - 2];
		System.arraycopy(outbytes, 2, resBuf, 0, resBuf.length);
		union resUnion = null;
		if(UnionUtil.tlvOrXmlflag == 1){
			try {
				resUnion = xstreamXML.getPOJOFromStr(union.class, new String(resBuf, "GBK"));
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
		// Decoding errors are only printed and leave resUnion null, which this check turns into
		// errCodeResponseDataForError.
		if (resUnion == null) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::返回报文有误!\n");
			transInfo.setResponseCode(UnionErrCode.errCodeResponseDataForError);
			return transInfo;
		}
		// The code text is parsed as an integer, so "000000" is stored as 0; non-numeric text
		// makes new Integer throw NumberFormatException out of this method.
		transInfo.setResponseCode(new Integer(resUnion.getHead().getResponseCode()));
		transInfo.setResponseRemark(resUnion.getHead().getResponseRemark());
		
		if (!resUnion.getHead().getResponseCode().equals("000000")) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::返回码为" + resUnion.getHead().getResponseCode() + "\n");
			return transInfo;
		} else {
			if (!"0".equals(resUnion.getHead().getTransFlag())) {
				transInfo.setIsSuccess(0);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "  + UnionStr.getThreadid() + "::响应标识不为0!\n");
				return transInfo;
			}

			// Ties the reply to this request; a reply for another call fails here even when its
			// code is success.
			if (!reqHead.getUserInfo().equals(resUnion.getHead().getUserInfo())) {
				transInfo.setIsSuccess(0);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::用户标识发送与响应不一致!\n");
				return transInfo;
			} else {
				transInfo.setIsSuccess(1);
				transInfo.setUseTime(new Integer(resUnion.getHead().getUseTime()));
				transInfo.setReturnBody(resUnion.getBody());
				return transInfo;
			}
		}// end else

	}

	/** socket长链接
	 * @param inHead 请求报文头
	 * @param inBody 请求报文体
	 * @return TUnionTransInfo对象
	 */
	public TUnionTransInfo UnionBitCommWithServerLongConn(head inHead, body inBody) {
		// Uses the same framing, server choice and reply checks as the short-connection method,
		// but sockets come from the pool under "ip:port" and go back to it, so one connection can
		// serve many calls.
		int allReqLen = 0;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		int len = 0;
		int tryTimes = 0;
		byte[] outbytes = null;
		TUnionTransInfo transInfo = new TUnionTransInfo();
		union reqUnion = new union();
		reqUnion.setBody(inBody);
		head reqHead = createHead(inHead);
		reqUnion.setHead(reqHead);
		String reqStrBuf = "";
		if(UnionUtil.tlvOrXmlflag == 1){
			reqStrBuf = xstreamXML.setPOJOToStr(union.class, reqUnion);
		} else {
			try {
				reqStrBuf = AnalyzeTLV.setBeanToTLVStr(reqHead, inBody);
			} catch (Exception e) {
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeAnalysisTLV);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::发送数据拼成TLV报文出错\n");
				return transInfo;
			}
		}
		
		
		try {
			len = reqStrBuf.getBytes("GBK").length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (len > 65535) {//判断是否超过大小
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataToLong);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::发送的报文长度大于65535!\n");
			return transInfo;
		}
		byte[] reqStr = new byte[2 * len ];
		try {
			System.arraycopy(reqStrBuf.getBytes("GBK"), 0, reqStr,0, len);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}   // 请求报文加密机的字符串 等待发送

		byte[] headBuf = new byte[2];
		Integer lenHigh = new Integer(len / 256);// 高8位长度
		Integer lenLow = new Integer(len % 256);// 低8位长度
		headBuf[0] = lenHigh.byteValue();
		headBuf[1] = lenLow.byteValue();// headBuf 报文头
		try {
			bout.write(headBuf);
			bout.write(reqStr, 0, len); // 将2字节报文头+reqStr整个报文存放到bout中
			allReqLen = 2 + len;
		} catch (IOException e) {
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::发送请求报文时出错!\n");
			transInfo.setResponseCode(UnionErrCode.errCodeSendDataForError);
			return transInfo;
		}

		while (tryTimes < 3) {

			// *********************************************多服务器处理**************************************************
			int serverID = 0;
			String indexIpAddr = null;
			int indexPort = 0;
			if (hsmipList.size() > 1) {
				Random random = new Random();
				serverID = random.nextInt(20) % hsmipList.size(); // 随机生成服务器的ID号
				indexIpAddr = hsmipList.get(serverID);
				indexPort = hsmportList.get(serverID);
			} else {
				indexIpAddr = hsmipList.get(0);
				indexPort = hsmportList.get(0);
			}

			String errServerIpAddr = errServerMap.get("errServer_" + indexIpAddr); // 获取异常服务器的indexIpAddr
			SocketIO socket = null;
			String testTimeFlag = "";
			if (errServerIpAddr != null) {
				testTimeFlag = "Time_" + errServerIpAddr;
				if (UnionStr.getCurrentTime() < errServerEndTime(testTimeFlag)) {

					if (hsmipList.size() > 1) {
						if (allServersMarkedFailed()) {
							tryTimes++;
						}
						continue;
					}
				}
			}
			try {
				try {
					// The pool must already be in connPoolMap, put there by a constructor; a null
					// socket marks the server and uses up an attempt.
					socket = connPoolMap.get(indexIpAddr + ":" + indexPort).getConnect();
					if (socket == null) {
						errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
						errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
						tryTimes++;
						continue;
					}

					// A pooled socket that has dropped is reconnected in place; if that fails, the
					// server is marked but the send below still runs.
					if (!socket.IsConnected()) {
						if (!socket.connectHSM(indexIpAddr, indexPort, timeOut)) {
							socket.allClose();
							errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
							errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
						}
					}

					outbytes = socket.BytesHsmCmd(bout.toByteArray(), allReqLen);

					// A null or shorter-than-12-byte reply is treated as a stale connection: the
					// socket leaves the pool and is closed, and a fresh socket resends the request
					// once within the same attempt.
					if (outbytes == null || outbytes.length < 12) {
						connPoolMap.get(indexIpAddr + ":" + indexPort).removeConnect(socket);
						socket.allClose();
						// From here on the reference is the fresh socket, so the later putConnect
						// hands this one to the pool.
						socket = new SocketIO();
						if (!socket.connectHSM(indexIpAddr, indexPort, timeOut)) {
							// 重连失败, 标记该服务器为异常服务器
							errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
							errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
						}

						outbytes = socket.BytesHsmCmd(bout.toByteArray(), allReqLen);
					}

				} catch (SocketException sex) {
					// Every caught exception type is handled the same way: close and mark.
					// outbytes keeps whatever it held, and the check after the try judges it.
					socket.allClose();
					errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
					errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
				} catch (HSMException hsmex) {
					socket.allClose();
					errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
					errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
				} catch (Exception ex) {
					socket.allClose();
					errServerMap.put("errServer_" + indexIpAddr, indexIpAddr);
					errServerMap.put("Time_" + indexIpAddr, UnionStr.getEndTime(30));
				}
			} catch (Throwable Tex) {
			}
			// 正常 则退出循环
			if ((outbytes == null || outbytes.length < 12) && tryTimes < 3) {
				// No usable reply and attempts are left, so the socket is closed, returned to the
				// pool and another attempt starts. Once tryTimes reaches 3, the code below runs
				// with whatever outbytes holds.
				socket.allClose();
				connPoolMap.get(indexIpAddr + ":" + indexPort).putConnect(socket);
				tryTimes++;
				continue;
			} else if (tryTimes >= 3) {
				socket.allClose();
			}

			// Reaching here clears a previous mark and returns the socket to its pool before the
			// loop ends.
			if (errServerIpAddr != null) {
				errServerMap.remove("errServer_" + indexIpAddr);
				errServerMap.remove(testTimeFlag);
			}
			connPoolMap.get(indexIpAddr + ":" + indexPort).putConnect(socket);
			break;

		}

		// Unlike the short connection, a failed parse here is reported as errCodeAnalysisXML, in
		// TLV mode as well.
		if (outbytes != null && !"-5524".equals(new String(outbytes))) {
			
			byte[] resBuf = new byte[outbytes.length - 2];
			System.arraycopy(outbytes, 2, resBuf, 0, outbytes.length - 2);
			
			union resUnion = null;
			if(UnionUtil.tlvOrXmlflag == 1){
				try {
					resUnion = xstreamXML.getPOJOFromStr(union.class, new String(resBuf, "GBK"));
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
				transInfo.setResponseCode(UnionErrCode.errCodeAnalysisXML);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::返回数据解析成xml文件出错!");
				return transInfo;
			}
			
			transInfo.setResponseCode(new Integer(resUnion.getHead().getResponseCode()));
			transInfo.setResponseRemark(resUnion.getHead().getResponseRemark());
			if (!resUnion.getHead().getResponseCode().equals("000000")) {
				transInfo.setIsSuccess(0);
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "  + UnionStr.getThreadid() + "::返回码为" + resUnion.getHead().getResponseCode() + "\n");
				return transInfo;
			} else {
				if (!"0".equals(resUnion.getHead().getTransFlag())) {
					transInfo.setIsSuccess(0);
					transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() +  "::响应标识不为0!\n");
					return transInfo;
				}
				if (!reqHead.getUserInfo().equals(resUnion.getHead().getUserInfo())) {
					transInfo.setIsSuccess(0);
					transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::用户标识发送与响应不一致!\n");
					return transInfo;
				} else {
					transInfo.setIsSuccess(1);
					transInfo.setUseTime(new Integer(resUnion.getHead().getUseTime()));
					transInfo.setReturnBody(resUnion.getBody());
					return transInfo;
				}
			}// end else
		}// end if

		else {
			// Reached when the attempts leave outbytes null or the reply text is "-5524".
			transInfo.setIsSuccess(0);
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid()  + "::连接服务器失败!\n");
			transInfo.setResponseCode(UnionErrCode.errCodeResponseDataForLength);
			return transInfo;
		}// end else

	}

}
