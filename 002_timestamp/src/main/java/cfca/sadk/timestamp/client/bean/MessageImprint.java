/*
 * Holds a hash algorithm together with the digest bytes made with it, as a pair of final
 * references whose equality and hash code depend on both. equals and hashCode compare the bytes by
 * content, so two instances built from separate arrays holding the same digest are equal. toString
 * renders the digest as hex for logging.
 */
package cfca.sadk.timestamp.client.bean;

import cfca.sadk.org.bouncycastle.util.encoders.Hex;

import java.util.Arrays;

public final class MessageImprint {
	
	private final HashAlgorithm hashAlgorithm;

	private final byte[] hashedMessage;
	
	public MessageImprint(HashAlgorithm hashAlgorithm, byte[] hashedMessage) {
		this.hashAlgorithm = hashAlgorithm;
		this.hashedMessage = hashedMessage;
	}

	public HashAlgorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public byte[] getHashedMessage() {
		return hashedMessage;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((hashAlgorithm == null) ? 0 : hashAlgorithm.hashCode());
		result = prime * result + Arrays.hashCode(hashedMessage);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageImprint other = (MessageImprint) obj;
		// Algorithms are compared by reference with != rather than equals(), so only the identical
		// HashAlgorithm object (or both null) counts as a match.
		if (hashAlgorithm != other.hashAlgorithm)
			return false;
		if (!Arrays.equals(hashedMessage, other.hashedMessage))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MessageImprint [hashAlgorithm=");
		builder.append(hashAlgorithm);
		builder.append(", hashedMessage=");
		// A null digest prints as "none"; otherwise it prints in lowercase hex with a 0x prefix,
		// e.g. bytes {0x0a, 0xff} print as 0x0aff.
		if (hashedMessage == null) {
			builder.append("none");
		} else {
			builder.append("0x");
			builder.append(Hex.toHexString(hashedMessage));
		}
		builder.append("]");
		return builder.toString();
	}
	
}
