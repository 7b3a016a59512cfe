package cfca.sadk.lib.crypto.card;

/**
 * Stand-in for the vendor's crypto card library (a PCI card reached through a native driver).
 * No card is present here: isC200Card() is always false, so callers take their software path.
 */
public class CardLib {

    public boolean isC200Card() {
        return false;
    }
}
