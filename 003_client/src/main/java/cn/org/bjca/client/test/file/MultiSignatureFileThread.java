/*
 * Starts a file-signing load test. The first argument sets how many SignatureFileThread workers
 * run, and the second sets how many signFile calls each worker makes. The engine is fetched once
 * before timing begins. The shared start time is recorded after a three-second pause, so engine
 * setup falls outside the measured time.
 */
package cn.org.bjca.client.test.file;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class MultiSignatureFileThread
{

    public static void main(String[] args)
    {

        try
        {
            int threadCount = 0;
            if (args[0] != null)
            {
                threadCount = Integer.parseInt(args[0]);
                SignatureFileThread.totalThread = threadCount;
            }
            if (args[1] != null)
            {
                SignatureFileThread.taskCount = Integer.parseInt(args[1]);
            }
            SecurityEngineDeal.getInstance("SecXV3Default");
            System.out.println("Multi-thread Signature start !!!!!!!!!!!!!!!!!!!!");
            Thread.sleep(3000);
            SignatureFileThread.currentTime = System.currentTimeMillis();

            SignatureFileThread testThread;
            for (int i = 0; i < threadCount; i++)
            {
                testThread = new SignatureFileThread(i + 1);
                testThread.start();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    } 

}
