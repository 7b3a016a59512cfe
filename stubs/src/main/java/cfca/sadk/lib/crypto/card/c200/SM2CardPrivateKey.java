package cfca.sadk.lib.crypto.card.c200;

/**
 * Stand-in for the C200 crypto card's key handle of this type: a key that stays inside the card,
 * known by its container index.
 */
public class SM2CardPrivateKey {

    private final int index;

    public SM2CardPrivateKey(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "SM2CardPrivateKey[index=" + index + "]";
    }
}
