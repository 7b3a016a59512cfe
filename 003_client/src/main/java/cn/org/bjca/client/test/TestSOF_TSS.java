/*
 * Drives a time-stamp round trip through the inherited engine sed_tss. It builds a request from
 * the bytes of "hello", turns the request into a response, verifies the response against the same
 * text, then prints three info items from it.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_TSS extends BaseTest {



    @Test
    public void test1() {
        try {
            String stampRequest = sed_tss.SOF_createTimeStampRequest("hello".getBytes());
            System.out.println(stampRequest);

            // Each step consumes the previous step's output, so these calls must stay in this
            // order.
            String stampResponse = sed_tss.SOF_createTimeStampResponse(stampRequest);
            System.out.println(stampResponse);

            boolean verifyTimeStamp = sed_tss.SOF_verifyTimeStamp("hello", stampResponse);
            System.out.println(verifyTimeStamp);

            for (short i = 1; i < 4; i++) {
                String timeStampInfo = sed_tss.SOF_getTimeStampInfo(stampResponse, i);
                System.out.println(timeStampInfo);
            }
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
