/*
 * Builds a request message by filling a fixed set of header fields from the constructor arguments,
 * the current time and the local address. Empty sysID and appID are left for UnionComm.fillHead to
 * fill from the server group.
 */
package com.dalrevex.message;

import com.dalrevex.utils.UnionUtil;

import java.net.InetAddress;

/**
 * 请求报文，报文头域：sysID、appID、serviceCode、transFlag、transTime、userInfo、clientIPAddr
 */
public class UnionRequest extends UnionMessage {
	private static String clientIPAddr = null;

	public UnionRequest(String serviceCode) {
		this(serviceCode, "", "", "");
	}

	public UnionRequest(String serviceCode, String userInfo) {
		this(serviceCode, userInfo, "", "");
	}

	/**
	 * @param serviceCode 服务码
	 * @param userInfo 不指定则由API自动生成（时间加线程号）
	 * @param sysID 不指定则采用配置文件中服务器组的设定
	 * @param appID 不指定则采用配置文件中服务器组的设定
	 */
	public UnionRequest(String serviceCode, String userInfo, String sysID, String appID) {
		String transTime = UnionUtil.nowTime();
		// Null becomes an empty string, which UnionComm.fillHead treats as unset.
		putHeadField("sysID", sysID == null ? "" : sysID);
		putHeadField("appID", appID == null ? "" : appID);
		putHeadField("serviceCode", serviceCode);
		putHeadField("transFlag", "1");
		putHeadField("transTime", transTime);
		// The default is the 14-digit yyyyMMddHHmmss time followed by the thread id, so thread 12
		// gives those 14 digits then "12".
		putHeadField("userInfo", userInfo == null || userInfo.isEmpty()
				? transTime + Thread.currentThread().getId() : userInfo);
		putHeadField("clientIPAddr", getClientIPAddr());
	}

	/**
	 * Class-level locking means the local address is looked up once and then shared; a lookup
	 * failure caches the loopback address instead.
	 */
	static synchronized String getClientIPAddr() {
		if (clientIPAddr == null) {
			try {
				clientIPAddr = InetAddress.getLocalHost().getHostAddress();
			} catch (Exception e) {
				clientIPAddr = "127.0.0.1";
			}
		}
		return clientIPAddr;
	}
}
