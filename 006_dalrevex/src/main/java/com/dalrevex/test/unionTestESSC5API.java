/*
 * Calls services on two UnionEsscAPI clients and prints each result, with one static method per
 * service code and a few combined or variant calls. A static initializer builds both clients once.
 * They share a single address, taken from the hsm.ip system property or a built-in default, and
 * the fixed port 21111. Each method calls one unionAPIService method on longApi or shortApi with
 * hard-coded arguments. Most store the TUnionTransInfo result in the shared static transInfo and
 * print its remark, code and log. They read the return body either directly or only after
 * getIsSuccess() returns 1. main reaches a single method, so running another means editing main.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and no instance is ever created. The methods share only the two clients
 * and the transInfo field, so after class loading they can be called in any order without
 * depending on each other.
 */
public class unionTestESSC5API {

        /**
         * Address list passed to both client constructors. The static block fills it with exactly
         * one entry, matching the single entry in portList.
         */
        private static List<String> ipList = null;
        /**
         * Port list passed alongside ipList. It also holds one entry, so both lists have the same
         * length when the clients are built.
         */
        private static List<Integer> portList = null;
        /**
         * Client built with the seven-argument constructor. It receives the shared lists, 5,
         * "APPTEST", "ATM" and two trailing values, 5 and "1". Most methods here go through this
         * client.
         */
        private static UnionEsscAPI longApi = null;
        /**
         * Client built with the five-argument constructor. It takes the same lists and the same
         * first values as longApi but not the trailing 5 and "1". Only some methods use it,
         * including every method from testE901 onward that calls printRet.
         */
        private static UnionEsscAPI shortApi = null;
        /**
         * Holds the result of the latest call made by any method that assigns it. Each such method
         * overwrites it, so after a method returns it reflects only that call. The testE9xx
         * methods keep their result in a local variable and leave this field as it was.
         */
        private static TUnionTransInfo transInfo = null;
        
        /**
         * Runs once, when the class is first loaded and before main or any method body, so both
         * clients exist before the first call. The lists must be filled before the constructors
         * run because both clients are created from them.
         */
        static
        {
                // Fresh empty lists are created here, so the index-0 inserts below always land in
                // an empty list.
                ipList = new ArrayList<String>();
                portList = new ArrayList<Integer>();
                
                // System.getProperty returns the default address when hsm.ip is unset. Passing
                // -Dhsm.ip at launch therefore redirects both clients without editing the code.
                // Inserting at index 0 of an empty list has the same effect as appending.
                ipList.add(0,System.getProperty("hsm.ip", "203.0.113.63"));
                // The port is fixed. Unlike the address, it has no system-property override, so a
                // different port requires changing this literal.
                portList.add(0,21111);
                // longApi is constructed before shortApi, but both take the same list objects
                // already filled above, so the construction order does not change their address or
                // port.
                longApi =  new UnionEsscAPI(ipList, portList, 5, "APPTEST", "ATM", 5,"1");
                shortApi = new UnionEsscAPI(ipList, portList, 5, "APPTEST", "ATM");
        }
        /**
         * Only TestEER2 runs from here, so choosing another method means replacing this call. main
         * declares throws Exception, so any exception a method lets escape ends the program with a
         * stack trace.
         */
        public static void main(String[] args) throws Exception {
                TestEER2();
        }
        /**
         * Sends nine identical 32-character components to EEW1 on longApi, together with their
         * count and three further strings. It prints the remark in every case and adds the log
         * only when the call does not report success.
         */
        public static void TestEEW1(){
                List<String> componentGrp = new ArrayList<String>();
                // This count is passed to EEW1 next to the list it describes. The loop below uses
                // it too, so the list size and the count always match as written.
                int numOfComponent = 9;
                
                // At each step i equals the current list size, so add(i, ...) appends. After the
                // loop the list holds exactly 9 entries, in positions 0 to 8.
                for(int i = 0;i<numOfComponent;i++){
                        componentGrp.add( i,"12345678901234567890123456789012");
                }
                // The result replaces whatever an earlier method left in transInfo. The checks
                // below read only this call's outcome.
                transInfo = longApi.unionAPIServiceEEW1(numOfComponent,componentGrp,"ATM.DES_0000.zmk", "DES", "ZMK");
                
                // getIsSuccess() returning 1 is the success test used throughout the class. Here
                // both branches print the remark, and only the failure branch also prints the log.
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
        /**
         * Calls E100 on shortApi with a single address string and prints the remark. Both branches
         * print the same line, so success and failure show only through the remark text.
         */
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
        /**
         * Calls E101 on longApi with a string, "11" and 8. On success it prints getHsmCmdRes()
         * from the return body, otherwise the remark and the log. Here the return body is read
         * only in the success branch.
         */
        public static void TestE101(){
                transInfo = longApi.unionAPIServiceE101("12345678NC", "11", 8);
                
                if ( transInfo.getIsSuccess()== 1)
                {
                        System.out.println(transInfo.getReturnBody().getHsmCmdRes());
                }
                else
                {      
                        System.out.println(transInfo.getResponseRemark());
                        System.out.println(transInfo.getLog());
                }
        }
        /**
         * Calls E110 on longApi with eighteen positional arguments of mixed string and int types.
         * It prints the remark and log, then both key values and the check value from the return
         * body, without first checking getIsSuccess().
         */
        public static void TestE110(){
        
        transInfo = longApi.unionAPIServiceE110("hk.test10005.zmk", "1", "DES", "ZMK", 128, 0, 1, 1, 1, 36500, 1, 1, "", "", 1, 1, 1, "AT.2.zmk");

        System.out.println(transInfo.getResponseRemark());		
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getKeyValue());
        System.out.println(transInfo.getReturnBody().getKeyValue2());
        System.out.println(transInfo.getReturnBody().getCheckValue());
        }
         
        /**
         * Calls E111 on longApi for hk.01.zpk with four ints, a 32-character hex string, -1 and
         * 128. It prints remark, response code, log, both key values and the check value.
         */
        public static void TestE111(){
        
        transInfo = longApi.unionAPIServiceE111("hk.01.zpk", 1, 2, 1,"77FB58F60EC46C6DCE4F66021B76F969", -1, 128);

        System.out.println(transInfo.getResponseRemark());	
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getKeyValue());
        System.out.println(transInfo.getReturnBody().getKeyValue2());
        System.out.println(transInfo.getReturnBody().getCheckValue());
        }
         
        /**
         * Calls E112 with the same name and 32-character hex string as TestE111, plus another
         * 32-character and a 16-character hex value, "2" and an eight-digit int. It prints remark,
         * code and log but reads no return body.
         */
        public static void TestE112(){
        
        transInfo = longApi.unionAPIServiceE112("hk.01.zpk", "D291178418AD284788372434EB58E283", "654E3BD88EDF3700", "2","77FB58F60EC46C6DCE4F66021B76F969", 20140715);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        }
        
        /**
         * Calls E113 with hk.01.zpk, "4" and the same 32-character hex string used by TestE111 and
         * TestE112. It prints remark, code, log, the key value and the check value.
         */
        public static void TestE113(){
                
                transInfo = longApi.unionAPIServiceE113("hk.01.zpk", "4","77FB58F60EC46C6DCE4F66021B76F969");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getLog());
                System.out.println(transInfo.getReturnBody().getKeyValue());
                System.out.println(transInfo.getReturnBody().getCheckValue());
                }
        
        /**
         * Calls E114 with one name and the int 1 and prints only the remark and the response code.
         * Nothing from the return body is read.
         */
        public static void TestE114(){
                
                transInfo = longApi.unionAPIServiceE114("hk.01.tpk", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E115 with one name and the int 2 and prints only the remark and the response code.
         */
        public static void TestE115(){
                
                transInfo = longApi.unionAPIServiceE115("01.01.zmk", 2);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E116 with a single name argument and prints only the remark and the response code.
         */
        public static void TestE116(){
                
                transInfo = longApi.unionAPIServiceE116("hk.test10002.zmk");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E117 for ATM.000028.zmk and prints eighteen return-body fields, one per line, from
         * getKeyGroup() to getRemark(). The output carries no labels, so fields are told apart
         * only by their position. Adding or reordering lines shifts that mapping.
         */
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
        
        /**
         * Calls E118 with ten arguments and prints the remark and the response code.
         */
        public static void TestE118(){
                
                // An empty array is built so the last argument is a real array rather than null.
                // It is passed right after the int 0.
                String[] appendPrintParam = new String[0];
                
                transInfo = longApi.unionAPIServiceE118(1, "HK.H.Test", "DES", 64, "ZPK", "203.0.113.63", 2, "gfPrinf", 0,appendPrintParam);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E119 with the same name TestE117 queries and the int 1, and prints the remark and
         * the response code.
         */
        public static void TestE119(){
                
                transInfo = longApi.unionAPIServiceE119("ATM.000028.zmk", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E120 on longApi with twenty positional arguments and prints the remark, the
         * response code, getPkValue() and getVkValue(). Changing one value means counting
         * positions, since the arguments are unnamed literals.
         */
        public static void TestE120(){
                
                transInfo = longApi.unionAPIServiceE120("h1k.02.rsa", "1", "SM2", "1", 65537, 512, 0, 0, "", "01", 0, 1, 1,1, 1, 36500, 2, 20011230, "", "");		
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPkValue());
                System.out.println(transInfo.getReturnBody().getVkValue());
                }        
        
        /**
         * Calls E121 for hk.02.rsa with "2", 1 and 0, and prints the remark, the response code and
         * both returned values.
         */
        public static void TestE121(){
                
                transInfo = longApi.unionAPIServiceE121("hk.02.rsa", "2",1,0);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPkValue());
                System.out.println(transInfo.getReturnBody().getVkValue());
                }
        
        /**
         * Calls E122 with ATM.000031.pk, "2", a long hex literal and 0, and prints the remark and
         * the response code. TestE125 uses the same name.
         */
        public static void TestE122(){
                
                transInfo = longApi.unionAPIServiceE122("ATM.000031.pk", "2", "B61DD6995EF188EF00EE6796E6969275C77D20AE4C5147B37F63B48DAA75DA9346C5C2BC64344BEEC88E9CD420A8971477228D5AB3C3CBB307F662DB04B6B1D484E017E2D73F25C46574038F6AC5CFD93A5E83A65676314EA32178804316212B400F2D747D31C5EF022990FB5303177DDBB2C7FFE345A91F407A25DD6542E7E2ED7A3504F791946A2CE31CB8DDE23D7840BEF196B294F3AE4F9FCDFA0A30FED1532CF5EE217C371F27CEC03DD80CFA4D",0);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E123 with a single name and prints the remark, the response code and getPkValue().
         */
        public static void TestE123(){
                
                transInfo = longApi.unionAPIServiceE123("hk.01.rsa");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPkValue());
                }
        
        /**
         * Calls E124 for hk.02.rsa with the int 1 and prints the remark and the response code.
         */
        public static void TestE124(){
                
                transInfo = longApi.unionAPIServiceE124("hk.02.rsa", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E125 for ATM.000031.pk with the int 1 and prints the remark and the response code.
         */
        public static void TestE125(){
                
                transInfo = longApi.unionAPIServiceE125("ATM.000031.pk", 1);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E126 with the single name hk.02.rsa and prints the remark and the response code.
         */
        public static void TestE126(){
                
                transInfo = longApi.unionAPIServiceE126("hk.02.rsa");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }

        /**
         * Calls E127 for hk.02.rsa and prints twenty-one unlabelled return-body fields. Compared
         * with TestE117 it adds getPkExponent(), getVkStoreLocation(), getVkIndex() and
         * getOrganizationName(), omits getUsingUnit(), and prints the shared fields in a different
         * order.
         */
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
        
        
        /**
         * Calls E130 on longApi with five arguments, including TESTAPI.000061.pvk and a 12-digit
         * string. It prints the remark, the response code and getPinBlock().
         */
        public static void TestE130(){
                
                transInfo = longApi.unionAPIServiceE130(4, "123456789012", 1, "11002921FFFF","TESTAPI.000061.pvk");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinBlock());
                }
        
        /**
         * Calls E131 with five arguments, two of them dotted names, and prints the remark, the
         * response code and getPVV().
         */
        public static void TestE131(){
                
                transInfo = longApi.unionAPIServiceE131("03.yinjitong.pvk", 1, "736696549", "hk.01.zpk", "123456789012");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPVV());
                }
        
        /**
         * Calls E132 with eight arguments and prints getPinOffset() and getCheckData(). It reuses
         * the value 736696549 from TestE131 and the 12-digit string from TestE130.
         */
        public static void TestE132(){
                
                // decTab is passed as the final argument. Keeping it a named local makes that
                // position easy to find.
                String decTab = "";
                transInfo = longApi.unionAPIServiceE132("TESTAPI.000061.pvk", "736696549", 4, 1, "", "123456789012", 0, decTab);

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinOffset());
                System.out.println(transInfo.getReturnBody().getCheckData());
                }
        
        /**
         * Calls E133 with a dotted name and three strings and prints getCVV(). TestE145 passes the
         * same four values in a different order, with "530" first.
         */
        public static void TestE133(){
                
                transInfo = longApi.unionAPIServiceE133("ATM.000001.cvk", "0001", "999", "1234567812345678");

                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getCVV());
                }
        
        /**
         * Calls E140 on shortApi rather than longApi and prints getPinBlock(). It shares "123456",
         * 1 and "1" with TestE141.
         */
        public static void TestE140(){
                
                transInfo = shortApi.unionAPIServiceE140("12345678", "123456", 1, "1", "01.01.rsa");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinBlock());
                }
        
        /**
         * Calls E141 on longApi with a dotted zpk name last and prints getPlainPin() and
         * getReferenceNumber().
         */
        public static void TestE141(){
                
                transInfo = longApi.unionAPIServiceE141("500398011", "123456", 1, "1", "TESTAPI.999998.zpk");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPlainPin());
                System.out.println(transInfo.getReturnBody().getReferenceNumber());
                }
        
        /**
         * Calls E142 with eleven positional arguments, the same 12-digit string in two positions
         * and "01" in two more. It prints getPinBlock(), getPinOffset() and getCheckData().
         */
        public static void TestE142(){
                transInfo = longApi.unionAPIServiceE142("E35D8CFB265CB528", "TESTAPI.000061.zpk","TESTAPI.000075.pvk", "396000000012", "396000000012", "01", "01", 1, "12345N789012",1, "1234567890123456");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getReturnBody().getPinBlock());
                System.out.println(transInfo.getReturnBody().getPinOffset());
                System.out.println(transInfo.getReturnBody().getCheckData()); 
                }
        /**
         * Calls E143 with eleven arguments, reusing the TESTAPI.000061 zpk and pvk names. It
         * prints only the remark and the response code.
         */
        public static void TestE143(){
                
                transInfo = longApi.unionAPIServiceE143("76E295CB7D29569F", "01", "123456789012", "TESTAPI.000061.zpk", 1,"TESTAPI.000061.pvk", "11002921FFFF", 1, "6127N3469134", "", "");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E144 with ten arguments, two pvk names and the same 12-digit string twice. It
         * prints the log, getPinOffset() and getCheckData().
         */
        public static void TestE144(){
                
                transInfo = longApi.unionAPIServiceE144("04", "83721191FFFF", "TESTAPI.000061.pvk", "TESTAPI.000062.pvk", "123456789012", "123456789012", 0 , "6127N346913", 0, "6127N3469134");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getLog());
                System.out.println(transInfo.getReturnBody().getPinOffset());
                System.out.println(transInfo.getReturnBody().getCheckData());
                }
        
        /**
         * Calls E145 with the values TestE133 uses, plus "530" in front and the cvk name moved to
         * the end. It prints the remark and the response code.
         */
        public static void TestE145(){
                
                transInfo = longApi.unionAPIServiceE145("530", "0001", "999", "1234567812345678", "ATM.000001.cvk");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                }
        
        /**
         * Calls E146 on shortApi, prints remark, code and log, then reads getPinByPK() only when
         * getIsSuccess() returns 1.
         */
        public static void TestE146(){
                transInfo = shortApi.unionAPIServiceE146("00001.00002.zpk", "01", "123456789012", "CFF87CD829D9CD7A", "ATM.1111.pk");
                
                System.out.println(transInfo.getResponseRemark());
                System.out.println(transInfo.getResponseCode());
                System.out.println(transInfo.getLog());
                if(transInfo.getIsSuccess() == 1 ){
                System.out.println(transInfo.getReturnBody().getPinByPK());
                }

        }


// Test methods that call the ESSC API and print the results.
    public static void TestE151() {
        // Named locals hold the E151 arguments. The call passes them in an order different from
        // their declaration, with a literal 1 between algoId and padFlag, so renaming or
        // reordering locals does not change the call.
        String certificateId = "TESTAPI.000061.zak";
        String user = "1C18EE3084C1557AEF568FEA836A7ED9";
        String server = "8EAF827942873967";
        String contKey = "A4567DEF222255AF";
        int encFlag = 1;
        int algoId = 1;
        int padFlag = 1;

        // Only the remark and the response code are printed afterwards. No return-body field is
        // read for E151.
        transInfo = longApi.unionAPIServiceE151(encFlag, certificateId, user, algoId, 1, padFlag, contKey, server);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
    }

    /**
     * Calls E152 with ten arguments built from locals and prints getMac() from the return body.
     * The literal 1 sits between algoId and padFlag, as in TestE151.
     */
    public static void TestE152() {
        String oldCertificate = "TESTAPI.000061.zak";
        String newCertificate = "TESTAPI.000062.zak";
        // user and oldContKey are empty strings, while newContKey and server reuse the values
        // TestE151 sends as contKey and server.
        String user = "";
        String oldContKey = "";
        String newContKey = "A4567DEF222255AF";
        String server = "8EAF827942873967";
        int encFlag = 1;
        int algoId = 1;
        int padFlag = 1;

        transInfo = longApi.unionAPIServiceE152(encFlag, oldCertificate, oldContKey, newCertificate, user, algoId, 1, padFlag, newContKey, server);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getMac());
    }


    /**
     * Calls E160 with container 01.11.zek, an empty signContainer, server 3 and outMacType 2, and
     * prints getData().
     */
    public static void TestE160() {
        String certificateId = "01.11.zek";
        String signContainer = "";
        int server = 3;
        String inData = "1";
        // iv is 32 characters long here, while TestE161 uses a 16-character iv. mac is 16 zero
        // characters.
        String iv = "13341334133413341334133413341334";
        String mac = "0000000000000000";
        int outMacType = 2;
        transInfo = longApi.unionAPIServiceE160(1, certificateId, signContainer, server, inData, iv, mac, outMacType);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getData());
    }

    /**
     * Calls E161 with the same leading 1, container, empty signContainer, server 3 and outMacType
     * 2 as TestE160. It adds inMacType 0 and a long hex inData and prints getData().
     */
    public static void TestE161() {
        String certificateId = "01.11.zek";
        String signContainer = "";
        int server = 3;
        int inMacType = 0;
        String inData = "A300A07E9A048F2C2F543A9D8CFB7251547921337364B4FC5EE6E696DD9809EDA8436DEE57E99482F4C1B1B1EB6981B7ACE0D310224E3D6B27B0BC86A532552810445069D7D502E47794DD0F0C70CD2702C33916A45CD221E009DC000C1F01EF1B8818C7D3856E97";
        String iv = "0000000000000000";
        int outMacType = 2;
        transInfo = longApi.unionAPIServiceE161(1, certificateId, signContainer, server, inMacType, inData, iv, outMacType);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getData());
    }

    /**
     * Calls E162 and prints getData(). infLen is 8, which equals the length of inf, "12345678", so
     * changing inf here would also mean changing infLen to keep them equal.
     */
    public static void TestE162() {
        String macContainer = "PBOC.000043.zek";
        int infLen = 8;
        String inf = "12345678";
        transInfo = longApi.unionAPIServiceE162(macContainer, infLen, inf);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getData());
    }


    /**
     * Calls E163 with 01.11.zek as both signContainer and macContainer, a long hex passWd and
     * server 3. It prints getCipherData().
     */
    public static void TestE163() {
        String signContainer = "01.11.zek";
        String passWd = "A300A07E9A048F2C2F543A9D8CFB7251547921337364B4FC5EE6E696DD9809EDA8436DEE57E99482F4C1B1B1EB6981B7ACE0D310224E3D6B27B0BC86A532552810445069D7D502E47794DD0F0C70CD2702C33916A45CD221E009DC000C1F01EF1B8818C7D3856E97";
        int server = 3;
        String inData = "0000000000000000";
        String macContainer = "01.11.zek";
        transInfo = longApi.unionAPIServiceE163(signContainer, passWd, server, inData, macContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getCipherData());
    }


    /**
     * Calls E170 for EBANK.000050.rsa with alg 0, inData "02" and an empty outType, and prints
     * getSign().
     */
    public static void TestE170() {
        String certificateId = "EBANK.000050.rsa";
        int alg = 0;
        String inData = "02";
        String userPasswd = "11111111111111111111111111111111";
        String outType = "";
        transInfo = longApi.unionAPIServiceE170(certificateId, alg, inData, userPasswd, outType);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getReturnBody().getSign());
    }

    /**
     * Calls E171 with nine arguments for the same EBANK.000050.rsa name TestE170 uses. keyLen goes
     * first even though it is declared last, and only the remark and the response code are
     * printed.
     */
    public static void TestE171() {
        String certificateId = "EBANK.000050.rsa";
        String userPasswd = "40000038509899B599F5C897D3E249D41E1840C7DFFCD6A6AA1B6B4A9511F91884967775D20E36B6708FE7541AACE47FC633A206A8CCEB057B7655C46E00F6AEF5F62568";
        String keyValue = "11111111111111111111111111111111";
        String serverPasswd = "";
        String userExponent = "";
        String serverExponent = "0";
        String inData = "02";
        String pubData = "";
        int keyLen = 1;

        transInfo = longApi.unionAPIServiceE171(keyLen, certificateId, serverPasswd, userExponent, serverExponent, inData, pubData, keyValue, userPasswd);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
    }


    /**
     * Calls E172 with seven arguments, keyLen first, and prints the remark and the response code.
     */
    public static void TestE172() {
        String certificateId = "ATM.0000161.rsa";
        String passwd = "";
        String desc = "";
        // The exponent is passed as the string "65537", not as an int as in TestE120.
        String userExponent = "65537";
        String serverExponent = "0";
        String inData = "12345678";
        int keyLen = 1;

        transInfo = longApi.unionAPIServiceE172(keyLen, certificateId, passwd, desc, userExponent, serverExponent, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        // This if has no braces, so only the single println after it depends on success.
        if (transInfo.getIsSuccess() == 1)
            System.out.println(transInfo.getReturnBody().getCipherData());
    }

    /**
     * Calls E173 with a name, "2", datalen 25, "SM2", "08" and a hex inData. It prints
     * getPlainData() only when getIsSuccess() returns 1.
     */
    public static void TestE173() {
        String certificateId = "test.test02.sm2";
        String passwd = "2";
        int datalen = 25;
        String signAlgorithm = "SM2";
        String signId = "08";
        String inData = "2000000088C7B57CDE9F6CD76F610A286BBA3AB546D1F582E22D0DE240C44A021603475059C382CC32A179FC64EC1395B7F94330B2B21FBD2AA5999139CD4EA8B314BFEA";

        transInfo = longApi.unionAPIServiceE173(certificateId, passwd, datalen, signAlgorithm, signId, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1)
            System.out.println(transInfo.getReturnBody().getPlainData());
    }

    /**
     * Calls E201 with five string locals, including a long hex pinblock, and prints the remark,
     * code, log and getPinByZPK().
     */
    public static void TestE201() {
        String certificateId = "nx.test.sm2";
        String pukContainer = "ebank.001.zpk";
        String accountNo = "123456789012";
        String pinblock = "EAED75207EAB413DF30E42BF8A2A105F7F5DDDA59A13C7452C997943E76015A2C2E06E154A1F8DFD46BD738938EC42DD2A862A90F4EB03219998F4D812A88A91395148D8F11341B6674AE758FE1405E8621246877D64328EB1F3ED780C995537734F941B679BF0D1";
        String pinPukContainer = "01";

        transInfo = longApi.unionAPIServiceE201(certificateId, pukContainer, accountNo, pinblock, pinPukContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinByZPK());
    }

    /**
     * Calls E202 and prints the remark, code and log only. padFlag is the String "0" here, while
     * TestE204 passes an int.
     */
    public static void TestE202() {
        String certificateId = "ATM.0000161.rsa";
        String pukContainer = "ATM.000001.zpk";
        String cardNo = "9876543210123456";
        String cipherPin = "3FD72A533F542564F4F1312DC5D18AB2D5218C39D497FB0D100DDFD593BAE6E8F19B11E6FE58DC822D7631F4EB8F5F9017598EB160390AD63AA80C0C1CC868A73B856D367D339297AE2166AFD52300FAD3D853246EDD86E65864CE7784ADD7AF13AE2EDA131B321C68971BB4A2BF9BDE5C81D4C159F9D395F03300F84111354C";
        String padFlag = "0";
        transInfo = longApi.unionAPIServiceE202(certificateId, pukContainer, cardNo, cipherPin, padFlag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
    }

    /**
     * Calls E203 with five strings, a 48-character zmkContainer first and two zpk names last, and
     * prints getPinBlock(). TestE205 sends identical arguments to E205.
     */
    public static void TestE203() {
        String zmkContainer = "9CBE683A7BC7015BB8C3F6BBB58DF305CAAD991E839DC1D5";
        String oldpinblock = "0001234567890121";
        String oldaccount = "0001234567890111";
        String oldpk = "ATM.000001.zpk";
        String newpk = "ATM.000003.zpk";

        transInfo = longApi.unionAPIServiceE203(zmkContainer, oldpinblock, oldaccount, oldpk, newpk);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinBlock());
    }

    /**
     * Calls E204 with padFlag as the int 1 and prints the log plus four return-body fields: both
     * PIN-by-ZPK values, getUniqueIDLen() and getUniqueID().
     */
    public static void TestE204() {
        String certificateId = "ATM.000044.rsa";
        String pukContainer = "01.01.zpk";
        String cardNo = "9876543210123456";
        String cipherPin = "0660E52C097F9DEA45D7058C6344DEBB0476D73F4AE1D1BE922DFD5BA62C75E0FFC8032216323B429130FEAB078551D5D5C4F54A4E75DF99E82034E9F0141A6E";
        int padFlag = 1 ;
        transInfo = longApi.unionAPIServiceE204(certificateId, pukContainer, cardNo, cipherPin, padFlag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinByZPK());
        System.out.println(transInfo.getReturnBody().getPinByZPK2());
        System.out.println(transInfo.getReturnBody().getUniqueIDLen());
        System.out.println(transInfo.getReturnBody().getUniqueID());
    }

    /**
     * Calls E205 with the same five arguments TestE203 sends to E203 and reads the same
     * getPinBlock() field.
     */
    public static void TestE205() {
        String zmkContainer = "9CBE683A7BC7015BB8C3F6BBB58DF305CAAD991E839DC1D5";
        String oldpinblock = "0001234567890121";
        String oldaccount = "0001234567890111";
        String oldpk = "ATM.000001.zpk";
        String newpk = "ATM.000003.zpk";

        transInfo = longApi.unionAPIServiceE205(zmkContainer, oldpinblock, oldaccount, oldpk, newpk);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPinBlock());
    }

    /**
     * Calls E206 with an empty zmkContainer and a long hex cipherCard. Its four return-body fields
     * are printed only inside the success check.
     */
    public static void TestE206() {
        String CA = "TE.pkcs10.pk";
        String zmkContainer = "";
        String pukContainer = "TE.001.zpk";
        String accountno = "123456789012";
        String cipherCard = "2910699DBE9E1950EA6D850C563004EAEAE67018BCB72B3A507060F906643BCFD2921D3EF16BF4C08614CA8800843DAF0CC4E228BEE27F72F31B827CC4C9C748B7ECA6F8B73478D515A9267D0D48B090850DD13AC39E74CB21C4E7EFF7E90915885A6D88E6D53F941F013B129A1CB9EE0CEA3935DD34616C3483C8404311862E205A7F7AA0F82B8E6368B4B5B0EE64F21857514674053961C7ECF7492EED222FFE64E758BAE23A0B619FF4A8FC52580C07AB9B39329D139CD46E66C38697F6D0102E672F996D75C7AE49FB862018D5794021D4E4044E67DC42E4E1C4EDF8F3FAAEA14EA373DC32777E4A6ACEFA95BC1FF4F210D4584F7EE32A4F77C9753E1044";

        transInfo = longApi.unionAPIServiceE206(CA, zmkContainer, pukContainer, accountno, cipherCard);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinLen());
            // This getter is spelled getPinByZpk, with lowercase pk, unlike getPinByZPK in the
            // other methods.
            System.out.println(transInfo.getReturnBody().getPinByZpk());
            System.out.println(transInfo.getReturnBody().getIdLen());
            System.out.println(transInfo.getReturnBody().getId());
        }
    }

    /**
     * Calls E207 with alg 2, an empty signContainer, outMacType 99, two long hex strings and two
     * further values. It prints getPinByZPK() only on success.
     */
    public static void TestE207() {
        int alg = 2;
        String signContainer = "";
        int outMacType = 99;
        String encPinBlock = "07FC8477AC1070B160AB26D39870CCFEC83945129D6EFEFCF9F850702CF69460323BA492F7C026BA52605FF0BFF28BC2430FBF6D3D0467CE948ADB222DBAEF8D1A10F6DA3B025A58C950C1B61EE7A785F0310C7A7AF277EFF313DF73B353E4C19A8B96CA097F2ED81836B6BBB07445E0";
        String mac = "8C73FC13D20F3CF5895A4B02C74415CAB0D73642F124BF050369392678571107749792987ADB40991E58720B624C2E4FC8A14F4D482F581D28D8DE39B0AB7CADC9B42CF9960439A0BEB0A2758EE1D95324C9CEE653C27AF2036069FCB0EA8EFF659EFD8B2AE2";
        String pukContainer = "ATM.000012.zpk";
        String prikContainer = "1234567890123";
        transInfo = longApi.unionAPIServiceE207(alg, signContainer, outMacType, encPinBlock, mac, pukContainer, prikContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinByZPK());
        }
    }


    /**
     * Calls E301 with seven locals: the mk-ac name, three short strings, an info hex string, UN
     * and flag 0. It prints the remark, code and log.
     */
    public static void TestE301() {
        String mk_ac = "PBOC.000061.mk-ac";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        String info = "000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018";
        String UN = "AFCCA4F69EC0E9FB";
        int flag = 0;

        transInfo = longApi.unionAPIServiceE301(mk_ac, PAN, PANSN, AC, info, UN, flag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
    }

    /**
     * Calls E302 with the same inputs as TestE301 plus ARCLen 1 and arc "00", inserted at their
     * own positions. It prints getArpc().
     */
    public static void TestE302() {
        String mk_ac = "PBOC.000061.mk-ac";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        int ARCLen = 1;
        String info = "000000000100000000000000000000000000000000120521609E42F6DC7C0001E003A02018";
        String UN = "AFCCA4F69EC0E9FB";
        int flag = 0;
        String arc = "00";

        transInfo = longApi.unionAPIServiceE302(mk_ac, PAN, PANSN, AC, ARCLen, info, UN, flag, arc);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getArpc());
    }

    /**
     * Calls E303 with an mk-smc name, the same PAN, PANSN and AC as TestE301, flag 0, UN and info.
     * It prints getCiperData(), spelled without the h found in getCipherData().
     */
    public static void TestE303() {
        String mk_smc = "PBOC.000071.mk-smc";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        int flag = 0;
        String UN = "11111111";
        String info = "0000000000000000111111111111111111111111";

        transInfo = longApi.unionAPIServiceE303(mk_smc, PAN, PANSN, AC, flag, UN, info);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getCiperData());
    }

    /**
     * Calls E304 with the same mk-smc name, PAN, PANSN and AC as TestE303 and a long digit string
     * as info, and prints getMac().
     */
    public static void TestE304() {
        String mk_smc = "PBOC.000071.mk-smc";
        String PAN = "001";
        String PANSN = "3400100000115800";
        String AC = "01E0";
        String info = "10000000000000000000000000000000000000111111111111111111111111111111111111112222222222222222222222222222222222222222222222233333333333333333333333333333333333333333333334444444444444444444444455555555555555555555555566666666666666666666666666666666777777777777777777777777777777777777777777777778888888888888888888888888888888888888888888888889999999999999999999999999999999999999000000000000000000000000000000000000000000000000000000000011111111111111111111111111111111111111222222222222222222222222222222222222222222222223333333333333333333333333333333333333333333333444444444444444444444445555555555555555555555556666666666666666666666666666666677777777777777777777777777777777777777777777777888888888888888888888888888888888888888888888888999999999999999999999999999999999999900000000000000000000";

        transInfo = longApi.unionAPIServiceE304(mk_smc, PAN, PANSN, AC, info);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getMac());
    }

    /**
     * Calls E401 with an empty signContainer and prints getSign(). iv and inData are the same
     * 48-character digit string.
     */
    public static void TestE401() {
        String signContainer = "";
        String id = "01010000";
        String passwd = "123456";
        String iv = "123456789012345678901234567890123456789012345678";
        String padFlag = "01";
        String inData = "123456789012345678901234567890123456789012345678";
        transInfo = longApi.unionAPIServiceE401(signContainer, id, passwd, iv, padFlag, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getSign());
    }

    /**
     * Calls E402 with signtype 2 and a long Base64 inData, and prints the remark, code and log,
     * reading nothing from the return body.
     */
    public static void TestE402() {
        String signContainer = "";
        String id = "01010000";
        int signtype = 2;
        String certSign = "123456";
        String iv = "01";
        String padFlag = "123456789012345678901234567890123456789012345678";
        String inData = "MIIFcQYJKoZIhvcNAQcCoIIFYjCCBV4CAQExCzAJBgUrDgMCGgUAMAsGCSqGSIb3DQEHAaCCA6UwggOhMIICiaADAgECAhAQAAAAAAAAAAAAACAAEAAxMA0GCSqGSIb3DQEBBQUAMFkxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdDaGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxGDAWBgNVBAMMD0NGQ0EgVEVTVCBPQ0ExMTAeFw0xMzAzMjAwOTQyNTlaFw0xNTAzMjAwOTQyNTlaMHIxCzAJBgNVBAYTAmNuMRUwEwYDVQQKDAxDRkNBIFRFU1QgQ0ExDTALBgNVBAsMBE5DUzIxFDASBgNVBAsMC0VudGVycHJpc2VzMScwJQYDVQQDDB4wNDFAWjMyMjI5MDAwMDAxMUBueHlAMDAwMDAwMDEwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCiGxqqshyNkWRGxOpZ2fvNk5j44qx2Zge9k1yPwyGU/QAU+0nQ+oR67yJotrs8shAawEDVXhQ90ihyyZ4g1EHYJI2Jjn3bYCBsn0xeTNBj2RhnwpgVJ2i6Y4l07ffn7EygMS95p+tv9RTOSy6gF65uHh8AZO1D36rtcOmD0W5IcBmSkcNLDT0Q7jk4uNOBFWT5HM4u9yMO8AYBN50WTmzIfeWiyTM47AypMplnu6E/2ALZyDHQNcCslqtY7tfIQFF25Msl3u3PvOX/O7Hxo/2iDXytthu42a0MnHlczySb1wEPBmf3ljb0/35/+GE08fUL3cb9vqqaweqdCVmBn52fAgMBAAGjTDBKMAsGA1UdDwQEAwIE8DA7BgNVHSUENDAyBggrBgEFBQcDAgYIKwYBBQUHAwMGCCsGAQUFBwMEBggrBgEFBQcDAQYIKwYBBQUHAwgwDQYJKoZIhvcNAQEFBQADggEBAHV5FIP1dJLqrgG3DNdl01iJ2SSKFB+7gwhrBBYne9tHUtZnx3X0Q594MEhO6w1nyPKioHUgXdSwWQAmMGk3N6exmbGYZ0qEIbh6vgWNd6Ge68rhjCWLwLGR0siod/rvG19yiz60VL2jG5kFmH6/7Em9f2UWL3VfDS5QoUSvNQNM4mpaVGGFiJvf1Zw+XFkMJ+ccnRpEms0e+sbikI2qyDTreH9NoLd0usMcoTmW6ETGDbNCesqqpscUVAuDL+HVm8lE4hh8mAR8KmMS9qCNHOWv2WSF2roFgOCpmyJpo/IOGTSCHPdUMwgbyIyb9yQViL9vppL9oThvifD2ZXhFsLYxggGUMIIBkAIBATBtMFkxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdDaGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxGDAWBgNVBAMMD0NGQ0EgVEVTVCBPQ0ExMQIQEAAAAAAAAAAAAAAgABAAMTAJBgUrDgMCGgUAMA0GCSqGSIb3DQEBAQUABIIBAJPo7VkWf7QF0PzHyEtDy1YVK9WpIV6zFjvnkJClqzdUoicDb0HCMgHl8eje+p0Pq+ZUxn6p3qPGtf1qb9JPit3uhc8yi6xffk4YpOJTRVMZ4G7YfBGrMBbli7jm6INzdFGR9cIx/lMV6hBHZyzfpxzti4bhhx44M8FNpJm84fz1hJLSfdUViX6IvPS2rlXZsL3ByqJc26oQfs5MvWCJJROD+lqT0kvV8TmeahW+hknxeoIv3/7kOI+Zhk49cddCJ+vM6AvWaYgV0ERiAji/gvXDUasGAEQIY8+jaIPZgtEyP8W+4kLD64CkfPkjB3qH3LWKv0mMmSuL2StkG4r2uRk=";
        transInfo = longApi.unionAPIServiceE402(signContainer, id, signtype, certSign, iv, padFlag, inData);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());

    }

    /**
     * Calls E403 with id, passwd, certSign and padFlag and prints getSign().
     */
    public static void TestE403() {
        String id = "01010200";
        String passwd = "123456";
        String certSign = "01";
        String padFlag = "123456789012345678901234567890123456789012345678";
        transInfo = longApi.unionAPIServiceE403(id, passwd, certSign, padFlag);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getSign());
    }

    /**
     * Calls E404 with the same four values as TestE403 plus a sign string and prints the remark,
     * code and log.
     */
    public static void TestE404() {
        String id = "01010200";
        String passwd = "123456";
        String certSign = "01";
        String padFlag = "123456789012345678901234567890123456789012345678";
        String sign = "VmRk2HcYe2667gcqeyYK8d10wnTNO0tIXHqzoK3F0qHxYkwpWxEqB2uHGNl7GCkB1eVZCmTlVEMOIDgUy5gW9JSyJA2s4+WpFJI+mnjkMOch6csV7JHnMlFTQBhgoIdAZRThfhDKIu0Mpm90Ur0zAdNxyXB4DkAynp/lY2FNRxDXPSZsIsDXdFDFSWVh6R9qWMZA4OsgMo4RtYFgclhtbH/xIFIeWhBoueFSxJl9G2gMeEZAv0oPPyclHLS9R4ITrR82agRZePluY/HHJ4jkfmcIHmqkBDv+dBAb8xyzdqgrAS3bpxDfkdLbVuVyY1pKeLZY0P6HEdyTmQaGDldnsg==";
        transInfo = longApi.unionAPIServiceE404(id, passwd, certSign, padFlag, sign);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());

    }


    /**
     * Calls E501 with FacilityNo "0002" and a User string and prints getSign(). E502 to E504 below
     * reuse the same FacilityNo.
     */
    public static void TestE501() {
        String FacilityNo = "0002";
        String User = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE501(FacilityNo, User);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getSign());

    }


    /**
     * Calls E502 with sign inserted between FacilityNo and User and prints only the remark, code
     * and log.
     */
    public static void TestE502() {
        String FacilityNo = "0002";
        String sign = "1231";
        String User = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE502(FacilityNo, sign, User);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());

    }


    /**
     * Calls E503 with the same FacilityNo and User as TestE501 and prints getPkcs7Env().
     */
    public static void TestE503() {
        String FacilityNo = "0002";
        String User = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE503(FacilityNo, User);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getPkcs7Env());

    }

    /**
     * Calls E504 with FacilityNo and a container string and prints getData().
     */
    public static void TestE504() {
        String FacilityNo = "0002";
        String encryKeyContainer = "11111111111111111111111";
        transInfo = longApi.unionAPIServiceE504(FacilityNo, encryKeyContainer);
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        System.out.println(transInfo.getReturnBody().getData());
    }


	/**
	 * Calls E601 with seventeen positional arguments, pairing an mk-ac and an mk-smc name with the
	 * same 16-character hex value. It prints getData() and getMac().
	 */
	public static void  TestE601(){
		transInfo = longApi.unionAPIServiceE601(1, 0,"F-ROAD.000131.mk-ac",  "1234567890ABCDEF",
				1, "F-ROAD.000131.mk-smc",  "1234567890ABCDEF", "N",  "",
				"0000000000000000",  "1234567890ABCDEF", "0005", "1", "1", "", "", "");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	/**
	 * Calls E602 with eleven arguments, starting with "T109" and the mk-ac name used by TestE601,
	 * and prints getData() and getMac().
	 */
	public static void TestE602(){	
		transInfo = longApi.unionAPIServiceE602("T109", "F-ROAD.000131.mk-ac",  "1234567890ABCDEF", 1, 4,
				 "1234567890ABCDEF",  0,  "0",  0, "0",
				 "1234567890ABCDEF");

		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getData());
		System.out.println(transInfo.getReturnBody().getMac());
	}
	
	/**
	 * Calls E603 with twenty arguments, including "T109" and the mk-smc name from TestE601. It
	 * prints getDesPINBlock(), whose capitals differ from getDesPinBlock() in TestEEM9.
	 */
	public static void TestE603(){
		transInfo = longApi.unionAPIServiceE603(0, "", 0, "T109", "", 
				"F-ROAD.000131.mk-smc",  "1234567890ABCDEF",  0,  "", 0, "1231", "123123", "12313", "123123", "12312"
				, "12313", "123123", "123123", "1231", "123");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getDesPINBlock());
	}
	
	/**
	 * Calls E701 with "1001", "test", "1" and "1" and prints getPk().
	 */
	public static void TestE701(){
		transInfo = longApi.unionAPIServiceE701("1001", "test", "1", "1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getPk());
	}
	
	/**
	 * Calls E702 with the same four arguments as TestE701 and prints the key name, both key values
	 * and the check value.
	 */
	public static void TestE702(){
		transInfo = longApi.unionAPIServiceE702("1001", "test", "1", "1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getKeyName());
		System.out.println(transInfo.getReturnBody().getKeyValue());
		System.out.println(transInfo.getReturnBody().getKeyValue2());
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	
	/**
	 * Calls E703 with the same four arguments and reads the same four return-body fields as
	 * TestE702.
	 */
	public static void TestE703(){
		transInfo = longApi.unionAPIServiceE703("1001", "test", "1", "1");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getKeyName());
		System.out.println(transInfo.getReturnBody().getKeyValue());
		System.out.println(transInfo.getReturnBody().getKeyValue2());
		System.out.println(transInfo.getReturnBody().getCheckValue());
	}
	
	/**
	 * Calls E801 with "1001", two ints, "test", "1", "1" and an empty string, and prints getMac().
	 */
	public static void TestE801(){
		transInfo = longApi.unionAPIServiceE801("1001",  1,  1, "test", "1", "1", "");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getReturnBody().getMac());		
	}
	
	/**
	 * Calls E180 with a hex string and two ints of 2. getDigest() is printed only when
	 * getIsSuccess() returns 1.
	 */
	public static void TestE180(){
		transInfo = longApi.unionAPIServiceE180("313130313233343536", 2,  2);
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getDigest());
		}
	}
	
	/**
	 * Calls EEH1 with six arguments, two long hex strings among them, and prints getPinOffset() on
	 * success. Like the other EEH methods it prints the response code before the remark.
	 */
	public static void testEEH1(){
		transInfo =longApi.unionAPIServiceEEH1(0, "",
				"ATM.00.rsa",
				"000.0001.edk",
				"6AF2C3AB87C2B078969DBC1541E0AF92318355197C348B1BB8A4A2AE7467639BA2F00FF3E698F719CD843AC2C088571B353F3F6120CB716D33E6D938B1154D1924D37C1630DE579F915852CA7E268958E7ECF403292CDAF0628712ADEF7569E2BF9EC0320D4F5E3E36C44202A6B3B02AFA5B1BAFF59D38EA8B464C4A5C22D8BB", 
				"0002027075A4E52F929700D3B45A896646A9DC7CFED82D35A37F2CDDC00E37BE933055D5C00E37BE933055D512A6CC9041605AE23F99DBA4EED4D321F1C6F6B92F36430A979A6EAFB4AFE17E8A5CDA1A69C42622AA6C612CE522ACE32EA1282C941BDD0F8E82887BDBC972D453F79ED603F3DBEB7B58CAAEFC3845219F482B3CE7D01848AA0C7EFA25075B1CE52AFEC6A6ED9486212A775798C29518AE94B2611A39524CD39EA967ECDD6270ABEEDFA47D752EDC50E9EB6DB804FA14E006140469F775550140AAF696A2DCC8F0C0A46A5DE968EED1020EF43B9D22979396FB6607B987D04A631973471A8827A3E7F25A44E32B93B0FE5DA8A8BD246E399F39E02E24FE0E239C9187643B3066BD35E48D7305AD8BFF4D95CC79939BC28C56B76DBB4B6987A07D53442F46B9739BC57E0CF35C2989899E57A35498649756915541D7DE5160796FDAB3B149A993774CF3201F6DA5D503B785548A11005F3F0DCF5DF0D33EB0A02077C4D27A63A57EF4833CA2B63F5C924CEC8079F8C90DF60B0979B47D5F4906D34CC517817F0F605B5EB226E175EC408E1A69015D7EB75EBA968AA90C61C52F6617C8746B260BEFFE8620F9097B66CA0EF870DF93A9A28088031898972572E450EBF5BDEB935A306713BA7E70C052B7702B437BAD8E61538946DC2EC561416E8D164D79F49DFAD7653A27A90510E8A50398972B37EBE4B6E85344F3AF28F46CF0BF9ACB330BE7151CBA4640FF6B19FA1EEAFCBFA556805175263866C7495EE5EEB6520DE2542C2B096836D1AA5648FEB13D990CA573110BCBDA2169231701465140E4E8602DBD74F3208E55FD00B45EBAFBE97EAABD75C43180EF9AC5806E5ED3EFDD2F209E9B8C198C1ED6FDA143");
		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinOffset());		
		}
	}
	
	/**
	 * Calls EEH2 with a zpk name, a 13-digit string, a 16-character hex value and an edk name, and
	 * prints getPinOffset() on success.
	 */
	public static void testEEH2(){
		transInfo =longApi.unionAPIServiceEEH2("01.01.zpk",
				"1234567890123",
				"CD4261006A430EC9",				
				"000.0001.edk");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinOffset());		
		}
	}
	
	/**
	 * Calls EEH3 with seven arguments ending in a card-length digit string and a long hex value.
	 * On success it prints getPinBlock() prefixed with " EEH3=".
	 */
	public static void testEEH3(){
		transInfo =longApi.unionAPIServiceEEH3("", 2,
				"01.01.zpk", 0,
				"ATM.00.rsa",
				"1234567890123456",
				"362729C7F75CED65CBEA6E0F9C3368CC263EA4ED1E5344561940F1511A248D6BF831D10687348A824BCF153953338287943C266B491E1EC31D3A03203E94FFDF64D75A187B39B138FB1595F3ABAF84CEC129589F978F0A117CD173BC9CA84AC5B06CAB4AA011B3E913206D8C6BE3BE2827398994931F40378587A2B3E5E99C35"	
				);
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(" EEH3="+transInfo.getReturnBody().getPinBlock());		
		}
	}
	
	/**
	 * Calls EEH4 with the same rsa name, edk name and long hex value as testEEH1, then an empty
	 * string and a 16-character hex value. It prints code, remark and log only.
	 */
	public static void testEEH4(){
		transInfo =longApi.unionAPIServiceEEH4( 0, "", "ATM.00.rsa", "000.0001.edk", 
				"6AF2C3AB87C2B078969DBC1541E0AF92318355197C348B1BB8A4A2AE7467639BA2F00FF3E698F719CD843AC2C088571B353F3F6120CB716D33E6D938B1154D1924D37C1630DE579F915852CA7E268958E7ECF403292CDAF0628712ADEF7569E2BF9EC0320D4F5E3E36C44202A6B3B02AFA5B1BAFF59D38EA8B464C4A5C22D8BB",
				"",
				"B3A7437019460CDD"
				);		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		
	}
	
	/**
	 * Calls EEH5 with the same first three values as testEEH2 and the int 0, and prints
	 * getPinByMD5() on success.
	 */
	public static void testEEH5(){
		transInfo =longApi.unionAPIServiceEEH5("01.01.zpk",
					"1234567890123",
					"CD4261006A430EC9",				
					0);		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByMD5());		
		}
	}
	
	/**
	 * Calls EEI1 with a stored name, 0, null, 0 and the shared hex, zpk name and card string. The
	 * two methods after this one keep those last three arguments and change only the first four.
	 */
	public static void testEEI1_keyInDB(){
		transInfo =longApi.unionAPIServiceEEI1("test.test02.sm2", 0,
				null, 
				0,
				"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
				"ATM.000012.zpk",
				"6225123433669596825");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByZPK());		
		}
	}
	
	/**
	 * Same EEI1 call as testEEI1_keyInDB except for the first four arguments: the name is null,
	 * the second int is 2 and the fourth is 1.
	 */
	public static void testEEI1_vkIndex(){
		transInfo =longApi.unionAPIServiceEEI1(null, 2,
				null, 
				1,
				"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
				"ATM.000012.zpk",
				"6225123433669596825");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByZPK());		
		}
	}
	
	/**
	 * Same trailing three arguments again. Here the name is null, the second int is 99, a long hex
	 * string replaces the third null argument and the fourth int is 1.
	 */
	public static void testEEI1_externalVK(){
		transInfo =longApi.unionAPIServiceEEI1(null, 99,
               "ECDEF1A4CEEA8D1CA676592512DA4ED962DD2F05E4FE124D8DA9B579C1F18E1AEDD9CBB9488BC3AAE87ED923425392F38B5F292AC25EE66D530023C1B33ED2FEA55ABF6C0ED649F104FCFDFAFD928C0451139A36E65D427F2483DD89C9997E1DA5D1A1B1C79CC5B8CF3D4D10E2FBD2C5",
				1,
				"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
				"ATM.000012.zpk",
				"6225123433669596825");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinByZPK());		
		}
	}
	
	/**
	 * Calls EEI2 with 6 and "123456". The int equals the six-character length of the string. It
	 * prints getCipherData() on success.
	 */
	public static void testEEI2(){
		transInfo =longApi.unionAPIServiceEEI2(6,"123456");		
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getCipherData());		
		}
	}
	
	/**
	 * Calls the combined E173AndE180 service with eight arguments and prints getDigest() only on
	 * success.
	 */
	public static void  TestE173AndE180(){
		transInfo = longApi.unionAPIServiceE173AndE180("TE.02.sm2", "198", 2, "SM2", "0", 
				"83E56971E583182F074943698146CB90AE735FDCE69D9521BC3388E929AC4AA09BB12EBE193036CEB6FC9AE8DDEBA9E93A168919C59E6ED373A1854A674C4ABBFF47EBA0F92BD2F003CC3DA8E329CE076EDFE1F6F36CEAA06B6E73277EEC59F835E7AF10",
				"test", 1);
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getDigest());
		}
	}
	
	/**
	 * Calls unionAPIServiceE180_pzhsh on shortApi with two digit strings and three ints, and
	 * prints getDigest() on success.
	 */
	public static void  TestE180_pzfsh(){
		transInfo = shortApi.unionAPIServiceE180_pzhsh(
				"110123456", "123456", 1, 2, 0);
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getDigest());
		}
	}
	
	/**
	 * Calls the combined EEI1AndE142 service with the name, hex value and card string from
	 * testEEI1_keyInDB. ATM.000012.zpk fills two positions, and getPinByZPK() is printed on
	 * success.
	 */
	public static void testEEI1AndE142_keyInDB(){
				transInfo =longApi.unionAPIServiceEEI1AndE142("test.test02.sm2", 0,
						null, 
						"BEBCBBA0E8CACC2C4F5927CC942EABA6D35B7A48F84D09D3FA0C4663DB8760C9EE5EB6874BC54D388A824FE64F337E49A6295504712DE93C552BC8F852F0AED21C0470C593268C65C09CEE1925D6D8E4CCA2E5CBCA686F3C27D18E7197A981DC6CC5D13FBA0B",
						"ATM.000012.zpk",
						"ATM.000012.zpk",
						"6225123433669596825");
				System.out.println(transInfo.getResponseCode());
				System.out.println(transInfo.getResponseRemark());
				System.out.println(transInfo.getLog());
				if(transInfo.getIsSuccess()==1){
					System.out.println(transInfo.getReturnBody().getPinByZPK());		
				}
	}
	
	/**
	 * Calls EEK1 on shortApi with 1, 0, a null container and an mk-ac name. The last two values
	 * are shared with TestEEK1_byZek, and getKeyByPk() is printed on success.
	 */
	public static void  TestEEK1_byLmk(){
		transInfo = shortApi.unionAPIServiceEEK1(1, 0, null,"ATM.01.mk-ac", "11111111111111112222222222222222",
				"C0EF643461484D6B1868B169E6F64AC612453ACA875B48DFDECF63B283EEB84D9D2D944A0451A5A7BE1114EBA23B03F7946A9B0278D91612C868D705D71FEB3EE57E6A30DC79268956584825983222804BB1CBECB1DCF34F6F8F0E4C1163ADBC581C4ABD2773427B6F6F8D04D87766135FED1816B981862737D7318E0058D9C5");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getKeyByPk());
		}
	}
	
	/**
	 * Same EEK1 call as TestEEK1_byLmk except that the second int is 1, ATM.01.zek replaces the
	 * null and a 32-character hex value replaces the mk-ac name.
	 */
	public static void  TestEEK1_byZek(){
		transInfo = shortApi.unionAPIServiceEEK1(1, 1, "ATM.01.zek", "3A1D8ACDA9D65BFF7BAE346187CFF5A9","11111111111111112222222222222222",
				"C0EF643461484D6B1868B169E6F64AC612453ACA875B48DFDECF63B283EEB84D9D2D944A0451A5A7BE1114EBA23B03F7946A9B0278D91612C868D705D71FEB3EE57E6A30DC79268956584825983222804BB1CBECB1DCF34F6F8F0E4C1163ADBC581C4ABD2773427B6F6F8D04D87766135FED1816B981862737D7318E0058D9C5");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getKeyByPk());
		}
	}
	
	/**
	 * Calls EEK2 with an mk-ac name, "001" and four hex strings and prints the remark, code and
	 * log only.
	 */
	public static void TestEEK2(){
		transInfo =longApi.unionAPIServiceEEK2("ATM.01.mk-ac","001", "3132333435363738", "3130",
				"3132333434333231", "8E6F8C72F7508360");			
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
	}
	
	/**
	 * Calls EEK3 with the same six values as TestEEK2 plus "ABCD" and prints getArpc() on success.
	 */
	public static void  TestEEK3(){
		transInfo = longApi.unionAPIServiceEEK3("ATM.01.mk-ac", "001",  "3132333435363738", "3130",
				"3132333434333231", "8E6F8C72F7508360", "ABCD");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getArpc());
		}
	}
	
	public static void  TestEEK4(){
		// mode is passed to EEK4 and also chooses what is printed. With mode 3 only getPinBlock()
		// is printed. Mode 1 would print getPinFactor() and getSha1(), mode 2 only getSha1(), and
		// any other value nothing from the return body.
		int mode =3;
		transInfo = longApi.unionAPIServiceEEK4(mode,"ATM.0000.rsa", "000.0001.zek", 1,
				"38FE8BEE8C9C1AFB1E5A248ADD48295EC167982845AFE50924E2FFB628075D265A4128CB31B8FD9091F0E872F572077EC7B9127C29DA6C186AC9D33D02236DA9B85DC84A63812DDFA78D24ECF62FDEAE26E6C267E325DCBB801E8CD66AF1DCB401C559B108BB7EBF7FFC3D55D2BB2E94BB45828746AAB6A96DB61C6D62CA34B8",
				"A1B2C3D4", "CE0371DFAA276796", "123456789012");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			if(mode==1) {
				System.out.println(transInfo.getReturnBody().getPinFactor());
			}
			if(mode==1||mode==2) {
				System.out.println(transInfo.getReturnBody().getSha1());
			}
			if(mode==3) {
				System.out.println(transInfo.getReturnBody().getPinBlock());
			}
		}
	}
	
	/**
	 * Calls EEK5 on shortApi with a hex value, a 13-digit string, a zpk and a pvk name, 0 and an
	 * empty string. It prints getPinOffset() and getCheckData() on success.
	 */
	public static void  TestEEK5(){
		transInfo = shortApi.unionAPIServiceEEK5("0C636F454EE83639", "1234567890123", "ATM.000001.zpk", "01.02.pvk", 0, "");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getPinOffset());
			System.out.println(transInfo.getReturnBody().getCheckData());
		}
	}
	
	/**
	 * Calls EEL1 with an sm2 name, a long hex value, a zpk name, 1, "01" and a 12-digit string,
	 * and prints getPinByZPK() on success.
	 */
	public static void  TestEEL1(){
		
		transInfo = longApi.unionAPIServiceEEL1(
				"NX.01.sm2",
				"16F6DBE9F7725F507B37D3F0704E5603BC4EA68B9307457B732B34EE8231E4C511B47B99B1B4182DC68905DC0CD8461077AD250D5759CCA4E38C03178F0C4CC7E76E01478F929F923456C4B4BA419CC717A92A56F23D2C839EE25245E950B1B3F2744FF80573600E", 
				"NX.01.zpk", 1, "01", "123456789012");
		
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1) {
			System.out.println(transInfo.getReturnBody().getPinByZPK());
		}
	}
	
	/**
	 * Calls EEO1 with nine arguments pairing a zpk and a pvk name, and prints getPinOffset() and
	 * getCheckData() on success.
	 */
	public static void TestEEO1(){
		transInfo =longApi.unionAPIServiceEEO1(0, "yiBin.001.zpk",
				"2A084C604973D4AE", "01", "123456789012", "IBLBGP",
			"yiBin.001.pvk", 0, "");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			System.out.println(transInfo.getReturnBody().getPinOffset());
			System.out.println(transInfo.getReturnBody().getCheckData());
		}
	}
	
	public static void TestEEO2(){
		// mode goes to EEO2 and selects the printed field. With mode 1 getPinByZPK() is printed,
		// with 0 getSoftPin() would be, and any other value prints no return-body field.
		int mode =1;
		transInfo =longApi.unionAPIServiceEEO2(mode, "yiBin.002.zpk",
				"5EDFACB8223135F1", "01", "123456789012");
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		if(transInfo.getIsSuccess()==1){
			if(mode==0)
				System.out.println(transInfo.getReturnBody().getSoftPin());
			if(mode==1)
				System.out.println(transInfo.getReturnBody().getPinByZPK());
		}
	}

// Test routines that call the ESSC service methods and print their results.
    /**
     * 测试EEO3
     */
    public static void TestEEO3() {
        // macFlag is passed to EEO3 and also gates the MAC output. With macFlag 2 the inner test
        // fails, so even a successful call prints nothing from the return body. Only macFlag 1
        // prints getMac().
        int macFlag = 2;
        transInfo = longApi.unionAPIServiceEEO3(macFlag, "0093", "0200 196212730039900096124 300000 0414171926 593639 6011 02 0814526710 0814526500 982590 6007", "0301100C");
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            if (macFlag == 1) {
                System.out.println(transInfo.getReturnBody().getMac());
            }
        }
    }

    /**
     * 测试EEO4
     */
    public static void TestEEO4() {
        // Calls EEO4 with "Y", two zpk names, a 64-character hex value and the same 12-character
        // account string twice. It prints getPinBlock() on success.
        transInfo = longApi.unionAPIServiceEEO4("Y", "ATM.1111.zpk", "ATM.2222.zpk",
                "33BAC0D66AE42CD4D47B0D48BD5698729AF88A8A6FA0D0F743CE0E9FEE78444F",
                "1234qwert987", "1234qwert987", "01", "01");
        System.out.println(transInfo.getResponseRemark());  // 返回成功或错误信息
        System.out.println(transInfo.getResponseCode());  // 返回失败码
        System.out.println(transInfo.getLog());  // 返回日志
        if (transInfo.getIsSuccess() == 1) {  // 函数调用成功才能取返回结构体的成员
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EEE1
     */
    public static void TestEEE1() {
        // Calls EEE1 with a 16-character hex value, 01.03.zpk then 01.01.zpk, a 13-digit string, 1
        // and 2. It prints getPinBlock() on success.
        transInfo = longApi.unionAPIServiceEEE1("8112A41AF4E1AFC0", "01.03.zpk", "01.01.zpk", "1234567890123", 1, 2);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EEE2
     */
    public static void TestEEE2() {
        // Calls EEE2 with the two zpk names swapped relative to TestEEE1 and one int fewer, and
        // prints getPinBlock() on success.
        transInfo = longApi.unionAPIServiceEEE2("545120A63A1644BC", "01.01.zpk", "01.03.zpk", "1234567890123", 1);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EET1
     */
    public static void TestEET1() {
        // Calls EET1 with eight arguments, several of them empty strings. Unlike most methods
        // here, it prints the log only when the call fails and prints getPinBlock() otherwise.
        transInfo = longApi.unionAPIServiceEET1("1B0F757F15DC9BE426834D28A7D2BF40", "APPTEST.000.zpk", "", "1234567890123", "", "01", 0, "");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        } else {
            System.out.println(transInfo.getLog());
        }
    }

    /**
     * 测试EET2
     */
    public static void TestEET2() {
        // Calls EET2 with a short literal, a zpk name, a 13-digit string and "01". It follows the
        // same success-or-log pattern as TestEET1.
        transInfo = longApi.unionAPIServiceEET2("fX>FeF^[`o`P", "APPTEST.000.zpk",
                "1234567890123", "01");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        } else {
            System.out.println(transInfo.getLog());
        }
    }

    /**
     * 测试EET3
     */
    public static void TestEET3() {
        // Calls EET3 with the hex value from TestEET1 and two zpk names, and prints getPinByZPK()
        // on success or the log on failure.
        transInfo = longApi.unionAPIServiceEET3("1B0F757F15DC9BE426834D28A7D2BF40", "APPTEST.000.zpk",
                "ATM.000012.zpk", "11234567890123", "111111111111111111");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinByZPK());
        } else {
            System.out.println(transInfo.getLog());
        }
    }

    /**
     * 测试EER1
     */
    public static void TestEER1() {
        // The two literals are joined into one continuous hex argument. A change to either half
        // changes that single value. getPinBlock() is printed on success.
        transInfo = longApi.unionAPIServiceEER1("5055D916D06927A0B3672E2E515DC370D9600508F814E2AF8FB4B61DB04F3CEC4" +
                "C997E42D3F1D48B717250C744D7D64628AE5280B9EA24603B8B193BAFE7B4AC", "102.02.rsa", "00001.00002.zpk",
                "A190D21CB2C6AE6B", "01", "01", "123456789012");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EER2
     */
    public static void TestEER2() {
        // Calls EER2 with an rsa name, a hex value split over three joined literals, "S", two hex
        // values, a zpk name, a 12-digit string and "01". It prints getPinBlock() on success.
        transInfo = longApi.unionAPIServiceEER2("ATM.0000061.rsa", "7DD5C95DEC8F6BBB64CA9E40B2EFA9F4A123A9E45592EC8877" +
                "9AD54A84D54D80B2B4703BFF8D974AA00017DB929D0F4AD2D96A1C05E9A122DFDD329166F52BC0E9B11D620A4616A915E1E30C5" +
                "987225C2C3D4B670B7F1EBB6B679711FA82BCC1CC7FD6B0F15D0B360AFE7594FE0E9BDB18D87263A27434B98A768B87ED20D70C",
                "S", "1C168602540CEDDC", "00000000000000000000000012345678", "00001.00002.zpk",
                "098765432134", "01");

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinBlock());
        }
    }

    /**
     * 测试EEV1-sm3验证密码
     */
    public static void TestEEV1() {
        // Calls EEV1 on shortApi with a hex value, a zpk name, a 12-digit string and "0". It
        // prints getPinOfSM3() on success and the log on failure.
        transInfo = shortApi.unionAPIServiceEEV1("E51A3E542D81103F956B0FB9EFF9A28B", "HOST.unionsm40010.zpk",
                "123456789012", "0");
        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getPinOfSM3());
        } else {
            System.out.println(transInfo.getLog());
        }

    }

    /**
     * 测试E901
     */
    public static void testE901() {
        // Calls E901 on shortApi with an address string. The result stays in a local variable, so
        // the shared transInfo field is left as it was, and printRet prints the summary.
        String HsmData = "203.0.113.235"; //加密机IP
        TUnionTransInfo info = shortApi.unionAPIServiceE901(HsmData);
        printRet(info, "E901");
    }

    /**
     * 测试E902
     */
    public static void testE902() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String algFlag = "1"; //指定使用算法
        String signFlag = "0"; //签名获取方式
        // Calls E902 on shortApi with data, a name, algFlag "1" and signFlag "0". getSignData() is
        // read right after printRet, whether or not the call reported success.
        TUnionTransInfo info = shortApi.unionAPIServiceE902(orgData, appNameInHsm, algFlag, signFlag);
        printRet(info, "E902");
        System.out.println("E902[signData]::" + info.getReturnBody().getSignData());
    }

    /**
     * 测试E903
     */
    public static void testE903() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String certData = "";//HSM之外的证书内容
        String algFlag = "1";//指定使用算法
        String signData = "25E8F5C60135D0A3F9456833B2710344215EC87035FD10AD22331988645BAE3E8DEC8663C2156195F251FF4B178CB1F4FB70E3DCD283822E40F2019E95BACBC879FBEB42A2E09E4C4766F0599E840C1A79A440805DDB4A6EB9C3583A3F43A40F0E4F568FCB6D1EDC07FC264E4FA79C9C43A91397360CD1CD" +
                "AD99E7F890330985";//签名数据
        String signFlag = "0";//签名获取方式

        String certExportFlag = "1";//证书导出标识
        // Calls E903 with seven string arguments: data, name, empty certData, algFlag, a hex
        // signature split over two joined literals, signFlag and certExportFlag. It prints
        // getCertData().
        TUnionTransInfo info = shortApi.unionAPIServiceE903(orgData, appNameInHsm, certData, algFlag, signData, signFlag, certExportFlag);
        printRet(info, "E903");
        System.out.println("E903[certData]::" + info.getReturnBody().getCertData());
    }


    /**
     * 测试E904
     */
    public static void testE904() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String algFlag = "1"; //指定使用算法
        // signFlag is null here, while TestE902 passes "0" and TestE906 an empty string for the
        // same parameter position.
        String signFlag = null; //签名获取方式
        TUnionTransInfo info = shortApi.unionAPIServiceE904(orgData, appNameInHsm, algFlag, signFlag);
        printRet(info, "E904");
        System.out.println("E904[signData]::" + info.getReturnBody().getSignData());
    }

    /**
     * 测试E905
     */
    public static void testE905() {
        String orgData = "1234567890abcdef"; //数据
        String signData = "3082039406092A864886F70D010702A082038530820381020101310B300906052B0E03021A0500300B06092A864886F70D010701A082024930820245308201AEA003020102020302043A300D06092A864886F70D01010505003066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344301E170D3135303831303037353334375A170D3138303530363037353334375A306B310D300B06035504060C0431323132310D300B06035504080C0466726565310C300A06035504070C03333266310D300B060355040A0C0466727672310B3009060355040B0C0276723112301006092A864886F70D0109010C03727672310D300B06035504030C047672767230819D300D06092A864886F70D010101050003818B0030818702818100A863289DE2E43C35C18AD4A1AF091365D4C8B3D8F7E90B1171A8C04AA6F4CD432ECE547162927D7802721C70665242629D215A8587FAD72F8D9642EA6CBCF4A1359E35664893479712ADC09893C50447023C08628E86A60B4F66AFE87E6CBFC6907E20DE874F6E868C3319D43A2319CF1D73FFAD12677534103842140372416F020103300D06092A864886F70D0101050500038181009959BF56E20EEE78763375A2B843BA332F32B596C828123CDAB70B8DADF6D917041DBB25FBAD2F3A0260A715911031E1694FC48AB5A01EEBEF613F88BC2D6FF54AC9AC9F26C8380ED5C601A05BABD924CDABF961D55620DB8A66844B03BC90A78D8DB05FAF533F343B67E8F97C54CA9F6EE4A4960CA0F71167AA286D7CB3C4B8318201133082010F020101306D3066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344020302043A300906052B0E03021A0500300D06092A864886F70D010101050004818025E8F5C60135D0A3F9456833B2710344215EC87035FD10AD22331988645BAE3E8DEC8663C2156195F251FF4B178CB1F4FB70E3DCD283822E40F2019E95BACBC879FBEB42A2E09E4C4766F0599E840C1A79A440805DDB4A6EB9C3583A3F43A40F0E4F568FCB6D1EDC07FC264E4FA79C9C43A91397360CD1CDAD99E7F890330985";//待验签数据
        String signFlag = "";//签名获取方式
        String certExportFlag = "1";//证书导出标识
        // Calls E905 on shortApi with data, a long hex signData, an empty signFlag and
        // certExportFlag "1", and prints getCertData() after the summary.
        TUnionTransInfo info = shortApi.unionAPIServiceE905(orgData, signData, signFlag, certExportFlag);
        printRet(info, "E905");
        System.out.println("E905[certData]::" + info.getReturnBody().getCertData());
    }


    /**
     * 测试E906
     */
    public static void testE906() {
        String orgData = "1a2b3c4d5e6f7e8d9c0b"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String algFlag = "1";//指定使用算法
        String signFlag = "";
        // Calls E906 with a 20-character orgData, the same name and algFlag as TestE902 and an
        // empty signFlag, and prints getSignData().
        TUnionTransInfo info = shortApi.unionAPIServiceE906(orgData, appNameInHsm, algFlag, signFlag);
        printRet(info, "E906");
        System.out.println("E906[signData]::" + info.getReturnBody().getSignData());
    }

    /**
     * 测试E907
     */
    public static void testE907() {
        String signData = "308203A006092A864886F70D010702A08203913082038D020101310B300906052B0E03021A0500301706092A864886F70D010701A00A04081234567890ABEDEFA082024930820245308201AEA003020102020302043A300D06092A864886F70D01010505003066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344301E170D3135303831303037353334375A170D3138303530363037353334375A306B310D300B06035504060C0431323132310D300B06035504080C0466726565310C300A06035504070C03333266310D300B060355040A0C0466727672310B3009060355040B0C0276723112301006092A864886F70D0109010C03727672310D300B06035504030C047672767230819D300D06092A864886F70D010101050003818B0030818702818100A863289DE2E43C35C18AD4A1AF091365D4C8B3D8F7E90B1171A8C04AA6F4CD432ECE547162927D7802721C70665242629D215A8587FAD72F8D9642EA6CBCF4A1359E35664893479712ADC09893C50447023C08628E86A60B4F66AFE87E6CBFC6907E20DE874F6E868C3319D43A2319CF1D73FFAD12677534103842140372416F020103300D06092A864886F70D0101050500038181009959BF56E20EEE78763375A2B843BA332F32B596C828123CDAB70B8DADF6D917041DBB25FBAD2F3A0260A715911031E1694FC48AB5A01EEBEF613F88BC2D6FF54AC9AC9F26C8380ED5C601A05BABD924CDABF961D55620DB8A66844B03BC90A78D8DB05FAF533F343B67E8F97C54CA9F6EE4A4960CA0F71167AA286D7CB3C4B8318201133082010F020101306D3066310D300B06035504060C0443444344310B300906035504080C024344310C300A06035504070C03434444310B3009060355040A0C024344310A3008060355040B0C01563113301106092A864886F70D0109010C0443444344310C300A06035504030C03444344020302043A300906052B0E03021A0500300D06092A864886F70D010101050004818025E8F5C60135D0A3F9456833B2710344215EC87035FD10AD22331988645BAE3E8DEC8663C2156195F251FF4B178CB1F4FB70E3DCD283822E40F2019E95BACBC879FBEB42A2E09E4C4766F0599E840C1A79A440805DDB4A6EB9C3583A3F43A40F0E4F568FCB6D1EDC07FC264E4FA79C9C43A91397360CD1CDAD99E7F890330985";//待验签数据
        String signFlag = "";//签名获取方式
        String certExportFlag = "1";//证书导出标识
        // Calls E907 with a long hex signData, an empty signFlag and certExportFlag "1". It has no
        // separate data argument, unlike TestE905, and prints getCertData().
        TUnionTransInfo info = shortApi.unionAPIServiceE907(signData, signFlag, certExportFlag);
        printRet(info, "E907");
        System.out.println("E907[certData]::" + info.getReturnBody().getCertData());
    }

    /**
     * 测试E908
     */
    public static void testE908() {
        String orgData = "1234567890abcdef"; //数据
        String appNameInHsm = "eee.2.1";//HSM内证书AppName
        String certData = null;//HSM之外证书
        // Calls E908 with data, a name and a null certData, and prints getPkcs7Env().
        TUnionTransInfo info = shortApi.unionAPIServiceE908(orgData, appNameInHsm, certData);
        printRet(info, "E908");
        System.out.println("E908[pkcs7Env]::" + info.getReturnBody().getPkcs7Env());
    }


    /**
     * 测试E909
     */
    public static void testE909() {
        String pkcs7Env = "MIIBVwYJKoZIhvcNAQcDoIIBSDCCAUQCAQAxggEIMIIBBAIBADBtMGYxDTALBgNVBAYMBENEQ0QxCzAJBgNVBAgMAkNEMQwwCgYDVQQHDANDREQxCzAJBgNVBAoMAkNEMQowCAYDVQQLDAFWMRMwEQYJKoZIhvcNAQkBDARDRENEMQwwCgYDVQQDDANEQ0QCAwIEOjANBgkqhkiG9w0BAQEFAASBgF5R70A+axWAqKt/khElDu+6nlp0aweEnWDacszpkXvzmOCFrkx7K9+Vy7NmYPkKQ/7BexBNmIzOXfb1IcjdMusViouIQuB2Iz0aJFc9+TmhSzbilu3VdygTmQvgq48CZAwX5GZv3Bjh+kRJxpf0X5UTAMOlUIVfedCcV0HhBApOMDMGCSqGSIb3DQEHATAUBggqhkiG9w0DBwQIMNJLDjUCVTuAEPxVKvo6uvFGXAkYgpKuFf8=";//数字封套
        String appNameInHsm = "eee.2.1";//解数字信封证书的AppName，HSM内
        // Calls E909 with a Base64 pkcs7Env string and the name eee.2.1, and prints getOrgData().
        TUnionTransInfo info = shortApi.unionAPIServiceE909(pkcs7Env, appNameInHsm);
        printRet(info, "E909");
        System.out.println("E909[orgData]::" + info.getReturnBody().getOrgData());
    }


    /**
     * 测试E910
     */
    public static void testE910() {
        String appNameInHsm = "test.1.1";//HSM内证书AppName
        String certData = "MIICRTCCAa6gAwIBAgIDAgQ6MA0GCSqGSIb3DQEBBQUAMGYxDTALBgNVBAYMBENEQ0QxCzAJBgNVBAgMAkNEMQwwCgYDVQQHDANDREQxCzAJBgNVBAoMAkNEMQowCAYDVQQLDAFWMRMwEQYJKoZIhvcNAQkBDARDRENEMQwwCgYDVQQDDANEQ0QwHhcNMTUwODEwMDc1MzQ3WhcNMTgwNTA2MDc1MzQ3WjBrMQ0wCwYDVQQGDAQxMjEyMQ0wCwYDVQQIDARmcmVlMQwwCgYDVQQHDAMzMmYxDTALBgNVBAoMBGZydnIxCzAJBgNVBAsMAnZyMRIwEAYJKoZIhvcNAQkBDANydnIxDTALBgNVBAMMBHZydnIwgZ0wDQYJKoZIhvcNAQEBBQADgYsAMIGHAoGBAKhjKJ3i5Dw1wYrUoa8JE2XUyLPY9+kLEXGowEqm9M1DLs5UcWKSfXgCchxwZlJCYp0hWoWH+tcvjZZC6my89KE1njVmSJNHlxKtwJiTxQRHAjwIYo6GpgtPZq/ofmy/xpB+IN6HT26GjDMZ1DojGc8dc/+tEmd1NBA4QhQDckFvAgEDMA0GCSqGSIb3DQEBBQUAA4GBAJlZv1biDu54djN1orhDujMvMrWWyCgSPNq3C42t9tkXBB27JfutLzoCYKcVkRAx4WlPxIq1oB7r72E/iLwtb/VKyayfJsg4DtXGAaBbq9kkzav5YdVWINuKZoRLA7yQp42NsF+vUz80O2fo+XxUyp9u5KSWDKD3EWeqKG18s8S4";//HSM之外证书内容
        // Calls E910 with the name test.1.1 and a Base64 certificate string, and prints
        // getCertExist() under the label certExit.
        TUnionTransInfo info = shortApi.unionAPIServiceE910(appNameInHsm, certData);
        printRet(info, "E910");
        System.out.println("E910[certExit]::" + info.getReturnBody().getCertExist());
    }

    /**
     * 测试E911
     */
    public static void testE911() {
        String appNameInHsm = "55.43.34";// HSM内证书AppName
        // Calls E911 with the single name 55.43.34 and prints getCertExist().
        TUnionTransInfo info = shortApi.unionAPIServiceE911(appNameInHsm);
        printRet(info, "E911");
        System.out.println("E911[certExit]::" + info.getReturnBody().getCertExist());
    }

    /**
     * 测试E912
     */
    public static void testE912() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        // Calls E912 with the single name eee.2.1 and prints getCertData().
        TUnionTransInfo info = shortApi.unionAPIServiceE912(appNameInHsm);
        printRet(info, "E912");
        System.out.println("E912[certData]::" + info.getReturnBody().getCertData());
    }

    /**
     * 测试E913
     */
    public static void testE913() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        String length = "6";
        // Calls E913 with the name, an empty certData and length passed as the String "6", not an
        // int, and prints getCertData().
        TUnionTransInfo info = shortApi.unionAPIServiceE913(appNameInHsm, certData, length);
        printRet(info, "E913");
        System.out.println("E913[certData]::" + info.getReturnBody().getCertData());
    }

    /**
     * 测试E914
     */
    public static void testE914() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        // Calls E914 with the name and an empty certData and prints getVerifyFlag(). TestE916
        // sends the same two values to E916 and reads the same field.
        TUnionTransInfo info = shortApi.unionAPIServiceE914(appNameInHsm, certData);
        printRet(info, "E914");
        System.out.println("E914[verifyFlag]::" + info.getReturnBody().getVerifyFlag());
    }

    /**
     * 测试E915
     */
    public static void testE915() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        // Calls E915 with the name and an empty certData and prints getCRLFlag().
        TUnionTransInfo info = shortApi.unionAPIServiceE915(appNameInHsm, certData);
        printRet(info, "E915");
        System.out.println("E915[CRLFlag]::" + info.getReturnBody().getCRLFlag());
    }

    /**
     * 测试E916
     */
    public static void testE916() {
        String appNameInHsm = "eee.2.1";// HSM内证书AppName
        String certData = "";
        // Calls E916 with the same arguments as TestE914 and prints getVerifyFlag().
        TUnionTransInfo info = shortApi.unionAPIServiceE916(appNameInHsm, certData);
        printRet(info, "E916");
        System.out.println("E916[verifyFlag]::" + info.getReturnBody().getVerifyFlag());
    }

    /**
     * 测试EEM9
     */
    public static void TestEEM9() {
        // Calls EEM9 with a hex value, two zpk names, a 13-digit string and 0, and prints
        // getDesPinBlock() on success.
        transInfo = longApi.unionAPIServiceEEM9("A5C88B0501C073C0", "01.01.zpk", "0001.001.zpk", "1234567890123", 0);

        System.out.println(transInfo.getResponseRemark());
        System.out.println(transInfo.getResponseCode());
        System.out.println(transInfo.getLog());
        if (transInfo.getIsSuccess() == 1) {
            System.out.println(transInfo.getReturnBody().getDesPinBlock());
        }
    }


    /**
     * Prints a dashed separator, then three lines that start with flag: success status, response
     * code and remark, where the remark is labelled responseMark. For example, flag "E901" on a
     * successful call prints "E901[isSuccess]:: 1" first. The log is never printed, and info must
     * not be null.
     */
    public static void printRet(TUnionTransInfo info, String flag) {
        System.out.println("------------------------------------------");
        System.out.println(flag + "[isSuccess]:: " + info.getIsSuccess());
        System.out.println(flag + "[responseCode]:: " + info.getResponseCode());
        System.out.println(flag + "[responseMark]:: " + info.getResponseRemark());


    }

}
