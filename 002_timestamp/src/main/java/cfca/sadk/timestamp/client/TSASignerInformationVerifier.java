/*
 * Builds a BouncyCastle SignerInformationVerifier whose content verifier buffers the signed bytes
 * and checks them with the holder's public key. The check goes through Signature.p1VerifyMessage
 * on the given session rather than a JCA provider. Only the digest calculators come from the SADK
 * provider. Each call to get maps the algorithm OID to a mechanism name and fails for unmapped
 * OIDs; CMS code writes the signed bytes to the stream and then calls verify.
 */
package cfca.sadk.timestamp.client;

import cfca.sadk.algorithm.common.MechanismKit;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.cert.X509CertificateHolder;
import cfca.sadk.org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import cfca.sadk.org.bouncycastle.cms.SignerInformationVerifier;
import cfca.sadk.org.bouncycastle.operator.ContentVerifier;
import cfca.sadk.org.bouncycastle.operator.ContentVerifierProvider;
import cfca.sadk.org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import cfca.sadk.org.bouncycastle.operator.OperatorCreationException;
import cfca.sadk.org.bouncycastle.operator.RuntimeOperatorException;
import cfca.sadk.org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import cfca.sadk.util.Signature;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Builds the verifier of a time-stamp token's signature: the signer certificate's public key
 * checks the signature through the crypto session, so a device session can verify too.
 */
final class TSASignerInformationVerifier {

    private TSASignerInformationVerifier() {
    }

    static SignerInformationVerifier buildSignerInformationVerifier(final TSACertHolder holder, final Session session)
            throws OperatorCreationException {
        ContentVerifierProvider verifierProvider = new ContentVerifierProvider() {

            // Declaring the associated certificate lets CMS code match the verifier to the
            // holder's certificate.
            public boolean hasAssociatedCertificate() {
                return true;
            }

            public X509CertificateHolder getAssociatedCertificate() {
                return holder;
            }

            public ContentVerifier get(final AlgorithmIdentifier algorithm) throws OperatorCreationException {
                final String mechanism = MechanismKit.OIDALGMap.get(algorithm.getAlgorithm());
                if (mechanism == null) {
                    throw new OperatorCreationException("unsupported signature algorithm: " + algorithm.getAlgorithm());
                }
                // Each get makes a new buffer, and it keeps everything written in memory until
                // verify, so one ContentVerifier serves one signature.
                final ByteArrayOutputStream signedData = new ByteArrayOutputStream();
                return new ContentVerifier() {

                    public AlgorithmIdentifier getAlgorithmIdentifier() {
                        return algorithm;
                    }

                    public OutputStream getOutputStream() {
                        return signedData;
                    }

                    public boolean verify(byte[] signature) {
                        try {
                            // A false result means the signature did not match; failures such as
                            // an unreadable public key are rethrown as RuntimeOperatorException.
                            return new Signature().p1VerifyMessage(mechanism, signedData.toByteArray(), signature,
                                    holder.getPublicKey(), session);
                        } catch (Exception e) {
                            throw new RuntimeOperatorException("verify failure: " + e.getMessage(), e);
                        }
                    }
                };
            }
        };
        // The algorithm name generator and identifier finder are BouncyCastle's defaults; only the
        // digests are pinned to the SADK provider.
        return new SignerInformationVerifier(new DefaultCMSSignatureAlgorithmNameGenerator(),
                new DefaultSignatureAlgorithmIdentifierFinder(), verifierProvider,
                new JcaDigestCalculatorProviderBuilder().setProvider(BCSoftLib.SADK_PROVIDER).build());
    }
}
