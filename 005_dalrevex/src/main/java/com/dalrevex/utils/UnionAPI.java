/*
 * Sends one service request and reads its reply using a shared connection setting. Callers use
 * start to create the request, setString, setInteger or setByte to add body fields, and send to
 * exchange the request through UnionComm. They then read the reply with getString, getInteger,
 * getByte and getResponseRemark, and call end last. request and response belong to each instance,
 * so set methods need start first and get methods need send first, while config is static and
 * shared by all instances. Failures come back as integer codes, and parameter errors use
 * UnionError.ERRCODEAPIPARAMETER.
 */
package com.dalrevex.utils;

import com.dalrevex.connect.UnionComm;
import com.dalrevex.connect.UnionStartConfig;
import com.dalrevex.error.UnionError;
import com.dalrevex.message.UnionMessage;
import com.dalrevex.message.UnionRequest;
import com.dalrevex.tool.SSLTool;

/**
 * API主体接口
 */
public class UnionAPI
{
    /**
     * Created once, by whichever constructor runs first. Being volatile lets later instances skip
     * the lock, and a config_dir passed after it exists is ignored.
     */
    private static volatile UnionStartConfig config= null;

    private UnionMessage request= null;
    private UnionMessage response= null;

    static Object lock= new Object();
    public         UnionAPI()
    {
        if(config == null)
        {
            synchronized(lock)
            {
                if(config == null)
                {
                    config = new UnionStartConfig();
                }
            }
        }
    }

    public         UnionAPI( String config_dir)
    {
        if(config == null)
        {
            synchronized(lock)
            {
                if(config == null)
                {
                    config = new UnionStartConfig(config_dir);
                }
            }
        }
    }

    int start( String service_id, String user_info)
    {
        // "".endsWith(service_id) is true only when service_id is empty, so an empty id returns
        // the parameter error code.
        if("".endsWith(service_id))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        request= new UnionRequest(service_id, user_info);
        return 0;
    }

    int start( String service_id)
    {
        if("".endsWith(service_id))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        request= new UnionRequest(service_id);
        return 0;
    }

    public int   start( String service_id, String user_info, String sys_id, String app_id)
    {
        if("".endsWith(service_id))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        request= new UnionRequest(service_id, user_info, sys_id, app_id);
        return 0;
    }

    public int   setString( String field_name, String field_value)
    {
        // A null value is sent as an empty string, while an empty field name is refused.
        if(field_value == null)
          field_value= "";
        if("".equals(field_name))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        request.putBodyField(field_name, field_value);
        return 0;
    }

    public int   setInteger( String field_name, int field_value)
    {
        if("".equals(field_name))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        request.putBodyField(field_name, field_value);
        return 0;
    }

    public int   setByte( String field_name, byte[] field_value, int len)
    {
        // len must equal the array length. A null value becomes an empty array, so only len 0 is
        // accepted in that case.
        if(field_value == null)
          field_value= new byte[0];
        if("".equals(field_name))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        if(field_value.length != len)
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        request.putBodyField(field_name, field_value);
        return 0;
    }

    public int   send()
    {
        // The reply is kept in response for the get methods and getResponseRemark, and
        // config.getMaxSendTimes() is passed to UnionComm.sendAndRecvMsg.
        response = UnionComm.sendAndRecvMsg(request, config.getMaxSendTimes());

        if(response.getHeadField("responseCode") != "000000")
           return Integer.parseInt(response.getHeadField("responseCode"));

        return 0;
    }

    public String getResponseRemark()
    {
        // Returns null when send has not stored a reply yet.
        if(response != null)
          return response.getHeadField("responseRemark");
        return null;
    }

    public String getString( String field_name)
    {
        if("".equals(field_name))
          return null;
        return  response.getBodyField(field_name);
    }

    public String getString( String field_name, String dft_value)
    {
        if("".equals(field_name))
          return null;

        // Falls back to dft_value only when the field is missing. An empty name still returns
        // null.
        String ret = response.getBodyField(field_name);
        if(ret != null)
          return ret;
        return dft_value;
    }

    public int   getInteger( String field_name)
    {
        if("".equals(field_name))
          return Integer.parseInt(UnionError.ERRCODEAPIPARAMETER.getCode());
        // Integer.parseInt throws NumberFormatException when the field is missing or not numeric.
        return Integer.parseInt(response.getBodyField(field_name));
    }

    public byte[]getByte( String field_name)
    {
        if("".equals(field_name))
          return null;
        // Converts the stored String to bytes with the platform default charset.
        return response.getBodyField(field_name).getBytes();
    }

    public int   end()
    {
        return 0;
    }

    /** 对SSL密码进行加密*/
    public static String encSSLPasswd(String password)
    {
        // An empty password returns null. Otherwise SSLTool.encryptPin produces the result.
        if("".equals(password))
            return null;

        return SSLTool.encryptPin(password);
    }
}
