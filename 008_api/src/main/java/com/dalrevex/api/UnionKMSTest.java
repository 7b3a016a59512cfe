/*
 * Calls servK999 once with fixed card-data inputs and prints the security file data when the
 * response code is 0. Otherwise it prints the code and remark, or a service error line when the
 * reply is null. The test makes no assertions, so it passes whatever the service returns, unless
 * an exception is thrown.
 */
package com.dalrevex.api;

import org.junit.Test;

public class UnionKMSTest {

    /**
     * Static, so one UnionKMS serves all tests in this class.
     */
    private static UnionKMS kms = new UnionKMS();

    @Test
    public void testServK999() {
        String securityFileType = "01";
        String zmkName = "test.001.kek";

        String aID = "0";
        String bin = "622101";
        int kfVersion = 1408;
        String IK_Service101 = "2101000000000400";
        String IK_Service201 = "2101000000000600";
        String IK_Service501 = "2101000000000800";
        String IK_Service502 = "2101000000001000";
        String PDKIndex = "000101";
        String PDKSerialNo = "6221010000000001FFFF";
        // Set to 3 to match the three SecretInfomation, IKVersion and IKIndex groups passed below.
        int SecretNum = 3;
        String SecretInfomation_1 = "5F2403227E59C82D8BCD9EF0415A055C3EB7CF6E6966B80DBDD7981055694B875989349420E6313F55557E13725E00C4D85AD96946F025C54FA214CC779BF48750645B986D0A";
        String IKVersion_1 = "0725";
        String IKIndex_1 = "6223";
        String SecretInfomation_2 = "5F24031A3B65DFAD1D83B5CDD6611E23986368B9B9EE70E4252397592A45E616A453B87145C3A5C1BB8A9AB23F15783FA4E0C8B3933FD4A698B08DB8054BB641CD9E02C240BF0830";
        String IKVersion_2 = "0725";
        String IKIndex_2 = "6223";
        String SecretInfomation_3 = "5F24032DF160A7F7B2DD12920E06EE5B90265A9D6F8FC8D2A59428051507EFC5F441D33B5A4779C439126C290ED3DAA4B59AC772C5B4CF5ADFDDB13BD2D0B07B742FD2E006DF";
        String IKVersion_3 = "0725";
        String IKIndex_3 = "6217";
        // Two entries separated by "|", each with three comma-separated fields.
        String Keys = "802016,PBOC.622101-DES-802016.mk-ac,2101000000000100|802017,PBOC.622101-DES-802017.mk-ac,2101000000000200";
        UnionKMS.Recv recv = kms.servK999(securityFileType, zmkName, aID, bin, kfVersion, IK_Service101, IK_Service201,
                IK_Service501, IK_Service502, PDKIndex, PDKSerialNo, SecretNum, SecretInfomation_1, IKVersion_1,
                IKIndex_1, SecretInfomation_2, IKVersion_2, IKIndex_2, SecretInfomation_3, IKVersion_3, IKIndex_3,
                Keys);

        // A null reply is reported as a service error rather than failing the test.
        if (recv != null) {
            if (0 == recv.getResponseCode()) {
                System.out.println("制卡数据: " + recv.getSecurityFileData());
            } else {
                System.out.println("响应码 " + recv.getResponseCode());
                System.out.println("响应描述 " + recv.getResponseRemark());
            }
        } else {
            System.out.println("服务异常");
        }
    }

}
