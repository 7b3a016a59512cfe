/*
 * Tests SADKDebugger in two ways. First, byte dumps appear in hex up to a size cap, mechanism
 * dumps include their IV, and key dumps show public parts but hide private ones. Second,
 * setDebugger installs the console appender of the relocated logback configuration.
 */
package cfca.sadk.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cfca.ch.qos.logback.classic.LoggerContext;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.algorithm.common.CBCParam;
import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.util.KeyUtil;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;

import org.junit.Test;

public class SADKDebuggerTest {

    @Test
    public void dumpsHideSecretsAndCapSize() throws Exception {
        assertEquals("[hex]0a0b", SADKDebugger.dump(new byte[]{10, 11}));
        // 10241 bytes is one more than 10K (10240), so the hex dump is replaced by the cap
        // message.
        assertEquals("more than 10K", SADKDebugger.dump(new byte[10241]));
        assertEquals("SM4/CBC/PKCS7Padding iv=[hex]0102",
                SADKDebugger.dump(new Mechanism("SM4/CBC/PKCS7Padding", new CBCParam(new byte[]{1, 2}))));

        RSAPrivateCrtKey rsa = (RSAPrivateCrtKey) KeyUtil.generateKeyPair(new Mechanism("RSA"), 1024, BCSoftLib.INSTANCE()).getPrivate();
        String rsaDump = SADKDebugger.dump((PrivateKey) rsa);
        assertTrue(rsaDump.contains(rsa.getModulus().toString(16)));
        // The RSA dump must include the modulus and must never include the private exponent.
        assertFalse(rsaDump.contains(rsa.getPrivateExponent().toString(16)));

        KeyPair sm2 = KeyUtil.generateKeyPair(new Mechanism("SM2"), 256, BCSoftLib.INSTANCE());
        SM2PublicKey sm2Public = (SM2PublicKey) sm2.getPublic();
        // Typed as PrivateKey, the SM2 key's dump shows its public x coordinate. The same key
        // typed as SM2PrivateKey picks a different overload at compile time, and that one prints
        // only that the key is hidden.
        assertTrue(SADKDebugger.dump(sm2.getPrivate()).contains("pubx =" + sm2Public.getPubX_Int().toString(16)));
        assertEquals("SM2: hidden", SADKDebugger.dump((SM2PrivateKey) sm2.getPrivate()));
    }

    @Test
    public void setDebuggerLoadsTheRelocatedLogbackConfiguration() {
        assertNotNull(SADKDebugger.setDebugger());
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        // The factory behind the relocated slf4j is cast to logback's LoggerContext to look up the
        // CONSOLE appender on the root logger.
        assertNotNull(context.getLogger(cfca.org.slf4j.Logger.ROOT_LOGGER_NAME).getAppender("CONSOLE"));
    }
}
