package cfca.sadk.lib.crypto.card.c200;

/**
 * Stand-in for the C200 crypto card's key handle of this type: a key that stays inside the card,
 * known by its container index.
 */
public class ECCCardPrivateKey {

    private final int index;

    public ECCCardPrivateKey(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "ECCCardPrivateKey[index=" + index + "]";
    }
}
