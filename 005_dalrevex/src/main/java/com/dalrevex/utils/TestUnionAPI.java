/*
 * Calls UnionAPI.start with a fixed service id and explicit sys and app ids. It passes as long as
 * no exception is thrown, because the returned code is not checked.
 */
package com.dalrevex.utils;

import org.junit.Test;

public class TestUnionAPI
{
    @Test
    public void testGetByte()
    {
        UnionAPI api = new UnionAPI();

        //userInfo、sysID、appID可供用户自定。
        // userInfo：不指定由API自动生成；
        // sysID、appID：不指定则采用配置文件中的设定。
        //demo:由API进行sysID和appID的设定。
        String userInfo = "";
        String sysID = "sampleuser";
        String appID = "sampleuser";

        api.start("E132", userInfo , sysID, appID);
    }
}
