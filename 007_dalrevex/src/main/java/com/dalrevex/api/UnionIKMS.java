/*
 * Wraps nine UnionAPI transactions, I00C and I001 to I008, as methods that all follow one sequence
 * on a fresh UnionAPI. Each calls start with the transaction code and three empty strings, then
 * setString once per argument in a fixed order, then send. On a nonzero status it copies the
 * remark and returns. Otherwise it copies the named reply fields into a Recv and calls end. Recv
 * is the shared result type, a map-backed holder of string fields and a responseCode, and every
 * Exception thrown along the way is turned into Recv.failed, so these methods never throw one.
 */
package com.dalrevex.api;

import com.dalrevex.utils.UnionAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields: each method creates its own UnionAPI and Recv, so no state is carried from one
 * call to the next on the same instance.
 */
public class UnionIKMS {


    /**
     * Nothing to set up, since all per-call state lives in locals of each method.
     */
    public UnionIKMS() {
    }

    /*
     * 获取加密机算法模式
     * */
    public Recv ServI00C(String keyIndex) {
        // The try spans creating UnionAPI and every call on it, so an Exception from any step,
        // including getString or end after a successful send, yields Recv.failed with code -1.
        try {
            // ret holds the status of the latest API call; zero counts as success in every check
            // below.
            int ret = 0;
            /* 定义应答包 */
            Recv recv = new Recv();
            // UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            // userInfo, sysID and appID go to start as empty strings; no method in this class
            // fills them.
            String userInfo = "";
            String sysID = "";
            String appID = "";

            // 启动I00C交易（获取加密机算法模式）
            if ((ret = api.start("I00C", userInfo, sysID, appID)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }
            // 设置密钥索引
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }
            // 发送
            ret = api.send();
            // This replaces any code stored after a nonzero start or setString. For example, a
            // setString returning nonzero followed by a send returning 0 leaves responseCode 0, so
            // the code the caller sees is the send status alone.
            recv.setResponseCode(ret);
            // On a nonzero status no reply fields are read; the API's remark is copied so the
            // caller gets a reason along with the code.
            if (ret != 0) {
                // 设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                // Returns before end is reached, with algorithmID left unset, so getAlgorithmID
                // gives null.
                return recv;
            }

            // 设置算法模式
            if (api.getString("algorithmID") != null) {
                // algorithmID is the only field read from an I00C reply, and keyIndex is the only
                // request field set.
                recv.setAlgorithmID(api.getString("algorithmID"));
            }


            // end runs only on the success path, after every reply field has been copied out of
            // the API.
            api.end();//释放session;
            // Success result: responseCode 0 plus algorithmID when the reply had one.
            return recv;
        } catch (Exception e) {
            // Any partly filled Recv is dropped and a new one with code -1 and the exception
            // message is returned.
            return Recv.failed(e);
        }
    }

    /*
     * I001交易：根据数据计算mac
     * */
    public Recv ServI001(String keyIndex,
                                String keyType,
                                String mode,
                                String discreteNum,
                                String discreteData,
                                String algorithmMode,
                                String sessionData,
                                String format,
                                String data,
                                String iv) {
        // Same sequence as ServI00C with ten request fields, set in parameter order under the
        // parameter names. A failed setString does not stop the later ones from being tried.
        try {
            int ret = 0;
            /* 定义应答包 */
            Recv recv = new Recv();
            // UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            // Empty identity strings, as in every transaction here.
            String userInfo = "";
            String sysID = "";
            String appID = "";

            // 启动I001交易
            if ((ret = api.start("I001", userInfo, sysID, appID)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }
            // 设置密钥索引
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置密钥类型
            if ((ret = api.setString("keyType", keyType)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置密钥用途
            if ((ret = api.setString("mode", mode)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置分散级数
            if ((ret = api.setString("discreteNum", discreteNum)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置分散因子数据
            if ((ret = api.setString("discreteData", discreteData)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置算法
            if ((ret = api.setString("algorithmMode", algorithmMode)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置过程分散因子数据
            if ((ret = api.setString("sessionData", sessionData)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置传输数据格式
            if ((ret = api.setString("format", format)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置数据
            if ((ret = api.setString("data", data)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置iv
            if ((ret = api.setString("iv", iv)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }


            // 发送
            ret = api.send();
            // The send status becomes the stored code, whatever start or setString returned before
            // it.
            recv.setResponseCode(ret);
            // Nonzero status: mac stays unset and the remark explains the code.
            if (ret != 0) {
                // 设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                // Returned without calling end.
                return recv;
            }


            // 设置mac
            if (api.getString("mac") != null) {
                // The MAC is the only output taken from an I001 reply.
                recv.setMac(api.getString("mac"));
            }

            // Session released only after mac has been copied out.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Any Exception, including one from end, becomes code -1 with the exception message.
            return Recv.failed(e);
        }
    }

    /**
     * I002	更新工作密钥(非对称转对称)
     *
     * @param keyIndex 密钥索引号不能为空
     * @param keyType 密钥类型
     * @param discreteNum 分散级数
     * @param discreteData 分散因子数据
     * @param encryptMode 密钥加密模式
     * @param protectKeyType 保护密钥类型
     * @param protectKeyIndex 保护密钥索引
     * @param protectDiscreteNum 保护密钥分散级数
     * @param protectDiscreteData 保护密钥分散数据
     * @param sessionData 过程分散因子
     * @param keyPrefix 密钥前缀
     * @param keySuffix 密钥后缀
     * @param mode 密钥用途
     * @param apduCmdHead APDU指令头
     * @param iv 初始向量
     * @param ivCbc 报文数据初始向量
     * @param macFlag 计算MAC标识
     */
    public Recv ServI002(String keyIndex,
                                String keyType,
                                String discreteNum,
                                String discreteData,
                                String encryptMode,
                                String protectKeyType,
                                String protectKeyIndex,
                                String protectDiscreteNum,
                                String protectDiscreteData,
                                String sessionData,
                                String keyPrefix,
                                String keySuffix,
                                String mode,
                                String apduCmdHead,
                                String iv,
                                String ivCbc,
                                String macFlag) {
        // Sends seventeen fields, one per parameter and in parameter order, each under the name of
        // its parameter.
        try {
            int ret = 0;
            //定义应答包
            Recv recv = new Recv();
            //UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            // Blank identity values again.
            String userInfo = "";
            String sysID = "";
            String appID = "";


            //启动I002交易（更新工作密钥(非对称转对称)）
            if ((ret = api.start("I002", userInfo, sysID, appID)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }


            //设置密钥索引
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥类型
            if ((ret = api.setString("keyType", keyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置分散级数
            if ((ret = api.setString("discreteNum", discreteNum)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置分散因子数据
            if ((ret = api.setString("discreteData", discreteData)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥加密模式
            if ((ret = api.setString("encryptMode", encryptMode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置保护密钥类型
            if ((ret = api.setString("protectKeyType", protectKeyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置保护密钥索引号
            if ((ret = api.setString("protectKeyIndex", protectKeyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置保护密钥分散级数
            if ((ret = api.setString("protectDiscreteNum", protectDiscreteNum)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置保护密钥分散数据
            if ((ret = api.setString("protectDiscreteData", protectDiscreteData)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置过程分散因子
            if ((ret = api.setString("sessionData", sessionData)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥前缀
            if ((ret = api.setString("keyPrefix", keyPrefix)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥后缀
            if ((ret = api.setString("keySuffix", keySuffix)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥用途
            if ((ret = api.setString("mode", mode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置APDU指令头
            if ((ret = api.setString("apduCmdHead", apduCmdHead)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置初始向量
            if ((ret = api.setString("iv", iv)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置报文数据初始向量
            if ((ret = api.setString("ivCbc", ivCbc)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置计算MAC标识
            if ((ret = api.setString("macFlag", macFlag)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }


            //发送
            ret = api.send();
            // Final code is the send status.
            recv.setResponseCode(ret);
            // On failure none of mac, encData or checkValue is read.
            if (ret != 0) {
                //设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }


            //获取工作密钥加密的MAC
            if (api.getString("mac") != null) {
                // Three reply fields are read on success: mac, encData and checkValue, each copied
                // only when the reply has it.
                recv.setMac(api.getString("mac"));
            }

            //获取工作密钥加密的密钥
            if (api.getString("encData") != null) {
                // The encrypted key goes under encData, the same Recv key ServI003 uses for its
                // ciphertext.
                recv.setEncData(api.getString("encData"));
            }

            //获取密钥校验值
            if (api.getString("checkValue") != null) {
                // The key check value goes under checkValue, the same Recv key ServI008 fills.
                recv.setCheckValue(api.getString("checkValue"));
            }


            // Released after all three reads.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Exception path: code -1, remark taken from the exception.
            return Recv.failed(e);
        }
    }


    /*
     * 数据加密
     * */
    public Recv ServI003(String keyIndex,
                                String keyType,
                                String discreteNum,
                                String discreteData,
                                String encryptMode,
                                String sessionData,
                                String format,
                                String ivCbc,
                                String data) {
        // Nine request fields are set in parameter order, and the reply's encData is the single
        // output.
        try {
            int ret = 0;
            /* 定义应答包 */
            Recv recv = new Recv();
            // UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            // Identity values stay empty.
            String userInfo = "";
            String sysID = "";
            String appID = "";

            // 启动I003交易（数据加密）
            if ((ret = api.start("I003", userInfo, sysID, appID)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }
            // 设置密钥索引
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置密钥类型
            if ((ret = api.setString("keyType", keyType)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }


            // 设置分散级数
            if ((ret = api.setString("discreteNum", discreteNum)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置分散因子数据
            if ((ret = api.setString("discreteData", discreteData)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置密钥加密模式
            if ((ret = api.setString("encryptMode", encryptMode)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置过程分散因子数据
            if ((ret = api.setString("sessionData", sessionData)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置传输数据格式
            if ((ret = api.setString("format", format)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置数据初始向量
            if ((ret = api.setString("ivCbc", ivCbc)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置数据
            if ((ret = api.setString("data", data)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }


            // 发送
            ret = api.send();
            // The send status replaces any earlier setString code.
            recv.setResponseCode(ret);
            // The failure path skips reading encData.
            if (ret != 0) {
                // 设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }

            // 设置密文数据
            if (api.getString("encData") != null) {
                // Ciphertext goes to the same encData key that ServI002 uses for an encrypted key.
                recv.setEncData(api.getString("encData"));
            }

            // Session ends only once encData has been read.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Code -1 with the exception message.
            return Recv.failed(e);
        }
    }

    /*
     *  数据解密
     * */
    public Recv ServI004(String keyIndex,
                                String keyType,
                                String discreteNum,
                                String discreteData,
                                String encryptMode,
                                String sessionData,
                                String format,
                                String ivCbc,
                                String data) {
        // Takes the same nine parameters as ServI003 and sets them under the same field names in
        // the same order. Only the transaction code and the reply field differ, with decData in
        // place of encData.
        try {
            int ret = 0;
            /* 定义应答包 */
            Recv recv = new Recv();
            // UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";

            // 启动I004交易（数据解密）
            if ((ret = api.start("I004", userInfo, sysID, appID)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }
            // 设置密钥索引
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置密钥类型
            if ((ret = api.setString("keyType", keyType)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }


            // 设置分散级数
            if ((ret = api.setString("discreteNum", discreteNum)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置分散因子数据
            if ((ret = api.setString("discreteData", discreteData)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置密钥加密模式
            if ((ret = api.setString("encryptMode", encryptMode)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置过程分散因子数据
            if ((ret = api.setString("sessionData", sessionData)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置传输数据格式
            if ((ret = api.setString("format", format)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置数据初始向量
            if ((ret = api.setString("ivCbc", ivCbc)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }

            // 设置数据
            if ((ret = api.setString("data", data)) != 0) {
                // 设置返回码
                recv.setResponseCode(ret);
            }


            // 发送
            ret = api.send();
            // Final code comes from send.
            recv.setResponseCode(ret);
            // Nonzero: decData is never read.
            if (ret != 0) {
                // 设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }

            // 设置解密数据
            if (api.getString("decData") != null) {
                // decData is the only Recv key this method fills besides the code.
                recv.setDecData(api.getString("decData"));
            }


            // Released after decData has been copied.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Exception path as in the other wrappers.
            return Recv.failed(e);
        }
    }


    /**
     * 数据加密(数据与保护密钥)
     *
     * @param plainData 待加密数据
     * @param keyIndex  密钥索引号不能为空
     * @param keyType 密钥类型
     * @param algorithmMode  加密算法
     * @param IV  初始向量
     */
    public Recv servI005(String plainData,
                                String keyIndex,
                                String keyType,
                                String algorithmMode,
                                String IV) {
        // Five request fields; the result is read from the reply field ciperData and stored under
        // the Recv key of the same name.
        try {
            int ret = 0;
            //定义应答包
            Recv recv = new Recv();
            //UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            //启动I005交易（数据加密(数据与保护密钥)）
            if ((ret = api.start("I005", userInfo, sysID, appID)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置待加密数据
            if ((ret = api.setString("plainData", plainData)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥索引号
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥类型
            if ((ret = api.setString("keyType", keyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //加密算法
            if ((ret = api.setString("algorithmMode", algorithmMode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置IV
            if ((ret = api.setString("IV", IV)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //发送
            ret = api.send();
            // The send status replaces codes from the setString calls.
            recv.setResponseCode(ret);
            // On failure the ciphertext is not read.
            if (ret != 0) {
                //设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }

            //获取密文
            if (api.getString("ciperData") != null) {
                // Ciphertext is read back by callers with getCiperData.
                recv.setCiperData(api.getString("ciperData"));
            }


            // end only after a successful send and read.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Code -1 with the exception message.
            return Recv.failed(e);
        }
    }

    /**
     * 数据解密(数据与保护密钥)，明文放在ciperData中返回
     *
     * @param ciperData 待解密数据
     * @param keyIndex  密钥索引号不能为空
     * @param keyType 密钥类型
     * @param algorithmMode  加密算法
     * @param IV  初始向量
     */
    public Recv servI006(String ciperData,
                                String keyIndex,
                                String keyType,
                                String algorithmMode,
                                String IV) {
        // Mirrors servI005 with input and output swapped: ciphertext goes out in the ciperData
        // field and plaintext comes back in plainData.
        try {
            int ret = 0;
            //定义应答包
            Recv recv = new Recv();
            //UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            //启动I006交易（ 数据解密(数据与保护密钥)）
            if ((ret = api.start("I006", userInfo, sysID, appID)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置待解密数据
            if ((ret = api.setString("ciperData", ciperData)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥索引号
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥类型
            if ((ret = api.setString("keyType", keyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //加密算法
            if ((ret = api.setString("algorithmMode", algorithmMode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置IV
            if ((ret = api.setString("IV", IV)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //发送
            ret = api.send();
            // Final code from send.
            recv.setResponseCode(ret);
            if (ret != 0) {
                //设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                // Failure returns before plainData is read.
                return recv;
            }

            //获取明文
            if (api.getString("plainData") != null) {
                // The plaintext is stored under ciperData, not plainData, so callers read it with
                // getCiperData; getPlainData stays null for this result, as the method comment
                // states.
                recv.setCiperData(api.getString("plainData"));
            }

            // Session released after the read.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Exception path: code -1.
            return Recv.failed(e);
        }
    }

    /**
     * 重新加密，目的密钥密文放在ciperData中返回
     *
     * @param srcKeyIndex  源密钥索引号不能为空
     * @param srckeyType 源密钥类型
     * @param srcMode 源工作密钥用途
     * @param dstkeyIndex  目标密钥索引号不能为空
     * @param dstkeyType 目的密钥类型
     * @param dstMode 目的工作密钥用途
     * @param srcCiphertext  源密钥密文
     * @param IV  初始化向量
     */
    public Recv servI007(String srcKeyIndex,
                                String srckeyType,
                                String srcMode,
                                String dstkeyIndex,
                                String dstkeyType,
                                String dstMode,
                                String srcCiphertext,
                                String IV) {
        // Sets eight request fields. Each goes out under the name in its setString call, which for
        // the destination index is dstKeyIndex, not the parameter name dstkeyIndex.
        try {
            int ret = 0;
            //定义应答包
            Recv recv = new Recv();
            //UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            //启动I007交易（ 重新加密）
            if ((ret = api.start("I007", userInfo, sysID, appID)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置源密钥索引号
            if ((ret = api.setString("srcKeyIndex", srcKeyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置源密钥类型
            if ((ret = api.setString("srckeyType", srckeyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置源密钥用途
            if ((ret = api.setString("srcMode", srcMode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置目标密钥索引号
            if ((ret = api.setString("dstKeyIndex", dstkeyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置目的密钥类型
            if ((ret = api.setString("dstkeyType", dstkeyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置目的密钥用途
            if ((ret = api.setString("dstMode", dstMode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置源密钥密文
            if ((ret = api.setString("srcCiphertext", srcCiphertext)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }


            //设置初始化向量
            if ((ret = api.setString("IV", IV)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //发送
            ret = api.send();
            // Final code from send.
            recv.setResponseCode(ret);
            // Nonzero: no ciphertext is read.
            if (ret != 0) {
                //设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }

            //获取目的密钥密文
            if (api.getString("dstCiphertext") != null) {
                // The reply field dstCiphertext is stored under the ciperData key, so callers use
                // getCiperData; this method does not set the dstCiphertext key.
                recv.setCiperData(api.getString("dstCiphertext"));
            }


            // end after the read succeeds.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Exception path: code -1.
            return Recv.failed(e);
        }
    }


    /**
     * 派生密钥
     *
     * @param keyIndex  密钥索引号不能为空
     * @param Mode 密钥用途
     * @param srcKeyType 源密钥类型
     * @param dstKeyType  目标密钥类型
     * @param discreteData 分散因子数据
     * @param IV  初始向量
     */
    public Recv ServI008(String keyIndex,
                                String Mode,
                                String srcKeyType,
                                String dstKeyType,
                                String discreteData,
                                String IV) {
        // Six request fields; the key usage goes out under the capitalised name Mode, matching the
        // parameter.
        try {
            int ret = 0;
            //定义应答包
            Recv recv = new Recv();
            //UnionAPI构造函数
            UnionAPI api = new UnionAPI();
            String userInfo = "";
            String sysID = "";
            String appID = "";
            //启动I008交易（ 派生密钥）
            if ((ret = api.start("I008", userInfo, sysID, appID)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置源密钥索引
            if ((ret = api.setString("keyIndex", keyIndex)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置密钥用途
            if ((ret = api.setString("Mode", Mode)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置源密钥类型
            if ((ret = api.setString("srcKeyType", srcKeyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置目标密钥类型
            if ((ret = api.setString("dstKeyType", dstKeyType)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置分散因子数据
            if ((ret = api.setString("discreteData", discreteData)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }

            //设置初始化向量
            if ((ret = api.setString("IV", IV)) != 0) {
                //设置返回码
                recv.setResponseCode(ret);
            }


            //发送
            ret = api.send();
            // Final code from send.
            recv.setResponseCode(ret);
            // Failure skips both keyValue and checkValue.
            if (ret != 0) {
                //设置错误信息
                recv.setResponseRemark(api.getResponseRemark());
                return recv;
            }

            //获取目标密钥密文
            if (api.getString("keyValue") != null) {
                // Derived key ciphertext, read back with getKeyValue.
                recv.setKeyValue(api.getString("keyValue"));
            }

            //获取密钥校验值
            if (api.getString("checkValue") != null) {
                // checkValue is copied independently, so either field may be missing without
                // affecting the other.
                recv.setCheckValue(api.getString("checkValue"));
            }


            // Released after both reads.
            api.end();//释放session;
            return recv;
        } catch (Exception e) {
            // Exception path: code -1.
            return Recv.failed(e);
        }
    }


    /**
     * Result holder returned by every method above. Named string outputs live in the strings map
     * and the status in integers, and each getter/setter pair reads and writes one fixed key.
     */
    public static class Recv {
        /**
         * Keys match the getter names; a getter returns null for any key no method has put.
         */
        private final Map<String, String> strings = new HashMap<>();
        private final Map<String, byte[]> bytes = new HashMap<>();
        /**
         * Holds responseCode only, since setResponseCode is the one writer of this map.
         */
        private final Map<String, Integer> integers = new HashMap<>();

        /*返回对应的mac*/
        public String getMac() {
            return strings.get("mac");
        }

        public void setMac(String mac) {
            strings.put("mac", mac);
        }

        /*返回对应的encData*/
        public String getEncData() {
            return strings.get("encData");
        }

        public void setEncData(String encData) {
            strings.put("encData", encData);
        }

        /*返回密钥校验值*/
        public String getCheckValue() {
            return strings.get("checkValue");
        }

        public void setCheckValue(String checkValue) {
            strings.put("checkValue", checkValue);
        }

        /*返回解密数据*/
        public String getDecData() {
            return strings.get("decData");
        }

        public void setDecData(String decData) {
            strings.put("decData", decData);
        }

        /*返回密文*/
        public String getCiperData() {
            // servI005, servI006 and servI007 all write this key: ciphertext from I005, plaintext
            // from I006 and the destination ciphertext from I007.
            return strings.get("ciperData");
        }

        public void setCiperData(String ciperData) {
            strings.put("ciperData", ciperData);
        }

        /*返回目的密钥裸密文*/
        public String getDstCiphertext() {
            // No method in UnionIKMS calls setDstCiphertext; servI007 stores its dstCiphertext
            // reply under ciperData.
            return strings.get("dstCiphertext");
        }

        public void setDstCiphertext(String dstCiphertext) {
            strings.put("dstCiphertext", dstCiphertext);
        }

        /*返回目标密钥密文*/
        public String getKeyValue() {
            // Filled by ServI008 only.
            return strings.get("keyValue");
        }

        public void setKeyValue(String keyValue) {
            strings.put("keyValue", keyValue);
        }

        /*返回解密明文*/
        public String getPlainData() {
            // No wrapper calls setPlainData; servI006 puts its plaintext under ciperData.
            return strings.get("plainData");
        }

        public void setPlainData(String plainData) {
            strings.put("plainData", plainData);
        }

        /*返回结果代码*/
        public Integer getResponseCode() {
            // Non-null on every Recv the wrapper methods return, because each path sets it from
            // send's status or to -1 in failed.
            return integers.get("responseCode");
        }

        public void setResponseCode(Integer responseCode) {
            integers.put("responseCode", responseCode);
        }

        /*返回错误信息*/
        public String getResponseRemark() {
            // Set only when send fails or an exception is caught, so null on success.
            return strings.get("responseRemark");
        }

        public void setResponseRemark(String responseRemark) {
            strings.put("responseRemark", responseRemark);
        }


        /*  算法模式*/
        public String getAlgorithmID() {
            // Filled only by ServI00C.
            return strings.get("algorithmID");
        }

        public void setAlgorithmID(String algorithmID) {
            strings.put("algorithmID", algorithmID);
        }

        //将提交过程中发生错误的原因返回响应报文
        public static Recv failed(Exception e) {
            // Builds a fresh Recv instead of reusing the one the wrapper was filling.
            Recv recv = new Recv();
            // -1 is the code given for a caught exception.
            recv.setResponseCode(-1);
            // If the exception has no message, the remark is null.
            recv.setResponseRemark(e.getMessage());
            return recv;
        }
    }

}
