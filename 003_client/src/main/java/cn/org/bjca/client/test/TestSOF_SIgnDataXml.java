/*
 * Signs the inherited signDataXml content as XML through sed and prints the returned string.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_SIgnDataXml extends BaseTest {
    @Test
    public void test1() {
        try {
            // The input is the inherited field signDataXml, which differs from this local
            // variable's name only by letter case.
            String signDataXML = sed.SOF_signDataXML(signDataXml);
            System.out.println(signDataXML);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

}
