/*
 * Builds Java source text for one service call from a service code, a description and lists of
 * typed input and output fields. Callers pass field triples through setInput and setOutput, or
 * through setData, and these fill six parallel lists. Each *GenerateCode method walks those lists
 * in order and formats one template fragment per field. serviceGenerateCode,
 * returnMethodGenerateCode and junitTotalGenerateCode assemble the fragments into a service
 * method, its accessor methods and a JUnit test, and getGeneratorCode joins all three after
 * loading the data. The lists only grow, so loading data twice on one instance repeats the earlier
 * fields.
 */
package com.dalrevex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 交易码代码生成器工具类
 */
public class ServiceGenerator {
    /**
     * Element 0 is the service code and element 1 its description. serviceGenerateCode reads both
     * indexes and the JUnit parts read index 0, so the array needs at least two elements.
     */
    private String [] serverCode;

    /**
     * setInput fills the input lists together, so index i of the type, name and comment lists
     * describes the same field. Every loop stops at the shorter of the lists it reads.
     */
    private final List<String> INdomains = new ArrayList<String>();
    private final List<String> INcomments = new ArrayList<String>();
    private final List<String> INdomainTypes = new ArrayList<String>();
    /**
     * setOutput fills the output lists in the same way, one entry per list for each triple, so
     * index i lines up across them.
     */
    private final List<String> OUTdomains = new ArrayList<String>();
    private final List<String> OUTcomments = new ArrayList<String>();
    private final List<String> OUTdomainTypes = new ArrayList<String>();

    /**
     * 服务接口代码模板
     */
    static final String server_method = "\n[服务接口注释和主体，该说明不用复制]\n" +
            "\t/**\n" +
            "\t* %s\t%s%s\n" +
            "\t* @return\n" +
            "\t* \t\t\t返回 {@link Recv} 对象\n"+
            "\t* \t\t\t获取响应信息：\n" +
            "\t* <blockquote>\n"+
            "\t* \t\t\t{@link Recv#getResponseCode()}\t:\t响应码<br>\n" +
            "\t* \t\t\t{@link Recv#getResponseRemark()}\t:\t响应描述<br>%s\n" +
            "\t* </blockquote>\n" +
            "\t*/\n" +
            "\tpublic Recv serv%s(%s) {\n" +
            "\t\ttry {\n" +
            "\t\t\tint ret = 0;\n" +
            "\t\t\tRecv recv = new Recv();\n" +
            "\t\t\tUnionAPI api = new UnionAPI();\n" +
            "\t\t\t/*\n" +
            "\t\t\t* userInfo、sysID、appID可供用户自定\n" +
            "\t\t\t* userInfo: 不指定则由API自动生成；\n" +
            "\t\t\t* sysID、appID: 不指定则采用配置文件中的设定\n" +
            "\t\t\t*/\n" +
            "\t\t\tString userInfo = \"\";\n" +
            "\t\t\tString sysID = \"\";\n" +
            "\t\t\tString appID = \"\";\n" +
            "\t\t\tif((ret=api.start(\"%s\", userInfo, sysID, appID)) != 0)\n" +
            "\t\t\t\trecv.setResponseCode(ret);%s\n" +
            "\t\t\tret = api.send();\n" +
            "\t\t\trecv.setResponseCode(ret);\n" +
            "\t\t\tif(ret!=0) {\n" +
            "\t\t\t\trecv.setResponseRemark(api.getResponseRemark());\n" +
            "\t\t\t\treturn recv;\n" +
            "\t\t\t}%s\n" +
            "\t\t\tapi.end();\n" +
            "\t\t\treturn recv;\n" +
            "\t\t} catch (Exception e) {\n" +
            "\t\t\treturn Recv.failed(e);\n" +
            "\t\t}\n" +
            "\t}\n\n";

    /**
     * These are per-field templates: comment lines, parameter declarations, UnionAPI set calls for
     * each input and Recv setter calls for each output. Each one is formatted once per field and
     * appended to its builder.
     */
    static final String comments_parameter = "\n\t* @param %s\t%s";
    static final String comments_return = "\n\t* \t\t\t{@link Recv#get%s()}\t:\t%s<br>";
    static final String parameter_list = "%s %s, ";
    static final String set_body_String = "\n\t\t\tif((ret =api.setString(\"%s\", %s)) != 0)\n\t\t\t\trecv.setResponseCode(ret);";
    static final String set_body_Integer = "\n\t\t\tif((ret =api.setInteger(\"%s\", %s)) != 0)\n\t\t\t\trecv.setResponseCode(ret);";
    static final String set_body_byte = "\n\t\t\tif((ret =api.setByte(\"%s\", %s, %s.length)) != 0)\n\t\t\t\trecv.setResponseCode(ret);";
    static final String set_return_String = "\n\t\t\trecv.set%s(api.getString(\"%s\", \"\"));";
    static final String set_return_Integer = "\n\t\t\trecv.set%s(api.getInteger(\"%s\"));";
    static final String set_return_byte = "\n\t\t\trecv.set%s(api.getByte(\"%s\"));";

    /**
     * The four slots take, in order, the service code for the test name, the local variable
     * declarations, the invoke line and the output print lines.
     */
    static final String junit_for_service = "\n[服务接口单元测试部分，该说明不用复制]\n" +
            "\t@Test\n" +
            "\tpublic void testServ%s() {%s\n" +
            "\t\t%s\n" +
            "\t\tif(recv != null) {\n" +
            "\t\t\tif(recv.getResponseCode() == 0) {\n" +
            "\t\t\t\t%s\n" +
            "\t\t\t} else {\n" +
            "\t\t\t\tSystem.out.println(\"响应码 \" + recv.getResponseCode());\n" +
            "\t\t\t\tSystem.out.println(\"响应描述 \" + recv.getResponseRemark());\n" +
            "\t\t\t}\n" +
            "\t\t} else {\n" +
            "\t\t\tSystem.out.println(\"服务异常\");\n" +
            "\t\t}\n" +
            "\t}";
    static final String junit_init_param_String = "\n\t\tString %s = \"\";";
    static final String junit_init_param_Integer = "\n\t\tint %s = 0;";
    static final String junit_init_param_byte = "\n\t\tbyte[] %s = \"\".getBytes(default_charset);";
    static final String junit_default_charset = "final static Charset default_charset = Charset.forName(\"GBK\");";
    /**
     * The slots take the receiver name, the service code and the comma-separated argument names.
     */
    static final String junit_invoke_method = "Recv recv = %s.serv%s(%s);";
    static final String junit_return_method = "System.out.println(\"%s:: \" + recv.get%s());";

    /**
     * 构造函数
     * @param serverCode: servicecode/description
     */
    public ServiceGenerator(String [] serverCode) {
        // The array is stored by reference, so later changes to it by the caller show up in
        // generated output.
        this.serverCode = serverCode;
    }

    /**
     * 生成方法注释中的输入列表
     * @return String
     */
    public String commentsParameterGenerateCode() {
        // For inputs keyName and pkName this yields two "@param name<tab>comment" lines, each
        // starting with a newline.
        StringBuffer commentsParameter = new StringBuffer();
        for (int i = 0; i < INdomains.size() && i < INcomments.size(); ++i) {
            String fragment = String.format(comments_parameter, INdomains.get(i), INcomments.get(i));
            commentsParameter.append(fragment);
        }
        return commentsParameter.toString();
    }

    /**
     * 生成方法注释中的返回值
     * @return String
     */
    public String commentsReturnGenerateCode() {
        StringBuffer commentsReturn = new StringBuffer();
        for (int i = 0; i < OUTdomains.size() && i < OUTcomments.size(); ++i) {
            // Upper-cases the first letter of the output name to build the Recv getter, so
            // keyByLmk becomes getKeyByLmk. An empty name makes substring throw
            // StringIndexOutOfBoundsException.
            String fragment = String.format(comments_return,
                    new StringBuilder(OUTdomains.get(i).substring(0, 1).toUpperCase()).append(OUTdomains.get(i).substring(1, OUTdomains.get(i).length())),
                    OUTcomments.get(i));
            commentsReturn.append(fragment);
        }
        return commentsReturn.toString();
    }

    /**
     * 生成方法参数列表
     * @return String
     */
    public String parameterListGenerateCode() {
        StringBuffer parameterList = new StringBuffer();
        for (int i = 0; i < INdomainTypes.size() && i < INdomains.size(); ++i) {
            String fragment = String.format(parameter_list, INdomainTypes.get(i), INdomains.get(i));
            parameterList.append(fragment);
        }
        // 去掉末尾多余的 ", "
        if (parameterList.length() >= 2) {
            // With inputs (String keyName) and (String pkName), the buffer holds "String keyName,
            // String pkName, " and the two trailing characters are cut. With no inputs it stays
            // empty.
            parameterList.delete(parameterList.length() - 2, parameterList.length());
        }
        return parameterList.toString();
    }

    /**
     * 生成方法主体中的输入部分
     * @return String
     */
    public String setBodyGenerateCode() {
        StringBuffer setBody = new StringBuffer();
        // Only the types String, int and byte[] map to a set call. Any other type leaves the
        // fragment empty, so that field sends nothing.
        for (int i = 0; i < INdomainTypes.size() && i < INdomains.size(); ++i) {
            String fragment = "";
            if ("String".equals(INdomainTypes.get(i))) {
                fragment = String.format(set_body_String, INdomains.get(i), INdomains.get(i));
            } else if ("int".equals(INdomainTypes.get(i))) {
                fragment = String.format(set_body_Integer, INdomains.get(i), INdomains.get(i));
            } else if ("byte[]".equals(INdomainTypes.get(i))) {
                // The byte template uses the name three times: as field key, as argument and for
                // its .length, which matches the length check in UnionAPI.setByte.
                fragment = String.format(set_body_byte, INdomains.get(i), INdomains.get(i), INdomains.get(i));
            }
            setBody.append(fragment);
        }
        return setBody.toString();
    }

    /**
     * 生成方法主体中的返回值部分
     * @return String
     */
    public String setReturnGenerateCode() {
        StringBuffer setReturn = new StringBuffer();
        // Each output becomes recv.setX(api.getY("name")), where X is the capitalised name. String
        // reads pass "" as the default for a missing field, and types outside the three known ones
        // add nothing.
        for (int i = 0; i < OUTdomainTypes.size() && i < OUTdomains.size(); ++i) {
            String fragment = "";
            if ("String".equals(OUTdomainTypes.get(i))) {
                fragment = String.format(set_return_String,
                        new StringBuilder(OUTdomains.get(i).substring(0, 1).toUpperCase()).append(
                        OUTdomains.get(i).substring(1, OUTdomains.get(i).length())), OUTdomains.get(i));
            } else if ("int".equals(OUTdomainTypes.get(i))) {
                fragment = String.format(set_return_Integer,
                        new StringBuilder(OUTdomains.get(i).substring(0, 1).toUpperCase()).append(
                        OUTdomains.get(i).substring(1, OUTdomains.get(i).length())), OUTdomains.get(i));
            } else if ("byte[]".equals(OUTdomainTypes.get(i))) {
                fragment = String.format(set_return_byte,
                        new StringBuilder(OUTdomains.get(i).substring(0, 1).toUpperCase()).append(
                        OUTdomains.get(i).substring(1, OUTdomains.get(i).length())), OUTdomains.get(i));
            }
            setReturn.append(fragment);
        }
        return setReturn.toString();
    }

    /**
     * 生成交易码代码的主体部分
     * @return String fragment
     */
    public String serviceGenerateCode() {
        String commentsParameter = commentsParameterGenerateCode();
        String commentsReturn = commentsReturnGenerateCode();
        String parameterList = parameterListGenerateCode();
        String setBody = setBodyGenerateCode();
        String setReturn = setReturnGenerateCode();
        // Arguments follow the nine %s slots of server_method in order: code, description, @param
        // lines, getter lines, method name suffix, parameter list, service id for api.start, set
        // calls and return reads.
        String fragment = String.format(server_method, serverCode[0], serverCode[1], commentsParameter, commentsReturn,
                                        serverCode[0], parameterList, serverCode[0], setBody, setReturn);
        return fragment;
    }

    /**
     * 生成返回值get/set方法
     * @return String str
     */
    public String returnMethodGenerateCode() {
        StringBuffer returnMethod = new StringBuffer();
        // The header line marks where the accessor block begins in the printed output.
        String instructions = "\n[服务接口获取返回值方法部分，该说明不用复制]\n";
        returnMethod.append(instructions);
        for (int i = 0; i < OUTdomainTypes.size() && i < OUTdomains.size(); ++i) {
            String fragment = "";
            if ("String".equals(OUTdomainTypes.get(i))) {
                // Each accessor template is handed to CodeGenerator.generateCode with the output
                // name. String, int and byte[] outputs use the strings, integers and bytes maps
                // respectively, and other types add nothing.
                fragment = CodeGenerator.generateCode("\tpublic String get%s() {\n" +
                        "\t\treturn strings.get(\"%s\");\n" +
                        "\t}\n\n" +
                        "\tpublic void set%s(String %s) {\n" +
                        "\t\tstrings.put(\"%s\", %s);\n" +
                        "\t}\n", OUTdomains.get(i));
            } else if ("int".equals(OUTdomainTypes.get(i))) {
                fragment = CodeGenerator.generateCode("\tpublic Integer get%s() {\n" +
                        "\t\treturn integers.get(\"%s\");\n" +
                        "\t}\n\n" +
                        "\tpublic void set%s(Integer %s) {\n" +
                        "\t\tintegers.put(\"%s\", %s);\n" +
                        "\t}\n", OUTdomains.get(i));
            } else if ("byte[]".equals(OUTdomainTypes.get(i))) {
                fragment = CodeGenerator.generateCode("\tpublic byte[] get%s() {\n" +
                        "\t\treturn bytes.get(\"%s\");\n" +
                        "\t}\n\n" +
                        "\tpublic void set%s(byte[] %s) {\n" +
                        "\t\tbytes.put(\"%s\", %s);\n" +
                        "\t}\n", OUTdomains.get(i));
            }
            returnMethod.append(fragment);
        }
        return returnMethod.toString();
    }

    /**
     * 生成单元测试输入参数部分
     * @return String
     */
    public String junitInitParamGenerateCode() {
        StringBuffer junitInitParam = new StringBuffer();
        String fragment = "";
        // Declares one local per input with a default value: an empty String, 0 for int, and an
        // empty byte array for byte[].
        for (int i = 0; i < INdomainTypes.size() && i < INdomains.size(); ++i) {
            fragment = "";
            if ("String".equals(INdomainTypes.get(i))) {
                fragment = String.format(junit_init_param_String, INdomains.get(i));
            } else if ("int".equals(INdomainTypes.get(i))) {
                fragment = String.format(junit_init_param_Integer, INdomains.get(i));
            } else if ("byte[]".equals(INdomainTypes.get(i))) {
                fragment = String.format(junit_init_param_byte, INdomains.get(i));
            }
            junitInitParam.append(fragment);
        }
        return junitInitParam.toString();
    }
    /**
     * 生成单元测试调用方法部分
     * @return String
     */
    public String junitInvokeMethodGenerateCode() {
        String serviceType = "";
        List<String> paramList = new ArrayList<>();
        // The first letter of the service code picks the receiver variable name in the test. Any
        // other leading letter leaves the name empty.
        if ("E".equals(serverCode[0].substring(0, 1))) {
            serviceType = "cssp";
        } else if ("K".equals(serverCode[0].substring(0, 1))) {
            serviceType = "kms";
        } else if ("D".equals(serverCode[0].substring(0, 1))) {
            serviceType = "otps";
        } else if ("T".equals(serverCode[0].substring(0, 1))) {
            serviceType = "tkms";
        } else if ("U".equals(serverCode[0].substring(0, 1))) {
            serviceType = "uas";
        }
        for (int i = 0; i < INdomains.size(); ++i) {
            paramList.add(INdomains.get(i));
        }
        // List.toString gives "[a, b]", and dropping the first and last characters leaves "a, b";
        // an empty list yields "". For EA24 with the sample inputs the line reads: Recv recv =
        // cssp.servEA24(keyName, pkName, keyByPk, checkValue);
        String paramListResult = paramList.toString();
        String result = String.format(junit_invoke_method, serviceType, serverCode[0],
                paramListResult.substring(1, (paramListResult.length() - 1)));
        return result;
    }

    /**
     * 生成单元测试输出部分
     * @return String
     */
    public String junitReturnMethodGenerateCode() {
        StringBuffer junitReturnMethod = new StringBuffer();
        String fragment = "";
        // Unlike the other loops, this one reads only the name list, so it prints every output
        // even without a matching type. With the sample data it emits a print of "keyByLmk:: "
        // joined with recv.getKeyByLmk().
        for (int i = 0; i < OUTdomains.size(); ++i) {
            fragment = String.format(junit_return_method, OUTdomains.get(i),
                    new StringBuilder(OUTdomains.get(i).substring(0, 1).toUpperCase()).append(
                            OUTdomains.get(i).substring(1, OUTdomains.get(i).length())));
            junitReturnMethod.append(fragment);
        }
        return junitReturnMethod.toString();
    }

    /**
     * 生成单元测试总方法
     * @return String fragment
     */
    public String junitTotalGenerateCode() {
        String junitInitParam = "";
        String junitInitParamString = junitInitParamGenerateCode();
        String junitInvokeMethodString = junitInvokeMethodGenerateCode();
        String junitReturnMethodString = junitReturnMethodGenerateCode();
        // The three parts fill the slots after the test name, so the declarations come first, then
        // the call, then the prints.
        junitInitParam = String.format(junit_for_service, serverCode[0], junitInitParamString, junitInvokeMethodString,
                junitReturnMethodString);
        return junitInitParam;
    }

    public void setInput(String... strings) {
        // Reads strings in groups of three: type, name, comment. The (i + 2) bound drops a
        // trailing incomplete group, so seven strings give two fields.
        for (int i = 0; (i + 2) < strings.length; i = i + 3) {
            this.INdomainTypes.add(strings[i]);
            this.INdomains.add(strings[i + 1]);
            this.INcomments.add(strings[i + 2]);
        }
    }

    public void setOutput(String... strings) {
        for (int i = 0; (i + 2) < strings.length; i = i + 3) {
            this.OUTdomainTypes.add(strings[i]);
            this.OUTdomains.add(strings[i + 1]);
            this.OUTcomments.add(strings[i + 2]);
        }
    }

    /**
     * Loads inputs before outputs. Neither call clears earlier data.
     */
    public void setData(String[] input, String[] output) {
        setInput(input);
        setOutput(output);
    }

    /**
     * 设置输入/输出列表，获取生成的完整的服务接口源码
     * @return String
     */
    public String getGeneratorCode(String [] inputs, String [] outputs) {
        StringBuffer serviceBuffer = new StringBuffer();
        // Data must be loaded before any generator runs, since every fragment is built from the
        // lists.
        setData(inputs, outputs);
        String service = serviceGenerateCode();
        String returnMethod = returnMethodGenerateCode();
        String junitTest = junitTotalGenerateCode();
        serviceBuffer.append(service);
        serviceBuffer.append(returnMethod);
        serviceBuffer.append(junitTest);
        return serviceBuffer.toString();
    }
}
