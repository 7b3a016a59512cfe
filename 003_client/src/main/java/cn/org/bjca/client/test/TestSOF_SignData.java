/*
 * Two JUnit cases each set a sign method code and sign the bytes of "hello", printing the returned
 * string. The first signs with sed and the second with sed_sm2.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_SignData extends BaseTest {


    @Test
    public void test1() {
        try {
            // The code is set before signing in the same method, so this case does not depend on
            // which test ran first.
            sed.SOF_setSignMethod(0x00010002);
            String s = sed.SOF_SignData("hello".getBytes());
            System.out.println(s);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Test
    public void test2() {
        try {
            sed.SOF_setSignMethod(0x00010002);
            String s = sed_sm2.SOF_SignData("hello".getBytes());
            System.out.println(s);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
