/*
 * Holds the fields of a timestamp token's info: policy, imprint, serial number, generation time,
 * accuracy, ordering flag, nonce, TSA name and raw extension bytes. Every value is set in the
 * constructor and only read afterwards through getters. The constructor also renders the
 * generation time as text once, so getTimestampText and getTimestampTime describe the same
 * instant. A time that cannot be formatted makes construction fail with a TSAException rather than
 * yielding a partly filled object.
 */
package cfca.sadk.timestamp.client.bean;

import cfca.sadk.org.bouncycastle.util.encoders.Hex;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TSTInfo {
	
	private int version;					// 版本
	private String policyId;				// 时间戳策略标识符
	private MessageImprint messageImprint;	// 本次请求message Imprint
	private BigInteger serialNumber;		// 时间戳序列号
	private String genTimeText;
	private Date genTime;					// 时间戳生成时间	
	private TSTAccuracy accuracy;			// 精度信息（可选）
	/**
	 * The constructor always assigns this, so the false default never survives construction.
	 */
	private boolean ordering = false;		// 标识用来决定时戳请求是否必须进行排序
	private BigInteger nonce;				// 本次请求nonce
	private String tsaName;					// 本次响应的时戳服务器名称
	private byte[] extensions;				// 扩展项
	
	public TSTInfo(int version, String policyId, MessageImprint messageImprint, BigInteger serialNumber,
			Date genTime, TSTAccuracy accuracy, boolean ordering, BigInteger nonce, String tsaName, byte[] extensions)
			throws TSAException {
		try {
			// Formatting runs before any field is assigned, with millisecond precision and a
			// numeric offset from the JVM default time zone, e.g. a time of 09:30:15.250 in a
			// +0800 zone ends in "09:30:15.250+0800"; the formatter is local, so no formatter
			// state is shared between threads.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
			this.genTimeText = dateFormat.format(genTime);
		} catch (Exception e) {
			throw new TSAException(TSAErrorCode.timeStampTokenInfoGenTimeFormatFailure, "genTime format failure", e);
		}
		this.version = version;
		this.policyId = policyId;
		this.messageImprint = messageImprint;
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		this.accuracy = accuracy;
		this.ordering = ordering;
		this.nonce = nonce;
		this.tsaName = tsaName;
		this.extensions = extensions;
	}

	/**
	 * 获取 版本
	 * 
	 * @return the version 版本
	 */
	public final int getVersion() {
		return version;
	}

	/**
	 * 获取 时间戳策略标识符
	 * 
	 * @return the policyId
	 */
	public final String getPolicyId() {
		return policyId;
	}

	/**
	 * 获取 messageImprint
	 * 
	 * @return the messageImprint
	 */
	public final MessageImprint getMessageImprint() {
		return messageImprint;
	}

	/**
	 * 获取 时间戳序列号
	 * 
	 * @return the serialNumber
	 */
	public final BigInteger getSerialNumber() {
		return serialNumber;
	}

	/**
	 * 获取 时间戳生成时间
	 * 
	 * @return the genTimeText
	 */
	public final String getTimestampText() {
		// Returns the text fixed at construction, in the default time zone of that moment rather
		// than of this call.
		return genTimeText;
	}

	/**
	 * 获取 时间戳生成时间
	 * 
	 * @return the genTime
	 */
	public final Date getTimestampTime() {
		return genTime;
	}

	/**
	 * 获取 精度信息（可选）
	 * 
	 * @return the accuracy
	 */
	public final TSTAccuracy getAccuracy() {
		return accuracy;
	}

	/**
	 * 获取 标识用来决定时戳请求是否必须进行排序
	 * 
	 * @return the ordering
	 */
	public final boolean isOrdering() {
		return ordering;
	}

	/**
	 * 获取 nonce
	 * 
	 * @return the nonce
	 */
	public final BigInteger getNonce() {
		return nonce;
	}

	/**
	 * 获取 tsaName
	 * 
	 * @return the tsaName 本次响应的时戳服务器名称
	 */
	public final String getTsaName() {
		return tsaName;
	}

	/**
	 * 获取 扩展项
	 * 
	 * @return the extensions
	 */
	public final byte[] getExtensions() {
		// Returns a fresh copy on each call, so changing the returned array leaves this object's
		// bytes and later results unchanged; null stays null.
		return extensions == null ? null : extensions.clone();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("\n\t TSTInfo [");
		builder.append("\n\t\t version=");
		builder.append(version);
		builder.append("\n\t\t policyId=");
		builder.append(policyId);
		builder.append("\n\t\t messageImprint=");
		builder.append(messageImprint);
		builder.append("\n\t\t serialNumber=");
		builder.append(serialNumber);
		builder.append("\n\t\t genTimeText=");
		builder.append(genTimeText);
		builder.append("\n\t\t genTime=");
		builder.append(genTime);
		builder.append("\n\t\t accuracy=");
		builder.append(accuracy);
		builder.append("\n\t\t ordering=");
		builder.append(ordering);
		builder.append("\n\t\t nonce=");
		builder.append(nonce);
		builder.append("\n\t\t tsaName=");
		builder.append(tsaName);
		builder.append("\n\t\t extensions=");
		// With no extensions, the label is followed directly by the closing bracket.
		if (extensions != null) {
			builder.append("0x");
			builder.append(Hex.toHexString(extensions));
		}
		builder.append("]");
		return builder.toString();
	}

}
