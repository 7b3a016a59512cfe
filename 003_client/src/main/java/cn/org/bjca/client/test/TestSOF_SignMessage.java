/*
 * Signs the bytes of "hello" as a message through the inherited engine sed and prints the returned
 * string.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_SignMessage extends BaseTest {
    @Test
    public void test1(){
        try {
            // getBytes() uses the platform default charset, but for this ASCII text the bytes are
            // the same everywhere.
            String SOF_SignMessage = sed.SOF_SignMessage("hello".getBytes());
            System.out.println(SOF_SignMessage);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
