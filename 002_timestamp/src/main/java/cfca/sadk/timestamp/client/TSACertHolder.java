/*
 * Wraps a parsed X.509 certificate and derives, on first request, its encoding, its key type (SM2
 * or RSA) and a matching PublicKey, caching each result in a field. Type detection reads the
 * subject public key algorithm; for EC keys it goes on to the curve parameter and then the
 * signature algorithm. getPublicKey relies on that type to choose between rebuilding an SM2 key
 * from raw coordinates and building an RSA key through the SADK provider's KeyFactory.
 */
package cfca.sadk.timestamp.client;

import cfca.sadk.algorithm.common.GMObjectIdentifiers;
import cfca.sadk.algorithm.common.PKCSObjectIdentifiers;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.common.X9ObjectIdentifiers;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encodable;
import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;
import cfca.sadk.org.bouncycastle.asn1.pkcs.RSAPublicKey;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.Certificate;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import cfca.sadk.org.bouncycastle.cert.X509CertificateHolder;
import cfca.sadk.org.bouncycastle.crypto.params.RSAKeyParameters;
import cfca.sadk.org.bouncycastle.jcajce.provider.asymmetric.rsa.BCRSAPublicKey;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.IOException;
import java.security.PublicKey;

/**
 * 本类继承于<code>X509CertificateHolder</code>，用于装从文件或者 Base64 编码串中读取到的时间戳服务器证书对象。
 */
@SuppressWarnings("serial")
public final class TSACertHolder extends X509CertificateHolder {
	public static final int CERT_TYPE_SM2CERT = 1;
	public static final int CERT_TYPE_RSACERT = 2;

	/**
	 * A raw SM2 key is two 32-byte coordinates, 64 bytes in all; the 65-byte form adds a leading
	 * uncompressed-point marker byte.
	 */
	private static final int SM2_PUBLIC_KEY_RAW_LENGTH = 64;
	private static final int SM2_PUBLIC_KEY_RAW_LENGTH_WITH_04 = 65;

	/**
	 * The byte-array constructor stores a copy, from(X509Cert) stores that certificate's encoding,
	 * and otherwise getEncoded fills this field on first call.
	 */
	private byte[] encoding = null;
	/**
	 * certType below uses -1 for not yet computed; buildCertType replaces it with 1, with 2, or
	 * with 0 for an unrecognised key.
	 */
	private PublicKey publicKey;
	// 支持按需获取公钥以及证书类型，以减少消耗，增加效率
	private int certType = -1;

	public TSACertHolder(byte[] certEncoding) throws IOException {
		super(certEncoding);

		// Cloned so later changes to the caller's array do not reach the cached encoding.
		this.encoding = certEncoding == null ? null : certEncoding.clone();
	}

	public TSACertHolder(Certificate x509Certificate) {
		super(x509Certificate);
	}

	public static TSACertHolder from(X509CertificateHolder x509Cert) {
		if (x509Cert == null) {
			throw new IllegalArgumentException("missing x509Cert");
		}
		return new TSACertHolder(x509Cert.toASN1Structure());
	}

	public static TSACertHolder from(X509Cert x509Cert) {
		if (x509Cert == null) {
			throw new IllegalArgumentException("missing x509Cert");
		}
		TSACertHolder holder = new TSACertHolder(x509Cert.getCertStructure());
		// Reuses the certificate's existing encoding so getEncoded need not re-encode the
		// structure.
		holder.encoding = x509Cert.getEncoding();
		return holder;
	}

	@Override
	public byte[] getEncoded() throws IOException {
		if (this.encoding == null) {
			this.encoding = super.getEncoded();
		}

		return this.encoding;
	}

	/**
	 * 获取公钥<br>
	 * <br>
	 * 由于消耗较大，会进行公钥缓存
	 */
	public PublicKey getPublicKey() throws PKIException {
		if (this.publicKey == null) {
			final PublicKey publicKey = buildPublicKey(this.toASN1Structure());
			this.publicKey = publicKey;
		}

		return this.publicKey;
	}

	/**
	 * 判断是不是SM2类型证书（国密证书）
	 *
	 * @return true=是国密证书
	 */
	public boolean isSM2Cert() {
		// An unrecognised key leaves certType at 0, so both isSM2Cert and isRSACert return false
		// for it.
		this.buildCertType();
		return this.certType == CERT_TYPE_SM2CERT;
	}

	/**
	 * 判断是不是RSA类型证书（非国密证书）
	 *
	 * @return true=是RSA证书
	 */
	public boolean isRSACert() {
		this.buildCertType();
		return this.certType == CERT_TYPE_RSACERT;
	}

	private final PublicKey buildPublicKey(Certificate cert) throws PKIException {
		this.buildCertType();
		PublicKey publicKey = null;

		// A type of 0, or -1 when there is no structure, falls to default and fails with the SPKI
		// key error.
		switch (this.certType) {
		case CERT_TYPE_SM2CERT:
			SubjectPublicKeyInfo subjectPublicKeyInfo = cert
					.getSubjectPublicKeyInfo();
			byte[] pubData = subjectPublicKeyInfo.getPublicKeyData().getBytes();

			boolean pubDataValid = this.isPubDataValid(pubData);

			if (!pubDataValid) {
				throw new PKIException(PKIException.SPKI_KEY,
						PKIException.SPKI_KEY_DES);
			}

			// Example: for a 65-byte key copying starts at index 1, so X is bytes 1 to 32 and Y is
			// bytes 33 to 64; a 64-byte key uses 0 to 31 and 32 to 63.
			int starter = 0;
			if (pubData.length == SM2_PUBLIC_KEY_RAW_LENGTH_WITH_04) {
				starter = 1;
			}
			int len = SM2_PUBLIC_KEY_RAW_LENGTH / 2;
			byte[] pubX = new byte[len], pubY = new byte[len];
			System.arraycopy(pubData, starter, pubX, 0, len);
			System.arraycopy(pubData, starter + len, pubY, 0, len);

			publicKey = new SM2PublicKey(pubX, pubY);
			break;

		case CERT_TYPE_RSACERT:
			try {
				subjectPublicKeyInfo = cert
						.getSubjectPublicKeyInfo();

				// Modulus and exponent are rebuilt into a JCA spec so the key comes from the SADK
				// provider; any parse or provider error becomes the same SPKI key PKIException.
				RSAPublicKey pubKey = RSAPublicKey.getInstance(subjectPublicKeyInfo.parsePublicKey());
				RSAKeyParameters param = new RSAKeyParameters(false, pubKey.getModulus(), pubKey.getPublicExponent());
				publicKey = java.security.KeyFactory.getInstance("RSA", cfca.sadk.lib.crypto.bcsoft.BCSoftLib.SADK_PROVIDER).generatePublic(new java.security.spec.RSAPublicKeySpec(param.getModulus(), param.getExponent()));
			} catch (Exception e) {
				throw new PKIException(PKIException.SPKI_KEY,
						PKIException.SPKI_KEY_DES, e);
			}
			break;

		default:
			throw new PKIException(PKIException.SPKI_KEY,
					PKIException.SPKI_KEY_DES);
		}

		return publicKey;
	}

	private boolean isPubDataValid(byte[] pubData) {
		return pubData != null
				&& (pubData.length == SM2_PUBLIC_KEY_RAW_LENGTH
				|| pubData.length == SM2_PUBLIC_KEY_RAW_LENGTH_WITH_04);
	}

	private final void buildCertType() {
		// Computes the type once; later calls return at once because certType no longer holds -1,
		// unless toASN1Structure returned null.
		if (this.certType == -1) {
			int certType = 0;
			Certificate cert = this.toASN1Structure();

			if (cert != null) {
				SubjectPublicKeyInfo subjectPublicKeyInfo = cert
						.getSubjectPublicKeyInfo();
				AlgorithmIdentifier algorithm = subjectPublicKeyInfo
						.getAlgorithm();
				String keyTypeAlgorithmId = algorithm.getAlgorithm().getId();

				// An RSA key is identified by the rsaEncryption OID alone, while an ecPubKey key
				// counts as SM2 only if the curve parameter or the signature algorithm matches an
				// SM2 identifier.
				if (keyTypeAlgorithmId
						.equals(PKCSObjectIdentifiers.rsaEncryption.getId())) {
					// 从公钥算法角度判断
					certType = CERT_TYPE_RSACERT;
				} else if (keyTypeAlgorithmId
						.equals(GMObjectIdentifiers.ecPubKey.getId())) {
					ASN1Encodable params = algorithm.getParameters();
					if (params != null
							&& (params instanceof ASN1ObjectIdentifier)) {
						ASN1ObjectIdentifier param = (ASN1ObjectIdentifier) params;
						// 较旧版本：证书里存了SM2曲线参数
						if (param.equals(GMObjectIdentifiers.sm2_old)) {
							certType = CERT_TYPE_SM2CERT;
						} else if (param
								.equals(GMObjectIdentifiers.sm2PubKey)) {
							// 新版本：证书里不存曲线参数
							certType = CERT_TYPE_SM2CERT;
						}
					}

					// Reached when the parameters are absent, are not an OID, or name another
					// curve; the current or older SM3-with-SM2 signature OID then decides.
					if (certType != CERT_TYPE_SM2CERT) {
						// 这种情况下可能国密算法库版本较旧，在没有曲线参数的情况下，要从签名算法来判断是不是国密证书
						String signAlgorithmId = cert
								.getSignatureAlgorithm().getAlgorithm()
								.getId();

						if (signAlgorithmId
								.equals(X9ObjectIdentifiers.sm3WithSM2Encryption
										.getId())) {
							certType = CERT_TYPE_SM2CERT;
						} else if (signAlgorithmId
								.equals(X9ObjectIdentifiers.sm3WithSM2Encryption_OLD
										.getId())) {
							certType = CERT_TYPE_SM2CERT;
						}
					}

				}

				this.certType = certType;
			}
		}
	}

	/**
	 * 获取证书对象
	 */
	public X509Cert getX509Cert() {
		// Builds a new X509Cert from the held structure on every call.
		return new X509Cert(this.toASN1Structure());
	}
}
