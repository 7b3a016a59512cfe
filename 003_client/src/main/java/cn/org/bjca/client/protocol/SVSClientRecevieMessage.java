/*
 * Mutable holder that TransportTool fills field by field while reading a reply;
 * SecurityEngine.send reads only stateId and paramBody from it.
 */
package cn.org.bjca.client.protocol;

/**
 * 应答报文，由 TransportTool.readerSVSMessage 读入：
 * totalLength, version, businessId, stateId；stateId 为 0 或 10050 时再有 paramNum, paramLen 和
 * paramLen 字节的 paramBody。
 */
public class SVSClientRecevieMessage {

	private int totalLength;
	private int version;
	private int businessId;
	/**
	 * Every SecurityEngine converter treats zero as success; other values go to the checkers.
	 */
	private int stateId;
	private int paramNum;
	private int paramLen;
	/**
	 * Stays null when the reply has no body; MessageEntity.getParamBody turns that into an empty
	 * array so the converters can read its length.
	 */
	private byte[] paramBody;

	public int getTotalLength() {
		return totalLength;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getBusinessId() {
		return businessId;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public int getParamNum() {
		return paramNum;
	}

	public void setParamNum(int paramNum) {
		this.paramNum = paramNum;
	}

	public int getParamLen() {
		return paramLen;
	}

	public void setParamLen(int paramLen) {
		this.paramLen = paramLen;
	}

	public byte[] getParamBody() {
		return paramBody;
	}

	public void setParamBody(byte[] paramBody) {
		this.paramBody = paramBody;
	}
}
