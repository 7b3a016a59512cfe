/*
 * Prints certificate info item by item for two certificates: the inherited cert through sed, and
 * the server certificate of sed_sm2 through sed_sm2 itself.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_GetCertInfo extends BaseTest {

    @Test
    public void test1(){
        try {
            // Info items 1 through 33 are queried, because the bound 34 is exclusive.
            for (int i = 1; i < 34; i++) {
                String certInfo = sed.SOF_getCertInfo(cert, i);
                System.out.println(certInfo);
                String sm2_certInfo = sed_sm2.SOF_getCertInfo(sed_sm2.SOF_getServerCertificate(), i);
                System.out.println(sm2_certInfo);
            }
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
