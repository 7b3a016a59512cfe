package cfca.sadk.lib.crypto.card;

/**
 * Stand-in for the crypto card's SM2 key type: an SM2 key that knows its default Z value (the SM3
 * hash of the default user id, the curve and the public key).
 */
public interface SM2Key {

    byte[] getDefaultZ();
}
