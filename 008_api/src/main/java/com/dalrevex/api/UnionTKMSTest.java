/*
 * Calls five UnionTKMS services (T003, T001, T002, T007, T008), each once with fixed arguments,
 * through one shared instance. Every test uses the same three-way branch. On response code 0 it
 * prints that service's result fields. On a nonzero code it prints the code and remark. On a null
 * reply it prints a service error line. None of the tests asserts anything, so each passes
 * whatever the reply holds, unless an exception is thrown. T001, T002, T007 and T008 share the
 * same terminal type string and the ID "000012", passed as termID or deviceId.
 */
package com.dalrevex.api;

import org.junit.Test;

public class UnionTKMSTest {
    /**
     * Static, so one client is reused by all five tests.
     */
    private static UnionTKMS tkms = new UnionTKMS();

    @Test
    public void testServT003() {
        String zmkIndex = "12";
        String keyType = "test20170313";
        String filename = "zmk";
        // Arguments are index, key type, file name, in that order.
        UnionTKMS.Recv recv = tkms.servT003(zmkIndex, keyType, filename);
        if (recv != null) {
            if (0 == recv.getResponseCode()) {
                System.out.println("主密钥名称: " + recv.getZMKName());
                System.out.println("密钥名称: " + recv.getKeyName());
                System.out.println("密钥密文: " + recv.getKeyValue());
                System.out.println("密钥密文2: " + recv.getKeyValue2());
                // Success prints five fields: ZMK name, key name, both key ciphertexts and the
                // check value.
                System.out.println("校验值: " + recv.getCheckValue());
            } else {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        } else {
            System.out.println("服务异常");
        }
    }

    @Test
    public void testServT001() {
        String termType = "示例银行平台检查";
        String termID = "000012";
        String authCode = "";
        String symmetricKeyList = "";
        String pkMLenth = "";
        String pkExponent = "";
        // Three arguments are the same as in testServT002; the other four differ.
        UnionTKMS.Recv recv = tkms.servT001(termType, termID, authCode, symmetricKeyList, pkMLenth, pkExponent);
        if (recv != null) {
            if (0 == recv.getResponseCode()) {
                // Success prints only the remark, since this test reads no other result field.
                System.out.println("responseRemark:: " + recv.getResponseRemark());
            } else {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        } else {
            System.out.println("服务异常");
        }
    }

    @Test
    public void testServT002() {
        String termType = "示例银行平台检查";
        String termID = "000012";
        String protectKey = "";
        String isDeleteESSCKeyFlag = "";
        // Uses the same terminal identity as testServT001, with protectKey and isDeleteESSCKeyFlag
        // added.
        UnionTKMS.Recv recv = tkms.servT002(termType, termID, protectKey, isDeleteESSCKeyFlag);
        if (recv != null) {
            if (0 == recv.getResponseCode()) {
                // Success prints the key name, key ciphertext and check value.
                System.out.println("keyName:: " + recv.getKeyName());
                System.out.println("keyValue:: " + recv.getKeyValue());
                System.out.println("checkValue:: " + recv.getCheckValue());
            } else {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        } else {
            System.out.println("服务异常");
        }
    }

    @Test
    public void testServT007() {
        String termType = "示例银行平台检查";
        String deviceId = "000012";
        String factoryId = "";
        String organization = "";
        String pkMLenth = "";
        String pkExponent = "";
        // Takes deviceId where T001 and T002 take termID, with the same value "000012".
        UnionTKMS.Recv recv = tkms.servT007(termType, deviceId, factoryId, organization, pkMLenth, pkExponent);
        if (recv != null) {
            if (0 == recv.getResponseCode()) {
                // The concatenation prints "::", so a success shows no result data.
                System.out.println(":" + ":");
            } else {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        } else {
            System.out.println("服务异常");
        }
    }

    @Test
    public void testServT008() {
        String termType = "示例银行平台检查";
        String deviceId = "000012";
        String factoryId = "";
        String organization = "";
        String pkMLenth = "";
        String authCodeLen = "";
        String authCodeType = "";
        String pkExponent = "";
        // The two auth-code arguments go between pkMLenth and pkExponent, so the order differs
        // from servT007.
        UnionTKMS.Recv recv = tkms.servT008(termType, deviceId, factoryId, organization, pkMLenth, authCodeLen,
                authCodeType, pkExponent);
        if (recv != null) {
            if (0 == recv.getResponseCode()) {
                // Only the returned auth code is printed on success.
                System.out.println("authCode:: " + recv.getAuthCode());
            } else {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        } else {
            System.out.println("服务异常");
        }
    }

}
