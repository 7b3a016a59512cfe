/*
 * Performs key generation, signing, verification and SM4 encryption through one shared instance.
 * SM2 and SM4 go straight to BouncyCastle engines, while RSA and ECC go through JCA with
 * SADK_PROVIDER. Key generation picks the path by the mechanism name; signing and verification
 * pick it by the key's class, and verification then checks the mechanism. The instance and its
 * SecureRandom are shared by all callers, and failures come out as PKIException.
 */
package cfca.sadk.lib.crypto.bcsoft;

import cfca.sadk.algorithm.common.CBCParam;
import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.org.bouncycastle.asn1.gm.GMNamedCurves;
import cfca.sadk.org.bouncycastle.asn1.x9.X9ECParameters;
import cfca.sadk.org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import cfca.sadk.org.bouncycastle.crypto.BufferedBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.engines.SM4Engine;
import cfca.sadk.org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import cfca.sadk.org.bouncycastle.crypto.modes.CBCBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.paddings.PKCS7Padding;
import cfca.sadk.org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.params.ECDomainParameters;
import cfca.sadk.org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import cfca.sadk.org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import cfca.sadk.org.bouncycastle.crypto.params.ECPublicKeyParameters;
import cfca.sadk.org.bouncycastle.crypto.params.KeyParameter;
import cfca.sadk.org.bouncycastle.crypto.params.ParametersWithIV;
import cfca.sadk.org.bouncycastle.crypto.params.ParametersWithRandom;
import cfca.sadk.org.bouncycastle.crypto.signers.PlainDSAEncoding;
import cfca.sadk.org.bouncycastle.crypto.signers.SM2Signer;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;
import cfca.sadk.org.bouncycastle.math.ec.ECPoint;
import cfca.sadk.system.Mechanisms;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

/**
 * The software crypto session: RSA and ECC through the relocated BouncyCastle provider, SM2 (keys
 * as {@link SM2PrivateKey}/{@link SM2PublicKey}) and SM4-CBC through BouncyCastle's engines.
 */
public final class BCSoftLib implements Session {

    /**
     * The relocated BouncyCastle provider. It is handed to JCA calls as an object and never
     * registered, so it does not clash with another "BC" provider.
     */
    public static final Provider SADK_PROVIDER = new BouncyCastleProvider();

    private static final BCSoftLib INSTANCE = new BCSoftLib();

    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    /**
     * Domain parameters built once from sm2p256v1 are reused for key generation, signing and
     * verification, so every SM2 key handled here lives on that curve.
     */
    private static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(SM2.getCurve(), SM2.getG(), SM2.getN(), SM2.getH());

    /**
     * One SecureRandom serves key generation and signing for every caller of the singleton.
     */
    private final SecureRandom random = new SecureRandom();

    private BCSoftLib() {
    }

    public static BCSoftLib INSTANCE() {
        return INSTANCE;
    }

    public KeyPair generateKeyPair(Mechanism mechanism, int keyLength) throws PKIException {
        // Key types are matched exactly and case-sensitively against "SM2", "RSA" and "ECC";
        // keyLength is ignored for SM2.
        String keyType = mechanism.getMechanismType();
        try {
            if ("SM2".equals(keyType)) {
                ECKeyPairGenerator generator = new ECKeyPairGenerator();
                generator.init(new ECKeyGenerationParameters(SM2_DOMAIN, random));
                AsymmetricCipherKeyPair pair = generator.generateKeyPair();
                // normalize brings the point to affine form so the x and y read next are the true
                // coordinates; getEncoded on each gives a fixed 32 bytes.
                ECPoint q = ((ECPublicKeyParameters) pair.getPublic()).getQ().normalize();
                SM2PublicKey publicKey = new SM2PublicKey(q.getAffineXCoord().getEncoded(), q.getAffineYCoord().getEncoded());
                return new KeyPair(publicKey, new SM2PrivateKey(((ECPrivateKeyParameters) pair.getPrivate()).getD(), publicKey));
            }
            KeyPairGenerator generator;
            if ("RSA".equals(keyType)) {
                generator = KeyPairGenerator.getInstance("RSA", SADK_PROVIDER);
                generator.initialize(keyLength, random);
            } else if ("ECC".equals(keyType)) {
                generator = KeyPairGenerator.getInstance("EC", SADK_PROVIDER);
                // Without a curve name, keyLength picks the curve: 521 gives secp521r1, 384 gives
                // secp384r1, and 256 or anything lower, 0 included, gives secp256r1.
                String curveName = mechanism.getCurveName() != null ? mechanism.getCurveName()
                        : keyLength > 384 ? "secp521r1" : keyLength > 256 ? "secp384r1" : "secp256r1";
                generator.initialize(new ECGenParameterSpec(curveName), random);
            } else {
                throw new PKIException("generateKeyPair failure: unsupported keyType=" + keyType);
            }
            return generator.generateKeyPair();
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("generateKeyPair failure: " + keyType + "/" + keyLength, e);
        }
    }

    public byte[] sign(Mechanism mechanism, PrivateKey privateKey, byte[] sourceData) throws PKIException {
        try {
            // SM2 is chosen by the key's class, not by the mechanism; PlainDSAEncoding makes the
            // result the raw 64-byte r|s that the Session contract specifies.
            if (privateKey instanceof SM2PrivateKey) {
                SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
                // No ParametersWithID is given, so the signer uses its default user ID, and verify
                // below relies on the same default.
                signer.init(true, new ParametersWithRandom(
                        new ECPrivateKeyParameters(((SM2PrivateKey) privateKey).getD_Int(), SM2_DOMAIN), random));
                signer.update(sourceData, 0, sourceData.length);
                return signer.generateSignature();
            }
            // Other keys go through a JCA Signature named by the mechanism type, e.g.
            // "SHA256withRSA" or "SHA256withECDSA".
            Signature signature = Signature.getInstance(mechanism.getMechanismType(), SADK_PROVIDER);
            signature.initSign(privateKey, random);
            signature.update(sourceData);
            return signature.sign();
        } catch (Exception e) {
            throw new PKIException("sign failure: " + mechanism, e);
        }
    }

    public boolean verify(Mechanism mechanism, PublicKey publicKey, byte[] sourceData, byte[] signature) throws PKIException {
        try {
            if (publicKey instanceof SM2PublicKey) {
                // An SM2 key paired with a non-SM2 mechanism is refused rather than verified, and
                // this PKIException is rethrown below as it is.
                if (!Mechanisms.isSM2Type(mechanism)) {
                    throw new PKIException("verify failure: SM2 key with mechanism " + mechanism);
                }
                SM2PublicKey key = (SM2PublicKey) publicKey;
                SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
                // The stored coordinates are rebuilt into a curve point; the signature must be the
                // raw 64-byte r|s form that sign produces.
                signer.init(false, new ECPublicKeyParameters(SM2.getCurve().createPoint(key.getPubX_Int(), key.getPubY_Int()), SM2_DOMAIN));
                signer.update(sourceData, 0, sourceData.length);
                return signer.verifySignature(signature);
            }
            Signature verifier = Signature.getInstance(mechanism.getMechanismType(), SADK_PROVIDER);
            verifier.initVerify(publicKey);
            verifier.update(sourceData);
            return verifier.verify(signature);
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("verify failure: " + mechanism, e);
        }
    }

    public byte[] encrypt(Mechanism mechanism, Key key, byte[] data) throws PKIException {
        return sm4(true, mechanism, key, data);
    }

    public byte[] decrypt(Mechanism mechanism, Key key, byte[] data) throws PKIException {
        return sm4(false, mechanism, key, data);
    }

    /**
     * Software keys only: there is no module encryption key to export.
     */
    public PublicKey exportEncPublicKey() throws PKIException {
        throw new PKIException("exportEncPublicKey not supported by BCSoftLib");
    }

    private byte[] sm4(boolean encrypt, Mechanism mechanism, Key key, byte[] data) throws PKIException {
        // Only the exact name "SM4/CBC/PKCS7Padding" with a CBCParam is accepted; any other name,
        // or a missing IV, is refused before any work is done.
        if (!"SM4/CBC/PKCS7Padding".equals(mechanism.getMechanismType()) || !(mechanism.getParam() instanceof CBCParam)) {
            throw new PKIException("unsupported mechanism: " + mechanism);
        }
        try {
            BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
            // The key's encoded bytes serve as the raw SM4 key and the CBCParam's bytes as the IV.
            cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key.getEncoded()), ((CBCParam) mechanism.getParam()).getIv()));
            // getOutputSize is an upper bound: encrypting 20 bytes gives 32, encrypting 32 gives
            // 48 with a whole padding block, and decrypting 32 gives 32 though unpadding may leave
            // only 20.
            byte[] out = new byte[cipher.getOutputSize(data.length)];
            int length = cipher.processBytes(data, 0, data.length, out, 0);
            length += cipher.doFinal(out, length);
            // The buffer is trimmed to the bytes actually written, which matters mainly on
            // decryption; bad padding on decrypt surfaces below as a "decrypt failure"
            // PKIException.
            return length == out.length ? out : Arrays.copyOf(out, length);
        } catch (Exception e) {
            throw new PKIException((encrypt ? "encrypt" : "decrypt") + " failure: " + mechanism, e);
        }
    }
}
