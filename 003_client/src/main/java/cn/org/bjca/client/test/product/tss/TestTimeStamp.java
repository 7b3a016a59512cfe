/*
 * JUnit tests that run a full time-stamp round trip through the sed engine and the inDataBytes
 * input inherited from BaseTSSTest: build a request from the data, turn it into a response, verify
 * the response against the same data, then print its details. Each test stops at the first null
 * result or at a verify code other than 1, so later steps never run on a bad value.
 */
package cn.org.bjca.client.test.product.tss;

import cn.org.bjca.client.test.product.BaseTSSTest;

import org.junit.Assert;
import org.junit.Test;

public class TestTimeStamp extends BaseTSSTest {


    @Test
    public void testTS() throws Exception {
        String tsReq = sed.createTSRequest(inDataBytes, true);
        Assert.assertNotNull(tsReq);
        System.out.println("验证时间戳功能：创建时间戳请求成功");
        // createTS takes the request string from the step above, so a null request would already
        // have failed the assertion.
        String tsResp = sed.createTS(tsReq);
        Assert.assertNotNull(tsResp);
        System.out.println("验证时间戳功能：创建时间戳响应成功");
        int verifyRes = sed.verifyTS(tsResp, inDataBytes);
        Assert.assertTrue(verifyRes == 1);
        System.out.println("验证时间戳功能：验证时间戳响应成功");
        System.out.println("原文产生时间戳：" + sed.createTSByOriginalData(inDataBytes));
        System.out.println(sed.getTSInfo(tsResp, 1));

    }

    @Test
    public void testStandardTS() throws Exception {
        String tsReq = sed.createStandardTSRequest(inDataBytes, true);
        Assert.assertNotNull(tsReq);
        System.out.println("验证时间戳功能：创建时间戳请求成功");
        String tsResp = sed.createStandardTS(tsReq);
        Assert.assertNotNull(tsResp);
        System.out.println("验证时间戳功能：创建时间戳响应成功");
        int verifyRes = sed.verifyStandardTS(tsResp, inDataBytes);
        Assert.assertTrue(verifyRes == 1);
        System.out.println("验证时间戳功能：验证时间戳响应成功");
        // Fields 1 through 5 of the standard response are printed one by one, and the test asserts
        // nothing about their content.
        System.out.println(sed.getStandardTSInfo(tsResp, 1));
        System.out.println(sed.getStandardTSInfo(tsResp, 2));
        System.out.println(sed.getStandardTSInfo(tsResp, 3));
        System.out.println(sed.getStandardTSInfo(tsResp, 4));
        System.out.println(sed.getStandardTSInfo(tsResp, 5));

    }

}
