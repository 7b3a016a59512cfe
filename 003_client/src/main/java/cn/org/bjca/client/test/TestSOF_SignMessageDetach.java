/*
 * Signs the bytes of "hello" through sed.SOF_signMessageDetach and prints the returned string.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_SignMessageDetach extends BaseTest {
    @Test
    public void test1(){
        try {
            // Any exception from the call is printed and swallowed, so the case ends normally on
            // failure.
            String messageDetach = sed.SOF_signMessageDetach("hello".getBytes());
            System.out.println(messageDetach);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
