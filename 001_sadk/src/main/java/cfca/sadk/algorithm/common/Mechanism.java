package cfca.sadk.algorithm.common;

/**
 * A crypto operation by name: a key type ("RSA", "SM2", "ECC"), a signature algorithm
 * ("SHA256withRSA", "SM3withSM2", "SHA256withECDSA") or a cipher ("SM4/CBC/PKCS7Padding"), with an
 * optional parameter (e.g. a {@link CBCParam}) and, for ECC keys, a curve name.
 */
public class Mechanism {

    private final String mechanismType;
    private final Object param;
    /**
     * Null unless a curve is named; BCSoftLib then picks the ECC curve from the key length.
     */
    private final String curveName;

    public Mechanism(String mechanismType) {
        this(mechanismType, null, null);
    }

    public Mechanism(String mechanismType, Object param) {
        this(mechanismType, param, null);
    }

    public Mechanism(String mechanismType, Object param, String curveName) {
        this.mechanismType = mechanismType;
        this.param = param;
        this.curveName = curveName;
    }

    public String getMechanismType() {
        return mechanismType;
    }

    public Object getParam() {
        return param;
    }

    public String getCurveName() {
        return curveName;
    }

    @Override
    public String toString() {
        // Only the type is shown, so error messages built from a mechanism never include its
        // parameter or curve.
        return mechanismType;
    }
}
