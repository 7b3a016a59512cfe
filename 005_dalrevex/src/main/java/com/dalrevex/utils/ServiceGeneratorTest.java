/*
 * Prints the generated source for service EA24 with four String inputs and one String output. It
 * builds the input and output triples, passes them with the service code to ServiceGenerator, and
 * asserts nothing, so its output is checked by reading it.
 */
package com.dalrevex.utils;

import org.junit.Test;

public class ServiceGeneratorTest {

    @Test
    public void getU011() {
        /** 设定服务码及服务描述*/
        String [] serverCode = new String [] {"EA24", "PK加密的对称密钥转换为LMK加密"};
        /** 对输入参数进行设定（利用String型数组传递到setInput()函数），数组元素三个一组。
         *  格式：[readable type, variable, comments, readable type, variable, comments...]
         */
        String [] inputs = new String [] {
                "String", "keyName", "对称密钥名称",
                "String", "pkName", "非对称密钥名称",
                "String", "keyByPk", "Pk加密的对称密钥",
                "String", "checkValue", "密钥校验值"
        };
        /** 对输出参数进行设定（利用String型数组传递到setOutput()函数），数组元素三个一组。
         *  格式：[readable type, variable, comments, readable type, variable, comments...]
         */
        String [] outputs = new String [] {
                "String", "keyByLmk", "Lmk加密下的密钥"
        };
        // getGeneratorCode loads the triples itself and returns method, accessors and test as one
        // string.
        ServiceGenerator serviceGenerator = new ServiceGenerator(serverCode);
        System.out.println(serviceGenerator.getGeneratorCode(inputs, outputs));
    }


}
