/*
 * Reads a CRL file through X509Cert's read and decode helpers and answers whether a serial number
 * is listed as revoked. The constructor always parses the file once, so a bad file fails at
 * construction even without cache. With cache off, each isRevoke parses the file again and sees
 * any change to it.
 */
package cfca.sadk.x509.certificate;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.org.bouncycastle.asn1.x509.CertificateList;
import cfca.sadk.org.bouncycastle.asn1.x509.TBSCertList;

import java.math.BigInteger;

/**
 * A certificate revocation list file (DER, Base64 or PEM). With cache the list is read once,
 * otherwise the file is read again at each look-up.
 */
public class X509CRLFile {

    private final String path;
    private final CertificateList cachedList;

    public X509CRLFile(String path, boolean cache) throws PKIException {
        this.path = path;
        CertificateList list = load(path);
        this.cachedList = cache ? list : null;
    }

    /**
     * Scans the entries one by one and compares serial numbers by BigInteger value.
     */
    public boolean isRevoke(BigInteger serialNumber) throws PKIException {
        CertificateList list = cachedList != null ? cachedList : load(path);
        for (TBSCertList.CRLEntry entry : list.getRevokedCertificates()) {
            if (entry.getUserCertificate().getValue().equals(serialNumber)) {
                return true;
            }
        }
        return false;
    }

    private static CertificateList load(String path) throws PKIException {
        try {
            return CertificateList.getInstance(X509Cert.decode(X509Cert.read(path)));
        } catch (PKIException e) {
            // Rethrown unchanged, so read failures keep their own message rather than being
            // wrapped a second time.
            throw e;
        } catch (Exception e) {
            throw new PKIException("X509CRLFile decode failure: " + path, e);
        }
    }
}
