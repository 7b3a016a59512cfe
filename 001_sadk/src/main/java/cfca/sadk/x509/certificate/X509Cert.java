/*
 * Wraps one parsed X.509 certificate together with its DER bytes. Input may be raw DER, bare
 * Base64 or PEM, and decode turns all of these into DER before parsing. verify maps the signature
 * OID to a mechanism name and checks the DER of the TBS part through Signature.p1VerifyMessage on
 * the software session. The package-level read and decode helpers are also used by X509CRLFile.
 */
package cfca.sadk.x509.certificate;

import cfca.sadk.algorithm.common.MechanismKit;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.asn1.pkcs.CSRPublicKeyHelper;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encoding;
import cfca.sadk.org.bouncycastle.asn1.x509.Certificate;
import cfca.sadk.util.Base64;
import cfca.sadk.util.Signature;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.PublicKey;
import java.util.Date;

/**
 * An X.509 certificate read from DER, Base64 or PEM.
 */
public class X509Cert {

    private final Certificate certificate;
    /**
     * These are the DER bytes the certificate was parsed from or re-encoded into; getEncoding
     * hands out a clone, so callers cannot change them.
     */
    private final byte[] encoding;

    public X509Cert(byte[] data) throws PKIException {
        try {
            this.encoding = decode(data);
            this.certificate = Certificate.getInstance(encoding);
        } catch (Exception e) {
            throw new PKIException("X509Cert decode failure", e);
        }
    }

    public X509Cert(String path) throws PKIException {
        this(read(path));
    }

    public X509Cert(Certificate certificate) {
        try {
            // Re-encoding as DER fills the encoding field the same way whichever constructor is
            // used.
            this.encoding = certificate.getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalArgumentException("X509Cert encode failure", e);
        }
        this.certificate = certificate;
    }

    /**
     * Whether issuerKey verifies this certificate's signature.
     */
    public boolean verify(PublicKey issuerKey) throws PKIException {
        // An OID with no entry in the map gives null, which is reported as unsupported instead of
        // attempting a check.
        String algorithm = MechanismKit.OIDALGMap.get(certificate.getSignatureAlgorithm().getAlgorithm());
        if (algorithm == null) {
            throw new PKIException("X509Cert verify failure: unsupported algorithm " + certificate.getSignatureAlgorithm().getAlgorithm());
        }
        try {
            // The signature covers only the DER of the TBS certificate; for SM2 the bit string's
            // bytes may be raw r|s or DER, and p1VerifyMessage accepts either.
            return new Signature().p1VerifyMessage(algorithm, certificate.getTBSCertificate().getEncoded(ASN1Encoding.DER),
                    certificate.getSignature().getBytes(), issuerKey, BCSoftLib.INSTANCE());
        } catch (IOException e) {
            throw new PKIException("X509Cert verify failure", e);
        }
    }

    public PublicKey getPublicKey() throws PKIException {
        return CSRPublicKeyHelper.buildPublicKeyFrom(certificate.getSubjectPublicKeyInfo());
    }

    public Date getNotBefore() {
        return certificate.getStartDate().getDate();
    }

    public Date getNotAfter() {
        return certificate.getEndDate().getDate();
    }

    public BigInteger getSerialNumber() {
        return certificate.getSerialNumber().getValue();
    }

    public Certificate getCertStructure() {
        return certificate;
    }

    public byte[] getEncoding() {
        return encoding.clone();
    }

    @Override
    public String toString() {
        // The serial number is printed in hexadecimal.
        return "X509Cert [subject=" + certificate.getSubject() + ", issuer=" + certificate.getIssuer() + ", serialNumber="
                + getSerialNumber().toString(16) + ", notBefore=" + getNotBefore() + ", notAfter=" + getNotAfter() + "]";
    }

    /**
     * Reads the whole file into memory; an I/O failure becomes a PKIException that names the path.
     */
    static byte[] read(String path) throws PKIException {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new PKIException("read failure: " + path, e);
        }
    }

    /**
     * DER as it is; otherwise Base64 text, with or without PEM armour lines.
     */
    static byte[] decode(byte[] data) {
        // A leading 0x30, the tag of a DER SEQUENCE, is taken as binary DER and returned
        // unchanged.
        if (data.length > 0 && data[0] == 0x30) {
            return data;
        }
        StringBuilder base64 = new StringBuilder();
        // Splits on LF or CRLF, drops each line starting with five dashes (the BEGIN and END
        // armour) and trims the rest, so wrapped or indented PEM becomes one Base64 string.
        for (String line : new String(data).split("\r?\n")) {
            if (!line.startsWith("-----")) {
                base64.append(line.trim());
            }
        }
        return Base64.decode(base64.toString());
    }
}
