/*
 * Exercises six request methods of one shared UnionTKMS object: servT003, servT001, servT002,
 * servT007, servT008 and servT009, each with fixed arguments. Every test follows the same pattern.
 * A null reply prints a service-error message, a response code of zero prints that method's
 * returned fields, and any other code prints the code and its remark. Nothing is asserted, so each
 * test passes unless the call throws.
 */
package com.dalrevex.api;

import org.junit.Test;

/**
 * TKMS密钥管理测试类
 */
public class UnionTKMSTest
{
    
    //创建密钥管理接口对象
    private static UnionTKMS tkms = new UnionTKMS();
    
    
    
    /**
     * Requests by manufacturer, device type and business name. On success it prints the master key
     * name, the key name, two key ciphertexts and the check value.
     */
    @Test
    public void testServT003()
    {
        String manufacturer = "01";
        String deviceType = "991";
        String business = "zmk";
        UnionTKMS.Recv recv = tkms.servT003(manufacturer, deviceType, business);
        if (recv != null)
        {
            // 00 is an int literal equal to 0, so this branch is taken exactly when the response
            // code is zero.
            if (recv.getResponseCode() == 00)
            {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
                System.out.println("主密钥名称: " + recv.getZMKName());
                System.out.println("密钥名称: " + recv.getKeyName());
                System.out.println("密钥密文: " + recv.getKeyValue());
                System.out.println("密钥密文2: " + recv.getKeyValue2());
                System.out.println("校验值: " + recv.getCheckValue());
            }
            else
            {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        }
        else
        {
            System.out.println("服务异常");
        }
    }
    
    
    
    @Test
    public void testServT001()
    {
        String factoryId = "01";
        String deviceId = "991";
        String authCode = "83164912";
        // The three optional inputs are empty strings. The call passes symmetricKeyList as the
        // fourth argument, ahead of pkMLenth and pkEType.
        String pkMLenth = "";
        String pkEType = "";
        String symmetricKeyList = "";
        //执行调用
        UnionTKMS.Recv recv = tkms.servT001(factoryId, deviceId, authCode, symmetricKeyList, pkMLenth, pkEType);
        if (recv != null)
        {
            // On success only the code, the remark and the returned Pk are printed.
            if (recv.getResponseCode() == 00)
            {
                System.out.println("响应码 :" + recv.getResponseCode());
                System.out.println("响应描述 :" + recv.getResponseRemark());
                System.out.println("Pk:" + recv.getPk());
                
            }
            else
            {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        }
        else
        {
            System.out.println("服务异常");
        }
    }
    
    
    @Test
    public void testServT002()
    {
        String factoryId = "01";
        String deviceId = "991";
        // protectKey is a fixed hex string sent unchanged, and the delete flag below is left
        // empty.
        String protectKey = "219196CA21F87CBC0554D110C07FD4D16188EFEAFD91B223523404FE2BEF37CF99EAEC9032A6D9A60F4B1AB4640DF1E3BDDE880F093AAA77881587D1E58405767DDACF50F3D24C4AE35680CB84EA93469774134FF4B5003392567A1D3C6C1727CD7A475806F0D1316868001B2934F73BC5CE5B38FB01116D3F80AFB93635ADF7B825327BF5325842CA0485FE2C0EA7C0C4AAF264B68363C6D5663E19EE2CB90BDF24232FA8973CC6E62E02E86BD22526";
        String isDeleteESSCKeyFlag = "";
        UnionTKMS.Recv recv = tkms.servT002(factoryId, deviceId, protectKey, isDeleteESSCKeyFlag);
        if (recv != null)
        {
            // On success the key name, key value and check value come back on the same Recv type
            // as the other requests.
            if (recv.getResponseCode() == 00)
            {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
                System.out.println("keyName:: " + recv.getKeyName());
                System.out.println("keyValue:: " + recv.getKeyValue());
                System.out.println("checkValue:: " + recv.getCheckValue());
                
            }
            else
            {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        }
        else
        {
            System.out.println("服务异常");
        }
    }
    
    
    /**
     * Sends factory, device, organization code and name, act and picUrl as fixed strings.
     */
    @Test
    public void testServT007()
    {
        String factoryId = "01";
        String deviceId = "11111115";
        String orgCode = "001";
        String orgName = "100";
        String act = "1024";
        String picUrl = "3";
        //请求处理
        UnionTKMS.Recv recv = tkms.servT007(factoryId, deviceId, orgCode, orgName, act, picUrl);
        if (recv != null)
        {
            // Both branches print the same code and remark, so only the label spacing tells them
            // apart.
            if (recv.getResponseCode() == 00)
            {
                System.out.println("响应码 :" + recv.getResponseCode());
                System.out.println("响应描述: " + recv.getResponseRemark());
                
            }
            else
            {
                System.out.println("响应码 :" + recv.getResponseCode());
                System.out.println("响应描述: " + recv.getResponseRemark());
            }
        }
        else
        {
            System.out.println("服务异常");
        }
    }
    
    
    /**
     * Chip serial, HTTP URL, IP and exponent are all sent empty.
     */
    @Test
    public void testServT008()
    {
        String factoryId = "01";
        String deviceId = "5689";
        String orgCode = "001";
        String orgName = "100";
        String deviceChipSN = "";
        String httpUrl = "";
        String proIP = "";
        String pkExponent = "";
        //请求处理
        UnionTKMS.Recv recv = tkms.servT008(factoryId, deviceId, orgCode, orgName, deviceChipSN, httpUrl, proIP, pkExponent);
        if (recv != null)
        {
            // This success branch prints the auth code instead of the remark.
            if (recv.getResponseCode() == 00)
            {
                System.out.println("响应码: " + recv.getResponseCode());
                System.out.println("authCode:: " + recv.getAuthCode());
                
            }
            else
            {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
            
        }
        else
        {
            System.out.println("服务异常");
        }
    }
    
    
    /**
     * The only request here that takes just the factory and device ids.
     */
    @Test
    public void testServT009()
    {
        String factoryId = "01";
        String deviceId = "56";
        //请求处理
        UnionTKMS.Recv recv = tkms.servT009(factoryId, deviceId);
        if (recv != null)
        {
            // Both outcomes print the code and the remark, with the separator placed differently.
            if (recv.getResponseCode() == 00)
            {
                System.out.println("响应码: " + recv.getResponseCode());
                System.out.println("响应描述 :" + recv.getResponseRemark());
                
            }
            else
            {
                System.out.println("响应码 :" + recv.getResponseCode());
                System.out.println("响应描述 :" + recv.getResponseRemark());
            }
            
        }
        else
        {
            // A null reply is reported in the same way as in the other tests.
            System.out.println("服务异常");
        }
    }
    
}
