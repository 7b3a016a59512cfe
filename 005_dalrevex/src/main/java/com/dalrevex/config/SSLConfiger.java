package com.dalrevex.config;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * SSL material given by the program instead of the {SSL} block of the config file,
 * see Loader.getInstance(String, SSLConfiger)
 */
public class SSLConfiger {
	/**
	 * password of the in-memory key store entry built from this material
	 */
	private static final String DEFAULT_PASSWORD = "union-ssl";
	private final Certificate[] trustCerts;
	private final Certificate[] chains;
	private final PrivateKey privateKey;

	/**
	 * @param trustCerts trusted CA certificates
	 * @param chains client certificate chain
	 * @param privateKey client private key
	 */
	public SSLConfiger(Certificate[] trustCerts, Certificate[] chains, PrivateKey privateKey) {
		// The arrays are kept as given, not copied.
		this.trustCerts = trustCerts;
		this.chains = chains;
		this.privateKey = privateKey;
	}
	/**
	 * whether all SSL material is given
	 * @return true if available
	 */
	public boolean available() {
		// An empty trust array still counts as available; an empty chain does not.
		return trustCerts != null && chains != null && chains.length > 0 && privateKey != null;
	}
	/**
	 * Returns the held array itself, so changes made by a caller show through here.
	 */
	public Certificate[] getTrustCerts() {
		return trustCerts;
	}
	public Certificate[] getChains() {
		return chains;
	}
	public PrivateKey getPrivateKey() {
		return privateKey;
	}
	public String getDEFAULT_PASSWORD() {
		return DEFAULT_PASSWORD;
	}
}
