/*
 * Four JUnit cases sign the same fixed file and print the returned string, each after setting a
 * different sign method code. Three of them use sed and one uses sed_sm2.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_SignFile extends BaseTest{

    @Test
    public void test1(){
        try {

            // Each case sets its own code right before signing, so its result does not depend on
            // the order in which JUnit runs the cases.
            sed.SOF_setSignMethod(0x00010002);
            String s = sed.SOF_signFile("D://readme.txt");
            System.out.println(s);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Test
    public void test2(){
        try {
            sed.SOF_setSignMethod(0x00010003);
            String s = sed.SOF_signFile("D://readme.txt");
            System.out.println(s);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Test
    public void test3(){
        try {
            // This case sets the code on sed_sm2, the same engine it signs with, and uses a code
            // that no sed case uses.
            sed_sm2.SOF_setSignMethod(0x00010004);
            String s = sed_sm2.SOF_signFile("D://readme.txt");
            System.out.println(s);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    @Test
    public void test4(){
        try {
            sed.SOF_setSignMethod(0x00010001);
            // The file is the same as in the other sed cases, so the code set just above is the
            // only input that changes.
            String s = sed.SOF_signFile("D://readme.txt");
            System.out.println(s);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
