/*
 * Loads TSS server settings from Properties into static fields shared across the JVM. It uses the
 * same numbered-address scheme as the SVS configuration, with keys prefixed "tss_" and no
 * connection-timeout or heartbeat values. The pool sizes and the timeout change only when their
 * keys are present; otherwise they keep their earlier values.
 */
package cn.org.bjca.client.config;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.framework.SVSAddress;

import java.util.ArrayList;
import java.util.Properties;

public class PropertiesConfigForTSS
{
    private static ArrayList addressList = new ArrayList();
    private static int maxConnNum = 20;
    private static int minConnNum = 10;
    private static int timeout = 1000;


    /**
     * Unlike the SVS loader, this method is not synchronized. It returns true whenever it
     * finishes, and a malformed number throws NumberFormatException partway through.
     */
    public static boolean loadConfig(Properties props)
    {
        int serverNum = 0;
        if (props.containsKey("tss_serverNum"))
        {
            serverNum = Integer.parseInt(props.getProperty("tss_serverNum"));
        }
        LoggerUtil.debuglog("TSS serverNum == " + serverNum);

        // Clearing first makes a reload replace the address list; if tss_serverNum is absent or 0,
        // the list stays empty.
        addressList.clear();
        // With tss_serverNum=3 the loop reads tss_address1..3 and tss_port1..3, adding an entry
        // for each index even when that index's keys are absent.
        for (int i = 1; i < serverNum + 1; i++)
        {
            String ip = "tss_address" + i;
            String port = "tss_port" + i;
            SVSAddress svsAddress = new SVSAddress();

            if (props.containsKey(ip))
            {
                svsAddress.setIp(props.getProperty(ip));
            }

            if (props.containsKey(port))
            {
                svsAddress.setPort(Integer.parseInt(props.getProperty(port)));
            }
            addressList.add(svsAddress);
        }
        if (props.containsKey("tss_minConnNum"))
        {
            minConnNum = Integer.parseInt(props.getProperty("tss_minConnNum"));
        }

        if (props.containsKey("tss_maxConnNum"))
        {
            maxConnNum = Integer.parseInt(props.getProperty("tss_maxConnNum"));
        }

        if (props.containsKey("tss_timeout"))
        {
            timeout = Integer.parseInt(props.getProperty("tss_timeout"));
        }

        return true;
    }

    /**
     * Returns the live list that loadConfig clears and refills, not a snapshot.
     */
    public static ArrayList getAddressList()
    {
        return addressList;
    }

    public static void setAddressList(ArrayList addressList)
    {
        PropertiesConfigForTSS.addressList = addressList;
    }

    public static int getMaxConnNum()
    {
        return maxConnNum;
    }

    public static void setMaxConnNum(int maxConnNum)
    {
        PropertiesConfigForTSS.maxConnNum = maxConnNum;
    }

    public static int getMinConnNum()
    {
        return minConnNum;
    }

    public static void setMinConnNum(int minConnNum)
    {
        PropertiesConfigForTSS.minConnNum = minConnNum;
    }

    public static int getTimeout()
    {
        return timeout;
    }

    public static void setTimeout(int timeout)
    {
        PropertiesConfigForTSS.timeout = timeout;
    }

}
