package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Manual test harness for UnionEsscAPI: each TestXxx method issues one service call with fixed
 * sample arguments and prints the result. Only main decides which test runs; the rest are reached
 * by editing main.
 */
public class unionTestESSC5API {

        private static List<String> ipList = null;
        private static List<Integer> portList = null;
        private static UnionEsscAPI longApi = null;
        /**
         * shortApi is never assigned anywhere in this class, so TestE100, TestE140 and TestE146
         * throw NullPointerException on their first call unless it is set up beside longApi.
         */
        private static UnionEsscAPI shortApi = null;
        /**
         * Shared by every test and overwritten on each call, so tests must not run concurrently or
         * rely on a previous result.
         */
        private static TUnionTransInfo transInfo = null;
        
        /**
         * Runs once when the class loads, before main, so longApi exists before any test that uses
         * it.
         */
        static
        {
                ipList = new ArrayList<String>();
                portList = new ArrayList<Integer>();
                
                // ipList and portList are matched by index: entry 0 of each forms one server
                // address. Any further server needs an entry at the same index in both lists.
                ipList.add(0,"203.0.113.63");
                portList.add(0,21111);
                // Only the first six arguments of this constructor are shown; their meanings
                // depend on UnionEsscAPI and are not spelled out here.
                longApi =  new UnionEsscAPI(ipList, portList, 5, "APPTEST", "ATM", 5,"1");
        }
        /**
         * Switch the method called here to run a different test; only one runs per launch.
         */
        public static void main(String[] args) throws Exception {
                TestEER2();
        }
        public static void TestEEW1(){
                List<String> componentGrp = new ArrayList<String>();
                // The call below takes this count alongside componentGrp, so the two must agree: 9
                // here and 9 list entries built by the loop.
                int numOfComponent = 9;
                
                // Each component is the same 32-character string, so all nine entries are
                // identical.
                for(int i = 0;i<numOfComponent;i++){
                        componentGrp.add( i,"12345678901234567890123456789012");
                }
                transInfo = longApi.unionAPIServiceEEW1(numOfComponent,componentGrp,"ATM.DES_0000.zmk", "DES", "ZMK");
                
                // getIsSuccess() == 1 marks success. Any other value takes the else branch, which
                // also prints the log for diagnosis.
                if ( transInfo.getIsSuccess()== 1)
                {
                        System.out.println(transInfo.getResponseRemark());
                }
                else
                {      
                        System.out.println(transInfo.getResponseRemark());
                        System.out.println(transInfo.getLog());
                }
        }
        public static void TestE100(){
                transInfo = shortApi.unionAPIServiceE100("203.0.113.25");
                
                if ( transInfo.getIsSuccess()== 1)
                {
                        System.out.println(transInfo.getResponseRemark());
                }
                else
                {      
                        System.out.println(transInfo.getResponseRemark());
                }
        }
        public static void TestE101(){
                transInfo = longApi.unionAPIServiceE101("12345678NC", "11", 8);
                
                if ( transInfo.getIsSuccess()== 1)
                {
                        // On success only the raw command response from getReturnBody() is
                        // printed; on failure the return body is not read.
                        System.out.println(transInfo.getReturnBody().getHsmCmdRes());
                }
                else
                {      
                        System.out.println(transInfo.getResponseRemark());
                        System.out.println(transInfo.getLog());
                }
        }
        public static void TestE110(){
        
        // Unlike TestEEW1 and TestE101, this test and most below never check getIsSuccess() before
        // reading getReturnBody(). On a failed call these getters may print empty values or throw,
        // depending on what the API leaves in the return body.
        transInfo = longApi.unionAPIServiceE110("hk.test10005.zmk", "1", "DES", "ZMK", 128, 0, 1, 1, 1, 36500, 1, 1, "", "", 1, 1, 1, "AT.2.zmk");

        System.out.println(transInfo.getResponseRemark());		
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getKeyValue());
        System.out.println(transInfo.getReturnBody().getKeyValue2());
        System.out.println(transInfo.getReturnBody().getCheckValue());
        }
         
        public static void TestE111(){
        
        // The -1 argument is passed as it stands; its meaning is defined by the service.
        transInfo = longApi.unionAPIServiceE111("hk.01.zpk", 1, 2, 1,"77FB58F60EC46C6DCE4F66021B76F969", -1, 128);

        System.out.println(transInfo.getResponseRemark());	
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getKeyValue());
        System.out.println(transInfo.getReturnBody().getKeyValue2());
        System.out.println(transInfo.getReturnBody().getCheckValue());
        }
         
        public static void TestE112(){
        
        // The last argument is a date written as a yyyyMMdd integer.
        transInfo = longApi.unionAPIServiceE112("hk.01.zpk", "D291178418AD284788372434EB58E283", "6576E78B47617792", "2","77FB58F60EC46C6DCE4F66021B76F969", 20140715);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        }
        
        public static void TestE113(){
                
                transInfo = longApi.unionAPIServiceE113("hk.01.zpk", "4","77FB58F60EC46C6DCE4F66021B76F969");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getLog());
                System.out.println(transInfo.getReturnBody().getKeyValue());
                System.out.println(transInfo.getReturnBody().getCheckValue());
                }
        
        public static void TestE114(){
                
                transInfo = longApi.unionAPIServiceE114("hk.01.tpk", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE115(){
                
                transInfo = longApi.unionAPIServiceE115("01.01.zmk", 2);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE116(){
                
                transInfo = longApi.unionAPIServiceE116("hk.test10002.zmk");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE117(){
                
                transInfo = longApi.unionAPIServiceE117("ATM.000028.zmk");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                
                System.out.println(transInfo.getReturnBody().getKeyGroup());
                System.out.println(transInfo.getReturnBody().getAlgorithmID());
                System.out.println(transInfo.getReturnBody().getKeyType());
                System.out.println(transInfo.getReturnBody().getKeyLen());
                System.out.println(transInfo.getReturnBody().getOldVersionKeyIsUsed());
                System.out.println(transInfo.getReturnBody().getInputFlag());
                System.out.println(transInfo.getReturnBody().getOutputFlag());
                System.out.println(transInfo.getReturnBody().getEffectiveDays());
                System.out.println(transInfo.getReturnBody().getActiveDate());
                System.out.println(transInfo.getReturnBody().getStatus());
                System.out.println(transInfo.getReturnBody().getCreatorType());
                System.out.println(transInfo.getReturnBody().getCreator());
                System.out.println(transInfo.getReturnBody().getCreateTime());
                System.out.println(transInfo.getReturnBody().getKeyUpdateTime());
                System.out.println(transInfo.getReturnBody().getKeyApplyPlatform());
                System.out.println(transInfo.getReturnBody().getKeyDistributePlatform());
                System.out.println(transInfo.getReturnBody().getUsingUnit());
                System.out.println(transInfo.getReturnBody().getRemark());
                }
        
        public static void TestE118(){
                
                // An empty array, not null, is passed, so the call gets zero extra print
                // parameters.
                String[] appendPrintParam = new String[0];
                
                transInfo = longApi.unionAPIServiceE118(1, "HK.H.Test", "DES", 64, "ZPK", "203.0.113.63", 2, "gfPrinf", 0,appendPrintParam);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE119(){
                
                transInfo = longApi.unionAPIServiceE119("ATM.000028.zmk", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE120(){
                
                // Both "" arguments are passed as empty strings rather than null; 20011230 is
                // another yyyyMMdd date.
                transInfo = longApi.unionAPIServiceE120("h1k.02.rsa", "1", "SM2", "1", 65537, 512, 0, 0, "", "01", 0, 1, 1,1, 1, 36500, 2, 20011230, "", "");		
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPkValue());
                System.out.println(transInfo.getReturnBody().getVkValue());
                }        
        
        public static void TestE121(){
                
                transInfo = longApi.unionAPIServiceE121("hk.02.rsa", "2",1,0);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPkValue());
                System.out.println(transInfo.getReturnBody().getVkValue());
                }
        
        public static void TestE122(){
                
                // The hex string is the value handed to the service for the key named in the first
                // argument. It must stay one unbroken literal, because splitting it would change
                // what is sent.
                transInfo = longApi.unionAPIServiceE122("ATM.000031.pk", "2", "B61DD6995EF188EF00EE6796E6969275C77D20AE4C5147B37F63B48DAA75DA9346C5C2BC64344BEEC88E9CD420A8971477228D5AB3C3CBB307F662DB04B6B1D484E017E2D73F25C46574038F6AC5CFD93A5E83A65676314EA32178804316212B400F2D747D31C5EF022990FB5303177DDBB2C7FFE345A91F407A25DD6542E7E2ED7A3504F791946A2CE31CB8DDE23D7840BEF196B294F3AE4F9FCDFA0A30FED1532CF5EE217C371F27CEC03DD80CFA4D",0);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE123(){
                
                transInfo = longApi.unionAPIServiceE123("hk.01.rsa");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPkValue());
                }
        
        public static void TestE124(){
                
                transInfo = longApi.unionAPIServiceE124("hk.02.rsa", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE125(){
                
                transInfo = longApi.unionAPIServiceE125("ATM.000031.pk", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE126(){
                
                transInfo = longApi.unionAPIServiceE126("hk.02.rsa");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }

        public static void TestE127(){
                
                transInfo = longApi.unionAPIServiceE127("hk.02.rsa");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getKeyGroup());
                System.out.println(transInfo.getReturnBody().getAlgorithmID());
                System.out.println(transInfo.getReturnBody().getKeyType());
                System.out.println(transInfo.getReturnBody().getPkExponent());
                System.out.println(transInfo.getReturnBody().getKeyLen());
                System.out.println(transInfo.getReturnBody().getVkStoreLocation());
                System.out.println(transInfo.getReturnBody().getVkIndex());
                System.out.println(transInfo.getReturnBody().getOldVersionKeyIsUsed());
                System.out.println(transInfo.getReturnBody().getInputFlag());
                System.out.println(transInfo.getReturnBody().getOutputFlag());
                System.out.println(transInfo.getReturnBody().getKeyUpdateTime());
                System.out.println(transInfo.getReturnBody().getEffectiveDays());
                System.out.println(transInfo.getReturnBody().getStatus());
                System.out.println(transInfo.getReturnBody().getActiveDate());
                System.out.println(transInfo.getReturnBody().getKeyApplyPlatform());
                System.out.println(transInfo.getReturnBody().getKeyDistributePlatform());
                System.out.println(transInfo.getReturnBody().getCreatorType());
                System.out.println(transInfo.getReturnBody().getCreator());
                System.out.println(transInfo.getReturnBody().getCreateTime());
                System.out.println(transInfo.getReturnBody().getOrganizationName());
                System.out.println(transInfo.getReturnBody().getRemark());
                }
        
        
        public static void TestE130(){
                
                transInfo = longApi.unionAPIServiceE130(4, "123456789012", 1, "11002921FFFF","TESTAPI.000061.pvk");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinBlock());
                }
        
        public static void TestE131(){
                
                transInfo = longApi.unionAPIServiceE131("03.yinjitong.pvk", 1, "736696549", "hk.01.zpk", "123456789012");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPVV());
                }
        
        public static void TestE132(){
                
                // decTab is passed as an empty string, not null.
                String decTab = "";
                transInfo = longApi.unionAPIServiceE132("TESTAPI.000061.pvk", "736696549", 4, 1, "", "123456789012", 0, decTab);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinOffset());
                System.out.println(transInfo.getReturnBody().getCheckData());
                }
        
        public static void TestE133(){
                
                transInfo = longApi.unionAPIServiceE133("ATM.000001.cvk", "0001", "999", "1234567812345678");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getCVV());
                }
        
        public static void TestE140(){
                
                // Uses shortApi, which this class never initialises, so this test fails with
                // NullPointerException as written.
                transInfo = shortApi.unionAPIServiceE140("12345678", "123456", 1, "1", "01.01.rsa");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinBlock());
                }
        
        public static void TestE141(){
                
                transInfo = longApi.unionAPIServiceE141("500398011", "123456", 1, "1", "TESTAPI.999998.zpk");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPlainPin());
                System.out.println(transInfo.getReturnBody().getReferenceNumber());
                }
        
        public static void TestE142(){
                // The two identical "396000000012" arguments are passed as they are, so both
                // positions receive the same account-style value.
                transInfo = longApi.unionAPIServiceE142("E35D8CFB265CB528", "TESTAPI.000061.zpk","TESTAPI.000075.pvk", "396000000012", "396000000012", "01", "01", 1, "12345N789012",1, "1234567890123456");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinBlock());
                System.out.println(transInfo.getReturnBody().getPinOffset());
                System.out.println(transInfo.getReturnBody().getCheckData()); 
                }
        public static void TestE143(){
                
                transInfo = longApi.unionAPIServiceE143("76E295CB7D29569F", "01", "123456789012", "TESTAPI.000061.zpk", 1,"TESTAPI.000061.pvk", "11002921FFFF", 1, "6127N3469134", "", "");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE144(){
                
                // The two values containing "N" differ in length, 11 and 12 characters; both are
                // passed to the service unchanged.
                transInfo = longApi.unionAPIServiceE144("04", "83721191FFFF", "TESTAPI.000061.pvk", "TESTAPI.000062.pvk", "123456789012", "123456789012", 0 , "6127N346913", 0, "6127N3469134");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getLog());
                System.out.println(transInfo.getReturnBody().getPinOffset());
                System.out.println(transInfo.getReturnBody().getCheckData());
                }
        
        public static void TestE145(){
                
                transInfo = longApi.unionAPIServiceE145("530", "0001", "999", "1234567812345678", "ATM.000001.cvk");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        public static void TestE146(){
                // Uses shortApi as well. If it is assigned, the return body is read only after
                // getIsSuccess() == 1, unlike most other tests here.
                transInfo = shortApi.unionAPIServiceE146("00001.00002.zpk", "01", "123456789012", "CFF87CD829D9CD7A", "ATM.1111.pk");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getLog());
                if(transInfo.getIsSuccess() == 1 ){
                System.out.println(transInfo.getReturnBody().getPinByPK());
                }

        }

}
