/*
 * Requests random data from the inherited engine sed and prints the returned string.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_GenRandom extends BaseTest {
    @Test
    public void Test1(){
        try {
            // The length is cast to short to match the method's parameter type.
            String sof_genRandom = sed.SOF_genRandom((short)16);
            System.out.println(sof_genRandom);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
