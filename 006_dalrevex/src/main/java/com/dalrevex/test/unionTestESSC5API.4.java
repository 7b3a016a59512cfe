package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

// Test routines that call the ESSC service methods and print their results.
public class unionTestESSC5API {
    /**
     * Holds only the result of the most recent call made through this shared static field; the
     * helpers that use printRet keep their result in a local variable instead.
     */
    private static TUnionTransInfo transInfo = null;
    /**
     * Used by the EEO*, EEE*, EET*, EER* and EEM9 routines; it must be assigned before any of them
     * runs, because every call on it is made without a null check.
     */
    private static UnionEsscAPI longApi;
    /**
     * Used by EEV1 and every E9xx routine; like longApi, it is never assigned here and must be set
     * before these routines are called.
     */
    private static UnionEsscAPI shortApi;

    /**
     * 测试EEO3
     */
    public static void TestEEO3() {
        // Only the value 1 makes the routine print the MAC below; with 2, a successful call prints
        // only the status and log lines.
        int macFlag = 2;
        transInfo = longApi.unionAPIServiceEEO3(macFlag, "0093", "0200 196212730039900096124 300000 0414171926 593639 6011 02 0814526710 0814526500 982590 6007", "0301100C");
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            // The MAC is read only when both the call succeeded and macFlag requested it; with the
            // current macFlag of 2, this branch never runs.
            if (macFlag == 1) {
                System.out.println(transInfo.getReturnBody().getMac());
            }
        }
    }

    /**
     * 测试EEO4
     */
    public static void TestEEO4() {
        transInfo = longApi.unionAPIServiceEEO4("Y", "ATM.1111.zpk", "ATM.2222.zpk",
                "33BAC0D66AE42CD4D47B0D48BD5698729AF88A8A6FA0D0F743CE0E9FEE78444F",
                "1234qwert987", "1234qwert987", "01", "01");
        System.out.println(transInfo.getResponseRemark());  // 返回成功或错误信息
        System.out.println(transInfo.getResponseCode());  // 返回失败码
        System.out.println(transInfo.getLog());  // 返回日志
        // Members of the return body may be read only after a successful call; the longApi
        // routines keep this rule, while the E9xx routines do not.
        if (transInfo.getIsSuccess() == 1) {  // 函数调用成功才能取返回结构体的成员
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EEE1
     */
    public static void TestEEE1() {
        transInfo = longApi.unionAPIServiceEEE1("8112A41AF4E1AFC0", "01.03.zpk", "01.01.zpk", "1234567890123", 1, 2);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EEE2
     */
    public static void TestEEE2() {
        transInfo = longApi.unionAPIServiceEEE2("545120A63A1644BC", "01.01.zpk", "01.03.zpk", "1234567890123", 1);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EET1
     */
    public static void TestEET1() {
        // The empty strings and the 0 are passed as empty values rather than null, so they reach
        // the service as present-but-empty fields.
        transInfo = longApi.unionAPIServiceEET1("1B0F757F15DC9BE426834D28A7D2BF40", "APPTEST.000.zpk", "", "1234567890123", "", "01", 0, "");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        // On failure, only the log is printed, so the log appears only when the call did not
        // succeed; EET2, EET3 and EEV1 follow the same pattern.
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        } else {
            System.out.println(transInfo.getLog());
        }
    }

    /**
     * 测试EET2
     */
    public static void TestEET2() {
        transInfo = longApi.unionAPIServiceEET2("fX>FeF^[`o`P", "APPTEST.000.zpk",
                "1234567890123", "01");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        } else {
            System.out.println(transInfo.getLog());
        }
    }

    /**
     * 测试EET3
     */
    public static void TestEET3() {
        transInfo = longApi.unionAPIServiceEET3("1B0F757F15DC9BE426834D28A7D2BF40", "APPTEST.000.zpk",
                "ATM.000012.zpk", "11234567890123", "111111111111111111");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            // EET3 returns its result through getPinByZPK rather than getPinBlock, unlike the
            // other PIN routines.
            System.out.println(transInfo.getReturnBody().getPinByZPK());
        } else {
            System.out.println(transInfo.getLog());
        }
    }

    /**
     * 测试EER1
     */
    public static void TestEER1() {
        transInfo = longApi.unionAPIServiceEER1("5055D916D06927A0B3672E2E515DC370D9600508F814E2AF8FB4B61DB04F3CEC4" +
                "C997E42D3F1D48B717250C744D7D64628AE5280B9EA24603B8B193BAFE7B4AC", "102.02.rsa", "00001.00002.zpk",
                "A190D21CB2C6AE6B", "01", "01", "123456789012");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EER2
     */
    public static void TestEER2() {
        transInfo = longApi.unionAPIServiceEER2("ATM.0000061.rsa", "7DD5C95DEC8F6BBB64CA9E40B2EFA9F4A123A9E45592EC8877" +
                "9AD54A84D54D80B2B4703BFF8D974AA00017DB929D0F4AD2D96A1C05E9A122DFDD329166F52BC0E9B11D620A4616A915E1E30C5" +
                "987225C2C3D4B670B7F1EBB6B679711FA82BCC1CC7FD6B0F15D0B360AFE7594FE0E9BDB18D87263A27434B98A768B87ED20D70C",
                "S", "1C168602540CEDDC", "00000000000000000000000012345678", "00001.00002.zpk",
                "098765432134", "01");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EEV1-sm3验证密码
     */
    public static void TestEEV1() {
        transInfo = shortApi.unionAPIServiceEEV1("E51A3E542D81103F956B0FB9EFF9A28B", "HOST.unionsm40010.zpk",
                "123456789012", "0");
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            // The SM3 result is read through its own getter, getPinOfSM3.
            System.out.println(transInfo.getReturnBody().getPinOfSM3());
        } else {
            System.out.println(transInfo.getLog());
        }

    }

    /**
     * 测试E901
     */
    public static void testE901() {
        String HsmData = "203.0.113.235"; //加密机IP
        TUnionTransInfo info = shortApi.unionAPIServiceE901(HsmData);
        printRet(info, "E901");
    }

    /**
     * 测试E902
     */
    public static void testE902() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String algFlag = "1"; //指定使用算法
        String signFlag = "0"; //签名获取方式
        TUnionTransInfo info = shortApi.unionAPIServiceE902(orgData, appNameInHsm, algFlag, signFlag);
        printRet(info, "E902");
        // Reads the return body even when the call failed, because there is no getIsSuccess()
        // check here, unlike in the longApi routines; on failure the body may not hold a
        // signature.
        System.out.println("E902[signData]::" + info.getReturnBody().getSignData());
    }

    /**
     * 测试E903
     */
    public static void testE903() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        // An empty value here leaves the named certificate inside the HSM as the one to use, so
        // appNameInHsm is the only certificate source for this call.
        String certData = "";//HSM之外的证书内容
        String algFlag = "1";//指定使用算法
        // This hex value is also the final signature block inside the signed data used by E905 and
        // E907; changing it breaks that match.
        String signData = "25E8F5C60135D0A3F9456833B2710344215EC87035FD10AD22331988645BAE3E8DEC8663C2156195F251FF4B178CB1F4FB70E3DCD283822E40F2019E95BACBC879FBEB42A2E09E4C4766F0599E840C1A79A440805DDB4A6EB9C3583A3F43A40F0E4F568FCB6D1EDC07FC264E4FA79C9C43A91397360CD1CD" +
                "AD99E7F890330985";//签名数据
        String signFlag = "0";//签名获取方式

        String certExportFlag = "1";//证书导出标识
        TUnionTransInfo info = shortApi.unionAPIServiceE903(orgData, appNameInHsm, certData, algFlag, signData, signFlag, certExportFlag);
        printRet(info, "E903");
        // Reached whether or not E903 succeeded; printRet only prints the status and does not stop
        // the routine on failure.
        System.out.println("E903[certData]::" + info.getReturnBody().getCertData());
    }


    /**
     * 测试E904
     */
    public static void testE904() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String algFlag = "1"; //指定使用算法
        // Passes null rather than an empty string, unlike E905 to E907; both the null case and the
        // empty-string case of the sign flag are therefore exercised by these routines.
        String signFlag = null; //签名获取方式
        TUnionTransInfo info = shortApi.unionAPIServiceE904(orgData, appNameInHsm, algFlag, signFlag);
        printRet(info, "E904");
        // The return body is read without checking the success flag, as in the other E9xx
        // routines.
        System.out.println("E904[signData]::" + info.getReturnBody().getSignData());
    }

    /**
     * 测试E905
     */
    public static void testE905() {
        String orgData = "1234567890abcdef"; //数据
        // This is a hex-encoded signed-data blob carrying its signer certificate; E907 passes a
        // longer blob that also embeds the original data, so it has no separate orgData argument.
        String signData = "3082039406092A864886F70D010702A082038530820381020101310B300906052B0E03021A0500300B06092A864886F70D010701A082024930820245308201AEA003020102020302043A300D06092A864886F70D01010505003066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344301E170D3135303831303037353334375A170D3138303530363037353334375A306B310D300B06035504060C0431323132310D300B06035504080C0466726565310C300A06035504070C03333266310D300B060355040A0C0466727672310B3009060355040B0C0276723112301006092A864886F70D0109010C03727672310D300B06035504030C047672767230819D300D06092A864886F70D010101050003818B0030818702818100A863289DE2E43C35C18AD4A1AF091365D4C8B3D8F7E90B1171A8C04AA6F4CD432ECE547162927D7802721C70665242629D215A8587FAD72F8D9642EA6CBCF4A1359E35664893479712ADC09893C50447023C08628E86A60B4F66AFE87E6CBFC6907E20DE874F6E868C3319D43A2319CF1D73FFAD12677534103842140372416F020103300D06092A864886F70D0101050500038181009959BF56E20EEE78763375A2B843BA332F32B596C828123CDAB70B8DADF6D917041DBB25FBAD2F3A0260A715911031E1694FC48AB5A01EEBEF613F88BC2D6FF54AC9AC9F26C8380ED5C601A05BABD924CDABF961D55620DB8A66844B03BC90A78D8DB05FAF533F343B67E8F97C54CA9F6EE4A4960CA0F71167AA286D7CB3C4B8318201133082010F020101306D3066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344020302043A300906052B0E03021A0500300D06092A864886F70D010101050004818025E8F5C60135D0A3F9456833B2710344215EC87035FD10AD22331988645BAE3E8DEC8663C2156195F251FF4B178CB1F4FB70E3DCD283822E40F2019E95BACBC879FBEB42A2E09E4C4766F0599E840C1A79A440805DDB4A6EB9C3583A3F43A40F0E4F568FCB6D1EDC07FC264E4FA79C9C43A91397360CD1CDAD99E7F890330985";//待验签数据
        String signFlag = "";//签名获取方式
        String certExportFlag = "1";//证书导出标识
        TUnionTransInfo info = shortApi.unionAPIServiceE905(orgData, signData, signFlag, certExportFlag);
        printRet(info, "E905");
        System.out.println("E905[certData]::" + info.getReturnBody().getCertData());
    }


    /**
     * 测试E906
     */
    public static void testE906() {
        String orgData = "1a2b3c4d5e6f7e8d9c0b"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String algFlag = "1";//指定使用算法
        String signFlag = "";
        TUnionTransInfo info = shortApi.unionAPIServiceE906(orgData, appNameInHsm, algFlag, signFlag);
        printRet(info, "E906");
        System.out.println("E906[signData]::" + info.getReturnBody().getSignData());
    }

    /**
     * 测试E907
     */
    public static void testE907() {
        String signData = "308203A006092A864886F70D010702A08203913082038D020101310B300906052B0E03021A0500301706092A864886F70D010701A00A04081234567890ABEDEFA082024930820245308201AEA003020102020302043A300D06092A864886F70D01010505003066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344301E170D3135303831303037353334375A170D3138303530363037353334375A306B310D300B06035504060C0431323132310D300B06035504080C0466726565310C300A06035504070C03333266310D300B060355040A0C0466727672310B3009060355040B0C0276723112301006092A864886F70D0109010C03727672310D300B06035504030C047672767230819D300D06092A864886F70D010101050003818B0030818702818100A863289DE2E43C35C18AD4A1AF091365D4C8B3D8F7E90B1171A8C04AA6F4CD432ECE547162927D7802721C70665242629D215A8587FAD72F8D9642EA6CBCF4A1359E35664893479712ADC09893C50447023C08628E86A60B4F66AFE87E6CBFC6907E20DE874F6E868C3319D43A2319CF1D73FFAD12677534103842140372416F020103300D06092A864886F70D0101050500038181009959BF56E20EEE78763375A2B843BA332F32B596C828123CDAB70B8DADF6D917041DBB25FBAD2F3A0260A715911031E1694FC48AB5A01EEBEF613F88BC2D6FF54AC9AC9F26C8380ED5C601A05BABD924CDABF961D55620DB8A66844B03BC90A78D8DB05FAF533F343B67E8F97C54CA9F6EE4A4960CA0F71167AA286D7CB3C4B8318201133082010F020101306D3066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344020302043A300906052B0E03021A0500300D06092A864886F70D010101050004818025E8F5C60135D0A3F9456833B2710344215EC87035FD10AD22331988645BAE3E8DEC8663C2156195F251FF4B178CB1F4FB70E3DCD283822E40F2019E95BACBC879FBEB42A2E09E4C4766F0599E840C1A79A440805DDB4A6EB9C3583A3F43A40F0E4F568FCB6D1EDC07FC264E4FA79C9C43A91397360CD1CDAD99E7F890330985";//待验签数据
        String signFlag = "";//签名获取方式
        String certExportFlag = "1";//证书导出标识
        TUnionTransInfo info = shortApi.unionAPIServiceE907(signData, signFlag, certExportFlag);
        printRet(info, "E907");
        System.out.println("E907[certData]::" + info.getReturnBody().getCertData());
    }

    /**
     * 测试E908
     */
    public static void testE908() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        // Null means no certificate from outside the HSM is supplied, so the envelope is built
        // only from the certificate named by appNameInHsm.
        String certData = null;//HSM之外证书
        TUnionTransInfo info = shortApi.unionAPIServiceE908(orgData, appNameInHsm, certData);
        printRet(info, "E908");
        System.out.println("E908[pkcs7Env]::" + info.getReturnBody().getPkcs7Env());
    }


    /**
     * 测试E909
     */
    public static void testE909() {
        // This is Base64 text, unlike the hex used by the E905/E907 signed data; each call expects
        // its own encoding.
        String pkcs7Env = "MIIBVwYJKoZIhvcNAQcDoIIBSDCCAUQCAQAxggEIMIIBBAIBADBtMGYxDTALBgNVBAYMBENEQ0QxCzAJBgNVBAgMAkNEMQwwCgYDVQQHDANDREQxCzAJBgNVBAoMAkNEMQowCAYDVQQLDAFWMRMwEQYJKoZIhvcNAQkBDARDRENEMQwwCgYDVQQDDANEQ0QCAwIEOjANBgkqhkiG9w0BAQEFAASBgF5R70A+axWAqKt/khElDu+6nlp0aweEnWDacszpkXvzmOCFrkx7K9+Vy7NmYPkKQ/7BexBNmIzOXfb1IcjdMusViouIQuB2Iz0aJFc9+TmhSzbilu3VdygTmQvgq48CZAwX5GZv3Bjh+kRJxpf0X5UTAMOlUIVfedCcV0HhBApOMDMGCSqGSIb3DQEHATAUBggqhkiG9w0DBwQIMNJLDjUCVTuAEPxVKvo6uvFGXAkYgpKuFf8=";//数字封套
        String appNameInHsm = "eee.2.1";//解数字信封证书的AppName，HSM内
        TUnionTransInfo info = shortApi.unionAPIServiceE909(pkcs7Env, appNameInHsm);
        printRet(info, "E909");
        // The decrypted result is printed without a success check; if E909 fails, this may print
        // empty or stale data.
        System.out.println("E909[orgData]::" + info.getReturnBody().getOrgData());
    }


    /**
     * 测试E910
     */
    public static void testE910() {
        String appNameInHsm = "test.1.1";//HSM内证书AppName
        // This is a Base64 certificate, while E913 to E916 pass an empty certData; only this
        // routine supplies a certificate from outside the HSM.
        String certData = "MIICRTCCAa6gAwIBAgIDAgQ6MA0GCSqGSIb3DQEBBQUAMGYxDTALBgNVBAYMBENEQ0QxCzAJBgNVBAgMAkNEMQwwCgYDVQQHDANDREQxCzAJBgNVBAoMAkNEMQowCAYDVQQLDAFWMRMwEQYJKoZIhvcNAQkBDARDRENEMQwwCgYDVQQDDANEQ0QwHhcNMTUwODEwMDc1MzQ3WhcNMTgwNTA2MDc1MzQ3WjBrMQ0wCwYDVQQGDAQxMjEyMQ0wCwYDVQQIDARmcmVlMQwwCgYDVQQHDAMzMmYxDTALBgNVBAoMBGZydnIxCzAJBgNVBAsMAnZyMRIwEAYJKoZIhvcNAQkBDANydnIxDTALBgNVBAMMBHZydnIwgZ0wDQYJKoZIhvcNAQEBBQADgYsAMIGHAoGBAKhjKJ3i5Dw1wYrUoa8JE2XUyLPY9+kLEXGowEqm9M1DLs5UcWKSfXgCchxwZlJCYp0hWoWH+tcvjZZC6my89KE1njVmSJNHlxKtwJiTxQRHAjwIYo6GpgtPZq/ofmy/xpB+IN6HT26GjDMZ1DojGc8dc/+tEmd1NBA4QhQDckFvAgEDMA0GCSqGSIb3DQEBBQUAA4GBAJlZv1biDu54djN1orhDujMvMrWWyCgSPNq3C42t9tkXBB27JfutLzoCYKcVkRAx4WlPxIq1oB7r72E/iLwtb/VKyayfJsg4DtXGAaBbq9kkzav5YdVWINuKZoRLA7yQp42NsF+vUz80O2fo+XxUyp9u5KSWDKD3EWeqKG18s8S4";//HSM之外证书内容
        TUnionTransInfo info = shortApi.unionAPIServiceE910(appNameInHsm, certData);
        printRet(info, "E910");
        System.out.println("E910[certExit]::" + info.getReturnBody().getCertExist());
    }

    /**
     * 测试E911
     */
    public static void testE911() {
        String appNameInHsm = "55.43.34";// HSM内证书AppName
        TUnionTransInfo info = shortApi.unionAPIServiceE911(appNameInHsm);
        printRet(info, "E911");
        System.out.println("E911[certExit]::" + info.getReturnBody().getCertExist());
    }

    /**
     * 测试E912
     */
    public static void testE912() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        TUnionTransInfo info = shortApi.unionAPIServiceE912(appNameInHsm);
        printRet(info, "E912");
        System.out.println("E912[certData]::" + info.getReturnBody().getCertData());
    }

    /**
     * 测试E913
     */
    public static void testE913() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        // The length is passed as a string, like the other numeric-looking flags in the E9xx
        // calls, not as an int.
        String length = "6";
        TUnionTransInfo info = shortApi.unionAPIServiceE913(appNameInHsm, certData, length);
        printRet(info, "E913");
        System.out.println("E913[certData]::" + info.getReturnBody().getCertData());
    }

    /**
     * 测试E914
     */
    public static void testE914() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        TUnionTransInfo info = shortApi.unionAPIServiceE914(appNameInHsm, certData);
        printRet(info, "E914");
        System.out.println("E914[verifyFlag]::" + info.getReturnBody().getVerifyFlag());
    }

    /**
     * 测试E915
     */
    public static void testE915() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        TUnionTransInfo info = shortApi.unionAPIServiceE915(appNameInHsm, certData);
        printRet(info, "E915");
        System.out.println("E915[CRLFlag]::" + info.getReturnBody().getCRLFlag());
    }

    /**
     * 测试E916
     */
    public static void testE916() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        TUnionTransInfo info = shortApi.unionAPIServiceE916(appNameInHsm, certData);
        printRet(info, "E916");
        System.out.println("E916[verifyFlag]::" + info.getReturnBody().getVerifyFlag());
    }

    /**
     * 测试EEM9
     */
    public static void TestEEM9() {
        transInfo = longApi.unionAPIServiceEEM9("A5C88B0501C073C0", "01.01.zpk", "0001.001.zpk", "1234567890123", 0);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            // EEM9 returns its result through getDesPinBlock rather than getPinBlock.
            System.out.println(transInfo.getReturnBody().getDesPinBlock());
        }
    }


    /**
     * Prints a separator line followed by the success flag, the response code and the remark, each
     * prefixed with flag so that output from several routines can be told apart; it does not print
     * the log and does not check for failure.
     */
    public static void printRet(TUnionTransInfo info, String flag) {
        System.out.println("------------------------------------------");
        System.out.println(flag + "[isSuccess]:: " + info.getIsSuccess());
        System.out.println(flag + "[responseCode]:: " + info.getResponseCode());
        System.out.println(flag + "[responseMark]:: " + info.getResponseRemark());


    }

}
