/*
 * Command-line driver for a random-number load test. It reads a thread count and a per-thread task
 * count into RandomThread's static fields, sets up the engine once, waits three seconds, records
 * the start time and then launches the threads. The static fields must be set before any thread
 * starts, because each RandomThread reads them in run.
 */
package cn.org.bjca.client.test.random;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class MultiRandomThread {

    public static void main(String[] args) {

        try {

            /*
             * 根据命令行的第一个参数的值，设定线程数
             */
            int t = 0;

            if (args[0] != null) {
                t = Integer.parseInt(args[0]);
                RandomThread.totalThread = t;
            }

            /*
             * 根据命令行的第二个参数的值，设定线程需要执行的任务数
             */
            if (args[1] != null) {
                RandomThread.taskCount = Integer.parseInt(args[1]);
            }

            /*
             * 预先初始化获取随机数的实体
             */
            SecurityEngineDeal.getInstance("SecXV3Default");

            System.out.println("Multi-thread get random start !!!!!!!!!!!!!!!!!!!!");

            /*
             * 等待3000毫秒后再开始计时并启动线程
             */
            Thread.sleep(3000);

            /*
             * 记录开始时间
             */
            RandomThread.currentTime = System.currentTimeMillis();

            /*
             * for循环产生thread并且启动，thread是根据thread.start方法，就是异步的启动一个线程，和线程池是不同的
             * for循环结束了那么就产生了t个thread在执行我们在RandomThread的run的代码
             */
            for (int i = 0; i < t; i++) {
                // Threads are numbered from 1, so the end messages show 1 to t.
                RandomThread testThread = new RandomThread(i + 1);
                testThread.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
