/*
 * Static RSA entry points: two calls pass byte arrays straight to the same-named class in package
 * cryptokit.jni and return its boolean. The third builds an RSA key pair through the SADK provider
 * after checking the requested size.
 */
package cfca.sadk.lib.crypto.jni;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

public class JNIRSA {
	/**
	 * 
	 * @param input
	 * @param keyBlob
	 * @param result
	 * @return
	 */
	public static boolean dowithPrivateKey(byte[] input, byte[] keyBlob, byte[] result) throws Exception {
		// The result array comes from the caller and is handed on unchanged; no checks are added
		// here.
		return cryptokit.jni.JNIRSA.dowithPrivateKey(input, keyBlob, result);
	}

	/**
	 * 
	 * @param input
	 * @param keyBlob
	 * @param result
	 * @return
	 */
	public static boolean dowithPublicKey(byte[] input, byte[] keyBlob, byte[] result) throws Exception {
		return cryptokit.jni.JNIRSA.dowithPublicKey(input, keyBlob, result);
	}

	/**
	 * Generate RSA KeyPair
	 * 
	 * @param bitlen
	 *            RSAKey length
	 * @return KeyPair of RSA
	 * @throws Exception
	 *             when failure
	 */
	public static final KeyPair RSAGenerateKeyPair(int bitlen) throws Exception {
		try {
			KeyPairGenerator kpg = null;
			try {
				// The provider is looked up before bitlen is checked, so a missing provider is
				// reported even for an invalid size.
				kpg = KeyPairGenerator.getInstance("RSA", BCSoftLib.SADK_PROVIDER);
			} catch (Exception pke) {
				throw new SecurityException("RSAGenerateKeyPair failure with exception: " + pke.getMessage(), pke);
			}
			// Accepts multiples of 512 up to 4096: 2048 passes, 1000 fails because 1000 % 512 is
			// 488, and 4608 exceeds the bound.
			if (bitlen < 0 || bitlen > 4096 || (bitlen % 512) != 0) {
				throw new SecurityException("RSAGenerateKeyPair failure with invalid bitLength=" + bitlen);
			}
			try {
				kpg.initialize(bitlen);
				KeyPair kp = kpg.generateKeyPair();
				return kp;
			} catch (Exception e) {
				throw new SecurityException("RSAGenerateKeyPair failure with exception: " + e.getMessage(), e);
			}
		} catch (SecurityException se) {
			// SecurityException passes through unwrapped, so only other throwables become
			// PKIException below.
			throw se;
		} catch (Throwable t) {
			throw new PKIException("RSAGenerateKeyPair failure with throwable: " + t.getMessage(), t);
		}
	}

}
