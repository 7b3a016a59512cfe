/*
 * Holds the client's global settings in static fields and one shared Properties table.
 * getProperties(ip, port) sends a fixed request over a socket and loads the reply's properties
 * body into that table. loadConfig reads the profile file only while the table is still empty,
 * passes the table to the SVS and TSS loaders, and then copies the debug, encoding, connection
 * mode, retry and limiter keys into the fields. As a result, a server fetch or a setProperties
 * call made before loadConfig causes the file to be skipped.
 */
package cn.org.bjca.client.config;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.utils.ArrayByteUtil;
import cn.org.bjca.client.utils.GetPathUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

public class PropertiesConfig
{

    /**
     * The defaults below hold until loadConfig finds the matching key, and the setters overwrite
     * them directly.
     */
    private static boolean isDebug = false;
    private static String encoding = System.getProperty("file.encoding");
    private static String connectionMode = "1";
    private static int retryTimes = 4;
    private static int limiter = 1000;

    /**
     * Every static method shares this table, and getProperties(ip, port) loads into this same
     * instance, so keys from the server add to or replace the keys already present rather than
     * starting from an empty table.
     */
    private static Properties props = new Properties();

    public static int getRetryTimes()
    {
        return retryTimes;
    }

    public static void setRetryTimes(int retryTimes)
    {
        PropertiesConfig.retryTimes = retryTimes;
    }

    /**
     * Returns the shared table, which comes back unchanged and without an exception when the reply
     * state is not zero. Any failure, including connect, read, or a reply shorter than the header,
     * surfaces as InitException.
     */
    public static Properties getProperties(String clientInitIP, int clientInitPort) throws InitException
    {
        Socket sock = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOut = null;
        FilterOutputStream filterOut = null;
        try
        {
            sock = new Socket(clientInitIP, clientInitPort);
            outputStream = sock.getOutputStream();
            inputStream = sock.getInputStream();
            // Request header: total length, version, business id, client state, parameter length
            byte[] totalLen = ArrayByteUtil.intToByte(20);
            byte[] version = ArrayByteUtil.intToByte(1);
            byte[] businessId = ArrayByteUtil.intToByte(2001);
            byte[] clientState = ArrayByteUtil.intToByte(0);
            byte[] paramaterLen = ArrayByteUtil.intToByte(0);

            outputStream.write(totalLen);
            outputStream.write(version);
            outputStream.write(businessId);
            outputStream.write(clientState);
            outputStream.write(paramaterLen);
            outputStream.flush();

            byteArrayOut = new ByteArrayOutputStream();
            filterOut = new FilterOutputStream(byteArrayOut);

            // Read until the reply is whole, as long as its header says, or end of stream
            byte[] byteBuffer = new byte[10];
            int index = 0;
            while (true)
            {
                index = inputStream.read(byteBuffer);
                if (index == -1)
                {
                    break;
                }
                filterOut.write(byteBuffer, 0, index);
                if (byteArrayOut.size() >= ArrayByteUtil.replyLength(byteArrayOut.toByteArray()))
                {
                    break;
                }
            }

            filterOut.flush();
            byte[] result = byteArrayOut.toByteArray();

            // Response state is at offset 12; the properties body starts after a 24-byte header
            int resultTotalLen = result.length;
            byte[] state = new byte[4];
            System.arraycopy(result, 12, state, 0, 4);

            int stateInt = ArrayByteUtil.byteToInt(state);
            if (stateInt == 0)
            {
                // For example, a 124-byte reply yields a 100-byte body, which Properties.load
                // parses as key=value text.
                int contentLen = resultTotalLen - 24;
                byte[] content = new byte[contentLen];
                System.arraycopy(result, 24, content, 0, contentLen);
                ByteArrayInputStream contentByteArrayStream = new ByteArrayInputStream(content);
                props.load(contentByteArrayStream);
            }
        }
        catch (Exception e)
        {
            throw new InitException("Get properties from server fail ! " + e.getMessage());
        }
        finally
        {
            // An error while closing also becomes an InitException, and it replaces any exception
            // already thrown from the try block.
            try
            {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
                if (filterOut != null) filterOut.close();
                if (byteArrayOut != null) byteArrayOut.close();
                if (sock != null) sock.close();
            }
            catch (IOException e)
            {
                throw new InitException("Get properties from server fail ! " + e.getMessage());
            }
        }
        return props;
    }

    public static void setProperties(Properties modifyProps)
    {
        props = modifyProps;
    }

    public static Properties getProperties()
    {
        return props;
    }

    /**
     * Returns false only when reading the file fails; a missing file still returns true with the
     * current table. A non-numeric retryTimes or limiter value throws NumberFormatException out of
     * this method, because that parsing sits outside the try.
     */
    public static boolean loadConfig()
    {
        // An empty table means nothing has been fetched or set yet, so the file on the profile
        // path becomes the source; otherwise the present table is used as it stands and the file
        // is not read.
        if (props.size() == 0)
        {
            String filePath = GetPathUtil.getProfilePath();
            File proFile = new File(filePath);

            InputStream in = null;
            try
            {
                // Without a file the address lists stay as they are, for instance the one that
                // getInstance(appName, ip, port) set.
                if (proFile.exists())
                {
                    in = new FileInputStream(filePath);
                    props.load(in);

                    PropertiesConfigForSVS.loadConfig(props);
                    PropertiesConfigForTSS.loadConfig(props);
                }
            }
            catch (Exception e)
            {
                LoggerUtil.errorlog("Read profile error!", e);
                LoggerUtil.debuglog("Read profile error!", e);
                return false;
            }
            finally
            {
                try
                {
                    if (in != null) in.close();
                }
                catch (Exception e)
                {
                    LoggerUtil.debuglog("Close FileInputStream error!", e);
                    LoggerUtil.errorlog("Close FileInputStream error!", e);
                }
            }
        }
        else
        {
            // These are the same loaders as in the file branch, so both sources configure SVS and
            // TSS alike.
            PropertiesConfigForSVS.loadConfig(props);
            PropertiesConfigForTSS.loadConfig(props);
        }

        if (props.containsKey("isDebug"))
        {
            // The match is case-sensitive: "TRUE" or any other value turns debug off, while an
            // absent key leaves the current flag untouched.
            if ("true".equals(props.getProperty("isDebug")))
            {
                isDebug = true;
            }
            else
            {
                isDebug = false;
            }
        }

        if (props.containsKey("encoding"))
        {
            encoding = props.getProperty("encoding");
        }

        if (props.containsKey("connectionMode"))
        {
            connectionMode = props.getProperty("connectionMode");
        }

        if (props.containsKey("retryTimes"))
        {
            String retryT = props.getProperty("retryTimes");
            retryTimes = Integer.parseInt(retryT);
        }

        if (props.containsKey("limiter"))
        {
            String limiterStr = props.getProperty("limiter");
            limiter = Integer.parseInt(limiterStr);
        }

        return true;
    }

    /**
     * Returns 1000 unless loadConfig found a limiter key.
     */
    public static int getLimiter()
    {
        return limiter;
    }

    public static boolean isDebug()
    {
        return isDebug;
    }

    public static void setDebug(boolean isDebug)
    {
        PropertiesConfig.isDebug = isDebug;
    }

    public static String getEncoding()
    {
        return encoding;
    }

    public static void setEncoding(String encoding)
    {
        PropertiesConfig.encoding = encoding;
    }

    public static String getConnectionMode()
    {
        return connectionMode;
    }

    public static void setConnectionMode(String connectionMode)
    {
        PropertiesConfig.connectionMode = connectionMode;
    }
}
