/*
 * Holds one reply's state id and body as SecurityEngine.send builds them; the checker and
 * converter helpers there read only these two values.
 */
package cn.org.bjca.client.entity;

/**
 * 服务端应答的状态码和消息体
 */
public class MessageEntity {

	private int stateId;
	private byte[] paramBody;

	public MessageEntity(int stateId, byte[] paramBody) {
		this.stateId = stateId;
		this.paramBody = paramBody;
	}

	public int getStateId() {
		return stateId;
	}

	/**
	 * 失败状态的应答不带消息体，此时返回空数组，不返回 null
	 */
	public byte[] getParamBody() {
		return paramBody == null ? new byte[0] : paramBody;
	}
}
