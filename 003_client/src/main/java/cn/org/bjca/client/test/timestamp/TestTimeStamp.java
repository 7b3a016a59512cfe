/*
 * Standalone time-stamp round trip on the bytes of "hello": create a request, get a response,
 * write both to files after Base64 decoding, verify the response against the same bytes, and print
 * fields 1 to 3 of the response.
 */
package cn.org.bjca.client.test.timestamp;

import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.FileUtil;

public class TestTimeStamp {

    static String svs = "SecXV3Default";
    static String tss = "TSSDefault";

    public static void main(String[] args) {

        try {
            SecurityEngineDeal.setProfilePath("C:\\BJCAROOT");
            SecurityEngineDeal sed = SecurityEngineDeal.getInstance("TSSDefault");

            FileUtil fileUtil = new FileUtil();
            String request = sed.createTSRequest("hello".getBytes(), true);
            System.out.println(request);

            String response = sed.createTS(request);
            System.out.println(response);

            fileUtil.writeFile(sed.base64Decode(request),"C:\\Users\\tester\\Desktop\\tsssm2req");
            fileUtil.writeFile(sed.base64Decode(response),"C:\\Users\\tester\\Desktop\\tsssm2resp");
            // The same "hello" bytes used for the request are passed here; the integer code is
            // printed rather than checked.
            int isSuccess = sed.verifyTS(response, "hello".getBytes());
            //输出验证结果
            System.out.println(isSuccess);
            for (int i = 1; i < 4; i++) {
                System.out.println(sed.getTimeStampInfo(response, i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
