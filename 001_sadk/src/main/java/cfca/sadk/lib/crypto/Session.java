package cfca.sadk.lib.crypto;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;

import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * A crypto module: software ({@link cfca.sadk.lib.crypto.bcsoft.BCSoftLib}) or a device.
 * <p>
 * SM2 signatures go in and out as the raw 64 bytes r|s.
 */
public interface Session {

    /**
     * In BCSoftLib keyLength is the RSA modulus size, chooses the ECC curve when none is named,
     * and is ignored for SM2.
     */
    KeyPair generateKeyPair(Mechanism mechanism, int keyLength) throws PKIException;

    /**
     * For SM2 keys the result is the raw 64 bytes r|s, not the ASN.1 form.
     */
    byte[] sign(Mechanism mechanism, PrivateKey privateKey, byte[] sourceData) throws PKIException;

    boolean verify(Mechanism mechanism, PublicKey publicKey, byte[] sourceData, byte[] signature) throws PKIException;

    byte[] encrypt(Mechanism mechanism, Key key, byte[] data) throws PKIException;

    byte[] decrypt(Mechanism mechanism, Key key, byte[] data) throws PKIException;

    /**
     * The module's own encryption public key, for dual-certificate requests.
     */
    PublicKey exportEncPublicKey() throws PKIException;
}
