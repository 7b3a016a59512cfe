/*
 * Creates, loads and inspects PKCS#10 certificate signing requests, keeping the last result in
 * instance state. Generation makes or takes a key pair and builds a CertificationRequestInfo,
 * which may carry attributes holding a temporary public key. It signs the info's encoding through
 * a Session, normalizes SM2 and ECC signature bytes, and returns the Base64 DER request. Loading
 * decodes a request into CSRMetadata and checks its signature when verification is on. The getters
 * read metadata, keyPair and tempKeyPair, which stay null until a load or generate call succeeds.
 * The static helpers hold no state; they delegate to CSRDecoder and wrap its failures.
 */
package cfca.sadk.asn1.pkcs;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.lib.crypto.card.CardLib;
import cfca.sadk.org.bouncycastle.asn1.ASN1Set;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequest;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import cfca.sadk.org.bouncycastle.asn1.x500.X500Name;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import cfca.sadk.org.bouncycastle.pkcs.PKCS10CertificationRequest;
import cfca.sadk.system.CompatibleConfig;
import cfca.sadk.system.Mechanisms;
import cfca.sadk.system.SADKDebugger;
import cfca.sadk.system.SM2OutputFormat;
import cfca.sadk.system.global.P10RequestContextConfig;
import cfca.sadk.util.Base64;
import cfca.sadk.util.KeyUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Generates, loads and inspects PKCS#10 certificate signing requests.
 */
public class PKCS10 {
    /**
     * Shared by instance and static methods; error paths log the Base64 request text, or a dump of
     * it, before rethrowing.
     */
    static final Logger logger = LoggerFactory.getLogger(PKCS10.class);

    /**
     * Compared in getSignature(int) and formatOutputSM2SignValue; getSignature converts only for
     * this value and the RAW value, while the formatter treats every value except RAW as ASN.1.
     */
    static final int SM2P10_OUTPUT_SIGNFORMAT_ASN1 = 1; // SM2 signature as ASN.1 sequence of R and S
    static final int SM2P10_OUTPUT_SIGNFORMAT_RAW = 2; // SM2 signature as raw 64-byte R|S

    /**
     * Default passed to buildTemporaryPublicKeyP10Attributes by the generateDoublePKCS10Request
     * overloads that take no password; the overloads that take one shadow this field with their
     * parameter.
     */
    private static final String challengePassword = "111111";
    /**
     * Chooses the byte form of SM2 signatures made by signP10CertificationRequest: 2 gives raw
     * 64-byte R|S and any other value gives ASN.1. It starts from CompatibleConfig and can be
     * changed with setFormatSignedBytes.
     */
    private int formatSignedBytes = CompatibleConfig.P10RequestFormatSignedBytes;
    /**
     * Read by load only; the constructor overwrites this initial false with the value from
     * P10RequestContextConfig.
     */
    private boolean needVerify = false;
    /**
     * Set only inside load when verification runs, so it stays false if load skipped verification
     * or no request was ever loaded. Generation does not reset it.
     */
    private boolean p10RequestVerifyState = false;
    /**
     * Used by the overloads that take no subject. It is parsed into an X500Name on each call, so a
     * malformed DN fails at generation time, not in setDefaultSubjectDN.
     */
    private String defaultSubjectX500Name = "CN=certRequisition,O=CFCA TEST CA,C=CN";

    /**
     * Default session for overloads that take none; never null after construction.
     */
    private final Session session;
    /**
     * Key pair of the last successful generation; load leaves it untouched.
     */
    private KeyPair keyPair = null;
    /**
     * Temporary key pair from generateDoublePKCS10Request. It is null on the C200 SM2 path, where
     * only a public key exists, and after a single-key generation.
     */
    private KeyPair tempKeyPair;
    /**
     * Data of the last loaded or generated request. Getters return null or throw while it is null.
     */
    private CSRMetadata metadata;

    public PKCS10() {
        this(BCSoftLib.INSTANCE());
    }

    public PKCS10(Session session) {
        // A null session falls back to the software library so later sign and verify calls always
        // have a target.
        this.session = session == null ? BCSoftLib.INSTANCE() : session;
        // The global verification setting is copied once here, so later changes to
        // P10RequestContextConfig do not affect this instance; use setNeedVerify instead.
        this.needVerify = P10RequestContextConfig.getP10RequestVerifyState();
    }

    /**
     * Decodes the Base64 text into a request object, then reuses the ASN.1 overload so both entry
     * points share parsing, verification and state updates.
     */
    public void load(byte[] base64P10Data) throws PKIException {
        PKCS10CertificationRequest p10CertificationRequest = CSRDecoder.decodedCertificationRequest(base64P10Data);
        this.load(p10CertificationRequest.toASN1Structure());
    }

    /**
     * Parses the request and, when verification is enabled, checks its signature.
     */
    public void load(CertificationRequest certficationRequest) throws PKIException {
        if (certficationRequest == null) {
            throw new PKIException("load failure when certficationRequest parameter certficationRequest=null ");
        }
        byte[] base64P10Data;

        try {
            // This Base64 text of the DER encoding is only used in log messages and in the stored
            // metadata below.
            base64P10Data = Base64.encode(certficationRequest.getEncoded());
        } catch (IOException e) {
            throw new PKIException(
                    "load failure when certficationRequest invalid certficationRequest: base64P10Data failed", e);
        }

        CSRMetadata metadata;
        try {
            // CSRMetadata pulls out the mechanism, public key, signed info bytes and signature.
            // Any exception here, checked or not, becomes a PKIException.
            metadata = new CSRMetadata(certficationRequest);
        } catch (Exception e) {
            logger.error("load failure when certficationRequest decodedCSRMetadata failed: " + new String(base64P10Data),
                    e);
            throw new PKIException("load failure when certficationRequest decodedCSRMetadata failed", e);
        }

        Mechanism mechanism = metadata.mechanism;
        PublicKey publicKey = metadata.publicKey;
        byte[] sourceData = metadata.sourceData;
        byte[] signature = metadata.signature;
        // Defaults to true so that skipping verification never rejects the request.
        boolean p10VerifyResult = true;
        if (needVerify) {
            try {
                // A PKIException from verification is rethrown without updating
                // p10RequestVerifyState; only a clean false result records the failure.
                p10VerifyResult = veirfyP10CertificationRequest(mechanism, publicKey, sourceData, signature, session);
            } catch (PKIException e) {
                logger.error("load failure when certficationRequest veirfyP10CertificationRequest failed: "
                        + new String(base64P10Data), e);
                throw new PKIException("veirfyP10CertificationRequest verify failed", e);
            }
            // Recorded before the false check, so getP10RequestVerifyState reports false after a
            // rejected request even though load then throws.
            this.p10RequestVerifyState = p10VerifyResult;
            if (!p10VerifyResult) {
                logger.error("load failure when certficationRequest veirfyP10CertificationRequest False: "
                        + new String(base64P10Data));
                throw new PKIException("veirfyP10CertificationRequest verify failed");
            }
        }

        // Metadata is replaced only after parsing and any verification succeed, so a failed load
        // leaves the previous request visible through the getters.
        this.metadata = metadata;
        this.metadata.base64P10Data = Base64.encode(base64P10Data);
    }

    public void setNeedVerify(boolean needVerify) {
        // Affects only later load calls, not a request already loaded.
        this.needVerify = needVerify;
    }

    public void setDefaultSubjectDN(String defaultSubjectDN) {
        this.defaultSubjectX500Name = defaultSubjectDN;
    }

    public void setFormatSignedBytes(int formatSignedBytes) {
        // Only SM2 signatures from later generate calls use this. getSignature takes its own
        // format argument and ignores this field.
        this.formatSignedBytes = formatSignedBytes;
        logger.info("setFormatSignedBytes>>>>>>: formatSignedBytes=" + formatSignedBytes);
    }

    public byte[] generateDoublePKCS10Request(Mechanism mechanism, int keyLength) throws PKIException {
        // Uses this instance's session.
        return this.generateDoublePKCS10Request(mechanism, keyLength, session);
    }

    public byte[] generateDoublePKCS10Request(Mechanism mechanism, int keyLength, Session session) throws PKIException {
        // Fills in the default subject DN and the fixed challenge password.
        return this.generateDoublePKCS10Request(mechanism, keyLength, new X500Name(defaultSubjectX500Name),
                challengePassword, session);
    }

    public byte[] generateDoublePKCS10Request(Mechanism mechanism, int keyLength, Session session, boolean isSoftKey)
            throws PKIException {
        // Same defaults as above, with the key-source flag passed through.
        return this.generateDoublePKCS10Request(mechanism, keyLength, new X500Name(defaultSubjectX500Name),
                challengePassword, session, isSoftKey);
    }

    public byte[] generateDoublePKCS10Request(Mechanism mechanism, int keyLength, X500Name subject,
            String challengePassword, Session session) throws PKIException {
        // Passes true for the key-source flag.
        return this.generateDoublePKCS10Request(mechanism, keyLength, subject, challengePassword, session, true);
    }

    /**
     * Generates a dual-certificate PKCS#10 request whose attributes carry a temporary public key.
     */
    public byte[] generateDoublePKCS10Request(Mechanism mechanism, int keyLength, X500Name subject,
            String challengePassword, Session session, boolean isEncSoftKey) throws PKIException {
        // Checked here although the key-generation helper repeats the check, so the error names
        // this method.
        if (session == null) {
            throw new PKIException("generateDoublePKCS10Request Failure: session=null!");
        }

        String keyType = Mechanisms.getKeyType(mechanism);
        // The main key pair comes from the given session and may live on a card.
        KeyPair keypair = generateCSRKeyPair(mechanism, keyLength, session);
        KeyPair tempKeyPair;
        PublicKey tempPublicKey;
        // On a C200 card with an SM2 key, the temporary public key is the card's exported
        // encryption key and no temporary private key is held. Otherwise a fresh pair is made in
        // software with the same key type and length; its mechanism has only the key type, with no
        // parameter or curve name.
        if (isC200CardAndSM2Key(session, keyType)) {
            tempKeyPair = null;
            tempPublicKey = this.getC200InternalEncPublicKey(session);
        } else {
            // The temporary pair always uses the software library, whatever the session given for
            // the main key.
            tempKeyPair = KeyUtil.generateKeyPair(new Mechanism(keyType), keyLength, BCSoftLib.INSTANCE());
            tempPublicKey = tempKeyPair.getPublic();
        }
        // The temporary public key and challenge password go into the attributes, and the request
        // is signed with the main private key.
        metadata = generateCertificateSigningRequest(mechanism, subject, keypair, keyType, tempPublicKey,
                challengePassword, session);
        // Both key fields are set only after the request is built, so a failure keeps the previous
        // keys.
        this.keyPair = keypair;
        this.tempKeyPair = tempKeyPair;

        return metadata.base64P10Data;
    }

    public byte[] generatePKCS10Request(Mechanism mechanism, int keyLength) throws PKIException {
        return generatePKCS10Request(mechanism, keyLength, session);
    }

    public byte[] generatePKCS10Request(Mechanism mechanism, int keyLength, Session session) throws PKIException {
        // New keys are handed to the explicit-key overload with null attributes; that overload
        // stores them in keyPair.
        KeyPair keypair = generateCSRKeyPair(mechanism, keyLength, session);
        return generatePKCS10Request(mechanism, new X500Name(defaultSubjectX500Name), null, keypair.getPublic(),
                keypair.getPrivate(), session);
    }

    public byte[] generatePKCS10Request(Mechanism mechanism, X500Name subject, ASN1Set attributes,
            PublicKey publicKey, PrivateKey privateKey) throws PKIException {
        return generatePKCS10Request(mechanism, subject, attributes, publicKey, privateKey, session);
    }

    public byte[] generatePKCS10Request(Mechanism mechanism, X500Name subject, ASN1Set attributes,
            PublicKey publicKey, PrivateKey privateKey, Session session) throws PKIException {
        // Checked here as well as in the shared builder, so the error names this entry point.
        if (session == null) {
            throw new PKIException("generatePKCS10Request Failure: session=null!");
        }

        String keyType = Mechanisms.getKeyType(mechanism);
        // The caller's keys are wrapped as given. The private key must be usable by the session's
        // sign call, for example a card key handle when the session is a card.
        KeyPair keypair = new KeyPair(publicKey, privateKey);
        metadata = generateCertificateSigningRequest(mechanism, subject, keypair, keyType, attributes, session);
        this.keyPair = keypair;
        // Cleared so getTemporaryPrivateKey cannot return a key left over from an earlier double
        // request.
        this.tempKeyPair = null;
        return metadata.base64P10Data;
    }

    /**
     * Path for a signature computed elsewhere. No session or key is used, and keyPair and
     * tempKeyPair keep their old values.
     */
    public byte[] generatePKCS10Request(Mechanism mechanism, X500Name subject, ASN1Set attributes,
            PublicKey publicKey, byte[] signature) throws PKIException {
        CertificationRequestInfo certRequestInfo;
        try {
            // Every exception from building the info becomes a PKIException, matching the other
            // entry points.
            certRequestInfo = CSREncoder.buildCertificationRequestInfo(subject, attributes, publicKey);
        } catch (Exception e) {
            logger.error("generatePKCS10Request failure when buildCertificationRequestInfo", e);
            throw new PKIException("generatePKCS10Request failure when buildCertificationRequestInfo", e);
        }
        return generatePKCS10Request(mechanism, certRequestInfo, signature);
    }

    public byte[] generatePKCS10Request(Mechanism mechanism, CertificationRequestInfo certRequestInfo, byte[] signature)
            throws PKIException {

        // Assemble the request from an externally computed signature
        try {
            // The signature is embedded as given; unlike the signing path, no SM2 or ECC
            // reformatting is applied.
            CertificationRequest certRequest = CSREncoder.buildCertificationRequest(mechanism, certRequestInfo,
                    signature);
            // Metadata is rebuilt by parsing the assembled request, so the getters see exactly
            // what was encoded.
            this.metadata = new CSRMetadata(certRequest);
            return CSREncoder.buildCertificationRequestData(certRequest);
        } catch (PKIException e) {
            logger.error("generatePKCS10Request failure", e);
            throw new PKIException("generatePKCS10Request failure", e);
        }
    }

    public CertificationRequestInfo generateCertificationRequestInfo(X500Name subject, ASN1Set attributes,
            PublicKey publicKey) {
        // Together with parseCertificationRequestInfoToBytes and the signature-taking overload,
        // this lets a caller sign the info bytes outside this class.
        try {
            return CSREncoder.buildCertificationRequestInfo(subject, attributes, publicKey);
        } catch (PKIException e) {
            logger.error("generateCertificationRequestInfo failure", e);
            // The PKIException is wrapped in an unchecked SecurityException, so this method
            // declares no checked exception.
            throw new SecurityException("generateCertificationRequestInfo failure", e);
        }
    }

    public String generateCertificationRequest(Mechanism mechanism, X500Name subject, ASN1Set attributes,
            PublicKey publicKey, PrivateKey privateKey) throws PKIException {
        String base64P10Text = null;
        byte[] base64P10Data = generatePKCS10Request(mechanism, subject, attributes, publicKey, privateKey);
        try {
            // Base64 output is ASCII, so decoding it as UTF-8 gives the same characters.
            base64P10Text = new String(base64P10Data, "UTF-8");
        } catch (Exception e) {
            logger.error("generateCertificationRequest base64P10Data to base64String failure", e);
            throw new PKIException("generateCertificationRequest failure", e);
        }
        return base64P10Text;
    }

    public byte[] parseCertificationRequestInfoToBytes(CertificationRequestInfo certRequestInfo) throws PKIException {
        try {
            // These are the same bytes that generateCertificateSigningRequest signs, so an
            // external signer must sign exactly this output.
            return CSREncoder.buildCertificationRequestInfoData(certRequestInfo);
        } catch (PKIException e) {
            logger.error("parseCertificationRequestInfoToBytes failure", e);
            throw new PKIException("parseCertificationRequestInfoToBytes failure", e);
        }
    }

    public byte[] getTemporaryPublicKeyDataFromAttributes(ASN1Set attributes) throws PKIException {
        byte[] base64TemporaryPublicKeyData = null;
        // Returns null rather than throwing when the attributes hold no temporary key. That case
        // is only logged.
        byte[] temporaryPublicKeyData = CSRPublicKeyHelper.buildTemporaryPublicKeyDataFromP10(attributes);
        if (temporaryPublicKeyData == null) {
            logger.error("getTemporaryPublicKeyDataFromAttributes warining: temporaryPublicKeyData=null");
        } else {
            base64TemporaryPublicKeyData = Base64.encode(temporaryPublicKeyData);
        }
        return base64TemporaryPublicKeyData;
    }

    public String getTemporaryPublicKeyFromAttributes(ASN1Set attributes) throws PKIException {
        String base64TemporaryPublicKeyText = null;
        byte[] base64TemporaryPublicKeyData = getTemporaryPublicKeyDataFromAttributes(attributes);
        // A null result from the byte-array method passes through as a null String.
        if (base64TemporaryPublicKeyData != null) {
            try {
                base64TemporaryPublicKeyText = new String(base64TemporaryPublicKeyData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                logger.error("getTemporaryPublicKeyDataFromAttributes warining: temporaryPublicKeyData=null");
                throw new PKIException(
                        "getTemporaryPublicKeyDataFromAttributes warining: temporaryPublicKeyData base64 failed", e);
            }
        }
        return base64TemporaryPublicKeyText;
    }

    private PublicKey getC200InternalEncPublicKey(Session session) throws PKIException {
        PublicKey pubKey = null;
        // Returns null unless the session is a CardLib that reports a C200 card.
        // generateDoublePKCS10Request calls this only after isC200CardAndSM2Key has confirmed
        // that.
        if (session instanceof CardLib) {
            CardLib cardLib = (CardLib) session;
            if (cardLib.isC200Card()) {
                try {
                    pubKey = session.exportEncPublicKey();
                } catch (Exception e) {
                    logger.error("getC200InternalEncPublicKey failure", e);
                    throw new PKIException("getC200InternalEncPublicKey failure", e);
                }
            }
        }
        return pubKey;
    }

    public int getKeySize() {
        // Unlike the other getters, this throws instead of returning null when no request is held.
        if (metadata == null || metadata.publicKey == null) {
            throw new IllegalArgumentException("PKCS#10 publicKey is null");
        }
        try {
            return CSRPublicKeyHelper.buildP10PublicKeySize(metadata.publicKey);
        } catch (PKIException e) {
            logger.error("PKCS#10 publicKey invalid keyType: " + metadata.publicKey.getClass(), e);
            // An unsupported key type becomes an unchecked IllegalArgumentException; the original
            // PKIException is logged, not chained.
            throw new IllegalArgumentException("PKCS#10 publicKey invalid keyType: " + metadata.publicKey.getClass());
        }
    }

    public ASN1Set getAttributes() {
        // This and the following request getters return null until a load or generate call
        // succeeds.
        return metadata == null ? null : metadata.attributes;
    }

    public PublicKey getPublicKey() {
        return metadata == null ? null : metadata.publicKey;
    }

    public PublicKey getTemporaryPublicKey() {
        return metadata == null ? null : metadata.tempPublicKey;
    }

    public String getSubject() {
        return metadata == null ? null : metadata.subject.toString();
    }

    public KeyPair getKeyPair() {
        // Reflects only generation; a loaded request never carries its private key.
        return keyPair;
    }

    public KeyPair getTemporaryKeyPair() {
        return tempKeyPair;
    }

    public PrivateKey getTemporaryPrivateKey() {
        // Null both when no double request was made and on the C200 SM2 path, where the private
        // key stays on the card.
        return tempKeyPair == null ? null : tempKeyPair.getPrivate();
    }

    public PrivateKey getPrivateKey() {
        return keyPair == null ? null : keyPair.getPrivate();
    }

    public String getSignatureAlgorithm() {
        // Returns the mechanism type string of the held request.
        return metadata == null ? null : metadata.mechanism.getMechanismType();
    }

    public byte[] getSignature() {
        // Raw 64-byte form is the default output for SM2 requests.
        return getSignature(SM2P10_OUTPUT_SIGNFORMAT_RAW);
    }

    public byte[] getSignature(int sm2OutputFormat) {
        byte[] signature;
        if (metadata == null) {
            signature = null;
        } else if (metadata.signature == null) {
            signature = null;
        } else {
            // For SM2 requests, format 1 or 2 converts the stored bytes, and any other format
            // returns them unchanged. For example, stored raw 64-byte bytes with format 1 come
            // back as ASN.1, and stored ASN.1 bytes with format 2 come back as 64 bytes. Non-SM2
            // signatures are always returned as stored.
            if (metadata.isSM2SignType()) {
                switch (sm2OutputFormat) {
                    case SM2P10_OUTPUT_SIGNFORMAT_ASN1:
                    case SM2P10_OUTPUT_SIGNFORMAT_RAW:
                        signature = formatOutputSM2SignValue(metadata.signature, sm2OutputFormat);
                        break;
                    default:
                        signature = metadata.signature;
                        break;
                }
            } else {
                signature = metadata.signature;
            }
        }
        return signature;
    }

    public boolean getP10RequestVerifyState() {
        // False until a load has run with verification enabled and passed.
        return this.p10RequestVerifyState;
    }

    public int getCertReqType() {
        // Returns 0 when no request is held; otherwise returns the type decoded into the metadata.
        return metadata == null ? 0 : metadata.certReqType;
    }

    public PublicKey getPubKeyFromSubPubKeyInfo(SubjectPublicKeyInfo subjectPublicKeyInfo) throws PKIException {
        // Delegates to CSRPublicKeyHelper; any PKIException passes through unwrapped.
        return CSRPublicKeyHelper.buildPublicKeyFrom(subjectPublicKeyInfo);
    }

    /**
     * Static check that ignores needVerify and any instance session; decoding errors are logged
     * with a dump of the input and rethrown.
     */
    public final static boolean isP10RequestSignatureValid(byte[] base64P10Request) throws PKIException {
        try {
            return CSRDecoder.isP10RequestSignatureValid(base64P10Request);
        } catch (PKIException e) {
            logger.error("isP10RequestSignatureValid<<<<<<Failure: " + SADKDebugger.dump(base64P10Request), e);
            throw new PKIException("isP10RequestSignatureValid failure", e);
        }
    }

    /**
     * Decodes only; nothing is verified or stored.
     */
    public final static PKCS10CertificationRequest decodedP10(byte[] base64P10RequestData) throws PKIException {
        try {
            return CSRDecoder.decodedCertificationRequest(base64P10RequestData);
        } catch (PKIException e) {
            logger.error("decodedP10<<<<<<Failure: " + SADKDebugger.dump(base64P10RequestData), e);
            throw new PKIException("decodedP10 failure", e);
        }
    }

    public final static String getSubjectFromP10Request(byte[] base64P10RequestData) throws PKIException {
        try {
            return CSRDecoder.getSubjectFromP10Request(base64P10RequestData);
        } catch (PKIException e) {
            logger.error("getSubjectFromP10Request<<<<<<Failure: " + SADKDebugger.dump(base64P10RequestData), e);
            throw new PKIException("getSubjectFromP10Request failure", e);
        }
    }

    public final static String getSignatureAlgorithmFromP10Request(byte[] base64P10RequestData) throws PKIException {
        try {
            return CSRDecoder.getSignatureAlgorithmFromP10Request(base64P10RequestData);
        } catch (PKIException e) {
            logger.error(
                    "getSignatureAlgorithmFromP10Request<<<<<<Failure: " + SADKDebugger.dump(base64P10RequestData), e);
            throw new PKIException("getSignatureAlgorithmFromP10Request failure", e);
        }
    }

    public final static byte[] getSignatureFromP10Request(byte[] base64P10RequestData) throws PKIException {
        try {
            return CSRDecoder.getSignatureFromP10Request(base64P10RequestData);
        } catch (PKIException e) {
            logger.error("getSignatureFromP10Request<<<<<<Failure: " + SADKDebugger.dump(base64P10RequestData), e);
            throw new PKIException("getSignatureFromP10Request failure", e);
        }
    }

    private final CSRMetadata generateCertificateSigningRequest(Mechanism mechanism, X500Name subject, KeyPair keypair,
            String keyType, PublicKey tempPublicKey, String challengePassword, Session session) throws PKIException {
        ASN1Set attributes = null;
        // Attributes are built only when a temporary key exists, so a null key gives a request
        // without them.
        if (tempPublicKey != null) {
            attributes = CSRPublicKeyHelper.buildTemporaryPublicKeyP10Attributes(tempPublicKey, challengePassword,
                    keyType);
        }
        return generateCertificateSigningRequest(mechanism, subject, keypair, keyType, attributes, session);
    }

    private final CSRMetadata generateCertificateSigningRequest(Mechanism mechanism, X500Name subject, KeyPair keypair,
            String keyType, ASN1Set attributes, Session session) throws PKIException {
        // Checks run in this order, and the first null argument decides the message.
        if (keypair == null) {
            throw new PKIException("generateCertificateSigningRequest parameter invalid: keypair=null");
        }
        if (keyType == null) {
            throw new PKIException("generateCertificateSigningRequest parameter invalid: keyType=null");
        }
        if (subject == null) {
            throw new PKIException("generateCertificateSigningRequest parameter invalid: subject=null");
        }
        if (mechanism == null) {
            throw new PKIException("generateCertificateSigningRequest parameter invalid: mechanism=null");
        }
        if (session == null) {
            throw new PKIException("generateCertificateSigningRequest parameter invalid: session=null");
        }

        PublicKey publicKey = keypair.getPublic();
        PrivateKey privateKey = keypair.getPrivate();

        // The subject, attributes and public key form the info that gets signed.
        CertificationRequestInfo certRequestInfo = CSREncoder.buildCertificationRequestInfo(subject, attributes,
                publicKey);

        // Sign the encoded CertificationRequestInfo
        byte[] sourceData = CSREncoder.buildCertificationRequestInfoData(certRequestInfo);
        // The signature covers the DER encoding of the info, so the info must not change between
        // this step and assembly.
        byte[] signature = signP10CertificationRequest(mechanism, privateKey, sourceData, keyType, session);

        // The encoded request uses exactly these reformatted signature bytes.
        byte[] base64P10Data = CSREncoder.buildCertificationRequestData(mechanism, certRequestInfo, signature);

        // Metadata is built from the generation inputs rather than by reparsing the encoded
        // request.
        CSRMetadata metadata = new CSRMetadata(mechanism, subject, publicKey, attributes, sourceData, signature);
        metadata.base64P10Data = base64P10Data;
        return metadata;
    }

    private final KeyPair generateCSRKeyPair(Mechanism mechanism, int keyLength, Session session) throws PKIException {
        if (mechanism == null) {
            throw new PKIException("generateCSRKeyPair parameter invalid: mechanism=null");
        }
        if (session == null) {
            throw new PKIException("generateCSRKeyPair parameter invalid: session=null");
        }

        // A mechanism with no known key type is rejected before any key generation.
        final String keyType = Mechanisms.getKeyType(mechanism);
        if (keyType == null) {
            throw new PKIException("generateCSRKeyPair Failure: unsupported algorithm: " + mechanism.getMechanismType());
        }

        // ECC keys additionally need the curve name derived from the mechanism
        Mechanism generateMechanism;
        // ECC generation also needs a curve name derived from the signing mechanism. Other key
        // types carry only the mechanism parameter.
        if ("ECC".equals(keyType)) {
            String curveName = CSRPublicKeyHelper.buildCurveNameFrom(mechanism);
            generateMechanism = new Mechanism(keyType, mechanism.getParam(), curveName);
        } else {
            generateMechanism = new Mechanism(keyType, mechanism.getParam());
        }

        // Keys are made by the given session, so a card session keeps the private key on the card.
        return KeyUtil.generateKeyPair(generateMechanism, keyLength, session);
    }

    private final boolean isC200CardAndSM2Key(Session session, String keyType) {
        boolean isSM2C200Card = false;
        if (session instanceof CardLib) {
            // True only for a CardLib session reporting a C200 card and an SM2 key type; every
            // other session gives false.
            isSM2C200Card = (((CardLib) session).isC200Card() && "SM2".equals(keyType));
        }
        return isSM2C200Card;
    }

    private final byte[] signP10CertificationRequest(Mechanism mechanism, PrivateKey privateKey,
                                                     byte[] certificationRequestInfoData, String keyType, Session session) throws PKIException {
        byte[] signature = null;
        try {
            // Any failure from the session's sign call, checked or not, is wrapped as a
            // PKIException.
            signature = session.sign(mechanism, privateKey, certificationRequestInfoData);
        } catch (Exception e) {
            throw new PKIException("signP10CertificationRequest call failure: signing failed", e);
        }
        // SM2 signatures are reshaped according to formatSignedBytes. ECC signatures are converted
        // only when 64 bytes long, and other key types are left as returned.
        if ("SM2".equals(keyType)) {
            try {
                signature = formatOutputSM2SignValue(signature, formatSignedBytes);
            } catch (Exception e) {
                throw new PKIException("signP10CertificationRequest call failure: format signValue failed->"
                        + SADKDebugger.dump(signature), e);
            }
        } else if ("ECC".equals(keyType)) {
            // A raw 64-byte R|S value is converted to ASN.1
            signature = signature.length != 64 ? signature : SM2OutputFormat.sm2FormatSignedASN1Bytes(signature);
        }
        return signature;
    }

    // SM2 signatures are normalized to raw 64-byte R|S before verification
    private final boolean veirfyP10CertificationRequest(Mechanism mechanism, PublicKey publicKey,
                                                        byte[] certificationRequestInfoData, byte[] signature, Session session) throws PKIException {
        byte[] signBytes = null;
        // Only SM2 mechanisms are normalized; stored ASN.1 or raw bytes both become 64 bytes
        // before session.verify. Other signatures are passed unchanged.
        if (Mechanisms.isSM2Type(mechanism)) {
            try {
                signBytes = SM2OutputFormat.sm2FormatSigned64Bytes(signature);
            } catch (Exception e) {
                throw new PKIException("veirfyP10CertificationRequest Failure: Build FormatSigned64Bytes Failure", e);
            }
        } else {
            signBytes = signature;
        }

        // A false result from session.verify is returned as is; load turns it into an exception.
        return session.verify(mechanism, publicKey, certificationRequestInfoData, signBytes);
    }

    private final byte[] formatOutputSM2SignValue(byte[] signedBytes, int formatSignedBytes) {
        // 2 = raw 64-byte R|S; any other value = ASN.1 encoding
        logger.info("signP10CertificationRequest(#0x01=ASN1(R+S): DEFAULT; #0x02=RAW(R+S)): formatSignedBytes="
                + formatSignedBytes);
        byte[] returnSignedBytes = null;
        // Length 64 is taken to mean the raw form. With format 2, a 64-byte input is returned as
        // the same array and any other length is converted. With any other format, a 64-byte input
        // is converted to ASN.1 and other lengths pass through.
        if (formatSignedBytes == SM2P10_OUTPUT_SIGNFORMAT_RAW) {
            returnSignedBytes = signedBytes.length == 64 ? signedBytes
                    : SM2OutputFormat.sm2FormatSigned64Bytes(signedBytes);
        } else {
            returnSignedBytes = signedBytes.length != 64 ? signedBytes
                    : SM2OutputFormat.sm2FormatSignedASN1Bytes(signedBytes);
        }
        return returnSignedBytes;
    }

}
