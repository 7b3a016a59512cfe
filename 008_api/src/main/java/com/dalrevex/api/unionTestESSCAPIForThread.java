/*
 * Ten threads each call servE132 1000 times on one shared UnionCSSP instance with the same fixed
 * arguments. Each thread counts how many calls return response code 0 and how many do not, then
 * prints both totals. Standard output is redirected to a file before the threads start, so the
 * totals land there. Calls that throw are only printed and counted in neither total.
 */
package com.dalrevex.api;

import java.io.FileNotFoundException;
import java.io.PrintStream;

public class unionTestESSCAPIForThread extends Thread {

    /**
     * If construction throws, this stays null, and every call in run throws and is caught.
     */
    private static UnionCSSP csspApi = null;

    static {
        try {
            csspApi = new UnionCSSP();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String args[]) {
        PrintStream out = null;
        try {
            out = new PrintStream("F:\\test.txt");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If the file could not be opened, the totals go to standard output instead.
        if (out != null) {
            System.setOut(out);
        }

        int count = 10;
        for (int i = 0; i < count; i++) {
            unionTestESSCAPIForThread xncs1 = new unionTestESSCAPIForThread();
            xncs1.start();
        }
    }

    @Override
    public void run() {
        int countOK = 0;
        int countERR = 0;
        for (int i = 0; i < 1000; i++) {
            try {
                String userInfo = "testE132";
                String keyName = "DES.000006.pvk";
                String pinBlock = "D766BD09B83F8DAB";
                int minPinLen = 12;
                int protectFlag = 2;
                String keyNameOfZPK = "DES.000006.zpk";
                String accNo = "6225121251220000";
                int checkFlag = 1;
                String checkData1 = "12345N568412";
                UnionCSSP.Recv recv = csspApi.servE132(keyName, pinBlock, minPinLen, protectFlag, keyNameOfZPK, accNo,
                        checkFlag, checkData1);
                if (recv.getResponseCode() != 0) {
                    countERR++;
                } else {
                    countOK++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.out.println("success:" + countOK);
        System.out.println("ERR:" + countERR);
    }
}
