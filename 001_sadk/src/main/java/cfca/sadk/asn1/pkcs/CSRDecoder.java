/*
 * Turns PKCS#10 certificate request bytes, given as raw DER, bare Base64 or PEM text, into Bouncy
 * Castle PKCS10CertificationRequest objects, and reads or checks their contents. Each helper that
 * takes request bytes first passes them through decodedCertificationRequest, which picks a decoder
 * from the leading bytes. All of them therefore accept any of the three encodings, even where the
 * parameter is named for Base64 only. Signature checking re-encodes the request info, maps the
 * algorithm OID to a name and rebuilds the requester's public key. It then verifies with
 * Signature.p1VerifyMessage on BCSoftLib. Failures surface as PKIException, usually after logging
 * a dump of the input.
 */
package cfca.sadk.asn1.pkcs;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.algorithm.common.MechanismKit;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encoding;
import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.openssl.PEMParser;
import cfca.sadk.org.bouncycastle.pkcs.PKCS10CertificationRequest;
import cfca.sadk.system.SADKDebugger;
import cfca.sadk.util.Base64;
import cfca.sadk.util.Signature;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.PublicKey;

/**
 * Declared abstract and holding only static members, it acts as a container of package-level
 * helpers and cannot be instantiated directly.
 */
abstract class CSRDecoder {

    static final Logger LOG = LoggerFactory.getLogger(CSRDecoder.class);

    /**
     * 证书请求关键字
     */
    static final String HEADLINE_CERTIFICATE_REQUEST = "CERTIFICATE REQUEST";

    /**
     * 解析p10请求
     *
     * @param p10Data
     * @return
     * @throws PKIException
     */
    static final PKCS10CertificationRequest decodedCertificationRequest(byte[] p10Data) throws PKIException {
        PKCS10CertificationRequest certificationRequest;
        if (p10Data == null) {
            throw new PKIException("decodedCertificationRequest  failed: p10Data==null");
        }
        // The 100-byte minimum also keeps the 100-byte slice read below for text input in range,
        // so a shorter input is rejected here even if it is a valid request.
        if (p10Data.length < 100) {
            throw new PKIException("decodedCertificationRequest  failed: p10Data<100");
        }
        // 0x30 is the ASN.1 SEQUENCE tag that a DER-encoded request begins with, so such input
        // goes straight to the DER parser.
        if (p10Data[0] == 0x30) {
            // asn1 p10
            certificationRequest = decodedPKCS10CertificationRequestFromDER(p10Data);
        } else {
            // other
            String lines = new String(p10Data, 0, 100).trim();
            // Only the first 100 bytes are inspected, decoded with the platform charset and
            // trimmed. Base64 of any data starting with 0x30 begins with 'M', because the top six
            // bits of 0x30 are 001100, which is 12 and maps to 'M'.
            if (lines.charAt(0) == 'M') {
                // base64 p10
                certificationRequest = decodedPKCS10CertificationRequestFromBase64(p10Data);
            } else if (lines.indexOf(HEADLINE_CERTIFICATE_REQUEST) > 0) {
                // pem p10
                certificationRequest = decodedPKCS10CertificationRequestFromPEM(p10Data);
            } else {
                // Input that is neither DER, Base64 starting with 'M', nor text naming the request
                // header within its first 100 bytes is refused.
                throw new PKIException("decodedCertificationRequest  failed: PKCS10CertificationRequest malformed base64P10Data");
            }
        }
        return certificationRequest;
    }

    /**
     * 解析asn1 p10
     *
     * @param asn1P10Data
     * @return
     */
    private static final PKCS10CertificationRequest decodedPKCS10CertificationRequestFromDER(byte[] asn1P10Data)
            throws PKIException {
        try {
            // Any parse failure, checked or unchecked, is logged with a dump of the input and
            // rethrown as PKIException with the cause kept.
            return new PKCS10CertificationRequest(asn1P10Data);
        } catch (Exception e) {
            LOG.error("decodedCertificationRequest  failed: malformed asn1P10Data=" + SADKDebugger.dump(asn1P10Data), e);
            throw new PKIException("decodedCertificationRequest  failed: malformed asn1P10Data", e);
        }
    }

    /**
     * 解析base64 p10
     *
     * @param base64P10Data
     * @return
     */
    private static final PKCS10CertificationRequest decodedPKCS10CertificationRequestFromBase64(byte[] base64P10Data)
            throws PKIException {
        // 先解编码再解析
        byte[] asn1P10Data;
        try {
            // Decoding and parsing sit in separate try blocks, so the log shows whether the Base64
            // text or the DER inside it was malformed. Both cases still throw the same message.
            asn1P10Data = Base64.decode(base64P10Data);
        } catch (Exception e) {
            LOG.error("decodedCertificationRequest  failed: malformed base64P10Data=" + SADKDebugger.dumpBase64(base64P10Data),
                    e);
            throw new PKIException("decodedCertificationRequest  failed: malformed base64P10Data", e);
        }

        try {
            return new PKCS10CertificationRequest(asn1P10Data);
        } catch (Exception e) {
            LOG.error("decodedCertificationRequest  failed: malformed base64P10Data=" + SADKDebugger.dumpBase64(asn1P10Data), e);
            throw new PKIException("decodedCertificationRequest  failed: malformed base64P10Data", e);
        }
    }

    /**
     * 解析pem p10
     *
     * @param pemP10Data
     * @return
     * @throws PKIException
     */
    private static final PKCS10CertificationRequest decodedPKCS10CertificationRequestFromPEM(byte[] pemP10Data) throws PKIException {
        Object object;
        try {
            // Only the first PEM object in the data is read. The reader uses the platform default
            // charset.
            PEMParser parser = new PEMParser(new InputStreamReader(new ByteArrayInputStream(pemP10Data)));
            object = parser.readObject();
            parser.close();
        } catch (IOException e) {
            LOG.error("decodedCertificationRequest  failed: PKCS10CertificationRequest malformed pemP10Data=" + SADKDebugger
                    .dumpBase64(pemP10Data));
            throw new PKIException(
                    "decodedCertificationRequest  failed: PKCS10CertificationRequest malformed pemP10Data", e);
        }
        // PEMParser chooses the returned type from the PEM header. A different object type, or
        // null when no object was found, fails this check and is rejected.
        if (object instanceof PKCS10CertificationRequest) {
            return (PKCS10CertificationRequest) object;
        } else {
            LOG.error("decodedCertificationRequest  failed: PKCS10CertificationRequest malformed pemP10Data=" + SADKDebugger
                    .dumpBase64(pemP10Data));
            throw new PKIException(
                    "decodedCertificationRequest  failed: PKCS10CertificationRequest malformed pemP10Data");
        }
    }

    /**
     * 验证请求者的签名是否有效
     *
     * @param base64P10RequestData base64格式的p10请求
     * @return
     * @throws PKIException
     */
    static final boolean isP10RequestSignatureValid(byte[] base64P10RequestData) throws PKIException {
        // Request Info ToBeVerify
        byte[] sourceData;
        String sigAlgName;
        PublicKey key;
        byte[] signature;

        PKCS10CertificationRequest p10 = decodedCertificationRequest(base64P10RequestData);
        try {
            // The signature covers the DER encoding of CertificationRequestInfo, so that structure
            // is encoded in DER here to get the exact bytes to verify.
            sourceData = p10.toASN1Structure().getCertificationRequestInfo().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new PKIException("isP10RequestSignatureValid  failed: sourceData get failure");
        }

        try {
            // An algorithm missing from MechanismKit.OIDALGMap stops verification before any key
            // is built.
            sigAlgName = getValidSignatureAlgName(p10.getSignatureAlgorithm());
        } catch (PKIException e) {
            throw new PKIException("isP10RequestSignatureValid  failed: sigAlgName get failure", e);
        }

        try {
            // The key comes from the request's own SubjectPublicKeyInfo, so the check confirms the
            // request was signed with the private key matching the key it carries.
            key = CSRPublicKeyHelper.buildPublicKeyFrom(p10.getSubjectPublicKeyInfo());
        } catch (PKIException e) {
            throw new PKIException("isP10RequestSignatureValid  failed: PublicKey get failure", e);
        }

        try {
            signature = p10.getSignature();
        } catch (Exception e) {
            throw new PKIException("isP10RequestSignatureValid  failed: signature get failure", e);
        }

        try {
            // A false result is logged and returned rather than thrown. Exceptions and Errors
            // raised during verification are all wrapped into PKIException, so callers handle a
            // single exception type.
            boolean isValid = new Signature().p1VerifyMessage(sigAlgName, sourceData, signature, key, BCSoftLib.INSTANCE());
            if (!isValid) {
                LOG.error("isP10RequestSignatureValid  failed: p1VerifyMessage False-->" + SADKDebugger.dump
                        (base64P10RequestData));
            }
            return isValid;
        } catch (PKIException e) {
            LOG.error("isP10RequestSignatureValid  failed: p1VerifyMessage failure-->" + SADKDebugger.dump
                    (base64P10RequestData), e);
            throw new PKIException("isP10RequestSignatureValid  failed: p1VerifyMessage failure", e);
        } catch (Exception e) {
            LOG.error("isP10RequestSignatureValid  failed: p1VerifyMessage failure-->" + SADKDebugger.dump
                    (base64P10RequestData), e);
            throw new PKIException("isP10RequestSignatureValid  failed: p1VerifyMessage failure", e);
        } catch (Throwable e) {
            LOG.error("isP10RequestSignatureValid  failed: p1VerifyMessage failure-->" + SADKDebugger.dump
                    (base64P10RequestData), e);
            throw new PKIException("isP10RequestSignatureValid  failed: p1VerifyMessage failure", e);
        }
    }

    /**
     * 获取证书请求的主体标识
     *
     * @param base64P10RequestData base64格式的p10请求
     * @return
     * @throws PKIException
     */
    static final String getSubjectFromP10Request(byte[] base64P10RequestData) throws PKIException {
        PKCS10CertificationRequest p10 = decodedCertificationRequest(base64P10RequestData);
        String subject = null;
        try {
            // getSubject yields an X500Name whose toString gives the distinguished-name text. Any
            // runtime failure is rethrown with its message kept.
            subject = p10.getSubject().toString();
        } catch (Exception e) {
            throw new PKIException("getSubjectFromP10Request Failure: " + e.getMessage(), e);
        }
        return subject;
    }

    /**
     * 获取p10请求的签名算法标识
     *
     * @param base64P10RequestData base64格式的p10请求
     * @return
     * @throws PKIException
     */
    static final String getSignatureAlgorithmFromP10Request(byte[] base64P10RequestData) throws PKIException {
        PKCS10CertificationRequest p10 = decodedCertificationRequest(base64P10RequestData);
        // Returns the mapped algorithm name from MechanismKit.OIDALGMap, not the dotted OID.
        // Unsupported OIDs raise PKIException.
        return getValidSignatureAlgName(p10.getSignatureAlgorithm());
    }

    /**
     * 获取请求者的签名
     *
     * @param base64P10RequestData base64格式的p10请求
     * @return
     * @throws PKIException
     */
    static final byte[] getSignatureFromP10Request(byte[] base64P10RequestData) throws PKIException {
        PKCS10CertificationRequest p10 = decodedCertificationRequest(base64P10RequestData);
        // Returns the raw signature bytes as carried in the request. Only decoding errors are
        // turned into PKIException here.
        return p10.getSignature();
    }

    /**
     * 判断签名算法是否有效
     *
     * @param signatureAlgorithm
     * @return 有效的签名算法名称
     * @throws PKIException
     */
    static final String getValidSignatureAlgName(AlgorithmIdentifier signatureAlgorithm) throws PKIException {
        // Support is decided only by whether the algorithm OID is a key in MechanismKit.OIDALGMap.
        // Any parameters in the AlgorithmIdentifier play no part in the lookup.
        if (signatureAlgorithm == null) {
            throw new PKIException("getValidSignatureAlgName  failed: signatureAlgorithm==null");
        }
        ASN1ObjectIdentifier algorithm = signatureAlgorithm.getAlgorithm();
        if (algorithm == null) {
            throw new PKIException("getValidSignatureAlgName  failed: algorithm==null");
        }
        String algorithmName = MechanismKit.OIDALGMap.get(algorithm);
        if (algorithmName == null) {
            // The message includes the whole AlgorithmIdentifier, so the unsupported OID shows up
            // in logs and error text.
            throw new PKIException("getValidSignatureAlgName  failed:  dot not support algorithmName=" + signatureAlgorithm);
        }
        return algorithmName;
    }
}
