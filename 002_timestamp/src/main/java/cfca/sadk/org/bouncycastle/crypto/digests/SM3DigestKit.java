package cfca.sadk.org.bouncycastle.crypto.digests;

/**
 * The SM3 digest under the name TimestampConfig uses; the relocated BouncyCastle has only SM3Digest.
 */
public class SM3DigestKit extends SM3Digest {
}
