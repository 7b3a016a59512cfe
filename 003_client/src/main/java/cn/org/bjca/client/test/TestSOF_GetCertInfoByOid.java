/*
 * Calls sed.SOF_getCertInfoByOid on the inherited cert and discards the result.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_GetCertInfoByOid extends BaseTest {
    @Test
    public void test1(){
        try {
             // Nothing is printed on success; only a caught exception produces output.
             sed.SOF_getCertInfoByOid(cert, "");

        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
