/*
 * One worker in the file-signing load test; MultiSignatureFileThread sets the static totals and
 * the start time before starting any worker. Each worker calls signFile taskCount times on the
 * same path. It then raises the shared finished count and prints the time elapsed since
 * currentTime when it is the first or the last worker to finish.
 */
package cn.org.bjca.client.test.file;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class SignatureFileThread extends Thread
{
	//线程总数
	public static int totalThread = 0;
	//已完成的线程数
	public static int countFinishedThread = 0;
	//开始签名前的时间
    static long currentTime = System.currentTimeMillis();
    //每个线程中需要签名的任务数量
    static int taskCount = 0;
    public int n = 0;
    
    public SignatureFileThread(int i)
    {
        n = i;
    }

    public void run()
    {
    	SecurityEngineDeal sed = null;
        try
        {
            String inData = "hello";
            sed = SecurityEngineDeal.getInstance("SecXV3Default");
            for (int i=0;i<taskCount;i++)
            {
                sed.signFile("G:/centOS操作系统/Edit111.xml");
            }
            System.out.println("The " + n + "th thread is end .............");
        	countFinishedThread = ++countFinishedThread;
        	// With a single thread, the first finisher is also the last, so only the "All thread
        	// finished" line is printed.
        	if(countFinishedThread==totalThread)
        	{
        		long nowTime   =  System.currentTimeMillis();
        		long usedTime = nowTime-currentTime;
        		System.out.println("@@@@@@@ All thread finished !!! Spent time == "+usedTime);
        	}
        	else if(countFinishedThread == 1)
        	{
        		long nowTime   =  System.currentTimeMillis();
        		long usedTime = nowTime-currentTime;
        		System.out.println("@@@@@@@ The fastest thread finished !!! Spent time == "+usedTime);
        	}

        }
        catch (Exception e)
        {
            e.printStackTrace();
            sed.finalizeEngine();
        }

    }

}
