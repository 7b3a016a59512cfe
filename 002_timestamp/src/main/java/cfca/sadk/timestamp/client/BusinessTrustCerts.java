/*
 * Holds one trust anchor certificate and one CRL file, loaded from paths at construction or set
 * directly later, and uses them to check a signing certificate. The package-private checks are
 * independent: signature against the trust certificate's public key, validity dates against the
 * current time (and optionally against the trust certificate's own window), and serial-number
 * revocation against the CRL. Each check treats a missing trust certificate or CRL as "nothing to
 * check" rather than as a failure. Failures during a check surface as TSAVerifiedException, and
 * failures while loading files surface as TSAException.
 */
package cfca.sadk.timestamp.client;

import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.timestamp.exception.TSAVerifiedException;
import cfca.sadk.timestamp.exception.TSAVerifiedSubCode;
import cfca.sadk.x509.certificate.X509CRLFile;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BusinessTrustCerts{

    /**
     * Size threshold in bytes (5 * 1024 * 1000 = 5,120,000); CRL files smaller than this are
     * opened with caching enabled.
     */
    private static final int CRL_CACHE_FILE_SIZE = 5 * 1024 * 1000;

    /**
     * Null when no CRL has been loaded; isRevoke then reports every certificate as not revoked.
     */
    private X509CRLFile x509CRL;
    /**
     * Null when no trust certificate is configured; the signature and trust-window checks are then
     * skipped.
     */
    private X509Cert trustCert;

    /**
     * Loads the certificate first, then the CRL; a failure in either aborts construction with a
     * TSAException.
     */
    BusinessTrustCerts(String trustCertPath, String trustCRLPath)
            throws TSAException {
        this.setTrustCertPath(trustCertPath);
        this.setTrustCRLPath(trustCRLPath);
    }

    final boolean verifyCertSignature(X509Cert x509Cert)
            throws TSAVerifiedException {
        boolean verifiedResult = true;
        // With no certificate or no trust certificate, the method returns true without verifying
        // anything.
        if (x509Cert != null && this.trustCert != null) {
            try {
                verifiedResult = x509Cert.verify(trustCert.getPublicKey());
            } catch (Exception e) {
                throw new TSAVerifiedException(TSAVerifiedSubCode.timestampSignedCertSignatureInvalid, "x509Cert signature verify failure: " + e.getMessage(), e);
            }

        }
        return verifiedResult;
    }

    /**
     * Returns false only for a null certificate; any date violation throws instead of returning
     * false. Example: signer notAfter 2030 with trust notAfter 2028 and withTrustCertValidate true
     * throws, because the signer must lie inside the trust certificate's window.
     */
    final boolean verifyCertValidate(X509Cert x509Cert, boolean withTrustCertValidate)
            throws TSAVerifiedException {
        Date nowTime = new Date();
        boolean verifiedResult = false;

        if (x509Cert != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
            // Strict before/after comparisons mean a certificate whose notBefore or notAfter
            // equals the current instant still passes.
            if (x509Cert.getNotBefore().after(nowTime)) {
                throw new TSAVerifiedException(TSAVerifiedSubCode.timestampSignedCertValidateInvalid,
                        String.format("x509Cert validate notBefore invalid: {signerCert=%s, nowTime=%s}", dateFormat.format(x509Cert.getNotBefore()), dateFormat.format(nowTime)));
            }
            if (x509Cert.getNotAfter().before(nowTime)) {
                throw new TSAVerifiedException(TSAVerifiedSubCode.timestampSignedCertValidateInvalid,
                        String.format("x509Cert validate notAfter invalid: {signerCert=%s, nowTime=%s}", dateFormat.format(x509Cert.getNotAfter()), dateFormat.format(nowTime)));
            }

            // The trust-window check runs only when requested and a trust certificate is present;
            // otherwise passing the current-time checks is enough to return true.
            if (withTrustCertValidate && x509Cert != null && this.trustCert != null) {
                if (x509Cert.getNotBefore().before(trustCert.getNotBefore())) {
                    throw new TSAVerifiedException(TSAVerifiedSubCode.timestampSignedCertValidateInvalid,
                            String.format("x509Cert validate notBefore invalid: {signerCert=%s, trustCert=%s}", dateFormat.format(x509Cert.getNotBefore()), dateFormat.format(trustCert.getNotBefore())));
                }
                if (x509Cert.getNotAfter().after(trustCert.getNotAfter())) {
                    throw new TSAVerifiedException(TSAVerifiedSubCode.timestampSignedCertValidateInvalid,
                            String.format("x509Cert validate notAfter invalid: {signerCert=%s, trustCert=%s}", dateFormat.format(x509Cert.getNotAfter()), dateFormat.format(trustCert.getNotAfter())));
                }
                verifiedResult = true;
            } else {
                verifiedResult = true;
            }
        }

        return verifiedResult;
    }

    /**
     * Returns false when either the certificate or the CRL is absent. Lookup is by serial number
     * only, so the CRL must come from the issuer of the certificate being checked.
     */
    final boolean isRevoke(X509Cert x509Cert)
            throws TSAVerifiedException {
        boolean verifiedResult = false;
        if (x509Cert != null && x509CRL != null) {
            try {
                verifiedResult = x509CRL.isRevoke(x509Cert.getSerialNumber());
            } catch (Exception e) {
                throw new TSAVerifiedException(TSAVerifiedSubCode.timestampSignedCertRevokeStatusInvalid, "x509Cert check revoked failure: " + e.getMessage(), e);
            }
        }
        return verifiedResult;
    }

    public final void setTrustCert(X509Cert trustCert) {
        this.trustCert = trustCert;
    }

    public final void setTrustCertPath(String trustCertPath)
            throws TSAException {
        X509Cert trustCert = null;
        // A null or empty path sets the trust certificate to null, which turns off the signature
        // and trust-window checks.
        if (trustCertPath != null && trustCertPath.length() != 0) {
            File trustCertFile = new File(trustCertPath);
            // Existence and regular-file checks run before parsing, so a missing file or a
            // directory gets a clear error instead of a parse failure.
            if (!trustCertFile.exists() || !trustCertFile.isFile()) {
                throw new TSAException(TSAErrorCode.businessTrustCertFileInvalid, "trustCertFile " + trustCertFile + " invalid!!!");
            }
            try {
                trustCert = new X509Cert(trustCertPath);
            } catch (Exception e) {
                throw new TSAException(TSAErrorCode.businessTrustCertFileInvalid, "trustCertFile " + trustCertFile + " invalid: " + e.getMessage(), e);
            }
        }
        this.trustCert = trustCert;
    }

    public final void setTrustCRL(X509CRLFile x509CRL) {
        this.x509CRL = x509CRL;
    }

    /**
     * Unlike setTrustCertPath, a null or empty path leaves any previously set CRL in place.
     */
    public final void setTrustCRLPath(String trustCRLPath)
            throws TSAException {
        X509CRLFile crlCert = null;
        if (trustCRLPath != null && trustCRLPath.length() != 0) {
            File trustCRLFile = new File(trustCRLPath);
            if (!trustCRLFile.exists() || !trustCRLFile.isFile()) {
                throw new TSAException(TSAErrorCode.businessTrustCertFileInvalid, "trustCRLFile " + trustCRLFile + " invalid!!!");
            }

            try {
                // Example: a 3 MB CRL is below the 5,120,000-byte limit and is opened with
                // caching; a 6 MB one is not.
                boolean enableCacheCRL = trustCRLFile.length() < CRL_CACHE_FILE_SIZE;
                crlCert = new X509CRLFile(trustCRLPath, enableCacheCRL);
            } catch (Exception e) {
                throw new TSAException(TSAErrorCode.businessTrustCertFileInvalid, "trustCRLFile " + trustCRLFile + " invalid: " + e.getMessage(), e);
            }
            // Assigned only after parsing succeeds, so a failed load keeps the previous CRL.
            x509CRL = crlCert;
        }
    }
}
