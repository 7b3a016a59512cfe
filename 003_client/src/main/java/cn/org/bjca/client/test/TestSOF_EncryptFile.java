/*
 * Runs one JUnit case that asks the inherited engine sed to encrypt a file with the inherited cert
 * and prints the boolean it returns. Each checked exception is printed and swallowed, so the
 * method returns normally on failure.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ParameterNotSupportException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ReadFileException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_SVSConnectException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_WriteFileException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_EncryptFile extends BaseTest {
    @Test
    public void test1(){
        try {
            // Both paths are fixed Windows-style locations passed as written. The second path is
            // named as the encrypted copy of the first.
            boolean b = sed.SOF_encryptFile(cert, "D://readme.txt", "D://readme_enc.txt");
            System.out.println(b);
        } catch (SOR_CommonClientException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SOR_ReadFileException e) {
            e.printStackTrace();
        } catch (SOR_SVSConnectException e) {
            e.printStackTrace();
        } catch (SOR_WriteFileException e) {
            e.printStackTrace();
        } catch (InitException e) {
            e.printStackTrace();
        } catch (SOR_ParameterNotSupportException e) {
            e.printStackTrace();
        } catch (SOR_InitException e) {
            e.printStackTrace();
        }
    }
}
