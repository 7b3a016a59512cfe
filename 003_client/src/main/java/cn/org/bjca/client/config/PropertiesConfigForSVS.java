/*
 * Holds the client's SVS connection settings in static fields that every caller in the JVM shares.
 * loadConfig fills them from a Properties object, and the getters and setters read or replace them
 * afterwards. The pool sizes, timeouts and heartbeat value are overwritten only when their key is
 * present, so an absent key keeps the initial value or whatever an earlier load or setter left.
 */
package cn.org.bjca.client.config;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.framework.SVSAddress;

import java.util.ArrayList;
import java.util.Properties;

public class PropertiesConfigForSVS
{
    private static ArrayList addressList = new ArrayList();
    private static int maxConnNum = 20;
    private static int minConnNum = 10;
    private static int timeout = 1000;
    private static int connectionTimeout = 2000;
    private static int heatbeatTime = 15000;

    /**
     * Synchronized on the class, so two loads cannot interleave their clear-and-refill of the
     * shared list; the getters and setters take no lock. It returns true whenever it finishes. A
     * non-numeric value makes Integer.parseInt throw NumberFormatException, which leaves the list
     * partly rebuilt and the later settings unchanged.
     */
    public synchronized static boolean loadConfig(Properties props)
    {
        int serverNum = 0;
        if (props.containsKey("serverNum"))
        {
            serverNum = Integer.parseInt(props.getProperty("serverNum"));
        }
        LoggerUtil.debuglog("serverNum == " + serverNum);

        // Clearing first makes a reload replace the servers rather than append to them; if
        // serverNum is missing, 0 or negative, the list ends up empty.
        addressList.clear();
        // With serverNum=2 this reads address1/port1 and then address2/port2. An entry is added
        // even when neither key exists, and it keeps the new SVSAddress defaults.
        for (int i = 1; i < serverNum + 1; i++)
        {
            String ip = "address" + i;
            String port = "port" + i;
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
        if (props.containsKey("minConnNum"))
        {
            minConnNum = Integer.parseInt(props.getProperty("minConnNum"));
        }

        if (props.containsKey("maxConnNum"))
        {
            maxConnNum = Integer.parseInt(props.getProperty("maxConnNum"));
        }

        if (props.containsKey("timeout"))
        {
            timeout = Integer.parseInt(props.getProperty("timeout"));
        }

        if (props.containsKey("connectionTimeout"))
        {
            connectionTimeout = Integer.parseInt(props.getProperty("connectionTimeout"));
        }

        if (props.containsKey("heatbeatTime"))
        {
            heatbeatTime = Integer.parseInt(props.getProperty("heatbeatTime"));
        }

        return true;
    }

    /**
     * Returns the live shared list, not a copy, so a later loadConfig clears and refills the list
     * the caller holds.
     */
    public static ArrayList getAddressList()
    {
        return addressList;
    }

    /**
     * Replaces the list reference; the next loadConfig clears and refills this caller-supplied
     * object.
     */
    public static void setAddressList(ArrayList addressList)
    {
        PropertiesConfigForSVS.addressList = addressList;
    }

    public static int getMaxConnNum()
    {
        return maxConnNum;
    }

    public static void setMaxConnNum(int maxConnNum)
    {
        PropertiesConfigForSVS.maxConnNum = maxConnNum;
    }

    public static int getMinConnNum()
    {
        return minConnNum;
    }

    public static void setMinConnNum(int minConnNum)
    {
        PropertiesConfigForSVS.minConnNum = minConnNum;
    }

    public static int getTimeout()
    {
        return timeout;
    }

    public static void setTimeout(int timeout)
    {
        PropertiesConfigForSVS.timeout = timeout;
    }

    public static int getConnectionTimeout()
    {
        return connectionTimeout;
    }

    public static void setConnectionTimeout(int connectionTimeout)
    {
        PropertiesConfigForSVS.connectionTimeout = connectionTimeout;
    }

    public static int getHeatbeatTime()
    {
        return heatbeatTime;
    }

    public static void setHeatbeatTime(int heatbeatTime)
    {
        PropertiesConfigForSVS.heatbeatTime = heatbeatTime;
    }
}
