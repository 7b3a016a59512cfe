/*
 * Validates arguments for a set of numbered service requests (E403, E404, E501 to E504, E601 to
 * E603) and copies them into a `body` bean. It then sets the service code on a `head` bean held by
 * the instance and hands both beans to `CommWithServer`. Every method follows the same path:
 * create a `TUnionTransInfo`, check the arguments in a fixed order, and on the first bad one
 * return it at once with `isSuccess` 0, `UnionErrCode.errCodeParameter` and a log naming the
 * field. Otherwise it stamps the code, builds a fresh `CommWithServer` from the host lists,
 * timeout and connection count, and returns whatever that exchange yields. Every service method is
 * synchronized because the `head` object is shared across calls.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * The fields below are read by every service method. `ipList` and `portList` are handed unchanged
 * to each new `CommWithServer`, and `longOrShortConn` picks the send path: 0 means short
 * connection and any other value means long.
 */
public class UnionEsscAPI {
    //同步返回时长，默认5秒
    private int timeout = 5;
    //连接数 默认 30个
    private int connNum = 30;
    //0:短连接，1：长连接
    private int longOrShortConn = 0;
    //ESSC Server IP
    private List<String> ipList;
    // ESSC Server Port
    private List<Integer> portList;

    /**
     * One `head` instance is reused by all service methods, and each call overwrites its service
     * code right before sending. The synchronized modifiers keep a second call from changing that
     * code while the first is still using it.
     */
    private head h = new head();

    /***********************************私钥服务***************************************************/

    /*
     * E403 解密机私钥运算服务
     * 功   能：解密机私钥运算服务接口
     * 参   数：
     *     pix ： IN 定长6N
     *     bankID ： IN 变长50ANS
     *     certVersion ： IN 定长1N
     *     data ： IN 变长4096B
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data ： buff 变长4096B
     *
     */

    public synchronized TUnionTransInfo unionAPIServiceE403(String pix, String bankID, String certVersion, String data) {

        // 1、组拼bean
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        // A new `body` is built per call, so fields set by an earlier request never carry over;
        // only the fields set below reach the server.
        body b = new body();
        // Both null and "" are rejected, but a blank string such as " " passes because only
        // `equals("")` is tested. Checks run in parameter order, so if both pix and bankID are
        // empty, only the pix message is reported.
        if (pix != null && !pix.equals("")) {
            b.setPix(pix);
        } else {
            // Early return: no service code is set and no connection object is created for this
            // request.
            unionTransInfo.setLog("pix为空");
            unionTransInfo.setIsSuccess(0);
            // Every missing field gets the same `errCodeParameter`, so only the log text tells the
            // caller which argument failed.
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (bankID != null && !bankID.equals("")) {
            b.setBankID(bankID);
        } else {
            unionTransInfo.setLog("bankID为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (certVersion != null && !certVersion.equals("")) {
            b.setCertVersion(certVersion);
        } else {
            unionTransInfo.setLog("certVersion为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (data != null && !data.equals("")) {
            b.setData(data);
        } else {
            unionTransInfo.setLog("data为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E403");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        // Only the value 0 selects the short-connection call. 1, or any other value such as 2,
        // goes to the long-connection call.
        if (longOrShortConn == 0) {
            // The exchange result replaces the local `TUnionTransInfo`, so the returned object
            // comes from `CommWithServer` and not from anything set during validation.
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /*
     * E404 解密机签名并解密运算服务
     * 功   能：解密机私钥运算服务接口
     * 参   数：
     *     pix	： IN 定长6N
     *     bankID： IN 变长50ANS
     *     certVersion	： IN 定长1N
     *     data	： IN 变长4096B
     *     sign ： IN 变长4096B
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data ： buff 变长4096B
     */

    public synchronized TUnionTransInfo unionAPIServiceE404(String pix, String bankID, String certVersion, String data, String sign) {

        // Same flow as E403, with sign added as a fifth required field.
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        body b = new body();
        if (pix != null && !pix.equals("")) {
            b.setPix(pix);
        } else {
            unionTransInfo.setLog("pix为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (bankID != null && !bankID.equals("")) {
            b.setBankID(bankID);
        } else {
            unionTransInfo.setLog("bankID为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (certVersion != null && !certVersion.equals("")) {
            b.setCertVersion(certVersion);
        } else {
            unionTransInfo.setLog("certVersion为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (data != null && !data.equals("")) {
            b.setData(data);
        } else {
            unionTransInfo.setLog("data为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // sign is checked last, so an empty sign is reported only when pix, bankID, certVersion
        // and data are all present.
        if (sign != null && !sign.equals("")) {
            b.setSign(sign);
        } else {
            unionTransInfo.setLog("sign为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E404");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        // As in E403, a new `CommWithServer` is built for this one call, and the connection mode
        // is read at send time. A change to `longOrShortConn` therefore takes effect on the next
        // request.
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /***********************************证书服务***************************************************/

    /*
     * E501 生成PFX证书服务
     * 功   能：生成PFX证书服务
     * 参   数：
     *     certID	： IN 变长64ANS
     *     data	 ： IN 变长1024ANS
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data ： buff 变长4096B
     *
     */

    public synchronized TUnionTransInfo unionAPIServiceE501(String certID, String data) {

        // Only certID and data are required here; this body carries no pix, bankID or certVersion.
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        body b = new body();
        // certID is validated before data, so with both empty the caller sees only the certID
        // message.
        if (certID != null && !certID.equals("")) {
            b.setCertID(certID);
        } else {
            unionTransInfo.setLog("certID为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (data != null && !data.equals("")) {
            b.setData(data);
        } else {
            unionTransInfo.setLog("data为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E501");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /* E502 PFX证书签名验签服务
     * 功   能：PFX证书签名验签服务
     * 参   数：
     *     certID	： IN 变长64ANS
     *     sign ： IN 变长4096ANS
     *     data	 ： IN 变长1024ANS
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data ： buff 变长4096B
     *
     */
    public synchronized TUnionTransInfo unionAPIServiceE502(String certID, String sign, String data) {

        // Three required fields, checked in the order certID, sign, data, the same order as the
        // parameters.
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        body b = new body();
        if (certID != null && !certID.equals("")) {
            b.setCertID(certID);
        } else {
            unionTransInfo.setLog("certID为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // Unlike E404, sign here sits between certID and data in the check order.
        if (sign != null && !sign.equals("")) {
            b.setSign(sign);
        } else {
            unionTransInfo.setLog("sign为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (data != null && !data.equals("")) {
            b.setData(data);
        } else {
            unionTransInfo.setLog("data为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E502");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /*
     * E503 PFX证书加密解密服务
     * 功   能：PFX证书加密解密服务
     * 参   数：
     *     certID	： IN 变长64ANS
     *     data	 ： IN 变长1024ANS
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data ： buff 变长4096B
     *
     */

    public synchronized TUnionTransInfo unionAPIServiceE503(String certID, String data) {

        // 1、组bean

        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        // Same two required fields and the same check order as E501; only the service code sent
        // differs.
        body b = new body();
        if (certID != null && !certID.equals("")) {
            b.setCertID(certID);
        } else {
            unionTransInfo.setLog("certID为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (data != null && !data.equals("")) {
            b.setData(data);
        } else {
            unionTransInfo.setLog("data为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E503");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /*
     * E504 PFX证书数字信封签名验签加密解密服务
     * 功   能：PFX证书数字信封签名验签加密解密服务
     * 参   数：
     *     certID	： IN 变长64ANS
     *     pkcs7Env ： IN 变长4096B
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data ： buff 变长1024B
     *
     */

    public synchronized TUnionTransInfo unionAPIServiceE504(String certID, String pkcs7Env) {

        // 1、组bean

        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        // certID and `pkcs7Env` are both required; no data field is set on this body.
        body b = new body();
        if (certID != null && !certID.equals("")) {
            b.setCertID(certID);
        } else {
            unionTransInfo.setLog("certID为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // `pkcs7Env` goes into its own body field rather than into data.
        if (pkcs7Env != null && !pkcs7Env.equals("")) {
            b.setPkcs7Env(pkcs7Env);
        } else {
            unionTransInfo.setLog("pkcs7Env为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E504");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /*********************************************密钥置换*************************************************/

    /*
     * E601 创建用户密钥对象
     * 功   能：创建用户密钥对象
     * 参   数：
     *
     *     mode				：	IN		 	变长1N				//密钥模式（ 0：加密模式；1：mac模式）
     *     scheme			：	IN	变长1N		//密钥导出加密方案（ 0：方案A；1：方案B）
     *     iv_mac		：	IN	定长16H		//mac计算初始向量（密钥模式为mac模式-“mode=1”时使用）
     *     macFillData          IN   变长32H           // mac计算的填充数据（密钥模式为mac模式-“mode=1”时使用）
     *     macFillOffset		：	IN	定长1N		//mac计算的填充数据偏移量（密钥模式为mac模式-“mode=1”时使用，取值：0~8，填充偏移量=8-本参数值）
     *     iv_cbc		：	IN	定长16H		//加解密初始向量（ 密钥导出加密方案为“方案A”-“scheme=0”时使用）
     *     encFillData          IN   变长32H           // 加解密填充数据（密钥导出加密方案为“方案C”-“scheme=2”时使用，填充方式为无填充时可不传该参数）
     *     encFillOffset		：	IN	定长1N		//加解密填充数据偏移量（密钥导出加密方案为“方案C”-“scheme=2”时使用，填充方式为无填充-“cardEncFillMode=0”时可不传该参数，0：无填充；1：左填充；2：右填充；取值：0~15，填充偏移量=16-本参数值）
     *
     *     rootKeyName			：	IN	变长64ANS	//rootKey密钥标识
     *     rootDiscreteData		：	IN	定长32H	//rootKey离散数（No\SubFactor\SessionId）
     *     rootDiscreteNum        IN	定长1N	//rootKey的离散度数
     *
     *     pkType				：	IN	定长1N		//保护密钥类型
     *     protectKeyName		：	IN	变长64ANS	//保护密钥标识
     *     pkDiscreteData		：	IN	定长16H		//保护K单离散数据（No\SubFactor，pkType=01时有效）
     *     pkDiscreteNum          IN	定长1N	//保护K的离散度数
     *
     *     sessionFlag			：	IN	定长1AN		//会话离散标识 （标识对密钥对象是否进行会话密钥），取值：Y/N
     *     sessionFactor		：	IN	定长16H		//会话因子（ sessionFlag=Y 时有效）
     *
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     keyIndex			：	buff	定长16H	//密钥对象索引
     *     MAC	          ： buff   定长16H   //密钥对象的MAC校验值
     *
     */
    public synchronized TUnionTransInfo unionAPIServiceE601(int mode, int scheme, String rootKeyName,
                                               String rootDiscreteData, int pkType, String protectKeyName,
                                               String pkDiscreteData, String sessionFlag,
                                               String sessionFactor,
                                               String iv_cbc, String encFillData, String encFillOffset,
                                               String iv_mac, String macFillData, String macFillOffset,
                                               String rootDiscreteNum, String pkDiscreteNum) {

        // 1、组bean
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        // Unlike the methods above, some E601 arguments are checked and others are copied as
        // given, depending on mode, scheme, `pkType` and `sessionFlag`.
        body b = new body();

        // mode must be exactly 0 or 1. For example, mode 2 returns "mode错误" before any other
        // argument is examined. The accepted value is sent as text, so 1 becomes "1".
        if (mode == 0 || mode == 1) {
            b.setMode(mode + "");
        } else {
            unionTransInfo.setLog("mode错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // MAC parameters are copied only in mode 1 and without a null or empty check. In mode 0,
        // whatever was passed for `iv_mac`, `macFillData` and `macFillOffset` is dropped.
        if (mode == 1) {
            b.setIvmac(iv_mac);
            b.setMacFillData(macFillData);
            b.setMacFillOffset(macFillOffset);
        }

        // scheme has only a lower bound: any value from 0 upward is accepted, including one such
        // as 5 for which nothing extra is copied below.
        if (scheme < 0) {
            unionTransInfo.setLog("scheme错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        b.setScheme(scheme + "");
        // Scheme 0 carries `iv_cbc`, scheme 2 carries the fill data and offset, and scheme 1
        // carries neither. None of these extras is checked for null or empty.
        if (scheme == 0)
            b.setIv_cbc(iv_cbc);
        if (scheme == 2) {
            b.setEncFillData(encFillData);
            b.setEncFillOffset(encFillOffset);
        }

        // From here on the checks use `"".equals(x)`, which has the same result as `x.equals("")`
        // because x is already known to be non-null.
        if (rootKeyName != null && !"".equals(rootKeyName)) {
            b.setRootKeyName(rootKeyName);
        } else {
            unionTransInfo.setLog("rootKeyName为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (rootDiscreteData != null && !"".equals(rootDiscreteData)) {
            b.setRootDiscreteData(rootDiscreteData);
        } else {
            unionTransInfo.setLog("rootDiscreteData为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // Any non-negative `pkType` is sent as text, such as 0 as "0"; only negative values are
        // rejected.
        if (pkType >= 0) {
            b.setPkType(pkType + "");
        } else {
            unionTransInfo.setLog("pkType is error");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (protectKeyName != null && !"".equals(protectKeyName)) {
            b.setProtectKeyName(protectKeyName);
        } else {
            unionTransInfo.setLog("protectKeyName为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // `pkDiscreteData` becomes required only when `pkType` is 1. For `pkType` 0 or 2 it is
        // neither checked nor sent.
        if (pkType == 1) {
            if (pkDiscreteData != null && !"".equals(pkDiscreteData)) {
                b.setPkDiscreteData(pkDiscreteData);
            } else {
                unionTransInfo.setLog("pkDiscreteData为空");
                unionTransInfo.setIsSuccess(0);
                unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
                return unionTransInfo;
            }
        }

        // `sessionFlag` must be non-empty, but its value is not limited to Y or N.
        if (sessionFlag != null && !"".equals(sessionFlag)) {
            b.setSessionFlag(sessionFlag);
        } else {
            unionTransInfo.setLog("sessionFlag为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // `sessionFactor` is copied only for exactly "Y". "y" or "N" leave it out, and
        // `sessionFactor` itself is not checked.
        if ("Y".equals(sessionFlag)) {
            b.setSessionFactor(sessionFactor);
        }

        // Both discrete counts are copied unconditionally, with no null, empty or range check.
        b.setRootDiscreteNum(rootDiscreteNum);
        b.setPkDiscreteNum(pkDiscreteNum);

        // 2、组拼接口头报文
        h.setServiceCode("E601");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /*
     * E602	对称数据加密服务
     * 功   能：对称数据加密服务
     * 参   数：
     *
     *     keyIndex		：	IN	定长16H	//密钥对象索引
     *     keyName		：	IN	变长64ANS		//密钥标识
     *
     *     keyDiscreteData		：	IN	定长32H	//rootKey离散数（No\SubFactor\SessionId）
     *     keyDiscreteNum		：	IN	定长1N	//rootKey的离散度数
     *     algorithmID			：	IN	定长1N	//子密钥算法标识
     *     GC_Data		 ：	IN	变长4N	//指定子密钥类型
     *
     *     encryptFlag		：	IN	定长1N		//指定加解密方式（0：不加解密；1：解密；2：加密）
     *     encryptAlgorithmID		：	IN	定长2H	//指定加解密算法
     *
     *     macFlag		：	IN	定长1N		//指定MAC方式
     *     macAlgorithmID		：	IN	定长2H	//指定MAC算法
     *
     *     data	 ：	IN	变长1024B	//待计算数据
     *
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     data 			：	buff	变长1024B	//加密后数据
     *     MAC		          ： buff   变长16H     //MAC
     *     IV		          ： buff   变长16H     //初始向量
     */

    public synchronized TUnionTransInfo unionAPIServiceE602(String keyIndex, String keyName,
                                               String keyDiscreteData, int keyDiscreteNum, int algorithmID, String GC_Data,
                                               int encryptFlag, String encryptAlgorithmID,
                                               int macFlag, String macAlgorithmID,
                                               String data) {

        // 1、组bean
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        // The key can be given by index or by name, and which one goes out depends on the text of
        // `keyIndex`.
        body b = new body();

        // A non-empty `keyIndex` that does not start with "T" is sent as the index. Otherwise
        // `keyName` is sent instead and copied without a check. For example, "T01" or "" both lead
        // to `keyName`.
        if (keyIndex != null && !"".equals(keyIndex) && !keyIndex.startsWith("T")) {
            b.setKeyIndex(keyIndex);
        } else {
            b.setKeyName(keyName);
        }

        // `keyDiscreteData` is required even though `keyDiscreteNum` may be 0.
        if (keyDiscreteData != null && !"".equals(keyDiscreteData)) {
            b.setKeyDiscreteData(keyDiscreteData);
        } else {
            unionTransInfo.setLog("keyDiscreteData为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // `keyDiscreteNum` is range-checked to 0 through 2: 2 is sent as "2", while 3 or -1
        // returns "keyDiscreteNum错误".
        if (keyDiscreteNum >= 0 && keyDiscreteNum <= 2) {
            b.setKeyDiscreteNum(keyDiscreteNum + "");
        } else {
            unionTransInfo.setLog("keyDiscreteNum错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // `algorithmID` has only a lower bound; any value from 0 upward is sent as text.
        if (algorithmID >= 0) {
            b.setAlgorithmID(algorithmID + "");
        } else {
            unionTransInfo.setLog("algorithmID错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        //子密钥算法标识不等于4
        if (algorithmID != 4) {
            // `GC_Data` is sent unchecked for every `algorithmID` except 4. For example, 0 or 3
            // include it and 4 omits it.
            b.setGC_Data(GC_Data);
        }

        // Any non-negative `encryptFlag` passes this check, including values above 2.
        if (encryptFlag >= 0) {
            b.setEncryptFlag(encryptFlag + "");
        } else {
            unionTransInfo.setLog("encryptFlag错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        //加解密
        if (encryptFlag == 1 || encryptFlag == 2) {
            // `encryptAlgorithmID` accompanies only flags 1 and 2. Flag 0, or a value such as 3
            // that passed the check above, sends no algorithm.
            b.setEncryptAlgorithmID(encryptAlgorithmID);
        }

        if (macFlag >= 0) {
            // Like `encryptFlag`, only negative `macFlag` values are rejected.
            b.setMacFlag(macFlag + "");
        } else {
            unionTransInfo.setLog("macFlag错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        //计算MAC
        if (macFlag == 1 || macFlag == 2) {
            // `macAlgorithmID` is copied, unchecked, only for `macFlag` 1 or 2.
            b.setMacAlgorithmID(macAlgorithmID);
        }

        // data is checked last, so its message appears only when every earlier argument passed.
        if (data != null && !"".equals(data)) {
            b.setData(data);
        } else {
            unionTransInfo.setLog("data为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // 2、组拼接口头报文
        h.setServiceCode("E602");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        // Same connection choice as the other services; the `body` built above is sent with
        // service code E602.
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

    /*
     * E603	不同密钥体系间密钥置换接口
     * 功   能：不同密钥体系间密钥置换接口
     * 参   数：
     *
     *     inScheme		：	IN	定长1N	//原密钥导出加密方案（ 0：方案A；1：方案C）
     *     inGC_Data		：	IN	变长4N	//密钥导出因子（原密钥导出加密方案为“方案C”-“inScheme=1”时有效）
     *
     *     inKeyFlag		：	IN	定长1N		//原密钥标识标识（0：密钥索引；1：密钥标识）
     *     inKeyIndex		：	IN	定长16H	//原密钥索引（原密钥标识标识为“0-密钥索引”-“inKeyFlag=0”时有效，应指向密钥引擎中保存的密钥）
     *     inKeyName		：	IN	变长64ANS	//原密钥标识（原密钥标识标识为“1-密钥标识”-“inKeyFlag=1”时有效）
     *
     *     inDiscreteNum		：	IN	定长1N	//原密钥离散度数
     *     inDiscreteData		：	IN	定长32H	//原密钥离散因子（inDiscreteNum≠3时有效）
     *
     *     outScheme		：	IN	定长1N	//目的密钥导出加密方案（ 0：方案A；1：方案C）
     *     outGC_Data		：	IN	变长4N	//密钥导出因子（目的密钥导出加密方案为“方案C”-“outScheme=1”时有效）
     *
     *     outKeyFlag		：	IN	定长1N		//目的密钥标识标识（0：密钥索引；1：密钥标识）
     *     outKeyIndex		：	IN	定长16H	//目的密钥索引（目的密钥标识标识为“0-密钥索引”-“outKeyFlag=0”时有效，应指向密钥引擎中保存的密钥）
     *     outKeyName		：	IN	变长64ANS	//目的密钥标识（目的密钥标识标识为“1-密钥标识”-“outKeyFlag=1”时有效）
     *
     *     outDiscreteNum		：	IN	定长1N	//目的密钥离散度数
     *     outDiscreteData		：	IN	定长32H	//目的密钥离散因子（outDiscreteNum≠3时有效）
     *
     *     oriAccNo	 ：	IN	定长16N	//原密钥卡号（PIN转加密需要用到）
     *     desAccNo	 ：	IN	定长16N	//目的密钥卡号（PIN转加密需要用到）
     *
     *     oriPIN	 ：	IN	定长2N	//原密钥PIN密钥加密方案编号（01~23）（PIN转加密-“format=16”时有效）
     *     desPIN	 ：	IN	定长2N	//目的密钥PIN密钥加密方案编号（01~23）（PIN转加密-“format=16”时有效）
     *     accNo	 ：	IN	定长16N	//卡号（desFormat=16时有效）
     *
     *     oriPINBlock ：	IN	定长16H	//原密钥下PINBLOCK（PIN格式为“16”时有效，原格式
     *
     * 返   回：
     *     返回码 ： buff 定长2AN
     *     format ： OUT  定长2N  //PIN格式(16:PIN加密格式0 desFormat=34时无返回)
     *     pinBlock ： OUT	定长16H	//目的密钥下PINBLOCK
     *
     */
    public synchronized TUnionTransInfo unionAPIServiceE603(int inScheme, String inGC_Data,
                                               int inKeyFlag, String inKeyIndex, String inKeyName,
                                               String inDiscreteNum, String inDiscreteData,
                                               int outScheme, String outGC_Data,
                                               int outKeyFlag, String outKeyIndex, String outKeyName,
                                               String outDiscreteNum, String outDiscreteData,
                                               String oriAccNo, String desAccNo,
                                               String oriPIN, String desPIN, String accNo, String oriPINBlock) {

        // 1、组bean
        TUnionTransInfo unionTransInfo = new TUnionTransInfo();
        // E603 checks the source side (scheme, key flag) first, then the destination side, then
        // the account and PIN fields.
        body b = new body();

        // `inScheme` 0 sends only the scheme, and 1 also sends `inGC_Data` unchecked. Anything
        // else, such as 2, returns "inScheme错误".
        if (inScheme == 0) {
            b.setInScheme(inScheme + "");
        } else if (inScheme == 1) {
            b.setInScheme(inScheme + "");
            b.setInGC_Data(inGC_Data);
        } else {
            unionTransInfo.setLog("inScheme错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // The key flag decides which identifier goes out: 0 sends `inKeyIndex` and 1 sends
        // `inKeyName`, each copied without a null or empty check. Any other flag is rejected.
        if (inKeyFlag == 0) {
            b.setInKeyFlag(inKeyFlag + "");
            b.setInKeyIndex(inKeyIndex);
        } else if (inKeyFlag == 1) {
            b.setInKeyFlag(inKeyFlag + "");
            b.setInKeyName(inKeyName);
        } else {
            unionTransInfo.setLog("inKeyFlag错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // The source discrete count and data are passed through as given, whatever the scheme or
        // flag.
        b.setInDiscreteNum(inDiscreteNum);
        b.setInDiscreteData(inDiscreteData);

        // The destination side repeats the source-side scheme rules with `outGC_Data`. Its
        // failures are reported only after the source side has passed.
        if (outScheme == 0) {
            b.setOutScheme(outScheme + "");
        } else if (outScheme == 1) {
            b.setOutScheme(outScheme + "");
            b.setOutGC_Data(outGC_Data);
        } else {
            unionTransInfo.setLog("outScheme错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // Same flag rule as the source side: 0 sends `outKeyIndex` and 1 sends `outKeyName`.
        if (outKeyFlag == 0) {
            b.setOutKeyFlag(outKeyFlag + "");
            b.setOutKeyIndex(outKeyIndex);
        } else if (outKeyFlag == 1) {
            b.setOutKeyFlag(outKeyFlag + "");
            b.setOutKeyName(outKeyName);
        } else {
            unionTransInfo.setLog("outKeyFlag错误");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // Like the source values, the destination discrete count and data are copied
        // unconditionally.
        b.setOutDiscreteNum(outDiscreteNum);
        b.setOutDiscreteData(outDiscreteData);

        // Both account numbers and both PIN scheme numbers are required, and they are checked in
        // the order `oriAccNo`, `desAccNo`, `oriPIN`, `desPIN`.
        if (oriAccNo != null && !"".equals(oriAccNo)) {
            b.setOriAccNo(oriAccNo);
        } else {
            unionTransInfo.setLog("oriAccNo为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (desAccNo != null && !"".equals(desAccNo)) {
            b.setDesAccNo(desAccNo);
        } else {
            unionTransInfo.setLog("desAccNo为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (oriPIN != null && !"".equals(oriPIN)) {
            b.setOriPIN(oriPIN);
        } else {
            unionTransInfo.setLog("oriPIN为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        if (desPIN != null && !"".equals(desPIN)) {
            b.setDesPIN(desPIN);
        } else {
            unionTransInfo.setLog("desPIN为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }

        // `accNo` is sent only when `desPIN` is exactly "16". For any other `desPIN`, such as
        // "01", it is left out and never checked.
        if ("16".equals(desPIN)) {
            b.setAccNo(accNo);
        }

        // `oriPINBlock` is the final check, so it is reported only when every earlier argument
        // passed.
        if (oriPINBlock != null && !"".equals(oriPINBlock)) {
            b.setOriPINBlock(oriPINBlock);
        } else {
            unionTransInfo.setLog("oriPINBlock为空");
            unionTransInfo.setIsSuccess(0);
            unionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
            return unionTransInfo;
        }


        // 2、组拼接口头报文
        h.setServiceCode("E603");

        // 3、通信
        CommWithServer cH = new CommWithServer(ipList, portList, timeout, connNum);
        // As elsewhere, 0 picks the short-connection exchange and any other value the long one.
        // The returned object replaces the one used for validation.
        if (longOrShortConn == 0) {
            unionTransInfo = cH.UnionBitCommWithServerShortConn(h, b);
        } else {
            unionTransInfo = cH.UnionBitCommWithServerLongConn(h, b);
        }

        return unionTransInfo;
    }

}
