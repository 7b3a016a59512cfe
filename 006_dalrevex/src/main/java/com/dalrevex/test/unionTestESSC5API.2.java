package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

// Test methods that call the ESSC API and print the results.
public class unionTestESSC5API {

    /**
     * Never assigned in this class, so every TestE method throws NullPointerException unless this
     * field is set before the call.
     */
    private static UnionEsscAPI longApi;

    /**
     * Shared by all test methods and overwritten on each call, so it holds only the result of the
     * most recent test; the methods are not safe to run concurrently.
     */
    private static TUnionTransInfo transInfo;

    /**
     * Calls E151 with encFlag, algoId and padFlag all 1 and a literal 1 in the fifth slot, then
     * prints the remark and the response code.
     */
    public static void TestE151() {
        String certificateId = "TESTAPI.000061.zak";
        String user = "1C18EE3084C1557AEF568FEA836A7ED9";
        String server = "8EAF827942873967";
        String contKey = "A4567DEF222255AF";
        int encFlag = 1;
        int algoId = 1;
        int padFlag = 1;

        // The literal 1 fills a parameter that has no named local here; its position sits between
        // algoId and padFlag in the E151 argument list.
        transInfo = longApi.unionAPIServiceE151(encFlag, certificateId, user, algoId, 1, padFlag, contKey, server);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
    }

    /**
     * Unlike E151, this call passes an empty user and an empty old container key, so it exercises
     * the path where only the new key is supplied.
     */
    public static void TestE152() {
        String oldCertificate = "TESTAPI.000061.zak";
        String newCertificate = "TESTAPI.000062.zak";
        String user = "";
        String oldContKey = "";
        String newContKey = "A4567DEF222255AF";
        String server = "8EAF827942873967";
        int encFlag = 1;
        int algoId = 1;
        int padFlag = 1;

        // Argument order differs from the local declaration order: old certificate and old key
        // come before the new certificate, the user and the algorithm.
        transInfo = longApi.unionAPIServiceE152(encFlag, oldCertificate, oldContKey, newCertificate, user, algoId, 1, padFlag, newContKey, server);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        // getReturnBody() is dereferenced without checking getIsSuccess(), so a failed response
        // with no body ends the test with an exception after the code prints.
        System.out.println(transInfo.getReturnBody().getMac());
    }


    /**
     * The output type is passed as 2 and the input MAC as a zero-filled field; the signing
     * container is left empty.
     */
    public static void TestE160() {
        String certificateId = "01.11.zek";
        String signContainer = "";
        int server = 3;
        String inData = "1";
        String iv = "13341334133413341334133413341334";
        String mac = "0000000000000000";
        int outMacType = 2;
        // The first argument is a literal 1 with no named local; server is an int here, not the
        // string used by E151 and E152.
        transInfo = longApi.unionAPIServiceE160(1, certificateId, signContainer, server, inData, iv, mac, outMacType);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getData());
    }

    /**
     * Shares the certificate and server values with E160 but passes the MAC type as input
     * (inMacType 0) and a long hex payload in inData.
     */
    public static void TestE161() {
        String certificateId = "01.11.zek";
        String signContainer = "";
        int server = 3;
        int inMacType = 0;
        String inData = "A300A07E9AEB2025821CD61A8F9CEADBF2718386B073AE4717E1DB96BB229788BF9FD825C7B5CB04F6C43461D8E60E6C3721B3BF59161C29C962131811007B4F1660DBBA17354EA348A4FBBE84F0ABD0C58272442368A8A7C40F1B83B244DE07B53AF6385C9F73AE";
        String iv = "0000000000000000";
        int outMacType = 2;
        transInfo = longApi.unionAPIServiceE161(1, certificateId, signContainer, server, inMacType, inData, iv, outMacType);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getData());
    }

    /**
     * infLen is given separately and must agree with inf; here both describe 8 characters
     * ("12345678" has length 8).
     */
    public static void TestE162() {
        String macContainer = "PBOC.000043.zek";
        int infLen = 8;
        String inf = "12345678";
        transInfo = longApi.unionAPIServiceE162(macContainer, infLen, inf);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getData());
    }


    /**
     * The same container name is used both as the signing container and as the MAC container.
     */
    public static void TestE163() {
        String signContainer = "01.11.zek";
        String passWd = "A300A07E9AEB2025821CD61A8F9CEADBF2718386B073AE4717E1DB96BB229788BF9FD825C7B5CB04F6C43461D8E60E6C3721B3BF59161C29C962131811007B4F1660DBBA17354EA348A4FBBE84F0ABD0C58272442368A8A7C40F1B83B244DE07B53AF6385C9F73AE";
        int server = 3;
        String inData = "0000000000000000";
        String macContainer = "01.11.zek";
        transInfo = longApi.unionAPIServiceE163(signContainer, passWd, server, inData, macContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getCipherData());
    }


    /**
     * outType is passed empty, and the result is read with getSign() with no success check.
     */
    public static void TestE170() {
        String certificateId = "EBANK.000050.rsa";
        int alg = 0;
        String inData = "02";
        String userPasswd = "11111111111111111111111111111111";
        String outType = "";
        transInfo = longApi.unionAPIServiceE170(certificateId, alg, inData, userPasswd, outType);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getSign());
    }

    /**
     * keyLen 1, an empty server password and an empty user exponent are sent; serverExponent is
     * the string "0", not an int.
     */
    public static void TestE171() {
        String certificateId = "EBANK.000050.rsa";
        String userPasswd = "4000001FA7DF3423E3B01B81F55E2592FE41C02B49B372DB4FED5BB9037F38D8BE6A7AC27C6158FB258D225D9EB908747A3D0602D7118DC7AC6839C4F7D45F295D1F000B";
        String keyValue = "11111111111111111111111111111111";
        String serverPasswd = "";
        String userExponent = "";
        String serverExponent = "0";
        String inData = "02";
        String pubData = "";
        int keyLen = 1;

        // keyLen is the first argument even though it is declared last; the key value and the user
        // password come at the end of the list.
        transInfo = longApi.unionAPIServiceE171(keyLen, certificateId, serverPasswd, userExponent, serverExponent, inData, pubData, keyValue, userPasswd);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
    }


    /**
     * userExponent is passed as the decimal string "65537", and serverExponent is passed as "0".
     */
    public static void TestE172() {
        String certificateId = "ATM.0000161.rsa";
        String passwd = "";
        String desc = "";
        String userExponent = "65537";
        String serverExponent = "0";
        String inData = "12345678";
        int keyLen = 1;

        transInfo = longApi.unionAPIServiceE172(keyLen, certificateId, passwd, desc, userExponent, serverExponent, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        // The body is printed only when getIsSuccess() is 1, so a failure prints just the remark
        // and the code instead of throwing.
        if (transInfo.getIsSuccess() == 1)
            System.out.println(transInfo.getReturnBody().getCipherData());
    }

    /**
     * datalen is passed as 25 independently of inData; the shown code does not check the two
     * against each other.
     */
    public static void TestE173() {
        String certificateId = "test.test02.sm2";
        String passwd = "2";
        int datalen = 25;
        String signAlgorithm = "SM2";
        String signId = "08";
        String inData = "2000000088C7B57CDE9F6CD76F610A286BBA3AB546D1F582E22D0DE240C44A021603475059C382CC32A179FC64EC1395B7F94330B2B21FBD2AA5999139CD4EA8B314BFEA";

        transInfo = longApi.unionAPIServiceE173(certificateId, passwd, datalen, signAlgorithm, signId, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        // A success check guards the body access here, as it does in E172.
        if (transInfo.getIsSuccess() == 1)
            System.out.println(transInfo.getReturnBody().getPlainData());
    }

    /**
     * pinPukContainer is the string "01", and getLog() is printed before the body is read.
     */
    public static void TestE201() {
        String certificateId = "nx.test.sm2";
        String pukContainer = "ebank.001.zpk";
        String accountNo = "123456789012";
        String pinblock = "EAED75207EAB413DF30E42BF8A2A105F7F5DDDA59A13C7452C997943E76015A2C2E06E154A1F8DFD46BD738938EC42DD2A862A90F4EB03219998F4D812A88A91395148D8F11341B6674AE758FE1405E8621246877D64328EB1F3ED780C995537734F941B679BF0D1";
        String pinPukContainer = "01";

        transInfo = longApi.unionAPIServiceE201(certificateId, pukContainer, accountNo, pinblock, pinPukContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinByZPK());
    }

    /**
     * padFlag is the string "0" here, while E204 passes padFlag as an int; only the log is
     * printed, and the body is never read.
     */
    public static void TestE202() {
        String certificateId = "ATM.0000161.rsa";
        String pukContainer = "ATM.000001.zpk";
        String cardNo = "9876543210123456";
        String cipherPin = "3FD72A533F542564F4F1312DC5D18AB2D5218C39D497FB0D100DDFD593BAE6E8F19B11E6FE58DC822D7631F4EB8F5F9017598EB160390AD63AA80C0C1CC868A73B856D367D339297AE2166AFD52300FAD3D853246EDD86E65864CE7784ADD7AF13AE2EDA131B321C68971BB4A2BF9BDE5C81D4C159F9D395F03300F84111354C";
        String padFlag = "0";
        transInfo = longApi.unionAPIServiceE202(certificateId, pukContainer, cardNo, cipherPin, padFlag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
    }

    /**
     * E203 and E205 send identical inputs and differ only in which service method they call.
     */
    public static void TestE203() {
        String zmkContainer = "9CBE683A7BC7015BB8C3F6BBB58DF305CAAD991E839DC1D5";
        String oldpinblock = "0001234567890121";
        String oldaccount = "0001234567890111";
        String oldpk = "ATM.000001.zpk";
        String newpk = "ATM.000003.zpk";

        transInfo = longApi.unionAPIServiceE203(zmkContainer, oldpinblock, oldaccount, oldpk, newpk);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinBlock());
    }

    /**
     * Prints two PIN fields, and it prints the unique ID length alongside the ID so the two can be
     * compared; none of these calls is guarded by a success check.
     */
    public static void TestE204() {
        String certificateId = "ATM.000044.rsa";
        String pukContainer = "01.01.zpk";
        String cardNo = "9876543210123456";
        String cipherPin = "0660E52C097F9DEA45D7058C6344DEBB0476D73F4AE1D1BE922DFD5BA62C75E0FFC8032216323B429130FEAB078551D5D5C4F54A4E75DF99E82034E9F0141A6E";
        int padFlag = 1 ;
        transInfo = longApi.unionAPIServiceE204(certificateId, pukContainer, cardNo, cipherPin, padFlag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinByZPK());
        System.out.println(transInfo.getReturnBody().getPinByZPK2());
        System.out.println(transInfo.getReturnBody().getUniqueIDLen());
        System.out.println(transInfo.getReturnBody().getUniqueID());
    }

    public static void TestE205() {
        String zmkContainer = "9CBE683A7BC7015BB8C3F6BBB58DF305CAAD991E839DC1D5";
        String oldpinblock = "0001234567890121";
        String oldaccount = "0001234567890111";
        String oldpk = "ATM.000001.zpk";
        String newpk = "ATM.000003.zpk";

        transInfo = longApi.unionAPIServiceE205(zmkContainer, oldpinblock, oldaccount, oldpk, newpk);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinBlock());
    }

    /**
     * zmkContainer is empty. The body fields are printed only on success, using getPinByZpk and
     * getIdLen, spelled differently from the getters used in other tests.
     */
    public static void TestE206() {
        String CA = "TE.pkcs10.pk";
        String zmkContainer = "";
        String pukContainer = "TE.001.zpk";
        String accountno = "123456789012";
        String cipherCard = "2910699DBE9E1950EA6D850C563004EAEAE67018BCB72B3A507060F906643BCFD2921D3EF16BF4C08614CA8800843DAF0CC4E228BEE27F72F31B827CC4C9C748B7ECA6F8B73478D515A9267D0D48B090850DD13AC39E74CB21C4E7EFF7E90915885A6D88E6D53F941F013B129A1CB9EE0CEA3935DD34616C3483C8404311862E205A7F7AA0F82B8E6368B4B5B0EE64F21857514674053961C7ECF7492EED222FFE64E758BAE23A0B619FF4A8FC52580C07AB9B39329D139CD46E66C38697F6D0102E672F996D75C7AE49FB862018D5794021D4E4044E67DC42E4E1C4EDF8F3FAAEA14EA373DC32777E4A6ACEFA95BC1FF4F210D4584F7EE32A4F77C9753E1044";

        transInfo = longApi.unionAPIServiceE206(CA, zmkContainer, pukContainer, accountno, cipherCard);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinLen());
            System.out.println(transInfo.getReturnBody().getPinByZpk());
            System.out.println(transInfo.getReturnBody().getIdLen());
            System.out.println(transInfo.getReturnBody().getId());
        }
    }

    /**
     * outMacType 99 is passed with an empty signing container; only a successful response prints
     * the PIN.
     */
    public static void TestE207() {
        int alg = 2;
        String signContainer = "";
        int outMacType = 99;
        String encPinBlock = "07FC8477AC1070B160AB26D39870CCFEC83945129D6EFEFCF9F850702CF69460323BA492F7C026BA52605FF0BFF28BC2430FBF6D3D0467CE948ADB222DBAEF8D1A10F6DA3B025A58C950C1B61EE7A785F0310C7A7AF277EFF313DF73B353E4C19A8B96CA097F2ED81836B6BBB07445E0";
        String mac = "8C73FC13D20F3CF5895A4B02C74415CAB0D73642F124BF050369392678571107749792987ADB40991E58720B624C2E4FC8A14F4D482F581D28D8DE39B0AB7CADC9B42CF9960439A0BEB0A2758EE1D95324C9CEE653C27AF2036069FCB0EA8EFF659EFD8B2AE2";
        String pukContainer = "ATM.000012.zpk";
        String prikContainer = "1234567890123";
        transInfo = longApi.unionAPIServiceE207(alg, signContainer, outMacType, encPinBlock, mac, pukContainer, prikContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinByZPK());
        }
    }


    /**
     * E301 and E302 share the same container, PAN, PANSN, AC, info and UN values; E302 also adds
     * ARCLen and arc.
     */
    public static void TestE301() {
        String mk_ac = "PBOC.000061.mk-ac";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        String info = "000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018";
        String UN = "AFCCA4F69EC0E9FB";
        int flag = 0;

        transInfo = longApi.unionAPIServiceE301(mk_ac, PAN, PANSN, AC, info, UN, flag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
    }

    public static void TestE302() {
        String mk_ac = "PBOC.000061.mk-ac";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        // ARCLen is 1 while arc is "00", two characters long, so ARCLen does not match the string
        // length here.
        int ARCLen = 1;
        String info = "000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018";
        String UN = "AFCCA4F69EC0E9FB";
        int flag = 0;
        String arc = "00";

        transInfo = longApi.unionAPIServiceE302(mk_ac, PAN, PANSN, AC, ARCLen, info, UN, flag, arc);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getArpc());
    }

    /**
     * UN is shorter here (8 characters) than in E301 and E302 (16 characters); the result is read
     * through the getter spelled getCiperData.
     */
    public static void TestE303() {
        String mk_smc = "PBOC.000071.mk-smc";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        int flag = 0;
        String UN = "11111111";
        String info = "0000000000000000111111111111111111111111";

        transInfo = longApi.unionAPIServiceE303(mk_smc, PAN, PANSN, AC, flag, UN, info);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getCiperData());
    }

    /**
     * info is a very long repeated-digit string, giving the MAC call a multi-block input.
     */
    public static void TestE304() {
        String mk_smc = "PBOC.000071.mk-smc";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        String info = "10000000000000000000000000000000000000111111111111111111111111111111111111112222222222222222222222222222222222222222222222233333333333333333333333333333333333333333333334444444444444444444444455555555555555555555555566666666666666666666666666666666777777777777777777777777777777777777777777777778888888888888888888888888888888888888888888888889999999999999999999999999999999999999000000000000000000000000000000000000000000000000000000000011111111111111111111111111111111111111222222222222222222222222222222222222222222222223333333333333333333333333333333333333333333333444444444444444444444445555555555555555555555556666666666666666666666666666666677777777777777777777777777777777777777777777777888888888888888888888888888888888888888888888888999999999999999999999999999999999999900000000000000000000";

        transInfo = longApi.unionAPIServiceE304(mk_smc, PAN, PANSN, AC, info);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getMac());
    }

    /**
     * iv and inData are the same 48-character digit string; padFlag is the string "01".
     */
    public static void TestE401() {
        String signContainer = "";
        String id = "01010000";
        String passwd = "123456";
        String iv = "123456789012345678901234567890123456789012345678";
        String padFlag = "01";
        String inData = "123456789012345678901234567890123456789012345678";
        transInfo = longApi.unionAPIServiceE401(signContainer, id, passwd, iv, padFlag, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getSign());
    }

    /**
     * The locals appear shifted against their names: iv holds "01", padFlag holds a 48-digit
     * string, and inData holds a Base64 PKCS#7 blob.
     */
    public static void TestE402() {
        String signContainer = "";
        String id = "01010000";
        int signtype = 2;
        String certSign = "123456";
        String iv = "01";
        String padFlag = "123456789012345678901234567890123456789012345678";
        String inData = "MIIFcQYJKoZIhvcNAQcCoIIFYjCCBV4CAQExCzAJBgUrDgMCGgUAMAsGCSqGSIb3DQEHAaCCA6UwggOhMIICiaADAgECAhAQAAAAAAAAAAAAACAAEAAxMA0GCSqGSIb3DQEBBQUAMFkxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdDaGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxGDAWBgNVBAMMD0NGQ0EgVEVTVCBPQ0ExMTAeFw0xMzAzMjAwOTQyNTlaFw0xNTAzMjAwOTQyNTlaMHIxCzAJBgNVBAYTAmNuMRUwEwYDVQQKDAxDRkNBIFRFU1QgQ0ExDTALBgNVBAsMBE5DUzIxFDASBgNVBAsMC0VudGVycHJpc2VzMScwJQYDVQQDDB4wNDFAWjMyMjI5MDAwMDAxMUBueHlAMDAwMDAwMDEwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCiGxqqshyNkWRGxOpZ2fvNk5j44qx2Zge9k1yPwyGU/QAU+0nQ+oR67yJotrs8shAawEDVXhQ90ihyyZ4g1EHYJI2Jjn3bYCBsn0xeTNBj2RhnwpgVJ2i6Y4l07ffn7EygMS95p+tv9RTOSy6gF65uHh8AZO1D36rtcOmD0W5IcBmSkcNLDT0Q7jk4uNOBFWT5HM4u9yMO8AYBN50WTmzIfeWiyTM47AypMplnu6E/2ALZyDHQNcCslqtY7tfIQFF25Msl3u3PvOX/O7Hxo/2iDXytthu42a0MnHlczySb1wEPBmf3ljb0/35/+GE08fUL3cb9vqqaweqdCVmBn52fAgMBAAGjTDBKMAsGA1UdDwQEAwIE8DA7BgNVHSUENDAyBggrBgEFBQcDAgYIKwYBBQUHAwMGCCsGAQUFBwMEBggrBgEFBQcDAQYIKwYBBQUHAwgwDQYJKoZIhvcNAQEFBQADggEBAHV5FIP1dJLqrgG3DNdl01iJ2SSKFB+7gwhrBBYne9tHUtZnx3X0Q594MEhO6w1nyPKioHUgXdSwWQAmMGk3N6exmbGYZ0qEIbh6vgWNd6Ge68rhjCWLwLGR0siod/rvG19yiz60VL2jG5kFmH6/7Em9f2UWL3VfDS5QoUSvNQNM4mpaVGGFiJvf1Zw+XFkMJ+ccnRpEms0e+sbikI2qyDTreH9NoLd0usMcoTmW6ETGDbNCesqqpscUVAuDL+HVm8lE4hh8mAR8KmMS9qCNHOWv2WSF2roFgOCpmyJpo/IOGTSCHPdUMwgbyIyb9yQViL9vppL9oThvifD2ZXhFsLYxggGUMIIBkAIBATBtMFkxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdDaGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxGDAWBgNVBAMMD0NGQ0EgVEVTVCBPQ0ExMQIQEAAAAAAAAAAAAAAgABAAMTAJBgUrDgMCGgUAMA0GCSqGSIb3DQEBAQUABIIBAJPo7VkWf7QF0PzHyEtDy1YVK9WpIV6zFjvnkJClqzdUoicDb0HCMgHl8eje+p0Pq+ZUxn6p3qPGtf1qb9JPit3uhc8yi6xffk4YpOJTRVMZ4G7YfBGrMBbli7jm6INzdFGR9cIx/lMV6hBHZyzfpxzti4bhhx44M8FNpJm84fz1hJLSfdUViX6IvPS2rlXZsL3ByqJc26oQfs5MvWCJJROD+lqT0kvV8TmeahW+hknxeoIv3/7kOI+Zhk49cddCJ+vM6AvWaYgV0ERiAji/gvXDUasGAEQIY8+jaIPZgtEyP8W+4kLD64CkfPkjB3qH3LWKv0mMmSuL2StkG4r2uRk=";
        transInfo = longApi.unionAPIServiceE402(signContainer, id, signtype, certSign, iv, padFlag, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());

    }

    /**
     * padFlag again holds the 48-digit string, and certSign holds "01"; the sign printed here can
     * feed into E404.
     */
    public static void TestE403() {
        String id = "01010200";
        String passwd = "123456";
        String certSign = "01";
        String padFlag = "123456789012345678901234567890123456789012345678";
        transInfo = longApi.unionAPIServiceE403(id, passwd, certSign, padFlag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getSign());
    }

    /**
     * Verifies the Base64 signature in sign with the same id, password and flags as E403; only the
     * remark, code and log are printed.
     */
    public static void TestE404() {
        String id = "01010200";
        String passwd = "123456";
        String certSign = "01";
        String padFlag = "123456789012345678901234567890123456789012345678";
        String sign = "VmRk2HcYe2667gcqeyYK8d10wnTNO0tIXHqzoK3F0qHxYkwpWxEqB2uHGNl7GCkB1eVZCmTlVEMOIDgUy5gW9JSyJA2s4+WpFJI+mnjkMOch6csV7JHnMlFTQBhgoIdAZRThfhDKIu0Mpm90Ur0zAdNxyXB4DkAynp/lY2FNRxDXPSZsIsDXdFDFSWVh6R9qWMZA4OsgMo4RtYFgclhtbH/xIFIeWhBoueFSxJl9G2gMeEZAv0oPPyclHLS9R4ITrR82agRZePluY/HHJ4jkfmcIHmqkBDv+dBAb8xyzdqgrAS3bpxDfkdLbVuVyY1pKeLZY0P6HEdyTmQaGDldnsg==";
        transInfo = longApi.unionAPIServiceE404(id, passwd, certSign, padFlag, sign);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());

    }


    /**
     * E501, E502 and E503 all use facility "0002" and the same User string.
     */
    public static void TestE501() {
        String FacilityNo = "0002";
        String User = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE501(FacilityNo, User);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getSign());

    }


    /**
     * sign is a short literal, so this test calls the verify path with a value that was not
     * produced by E501.
     */
    public static void TestE502() {
        String FacilityNo = "0002";
        String sign = "1231";
        String User = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE502(FacilityNo, sign, User);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());

    }


    public static void TestE503() {
        String FacilityNo = "0002";
        String User = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE503(FacilityNo, User);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPkcs7Env());

    }

    /**
     * A string of digits is passed as the encryption key container name.
     */
    public static void TestE504() {
        String FacilityNo = "0002";
        String encryKeyContainer = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE504(FacilityNo, encryKeyContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getData());
    }

}
