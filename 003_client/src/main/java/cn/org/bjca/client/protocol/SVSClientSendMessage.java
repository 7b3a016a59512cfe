/*
 * Request frame that SecurityEngine.send builds; it has no setters, and the constructor stores the
 * counts as given without checking them against paramList.
 */
package cn.org.bjca.client.protocol;

import java.util.ArrayList;

/**
 * 请求报文，由 TransportTool.writeSVSMessage 写出：
 * totalLength(其后的字节数), version, businessId, stateId, paramNum(长度项和值项的总数),
 * 然后 paramList 依次为 4 字节长度、参数值、4 字节长度、参数值……，整数均为 4 字节大端序。
 */
public class SVSClientSendMessage {

	private int totalLength;
	private int version;
	private int businessId;
	private int stateId;
	private int paramNum;
	/**
	 * Raw list of byte arrays that alternate length and value, so its size equals paramNum; e.g.
	 * the app name plus two arguments gives 6 items.
	 */
	private ArrayList paramList;

	public SVSClientSendMessage(int totalLength, int version, int businessId, int stateId, int paramNum,
			ArrayList paramList) {
		this.totalLength = totalLength;
		this.version = version;
		this.businessId = businessId;
		this.stateId = stateId;
		this.paramNum = paramNum;
		this.paramList = paramList;
	}

	public int getTotalLength() {
		return totalLength;
	}

	public int getVersion() {
		return version;
	}

	public int getBusinessId() {
		return businessId;
	}

	public int getStateId() {
		return stateId;
	}

	public int getParamNum() {
		return paramNum;
	}

	public ArrayList getParamList() {
		return paramList;
	}
}
