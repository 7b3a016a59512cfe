/*
 * Wraps a SecurityEngine and exposes it through the SecurityEngineDeal interface. The engine is
 * created once per instance from an application name. Most methods turn string arguments into
 * bytes with the encoding from PropertiesConfig, decode base64 certificates and values, call the
 * matching engine method, and base64-encode or stringify the result. An unsupported encoding is
 * logged and becomes a sentinel return (null, false, 0, -1 or 9) rather than an exception. A few
 * methods do real work on the client: file signing and verification choose a digest from the
 * certificate's key type and hash the file locally; file encryption and envelope files are
 * processed in fixed-size chunks once they reach 5 MB; and large envelope files are parsed by
 * scanning their bytes for algorithm patterns.
 */
package cn.org.bjca.client.security;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.exceptions.CommonClientException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.exceptions.UnkownException;
import cn.org.bjca.client.utils.ArrayByteUtil;
import cn.org.bjca.client.utils.Base64Util;
import cn.org.bjca.client.utils.DigestUtil;
import cn.org.bjca.client.utils.FileUtil;
import cn.org.bjca.client.utils.HashUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 安全引擎业务操作的默认实现，是对SecurityEngine方法的包装。
 */
public class DefaultSecurityEngineDeal extends SecurityEngineDeal {

    /**
     * The engine that performs every cryptographic and server operation. It is assigned once in
     * the constructor and never reassigned, so all calls on one instance go to the same engine and
     * application name.
     */
    private SecurityEngine safeEng = null;

    /**
     * 实例化安全引擎的业务操作实例
     * @param appName String 应用名
     */
    public DefaultSecurityEngineDeal(String appName) {
        // The application name goes straight to the engine; this class keeps no field of its own
        // for it.
        safeEng = new SecurityEngine(appName);
    }

    /**
     * base64解码
     * 
     * @param inData
     *            Base64编码串
     * @return 原文字节数组
     */
    @Override
    public byte[] base64Decode(String inData) {
        // Pure delegation to the engine codec. createTS, verifyTS and the standard timestamp
        // methods below also decode through the engine rather than through Base64Util.
        return safeEng.base64Decode(inData);
    }

    /**
     * base64编码
     * 
     * @param inData
     *            原文数据
     * @return base64编码串
     */
    @Override
    public String base64Encode(byte[] inData) {
        return safeEng.base64Encode(inData);
    }

    /**
     * The String overload encodes the text with PropertiesConfig.getEncoding() and then makes the
     * same engine call as the byte[] overload. An unsupported encoding yields null instead of an
     * exception.
     */
    @Override
    public String createTSByOriginalData(String inData)
            throws SVSConnectException, ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            // Both the error log and the debug log get the same message. The method then returns
            // null, so callers must check for null rather than catch an exception; the many string
            // methods below follow this same pattern.
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        return safeEng.createTSByOriginalData(inDataByte);
    }

    /**
     * The byte[] overload does no conversion; the engine result passes through unchanged.
     */
    @Override
    public String createTSByOriginalData(byte[] inData)
            throws SVSConnectException, ParameterTooLongException {
        return safeEng.createTSByOriginalData(inData);
    }

    /**
     * @param inData
     *            需要做时间戳的原始信息
     * @return 时间戳
     */
    @Override
    public String createTimeStamp(String inData) throws SVSConnectException,
            ParameterTooLongException {
        // Unlike createTSByOriginalData, the string is handed to the engine as is, with no local
        // byte conversion.
        return safeEng.createTimeStamp(inData);
    }

    /**
     * @param inData
     *            需要做时间戳的原始信息
     * @return 不带证书的时间戳
     */
    @Override
    public String createTimeStampNoCert(String inData)
            throws SVSConnectException, ParameterTooLongException {
        // Same as createTimeStamp but uses the engine's no-certificate variant; the text is again
        // forwarded without local encoding.
        return safeEng.createTimeStampNoCert(inData);
    }

    /**
     * @param inData
     *            需要做时间戳的原始信息
     * @return 时间戳请求，编码失败返回 null
     */
    @Override
    public String createTimeStampRequest(String inData)
            throws SVSConnectException, ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        // The encoded bytes go to the same engine call the byte[] overload uses, so both overloads
        // produce the same request for the same bytes.
        return safeEng.createTimeStampRequest(inDataByte);
    }

    @Override
    public String createTimeStampRequest(byte[] inData)
            throws SVSConnectException, ParameterTooLongException {
        return safeEng.createTimeStampRequest(inData);
    }

    /**
     * 结束所有句柄
     * 
     * @return 真为成功，假为失败
     */
    @Override
    public boolean finalizeEngine() {
        // Maps to the engine's finalizeAllEngine. This instance keeps its engine reference
        // afterwards.
        return safeEng.finalizeAllEngine();
    }

    /**
     * 获取随机数
     * 
     * @param len
     *            需要生成的随机数长度
     * @return 以base64编码的随机数串，失败返回 null
     */
    @Override
    public String genRandom(int len) throws SVSConnectException,
            ParameterOutRangeException {
        // len is not checked here; ParameterOutRangeException in the signature can only come from
        // this engine call.
        byte[] ranByte = safeEng.genRandom(len);
        // A null from the engine is returned as null rather than being base64-encoded.
        if (ranByte == null) {
            return null;
        }
        Base64Util base64U = new Base64Util();
        String ranBase64 = base64U.BJS_EncodeBase64(ranByte);
        return ranBase64;
    }

    /**
     * 获取证书信息
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param CertPart
     *            证书的信息项
     * @return 证书信息
     */
    @Override
    public String getCertInfo(String base64EncodeCert, int CertPart)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        // The certificate arrives as base64 and is decoded locally before the engine sees it.
        // CertPart selects the item; elsewhere in this class 31 is used for the algorithm type and
        // 33 for public-key information.
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        return safeEng.getCertInfo(cert, CertPart);
    }

    /**
     * 按扩展项OID获取证书信息
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param oid
     *            证书扩展项的字符串表达
     * @return 证书信息
     */
    @Override
    public String getCertInfoByOid(String base64EncodeCert, String oid)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        // Same local base64 decoding as getCertInfo; only the lookup key differs.
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        return safeEng.getCertInfoByOid(cert, oid);
    }

    /**
     * 获取P7签名信息
     * 
     * @param base64Pkcs7SignedData
     *            base64编码的P7签名数据
     * @param encodeType
     *            信息类型，1返回字符串，2、3、4返回base64编码
     * @return 返回信息，类型不支持时返回 null
     */
    @Override
    public String getP7SignatureInfo(String base64Pkcs7SignedData,
            int encodeType) throws SVSConnectException,
            ParameterTooLongException, ParameterOutRangeException,
            ParameterInvalidException {
        /* 解码 */
        Base64Util base64U = new Base64Util();
        byte[] pkcs7SignedData = base64U.BJS_DecodeBase64(base64Pkcs7SignedData);
        // Decodes once, then reuses the byte[] overload so the type mapping lives in one place.
        // Type 1 results are decoded as text with the configured encoding, and types 2 to 4 are
        // returned base64. Example: type 4 asks the engine for type 1, but here those bytes come
        // back base64-encoded rather than as text.
        byte[] info = getP7SignatureInfo(pkcs7SignedData, encodeType);
        /* 编码 */
        if (encodeType == 1) {
            try {
                return new String(info, PropertiesConfig.getEncoding());
            } catch (UnsupportedEncodingException e) {
                LoggerUtil.errorlog("Unsupport encoding :"
                        + PropertiesConfig.getEncoding(), e);
                LoggerUtil.debuglog("Unsupport encoding :"
                        + PropertiesConfig.getEncoding(), e);
                return null;
            }
        } else if ((encodeType == 2)
                || (encodeType == 3)
                || (encodeType == 4)) {
            // Types 2, 3 and 4 are returned as base64 of whatever the byte[] overload produced.
            return base64U.BJS_EncodeBase64(info);
        } else {
            // For any other type the byte[] overload has already returned null without a server
            // call, and this branch returns null too.
            return null;
        }

    }

    /**
     * 获取P7签名信息
     * 
     * @param pkcs7SignedData
     *            P7签名数据
     * @param encodeType
     *            信息类型，4按类型1查询
     * @return 返回信息，类型不支持时返回 null
     */
    @Override
    public byte[] getP7SignatureInfo(byte[] pkcs7SignedData, int encodeType)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        // Only types 1 to 4 reach the engine; anything else, including 0 or negative values,
        // returns null without a server call.
        if (encodeType == 1
                || encodeType == 2
                || encodeType == 3) {
            return safeEng.getP7SignatureInfo(pkcs7SignedData, encodeType);
        } else if (encodeType == 4) {
            // Type 4 is queried as type 1, so its bytes equal those of type 1; only the String
            // overload above treats it differently.
            return safeEng.getP7SignatureInfo(pkcs7SignedData, 1);
        } else {
            return null;
        }

    }

    /**
     * @return base64编码的服务端证书
     */
    @Override
    public String getServerCertificate() throws SVSConnectException {
        // Returns the engine's certificate bytes as base64 text; getTSServerCertificate below
        // follows the same steps for the timestamp server.
        byte[] serverCert = safeEng.getServerCertificate();
        Base64Util base64U = new Base64Util();
        String base64Cert = base64U.BJS_EncodeBase64(serverCert);
        return base64Cert;
    }

    /**
     * @return base64编码的时间戳服务器证书
     */
    @Override
    public String getTSServerCertificate() throws SVSConnectException {
        byte[] serverCert = safeEng.getTSServerCertificate();
        Base64Util base64U = new Base64Util();
        String base64Cert = base64U.BJS_EncodeBase64(serverCert);
        return base64Cert;
    }

    /**
     * 获取时间戳信息
     * 
     * @param Base64EncodeInData
     *            时间戳
     * @param vType
     *            信息类型
     * @return 相应信息
     */
    @Override
    public String getTimeStampInfo(String Base64EncodeInData, int vType)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        // The timestamp goes to the engine still base64-encoded. verifyTSByFile uses vType 3 for
        // the embedded certificate and 4 for the certificate serial number.
        return (safeEng.getTimeStampInfo(Base64EncodeInData, vType));
    }

    /**
     * @param xmlSignedData
     *            签名的xml串
     * @param signPart
     *            要获得的信息项
     * @return 对应的信息项信息
     */
    @Override
    public String getXMLSignatureInfo(String xmlSignedData, int signPart)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        // The XML text is encoded with the configured charset so that it can use the engine's byte
        // entry point, the same one the byte[] overload calls.
        byte[] inDataByte;
        try {
            inDataByte = xmlSignedData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        return safeEng.getXMLSignatureInfo(inDataByte, signPart);
    }

    /**
     * @param xmlSignedData
     *            签名的xml串
     * @param signPart
     *            要获得的信息项
     * @return 对应的信息项信息
     */
    @Override
    public String getXMLSignatureInfo(byte[] xmlSignedData, int signPart)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        return safeEng.getXMLSignatureInfo(xmlSignedData, signPart);
    }

    /**
     * @param inData
     *            原始信息
     * @return 摘要值，编码失败返回 null
     */
    @Override
    public byte[] hashData(String inData) {
        // The digest is computed by the engine's hash_byte, not locally; in contrast,
        // hashData(String, byte[], String) further down uses HashUtil on the client.
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        return safeEng.hash_byte(inDataByte);
    }

    /**
     * @param inData
     *            原始信息
     * @return 摘要值
     */
    @Override
    public byte[] hashData(byte[] inData) {
        return safeEng.hash_byte(inData);
    }

    /**
     * 私钥解密
     * 
     * @param Base64EncodeInData
     *            base64编码的密文
     * @return 解密后的原始信息，失败返回 null
     */
    @Override
    public String priKeyDecrypt(String Base64EncodeInData)
            throws SVSConnectException, ParameterTooLongException {
        Base64Util base64U = new Base64Util();
        // The ciphertext is base64-decoded before the engine call; the byte[] overload below skips
        // this step.
        byte[] orignalData = safeEng.priKeyDecrypt(base64U
                .BJS_DecodeBase64(Base64EncodeInData));
        if (orignalData == null) {
            return null;
        } else {
            // new String(byte[]) decodes with the platform default charset.
            return new String(orignalData);
        }
    }

    /**
     * 私钥解密
     * 
     * @param inData
     *            密文
     * @return 解密后的原始信息
     */
    @Override
    public byte[] priKeyDecrypt(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        return safeEng.priKeyDecrypt(inData);
    }

    /**
     * 公钥加密
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param inData
     *            原始信息
     * @return base64编码的密文，编码失败返回 null
     */
    @Override
    public String pubKeyEncrypt(String base64EncodeCert, String inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        byte[] inDataByte;
        // The plaintext is encoded first, so an encoding failure returns null before the
        // certificate is decoded or the server is contacted.
        Base64Util base64U = new Base64Util();
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);

        byte[] enData = safeEng.pubKeyEncrypt(cert, inDataByte);
        // The engine's ciphertext is returned base64 here; the byte[] overload below returns it
        // raw.
        return base64U.BJS_EncodeBase64(enData);
    }

    /**
     * 公钥加密
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param inData
     *            原始信息
     * @return 密文
     */
    @Override
    public byte[] pubKeyEncrypt(String base64EncodeCert, byte[] inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        byte[] enData = safeEng.pubKeyEncrypt(cert, inData);
        return enData;
    }

    /**
     * 制作数字信封
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param inData
     *            原始信息
     * @return 数字信封
     */
    @Override
    public byte[] encodeEnvelopedData(String base64EncodeCert, byte[] inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        Base64Util base64U = new Base64Util();
        // Only the certificate is base64-decoded; the data and the returned envelope stay raw
        // bytes, and decodeEnvelopedData accepts that envelope directly.
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        byte[] enData = safeEng.encodeEnvelopedData(cert, inData);
        return enData;
    }

    /**
     * 解数字信封
     * 
     * @param envelopedData
     *            要解密的数字信封
     * @return 解密信息
     */
    @Override
    public byte[] decodeEnvelopedData(byte[] envelopedData)
            throws SVSConnectException, ParameterTooLongException {
        return safeEng.decodeEnvelopedData(envelopedData);
    }

    /**
     * 签名
     * 
     * @param inData
     *            原始信息
     * @return base64编码的签名值，编码失败返回 null
     */
    @Override
    public String signData(String inData) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        // Signs the encoded bytes. The signature is returned base64, while signDataReByte returns
        // the same engine signature raw.
        byte[] signedDataByte = safeEng.signData(inDataByte);
        Base64Util base64U = new Base64Util();
        String signedDataBase64 = base64U.BJS_EncodeBase64(signedDataByte);
        return signedDataBase64;
    }

    /**
     * 签名
     * 
     * @param inData
     *            原始信息
     * @return base64编码的签名值
     */
    @Override
    public String signData(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        byte[] signedDataByte = safeEng.signData(inData);
        Base64Util base64U = new Base64Util();
        String signedDataBase64 = base64U.BJS_EncodeBase64(signedDataByte);
        return signedDataBase64;
    }

    @Override
    public String signDataWithoutZ(byte[] inDataBytes)
            throws ParameterTooLongException, ParameterInvalidException,
            CommonClientException, UnsupportedEncodingException {
        // The signature from the engine's WithoutZ variant is returned base64, and
        // verifySignedDataWithoutZ below expects it back in that form.
        byte[] signedDataBytes = safeEng.signDataWithoutZ(inDataBytes);
        Base64Util base64U = new Base64Util();
        String signedDataBase64 = base64U.BJS_EncodeBase64(signedDataBytes);
        return signedDataBase64;
    }

    @Override
    public boolean verifySignedDataWithoutZ(String base64Cert,
            byte[] inDataBytes, String signedData)
            throws ParameterTooLongException, ParameterInvalidException,
            CommonClientException, UnsupportedEncodingException {
        Base64Util base64U = new Base64Util();
        // Both the certificate and the signature are base64-decoded here; the data stays as raw
        // bytes.
        byte[] certBytes = base64U.BJS_DecodeBase64(base64Cert);
        byte[] signedDataBytes = base64U.BJS_DecodeBase64(signedData);
        return safeEng.verifySignedDataWithoutZ(certBytes, inDataBytes,
                signedDataBytes);
    }

    @Override
    public byte[] signDataAndTime(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        // The result is returned raw, with no base64 step, unlike signData.
        byte[] signedDataByte = safeEng.signDataAndTime(inData);
        return signedDataByte;
    }

    /**
     * 签名
     * 
     * @param inData
     *            原始信息
     * @return 签名值
     */
    @Override
    public byte[] signDataReByte(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        return safeEng.signData(inData);
    }

    /**
     * @param inData
     *            待签名数据
     * @return 签名后的数据
     */
    @Override
    public byte[] signDataNoDER(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        return safeEng.signDataNoDER(inData);
    }

    /**
     * P7带原文签名
     * 
     * @param inData
     *            原始信息
     * @return base64编码的P7签名，编码失败返回 null
     */
    @Override
    public String signDataByP7Attach(String inData) throws SVSConnectException,
            ParameterTooLongException {
        Base64Util base64U = new Base64Util();
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        // The attached P7 structure is returned base64, which is the form
        // verifySignedDataByP7Attach accepts.
        byte[] p7SignedData = safeEng.signDataByP7Attach(inDataByte);
        String base64SignedP7Data = base64U.BJS_EncodeBase64(p7SignedData);
        return base64SignedP7Data;
    }

    /**
     * P7带原文签名
     * 
     * @param inData
     *            原始信息
     * @return base64编码的P7签名
     */
    @Override
    public String signDataByP7Attach(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        Base64Util base64U = new Base64Util();
        byte[] p7SignedData = safeEng.signDataByP7Attach(inData);
        String base64SignedP7Data = base64U.BJS_EncodeBase64(p7SignedData);
        return base64SignedP7Data;
    }

    /**
     * P7不带原文签名
     * 
     * @param inData
     *            原始信息
     * @return base64编码的P7签名
     */
    @Override
    public String signDataByP7Detach(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        Base64Util base64U = new Base64Util();
        // A detached P7 is returned base64; verifySignedDataByP7Detach needs the original bytes
        // passed alongside it.
        byte[] signedValue = safeEng.signDataByP7Detach(inData);
        String base64SignedData = base64U.BJS_EncodeBase64(signedValue);
        return base64SignedData;
    }

    /**
     * XML签名
     * 
     * @param inData
     *            要签名的信息
     * @return 签名的xml串
     */
    @Override
    public String signDataByXML(String inData) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        return (safeEng.signDataByXML(inDataByte));
    }

    /**
     * XML签名
     * 
     * @param inData
     *            要签名的信息
     * @return 签名的xml串
     */
    @Override
    public String signDataByXML(byte[] inData) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException {
        return (safeEng.signDataByXML(inData));
    }

    /**
     * 文件签名
     * 
     * @param inFile
     *            文件路径
     * @return base64编码的签名值
     */
    @Override
    public String signFile(String inFile) throws SVSConnectException {
        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        // The server's own certificate decides which digest family is used. The file is hashed on
        // the client and only the hash is sent for signing.
        byte[] serverCert = safeEng.getServerCertificate();
        String algType = null;
        // A failed lookup is only logged and leaves algType null, which matches neither RSA nor
        // ECC below.
        try {
            // 31：证书算法类型
            algType = safeEng.getCertInfo(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo Exception!", e);
            LoggerUtil.debuglog("The getCertInfo Exception!");
        }
        byte[] algByte = null;
        // Unlike the certificate lookup, a failure to fetch the configured hash algorithm aborts
        // signing with null.
        try {
            algByte = safeEng.getHashAlg();
        } catch (Exception e) {
            LoggerUtil.errorlog("get Hash Alg Exception!", e);
            LoggerUtil.debuglog("get Hash Alg Exception!");
            return null;
        }
        String alg = null;
        // A configured algorithm always wins; if none is configured, RSA falls back to SHA1 and
        // ECC to SM3. Example: algByte null with algType ECC gives SM3, while algByte holding
        // SHA256 gives SHA256 for either key type.
        if ((null == algByte) && "RSA".equals(algType)) {
            alg = "SHA1";
        } else if ((null == algByte) && "ECC".equals(algType)) {
            alg = "SM3";
        } else {
            alg = new String(algByte);
        }
        byte[] hashValue = null;
        // RSA hashes the file with no extra input. ECC also passes the certificate's public-key
        // information string (item 33) to hashFileByAppAlg.
        if ("RSA".equals(algType)) {
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
        } else if ("ECC".equals(algType)) {
            String pubInfoStr = null;
            try {
                // 33：证书公钥信息
                pubInfoStr = safeEng.getCertInfo(serverCert, 33);
            } catch (Exception e) {
                LoggerUtil.errorlog("The getCertInfo Exception!", e);
                LoggerUtil.debuglog("The getCertInfo Exception!");
            }
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, pubInfoStr);
        } else {
            // Any other algorithm type, including null after a failed lookup, returns null before
            // anything is signed.
            return null;
        }
        byte[] signedFileData;
        try {
            // Only the digest goes to the engine. ParameterTooLongException from this call becomes
            // null, while SVSConnectException still propagates to the caller.
            signedFileData = safeEng.signHashedData(hashValue);
        } catch (ParameterTooLongException e) {
            LoggerUtil.errorlog("The signFile ParameterTooLongException!", e);
            LoggerUtil.debuglog("The signFile ParameterTooLongException!");
            return null;
        }
        String base64SignedValue = base64U.BJS_EncodeBase64(signedFileData);
        return base64SignedValue;
    }

    /**
     * 对称解密
     * 
     * @param key
     *            base64编码的密钥
     * @param inData
     *            base64编码的密文
     * @return 明文，失败返回 null
     */
    @Override
    public String symmDecryptData(String key, String inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        Base64Util base64U = new Base64Util();
        // The key and the ciphertext both arrive base64; the plaintext is turned into text with
        // the platform default charset.
        byte[] keyByte = base64U.BJS_DecodeBase64(key);
        byte[] inDataByte = base64U.BJS_DecodeBase64(inData);

        byte[] orignalData = safeEng.symmDecryptData(keyByte, inDataByte);
        if (orignalData == null) {
            return null;
        } else {
            return new String(orignalData);
        }
    }

    /**
     * 对称解密
     * 
     * @param key
     *            base64编码的密钥
     * @param inData
     *            密文
     * @return 明文
     */
    @Override
    public byte[] symmDecryptData(String key, byte[] inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        Base64Util base64U = new Base64Util();
        byte[] keyByte = base64U.BJS_DecodeBase64(key);

        byte[] orignalData = safeEng.symmDecryptData(keyByte, inData);
        return orignalData;
    }

    /**
     * 对称加密
     * 
     * @param key
     *            base64编码的密钥
     * @param inData
     *            明文
     * @return base64编码的密文，失败返回 null
     */
    @Override
    public String symmEncryptData(String key, String inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        Base64Util base64U = new Base64Util();
        byte[] keyByte = base64U.BJS_DecodeBase64(key);
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] enDataByte = safeEng.symmEncryptData(keyByte, inDataByte);
        // A null ciphertext from the engine is returned as null instead of being base64-encoded.
        if (enDataByte == null) {
            return null;
        }
        String base64Res = base64U.BJS_EncodeBase64(enDataByte);
        return base64Res;
    }

    /**
     * 对称加密
     * 
     * @param key
     *            base64编码的密钥
     * @param inData
     *            明文
     * @return 密文，失败返回 null
     */
    @Override
    public byte[] symmEncryptData(String key, byte[] inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        Base64Util base64U = new Base64Util();
        byte[] keyByte = base64U.BJS_DecodeBase64(key);
        byte[] enDataByte = safeEng.symmEncryptData(keyByte, inData);
        if (enDataByte == null) {
            return null;
        }
        return enDataByte;
    }

    @Override
    public boolean encryptFile(String key, String inFile, String outFile)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, InitException {
        // A missing input file is an InitException, not a false return. false is reserved for
        // read, encrypt and write failures.
        File file = new File(inFile);
        if (!file.exists()) {
            throw new InitException("inFile is not exist");
        }
        // A missing output file is created up front so that an unusable directory fails early with
        // InitException; an existing file is left alone here and replaced later.
        File outFileTmpFile = new File(outFile);
        if (!outFileTmpFile.exists()) {
            try {
                outFileTmpFile.createNewFile();
            } catch (IOException e) {
                throw new InitException("outFile path is not exist");
            }
        }
        // Fetching the server certificate only serves as a check that the engine is usable: a null
        // result aborts with InitException before any key or file work. The certificate itself is
        // not used for encryption.
        byte[] serverCert = safeEng.getServerCertificate();
        if (serverCert == null) {
            throw new InitException("Get Instance fail");
        }
        Base64Util base64U = new Base64Util();
        byte[] keyByte = base64U.BJS_DecodeBase64(key);
        byte[] enDataByte = null;
        // Files of 5,242,880 bytes (5 MB) or more are streamed in chunks; smaller files are read
        // whole at the bottom of the method.
        long fileSize = file.length();
        if (fileSize >= 5 * 1024 * 1024) {
            // The upper bound is 1,073,741,824 bytes. Larger files throw ParameterTooLongException
            // before any data is read.
            if (fileSize > 1024 * 1024 * 1024) {
                LoggerUtil.errorlog("The file is larger than 1024M");
                LoggerUtil.debuglog("The file is larger than 1024M");
                throw new ParameterTooLongException(
                        "The file is larger than 1024M");

            }
            // Uses 128 KiB chunks. Example: a 5,242,980-byte file is 40 full chunks with 100 bytes
            // left over.
            int BUFFER = 1024 * 128;
            long nopaddingNum = fileSize / BUFFER;
            byte[] bufferByte = new byte[BUFFER];
            int paddingSize = (int) (fileSize % BUFFER);
            byte[] finalByte = new byte[paddingSize];
            // A remainder is never negative, so this branch always runs. The last full chunk moves
            // into the final buffer, which then holds BUFFER plus the remainder. In the example,
            // 39 chunks take the no-padding call and the final 131,172 bytes take the padded call.
            if (paddingSize >= 0) {
                nopaddingNum--;
                finalByte = new byte[BUFFER + paddingSize];
            }
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                // The output is deleted and reopened in append mode so that the chunks land in
                // order in an empty file.
                File encFile = new File(outFile);
                if (encFile.exists()) {
                    encFile.delete();
                }
                fileInputStream = new FileInputStream(file);
                fileOutputStream = new FileOutputStream(encFile, true);
                // Each full chunk is encrypted on its own with the no-padding call and written
                // immediately.
                for (int i = 0; i < nopaddingNum; i++) {
                    fileInputStream.read(bufferByte);
                    enDataByte = safeEng.symmEncryptDataNoPadding(keyByte,
                            bufferByte);
                    fileOutputStream.write(enDataByte);
                }
                fileInputStream.read(finalByte);

                // Only the final buffer goes through the padded call.
                enDataByte = safeEng.symmEncryptData(keyByte, finalByte);
                fileOutputStream.write(enDataByte);
                // Returning inside the try still runs the finally block, which closes both
                // streams.
                return true;
            } catch (FileNotFoundException e) {
                LoggerUtil.errorlog("读取文件发生异常 :", e);
                LoggerUtil.debuglog("读取文件发生异常 :", e);
                return false;
            } catch (IOException e) {
                LoggerUtil.errorlog("读取文件发生异常 :", e);
                LoggerUtil.debuglog("读取文件发生异常 :", e);
                return false;
            } finally {
                // Each close has its own try, so a failure closing the input does not prevent
                // closing the output.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        LoggerUtil.errorlog("关闭文件流发生异常 :", e);
                        LoggerUtil.debuglog("关闭文件流发生异常 :", e);
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LoggerUtil.errorlog("关闭文件流发生异常 :", e);
                        LoggerUtil.debuglog("关闭文件流发生异常 :", e);
                    }
                }
            }
        }
        // 读取文件
        FileUtil fileU = new FileUtil();
        // Only files under 5 MB reach this point, because every path through the chunked branch
        // above returns or throws.
        byte[] inDataByte = fileU.readFile(inFile);
        // FileUtil.readFile signals failure with null, which becomes false here.
        if (inDataByte == null) {
            return false;
        }

        // 加密
        enDataByte = safeEng.symmEncryptData(keyByte, inDataByte);
        if (enDataByte == null) {
            return false;
        }

        // 输出加密文件
        int result = fileU.writeFile(enDataByte, outFile);
        // writeFile reports success as 0; any other code counts as failure.
        if (result != 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean decryptFile(String key, String inFile, String outFile)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, InitException {
        // Same precondition checks as encryptFile: a missing input, an output that cannot be
        // created or a null server certificate each throw InitException.
        File file = new File(inFile);
        if (!file.exists()) {
            throw new InitException("inFile is not exist");
        }
        File outFileTmpFile = new File(outFile);
        if (!outFileTmpFile.exists()) {
            try {
                outFileTmpFile.createNewFile();
            } catch (IOException e) {
                throw new InitException("outFile path is not exist");
            }
        }
        byte[] serverCert = safeEng.getServerCertificate();
        if (serverCert == null) {
            throw new InitException("Get Instance fail");
        }
        Base64Util base64U = new Base64Util();
        byte[] keyByte = base64U.BJS_DecodeBase64(key);
        byte[] enDataByte = null;
        long fileSize = file.length();
        // Uses the same 5 MB and 1 GB thresholds as encryptFile.
        if (fileSize >= 5 * 1024 * 1024) {
            if (fileSize > 1024 * 1024 * 1024) {
                LoggerUtil.errorlog("The file is larger than 1024M");
                LoggerUtil.debuglog("The file is larger than 1024M");
                throw new ParameterTooLongException(
                        "The file is larger than 1024M");

            }
            // Ciphertext is processed in 64 KiB chunks. Example: 5,242,880 bytes is 80 chunks with
            // no remainder, so 79 take the no-padding call and the last 65,536 bytes take the
            // padded call.
            int BUFFER = 1024 * 64;
            long nopaddingNum = fileSize / BUFFER;
            byte[] bufferByte = new byte[BUFFER];
            int paddingSize = (int) (fileSize % BUFFER);
            byte[] finalByte = new byte[paddingSize];
            if (paddingSize >= 0) {
                nopaddingNum--;
                finalByte = new byte[BUFFER + paddingSize];
            }
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                File decFile = new File(outFile);
                if (decFile.exists()) {
                    decFile.delete();
                }
                fileInputStream = new FileInputStream(file);
                fileOutputStream = new FileOutputStream(decFile, true);
                for (int i = 0; i < nopaddingNum; i++) {
                    fileInputStream.read(bufferByte);
                    enDataByte = safeEng.symmDecryptDataNoPadding(keyByte,
                            bufferByte);
                    // Unlike encryptFile, a null chunk result aborts with false; output already
                    // written stays in the file.
                    if (enDataByte == null) {
                        LoggerUtil.errorlog("decryptFile fail");
                        return false;
                    }
                    fileOutputStream.write(enDataByte);
                }
                fileInputStream.read(finalByte);

                // The final buffer goes through the padded decrypt, and a null result returns
                // false.
                enDataByte = safeEng.symmDecryptData(keyByte, finalByte);
                if (enDataByte == null) {
                    return false;
                }
                fileOutputStream.write(enDataByte);
                return true;
            } catch (FileNotFoundException e) {
                LoggerUtil.errorlog("读取文件发生异常 :", e);
                LoggerUtil.debuglog("读取文件发生异常 :", e);
                return false;
            } catch (IOException e) {
                LoggerUtil.errorlog("读取文件发生异常 :", e);
                LoggerUtil.debuglog("读取文件发生异常 :", e);
                return false;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        LoggerUtil.errorlog("关闭文件流发生异常 :", e);
                        LoggerUtil.debuglog("关闭文件流发生异常 :", e);
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LoggerUtil.errorlog("关闭文件流发生异常 :", e);
                        LoggerUtil.debuglog("关闭文件流发生异常 :", e);
                    }
                }
            }
        }
        // 读取文件
        FileUtil fileU = new FileUtil();
        byte[] inDataByte = fileU.readFile(inFile);
        if (inDataByte == null) {
            return false;
        }

        // 解密
        enDataByte = safeEng.symmDecryptData(keyByte, inDataByte);
        if (enDataByte == null) {
            return false;
        }

        // 输出解密文件
        int result = fileU.writeFile(enDataByte, outFile);
        if (result != 0) {
            return false;
        }
        return true;
    }

    /**
     * 校验证书
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @return 证书校验结果
     */
    @Override
    public int validateCert(String base64EncodeCert) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            ParameterOutRangeException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        // The engine's int result is returned unchanged; this class gives it no meaning of its
        // own.
        return safeEng.validateCert(cert);

    }

    /**
     * 验证签名
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param inData
     *            原文
     * @param signedValue
     *            base64编码的签名值
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedData(String base64EncodeCert, String inData,
            String signedValue) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        byte[] inDataByte;
        // The text is encoded before any base64 work, so an unsupported encoding returns false
        // without decoding the signature or the certificate.
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            // An encoding failure reports false, which looks the same to the caller as a signature
            // that failed to verify.
            return false;
        }
        Base64Util base64U = new Base64Util();
        byte[] signedValueByte = base64U.BJS_DecodeBase64(signedValue);
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        return safeEng.verifySignedData(cert, inDataByte, signedValueByte);
    }

    /**
     * 验证签名
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param inData
     *            原文
     * @param signedValue
     *            base64编码的签名值
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedData(String base64EncodeCert, byte[] inData,
            String signedValue) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        Base64Util base64U = new Base64Util();
        byte[] signedValueByte = base64U.BJS_DecodeBase64(signedValue);
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        return safeEng.verifySignedData(cert, inData, signedValueByte);
    }

    /**
     * 验证签名
     * 
     * @param base64EncodeCert
     *            base64编码的证书
     * @param inData
     *            原文
     * @param signedValueByte
     *            签名值
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedData(String base64EncodeCert, byte[] inData,
            byte[] signedValueByte) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        // The three verifySignedData overloads end in the same engine call; they differ only in
        // which inputs arrive base64-encoded.
        return safeEng.verifySignedData(cert, inData, signedValueByte);
    }

    @Override
    public boolean verifySignedDataNoDER(String base64EncodeCert, byte[] inData,
            byte[] signedValueByte) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        return safeEng.verifySignedDataNoDER(cert, inData, signedValueByte);
    }

    @Override
    public String verifySignedDataAndCert(String base64EncodeCert,
            byte[] inData, byte[] signedValueByte) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        // The certificate is passed still base64-encoded here, unlike verifySignedData, which
        // decodes it first.
        return safeEng.verifySignedDataAndCert(base64EncodeCert, inData,
                signedValueByte);
    }

    /**
     * 验证P7带原文签名
     * 
     * @param pkcs7SignedData
     *            base64编码的P7签名
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedDataByP7Attach(String pkcs7SignedData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        Base64Util base64U = new Base64Util();
        byte[] signedP7Data = base64U.BJS_DecodeBase64(pkcs7SignedData);
        return safeEng.verifySignedDataByP7Attach(signedP7Data);
    }

    /**
     * 验证P7不带原文签名
     * 
     * @param originalData
     *            原文数据
     * @param base64Pkcs7SignedData
     *            base64编码的P7签名
     * @return 验证结果
     */
    @Override
    public String verifySignedDataByP7Detach(byte[] originalData,
            String base64Pkcs7SignedData) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        Base64Util base64U = new Base64Util();
        byte[] pkcs7SignedData = base64U.BJS_DecodeBase64(base64Pkcs7SignedData);
        // The original data stays raw and only the detached P7 is decoded. The result is the
        // engine's String, not a boolean.
        return safeEng.verifySignedDataByP7Detach(originalData, pkcs7SignedData);
    }

    /**
     * 验证XML签名
     * 
     * @param inData
     *            签名的xml串
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedDataByXML(String inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }
        return safeEng.verifySignedDataByXML(inDataByte);
    }

    /**
     * 验证XML签名
     * 
     * @param inData
     *            签名的xml串
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedDataByXML(byte[] inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        return safeEng.verifySignedDataByXML(inData);
    }

    /**
     * 校验文件签名
     * 
     * @param base64EncodeCert
     *            签名验证证书
     * @param inFile
     *            文件
     * @param signedValue
     *            待验证的签名值
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifySignedFile(String base64EncodeCert, String inFile,
            String signedValue) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        // Here the caller's certificate, not the server's, decides the digest family.
        byte[] serverCert = base64U.BJS_DecodeBase64(base64EncodeCert);
        String algType = null;
        try {
            algType = safeEng.getCertInfo(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo Exception!", e);
            LoggerUtil.debuglog("The getCertInfo Exception!");
        }
        byte[] algByte = null;
        try {
            // Unlike signFile, a failure to fetch the configured hash algorithm is only logged,
            // and verification continues with algByte null.
            algByte = safeEng.getHashAlg();
        } catch (Exception e) {
            LoggerUtil.errorlog("get Hash Alg Exception!", e);
            LoggerUtil.debuglog("get Hash Alg Exception!");
        }
        String alg = null;
        // Same digest choice as signFile: the configured algorithm first, otherwise SHA1 for RSA
        // and SM3 for ECC.
        if ((null == algByte) && "RSA".equals(algType)) {
            alg = "SHA1";
        } else if ((null == algByte) && "ECC".equals(algType)) {
            alg = "SM3";
        } else {
            alg = new String(algByte);
        }
        byte[] hashValue = null;
        if ("RSA".equals(algType)) {
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
        } else if ("ECC".equals(algType)) {
            String pubInfoStr = null;
            try {
                pubInfoStr = safeEng.getCertInfo(serverCert, 33);
            } catch (Exception e) {
                LoggerUtil.errorlog("The getCertInfo Exception!", e);
                LoggerUtil.debuglog("The getCertInfo Exception!");
            }
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, pubInfoStr);
        } else {
            // Key types other than RSA and ECC return false rather than throwing.
            return false;
        }
        byte[] certByte = base64U.BJS_DecodeBase64(base64EncodeCert);
        byte[] signedValueByte = base64U.BJS_DecodeBase64(signedValue);
        // Verification runs against the locally computed digest, so it succeeds only if this
        // digest matches the one the signer hashed.
        boolean isSuccess = safeEng
                .verifySignatureByHashedData(certByte, hashValue,
                        signedValueByte);
        // RSA验证失败时换用另一种摘要算法再验证一次
        if (!isSuccess && "RSA".equals(algType)) {
            // Example: with alg SHA1 the retry uses SHA256; with any other value, such as SHA256
            // or a configured SM3, the retry uses SHA1. ECC signatures get no retry.
            alg = "SHA1".equals(alg) ? "SHA256" : "SHA1";
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
            isSuccess = safeEng.verifySignatureByHashedData(certByte,
                    hashValue, signedValueByte);
        }
        return isSuccess;
    }

    /**
     * 验证时间戳
     * 
     * @param inTimeStamp
     *            时间戳数据
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifyTimeStamp(String inTimeStamp)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        return safeEng.verifyTimeStamp(inTimeStamp);
    }

    /**
     * 用证书验证时间戳
     * 
     * @param inTimeStamp
     *            时间戳数据
     * @param base64Cert
     *            证书
     * @return true则验证成功，否则验证失败
     */
    @Override
    public boolean verifyTimeStampByCert(String inTimeStamp, String base64Cert)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        return safeEng.verifyTimeStampByCert(inTimeStamp, base64Cert);
    }

    /**
     * @return 引擎的活动线程数
     */
    public int getActiveThreadNum() throws SVSConnectException,
            ParameterOutRangeException {
        return safeEng.getActiveThreadNum();
    }

    @Override
    public boolean saveCert(String base64cert) throws SVSConnectException,
            ParameterTooLongException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64cert);
        // The certificate is base64-decoded before being stored; the boolean result is the
        // engine's.
        return safeEng.saveCert(cert);
    }

    @Override
    public String getCert(String oid) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        // The lookup key was encoded with the configured charset. A null from the engine returns
        // null rather than an empty string.
        byte[] certByte = safeEng.getCert(inDataByte);
        if (certByte != null) {
            Base64Util base64U = new Base64Util();
            String certBase64 = base64U.BJS_EncodeBase64(certByte);
            return certBase64;
        } else {
            return null;
        }
    }

    @Override
    public boolean containsCert(String oid) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            // An encoding failure reports false, which callers cannot tell apart from an absent
            // certificate.
            return false;
        }
        return safeEng.containsCert(inDataByte);
    }

    /**
     * 按证书序列号验证签名
     * 
     * @param oid
     *            证书序列号
     * @param inData
     *            原文
     * @param base64signedValue
     *            base64编码的签名值
     * @return 验证结果，编码失败返回-1
     */
    @Override
    public int verifySignatureBySN(String oid, String inData,
            String base64signedValue) throws SVSConnectException,
            ParameterTooLongException, ParameterOutRangeException,
            ParameterInvalidException {
        // Both the data and the serial number are encoded with the configured charset; either
        // failure returns -1 before the server is called.
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return -1;
        }
        Base64Util base64U = new Base64Util();
        byte[] signedValueByte = base64U.BJS_DecodeBase64(base64signedValue);
        byte[] byteOid;
        try {
            byteOid = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return -1;
        }
        return safeEng.verifySignatureByCertSN(byteOid, inDataByte,
                signedValueByte);
    }

    @Override
    public int validateAndSaveCert(String base64cert)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64cert);
        return safeEng.validateAndSaveCert(cert);
    }

    @Override
    public int verifySignatureByCertOrSN(String certBase64, String inData,
            String signValue, String oid) throws ParameterTooLongException,
            SVSConnectException, ParameterOutRangeException,
            ParameterInvalidException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            // An encoding failure returns 9, a different sentinel from the -1 that
            // verifySignatureBySN uses.
            return 9;
        }
        Base64Util base64U = new Base64Util();
        byte[] signedValueByte = base64U.BJS_DecodeBase64(signValue);
        // The certificate and the serial number are each optional: a null or empty value leaves
        // the matching byte argument null for the engine.
        byte[] certByte = null;
        // 判断证书是否存在
        if ((certBase64 != null) && !(certBase64.equals(""))) {
            certByte = base64U.BJS_DecodeBase64(certBase64);
        }
        byte[] byteOid = null;
        // 判断SN是否存在
        if ((oid != null) && !(oid.equals(""))) {
            try {
                byteOid = oid.getBytes(PropertiesConfig.getEncoding());
            } catch (UnsupportedEncodingException e) {
                LoggerUtil.errorlog("Unsupport encoding :"
                        + PropertiesConfig.getEncoding(), e);
                LoggerUtil.debuglog("Unsupport encoding :"
                        + PropertiesConfig.getEncoding(), e);
                return 9;
            }
        }
        return safeEng.verifySignedDataByCertSN(certByte, inDataByte,
                signedValueByte, byteOid);
    }

    @Override
    public String getAllCert() throws SVSConnectException {
        // A null or empty result becomes null. Otherwise the bytes are turned into text with the
        // platform default charset, as in the other list queries below.
        byte[] certs = safeEng.getAllCert();
        if ((certs != null) && (certs.length > 0)) {
            return new String(certs);
        } else {
            return null;
        }
    }

    @Override
    public String getPageCerts(int begin, int length)
            throws SVSConnectException {
        // begin and length go to the engine unchecked.
        byte[] certs = safeEng.getPageCerts(begin, length);
        if ((certs != null) && (certs.length > 0)) {
            return new String(certs);
        } else {
            return null;
        }
    }

    @Override
    public String getConditionCerts(String uid, String oid, String sn,
            int begin, int length) throws SVSConnectException {
        // All three filters are encoded with the configured charset and must not be null, since
        // getBytes on null throws NullPointerException. getConditionAuditLogLength, by contrast,
        // maps null filters to empty strings.
        byte[] byteUid;
        try {
            byteUid = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] byteOid;
        try {
            byteOid = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] byteSn;
        try {
            byteSn = sn.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] certs = safeEng.getConditionCerts(byteUid, byteOid, byteSn,
                begin, length);
        if ((certs != null) && (certs.length > 0)) {
            return new String(certs);
        } else {
            return null;
        }
    }

    @Override
    public int getConditionCertsLength(String uid, String oid, String sn)
            throws SVSConnectException {
        byte[] byteUid;
        try {
            byteUid = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            // An encoding failure reports a count of 0, which looks the same as having no matches.
            return 0;
        }
        byte[] byteOid;
        try {
            byteOid = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        byte[] byteSn;
        try {
            byteSn = sn.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        int certsLength = safeEng.getConditionCertsLength(byteUid, byteOid,
                byteSn);
        return certsLength;

    }

    @Override
    public String signDataReAllInfo(String inData) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = inData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        // The engine result is turned directly into text rather than base64-encoded; a null result
        // passes through as null.
        byte[] signedDataByte = safeEng.signDataReAllInfo(inDataByte);
        if (signedDataByte != null) {
            return new String(signedDataByte);
        } else {
            return null;
        }
    }

    @Override
    public String signDataReAllInfo(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        byte[] signedDataByte = safeEng.signDataReAllInfo(inData);
        if (signedDataByte != null) {
            return new String(signedDataByte);
        } else {
            return null;
        }
    }

    /**
     * 验证带全部信息的签名数据
     * 
     * @param verifySignedData
     * @return 验证结果，编码失败返回9
     */
    @Override
    public int verifySignedDataByAllInfo(String verifySignedData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, UnkownException {
        byte[] inDataByte;
        try {
            inDataByte = verifySignedData
                    .getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 9;
        }
        return safeEng.verifySignedDataByAllInfo(inDataByte);
    }

    /**
     * 验证带全部信息的签名数据
     * 
     * @param verifySignedData
     * @return 验证结果
     */
    @Override
    public int verifySignedDataByAllInfo(byte[] verifySignedData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, UnkownException {
        return safeEng.verifySignedDataByAllInfo(verifySignedData);
    }

    @Override
    public int deleteCert(String oid) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            // An encoding failure returns 0.
            return 0;
        }
        return safeEng.deleteCert(inDataByte);

    }

    @Override
    public String updateKeyCert(String oldKeyNum) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = oldKeyNum.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        // A null engine result becomes an empty string, not null; only an encoding failure returns
        // null.
        byte[] retByte = safeEng.updateKeyCert(inDataByte);
        String retStr = "";
        if (retByte != null) {
            retStr = new String(retByte);
        } else {
            retStr = "";
        }
        return retStr;
    }

    @Override
    public boolean saveKeyCertInfo(String oldCardId, String newCertInfo)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        // Each identifier is encoded separately, and a failure on either returns false before the
        // server is called.
        byte[] oldCardIdByte;
        try {
            oldCardIdByte = oldCardId.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }
        byte[] newCertInfoByte;
        try {
            newCertInfoByte = newCertInfo.getBytes(PropertiesConfig
                    .getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }
        return safeEng.saveKeyCertInfo(oldCardIdByte, newCertInfoByte);
    }

    @Override
    public int deleteTempCert(String oid) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        return safeEng.deleteTempCert(inDataByte);

    }

    @Override
    public int deleteTempKeyCertInfo(String oldCardId)
            throws SVSConnectException, ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = oldCardId.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        return safeEng.deleteTempKeyCertInfo(inDataByte);
    }

    @Override
    public String getAllTempCert() throws SVSConnectException {
        byte[] certs = safeEng.getAllTempCert();
        if ((certs != null) && (certs.length > 0)) {
            return new String(certs);
        } else {
            return null;
        }
    }

    @Override
    public String getAllTempKeyCertInfo() throws SVSConnectException {
        byte[] certs = safeEng.getAllTempKeyCertInfo();
        if ((certs != null) && (certs.length > 0)) {
            return new String(certs);
        } else {
            return null;
        }
    }

    @Override
    public int verifyTimeStamp(String base64TimeStamp, byte[] originalData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {
        // This overload returns the engine's int code, while the one-argument verifyTimeStamp
        // returns a boolean.
        return safeEng.verifyTimeStamp(base64TimeStamp, originalData);
    }

    @Override
    public int verifyTimeStampByCert(String base64TimeStamp, String cert,
            byte[] originalData) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException {
        return safeEng.verifyTimeStampByCert(base64TimeStamp, cert,
                originalData);
    }

    @Override
    public byte[] signHashedData(byte[] hashedOriginalData)
            throws SVSConnectException, ParameterTooLongException {
        byte[] p7SignedData = safeEng.signHashedData(hashedOriginalData);
        return p7SignedData;
    }

    @Override
    public byte[] signHashedDataPkcs7_detach(byte[] hashedOriginalData)
            throws SVSConnectException, ParameterTooLongException {
        byte[] p7SignedData = safeEng.signHashedDataPkcs7_detach(
                hashedOriginalData);
        return p7SignedData;
    }

    @Override
    public boolean verifySignatureByHashedData(String base64EncodeCert,
            byte[] hashedData, byte[] signedValue) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        Base64Util base64U = new Base64Util();
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        // The hashed data and the signature are raw; only the certificate arrives base64-encoded.
        return safeEng.verifySignatureByHashedData(cert, hashedData,
                signedValue);
    }

    @Override
    public byte[] createP7DetachedAndTimeStampedData(byte[] originalData)
            throws SVSConnectException, ParameterTooLongException {
        byte[] p7SignedData = safeEng.createP7DetachedAndTimeStampedData(
                originalData);
        return p7SignedData;
    }

    @Override
    public byte[] signP7DetachedAndTS(byte[] originalData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {

        // If no algorithm is configured, SHA1 is used. A configured SM3 is refused with
        // SVSConnectException, and any other name is passed to HashUtil as is.
        byte[] algByte = safeEng.getHashAlg();
        String alg = null;
        if (null == algByte) {
            alg = "SHA1";
        } else {
            alg = new String(algByte);
            if (alg.equals("SM3")) {
                throw new SVSConnectException("SM2 is not support!");
            }
        }

        // The data is hashed locally with no public-key information, so only the digest reaches
        // the engine.
        byte[] hashedOriginalData = HashUtil.hash(alg, originalData, null);
        byte[] p7SignedData = safeEng.createP7DetachedAndTimeStampedData(
                hashedOriginalData);
        return p7SignedData;
    }

    @Override
    public int verifyP7DetachedAndTimeStampedData(byte[] p7TimeStamp)
            throws SVSConnectException, ParameterTooLongException {
        int verifyRes = safeEng.verifyP7DetachedAndTimeStampedData(
                p7TimeStamp);
        return verifyRes;
    }

    @Override
    public int verifyP7DetachedAndTS(byte[] originalData, byte[] p7TimeStamp)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException,
            ParameterOutRangeException, ParameterInvalidException,
            UnkownException {

        // Uses the same digest choice as signP7DetachedAndTS, so verification relies on both sides
        // having the same configured algorithm.
        byte[] algByte = safeEng.getHashAlg();
        String alg = null;
        if (null == algByte) {
            alg = "SHA1";
        } else {
            alg = new String(algByte);
            if (alg.equals("SM3")) {
                throw new SVSConnectException("SM2 is not support!");
            }
        }

        byte[] hashedOriginalData = HashUtil.hash(alg, originalData, null);
        // Type 2 of the stamped data is read as a base64 digest to compare with the local one.
        // When it is null, the method falls back to verifySignHashedDataPkcs7_detach and returns 1
        // for success or -1 for failure.
        String hash = safeEng.getP7DetachedAndTimeStampedDataInfo(
                p7TimeStamp, 2);
        if (null == hash) {
            boolean ret = safeEng.verifySignHashedDataPkcs7_detach(
                    hashedOriginalData, p7TimeStamp);
            if (ret) {
                return 1;
            } else {
                return -1;
            }
        }

        // A digest mismatch returns -1 without asking the engine to check the timestamp. Only a
        // matching digest reaches verifyP7DetachedAndTimeStampedData, whose code is returned as
        // is.
        if (!Arrays.equals(hashedOriginalData, safeEng.base64Decode(hash))) {
            return -1;
        }
        int verifyRes = safeEng.verifyP7DetachedAndTimeStampedData(
                p7TimeStamp);
        return verifyRes;
    }

    @Override
    public String getP7DetachedAndTimeStampedDataInfo(byte[] p7TimeStamp,
            int type) throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {

        return safeEng.getP7DetachedAndTimeStampedDataInfo(p7TimeStamp,
                type);
    }

    @Override
    public boolean verifyP7DetachedSignature(byte[] originalData,
            byte[] p7Signature) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {

        return safeEng.verifyP7DetachedSignature(originalData, p7Signature);
    }

    /**
     * 生成时间戳请求
     * 
     * @param originalData
     *            原始数据
     * @param isAttachCert
     *            请求是否要携带时间戳证书
     * @return base64编码的时间戳请求
     */
    @Override
    public String createTSRequest(byte[] originalData, boolean isAttachCert)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {

        // A null from the engine stays null; otherwise the request is base64-encoded with the
        // engine's codec.
        byte[] tsByte = safeEng.createTSRequest(originalData, isAttachCert);
        if (tsByte != null) {
            return safeEng.base64Encode(tsByte);
        } else {
            return null;
        }
    }

    /**
     * @param tsRequest
     *            base64编码的时间戳请求
     * @return base64编码的时间戳
     */
    @Override
    public String createTS(String tsRequest) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException {
        byte[] inDataByte = safeEng.base64Decode(tsRequest);

        // A null decode result skips this check and goes to the engine as null. A first byte other
        // than 0x30 is rejected locally with null.
        if (inDataByte != null) {
            // 请求须以ASN.1 SEQUENCE标签开头
            if (inDataByte[0] != 0x30) {
                LoggerUtil.errorlog("timeStampRequest format error");
                LoggerUtil.debuglog("timeStampRequest format error");
                return null;
            }
        }

        byte[] ts = safeEng.createTS(inDataByte);
        if (ts != null) {
            return safeEng.base64Encode(ts);
        } else {
            return null;
        }
    }

    @Override
    public int verifyTS(String signedData, byte[] originalData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException {

        // Null or empty input is rejected with ParameterInvalidException rather than a return
        // code; verifyTSByCert below does no such check.
        if ((signedData == null)
                || ((signedData != null) && (signedData.equals("")))) {
            throw new ParameterInvalidException("timeStamp is null");
        }

        byte[] tsByte = safeEng.base64Decode(signedData);

        return safeEng.verifyTS(tsByte, originalData);
    }

    @Override
    public int verifyTSByCert(String signedData, String cert,
            byte[] originalData) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException {

        byte[] tsByte = safeEng.base64Decode(signedData);
        byte[] certByte = safeEng.base64Decode(cert);
        return safeEng.verifyTSByCert(tsByte, certByte, originalData);
    }

    @Override
    public String getTSInfo(String signedData, int type)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException {
        byte[] tsByte = safeEng.base64Decode(signedData);

        return safeEng.getTSInfo(tsByte, type);
    }

    @Override
    public Map getP10(byte[] certInfo, byte[] subjectDN, int[] rv)
            throws SVSConnectException, UnkownException,
            ParameterOutRangeException, ParameterInvalidException {
        return safeEng.getP10(certInfo, subjectDN, rv);
    }

    @Override
    public String getPriKey(String uid) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] certByte = safeEng.getPriKey(inDataByte);
        if (certByte != null) {
            Base64Util base64U = new Base64Util();
            String certBase64 = base64U.BJS_EncodeBase64(certByte);
            return certBase64;
        } else {
            return null;
        }
    }

    @Override
    public boolean savePriKey(String uid, String priKey)
            throws SVSConnectException, ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }

        Base64Util base64U = new Base64Util();
        // The key text is base64-decoded before saving, while uid is encoded with the configured
        // charset.
        byte[] pubKeyByte = base64U.BJS_DecodeBase64(priKey);
        return safeEng.savePriKey(inDataByte, pubKeyByte);
    }

    @Override
    public byte[] getSignData(String uuid, byte[] tmpKey, byte[] subjectDN,
            int[] rv) throws SVSConnectException, UnkownException,
            ParameterOutRangeException, ParameterInvalidException {
        return safeEng.getSignData(uuid, tmpKey, subjectDN, rv);
    }

    @Override
    public byte[] getSignDataForGm(String uuid, byte[] tmpKey, byte[] subjectDN,
            int[] rv) throws SVSConnectException, UnkownException,
            ParameterOutRangeException, ParameterInvalidException {
        return safeEng.getSignDataForGm(uuid, tmpKey, subjectDN, rv);
    }

    @Override
    public int deletePriKey(String uid) throws SVSConnectException,
            ParameterTooLongException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            // An encoding failure returns -1, whereas deleteCert returns 0 for the same case.
            return -1;
        }
        return safeEng.deletePriKey(inDataByte);
    }

    @Override
    public byte[] signBigData(byte[] inData) throws SVSConnectException,
            ParameterTooLongException {
        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        // As in signFile, the server certificate decides the digest, but the data is already in
        // memory and no configured hash algorithm is consulted.
        byte[] serverCert = safeEng.getServerCertificate();
        String algType = null;
        try {
            algType = safeEng.getCertInfo(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo Exception!", e);
            LoggerUtil.debuglog("The getCertInfo Exception!");
        }
        byte[] hashValue = null;
        // RSA always uses SHA1 from the JDK's MessageDigest; a NoSuchAlgorithmException is only
        // logged.
        if ("RSA".equals(algType)) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(inData);
                hashValue = md.digest();
            } catch (NoSuchAlgorithmException e) {
                LoggerUtil.errorlog("No Such Algorithm Exception!", e);
                LoggerUtil.debuglog("No Such Algorithm Exception!");
            }
        } else if ("ECC".equals(algType)) {
            String pubInfoStr = null;
            try {
                pubInfoStr = safeEng.getCertInfo(serverCert, 33);
            } catch (Exception e) {
                LoggerUtil.errorlog("The getCertInfo Exception!", e);
                LoggerUtil.debuglog("The getCertInfo Exception!");
            }
            // 公钥信息依次为X、Y和ID，以"###"分隔
            ArrayList pubInfoList = new ArrayList();
            // StringTokenizer treats each # as a delimiter and skips runs of them, so A###B###C
            // yields the three tokens A, B and C. Each token is base64-decoded in order.
            StringTokenizer pubInfoSt = new StringTokenizer(pubInfoStr,
                    "###");
            while (pubInfoSt.hasMoreElements()) {
                String pubInfo = pubInfoSt.nextElement().toString();
                byte[] pubInfoByte = base64U.BJS_DecodeBase64(pubInfo);
                pubInfoList.add(pubInfoByte);
            }
            // Tokens are read by position: 0 is X, 1 is Y and 2 is ID. With fewer than three
            // tokens, get throws IndexOutOfBoundsException, which is not caught here. new
            // BigInteger(byte[]) reads each value as big-endian two's complement.
            byte[] xByte = (byte[]) (byte[]) pubInfoList.get(0);
            BigInteger xBigInt = new BigInteger(xByte);
            byte[] yByte = (byte[]) (byte[]) pubInfoList.get(1);
            BigInteger yBigInt = new BigInteger(yByte);
            byte[] idByte = (byte[]) (byte[]) pubInfoList.get(2);

            InputStream in = null;
            byte[] bs = null;
            try {
                // The digest output buffer is 32 bytes, and doFinal writes into it from offset 0.
                bs = new byte[32];
                DigestUtil digestU = new DigestUtil();
                // addId is called before any update, so X, Y and ID reach the digest before the
                // data does.
                digestU.addId(xBigInt, yBigInt, idByte);
                in = new ByteArrayInputStream(inData);
                int len = -1;
                int BUFFER = 128 * 1024;
                byte[] buffer = new byte[BUFFER];

                // The in-memory array is fed in 128 KiB slices. len limits each update to the
                // bytes actually read, so the short last slice adds no stale buffer bytes.
                while ((len = in.read(buffer)) != -1) {
                    digestU.update(buffer, 0, len);
                }
                digestU.doFinal(bs, 0);
                hashValue = bs;
            } catch (Exception e) {
                LoggerUtil.debuglog("Hash Big data error!", e);
                LoggerUtil.errorlog("Hash Big data error!", e);
                // Digest errors return null instead of a signature.
                return null;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    LoggerUtil.debuglog("Close FileInputStream error!", e);
                    LoggerUtil.errorlog("Close FileInputStream error!", e);
                }
            }
        }

        else {
            // Key types other than RSA and ECC return null.
            return null;
        }
        byte[] signedFileData;
        try {

            signedFileData = safeEng.signHashedData(hashValue);
        } catch (ParameterTooLongException e) {
            LoggerUtil.errorlog("The signBigData ParameterTooLongException!",
                    e);
            LoggerUtil.debuglog("The signBigData ParameterTooLongException!");
            return null;
        }
        return signedFileData;
    }

    @Override
    public boolean verifySignedBigData(String base64EncodeCert, byte[] inData,
            byte[] signedValue) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException {
        Base64Util base64U = new Base64Util();
        // Mirrors signBigData, but the key type and public-key information come from the caller's
        // certificate. RSA is hashed with SHA1, and digest errors or unknown key types yield
        // false.
        byte[] cert = base64U.BJS_DecodeBase64(base64EncodeCert);
        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        String algType = null;
        try {
            algType = safeEng.getCertInfo(cert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo Exception!", e);
            LoggerUtil.debuglog("The getCertInfo Exception!");
        }
        byte[] hashValue = null;
        if ("RSA".equals(algType)) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(inData);
                hashValue = md.digest();
            } catch (NoSuchAlgorithmException e) {
                LoggerUtil.errorlog("No Such Algorithm Exception!", e);
                LoggerUtil.debuglog("No Such Algorithm Exception!");
            }
        } else if ("ECC".equals(algType)) {
            String pubInfoStr = null;
            try {
                pubInfoStr = safeEng.getCertInfo(cert, 33);
            } catch (Exception e) {
                LoggerUtil.errorlog("The getCertInfo Exception!", e);
                LoggerUtil.debuglog("The getCertInfo Exception!");
            }
            ArrayList pubInfoList = new ArrayList();
            StringTokenizer pubInfoSt = new StringTokenizer(pubInfoStr,
                    "###");
            while (pubInfoSt.hasMoreElements()) {
                String pubInfo = pubInfoSt.nextElement().toString();
                byte[] pubInfoByte = base64U.BJS_DecodeBase64(pubInfo);
                pubInfoList.add(pubInfoByte);
            }
            byte[] xByte = (byte[]) pubInfoList.get(0);
            BigInteger xBigInt = new BigInteger(xByte);
            byte[] yByte = (byte[]) pubInfoList.get(1);
            BigInteger yBigInt = new BigInteger(yByte);
            byte[] idByte = (byte[]) pubInfoList.get(2);

            InputStream in = null;
            byte[] bs = null;
            try {
                bs = new byte[32];
                DigestUtil digestU = new DigestUtil();
                digestU.addId(xBigInt, yBigInt, idByte);
                in = new ByteArrayInputStream(inData);
                int len = -1;
                int BUFFER = 128 * 1024;
                byte[] buffer = new byte[BUFFER];

                while ((len = in.read(buffer)) != -1) {
                    digestU.update(buffer, 0, len);
                }
                digestU.doFinal(bs, 0);
                hashValue = bs;
            } catch (Exception e) {
                LoggerUtil.debuglog("Hash Big data error!", e);
                LoggerUtil.errorlog("Hash Big data error!", e);
                return false;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    LoggerUtil.debuglog("Close FileInputStream error!", e);
                    LoggerUtil.errorlog("Close FileInputStream error!", e);
                }
            }
        }

        else {
            return false;
        }
        return safeEng.verifySignatureByHashedData(cert, hashValue, signedValue);
    }

    @Override
    public byte[] generateP7DetachedByP7AndTimeStampedData(byte[] p7sign,
            byte[] timeStamp) throws SVSConnectException,
            ParameterTooLongException {
        return safeEng.generateP7DetachedByP7AndTimeStampedData(p7sign,
                timeStamp);
    }

    @Override
    public boolean encodeEnvelopedFile(String base64EncodeCert,
            String sourceFilePath, String destFliePath)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, InitException,
            ParameterOutRangeException {
        // Same existence, output-creation and server-certificate checks as encryptFile.
        File file = new File(sourceFilePath);
        if (!file.exists()) {
            throw new InitException("inFile is not exist");
        }
        File outFileTestFile = new File(destFliePath);
        if (!outFileTestFile.exists()) {
            try {
                outFileTestFile.createNewFile();
            } catch (IOException e) {
                throw new InitException("outFile path is not exist");
            }
        }
        byte[] serverCert = safeEng.getServerCertificate();
        if (serverCert == null) {
            throw new InitException("Get Instance fail");
        }

        // Only RSA and ECC recipient certificates are accepted, because the key type fixes the
        // block size, key size and cipher calls below.
        byte[] certByte = safeEng.base64Decode(base64EncodeCert);
        String certType = safeEng.getCertInfo(certByte, 31);
        if (!("RSA".equals(certType)) && !("ECC".equals(certType))) {
            throw new ParameterInvalidException("cert invalid");
        }

        long fileSize = file.length();
        FileUtil fileUtil = new FileUtil();
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        String outFileTemp = "";
        // Under 5 MB the whole file is enveloped in one engine call; the boolean reports whether
        // writeFile returned 0.
        if (fileSize < 5 * 1024 * 1024) {
            return fileUtil.writeFile(safeEng.encodeEnvelopedData(
                    safeEng.base64Decode(base64EncodeCert),
                    fileUtil.readFile(sourceFilePath)), destFliePath) == 0;
        }
        // The 1 GB limit is checked only after the small-file shortcut.
        if (fileSize > 1024 * 1024 * 1024) {
            LoggerUtil.errorlog("The file is larger than 1024M");
            throw new ParameterTooLongException(
                    "The file is larger than 1024M");

        }
        try {
            // 写入数字信封头
            int ivLen = 0;
            // The block length is 16 bytes for ECC and 8 for RSA. It serves both as the IV length
            // and as the padding unit.
            if ("ECC".equals(certType)) {
                ivLen = 16;
            } else if ("RSA".equals(certType)) {
                ivLen = 8;
            }
            // The cast applies to fileSize before the %; this is exact because files here are at
            // most 1 GB.
            int fileSizeMod = (int) fileSize % ivLen;
            long encDataLen = 0;
            // encDataLen is the padded ciphertext length declared in the envelope header. It
            // rounds up to a whole block, or adds a full block when the size is already aligned.
            // Example with RSA (block 8): 6,000,001 bytes gives 6,000,008, and 6,000,000 bytes
            // also gives 6,000,008.
            if (fileSizeMod != 0) {
                // 原文长度非ivLen倍数
                encDataLen = fileSize - fileSizeMod + ivLen;
            } else {
                encDataLen = fileSize + ivLen;
            }
            byte[] key = null;
            // The key is 16 random bytes for ECC and 24 for RSA, both drawn from the engine; the
            // IV comes from a local SecureRandom.
            if ("ECC".equals(certType)) {
                key = safeEng.genRandom(16);
            } else if ("RSA".equals(certType)) {
                key = safeEng.genRandom(24);
            }
            byte[] iv = new byte[ivLen];// 生成加密IV
            new SecureRandom().nextBytes(iv);

            // The engine builds the header from the recipient certificate, the declared ciphertext
            // length, the key and the first IV. The encrypted body is appended after the header in
            // the same stream.
            byte[] simpleEnv = safeEng.encodeP7EnvelopedDataByInDataLenAndKeyIV(
                    certByte, encDataLen, key, iv);
            // Opening without append truncates the file created above, so the header starts at
            // offset 0.
            fileOutputStream = new FileOutputStream(new File(destFliePath));
            fileOutputStream.write(simpleEnv);

            // 分块加密文件内容
            fileInputStream = new FileInputStream(new File(sourceFilePath));
            // Uses 1 MiB chunks, with the same merge of the last full chunk and the remainder as
            // encryptFile. Example: 6,291,466 bytes (6 MiB plus 10) gives 5 no-padding chunks and
            // a final buffer of 1,048,586 bytes.
            int bufferSize = 1024 * 1024;
            long nopaddingNum = fileSize / bufferSize;// 不需要填充的块
            byte[] bufferByte = new byte[bufferSize];
            int paddingSize = (int) (fileSize % bufferSize);
            byte[] finalByte = new byte[paddingSize];
            if (paddingSize >= 0) {
                nopaddingNum--;
                finalByte = new byte[bufferSize + paddingSize];
            }
            byte[] enDataByte = null;

            for (int i = 0; i < nopaddingNum; i++) {
                fileInputStream.read(bufferByte);
                // Each chunk is CBC-encrypted with the current iv, using the SM4-named call for
                // ECC and the generic CBC call for RSA.
                if ("ECC".equals(certType)) {
                    enDataByte = safeEng.symmEncryptDataCBCSM4NoPadding(key,
                            iv,
                            bufferByte);// 带IV的加密
                } else if ("RSA".equals(certType)) {
                    enDataByte = safeEng.symmEncryptDataCBCNoPadding(key, iv,
                            bufferByte);// 带IV的加密
                }
                fileOutputStream.write(enDataByte);
                byte[] tmpByte = new byte[ivLen];
                System.arraycopy(enDataByte, 0, tmpByte, 0, ivLen);
                // 本块密文的最后一个分组作为下一块的IV
                System.arraycopy(enDataByte, bufferSize - ivLen, iv, 0,
                        iv.length);
            }
            // Before the final call the iv is set once more from the last chunk's closing block.
            // This repeats the loop's last copy, so the final buffer continues the same CBC chain.
            fileInputStream.read(finalByte);
            System.arraycopy(enDataByte, bufferSize - ivLen, iv, 0,
                    iv.length);
            // Only the final buffer uses the padded CBC call, which matches the padding allowance
            // in encDataLen.
            if ("ECC".equals(certType)) {
                enDataByte = safeEng.symmEncryptDataCBCSM4(key, iv, finalByte);// 带IV的加密
            } else if ("RSA".equals(certType)) {
                enDataByte = safeEng.symmEncryptDataCBC(key, iv, finalByte);// 带IV的加密
            }
            fileOutputStream.write(enDataByte);
            return true;
        } catch (FileNotFoundException e) {
            LoggerUtil.errorlog("encodeEnvelopedFile exception !", e);
        } catch (IOException e) {
            LoggerUtil.errorlog("encodeEnvelopedFile exception !", e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    LoggerUtil.errorlog("close fileStream exception !", e);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LoggerUtil.errorlog("close fileStream exception !", e);
                }
            }

            File outFileTmpFile = new File(outFileTemp);
            if (outFileTmpFile.exists()) {
                outFileTmpFile.delete();
            }
        }
        return false;
    }

    /**
     * Decrypts the CBC body of an envelope: contextLength ciphertext bytes starting at contextPos
     * in inFile are decrypted with key and iv and written to outFile. decodeEnvelopedFile calls it
     * only for files from 5 MB up to 1 GB, so on that path the first two size branches are not
     * taken.
     */
    private boolean decFileCBC(String algType, byte[] key, byte[] iv,
            long contextPos, int contextLength, String inFile, String outFile) {
        // The IV and block length is 16 for ECC and 8 for RSA; any other type leaves it at 0.
        int ivLen = 0;
        if ("ECC".equals(algType)) {
            ivLen = 16;
        } else if ("RSA".equals(algType)) {
            ivLen = 8;
        }
        // keyLength holds the 1 MiB chunk size. It is also used below to find each chunk's last
        // block.
        int keyLength = 1024 * 1024;

        byte[] enDataByte = null;
        try {
            File file = new File(inFile);
            long fileSize = file.length();
            if (fileSize < 5 * 1024 * 1024) {
                FileUtil fileU = new FileUtil();
                // 读取文件
                byte[] inDataByte = fileU.readFile(inFile);
                if (inDataByte == null) {
                    return false;
                }
                if ("ECC".equals(algType)) {
                    enDataByte = safeEng.symmDecryptDataCBCSM4(key, iv,
                            inDataByte);// 带IV的解密
                } else if ("RSA".equals(algType)) {
                    enDataByte = safeEng.symmDecryptDataCBC(key, iv,
                            inDataByte);// 带IV的解密
                }
                if (enDataByte == null) {
                    return false;
                }
                // 输出文件
                int result = fileU.writeFile(enDataByte, outFile);
                if (result != 0) {
                    return false;
                }
                return true;
            } else if (fileSize > 1024 * 1024 * 1024) {
                LoggerUtil.errorlog("The file is larger than 1024M");
                return false;
            } else {
                int bufferSize = keyLength;// 1M
                // Chunking follows the declared ciphertext length, not the file size, so header
                // bytes before contextPos are excluded. Example: 5,242,888 bytes is 5 chunks with
                // a remainder of 8, giving 4 no-padding calls and a final buffer of 1,048,584
                // bytes.
                long nopaddingNum = contextLength / bufferSize;// 不需要填充的块
                byte[] bufferByte = new byte[bufferSize];
                int paddingSize = contextLength % bufferSize;
                byte[] finalByte = new byte[paddingSize];
                if (paddingSize >= 0) {
                    nopaddingNum--;
                    finalByte = new byte[bufferSize + paddingSize];
                }
                RandomAccessFile fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    File encFile = new File(outFile);
                    if (encFile.exists()) {
                        encFile.delete();
                    }
                    fileInputStream = new RandomAccessFile(file, "r");
                    fileOutputStream = new FileOutputStream(encFile, true);
                    // Reading starts at the body offset found by the header parser.
                    fileInputStream.seek(contextPos);
                    for (int i = 0; i < nopaddingNum; i++) {
                        fileInputStream.read(bufferByte);
                        byte[] tmpByte = new byte[16];
                        System.arraycopy(bufferByte, 0, tmpByte, 0, 16);
                        // Each full chunk is decrypted with the current iv using the no-padding
                        // call; a null result aborts with false.
                        if ("ECC".equals(algType)) {
                            enDataByte = safeEng.symmDecryptDataCBCSM4NoPadding(
                                    key, iv, bufferByte);// 带IV的解密
                        } else if ("RSA".equals(algType)) {
                            enDataByte = safeEng.symmDecryptDataCBCNoPadding(key,
                                    iv, bufferByte);// 带IV的解密
                        }
                        if (enDataByte == null) {
                            LoggerUtil.errorlog("解密失败");
                            return false;
                        }
                        fileOutputStream.write(enDataByte);
                        System.arraycopy(enDataByte, 0, tmpByte, 0, 16);
                        // 本块密文的最后一个分组作为下一块的IV
                        System.arraycopy(bufferByte, keyLength - ivLen, iv, 0,
                                iv.length);
                    }
                    // For the final buffer, the iv is the last block of the last full ciphertext
                    // chunk, which keeps the CBC chain unbroken across the chunk boundary.
                    fileInputStream.read(finalByte);
                    System.arraycopy(bufferByte, keyLength - ivLen, iv, 0,
                            iv.length);
                    // Only the final buffer uses the padded decrypt; a null result returns false.
                    if ("ECC".equals(algType)) {
                        enDataByte = safeEng.symmDecryptDataCBCSM4(key, iv,
                                finalByte);// 带IV的解密
                    } else if ("RSA".equals(algType)) {
                        enDataByte = safeEng.symmDecryptDataCBC(key, iv, finalByte);// 带IV的解密
                    }
                    if (enDataByte == null) {
                        LoggerUtil.errorlog("解密失败");
                        return false;
                    }
                    fileOutputStream.write(enDataByte);
                    return true;
                } catch (Exception e) {
                    LoggerUtil.errorlog("读取文件发生异常 :", e);
                    return false;
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            LoggerUtil.errorlog("关闭文件流发生异常 :", e);
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            LoggerUtil.errorlog("关闭文件流发生异常 :", e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This outer handler catches failures in the small-file path and the length lookup,
            // and turns any exception into false.
            LoggerUtil.errorlog("数字信封加密文件发生异常 :", e);
            return false;
        }

    }

    @Override
    public boolean decodeEnvelopedFile(String sourceFilePath,
            String destFilePath) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException, InitException {
        // An empty uid selects the engine's default private key in the overload below rather than
        // a per-user key.
        return decodeEnvelopedFile("", sourceFilePath, destFilePath);
    }

    public boolean decodeEnvelopedFile(String uid, String sourceFilePath,
            String destFilePath) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException, InitException {
        // Same existence, output-creation and server-certificate checks as encodeEnvelopedFile.
        File file = new File(sourceFilePath);
        if (!file.exists()) {
            throw new InitException("inFile is not exist");
        }
        File outFileTestFile = new File(destFilePath);
        if (!outFileTestFile.exists()) {
            try {
                outFileTestFile.createNewFile();
            } catch (IOException e) {
                throw new InitException("outFile path is not exist");
            }
        }
        byte[] serverCert = safeEng.getServerCertificate();
        if (serverCert == null) {
            throw new InitException("Get Instance fail");
        }
        long fileSize = file.length();
        FileUtil fileUtil = new FileUtil();
        RandomAccessFile randomAccessFile = null;
        // Under 5 MB, a non-empty uid sends the whole file base64-encoded through
        // decodeP7Envelope_littleData, which decodes it again before the engine call; without a
        // uid, the engine's decodeEnvelopedData is used.
        if (fileSize < 5 * 1024 * 1024) {
            byte[] decData = null;
            if ((uid != null) && !(uid.equals(""))) {
                try {
                    decData = decodeP7Envelope_littleData(uid,
                            base64Encode(fileUtil.readFile(sourceFilePath)));
                } catch (Exception e) {
                    LoggerUtil.errorlog(
                            "decodeP7Envelope_littleData exception : " + e);
                    // Any failure on the uid path is rethrown as ParameterInvalidException
                    // carrying the original exception text.
                    throw new ParameterInvalidException(
                            "decodeP7Envelope_littleData exception : " + e);
                }
            } else {
                decData = safeEng.decodeEnvelopedData(
                        fileUtil.readFile(sourceFilePath));
            }
            if (decData != null) {
                return fileUtil.writeFile(decData, destFilePath) == 0;
            }
            return false;

        } else if (fileSize > 1024 * 1024 * 1024) {
            LoggerUtil.errorlog("The file is larger than 1024M");
            throw new ParameterTooLongException(
                    "The file is larger than 1024M");

        } else {
            // 解析PKCS7
            try {
                // Large envelopes are parsed straight from the file, without loading it into
                // memory, by searching for fixed byte patterns.
                randomAccessFile = new RandomAccessFile(file, "r");
                // 查找非对称算法标识
                byte[] rsaAlgID = { 0x06, 0x09, 0x2A, (byte) 0x86, 0x48,
                        (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01 };
                byte[] eccAlgID = { 0x06, 0x09, 0x2A, (byte) 0x81, 0x1C,
                        (byte) 0xCF, 0x55, 0x01, (byte) 0x82, 0x2D, 0x03 };
                byte[] tmpCxt = new byte[11];
                String alg = "";
                int algPos = 0;
                // Scans byte by byte: at each offset 11 bytes are read and compared with both
                // patterns, and the first match sets alg and its offset algPos.
                for (int i = 0; i < randomAccessFile.length(); i++) {
                    randomAccessFile.seek(i);
                    randomAccessFile.read(tmpCxt);
                    if (Arrays.equals(rsaAlgID, tmpCxt)) {
                        alg = "RSA";
                        algPos = i;
                        break;
                    } else if (Arrays.equals(eccAlgID, tmpCxt)) {
                        alg = "ECC";
                        algPos = i;
                        break;
                    }
                }
                if ("RSA".equals(alg)) {
                    // 找非对称加密密钥
                    byte[] encKeyLengthByte = new byte[1];
                    // The first length byte of the encrypted key is 14 bytes past the start of the
                    // pattern: the 11 pattern bytes plus 3 more.
                    randomAccessFile.seek(algPos + 11 + 2 + 1);
                    randomAccessFile.read(encKeyLengthByte);
                    byte[] encKeyLengthByte4 = { 0x00, 0x00, 0x00, 0x00 };
                    encKeyLengthByte4[3] = encKeyLengthByte[0];
                    // The 0x0F mask keeps the low four bits of that byte as the count of length
                    // bytes that follow. A count of 2 fills the last two slots of the four-byte
                    // array; any other count fills only the last slot.
                    int encKeyLengthLength = 0x000000F
                            & ArrayByteUtil.byteToInt(encKeyLengthByte4);
                    byte[] encKeyLength = new byte[encKeyLengthLength];
                    randomAccessFile.read(encKeyLength);
                    byte[] encKeyLength4 = { 0x00, 0x00, 0x00, 0x00 };
                    if (encKeyLengthLength == 2) {
                        encKeyLength4[2] = encKeyLength[0];
                        encKeyLength4[3] = encKeyLength[1];
                    } else {
                        encKeyLength4[3] = encKeyLength[0];
                    }
                    int actEncKeyLength = ArrayByteUtil.byteToInt(encKeyLength4);
                    byte[] encKey = new byte[actEncKeyLength];// 加密的对称密钥
                    // The encrypted symmetric key is read directly after its length bytes.
                    randomAccessFile.read(encKey);
                    byte[] key = null;
                    // A non-empty uid decrypts the key with that user's private key; otherwise the
                    // engine's default private key is used. uid.getBytes() here uses the platform
                    // default charset.
                    if ((uid != null) && !(uid.equals(""))) {
                        key = safeEng.priKeyDecryptByUid(uid.getBytes(), encKey);
                    } else {
                        key = safeEng.priKeyDecrypt(encKey);// 解密得到对称密钥
                    }
                    // 查找3DES-CBC算法标识
                    byte[] encAlgId = { 0x06, 0x08, 0x2A, (byte) 0x86, 0x48,
                            (byte) 0x86, (byte) 0xf7, 0x0D, 0x03, 0x07 };
                    byte[] tmpEncAlgId = new byte[10];
                    long encAlgIdPos = 0;
                    // The second scan starts at the current file pointer, just past the encrypted
                    // key, and records the first offset matching the 10-byte pattern. If nothing
                    // matches, encAlgIdPos stays 0.
                    for (long i = randomAccessFile.getFilePointer(); i < randomAccessFile
                            .length(); i++) {
                        randomAccessFile.seek(i);
                        randomAccessFile.read(tmpEncAlgId);
                        if (Arrays.equals(encAlgId, tmpEncAlgId)) {
                            encAlgIdPos = i;
                            break;
                        }
                    }
                    // 算法标识后IV的存储格式，可以是SEQUENCE或OCTET STRING
                    randomAccessFile.seek(encAlgIdPos + 10);
                    byte[] ivType = new byte[1];
                    randomAccessFile.read(ivType);
                    byte[] ivTypeSeq = { 0x30 };// 即48
                    byte[] ivTypeStr = { 0x04 };// 即4
                    int ivLength = 0;// 找到IV后向下移动的长度
                    // After a 0x30 byte, the 8-byte IV is read at pattern start + 14 and ivLength
                    // is 12; after 0x04, it is read at + 12 and ivLength is 10. Either way the IV
                    // ends at pattern start + 10 + ivLength, and one more byte is skipped before
                    // the content-length byte.
                    if (Arrays.equals(ivType, ivTypeSeq)) {
                        randomAccessFile.seek(encAlgIdPos + 10 + 2 + 2);
                        ivLength = 10 + 2;
                    } else if (Arrays.equals(ivType, ivTypeStr)) {
                        randomAccessFile.seek(encAlgIdPos + 10 + 2);
                        ivLength = 10;
                    }
                    byte[] iv = new byte[8];
                    randomAccessFile.read(iv);

                    randomAccessFile.seek(encAlgIdPos + 10 + ivLength + 1);
                    byte[] contextLength = new byte[1];
                    randomAccessFile.read(contextLength);
                    byte[] contextLengthByte4 = { 0x00, 0x00, 0x00, 0x00 };
                    contextLengthByte4[3] = contextLength[0];
                    // The same low-nibble rule gives the number of content-length bytes, and the
                    // loop copies them right-aligned into four bytes. Example: three length bytes
                    // land in slots 1 to 3 and slot 0 stays zero.
                    int contextLengthLength = 0x000000F
                            & ArrayByteUtil.byteToInt(contextLengthByte4);
                    byte[] contextLengthAct = new byte[contextLengthLength];
                    randomAccessFile.read(contextLengthAct);
                    byte[] actcontextLengthByte = { 0x00, 0x00, 0x00, 0x00 };
                    for (int i = 0; i < contextLengthLength; i++) {
                        actcontextLengthByte[3 - i] = contextLengthAct[contextLengthLength
                                - i - 1];
                    }
                    int actcontextLength = ArrayByteUtil
                            .byteToInt(actcontextLengthByte);
                    // The file pointer now sits on the first ciphertext byte, which becomes
                    // contextPos for decFileCBC.
                    return decFileCBC("RSA", key, iv,
                            randomAccessFile.getFilePointer(), actcontextLength,
                            sourceFilePath, destFilePath);
                } else if ("ECC".equals(alg)) {
                    // 解析加密的对称密钥
                    byte[] encKeyLengthByte = new byte[1];
                    // For ECC, the encrypted key length is a single byte read at the same offset
                    // as in the RSA branch, with no multi-byte form.
                    randomAccessFile.seek(algPos + 11 + 2 + 1);
                    randomAccessFile.read(encKeyLengthByte);
                    byte[] encKeyLengthByte4 = { 0x00, 0x00, 0x00, 0x00 };
                    encKeyLengthByte4[3] = encKeyLengthByte[0];
                    int actEncKeyLength = ArrayByteUtil.byteToInt(encKeyLengthByte4);
                    byte[] encKey = new byte[actEncKeyLength];// 加密的对称密钥
                    randomAccessFile.read(encKey);
                    byte[] key = null;
                    if ((uid != null) && !(uid.equals(""))) {
                        key = safeEng.priKeyDecryptByUid(uid.getBytes(), encKey);
                    } else {
                        key = safeEng.priKeyDecrypt(encKey);// 解密得到对称密钥
                    }

                    // 查找对称算法标识
                    byte[] encAlgId = { 0x06, 0x07, 0x2A, (byte) 0x81, 0x1C,
                            (byte) 0xCF, 0x55, 0x01, 0x68 };
                    // At every offset a 9-byte and a 10-byte pattern are both tried. algIdLength
                    // records which one matched so that the IV offset can be computed.
                    byte[] tmpEncAlgId = new byte[9];
                    byte[] encAlgId2 = { 0x06, 0x08, 0x2A, (byte) 0x81, 0x1C,
                            (byte) 0xCF, 0x55, 0x01, 0x68, 0x02 };
                    byte[] tmpEncAlgId2 = new byte[10];
                    long encAlgIdPos = 0;
                    int algIdLength = 0;
                    for (long i = randomAccessFile.getFilePointer(); i < randomAccessFile
                            .length(); i++) {
                        randomAccessFile.seek(i);
                        randomAccessFile.read(tmpEncAlgId);
                        if (Arrays.equals(encAlgId, tmpEncAlgId)) {
                            encAlgIdPos = i;
                            algIdLength = 9;
                            break;
                        }
                        randomAccessFile.seek(i);
                        randomAccessFile.read(tmpEncAlgId2);
                        if (Arrays.equals(encAlgId2, tmpEncAlgId2)) {
                            encAlgIdPos = i;
                            algIdLength = 10;
                            break;
                        }
                    }
                    // 找IV
                    byte[] iv = new byte[16];
                    // The 16-byte IV starts 2 bytes after the pattern. The content-length byte
                    // sits 18 + 1 bytes after the pattern: 2 header bytes, 16 IV bytes and one
                    // skipped byte.
                    randomAccessFile.seek(encAlgIdPos + algIdLength + 2);
                    randomAccessFile.read(iv);

                    randomAccessFile.seek(encAlgIdPos + algIdLength + 18 + 1);
                    byte[] contextLength = new byte[1];
                    randomAccessFile.read(contextLength);
                    byte[] contextLengthByte4 = { 0x00, 0x00, 0x00, 0x00 };
                    contextLengthByte4[3] = contextLength[0];
                    int contextLengthLength = 0x000000F
                            & ArrayByteUtil.byteToInt(contextLengthByte4);
                    byte[] contextLengthAct = new byte[contextLengthLength];
                    randomAccessFile.read(contextLengthAct);
                    byte[] actcontextLengthByte = { 0x00, 0x00, 0x00, 0x00 };
                    for (int i = 0; i < contextLengthLength; i++) {
                        actcontextLengthByte[3 - i] = contextLengthAct[contextLengthLength
                                - i - 1];
                    }
                    int actcontextLength = ArrayByteUtil
                            .byteToInt(actcontextLengthByte);
                    return decFileCBC("ECC", key, iv,
                            randomAccessFile.getFilePointer(), actcontextLength,
                            sourceFilePath, destFilePath);
                } else {
                    // This throw is caught by the catch below, so a file containing neither
                    // pattern is logged and the method returns false rather than throwing.
                    throw new ParameterInvalidException("get Algorithm ID fail");
                }
            } catch (Exception e) {
                LoggerUtil.errorlog("decodeEnvelopedFile exception !", e);
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        LoggerUtil.errorlog("decodeEnvelopedFile exception !", e);
                    }
                }
            }

        }
        return false;
    }

    @Override
    public byte[] symmEncryptData(byte[] key, byte[] inData, int algorithm)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        byte[] enDataByte = safeEng.symmEncryptData(key, inData, algorithm);

        return enDataByte;
    }

    @Override
    public byte[] symmDecryptData(byte[] key, byte[] inData, int algorithm)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        byte[] orignalData = safeEng.symmDecryptData(key, inData, algorithm);

        return orignalData;
    }

    /**
     * @param key
     * @param inData
     * @param encryptType
     * @param iv
     *            初始向量
     * @param isPkcs5Padding
     * @return 密文
     */
    @Override
    public byte[] symmEncryptDataIsPadding(byte[] key, byte[] inData,
            int encryptType, byte[] iv, boolean isPkcs5Padding)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        byte[] enDataByte = safeEng
                .symmEncryptDataIsPadding(key, inData, encryptType,
                        iv, isPkcs5Padding);

        return enDataByte;
    }

    @Override
    public byte[] symmDecryptDataIsPadding(byte[] key, byte[] inData,
            int encryptType, byte[] iv, boolean isPkcs5Padding)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException {
        byte[] enDataByte = safeEng
                .symmDecryptDataIsPadding(key, inData, encryptType,
                        iv, isPkcs5Padding);

        return enDataByte;
    }

    /**
     * @param alg
     *            摘要算法
     * @param inData
     *            原文
     * @param cert
     *            base64编码的证书，可为 null
     * @return 摘要值，异常时返回 null
     */
    @Override
    public byte[] hashData(String alg, byte[] inData, String cert) {
        byte[] hash = null;

        try {
            // With a certificate, its public-key information (item 33) is passed to HashUtil along
            // with the data; without one, HashUtil gets null. Any failure, including a bad
            // certificate, is logged and returns null.
            if (null != cert) {
                hash = HashUtil.hash(alg, inData, safeEng.getCertInfo(
                        safeEng.base64Decode(cert), 33));
            } else {
                hash = HashUtil.hash(alg, inData, null);

            }
        } catch (Exception e) {
            LoggerUtil.debuglog("hashData exception !", e);
            LoggerUtil.errorlog("hashData exception !", e);
        }
        return hash;
    }

    /**
     * 生成P7副署签名
     *
     * @param p7sign
     *            base64编码的P7签名
     * @return base64编码的副署签名，参数为 null 时返回 null
     */
    @Override
    public String generatP7CounterSign(String p7sign)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        Base64Util base64U = new Base64Util();
        // The null check comes before any decoding, so null input never reaches the engine.
        if (p7sign == null) {
            return null;
        }
        byte[] counterSignBytes = safeEng
                .generatP7CounterSign(base64U.BJS_DecodeBase64(p7sign));

        String counterSign = base64U.BJS_EncodeBase64(counterSignBytes);
        return counterSign;
    }

    @Override
    public String verifyP7CounterSign(byte[] p7CounterSignData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        if (p7CounterSignData == null) {
            return null;
        }
        return safeEng.verifyP7CounterSign(p7CounterSignData);
    }

    @Override
    public String createTSRequestByFile(String inFile, boolean isAttachCert)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, UnsupportedEncodingException,
            CommonClientException {

        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        FileUtil fileUtil = new FileUtil();
        // The timestamp server's certificate, not the signing server's, decides the digest family
        // here, and the TSS-specific engine calls are used for both lookups.
        byte[] serverCert = safeEng.getTSServerCertificate();
        // An invalid path returns null; the only server call made before this check is fetching
        // the certificate.
        if (!fileUtil.checkFilePath(inFile)) {
            return null;
        }
        String algType = null;
        try {
            algType = safeEng.getCertInfoForTSS(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo Exception!", e);
            LoggerUtil.debuglog("The getCertInfo Exception!");
            return null;
        }

        byte[] algByte = safeEng.getHashAlgForTSS();
        String alg = null;
        // Same defaults as signFile, but based on getHashAlgForTSS.
        if ((null == algByte) && "RSA".equals(algType)) {
            alg = "SHA1";
        } else if ((null == algByte) && "ECC".equals(algType)) {
            alg = "SM3";
        } else {
            alg = new String(algByte);
        }
        byte[] hashValue = null;
        if ("RSA".equals(algType)) {
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
        } else if ("ECC".equals(algType)) {
            HashUtil hashUtil = new HashUtil();
            hashValue = hashUtil.hashByFile(alg, inFile, null);
        } else {
            LoggerUtil.errorlog("The algType " + algType + " is Unknow!");
            LoggerUtil.debuglog("The algType " + algType + " is Unknow!");
            return null;
        }

        byte[] signedFileData;
        try {
            // Only the file digest is sent, and any exception from the engine becomes null.
            signedFileData = safeEng.createTSRequestByHashedData(hashValue,
                    isAttachCert);
        } catch (Exception e) {
            LoggerUtil.errorlog("Create TSRequest By File Exception!", e);
            LoggerUtil.debuglog("Create TSRequest By File Exception!");
            return null;
        }
        String base64SignedValue = base64U.BJS_EncodeBase64(signedFileData);
        return base64SignedValue;

    }

    @Override
    public int verifyTSByFile(String tsResp, String inFile)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, UnsupportedEncodingException,
            CommonClientException, ParameterOutRangeException, UnkownException {

        // Bad input returns codes rather than throwing. -1 covers a missing timestamp, a bad path,
        // a missing serial number or a failed algorithm lookup; -5 means no certificate was found
        // for the serial number.
        if ((tsResp == null)
                || ((tsResp != null) && (tsResp.equals("")))) {
            LoggerUtil.errorlog("Timestamp is null!");
            LoggerUtil.debuglog("Timestamp is null!");

            return -1;
        }
        FileUtil fileUtil = new FileUtil();
        if (!fileUtil.checkFilePath(inFile)) {
            return -1;
        }
        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        byte[] serverCert = null;
        // 3：时间戳中的证书
        String base64EncodeCert = safeEng.getTimeStampInfo(tsResp, 3);
        // The certificate embedded in the timestamp is used first; the serial number is used only
        // when that certificate is null or empty.
        if ((base64EncodeCert != null)
                && ((base64EncodeCert != null) && (!base64EncodeCert.equals("")))) {
            serverCert = base64U.BJS_DecodeBase64(base64EncodeCert);
        } else {
            String sn = "";
            // 4：时间戳证书序列号
            sn = safeEng.getTimeStampInfo(tsResp, 4);
            if ((sn == null) || ((sn != null) && (sn.equals("")))) {
                LoggerUtil.errorlog("get sn from timestamp is null!");
                LoggerUtil.debuglog("get sn from timestamp is null!");
                return -1;
            }
            // The serial number is lowercased before both lookups.
            sn = sn.toLowerCase();
            // Lookup order is getServerCertBySnForTSS, then getCertForTSS; an empty array counts
            // as not found.
            serverCert = safeEng
                    .getServerCertBySnForTSS(sn
                            .getBytes(PropertiesConfig.getEncoding()));
            if ((serverCert == null)
                    || ((serverCert != null) && (serverCert.length <= 0))) {
                serverCert = safeEng
                        .getCertForTSS(sn
                                .getBytes(PropertiesConfig.getEncoding()));
                if ((serverCert == null)
                        || ((serverCert != null) && (serverCert.length <= 0))) {
                    LoggerUtil.errorlog("get Cert By Sn is null!");
                    LoggerUtil.debuglog("get Cert By Sn is null!");
                    return -5;
                }
            }
        }

        byte[] hashValue = null;
        String algType = null;
        try {
            algType = safeEng.getCertInfoForTSS(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo type=31 Exception!", e);
            LoggerUtil.debuglog("The getCertInfo type=31 Exception!");
            return -1;
        }

        byte[] algByte = safeEng.getHashAlgForTSS();
        String alg = null;
        if ((null == algByte) && "RSA".equals(algType)) {
            alg = "SHA1";
        } else if ((null == algByte) && "ECC".equals(algType)) {
            alg = "SM3";
        } else {
            alg = new String(algByte);
        }
        if ("RSA".equals(algType)) {
            hashValue = arrayByteU.hashFileByAppAlg(alg, inFile, null);
        } else if ("ECC".equals(algType)) {
            HashUtil hashUtil = new HashUtil();
            hashValue = hashUtil.hashByFile(alg, inFile, null);
        } else {
            LoggerUtil.errorlog("The cert alg type is unknown!");
            LoggerUtil.debuglog("The cert alg type is unknown!");
            return -1;
        }
        byte[] tsByte = safeEng.base64Decode(tsResp);
        // The engine checks the decoded timestamp against the local file digest using the
        // certificate resolved above.
        return safeEng.verifyTSByHashedData(serverCert, tsByte, hashValue);
    }

    @Override
    public String getServerCertBySn(String sn) throws SVSConnectException,
            ParameterInvalidException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {

        // A null or empty serial number returns null without a server call.
        if ((sn == null) || ((sn != null) && (sn.equals("")))) {
            LoggerUtil.errorlog("sn is null!");
            LoggerUtil.debuglog("sn is null!");
            return null;
        }
        byte[] inDataByte;
        try {
            inDataByte = sn.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] certByte = safeEng.getServerCertBySn(inDataByte);
        if (certByte != null) {
            Base64Util base64U = new Base64Util();
            String certBase64 = base64U.BJS_EncodeBase64(certByte);
            return certBase64;
        } else {
            return null;
        }
    }

    @Override
    public byte[] getJksByAppName(String appName)
            throws UnsupportedEncodingException, CommonClientException,
            ParameterTooLongException {
        return safeEng.getJksByAppName(appName);
    }

    @Override
    public byte[] getP7bByAppName(String appName)
            throws UnsupportedEncodingException, CommonClientException,
            ParameterTooLongException {
        return safeEng.getP7bByAppName(appName);
    }

    @Override
    public byte[] generatP7CounterSignYbq(byte[] p7sign, String countersignCert)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        Base64Util base64U = new Base64Util();
        // The P7 signature arrives raw and is base64-encoded for the engine, which takes it as
        // text together with the counter-signing certificate string.
        String p7signStr = base64U.BJS_EncodeBase64(p7sign);
        return safeEng.generatP7CounterSignYbq(p7signStr, countersignCert);
    }

    @Override
    public boolean verifySignedData(byte[] publicKey, byte[] inData,
            byte[] signValue) throws UnsupportedEncodingException,
            CommonClientException, ParameterTooLongException {
        // This overload verifies with a raw public key through verifySignedDataByPubKey rather
        // than with a certificate.
        return safeEng.verifySignedDataByPubKey(publicKey, inData, signValue);
    }

    @Override
    public String verifyP7CounterSignYbq(byte[] p7sign, byte[] p7CounterSignData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        return safeEng.verifyP7CounterSignYbq(p7sign, p7CounterSignData);
    }

    @Override
    public String getLocalSignedData(int offset, int length)
            throws UnsupportedEncodingException, ParameterTooLongException,
            CommonClientException {
        return safeEng.getLocalSignedData(offset, length);
    }

    @Override
    public String getLocalStampData(int offset, int length)
            throws UnsupportedEncodingException, ParameterTooLongException,
            CommonClientException {
        return safeEng.getLocalStampData(offset, length);
    }

    @Override
    public boolean verifySignedDataAndSaveData(String recordRelatedNumber,
            String srcTitle, String recordNumber, String certInfo,
            String sourceData, String signedData, String srcHostName,
            String srcHostId) throws UnsupportedEncodingException,
            ParameterTooLongException, CommonClientException {

        byte[] inDataByte;
        try {
            // The source text is encoded with the configured charset, and the signature and
            // certificate are base64-decoded. All record metadata strings reach the engine
            // unchanged.
            inDataByte = sourceData.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }

        Base64Util base64U = new Base64Util();
        byte[] signedValueByte = base64U.BJS_DecodeBase64(signedData);
        byte[] cert = base64U.BJS_DecodeBase64(certInfo);
        return safeEng.verifySignedDataAndSaveData(recordRelatedNumber,
                srcTitle, recordNumber, cert, inDataByte,
                signedValueByte, srcHostName, srcHostId);
    }

    @Override
    public int verifyStampDataAndSaveData(String recordRelatedNumber,
            String srcTitle, String recordNumber, String sourceData,
            String stampData, String srcHostName, String srcHostId)
            throws UnsupportedEncodingException, ParameterTooLongException,
            CommonClientException {
        // sourceData is converted with the platform default charset here, unlike
        // verifySignedDataAndSaveData, and stampData is base64-decoded by the engine's codec.
        byte[] sourceData2 = sourceData.getBytes();
        byte[] stampData2 = safeEng.base64Decode(stampData);
        return safeEng.verifyStampDataAndSaveData(recordRelatedNumber,
                srcTitle, recordNumber, sourceData2, stampData2,
                srcHostName, srcHostId);

    }

    @Override
    public boolean verifySignedFileAndSaveData(String recordRelatedNumber,
            String srcTitle, String recordNumber, String documentId,
            String CertInfo, String FilePath, String FileSignedData,
            String srcHostName, String srcHostId) throws SVSConnectException,
            ParameterTooLongException, ParameterInvalidException,
            UnkownException, UnsupportedEncodingException,
            CommonClientException {

        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        byte[] serverCert = base64U.BJS_DecodeBase64(CertInfo);
        String algType = null;
        try {
            algType = safeEng.getCertInfo(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo Exception!", e);
            LoggerUtil.debuglog("The getCertInfo Exception!");
        }
        byte[] hashValue = null;
        // Hashing uses ArrayByteUtil.hashFile with the key type name instead of a digest name, and
        // no configured algorithm is consulted. ECC also passes the public-key information (item
        // 33).
        if ("RSA".equals(algType)) {
            hashValue = arrayByteU.hashFile("RSA", FilePath, null);
        } else if ("ECC".equals(algType)) {
            String pubInfoStr = null;
            try {
                pubInfoStr = safeEng.getCertInfo(serverCert, 33);
            } catch (Exception e) {
                LoggerUtil.errorlog("The getCertInfo Exception!", e);
                LoggerUtil.debuglog("The getCertInfo Exception!");
            }
            hashValue = arrayByteU.hashFile("ECC", FilePath, pubInfoStr);
        } else {
            // Key types other than RSA and ECC return false before the engine is called.
            return false;
        }

        byte[] certByte = base64U.BJS_DecodeBase64(CertInfo);
        byte[] signedValueByte = base64U.BJS_DecodeBase64(FileSignedData);
        // The file hash, not the file itself, is sent with the record metadata; the engine's
        // boolean is returned as is.
        boolean isSuccess = safeEng.verifySignedFileAndSaveData(
                recordNumber, recordRelatedNumber, documentId, srcTitle,
                certByte, hashValue, signedValueByte,
                srcHostName, srcHostId);
        return isSuccess;
    }

    @Override
    public int verifyTSByFileAndSaveData(String recordRelatedNumber,
            String srcTitle, String recordNumber, String documentId,
            String inFile, String tsResp, String srcHostName, String srcHostId)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, UnsupportedEncodingException,
            CommonClientException, ParameterOutRangeException, UnkownException {

        // Same return codes and certificate resolution as verifyTSByFile, except that the lookups
        // use getServerCertBySn and getCert instead of the TSS variants.
        if ((tsResp == null)
                || ((tsResp != null) && (tsResp.equals("")))) {
            LoggerUtil.errorlog("Timestamp is null!");
            LoggerUtil.debuglog("Timestamp is null!");

            return -1;
        }
        FileUtil fileUtil = new FileUtil();
        if (!fileUtil.checkFilePath(inFile)) {
            return -1;
        }
        ArrayByteUtil arrayByteU = new ArrayByteUtil();
        Base64Util base64U = new Base64Util();
        byte[] serverCert = null;
        String base64EncodeCert = safeEng.getTimeStampInfo(tsResp, 3);
        if ((base64EncodeCert != null)
                && ((base64EncodeCert != null) && (!base64EncodeCert.equals("")))) {
            serverCert = base64U.BJS_DecodeBase64(base64EncodeCert);
        } else {
            String sn = "";
            sn = safeEng.getTimeStampInfo(tsResp, 4);
            if ((sn == null) || ((sn != null) && (sn.equals("")))) {
                LoggerUtil.errorlog("get sn from timestamp is null!");
                LoggerUtil.debuglog("get sn from timestamp is null!");
                return -1;
            }
            sn = sn.toLowerCase();
            serverCert = safeEng
                    .getServerCertBySn(sn
                            .getBytes(PropertiesConfig.getEncoding()));
            if ((serverCert == null)
                    || ((serverCert != null) && (serverCert.length <= 0))) {
                serverCert = safeEng
                        .getCert(sn
                                .getBytes(PropertiesConfig.getEncoding()));
                if ((serverCert == null)
                        || ((serverCert != null) && (serverCert.length <= 0))) {
                    LoggerUtil.errorlog("get Cert By Sn is null!");
                    LoggerUtil.debuglog("get Cert By Sn is null!");
                    return -5;
                }
            }
        }

        String algType = null;
        try {
            algType = safeEng.getCertInfo(serverCert, 31);
        } catch (Exception e) {
            LoggerUtil.errorlog("The getCertInfo type=31 Exception!", e);
            LoggerUtil.debuglog("The getCertInfo type=31 Exception!");
            return -1;
        }

        byte[] hashValue = null;
        if ("RSA".equals(algType)) {
            hashValue = arrayByteU.hashFile("RSA", inFile, null);
        } else if ("ECC".equals(algType)) {
            String pubInfoStr = null;
            // ECC hashing passes null public-key information to HashUtil.hashByFile, and no
            // configured algorithm is consulted.
            hashValue = HashUtil.hashByFile("ECC", inFile, pubInfoStr);
        } else {
            LoggerUtil.errorlog("The cert alg type is unknown!");
            LoggerUtil.debuglog("The cert alg type is unknown!");
            return -1;
        }
        byte[] tsByte = safeEng.base64Decode(tsResp);
        return safeEng.verifyTSByHashedDataAndSaveData(
                recordNumber, recordRelatedNumber, documentId, srcTitle,
                serverCert, hashValue, tsByte, srcHostName, srcHostId);
    }

    @Override
    public int saveLocalDataToTSMS() throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        return safeEng.saveLocalDataToTSMS();
    }

    @Override
    public int saveLocalStampDataToTSMS() throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        return safeEng.saveLocalStampDataToTSMS();
    }

    @Override
    public boolean saveAuditLog(String strInfo) throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        // The log text is converted with the platform default charset.
        return safeEng.saveAuditLog(strInfo.getBytes());
    }

    @Override
    public String getConditionAuditLog(String operator, String clientIP,
            String opType, String startTime, String endTime, int pageNo,
            int pageSize) throws SVSConnectException,
            UnsupportedEncodingException, CommonClientException {
        // Each filter defaults to the bytes of an empty string. These defaults are computed
        // outside the try blocks, so an unsupported encoding there propagates as
        // UnsupportedEncodingException, while the same failure inside a try returns null.
        byte[] operatorByte = "".getBytes(PropertiesConfig.getEncoding());
        try {
            if ((operator != null) && !(operator.equals(""))) {
                operatorByte = operator.getBytes(PropertiesConfig.getEncoding());
            }
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] clientIPByte = "".getBytes(PropertiesConfig.getEncoding());
        try {
            if ((clientIP != null) && !(clientIP.equals(""))) {
                clientIPByte = clientIP
                        .getBytes(PropertiesConfig.getEncoding());
            }
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] opTypeByte = "".getBytes(PropertiesConfig.getEncoding());
        try {
            if ((opType != null) && !(opType.equals(""))) {
                opTypeByte = opType.getBytes(PropertiesConfig.getEncoding());
            }
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] startTimeByte = "".getBytes(PropertiesConfig.getEncoding());
        try {
            if ((startTime != null) && !(startTime.equals(""))) {
                startTimeByte = startTime
                        .getBytes(PropertiesConfig.getEncoding());
            }
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] endTimeByte = "".getBytes(PropertiesConfig.getEncoding());
        try {
            if ((endTime != null) && !(endTime.equals(""))) {
                endTimeByte = endTime.getBytes(PropertiesConfig.getEncoding());
            }
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] logs = safeEng.getConditionAuditLog(operatorByte, clientIPByte,
                opTypeByte, startTimeByte, endTimeByte, pageNo, pageSize);
        if ((logs != null) && (logs.length > 0)) {
            return new String(logs);
        } else {
            return null;
        }

    }

    @Override
    public int getConditionAuditLogLength(String operator, String clientIP,
            String opType, String startTime, String endTime)
            throws SVSConnectException, UnsupportedEncodingException,
            CommonClientException {
        byte[] operatorByte;
        try {
            // Null filters become empty strings and empty strings pass through unchanged; any
            // encoding failure returns 0.
            operatorByte = (operator == null ? "" : operator).getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        byte[] clientIPByte;
        try {
            clientIPByte = (clientIP == null ? "" : clientIP).getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        byte[] opTypeByte;
        try {
            opTypeByte = (opType == null ? "" : opType).getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        byte[] startTimeByte;
        try {
            startTimeByte = (startTime == null ? "" : startTime).getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }

        byte[] endTimeByte;
        try {
            endTimeByte = (endTime == null ? "" : endTime).getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return 0;
        }
        int logsLength = safeEng.getConditionAuditLogLength(operatorByte,
                clientIPByte, opTypeByte, startTimeByte, endTimeByte);
        return logsLength;
    }

    @Override
    public byte[] decodeEnvelopedData_MOF(byte[] envelopedData)
            throws SVSConnectException, ParameterTooLongException {
        return safeEng.decodeEnvelopedData_MOF(envelopedData);
    }

    @Override
    public List getBusinessLog(byte[] businessID)
            throws SVSConnectException, UnsupportedEncodingException,
            CommonClientException {
        return safeEng.getBusinessLog(businessID);
    }

    @Override
    public List getTssBusinessLog(byte[] businessID)
            throws SVSConnectException, UnsupportedEncodingException,
            CommonClientException {
        return safeEng.getTssBusinessLog(businessID);
    }

    @Override
    public String generateCert(String uid, int algorithm, int keyLength)
            throws SVSConnectException, ParameterTooLongException {
        // Locking on the class object serializes certificate generation across every instance
        // loaded by this class loader, not just this one.
        synchronized (DefaultSecurityEngineDeal.class) {
            byte[] inDataByte;// 申请证书用户唯一标识
            byte[] certByte;
            try {
                inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
                certByte = null;
            } catch (UnsupportedEncodingException e) {
                LoggerUtil.errorlog("Unsupport encoding :"
                        + PropertiesConfig.getEncoding(), e);
                // An encoding failure is rethrown as ParameterTooLongException here, unlike most
                // methods, which return a sentinel.
                throw new ParameterTooLongException(
                        "encoding uid fail" + e);
            }
            // 生成证书，如果生成证书的过程中出现异常则抛出异常信息
            try {
                // Every engine exception, whatever its type, is wrapped in
                // ParameterTooLongException with the original text appended.
                certByte = safeEng.generateCert(inDataByte, algorithm, keyLength);
            } catch (Exception e) {
                LoggerUtil.errorlog("generateCert fail! ", e);
                throw new ParameterTooLongException(
                        "generateCert fail!" + e);
            }
            // A null certificate also throws, so a call that returns normally always returns
            // base64 text.
            if (null == certByte) {

                LoggerUtil.errorlog("generate cert is null! ");
                throw new ParameterTooLongException(
                        "generate cert is null! ");
            }
            Base64Util base64U = new Base64Util();
            return base64U.BJS_EncodeBase64(certByte);
        }

    }

    @Override
    public String getPubKey(String oid) throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] certByte = safeEng.getPubKey(inDataByte);
        if (certByte != null) {
            Base64Util base64U = new Base64Util();
            String certBase64 = base64U.BJS_EncodeBase64(certByte);
            return certBase64;
        } else {
            return null;
        }
    }

    @Override
    public boolean savePubKey(String oid, String pubCert)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }
        Base64Util base64U = new Base64Util();
        byte[] pubKeyByte = base64U.BJS_DecodeBase64(pubCert);
        return safeEng.savePubKey(inDataByte, pubKeyByte);
    }

    @Override
    public String getPriKey_Bidding(String uid) throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] certByte = safeEng.getPriKey_Bidding(inDataByte);
        if (certByte != null) {
            Base64Util base64U = new Base64Util();
            String certBase64 = base64U.BJS_EncodeBase64(certByte);
            return certBase64;
        } else {
            return null;
        }
    }

    @Override
    public boolean savePriKey_Bidding(String uid, String userInfo)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }
        Base64Util base64U = new Base64Util();
        byte[] pubKeyByte = base64U.BJS_DecodeBase64(userInfo);
        return safeEng.savePriKey_Bidding(inDataByte, pubKeyByte);
    }

    @Override
    public String getGenerateCert(String uid) throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        byte[] certByte = safeEng.getGenerateCert(inDataByte);
        if (certByte != null) {
            Base64Util base64U = new Base64Util();
            String certBase64 = base64U.BJS_EncodeBase64(certByte);
            return certBase64;
        } else {
            return null;
        }
    }

    @Override
    public boolean saveGenerateCert(String uid, String pubCert)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = uid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return false;
        }
        Base64Util base64U = new Base64Util();
        byte[] pubKeyByte = base64U.BJS_DecodeBase64(pubCert);
        return safeEng.saveGenerateCert(inDataByte, pubKeyByte);
    }

    @Override
    public byte[] decodeP7Envelope(String oid, String pkcs7EnvData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        // Delegates to decodeP7Envelope_littleData, which decodeEnvelopedFile also uses for small
        // files that come with a uid.
        return this.decodeP7Envelope_littleData(oid, pkcs7EnvData);
    }

    public byte[] decodeP7Envelope_littleData(String oid, String pkcs7EnvData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {
        byte[] inDataByte;
        try {
            inDataByte = oid.getBytes(PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        Base64Util base64U = new Base64Util();
        // The envelope is base64-decoded locally and the oid was encoded with the configured
        // charset before the engine call.
        byte[] encodeDataByte = base64U.BJS_DecodeBase64(pkcs7EnvData);
        byte[] decodeByte = safeEng.decodeP7Envelope(inDataByte,
                encodeDataByte);
        if (decodeByte != null) {
            return decodeByte;
        } else {
            return null;
        }
    }

    @Override
    public boolean saveSystemInfo(String userInfo, String signData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {

        return safeEng.saveSystemInfo(userInfo, signData);
    }

    @Override
    public String getSystemInfo(String begin, String end, int pageNo,
            int pageSize) throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {

        return safeEng.getSystemInfo(begin, end, pageNo, pageSize);
    }

    @Override
    public int getSystemInfoLength(String begin, String end)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {

        return safeEng.getSystemInfoLength(begin, end);
    }

    @Override
    public boolean saveTssSystemInfo(String userInfo, String signData)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {

        return safeEng.saveTssSystemInfo(userInfo, signData);
    }

    @Override
    public String getTssSystemInfo(String begin, String end, int pageNo,
            int pageSize) throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {

        return safeEng.getTssSystemInfo(begin, end, pageNo, pageSize);
    }

    @Override
    public int getTssSystemInfoLength(String begin, String end)
            throws SVSConnectException, ParameterTooLongException,
            UnsupportedEncodingException, CommonClientException {

        return safeEng.getTssSystemInfoLength(begin, end);
    }

    @Override
    public boolean verifySignHashedDataPkcs7_detach(byte[] data, byte[] p7Data)
            throws SVSConnectException, ParameterTooLongException {
        try {
            // Any exception from the engine, checked or unchecked, is rethrown as
            // ParameterTooLongException carrying only its message.
            return safeEng.verifySignHashedDataPkcs7_detach(data, p7Data);
        } catch (Exception e) {
            throw new ParameterTooLongException(
                    e.getMessage());
        }
    }

    @Override
    public String genBJTSN(String info) throws SVSConnectException,
            ParameterTooLongException {
        try {
            // Both the info text and the engine's reply are converted with the configured
            // encoding, and the three variants below follow the same steps.
            byte[] bjtByte = safeEng
                    .genBJTSN(info.getBytes(PropertiesConfig.getEncoding()));
            String bjtString = new String(bjtByte,
                    PropertiesConfig.getEncoding());
            return bjtString;
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
    }

    @Override
    public String genBJTSNwithoutSFZ(String info)
            throws SVSConnectException, ParameterTooLongException {
        try {
            byte[] bjtByte = safeEng.genBJTSNwithoutSFZ(
                    info.getBytes(PropertiesConfig.getEncoding()));
            String bjtString = new String(bjtByte,
                    PropertiesConfig.getEncoding());
            return bjtString;
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
    }

    @Override
    public String genBJTSN(String info, int count)
            throws SVSConnectException, ParameterTooLongException {
        try {
            // count is forwarded to the engine's Recount variant; otherwise this matches
            // genBJTSN(String).
            byte[] bjtByte = safeEng.genBJTSNRecount(
                    info.getBytes(PropertiesConfig.getEncoding()), count);
            String bjtString = new String(bjtByte,
                    PropertiesConfig.getEncoding());
            return bjtString;
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
    }

    @Override
    public String genBJTSNwithoutSFZ(String info, int count)
            throws SVSConnectException, ParameterTooLongException {
        try {
            byte[] bjtByte = safeEng.genBJTSNwithoutSFZRecount(
                    info.getBytes(PropertiesConfig.getEncoding()), count);
            String bjtString = new String(bjtByte,
                    PropertiesConfig.getEncoding());
            return bjtString;
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
    }

    @Override
    public boolean genBJTKey(String info) throws SVSConnectException,
            ParameterTooLongException {
        // An encoding failure is printed to standard error instead of logged through LoggerUtil,
        // and the method returns false.
        boolean retRes = false;
        try {
            retRes = safeEng
                    .genBJTKey(info.getBytes(PropertiesConfig.getEncoding()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retRes;
    }

    @Override
    public String getHashAlg() throws SVSConnectException,
            ParameterTooLongException, UnsupportedEncodingException,
            CommonClientException {
        String retString = null;
        try {
            byte[] retByte = safeEng.getHashAlg();
            // A null from the engine stays null rather than becoming empty text.
            retString = (retByte == null) ? null
                    : new String(retByte, PropertiesConfig.getEncoding());
        } catch (UnsupportedEncodingException e) {
            LoggerUtil.errorlog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            LoggerUtil.debuglog("Unsupport encoding :"
                    + PropertiesConfig.getEncoding(), e);
            return null;
        }
        return retString;
    }

    @Override
    public boolean saveCertReqInfo(String uuid, String userInfo)
            throws CommonClientException, ParameterTooLongException {
        boolean retRes = false;
        try {
            // An encoding failure is printed and false is returned; getCertReqInfoList below
            // returns null the same way.
            retRes = safeEng.saveCertReqInfo(uuid, userInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retRes;

    }

    @Override
    public String getCertReqInfoList(String idcard, int index, int count)
            throws CommonClientException, ParameterTooLongException {
        String retRes = null;
        try {
            retRes = safeEng.getCertReqInfoList(idcard, index, count);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return retRes;
    }

    @Override
    public String signDataByID(String cardId, String inData)
            throws CommonClientException, ParameterTooLongException,
            UnsupportedEncodingException {
        String retSignData = safeEng.signDataByID(cardId, inData);
        return retSignData;
    }

    @Override
    public String signHashDataByID(String cardId, byte[] hash)
            throws CommonClientException, ParameterTooLongException,
            UnsupportedEncodingException {
        String retSignData = safeEng.signHashDataByID(cardId, hash);
        return retSignData;
    }

    @Override
    public boolean verifySignedDataByID(String cardId, String inData, String inSignData)
            throws UnsupportedEncodingException, CommonClientException,
            ParameterTooLongException {
        boolean bRetRes = safeEng.verifySignedDataByID(cardId, inData, inSignData);
        return bRetRes;
    }

    @Override
    public boolean verifySignedHashDataByID(String cardId, byte[] hash, String inSignData) throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException {
        boolean bRetRes = safeEng.verifySignedHashDataByID(cardId, hash, inSignData);
        return bRetRes;
    }

    @Override
    public String getCertByID(String cardId) throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException {
        String retSignData = safeEng.getCertByID(cardId);
        return retSignData;
    }

    @Override
    public String getCertReqInfoTotal(String idcard) throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException {
        String retSignData = safeEng.getCertReqInfoTotal(idcard);
        return retSignData;
    }

    @Override
    public String getCertReqInfoByID(String cardId) throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException {
        String retSignData = safeEng.getCertReqInfoByID(cardId);
        return retSignData;
    }

    @Override
    public byte[] initKey()
            throws SVSConnectException, ParameterOutRangeException,
            ParameterTooLongException, ParameterInvalidException {
        // A 24-byte random key is wrapped in an envelope to the server's own certificate;
        // authRequest later recovers it with decodeEnvelopedData.
        byte[] key = safeEng.genRandom(24);
        byte[] envelopedData = safeEng.encodeEnvelopedData(safeEng.getServerCertificate(), key);
        return envelopedData;

    }

    @Override
    public byte[] authRequest(byte[] cardInfo, byte[] envelopedData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, UnsupportedEncodingException {
        // The key comes from an envelope produced by initKey.
        byte[] key = safeEng.decodeEnvelopedData(envelopedData);
        String cardInfoStr = new String(cardInfo, "UTF-8");
        // cardInfo is UTF-8 text of the form name,id. Without a comma, cardInfoArr[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] cardInfoArr = cardInfoStr.split(",");
        byte[] name = cardInfoArr[0].getBytes("UTF-8");
        byte[] id = cardInfoArr[1].getBytes();
        // The name is cut or zero-padded to 15 bytes. Example: a 6-byte UTF-8 name fills positions
        // 0 to 5 and leaves 9 zero bytes.
        byte[] nameData = new byte[15];
        if (name.length > 15) {
            System.arraycopy(name, 0, nameData, 0, 15);
        } else {
            System.arraycopy(name, 0, nameData, 0, name.length);
        }
        byte[] idData = new byte[15];
        // 15 id bytes are taken starting at offset 3, so the id must be at least 18 bytes long or
        // System.arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(id, 3, idData, 0, 15);
        byte[] data = new byte[15];
        // Each output byte is the id byte XOR the name byte at the same position, so where the
        // name is zero-padded the id byte passes through unchanged. Example: 0x31 ^ 0x41 gives
        // 0x70.
        for (int i = 0; i < 15; i++) {
            data[i] = (byte) (idData[i] ^ nameData[i]);
        }
        // The 15-byte result is encrypted with the recovered key through the engine's two-argument
        // symmEncryptData.
        byte[] result = safeEng.symmEncryptData(key, data);
        return result;
    }

    @Override
    public String signDataByP7DetachForJit(byte[] inData)
            throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException {
        byte[] signedValue = safeEng.signDataByP7DetachForJit(inData);
        // The engine's signature bytes are returned as text in the platform default charset, not
        // base64-encoded.
        return new String(signedValue);
    }

    @Override
    public String verifySignedDataByP7DetachForJit(byte[] data, String signData)
            throws CommonClientException, UnsupportedEncodingException,
            ParameterTooLongException {
        return safeEng.verifySignedDataByP7DetachForJit(data, signData);
    }

    @Override
    public byte[] encodeEnvelopedDataForJit(String cert, byte[] data)
            throws CommonClientException, UnsupportedEncodingException,
            ParameterTooLongException {
        return safeEng.encodeEnvelopedDataForJit(cert, data);
    }

    @Override
    public byte[] decodeEnvelopedDataForJit(byte[] data)
            throws CommonClientException, UnsupportedEncodingException,
            ParameterTooLongException {
        return safeEng.decodeEnvelopedDataForJit(data);
    }

    @Override
    public String verifySignedDataPkcs7_detach_hash_ForCPIC(byte[] inData, byte[] signValue)
            throws CommonClientException, UnsupportedEncodingException,
            ParameterTooLongException {
        return safeEng.verifySignedDataPkcs7_detach_hash_ForCPIC(inData,
                signValue);
    }

    /**
     * 验签验封
     * 
     * @param uid
     *            请求方的唯一标识，不可为null或空
     * @param p7SignEnvelope
     *            base64编码的P7SignEnvelope，不可为null或空
     * @param isVerSignAndCert
     *            未使用
     * @return 交易原文
     * @throws IllegalArgumentException
     *             参数为空时
     */
    @Override
    public byte[] verifyAndDecodeP7SignEnvelop(String uid, String p7SignEnvelope, boolean isVerSignAndCert)
            throws CommonClientException, UnsupportedEncodingException,
            ParameterTooLongException {
        // Both arguments are written to the debug log in full before they are validated.
        LoggerUtil.debuglog("接口传入参数：[uid=" + uid + ",p7SignEnvelope="
                + p7SignEnvelope + "]");
        if ((uid == null) || (p7SignEnvelope == null) || (uid.length() == 0)
                || (p7SignEnvelope.length() == 0)) {
            LoggerUtil.errorlog("接口传入参数错误：[uid=" + uid
                    + ",p7SignEnvelope=" + p7SignEnvelope
                    + "]，参数不能为空！");
            throw new IllegalArgumentException("参数错误，不能为空");
        }
        // uid is encoded with the configured charset, and the envelope is decoded by the engine
        // codec through base64Decode.
        byte[] uidBytes = uid.getBytes(PropertiesConfig.getEncoding());
        byte[] p7SignEnvelopeBytes = base64Decode(p7SignEnvelope);
        byte[] oriDataBytes = safeEng.verifyAndDecodeP7SignEnvelop(uidBytes,
                p7SignEnvelopeBytes);
        return oriDataBytes;
    }

    @Override
    public boolean verifySignedDataByP7AttachWithHash(String pkcs7SignedData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, CommonClientException,
            UnsupportedEncodingException {
        // Null or empty input throws IllegalArgumentException rather than returning false.
        if ((pkcs7SignedData == null) || "".equals(pkcs7SignedData)) {
            LoggerUtil.errorlog("接口传入参数错误：[pkcs7SignedData=" + pkcs7SignedData
                    + "]，参数不能为空！");
            throw new IllegalArgumentException("参数错误，不能为空");
        }
        byte[] pkcs7SignedDataBytes = base64Decode(pkcs7SignedData);
        return safeEng
                .verifySignedDataByP7AttachWithHash(pkcs7SignedDataBytes);
    }

    @Override
    public String createStandardTSRequest(byte[] inData, boolean isAttachCert)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, CommonClientException,
            UnsupportedEncodingException {
        String tsReq = null;
        byte[] tsReqBytes = safeEng.createStandardTSRequest(inData,
                isAttachCert);
        // A null or empty engine result leaves the return value null.
        if ((tsReqBytes != null) && (tsReqBytes.length > 0)) {
            tsReq = base64Encode(tsReqBytes);
        }
        return tsReq;
    }

    @Override
    public String createStandardTS(String tsReq)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, CommonClientException,
            UnsupportedEncodingException {
        String tsResp = null;
        // A null or empty request is logged and returns null without calling the engine; an empty
        // response is logged and also returns null.
        if ((tsReq == null) || (tsReq.length() == 0)) {
            LoggerUtil
                    .errorlog("接口createStandardTS调用错误，参数传入为空[inData=" + tsReq
                            + "]");
            return tsResp;
        }
        byte[] tsReqBytes = base64Decode(tsReq);
        byte[] tsRespBytes = safeEng.createStandardTS(tsReqBytes);

        if ((tsRespBytes != null) && (tsRespBytes.length > 0)) {
            tsResp = base64Encode(tsRespBytes);
        } else {
            LoggerUtil.errorlog("接口createStandardTS调用错误，服务返回数据为空");
        }
        return tsResp;
    }

    @Override
    public int verifyStandardTS(String tsResp, byte[] inData)
            throws SVSConnectException, ParameterTooLongException,
            ParameterInvalidException, CommonClientException,
            UnsupportedEncodingException {
        // A missing timestamp or empty data returns -1 without a server call; otherwise the
        // engine's code is returned.
        if ((tsResp == null) || (tsResp.length() == 0) || (inData == null)
                || (inData.length == 0)) {
            LoggerUtil
                    .errorlog("接口verifyStandardTS调用错误，参数传入为空[timeStamp=" + tsResp
                            + "，originalData=" + inData + "]");
            return -1;
        } else {
            byte[] tsRespBytes = base64Decode(tsResp);
            return safeEng.verifyStandardTS(tsRespBytes, inData);
        }
    }

    @Override
    public String getStandardTSInfo(String tsResp, int type)
            throws SVSConnectException, ParameterTooLongException,
            ParameterOutRangeException, ParameterInvalidException,
            CommonClientException, UnsupportedEncodingException {
        // A null or empty timestamp returns null; the log message reuses the verifyStandardTS
        // wording.
        if ((tsResp == null) || (tsResp.length() == 0)) {
            LoggerUtil
                    .errorlog("接口verifyStandardTS调用错误，参数传入为空[timeStamp=" + tsResp
                            + "，type=" + type + "]");
            return null;
        } else {
            byte[] tsRespBytes = base64Decode(tsResp);
            return safeEng.getStandardTSInfo(tsRespBytes, type);
        }
    }
}
