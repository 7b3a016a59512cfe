/*
 * JUnit 4 tests that call each of the eight wrappers I001 to I008 once with fixed argument
 * strings. Each test passes only when the returned responseCode is 0, which, given how the
 * wrappers set the code, means send returned 0 and no exception was caught. ServI00C has no test.
 */
package com.dalrevex.api;

import org.junit.Assert;
import org.junit.Test;

public class UnionIKMSTest {

    @Test
    public void servI001() {
        String keyIndex = "K002";
        String keyType = "";
        String mode = "1";
        String discreteNum = "";
        String discreteData = "";
        String sessionData = "";
        String data = "1234567890123456";
        String iv = "3131313131313131";

        // algorithmMode and format are passed as literal null rather than through local variables.
        UnionIKMS.Recv recv = new UnionIKMS().ServI001(keyIndex, keyType, mode, discreteNum, discreteData, null, sessionData, null, data, iv);
        // getResponseCode is unboxed for the == comparison; it cannot be null because every path
        // through ServI001 sets it.
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI002() {
        String keyIndex = "5A515EE95A66A00B977BF6CCFB131124";
        // null and empty strings alike are handed to setString as given; the wrapper substitutes
        // no defaults.
        String keyType = null;
        String discreteNum = "2";
        String discreteData = "31313131313131313131313131313131";
        String encryptMode = null;
        String protectKeyType = "0";
        String protectKeyIndex = "BC29477282C1C8844362D84D1035C4D6";
        String protectDiscreteNum = "1";
        String protectDiscreteData = "3131313131313131";
        String sessionData = "";
        String keyPrefix = "";
        String keySuffix = "";
        String mode = null;
        String apduCmdHead = "";
        String iv = "3131313131313131";
        String ivCbc = null;
        String macFlag = "0";
        // Arguments must follow the seventeen-parameter order of ServI002, since all are Strings
        // and a swap would still compile.
        UnionIKMS.Recv recv = new UnionIKMS().ServI002(keyIndex, keyType, discreteNum, discreteData, encryptMode, protectKeyType, protectKeyIndex,
                protectDiscreteNum, protectDiscreteData, sessionData, keyPrefix, keySuffix, mode,
                apduCmdHead, iv, ivCbc, macFlag);
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI003() {
        String keyIndex = "k003";
        String keyType = "";
        String discreteNum = "1";
        String discreteData = "3131313131313131";
        // encryptMode and ivCbc are null, so setString receives null for those fields.
        String encryptMode = null;
        String sessionData = "3131313131313131";
        String format = "1";
        String ivCbc = null;
        String data = "31323334353637383930313233ABCDEF";
        UnionIKMS.Recv recv = new UnionIKMS().ServI003(keyIndex, keyType, discreteNum, discreteData, encryptMode, sessionData, format, ivCbc, data);
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI004() {
        String keyIndex = "k002";
        String keyType = "";
        // discreteNum "0" is paired with empty discreteData.
        String discreteNum = "0";
        String discreteData = "";
        String encryptMode = null;
        String sessionData = "3131313131313131";
        String format = "0";
        String ivCbc = null;
        String data = "CF1DAEF74DAF029D4B1BDD5A3B9286C8";
        UnionIKMS.Recv recv = new UnionIKMS().ServI004(keyIndex, keyType, discreteNum, discreteData, encryptMode, sessionData, format, ivCbc, data);
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI005() {
        String plainData = "3131313131313131";
        String keyIndex = "k002";
        String keyType = "";
        String algorithmMode = "0";
        // An empty IV is still sent as a field, not omitted.
        String IV = "";
        UnionIKMS.Recv recv = new UnionIKMS().servI005(plainData, keyIndex, keyType, algorithmMode, IV);
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI006() {
        String ciperData = "34444645433443334446343746393136";
        String keyIndex = "k002";
        String keyType = "";
        String algorithmMode = "0";
        String IV = "";
        UnionIKMS.Recv recv = new UnionIKMS().servI006(ciperData, keyIndex, keyType, algorithmMode, IV);
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI007() {
        String srckeyIndex = "Y0205E34A52D81B6D9685045E05E2D1ED";
        String srcKeyType = "00A";
        String srcMode = "12";
        String dstkeyIndex = "Y7B650681320B86D18374EC20FAE483D5";
        String dstkeyType = "00A";
        String dstMode = "02";
        String srcCiphertext = "C3EB7AA9C80265DDD808C0B298CF2168";
        String IV = "2322000000000100";
        // Argument order follows servI007: source index, type and mode, then destination index,
        // type and mode, then source ciphertext and IV.
        UnionIKMS.Recv recv = new UnionIKMS().servI007(srckeyIndex, srcKeyType, srcMode, dstkeyIndex, dstkeyType, dstMode, srcCiphertext, IV);
        Assert.assertTrue(recv.getResponseCode() == 0);
    }

    @Test
    public void servI008() {
        String keyIndex = "A6DD37BD17653F49F3D2B9988A59ABBD";
        String Mode = "01";
        String srckeyType = "008";
        String dstkeyType = "00A";
        String discreteData = "3131313131313131";
        String IV = "3131313131313131";
        // Mode and srckeyType are locals named to match the ServI008 parameters.
        UnionIKMS.Recv recv = new UnionIKMS().ServI008(keyIndex, Mode, srckeyType, dstkeyType, discreteData, IV);
        Assert.assertTrue(recv.getResponseCode() == 0);
        // Prints keyValue and checkValue for inspection; neither is asserted, so null values would
        // not fail the test.
        System.out.println("keyValue:: " + recv.getKeyValue());
        System.out.println("checkValue:: " + recv.getCheckValue());
    }
}
