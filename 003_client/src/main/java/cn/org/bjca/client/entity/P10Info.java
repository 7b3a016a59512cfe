/*
 * Mutable holder that getP10 fills from the reply's first two packed entries: the key pair id
 * decoded as text, and the P10 bytes as they are.
 */
package cn.org.bjca.client.entity;

/**
 * getP10 的结果：服务端生成的密钥对标识和 P10 证书请求
 */
public class P10Info {

	private String keyPairID;
	private byte[] p10Data;

	public String getKeyPairID() {
		return keyPairID;
	}

	public void setKeyPairID(String keyPairID) {
		this.keyPairID = keyPairID;
	}

	public byte[] getP10Data() {
		return p10Data;
	}

	public void setP10Data(byte[] p10Data) {
		this.p10Data = p10Data;
	}
}
