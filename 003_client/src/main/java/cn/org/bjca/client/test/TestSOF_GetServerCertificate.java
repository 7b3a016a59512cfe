/*
 * A standalone entry point rather than a JUnit case: it obtains an engine for the application name
 * SVSDefault, fetches the server certificate string and prints it.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_AppNotFoundException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_SVSConnectException;
import cn.org.bjca.client.sof.security.SOFSecurityEngineDeal;

import java.io.UnsupportedEncodingException;

public class TestSOF_GetServerCertificate {
    public static void main(String[] args) {
        // The variable starts as null and is assigned inside the try. If SOF_getInstance throws,
        // control jumps to a catch and the certificate is never requested.
        SOFSecurityEngineDeal sofSecurityEngineDeal = null;
        try {
            sofSecurityEngineDeal = SOFSecurityEngineDeal.SOF_getInstance("SVSDefault");
            String s = sofSecurityEngineDeal.SOF_getServerCertificate();
            System.out.println(s);
        } catch (SOR_SVSConnectException e) {
            e.printStackTrace();
        } catch (SOR_AppNotFoundException e) {
            e.printStackTrace();
        } catch (SOR_InitException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            // Each catch only prints the stack trace, so main ends normally whichever of these
            // exceptions is thrown.
            e.printStackTrace();
        }  catch (SOR_CommonClientException e) {
            e.printStackTrace();
        }
    }
}
