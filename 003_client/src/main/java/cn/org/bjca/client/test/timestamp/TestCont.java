/*
 * Manual check of the generatP7CounterSignYbq and verifyP7CounterSignYbq engine calls on signature
 * bytes. main runs name(), which reads signature bytes from a file and builds new bytes from them
 * plus a JSON attribute string. It writes the result to disk, prints it as Base64 and verifies it
 * against the original bytes. yadeVoid does only the verify step, on two Base64 constants. Any
 * engine or input failure leaves main as one of the declared exceptions, with no handling.
 */
package cn.org.bjca.client.test.timestamp;

import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.CommonClientException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.Base64Util;
import cn.org.bjca.client.utils.FileUtil;

import java.io.UnsupportedEncodingException;

public class TestCont {

    /**
     * Runs name() alone; the exceptions in the throws list come from the engine and helper calls
     * below and are passed up unchanged.
     */
    public static void main(String[] args) throws SVSConnectException, ApplicationNotFoundException, InitException, ParameterTooLongException, ParameterInvalidException, ParameterOutRangeException, UnsupportedEncodingException, CommonClientException {
        TestCont testCont = new TestCont();
        testCont.name();
    }

    /**
     * Verifies a ready-made pair: oriP7 is the signature and p7TString the bytes to check against
     * it, both held as Base64 text and decoded to raw bytes before the call.
     */
    public void yadeVoid() throws SVSConnectException, ApplicationNotFoundException, InitException, ParameterTooLongException, ParameterInvalidException, ParameterOutRangeException, UnsupportedEncodingException, CommonClientException {
        // The profile path is set before getInstance, the same order used in name() and in the
        // other time-stamp driver.
        SecurityEngineDeal.setProfilePath("C:\\BJCAROOT");
        SecurityEngineDeal tssDeal = SecurityEngineDeal.getInstance("SVSDefault");
        Base64Util bseBase64Util = new Base64Util();
        String oriP7 = "MIIDBAYJKoZIhvcNAQcCoIIC9TCCAvECAQExCzAJBgUrDgMCGgUAMAsGCSqGSIb3DQEHAaCCAekwggHlMIIBTqADAgECAgRUZaMeMA0GCSqGSIb3DQEBBQUAMDcxCzAJBgNVBAYTAlVTMRAwDgYDVQQKEwdBbmRyb2lkMRYwFAYDVQQDEw1BbmRyb2lkIERlYnVnMB4XDTE0MTExNDA2MzcxOFoXDTQ0MTEwNjA2MzcxOFowNzELMAkGA1UEBhMCVVMxEDAOBgNVBAoTB0FuZHJvaWQxFjAUBgNVBAMTDUFuZHJvaWQgRGVidWcwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAJOrA8MfMklAgZ8B6EE5Otdb9FrOkLSyikdRK75FV7SAl9AKpJ7boOQjiwAjTvjB+qLPHK37MXllXAvMuRowRblK/UFExvvNbNMkJpGXFYDaCqvP/iY43iN5TwMZGn/bfRY7VO0gopsrTl5lN5VwYlDQ4CMK+ZCq/dP7+ySn6V2pAgMBAAEwDQYJKoZIhvcNAQEFBQADgYEARH7Ac2JAJRI/AdKITXjhGX802Mg0yGtAng2mGTCSLPq+KaxCT0QQoaKER4QMgHhLVYPNxmrWGy3uNV0+BnuAQGgLYZkHpNiACL1UEDWHNae2OD+H/1ZcGgRUM66xMU7hchRMqLf1J/cClYCg8l4ej9GUsBXCKpyq+jCNYLmj3uUxgeQwgeECAQEwPzA3MQswCQYDVQQGEwJVUzEQMA4GA1UEChMHQW5kcm9pZDEWMBQGA1UEAxMNQW5kcm9pZCBEZWJ1ZwIEVGWjHjAJBgUrDgMCGgUAMA0GCSqGSIb3DQEBAQUABIGAajBOKqfZ9SlhuG/E5t9LprK+vkIEp3to7ydx6FuQFAKSILNBnjo5+Hw63UTC27Au3pABCiil++RaihrWYMpvJHqcV2ELlE3EKOWIw3OliOqwEmW3NilEGKS3x9HJm6pOrwtvdPY40QWuS6SxCY7PoGYPIp91vGR0goILF6PUkPQ=";
        String p7TString = "MIIH7wYJKoZIhvcNAQcCoIIH4DCCB9wCAQExCzAJBgUrDgMCGgUAMAsGCSqGSIb3DQEHAaCCBY4wggHlMIIBTqADAgECAgRUZaMeMA0GCSqGSIb3DQEBBQUAMDcxCzAJBgNVBAYTAlVTMRAwDgYDVQQKEwdBbmRyb2lkMRYwFAYDVQQDEw1BbmRyb2lkIERlYnVnMB4XDTE0MTExNDA2MzcxOFoXDTQ0MTEwNjA2MzcxOFowNzELMAkGA1UEBhMCVVMxEDAOBgNVBAoTB0FuZHJvaWQxFjAUBgNVBAMTDUFuZHJvaWQgRGVidWcwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAJOrA8MfMklAgZ8B6EE5Otdb9FrOkLSyikdRK75FV7SAl9AKpJ7boOQjiwAjTvjB+qLPHK37MXllXAvMuRowRblK/UFExvvNbNMkJpGXFYDaCqvP/iY43iN5TwMZGn/bfRY7VO0gopsrTl5lN5VwYlDQ4CMK+ZCq/dP7+ySn6V2pAgMBAAEwDQYJKoZIhvcNAQEFBQADgYEARH7Ac2JAJRI/AdKITXjhGX802Mg0yGtAng2mGTCSLPq+KaxCT0QQoaKER4QMgHhLVYPNxmrWGy3uNV0+BnuAQGgLYZkHpNiACL1UEDWHNae2OD+H/1ZcGgRUM66xMU7hchRMqLf1J/cClYCg8l4ej9GUsBXCKpyq+jCNYLmj3uUwggOhMIIDR6ADAgECAgoaEAAAAAAAAlXUMAoGCCqBHM9VAYN1MEQxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQLDARCSkNBMRcwFQYDVQQDDA5CZWlqaW5nIFNNMiBDQTAeFw0xMzA0MDExNjAwMDBaFw0xNTA0MDIxNTU5NTlaMF8xEjAQBgNVBCkMCTEyMzQ1Njc4MDEPMA0GA1UEAwwGc20yY2VyMQ0wCwYDVQQLDARiamNhMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQKDARiamNhMQswCQYDVQQGDAJDTjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABD4pnWkfVWosz2SB2VcZ9Fy0iYU3y4IwmIq4DEd7brD8xJN1Ow6ZiztMsP4MMJ4YbBXQhvWRTEQe3uFQq3bFpaCjggIEMIICADAfBgNVHSMEGDAWgBQf5s/Uj8UiKpdKKYoV5xbJkjTEtjAdBgNVHQ4EFgQUP6s6QV38d8MTWpqwejH7uB9a6I0wCwYDVR0PBAQDAgM4MDgGA1UdHwQxMC8wLaAroCmGJ2h0dHA6Ly9jcmwuYmpjYS5vcmcuY24vY3JsL2NhMjFjcmwxLmNybDAbBgoqgRyG7zICAQEBBA0MC0pKMTIzNDU2NzgwMGAGCCsGAQUFBwEBBFQwUjAjBggrBgEFBQcwAYYXT0NTUDovL29jc3AuYmpjYS5vcmcuY24wKwYIKwYBBQUHMAKGH2h0dHA6Ly9jcmwuYmpjYS5vcmcuY24vY2Fpc3N1ZXIwgYkGA1UdIASBgTB/MDAGA1UdIDApMCcGCCsGAQUFBwIBFhsgaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwSwYDVR0gMEQwQgYIKwYBBQUHAgEWNmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vc2l0ZXMvZGVmYXVsdC9maWxlcy9zbTItY3BzLnBkZjARBglghkgBhvhCAQEEBAMCAP8wGwYKKoEchu8yAgECAgQNDAtKSjEyMzQ1Njc4MDAfBgoqgRyG7zICAQEOBBEMDzEwMjAwMDAwMDAwMDQ2MTAbBgoqgRyG7zICAQEEBA0MC0pKMTIzNDU2NzgwMAoGCCqBHM9VAYN1A0gAMEUCIQCLFU58itifG/e0vop9gcusedEQHk2xAWk73z9KsKDr2wIgTbBbO51OBUvlml1ryKSDMqiizpIYXzEwDzVYNpGhlYMxggIpMIICJQIBATA/MDcxCzAJBgNVBAYTAlVTMRAwDgYDVQQKEwdBbmRyb2lkMRYwFAYDVQQDEw1BbmRyb2lkIERlYnVnAgRUZaMeMAkGBSsOAwIaBQAwDQYJKoZIhvcNAQEBBQAEgYBqME4qp9n1KWG4b8Tm30umsr6+QgSne2jvJ3HoW5AUApIgs0GeOjn4fDrdRMLbsC7ekAEKKKX75FqKGtZgym8kepxXYQuUTcQo5YjDc6WI6rASZbc2KUQYpLfH0cmbqk6vC2909jjRBa5LpLEJjs+gZg8in3W8ZHSCggsXo9SQ9KGCAUAwggE8BgkqhkiG9w0BCQYxggEtMIIBKQIBATBSMEQxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQLDARCSkNBMRcwFQYDVQQDDA5CZWlqaW5nIFNNMiBDQQIKGhAAAAAAAAJV1DANBgkqgRzPVQGDEQIFAKBqMBkGCSqGSIb3DQEJAzEMBgoqgRzPVQYBBAIBMBwGCSqGSIb3DQEJBTEPFw0xNTA5MTUwMjU0MDRaMC8GCSqGSIb3DQEJBDEiBCAQcXbn+NNGPAST2jehB99BZ3BpI4uDrz0BT5HO0uMkBzANBgkqgRzPVQGCLQEFAARGMEQCIE7CCeUBGCRpHCcrqqOGmoxk5L3Q7RsYSkMOKsLJm9mMAiBTa4JFjNo9iVYPIrV6RUYydJ+Qd8bX7wrhV0CX5EXWdQ==";
        byte[] p7sign = bseBase64Util.BJS_DecodeBase64(oriP7);
        byte[] value = bseBase64Util.BJS_DecodeBase64(p7TString);
        // The decoded value bytes are also written to a file, so they can be inspected outside the
        // program.
        FileUtil fileUtil = new FileUtil();
        fileUtil.writeFile(value, "C:\\Users\\tester\\Desktop\\counterYbq");
        // Both arguments are raw bytes, not Base64, and the engine's String answer is printed as
        // it is.
        String retString = tssDeal.verifyP7CounterSignYbq(p7sign, value);
        System.out.println("retString=" + retString);
    }

    public void name() throws SVSConnectException, ApplicationNotFoundException, InitException, ParameterTooLongException, ParameterInvalidException, ParameterOutRangeException, UnsupportedEncodingException, CommonClientException {
        SecurityEngineDeal.setProfilePath("C:\\BJCAROOT");
        SecurityEngineDeal tssDeal = SecurityEngineDeal.getInstance("SVSDefault");
        FileUtil fileUtil = new FileUtil();
        // The signature bytes come from a file read, so this path must exist on the machine
        // running the check.
        byte[] p7sign = fileUtil.readFile("E:\\项目信息\\2015年工作相关\\项目支持\\Android附属签名项目\\示例签名APK项目\\CERT.RSA");
        Base64Util bseBase64Util = new Base64Util();
        // A JSON object with one key, a dotted identifier string, mapped to a Base64 value; it is
        // passed unchanged as the second argument to generatP7CounterSignYbq.
        String oidString = "{\"1.2.156.112562.7.2.1\":\"MGMTD2Fkc2Zhc2RmamtsMTEyNAwM6K+B5Lmm5Yqp5omLEwUxLjEuMQwI5YyX5LqsQ0EYDzIwMTUwOTE2MDgxNTQ5WhgPMjAxNTA5MTYwODE1NDlaGA8yMDE1MDkxNjA4MTU0OVo=\"}";
        // Returns new bytes built from p7sign and the attribute string; these same bytes are
        // written to disk, printed as Base64 and passed back for verification.
        byte[] value = tssDeal.generatP7CounterSignYbq(p7sign, oidString);
        fileUtil.writeFile(value, "C:\\Users\\tester\\Desktop\\counterYbq");
        System.out.println("value=" + bseBase64Util.BJS_EncodeBase64(value));
        // Checks the generated bytes against the original signature bytes read above, which closes
        // the round trip.
        String retString = tssDeal.verifyP7CounterSignYbq(p7sign, value);
        System.out.println("retString=" + retString);
    }
}
