/*
 * Calls servE101 twice, sleeps 35 seconds, then calls it five more times on the same shared
 * UnionCSSP object and counts how many of those five replies have response code zero and how many
 * do not, printing both totals.
 */
package com.dalrevex.api;

import org.junit.Test;

public class UnionLongConnectionTest
{
    
    /**
     * Static, so every test in this class uses the one client object.
     */
    private static UnionCSSP cssp = new UnionCSSP();
    
    int countOK = 0;
    
    int countErr = 0;
    
    
    
    @Test
    public void longConnectionTest()
        throws InterruptedException
    {
        
        String hsmCmdReq = "NC";
        String ascFlag = "11";
        String lenOfMsgHead = "0";
        
        // These two calls run before the pause, and their replies are ignored.
        cssp.servE101(hsmCmdReq, ascFlag, lenOfMsgHead);
        cssp.servE101(hsmCmdReq, ascFlag, lenOfMsgHead);
        
        //等待35秒
        Thread.sleep(35000);
        
        //再次发送5次,进行长连接测试
        for (int i = 0; i < 5; i++)
        {
            // A thrown exception increments neither counter, so the two printed totals can add up
            // to less than 5.
            try
            {
                UnionCSSP.Recv recv2 = cssp.servE101(hsmCmdReq, ascFlag, lenOfMsgHead);
                if (recv2.getResponseCode() != 0)
                {
                    countErr++;
                }
                else
                {
                    countOK++;
                }
                
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
        }
        
        System.out.println("Success: " + countOK);
        System.out.println("Fail: " + countErr);
        
    }
    
}
