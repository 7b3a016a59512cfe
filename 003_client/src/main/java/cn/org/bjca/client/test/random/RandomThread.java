/*
 * Worker thread for the random-number load test: each one calls genRandom(10) taskCount times on
 * the engine and then raises a shared finished counter. The launcher sets the static fields before
 * start. The counter is compared with totalThread to print the total time, or with 1 to print the
 * time of the first thread to finish.
 */
package cn.org.bjca.client.test.random;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class RandomThread extends Thread {

    public static int totalThread = 0;

    public static int countFinishedThread = 0;

    static long currentTime = System.currentTimeMillis();

    static int taskCount = 0;

    // 提供一个我们的thread在执行的函数里面，用来标记该thread
    public int n = 0;

    public RandomThread(int i) {
        n = i;
    }

    public void run() {

        SecurityEngineDeal sed = null;

        try {

            /*
             * 取得获取随机数的实体
             */
            sed = SecurityEngineDeal.getInstance("SecXV3Default");

            /*
             * 一个for循环，来执行相应的任务
             */
            for (int i = 0; i < taskCount; i++) {

                sed.genRandom(10);
            }

            System.out.println("The " + n + "th thread is end .............");

            /*
             * 每个thread结束的时候，让全局的计数器+1 来做记录
             */
            countFinishedThread = ++countFinishedThread;

            // With 4 threads, the first to end sees 1 and prints the fastest time, and the fourth
            // sees 4 and prints the total. With one thread only the total branch runs, since it is
            // tested first.
            if (countFinishedThread == totalThread) { // 所有的（同时多thread算）的线程都结束了
                long nowTime = System.currentTimeMillis();

                long usedTime = nowTime - currentTime;

                System.out.println("@@@@@@@ All thread finished !!! Spent time == " + usedTime);
            } else if (countFinishedThread == 1) {
                // 找到第一个执行完毕的线程
                long nowTime = System.currentTimeMillis();

                long usedTime = nowTime - currentTime;

                System.out.println("@@@@@@@ The fastest thread finished !!! Spent time == " + usedTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (sed != null) {
                sed.finalizeEngine();
            }
        }

    }

}
