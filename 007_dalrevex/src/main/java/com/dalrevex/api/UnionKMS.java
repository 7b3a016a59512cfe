/*
 * Wraps a set of key-management and card-cryptography services, each named by a code such as K001
 * or K999, behind one Java method apiece. Each method fills a request through UnionAPI and copies
 * selected response fields into a Recv. Every method follows the same order: create a fresh
 * UnionAPI, call start with the service code, set each named field with setString or setInteger,
 * call send, and on success read results with getString before calling end. Status reaches the
 * caller only through Recv: the send() result becomes the response code, a non-zero send adds the
 * server's remark, and an exception becomes code -1 with its message. Recv is one map-backed
 * holder shared by all services, so several services fill the same keys, such as mac or
 * checkValue.
 */
package com.dalrevex.api;

import com.dalrevex.utils.UnionAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no fields. Each method builds its own UnionAPI and Recv, so no request data
 * carries over from one call to the next, and callers can invoke the services in any order.
 */
public class UnionKMS {

    /**
     * 导入主密钥
     *
     * @param icStandard           Y	IC卡标准 0 美标卡 1国密卡
     * @param protectKeyName       Y	保护KEK密钥的卡内密钥名（IC卡标准为0时）
     * @param protectKeyVersion    Y	保护KEK密钥的卡内密钥版本号
     * @param cardBin              Y	被导入的IC卡卡BIN
     * @param lengthOfRSA          Y	采用的RSA算法长度
     * @param EF04                 Y	EF04文件
     * @param EF06                 Y	EF06文件
     * @param EF08                 Y	EF08文件
     * @param EF10                 Y	EF10文件
     * @param recordNo             Y	卡片序列号
     * @param iccPAN               Y	主帐号
     * @param iccAppNum            Y	IC卡中应用的个数
     * @param signData01           Y	卡片签名数据01（国密卡）/
     *                             签名块密文01（美标卡）
     * @param ICCExpires01         Y	卡片有效期01（国密卡)
     * @param dataVerificationCode01 Y	数据校验码01（国密卡)
     * @param signData02           Y	卡片签名数据02（国密卡）/
     *                             签名块密文02（美标卡）
     * @param ICCExpires02         Y	卡片有效期02（国密卡) /
     *                             填全0（美标卡）
     * @param dataVerificationCode02 Y	数据校验码02（国密卡) /
     *                             填全0（美标卡）
     * @param signData03           Y	卡片签名数据03（国密卡）/
     *                             签名块密文03（美标卡）
     * @param ICCExpires03         Y	卡片有效期03（国密卡) /
     *                             填全0（美标卡）
     * @param dataVerificationCode03 Y	数据校验码03（国密卡) /
     *                             填全0（美标卡）
     * @param appExtension         N	认证数据扩展（美标卡）
     * @param keyMode              Y	密钥模式
     * @param vkMode               Y	方案标识
     * @return Recv
     */
    public Recv servK999(String icStandard, String protectKeyName, String protectKeyVersion, String cardBin,
                         int lengthOfRSA, String EF04, String EF06, String EF08, String EF10, String recordNo, String iccPAN,
                         int iccAppNum, String signData01, String ICCExpires01, String dataVerificationCode01, String signData02,
                         String ICCExpires02, String dataVerificationCode02, String signData03, String ICCExpires03,
                         String dataVerificationCode03, String appExtension, int keyMode, String vkMode) {
        // Sends service K999 with card-import fields and returns a Recv whose securityFileData is
        // set only when send() returns 0. The 24 parameters map one-to-one onto request fields,
        // set in signature order. Three of them, lengthOfRSA, iccAppNum and keyMode, go out
        // through setInteger and the other 21 through setString. The overload below uses the same
        // code K999 with a different field set, so the code alone does not tell the two requests
        // apart; Java picks between them by argument count and types, 24 here versus 22 there.
        try {
            // Holds the status of the latest UnionAPI call. Every step reassigns it, so only the
            // most recent value is ever tested.
            int ret = 0;
            Recv recv = new Recv();
            // A new UnionAPI per call keeps this request's fields separate from any other call's.
            // The object never leaves the method.
            UnionAPI api = new UnionAPI();
            // userInfo, sysID and appID are empty strings in every method of this class. None of
            // the methods takes them as parameters, so a caller cannot vary them per call.
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // In every method, start is the first UnionAPI call, made before any field is set, and
            // it carries the service code that names the request.
            ret = api.start("K999", userInfo, sysID, appID);
            // A non-zero code is recorded but does not stop the method. Every remaining field is
            // still set, and send() still runs.
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // Each field name here is a literal independent of the Java parameter, so renaming a
            // parameter leaves the request unchanged. Changing a literal changes the field the
            // service receives, for example EF04 or ICCExpires01 with their capitals as written.
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyName", protectKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyVersion", protectKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("cardBin", cardBin);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // lengthOfRSA is an int and goes through setInteger, so it travels as a number rather
            // than text. The same applies to iccAppNum and keyMode further down.
            ret = api.setInteger("lengthOfRSA", lengthOfRSA);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("EF04", EF04);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("EF06", EF06);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("EF08", EF08);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("EF10", EF10);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("recordNo", recordNo);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("iccPAN", iccPAN);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("iccAppNum", iccAppNum);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("signData01", signData01);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("ICCExpires01", ICCExpires01);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dataVerificationCode01", dataVerificationCode01);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("signData02", signData02);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("ICCExpires02", ICCExpires02);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dataVerificationCode02", dataVerificationCode02);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("signData03", signData03);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("ICCExpires03", ICCExpires03);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dataVerificationCode03", dataVerificationCode03);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The Javadoc marks appExtension as optional, but it is passed to setString on every
            // call. This method does no null or empty check of its own, so whatever the caller
            // supplies is forwarded.
            ret = api.setString("appExtension", appExtension);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("keyMode", keyMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("vkMode", vkMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() transmits the assembled request. Its return is written to the response code
            // unconditionally on the next line, so from then on the code reflects send() alone.
            ret = api.send();
            recv.setResponseCode(ret);
            // On a non-zero send() the Recv carries only responseCode and responseRemark. No
            // result field is read, so getSecurityFileData returns null for that caller.
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // securityFileData is the single result of this service. It is stored under the same
            // key that the second K999 overload fills.
            recv.setSecurityFileData(api.getString("securityFileData"));
            // end() is reached only on the success path, after the result has been read.
            api.end();
            return recv;
        } catch (Exception e) {
            // Any exception, even one thrown part-way through the setters, discards the partly
            // filled Recv. A fresh one is returned with code -1 and the exception's message as its
            // remark.
            return Recv.failed(e);
        }
    }

    /**
    * K999
    * @param securityFileType
    * @param zmkName
    * @param aID
    * @param bin
    * @param kfVersion
    * @param IK_Service101
    * @param IK_Service201
    * @param IK_Service501
    * @param IK_Service502
    * @param PDKIndex
    * @param PDKSerialNo
    * @param SecretNum
    * @param SecretInfomation_1
    * @param IKVersion_1
    * @param IKIndex_1
    * @param SecretInfomation_2
    * @param IKVersion_2
    * @param IKIndex_2
    * @param SecretInfomation_3
    * @param IKVersion_3
    * @param IKIndex_3
    * @param Keys
    * @return
    * 			返回 {@link Recv} 对象
    * 			获取响应信息：
    * <blockquote>
    * 			{@link Recv#getResponseCode()}	:	响应码<br>
    * 			{@link Recv#getResponseRemark()}	:	响应描述<br>
    * 			{@link Recv#getSecurityFileData()}	:	<br>
    * </blockquote>
    */
    public Recv servK999(String securityFileType, String zmkName, String aID, String bin, int kfVersion, String IK_Service101, String IK_Service201, String IK_Service501, String IK_Service502, String PDKIndex, String PDKSerialNo, int SecretNum, String SecretInfomation_1, String IKVersion_1, String IKIndex_1, String SecretInfomation_2, String IKVersion_2, String IKIndex_2, String SecretInfomation_3, String IKVersion_3, String IKIndex_3, String Keys) {
        // Second K999 request. It sends security-file, key-index and secret fields instead of
        // card-import fields, and reads the same securityFileData result. kfVersion and SecretNum
        // go through setInteger; the other twenty parameters go through setString. Control and
        // error handling match the first overload: setter codes are noted and then superseded by
        // send(), and any exception becomes a failed Recv.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            /*
            * userInfo、sysID、appID可供用户自定
            * userInfo: 不指定则由API自动生成；
            * sysID、appID: 不指定则采用配置文件中的设定
            */
            String userInfo = "";
            // As in every other method, sysID and appID stay empty here; they are locals, not
            // parameters.
            String sysID = "";
            String appID = "";
            // The assignment inside the condition both stores start's return in ret and tests it.
            // As in the block form above, a non-zero value is recorded and execution carries on.
            if((ret=api.start("K999", userInfo, sysID, appID)) != 0)
                recv.setResponseCode(ret);
            // Each one-line check sets one request field. Names such as IK_Service101 and
            // SecretInfomation_1 are sent with exactly the spelling and capitals written here.
            if((ret =api.setString("securityFileType", securityFileType)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("zmkName", zmkName)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("aID", aID)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("bin", bin)) != 0)
                recv.setResponseCode(ret);
            // kfVersion is an int, so it goes through setInteger and is never sent as text.
            if((ret =api.setInteger("kfVersion", kfVersion)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IK_Service101", IK_Service101)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IK_Service201", IK_Service201)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IK_Service501", IK_Service501)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IK_Service502", IK_Service502)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("PDKIndex", PDKIndex)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("PDKSerialNo", PDKSerialNo)) != 0)
                recv.setResponseCode(ret);
            // SecretNum is sent as an integer, and the three SecretInfomation/IKVersion/IKIndex
            // triples that follow are all sent regardless of its value. No check here ties the
            // count to the number of triples, so a SecretNum of 1 still sends all three.
            if((ret =api.setInteger("SecretNum", SecretNum)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("SecretInfomation_1", SecretInfomation_1)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IKVersion_1", IKVersion_1)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IKIndex_1", IKIndex_1)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("SecretInfomation_2", SecretInfomation_2)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IKVersion_2", IKVersion_2)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IKIndex_2", IKIndex_2)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("SecretInfomation_3", SecretInfomation_3)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IKVersion_3", IKVersion_3)) != 0)
                recv.setResponseCode(ret);
            if((ret =api.setString("IKIndex_3", IKIndex_3)) != 0)
                recv.setResponseCode(ret);
            // Keys is the last field set before send(). Its position matches the order of the
            // parameter list.
            if((ret =api.setString("Keys", Keys)) != 0)
                recv.setResponseCode(ret);
            // As in the first overload, the code is taken from send() and replaces any value
            // stored by the checks above.
            ret = api.send();
            recv.setResponseCode(ret);
            // A non-zero send() returns here with only the code and the server remark filled in.
            if(ret!=0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // This read passes an empty string as a second argument to getString. Every other
            // result read in this class uses the one-argument form.
            recv.setSecurityFileData(api.getString("securityFileData", ""));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions are mapped the same way as in the first overload: code -1, message as
            // remark.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard      Y	IC卡标准   0——美标卡；1——国密卡
     * @param recordNo        Y	卡流水号
     * @return Recv
     * @desc 读取证书
     */
    public Recv servK001(String icStandard, String recordNo) {
        // Sends K001 with the card standard and a record number, and on success returns certName
        // and certValue. The Javadoc says icStandard is 0 or 1, but the method forwards the string
        // unchecked, so any other value reaches the service as is.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K001 names the service. The two fields below are the whole request.
            ret = api.start("K001", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("recordNo", recordNo);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code becomes send()'s return. Anything noted from start or the two
            // setters above is replaced at this point.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // Both certificate fields go into the same Recv keys that K002 fills. Code that
            // handles K001 and K002 results can therefore share getCertName and getCertValue.
            recv.setCertName(api.getString("certName"));
            recv.setCertValue(api.getString("certValue"));
            // end() follows the two reads. The early-return path above does not reach it.
            api.end();
            return recv;
        } catch (Exception e) {
            // An exception here, for example from start, yields code -1 and no certificate fields.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard      Y	IC卡标准   0——美标卡；1——国密卡
     * @param recordNo        Y	卡流水号
     * @desc 生成并读取密钥和证书
     */
    public Recv servK002(String icStandard, String recordNo) {
        // Takes the same two inputs as K001 but sends them under code K002. It reads seven
        // results: the two certificate fields shared with K001 plus pkExponent, keyLen,
        // lastPKValue, expirationDate and signCertData. On failure none of the seven is set.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // Only the service code differs from K001; the request fields are identical.
            ret = api.start("K002", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("recordNo", recordNo);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // As elsewhere, send() decides the response code. A non-zero value skips all seven
            // reads.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The certificate pair is read first into the keys shared with K001, then the five key
            // fields follow.
            recv.setCertName(api.getString("certName"));
            recv.setCertValue(api.getString("certValue"));

            recv.setPkExponent(api.getString("pkExponent"));
            // keyLen is read with getString and stored as a string. Recv keeps no numeric form of
            // it, so a caller that needs a number parses it.
            recv.setKeyLen(api.getString("keyLen"));
            recv.setLastPKValue(api.getString("lastPKValue"));
            recv.setExpirationDate(api.getString("expirationDate"));
            // signCertData uses the same Recv key as the K004 result, so getSignCertData serves
            // both services.
            recv.setSignCertData(api.getString("signCertData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // The catch covers the seven reads too, so a failure while reading also yields code
            // -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard          Y	IC卡标准
     * @param length              Y	密钥长度
     * @param protectKeyName      Y	保护密钥类型
     * @param protectKeyVersion   Y	保护密钥版本号
     * @desc 生成卡片密钥
     */
    public Recv servK003(String icStandard, String length, String protectKeyName, String protectKeyVersion) {
        // Sends K003 with four string fields. length is a string both in the request and in the
        // branch below. Which result fields are filled depends on that length, so a caller must
        // know the length it sent to know which getters will return values.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K003 is started exactly like the other services. The key length is not checked
            // before sending.
            ret = api.start("K003", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // length is sent with setString, unlike lengthOfRSA in K999, which travels as an
            // integer.
            ret = api.setString("length", length);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyName", protectKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyVersion", protectKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // On success the code is 0 and the branch below chooses the result fields. On failure
            // neither set is read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // length 256 returns pk/vkBykek, other lengths return the key components
            if ("256".equals(length)) {
                // pk and vkBykek are the only results in this branch. The eight derPK and comp
                // fields stay unset, and their getters return null.
                recv.setPk(api.getString("pk"));
                recv.setVkBykek(api.getString("vkBykek"));
            } else {
                // For any other length, for example "2048", this branch reads derPK and seven comp
                // fields. getPk and getVkBykek then return null.
                recv.setDerPK(api.getString("derPK"));

                // The seven comp fields are read one by one into keys of the same name. No check
                // here confirms that the service sent each one.
                recv.setCompM(api.getString("compM"));
                recv.setCompD(api.getString("compD"));
                recv.setCompP(api.getString("compP"));
                recv.setCompQ(api.getString("compQ"));
                recv.setCompDMP1(api.getString("compDMP1"));
                recv.setCompDMQ1(api.getString("compDMQ1"));
                recv.setCompCOEF(api.getString("compCOEF"));
            }
            // Both branches join here before end(), so end() runs on either success path.
            api.end();
            return recv;
        } catch (Exception e) {
            // An exception in either branch discards whatever results were already read.
            return Recv.failed(e);
        }
    }

    /**
     * 验证卡片签名和获取发卡行公钥
     *
     * @param icStandard            Y	IC卡标准
     * @param recordNo              Y	卡流水号
     * @param iccPAN                Y	IC卡主帐号Y
     * @param signData              Y	卡片签名数据
     * @param icExpires             Y	卡片有效期
     * @param dataVerificationCode  Y	数据校验码
     * @param icDerPK               Y	IC卡证书对应公钥
     * @return Recv
     */
    public Recv servK004(String icStandard, String recordNo, String iccPAN, String signData, String icExpires, String dataVerificationCode, String icDerPK) {
        // Sends K004 with seven string fields that describe a card's signature and certificate
        // key. It returns lastICPK, signStaticData and signCertData. No field is an integer; each
        // goes through setString in the order of the signature.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K004 starts the request, and the seven setString calls follow without interruption.
            ret = api.start("K004", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("recordNo", recordNo);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // iccPAN is forwarded as given, with no length or digit check in this method.
            ret = api.setString("iccPAN", iccPAN);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("signData", signData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icExpires", icExpires);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dataVerificationCode", dataVerificationCode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icDerPK", icDerPK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send()'s result becomes the only status the caller sees.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // Three results are read. signCertData uses the same key as in K002, so the getter is
            // the same whichever service filled it.
            recv.setLastICPK(api.getString("lastICPK"));
            recv.setSignStaticData(api.getString("signStaticData"));
            recv.setSignCertData(api.getString("signCertData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions map to code -1 like every other method.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard            Y	IC卡标准
     * @param rootKeyName           Y	保护密根密钥名
     * @param rootKeyVersion        Y	保护密根密钥版本号
     * @param protectKeyName        Y	保护KEK密钥名
     * @param protectKeyVersion     Y	保护KEK密钥版本号
     * @param discreteNum           Y	离散因子个数
     * @param discreteData          Y	离散因子数据
     * @param keyFormat             Y	密钥格式
     * @desc 离散生成子密钥
     */
    public Recv servK005(String icStandard, String rootKeyName, String rootKeyVersion, String protectKeyName,
                         String protectKeyVersion, int discreteNum, String discreteData, int keyFormat) {
        // Sends K005 with six strings and two integers, discreteNum and keyFormat, and returns
        // keyValue and checkValue. discreteNum and discreteData are sent independently; nothing
        // here checks that the data holds that many factors.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K005 opens the request. Root-key fields come before protect-key fields, in signature
            // order.
            ret = api.start("K005", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyName", rootKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyVersion", rootKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyName", protectKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyVersion", protectKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // discreteNum goes through setInteger. A caller passing 0 or a negative number sends
            // it unchanged.
            ret = api.setInteger("discreteNum", discreteNum);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData", discreteData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // keyFormat is the second integer field and the last field before send().
            ret = api.setInteger("keyFormat", keyFormat);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // A non-zero send() leaves keyValue and checkValue null.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // keyValue shares its Recv key with K018 and K029. checkValue shares its key with K014
            // and K029.
            recv.setKeyValue(api.getString("keyValue"));
            recv.setCheckValue(api.getString("checkValue"));
            api.end();
            return recv;
        } catch (Exception e) {
            // The catch returns -1 with the exception message, even after a partial read.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard            Y	IC卡标准
     * @param plainData             Y	明文数据
     * @param serviceVersion        Y	服务版本号
     * @param dataType              Y	加密密钥类型
     * @param keyName               Y	主密钥类型
     * @param version               Y	主密钥或保护密钥或离散密钥版本号
     * @param keyValueByLMK         Y	主密钥或保护密钥或离散密钥密文
     * @param checkValue            Y	主密钥或保护密钥或离散密钥密钥校验值
     * @param keyType               Y	离散密钥类型
     * @param algorithmMode         Y	运算方式
     * @param IV                    Y	初始向量
     * @desc 明文加密
     */
    public Recv servK006(String icStandard, String plainData, int serviceVersion, String dataType, String keyName,
                         String version, String keyValueByLMK, String checkValue, String keyType, int algorithmMode, String IV) {
        // Sends K006 to encrypt plainData and returns ciperData. Ten fields are set: nine strings
        // and algorithmMode, which goes out as an integer. Key material is passed as keyValueByLMK
        // with its checkValue, alongside keyName and version.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K006 opens the request. The plain data is set second, right after icStandard.
            ret = api.start("K006", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData", plainData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dataType", dataType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyValueByLMK", keyValueByLMK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("checkValue", checkValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyType", keyType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // algorithmMode is sent as an integer under the name algorithmMode. K007 sends its
            // mode under the name algorithMode, so the two field names are different strings.
            ret = api.setInteger("algorithmMode", algorithmMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV", IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() supplies the response code, and only a 0 leads to reading ciperData.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // ciperData is the Recv key also filled by K011 and K013, and by the first result of
            // K030.
            recv.setCiperData(api.getString("ciperData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become code -1 here as in every method.
            return Recv.failed(e);
        }
    }

    /**
     * 密文解密
     *
     * @param icStandard              Y	IC卡标准
     * @param serviceVersion          Y	服务版本号
     * @param ciperData               Y	密文数据
     * @param dataType                Y	加密密钥类型
     * @param keyName                 Y	主密钥类型
     * @param version                 Y	主密钥或保护密钥或离散密钥版本号
     * @param keyValueByLMK           Y	主密钥或保护密钥或离散密钥密文
     * @param checkValue              Y	主密钥或保护密钥或离散密钥密钥校验值
     * @param keyType                 Y	离散密钥类型
     * @param algorithMode            Y	运算方式
     * @param IV                      Y	初始向量
     * @return Recv
     */
    public Recv servK007(String icStandard, int serviceVersion, String ciperData, String dataType, String keyName,
                         String version, String keyValueByLMK, String checkValue, String keyType, int algorithMode, String IV) {
        // Sends K007 to decrypt ciperData and returns plainData. It mirrors K006's key fields, but
        // it also sends serviceVersion as an integer and names the mode field algorithMode.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K007 names the service. serviceVersion follows icStandard as the second field.
            ret = api.start("K007", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // serviceVersion goes out with setInteger, ahead of the ciphertext.
            ret = api.setInteger("serviceVersion", serviceVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("ciperData", ciperData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dataType", dataType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyValueByLMK", keyValueByLMK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("checkValue", checkValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyType", keyType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The field name is spelled algorithMode, matching this method's parameter. It is a
            // different string from the algorithmMode field used by K006 and K030.
            ret = api.setInteger("algorithMode", algorithMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV", IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code comes from send(), and a non-zero value stops before plainData is
            // read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // plainData is read into the key that getPlainData returns. No other method in this
            // class fills that key.
            recv.setPlainData(api.getString("plainData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // A failure yields -1 and leaves plainData null.
            return Recv.failed(e);
        }
    }

    /**
     * 密文转加密
     *
     * @param icStandard            Y	IC卡标准
     * @param srcKeyName            Y	源加密密钥类型
     * @param srcKeyVersion         Y	源加密主密钥或保护密钥或离散密钥版本号
     * @param srcKeyValueByLMK      Y	源密钥或保护密钥或离散密钥密文
     * @param srcKeyCheckValue      Y	源密钥或保护密钥或离散密钥密钥校验值
     * @param srcMode               Y	源加密模式
     * @param icStandardForDst      Y	IC卡标准
     * @param dstKeyName            Y	目的加密密钥类型
     * @param dstKeyVersion         Y	目的加密主密钥或保护密钥或离散密钥版本号
     * @param dstKeyValueByLMK      Y	目的密钥或保护密钥或离散密钥密文
     * @param dstKeyCheckValue      Y	目的密钥或保护密钥或离散密钥密钥校验值
     * @param dstMode               Y	目的加密模式
     * @param srcCiphertext         Y	源密文数据
     * @param IV                    Y	初始向量
     * @return Recv
     */
    public Recv servK008(String icStandard, String srcKeyName, String srcKeyVersion, String srcKeyValueByLMK,
                         String srcKeyCheckValue, String srcMode, String icStandardForDst, String dstKeyName, String dstKeyVersion,
                         String dstKeyValueByLMK, String dstKeyCheckValue, String dstMode, String srcCiphertext, String IV) {
        // Sends K008 to move srcCiphertext from a source key to a destination key and returns
        // dstCiphertext. The fourteen string parameters form two parallel groups, src and dst.
        // Each group has a key name, a version, an LMK-encrypted value, a check value and a mode;
        // a separate icStandardForDst, the ciphertext and an IV complete the request.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K008 starts the request. The source group is set before the destination group.
            ret = api.start("K008", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcKeyName", srcKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcKeyVersion", srcKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcKeyValueByLMK", srcKeyValueByLMK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcKeyCheckValue", srcKeyCheckValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcMode", srcMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The destination group starts here with its own card standard, sent separately from
            // icStandard, so source and destination can name different standards.
            ret = api.setString("icStandardForDst", icStandardForDst);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstKeyName", dstKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstKeyVersion", dstKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstKeyValueByLMK", dstKeyValueByLMK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstKeyCheckValue", dstKeyCheckValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstMode", dstMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The ciphertext and IV are set last, after both key groups, in signature order.
            ret = api.setString("srcCiphertext", srcCiphertext);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV", IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() decides the response code. On a non-zero code the remark is filled and
            // dstCiphertext stays null.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // dstCiphertext is the only result, and only this service fills its key.
            recv.setDstCiphertext(api.getString("dstCiphertext"));
            api.end();
            return recv;
        } catch (Exception e) {
            // The catch maps any exception to -1.
            return Recv.failed(e);
        }
    }

    /**
     * 验证交易ARQC
     *
     * @param icStandard               Y	IC卡标准
     * @param keyName                  Y	密钥名称
     * @param version                  Y	密钥版本
     * @param pan                      Y	主帐号
     * @param atc                      Y	ATC,...
     * @param arqcData                 Y	ARQC数据类型
     * @param arqc                     Y	自定义数据(只有arqcData选择自定义数据的时候才是有效的)
     * @param iccType                  Y	IC卡类型
     * @return Recv
     */
    public Recv servK009(String icStandard, String keyName, String version, String pan, String atc, String arqcData, String arqc,
                         int iccType) {
        // Sends K009 with key, account, ATC and ARQC fields and reads no result field. The outcome
        // is only the response code from send(), so 0 is the sole success signal; any other code
        // comes with the server's remark.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K009 opens the request, and icStandard is the first field as in every service.
            ret = api.start("K009", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("pan", pan);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("atc", atc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("arqcData", arqcData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // arqc is always sent, even though the Javadoc says it only matters for one arqcData
            // choice. No branch here skips it.
            ret = api.setString("arqc", arqc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // iccType is the one integer field of this request.
            ret = api.setInteger("iccType", iccType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send()'s return is the entire result of this service.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // With nothing to read, the success path goes straight from send() to end().
            api.end();
            return recv;
        } catch (Exception e) {
            // An exception returns -1, which a caller cannot tell apart from a rejected ARQC
            // except by the remark.
            return Recv.failed(e);
        }
    }

    /**
     * 生成ARPC
     *
     * @param icStandard             Y	IC卡标准
     * @param keyName                Y	密钥名称
     * @param version                Y	密钥版本
     * @param pan                    Y	主帐号
     * @param atc                    Y	ATC,...
     * @param verifyArqc             Y	是否验证ARQC
     * @param arqcData               Y	ARQC数据类型
     * @param arqc                   Y	自定义数据(只有arqcData选择自定义数据的时候才是有效的)
     * @param iccType                Y	IC卡类型
     * @param arc                    N	ARC
     * @return Recv
     */
    public Recv servK010(String icStandard, String keyName, String version, String pan, String atc, int verifyArqc, String arqcData,
                         String arqc, int iccType, String arc) {
        // Sends K010 with the same fields as K009 plus verifyArqc as an integer and an optional
        // arc, and returns arpc. The added fields sit in signature order: verifyArqc after atc,
        // and arc last.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K010 names the service, and the request is built in the same order as K009's.
            ret = api.start("K010", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("pan", pan);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("atc", atc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // verifyArqc is an int flag sent through setInteger. Its value is forwarded without
            // checking.
            ret = api.setInteger("verifyArqc", verifyArqc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("arqcData", arqcData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("arqc", arqc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("iccType", iccType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The Javadoc marks arc as optional, but it is passed to setString on every call. A
            // missing value reaches UnionAPI as whatever the caller gave, null included.
            ret = api.setString("arc", arc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // Only a 0 from send() leads to the arpc read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // arpc is the sole result and its Recv key is used by no other service.
            recv.setArpc(api.getString("arpc"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions return -1 with the message.
            return Recv.failed(e);
        }
    }

    /**
     * 加密PIN
     *
     * @param icStandard              Y	IC卡标准
     * @param keyName                 Y	密钥名称
     * @param version                 Y	密钥版本
     * @param pan                     Y	主帐号
     * @param atc                     Y	ATC...
     * @param mode                    Y	密钥模式
     * @param lv                      Y	原TAC数据长度
     * @param plainData               Y	原TAC数据
     * @return Recv
     */
    public Recv servK011(String icStandard, String keyName, String version, String pan, String atc, int mode, String lv,
                         String plainData) {
        // Sends K011 with key, account and ATC fields, mode as an integer, and lv alongside
        // plainData, and returns ciperData. The method does not derive lv from plainData's length;
        // both are forwarded exactly as given.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K011 opens the request. The order of fields follows the signature.
            ret = api.start("K011", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("pan", pan);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("atc", atc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // mode is sent as an integer. It is the only int parameter of this method.
            ret = api.setInteger("mode", mode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // lv is sent as a string right before the data it accompanies.
            ret = api.setString("lv", lv);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData", plainData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send()'s return becomes the code. A failure skips the ciperData read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The result lands in the shared ciperData key, the same one K006 and K013 use.
            recv.setCiperData(api.getString("ciperData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1 like elsewhere.
            return Recv.failed(e);
        }
    }

    /**
     * 生成MAC(ANSI99)
     *
     * @param icStandard           Y	IC卡标准
     * @param keyName              Y	密钥名称
     * @param version              Y	密钥版本
     * @param pan                  Y	主帐号
     * @param atc                  Y	ATC...
     * @param plainData            Y	原数据
     * @param ivMac                Y	自定义MAC向量IV
     * @return Recv
     */
    public Recv servK012(String icStandard, String keyName, String version, String pan, String atc, String plainData, String ivMac) {
        // Sends K012 with seven string fields and returns mac. ivMac is forwarded as given, and no
        // default is filled in when it is empty.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K012 names the service. Account and ATC fields come between the key and the data.
            ret = api.start("K012", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("pan", pan);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("atc", atc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData", plainData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // ivMac is the last field set. A null or empty value is passed through unchanged.
            ret = api.setString("ivMac", ivMac);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // A non-zero send() leaves mac null and sets the remark.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // mac is the key shared with K016, K020 and K022, so getMac returns whichever of them
            // produced this Recv.
            recv.setMac(api.getString("mac"));
            api.end();
            return recv;
        } catch (Exception e) {
            // The catch returns -1 with the message as remark.
            return Recv.failed(e);
        }
    }

    /**
     * 生成密文敏感数据
     *
     * @param icStandard           Y	IC卡标准
     * @param keyName              Y	密钥名称
     * @param version              Y	密钥版本
     * @param pan                  Y	主帐号
     * @param atc                  Y	ATC
     * @param encMode              Y	加密模式
     * @param plainData            Y	原文数据
     * @return Recv
     */
    public Recv servK013(String icStandard, String keyName, String version, String pan, String atc, String encMode, String plainData) {
        // Sends K013 with seven string fields, including encMode as a string rather than an
        // integer, and returns ciperData under the same key as K006.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K013 opens the request. The fields follow the same key, account, ATC order as K012.
            ret = api.start("K013", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("pan", pan);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("atc", atc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // encMode is sent as text, so a value such as "1" is forwarded as that string, not as
            // a number.
            ret = api.setString("encMode", encMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData", plainData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() sets the code, and only a 0 reads the ciphertext.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // ciperData is the shared key also filled by K006, K011 and K030.
            recv.setCiperData(api.getString("ciperData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * 卡内密钥或子密钥导出
     *
     * @param icStandard           Y	IC卡标准
     * @param fullKeyName          Y	密钥名
     * @param keyVersion           Y	密钥版本
     * @param zmkKeyName           Y	ZMK密钥名
     * @param zmkKeyVersion        Y	ZMK密钥版本
     * @return Recv
     */
    public Recv servK014(String icStandard, String fullKeyName, String keyVersion, String zmkKeyName, String zmkKeyVersion) {
        // Sends K014 naming a key and a ZMK, each by name and version, and returns value and
        // checkValue.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K014 starts the request. Five string fields follow.
            ret = api.start("K014", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("fullKeyName", fullKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyVersion", keyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("zmkKeyName", zmkKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("zmkKeyVersion", zmkKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code comes from send(). On failure neither result is read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The result is stored under the plain key value, read back by getValue. K014 is the
            // only service here that fills it.
            recv.setValue(api.getString("value"));
            // checkValue shares its key with K005 and K029.
            recv.setCheckValue(api.getString("checkValue"));
            api.end();
            return recv;
        } catch (Exception e) {
            // The catch returns -1.
            return Recv.failed(e);
        }
    }

    /**
     * 获取卡密钥版本
     *
     * @param icStandard           Y	IC卡标准
     * @param keyName              Y	密钥名
     * @return Recv
     */
    public Recv servK015(String icStandard, String keyName) {
        // Sends K015 with only the standard and a key name and returns keyVersion as a string.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K015 names the service. Only two fields are set.
            ret = api.start("K015", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // A non-zero send() returns early with the remark and no keyVersion.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // keyVersion is read as text, and Recv has no numeric accessor for it.
            recv.setKeyVersion(api.getString("keyVersion"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * 生成MAC(ISO9797.1-算法3)
     *
     * @param icStandard           Y	IC卡标准
     * @param keyName              Y	密钥名
     * @param keyVersion           Y	密钥版本
     * @param macData              Y	MAC数据
     * @return Recv
     */
    public Recv servK016(String icStandard, String keyName, String keyVersion, String macData) {
        // Sends K016 with a key name, key version and macData, and returns mac. Unlike K012, it
        // sends no account, ATC or IV fields.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K016 opens the request. The four string fields follow in signature order.
            ret = api.start("K016", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyVersion", keyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("macData", macData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() alone sets the code that the caller reads.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // mac goes into the key shared with K012, K020 and K022.
            recv.setMac(api.getString("mac"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * 计算卡校验信息CVV/CVC
     *
     * @param icStandard           Y	IC卡标准
     * @param keyName              Y	密钥名
     * @param keyVersion           Y	密钥版本
     * @param expirationDate       Y	有效期
     * @param serviceCode          Y	服务码
     * @param accNo                Y	账号
     */
    public Recv servK017(String icStandard, String keyName, String keyVersion, String expirationDate, String serviceCode, String accNo) {
        // Sends K017 with key, expiry, service-code and account fields, all as strings, and
        // returns CVV. No format check is made on expirationDate or accNo before sending.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K017 opens the request. Six string fields follow.
            ret = api.start("K017", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyVersion", keyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("expirationDate", expirationDate);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("serviceCode", serviceCode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("accNo", accNo);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code comes from send(), and a failure skips the CVV read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The response field and the Recv key are both the upper-case CVV.
            recv.setCVV(api.getString("CVV"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * 离散生成密钥
     *
     * @param icStandard           Y	IC卡标准
     * @param kmuName              Y	密钥管理单元名称
     * @param kmuKeyVersion        Y	密钥管理单元版本号
     * @param tkName               Y	传输密钥名称
     * @param tkKeyVersion         Y	传输密钥版本号
     * @param disperFactor         Y	离散因子
     */
    public Recv servK018(String icStandard, String kmuName, String kmuKeyVersion, String tkName, String tkKeyVersion, String disperFactor) {
        // Sends K018 with a key-management-unit key, a transport key and a dispersion factor, all
        // as strings, and returns a key value and its keyCheckValue.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K018 names the service. The key-management-unit fields are set before the
            // transport-key fields.
            ret = api.start("K018", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("kmuName", kmuName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("kmuKeyVersion", kmuKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("tkName", tkName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("tkKeyVersion", tkKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("disperFactor", disperFactor);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // As everywhere, send() supplies the code, and a non-zero value skips both reads.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The response field is read as KeyValue with a capital K, while setKeyValue stores it
            // under keyValue. That is the key getKeyValue reads, and the same one K005 and K029
            // fill.
            recv.setKeyValue(api.getString("KeyValue"));
            // keyCheckValue is a separate Recv key from checkValue, so getCheckValue stays null
            // after this service.
            recv.setKeyCheckValue(api.getString("keyCheckValue"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * 加密各种状态机数据
     *
     * @param icStandard           Y	IC卡标准
     * @param keyName              Y	密钥名
     * @param keyVersion           Y	密钥版本
     * @param state                Y	状态机enum CY_ACT_PAY{INIT=0,PIN_PLAIN=1,PIN_CIPER=2,SEQ=3,SK_MAC=4,GEN_TAC=5,GEN_ARPC=6,UPDATE_ATC=7,GEND_SK_PIN=8,DEC_PIN=9,MAC_PIN=10,READY=11};
     * @param data                 Y	数据进行base64之后的字符串
     */
    public Recv servK019(String icStandard, String keyName, String keyVersion, String state, String data) {
        // Sends K019 with a key, a state and data, and returns pCipherData. state is a String, so
        // whatever the caller passes is forwarded without mapping to the enum listed in the
        // Javadoc.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K019 opens the request with five string fields to follow.
            ret = api.start("K019", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyVersion", keyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // state is forwarded as given. A value such as "3" is sent as the text "3".
            ret = api.setString("state", state);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // data is forwarded as given. This method does no Base64 encoding or checking of its
            // own.
            ret = api.setString("data", data);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send()'s return is stored as the code, and a failure skips the read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // pCipherData is this service's only result. No other method fills its key.
            recv.setPCipherData(api.getString("pCipherData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }


    /**
     * @param icStandard           	Y  	IC卡标准
     * @param scheme               	Y  	企业编码+个人编码
     * @param rootKeyName          	Y  	转加密根密钥名称
     * @param rootKeyVersion       	Y  	转加密根密钥版本号,RSA时为""
     * @param protectKeyName       	Y  	转加密离散密钥名称，
     * @param protectKeyVersion    	Y  	转加密离散密钥版本号
     * @param discreteData         	Y  	离散因子，长度8的倍数
     * @param pkDvsData            	Y  	公钥分散MAC数据，建议不超过2K，云端IV为0，先CBC到最后一个bok，回补80后，最后解密一次
     * @param iv_cbc               	Y  	CBC IV
     * @param encryptFillData      	Y  	回补80数据，够16的倍数 如pkDvsData是8倍数 则传全80；不是则16字节 第一个字节是后续待回补0/8字节的80，后面7字节/15字节保留
     * @param encryptFillOffset    	Y  	回补80偏移
     * @param ivMac                	Y  	后端计算MAC IV
     * @param macData              	Y  	MAC数据
     * @param macOffset            	Y  	MAC偏移
     * @desc 下发过渡密钥
     */
    public Recv servK020(String icStandard, String scheme, String rootKeyName, String rootKeyVersion, String protectKeyName,
                         String protectKeyVersion, String discreteData, String pkDvsData, String iv_cbc, String encryptFillData,
                         String encryptFillOffset, String ivMac, String macData, String macOffset) {
        // Sends K020 with fourteen string fields covering keys, dispersion data, CBC and fill
        // settings, and MAC settings, and returns mac and criperData. The offsets
        // encryptFillOffset and macOffset are strings here, not integers, so no range check
        // happens in Java.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K020 opens the request. scheme is set right after icStandard.
            ret = api.start("K020", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("scheme", scheme);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyName", rootKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // rootKeyVersion is sent even when empty. The Javadoc gives an empty string for RSA,
            // and the method passes that through unchanged.
            ret = api.setString("rootKeyVersion", rootKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyName", protectKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyVersion", protectKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The Javadoc asks for a discreteData length that is a multiple of 8, but no length
            // check happens here; a value of any length is forwarded.
            ret = api.setString("discreteData", discreteData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("pkDvsData", pkDvsData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("iv_cbc", iv_cbc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // encryptFillData and its offset are sent as given. Nothing in this method builds or
            // pads the fill bytes.
            ret = api.setString("encryptFillData", encryptFillData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("encryptFillOffset", encryptFillOffset);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("ivMac", ivMac);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("macData", macData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("macOffset", macOffset);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code comes from send(), and on failure neither result is read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // Two results are read. mac goes into the shared MAC key. criperData, spelled with an
            // r, is a key distinct from ciperData, and K021 fills the same criperData key.
            recv.setMac(api.getString("mac"));
            recv.setCriperData(api.getString("criperData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard    Y        IC卡标准
     * @param rootKeyName    Y        转加密根密钥名称
     * @param rootKeyVersion    Y        转加密根密钥版本号,RSA时为""
     * @param discreteData    Y        离散因子，
     * @param data     Y        待加密数据，建议不超过2k，先CBC到最后一个bok，回补80后，最后解密一次
     * @desc 下发过渡/主密钥
     */
    public Recv servK021(String icStandard, String rootKeyName, String rootKeyVersion, String discreteData, String data) {
        // Sends K021 with a root key, dispersion data and data to encrypt, and returns criperData.
        // As in K020, rootKeyVersion is forwarded even when empty.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K021 opens the request. Five string fields follow.
            ret = api.start("K021", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyName", rootKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyVersion", rootKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData", discreteData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("data", data);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() sets the code, and a failure skips the result.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The result is read under criperData, not ciperData, so getCriperData returns it and
            // getCiperData does not.
            recv.setCriperData(api.getString("criperData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard           N  国密卡不支持
     * @param mode                 Y  轮训模式
     * @param keyName              Y  过渡密钥名称
     * @param version              Y  过渡密钥版本
     * @param keyValue             N  过渡密钥/主密钥密文
     * @param algorithmID          N  算法标识
     * @param fillMode             N  填充方式：0:80填充
     * @param dataType             Y  过渡密钥/主密钥/日志记录数据
     * @param data                 Y  待计算数据
     */
    public Recv servK022(String icStandard, int mode, String keyName, String version, String keyValue, int algorithmID, int fillMode, int dataType, String data) {
        // Sends K022 with mode, algorithmID, fillMode and dataType as integers and the rest as
        // strings, and returns mac. Every field is set on every call, including those the Javadoc
        // marks optional. An int parameter cannot be absent, so algorithmID and fillMode always go
        // out with whatever value was passed, 0 included.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K022 opens the request, and icStandard is set first as in every service.
            ret = api.start("K022", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // icStandard is set like any other field even though the Javadoc marks it optional.
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("mode", mode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // keyValue is optional per the Javadoc but is still passed on every call, null or
            // empty included.
            ret = api.setString("keyValue", keyValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("algorithmID", algorithmID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("fillMode", fillMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // dataType is the last of the four integer fields and precedes the data itself.
            ret = api.setInteger("dataType", dataType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("data", data);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // A non-zero send() leaves mac null.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // mac goes into the key shared with K012, K016 and K020.
            recv.setMac(api.getString("mac"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard           Y  IC卡标准
     * @param zmkName              Y  过渡主密钥名称
     * @param version              Y  过渡主密钥版本号
     * @param wkName               Y  待加密密钥名称
     * @param wkByZMK              Y  待加密密钥密文,120位
     * @desc 下发工作密钥
     */
    public Recv servK024(String icStandard, String zmkName, String version, String wkName, String wkByZMK) {
        // Sends K024 with a ZMK name and version and a key encrypted under it. It returns nothing
        // beyond the response code and, on failure, the remark.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K024 opens the request. Five string fields follow.
            ret = api.start("K024", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("zmkName", zmkName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("wkName", wkName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The documented 120-position length of wkByZMK is not checked; the string goes out as
            // given.
            ret = api.setString("wkByZMK", wkByZMK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send()'s return is the whole outcome of this service.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The success path has no result to read, so end() follows send() directly.
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard           Y  IC卡标准
     * @param keyName              Y  主密钥id
     * @param keyValue             Y  密文的主密钥
     * @param checkValue           Y  主密钥校验值
     * @desc 设置主密钥
     */
    public Recv servK025(String icStandard, String keyName, String keyValue, String checkValue) {
        // Sends K025 with a key name, its encrypted value and its check value. Like K024, it reads
        // no result field, so success shows only as a response code of 0.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K025 opens the request. Four string fields follow.
            ret = api.start("K025", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyValue", keyValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("checkValue", checkValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() supplies the code, and a non-zero value adds the remark.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // With no result to read, end() follows directly on success.
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard                Y  IC卡标准
     * @param masterKeyName             Y  主密钥名称
     * @param masterKeyVersion          Y  主密钥版本号
     * @param discreteData1             Y  分散1数据
     * @param ChkeyType1                Y  分散1密钥类型
     * @param algorithmID1              Y  算法标识
     * @param IV1                       N  初始向量
     * @param srcMode                   Y  源密钥模式
     * @param dstKeyName                Y  目的密钥名称
     * @param dstKeyVersion             Y  目的密钥版本
     * @param discreteData2             Y  分散2数据
     * @param ChkeyType2                Y  分散2密钥类型
     * @param algorithmID2              Y  算法标识
     * @param IV2                       N  初始向量
     * @param dstMode                   Y  目的密钥模式
     * @param srcData                   Y  源密钥/源敏感数据
     * @param iv_cbc                    N  目的密钥为 RisrData CBC模式的初始向量
     * @desc 密钥迁移
     */
    public Recv servK027(String icStandard, String masterKeyName, String masterKeyVersion, String discreteData1, String ChkeyType1,
                         String algorithmID1, String IV1, String srcMode, String dstKeyName, String dstKeyVersion, String discreteData2,
                         String ChkeyType2, String algorithmID2, String IV2, String dstMode, String srcData, String iv_cbc) {
        // Sends K027 with seventeen string fields arranged as two dispersion stages, each with
        // discreteData, ChkeyType, algorithmID and IV, around a source and a destination key. The
        // source data and a CBC IV complete the request, and the method returns dstData.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K027 opens the request. The master-key fields come first, then stage 1.
            ret = api.start("K027", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("masterKeyName", masterKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("masterKeyVersion", masterKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData1", discreteData1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The field names ChkeyType1 and ChkeyType2 begin with a capital C, matching the
            // parameters. algorithmID1 and algorithmID2 are strings here, unlike the integer
            // algorithmID of K022.
            ret = api.setString("ChkeyType1", ChkeyType1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("algorithmID1", algorithmID1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // IV1 is optional per the Javadoc but is set on every call.
            ret = api.setString("IV1", IV1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcMode", srcMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstKeyName", dstKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstKeyVersion", dstKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The second stage repeats stage 1's four fields with the suffix 2, after the
            // destination key name and version.
            ret = api.setString("discreteData2", discreteData2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("ChkeyType2", ChkeyType2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("algorithmID2", algorithmID2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV2", IV2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("dstMode", dstMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("srcData", srcData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // iv_cbc is the last field and is sent even when the caller leaves it empty.
            ret = api.setString("iv_cbc", iv_cbc);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code comes from send(), and a failure skips dstData.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // dstData is the single result, and only this service fills its key.
            recv.setDstData(api.getString("dstData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard                Y  IC卡标准
     * @param masterKeyName             Y  主密钥名称
     * @param masterKeyVersion          Y  主密钥版本号
     * @param discreteData1             Y  分散1数据
     * @param discreteData2             Y  分散2数据
     * @param plainData                 Y  明文
     * @param algorithmID1              Y  算法标识
     * @param algorithmID2              Y  算法标识
     * @param algorithmID3              Y  算法标识
     * @param IV1                       N  初始向量
     * @param IV2                       N  初始向量
     * @param IV3                       N  初始向量
     * @desc 利用双发散生成密文敏感数据
     */
    public Recv servK028(String icStandard, String masterKeyName, String masterKeyVersion, String discreteData1,
                         String discreteData2, String plainData, String algorithmID1, String algorithmID2, String algorithmID3,
                         String IV1, String IV2, String IV3) {
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            ret = api.start("K028", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("masterKeyName", masterKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("masterKeyVersion", masterKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData1", discreteData1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData2", discreteData2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData", plainData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("algorithmID1", algorithmID1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("algorithmID2", algorithmID2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("algorithmID3", algorithmID3);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV1", IV1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV2", IV2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("IV3", IV3);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            recv.setEncryptData(api.getString("encryptData"));
            recv.setCMAC(api.getString("CMAC"));
            recv.setICV(api.getString("ICV"));
            api.end();
            return recv;
        } catch (Exception e) {
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard           Y  IC卡标准
     * @param rootKeyName          Y  保护根密钥名称
     * @param rootKeyVersion       Y  保护根密钥版本号
     * @param protectKeyName       Y  保护决算名称
     * @param protectKeyVersion    Y  保护决算版本号
     * @param discreteNum          Y  离散因子个数
     * @param discreteData         Y  离散因子和是否国密标志
     * @param pkDvsData            N  程序分散数据
     * @param keyFormat            Y  密钥格式
     * @desc 生成离散密钥
     */
    public Recv servK029(String icStandard, String rootKeyName, String rootKeyVersion, String protectKeyName,
                         String protectKeyVersion, int discreteNum, String discreteData, String pkDvsData, int keyFormat) {
        // Sends K029 with the same request shape as K005 plus an optional pkDvsData string between
        // discreteData and keyFormat. It returns keyValue and checkValue under the same keys as
        // K005.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K029 opens the request. The field order mirrors K005's.
            ret = api.start("K029", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyName", rootKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("rootKeyVersion", rootKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyName", protectKeyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("protectKeyVersion", protectKeyVersion);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // discreteNum is sent as an integer, independently of what discreteData contains.
            ret = api.setInteger("discreteNum", discreteNum);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData", discreteData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // pkDvsData is optional per the Javadoc but is passed on every call, null included.
            ret = api.setString("pkDvsData", pkDvsData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setInteger("keyFormat", keyFormat);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() sets the code. On failure neither key result is read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // The keys keyValue and checkValue are shared with K005, and in part with K018 and
            // K014.
            recv.setKeyValue(api.getString("keyValue"));
            recv.setCheckValue(api.getString("checkValue"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard                Y  IC卡标准
     * @param plainData                 Y  待加密数据1
     * @param plainData1                Y  待加密数据1
     * @param plainData2                Y  待加密数据2
     * @param plainData3                Y  待加密数据3
     * @param plainData4                Y  待加密数据4
     * @param plainDataType             Y  待加密数据1的密钥类型
     * @param ciperDataType             Y  待加密数据2-4的密钥类型,plainData不为空时不用填写
     * @param keyName                   Y  主密钥名称
     * @param version                   Y  主密钥版本号
     * @param algorithmMode             Y  算法标识
     * @param plainDataIV               N  待加密数据1进行CBC模式加密，需要传入该字段
     * @param plainData1IV              N  待加密数据2进行CBC模式加密，需要传入该字段
     * @param plainData2IV              N  待加密数据3进行CBC模式加密，需要传入该字段
     * @param plainData3IV              N  待加密数据4进行CBC模式加密，需要传入该字段
     * @param plainData4IV              N  待加密数据4进行CBC模式加密，需要传入该字段
     * @desc 使用多个扩展类型的密钥加密多项敏感数据
     */
    public Recv servK030(String icStandard, String plainData, String plainData1, String plainData2, String plainData3,
                         String plainData4, String plainDataType, String ciperDataType, String keyName, String version,
                         int algorithmMode, String plainDataIV, String plainData1IV, String plainData2IV, String plainData3IV,
                         String plainData4IV) {
        // Sends K030 with up to five plain-data items, each with its own IV, plus two key-type
        // fields, a key name, a version and algorithmMode as an integer, and returns five
        // ciphertexts. All sixteen parameters are sent whether or not the caller filled them. The
        // names pair up by suffix: plainData goes with plainDataIV and ciperData, plainData1 with
        // plainData1IV and ciperData1, and so on up to 4.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K030 opens the request. The five data fields are set before the key fields.
            ret = api.start("K030", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData", plainData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData1", plainData1);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData2", plainData2);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData3", plainData3);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData4", plainData4);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainDataType", plainDataType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // ciperDataType is sent even when plainData is non-empty. The Javadoc says it is not
            // needed then, but no check here skips it.
            ret = api.setString("ciperDataType", ciperDataType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyName", keyName);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("version", version);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // algorithmMode is sent under that exact name as an integer, the same field name K006
            // uses.
            ret = api.setInteger("algorithmMode", algorithmMode);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The five IVs are set in the same order as the five data items.
            ret = api.setString("plainDataIV", plainDataIV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData1IV", plainData1IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData2IV", plainData2IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData3IV", plainData3IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("plainData4IV", plainData4IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // A non-zero send() skips all five ciphertext reads.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // Five results are read. The first goes to ciperData, the key that K006, K011 and K013
            // also use; the others go to ciperData1 through ciperData4.
            recv.setCiperData(api.getString("ciperData"));
            recv.setCiperData1(api.getString("ciperData1"));
            recv.setCiperData2(api.getString("ciperData2"));
            recv.setCiperData3(api.getString("ciperData3"));
            recv.setCiperData4(api.getString("ciperData4"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard           Y  IC卡标准
     * @param keyValueByLMK        Y  主密钥密文
     * @param checkValue           Y  主密钥校验值
     * @param masterKeyType        Y  主密钥密钥类型
     * @param disperseKeyType      Y  派生密钥类型
     * @param discreteData         Y  离散数据
     * @param algorithmID          Y  算法标识
     * @param IV                   N  初始向量
     * @desc 离散子密钥
     */
    public Recv servK031(String icStandard, String keyValueByLMK, String checkValue, String masterKeyType, String disperseKeyType,
                         String discreteData, String algorithmID, String IV) {
        // Sends K031 with an LMK-encrypted master key, its check value, two key-type names,
        // discreteData, algorithmID as a string and an optional IV, and returns derivedKey.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K031 opens the request. Eight string fields follow.
            ret = api.start("K031", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("keyValueByLMK", keyValueByLMK);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("checkValue", checkValue);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("masterKeyType", masterKeyType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("disperseKeyType", disperseKeyType);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("discreteData", discreteData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("algorithmID", algorithmID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // IV is optional per the Javadoc but is set on every call.
            ret = api.setString("IV", IV);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // The response code comes from send(), and a failure skips the read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // derivedKey is filled only by this service.
            recv.setDerivedKey(api.getString("derivedKey"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * @param icStandard                Y  IC卡标准
     * @param lengthOfRandomData        Y  所需随机数长度
     * @desc 生成随机数
     */
    public Recv servK032(String icStandard, String lengthOfRandomData) {
        // Sends K032 with the standard and a length, and returns randomData. The length is a
        // string, so a value such as "16" is forwarded as text and no numeric bounds are applied
        // here.
        try {
            int ret = 0;
            Recv recv = new Recv();
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            // K032 opens the request. Only two fields are set.
            ret = api.start("K032", userInfo, sysID, appID);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("icStandard", icStandard);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            ret = api.setString("lengthOfRandomData", lengthOfRandomData);
            if (ret != 0) {
                recv.setResponseCode(ret);
            }
            // send() decides the code, and a failure skips the read.
            ret = api.send();
            recv.setResponseCode(ret);
            if (ret != 0) {
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }
            // randomData is filled only by this service.
            recv.setRandomData(api.getString("randomData"));
            api.end();
            return recv;
        } catch (Exception e) {
            // Exceptions become -1.
            return Recv.failed(e);
        }
    }

    /**
     * Result holder returned by every service method. Values live in name-keyed maps rather than
     * fields, so each setter and getter pair is a put and a get on a fixed key, and any key never
     * set reads back as null. A new instance is created per call, and none is shared between
     * calls.
     */
    public static class Recv {
        /**
         * Holds the string results, keyed by the names the services use, such as mac, ciperData or
         * certName. A key is present only if a method set it, even if it was set to null.
         */
        private final Map<String, String> strings = new HashMap<>();
        private final Map<String, byte[]> bytes = new HashMap<>();
        /**
         * Holds responseCode as an Integer, so it can be null until it is set.
         */
        private final Map<String, Integer> integers = new HashMap<>();

        public Recv() {
        }

        /**
         * Returns null for a Recv built with the public constructor and never filled. Every Recv
         * returned by the service methods has the code set: 0 on the success path, send()'s
         * non-zero value on a server failure, or -1 from failed.
         */
        public Integer getResponseCode() {
            return this.integers.get("responseCode");
        }

        /**
         * The service methods may call this several times per request. Each call replaces the
         * previous value, so only the last one survives.
         */
        public void setResponseCode(Integer responseCode) {
            this.integers.put("responseCode",responseCode);
        }

        /**
         * Set only when send() is non-zero or an exception is caught. On success it stays null.
         */
        public String getResponseRemark() {
            return this.strings.get("responseRemark");
        }

        public void setResponseRemark(String responseRemark) {
            this.strings.put("responseRemark",responseRemark);
        }

        /**
         * Filled by both K999 overloads, and only on their success paths.
         */
        public String getSecurityFileData() {
            return this.strings.get("securityFileData");
        }

        public void setSecurityFileData(String securityFileData) {
            this.strings.put("securityFileData",securityFileData);
        }

        /**
         * Filled by K001 and K002 under the same key.
         */
        public void setCertName(String certName) {
            this.strings.put("certName",certName);
        }

        public String getCertName() {
            return this.strings.get("certName");
        }

        public void setCertValue(String certValue) {
            this.strings.put("certValue",certValue);
        }

        public String getCertValue() {
            return this.strings.get("certValue");
        }

        /**
         * pkExponent, keyLen, lastPKValue and expirationDate are filled only by K002.
         */
        public void setPkExponent(String pkExponent) {
            this.strings.put("pkExponent",pkExponent);
        }

        public String getPkExponent() {
            return this.strings.get("pkExponent");
        }

        public void setKeyLen(String keyLen) {
            this.strings.put("keyLen",keyLen);
        }

        public String getKeyLen() {
            return this.strings.get("keyLen");
        }

        public void setLastPKValue(String lastPKValue) {
            this.strings.put("lastPKValue",lastPKValue);
        }

        public String getLastPKValue() {
            return this.strings.get("lastPKValue");
        }

        public void setExpirationDate(String expirationDate) {
            this.strings.put("expirationDate",expirationDate);
        }

        public String getExpirationDate() {
            return this.strings.get("expirationDate");
        }

        /**
         * Filled by both K002 and K004.
         */
        public void setSignCertData(String signCertData) {
            this.strings.put("signCertData",signCertData);
        }

        public String getSignCertData() {
            return this.strings.get("signCertData");
        }

        /**
         * derPK and the comp accessors below hold values only after K003 is called with a length
         * other than "256".
         */
        public void setDerPK(String derPK) {
            this.strings.put("derPK",derPK);
        }

        public String getDerPK() {
            return this.strings.get("derPK");
        }

        public void setCompM(String compM) {
            this.strings.put("compM",compM);
        }

        public String getCompM() {
            return this.strings.get("compM");
        }

        public void setCompD(String compD) {
            this.strings.put("compD",compD);
        }

        public String getCompD() {
            return this.strings.get("compD");
        }

        public void setCompP(String compP) {
            this.strings.put("compP",compP);
        }

        public String getCompP() {
            return this.strings.get("compP");
        }

        public void setCompQ(String compQ) {
            this.strings.put("compQ",compQ);
        }

        public String getCompQ() {
            return this.strings.get("compQ");
        }

        public void setCompDMP1(String compDMP1) {
            this.strings.put("compDMP1",compDMP1);
        }

        public String getCompDMP1() {
            return this.strings.get("compDMP1");
        }

        public void setCompDMQ1(String compDMQ1) {
            this.strings.put("compDMQ1",compDMQ1);
        }

        public String getCompDMQ1() {
            return this.strings.get("compDMQ1");
        }

        public void setCompCOEF(String compCOEF) {
            this.strings.put("compCOEF",compCOEF);
        }

        public String getCompCOEF() {
            return this.strings.get("compCOEF");
        }

        /**
         * pk and vkBykek hold values only after K003 is called with length exactly "256".
         */
        public void setPk(String pk) {
            this.strings.put("pk",pk);
        }

        public String getPk() {
            return this.strings.get("pk");
        }

        public void setVkBykek(String vkBykek) {
            this.strings.put("vkBykek",vkBykek);
        }

        public String getVkBykek() {
            return this.strings.get("vkBykek");
        }

        /**
         * lastICPK and signStaticData come only from K004.
         */
        public void setLastICPK(String lastICPK) {
            this.strings.put("lastICPK",lastICPK);
        }

        public String getLastICPK() {
            return this.strings.get("lastICPK");
        }

        public void setSignStaticData(String signStaticData) {
            this.strings.put("signStaticData",signStaticData);
        }

        public String getSignStaticData() {
            return this.strings.get("signStaticData");
        }

        /**
         * Filled only by K007's decryption result.
         */
        public String getPlainData() {
            return this.strings.get("plainData");
        }

        public void setPlainData(String plainData) {
            this.strings.put("plainData",plainData);
        }

        /**
         * Filled only by K008.
         */
        public String getDstCiphertext() {
            return this.strings.get("dstCiphertext");
        }

        public void setDstCiphertext(String dstCiphertext) {
            this.strings.put("dstCiphertext",dstCiphertext);
        }

        /**
         * Filled only by K010.
         */
        public String getArpc() {
            return this.strings.get("arpc");
        }

        public void setArpc(String arpc) {
            this.strings.put("arpc",arpc);
        }

        /**
         * Filled only by K014, under the plain key value.
         */
        public String getValue() {
            return this.strings.get("value");
        }

        public void setValue(String value) {
            this.strings.put("value",value);
        }

        /**
         * Shared by K005, K014 and K029. It is distinct from the keyCheckValue key that K018
         * fills.
         */
        public String getCheckValue() {
            return this.strings.get("checkValue");
        }

        public void setCheckValue(String checkValue) {
            this.strings.put("checkValue",checkValue);
        }

        /**
         * Filled only by K015, as a string.
         */
        public String getKeyVersion() {
            return this.strings.get("keyVersion");
        }

        public void setKeyVersion(String keyVersion) {
            this.strings.put("keyVersion",keyVersion);
        }

        /**
         * Shared by K012, K016, K020 and K022.
         */
        public String getMac() {
            return this.strings.get("mac");
        }

        public void setMac(String mac) {
            this.strings.put("mac",mac);
        }

        /**
         * Filled only by K017, under the upper-case key CVV.
         */
        public String getCVV() {
            return this.strings.get("CVV");
        }

        public void setCVV(String CVV) {
            this.strings.put("CVV",CVV);
        }

        /**
         * Shared by K005, K018 and K029. K018 reads its response field as KeyValue but stores it
         * here.
         */
        public String getKeyValue() {
            return this.strings.get("keyValue");
        }

        public void setKeyValue(String keyValue) {
            this.strings.put("keyValue",keyValue);
        }

        /**
         * Filled only by K018.
         */
        public String getKeyCheckValue() {
            return this.strings.get("keyCheckValue");
        }

        public void setKeyCheckValue(String keyCheckValue) {
            this.strings.put("keyCheckValue",keyCheckValue);
        }

        /**
         * Filled only by K019.
         */
        public String getPCipherData() {
            return this.strings.get("pCipherData");
        }

        public void setPCipherData(String pCipherData) {
            this.strings.put("pCipherData",pCipherData);
        }

        /**
         * Filled by K020 and K021. The key is spelled with an r and is distinct from ciperData.
         */
        public String getCriperData() {
            return this.strings.get("criperData");
        }

        public void setCriperData(String criperData) {
            this.strings.put("criperData",criperData);
        }

        /**
         * Shared by K006, K011, K013 and the first result of K030.
         */
        public String getCiperData() {
            return this.strings.get("ciperData");
        }

        public void setCiperData(String ciperData) {
            this.strings.put("ciperData",ciperData);
        }

        /**
         * ciperData1 through ciperData4 are filled only by K030.
         */
        public String getCiperData1() {
            return this.strings.get("ciperData1");
        }

        public void setCiperData1(String ciperData1) {
            this.strings.put("ciperData1",ciperData1);
        }

        public String getCiperData2() {
            return this.strings.get("ciperData2");
        }

        public void setCiperData2(String ciperData2) {
            this.strings.put("ciperData2",ciperData2);
        }

        public String getCiperData3() {
            return this.strings.get("ciperData3");
        }

        public void setCiperData3(String ciperData3) {
            this.strings.put("ciperData3",ciperData3);
        }

        public String getCiperData4() {
            return this.strings.get("ciperData4");
        }

        public void setCiperData4(String ciperData4) {
            this.strings.put("ciperData4",ciperData4);
        }

        /**
         * Filled only by K031.
         */
        public String getDerivedKey() {
            return this.strings.get("derivedKey");
        }

        public void setDerivedKey(String derivedKey) {
            this.strings.put("derivedKey",derivedKey);
        }

        /**
         * Filled only by K032.
         */
        public String getRandomData() {
            return this.strings.get("randomData");
        }

        public void setRandomData(String randomData) {
            this.strings.put("randomData",randomData);
        }

        /**
         * Filled only by K027.
         */
        public String getDstData() {
            return this.strings.get("dstData");
        }

        public void setDstData(String dstData) {
            this.strings.put("dstData",dstData);
        }

        /**
         * ICV, CMAC and encryptData are filled only by K028.
         */
        public String getICV() {
            return this.strings.get("ICV");
        }

        public void setICV(String ICV) {
            this.strings.put("ICV",ICV);
        }

        public String getCMAC() {
            return this.strings.get("CMAC");
        }

        public void setCMAC(String CMAC) {
            this.strings.put("CMAC",CMAC);
        }

        public String getEncryptData() {
            return this.strings.get("encryptData");
        }

        public void setEncryptData(String encryptData) {
            this.strings.put("encryptData",encryptData);
        }

        /**
         * Builds the Recv returned from every catch block: code -1 and the exception's message as
         * the remark. Because -1 is non-zero, a caller that treats any non-zero code as failure
         * handles it like a server error. For example, an exception with message "timeout" yields
         * code -1 and remark "timeout", with no result fields set.
         */
        public static Recv failed(Exception e) {
            Recv recv = new Recv();
            recv.setResponseCode(-1);
            // getMessage() returns null for an exception built without a message, which leaves the
            // remark null.
            recv.setResponseRemark(e.getMessage());
            return recv;
        }
    }
}
