/*
 * Tests PKCS10 request generation and loading. It covers a single RSA request, a dual SM2 request
 * that carries a temporary key in its attributes, loading of DER, Base64 and PEM forms, and
 * rejection of a tampered request. Generated requests come back as Base64 text, which the tests
 * decode wherever DER is needed.
 */
package cfca.sadk.asn1.pkcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.util.Base64;

import org.junit.Test;

public class PKCS10Test {

    @Test
    public void generatesSingleRsaRequestThatVerifies() throws Exception {
        PKCS10 p10 = new PKCS10();
        byte[] request = p10.generatePKCS10Request(new Mechanism("SHA256withRSA"), 1024);

        assertTrue(PKCS10.isP10RequestSignatureValid(request));
        assertEquals("SHA256withRSA", PKCS10.getSignatureAlgorithmFromP10Request(request));
        // Expects the subject that PKCS10 uses when none is set.
        assertEquals("CN=certRequisition,O=CFCA TEST CA,C=CN", PKCS10.getSubjectFromP10Request(request));
        assertEquals(1024, p10.getKeySize());
        assertEquals(CSRMetadata.SINGLE_CERT_REQUEST, p10.getCertReqType());
    }

    @Test
    public void generatesDualSm2RequestCarryingTheTemporaryKey() throws Exception {
        PKCS10 p10 = new PKCS10();
        byte[] request = p10.generateDoublePKCS10Request(new Mechanism("SM3withSM2"), 256);

        PKCS10 loaded = new PKCS10();
        // setNeedVerify(true) makes load check the request's own signature, and
        // getP10RequestVerifyState then reports the outcome.
        loaded.setNeedVerify(true);
        loaded.load(request);
        assertTrue(loaded.getP10RequestVerifyState());
        assertEquals(CSRMetadata.DOUBLE_CERT_REQUEST, loaded.getCertReqType());
        byte[] temporaryKey = p10.getTemporaryKeyPair().getPublic().getEncoded();
        // The temporary public key must come through both as a parsed key and as Base64 text read
        // back from the attributes.
        assertArrayEquals(temporaryKey, loaded.getTemporaryPublicKey().getEncoded());
        assertArrayEquals(temporaryKey, Base64.decode(loaded.getTemporaryPublicKeyDataFromAttributes(loaded.getAttributes())));
        assertArrayEquals(p10.getKeyPair().getPublic().getEncoded(), loaded.getPublicKey().getEncoded());
        // The loaded SM2 signature is expected in raw 64-byte r|s form, not DER.
        assertEquals(64, loaded.getSignature().length);
    }

    @Test
    public void loadsDerBase64AndPem() throws Exception {
        byte[] base64 = new PKCS10().generatePKCS10Request(new Mechanism("SM3withSM2"), 256);
        // Wrapping the same Base64 text in armour lines makes the PEM form, so all three forms
        // carry the same request.
        byte[] pem = ("-----BEGIN CERTIFICATE REQUEST-----\n" + new String(base64) + "\n-----END CERTIFICATE REQUEST-----\n").getBytes();

        for (byte[] form : new byte[][]{Base64.decode(base64), base64, pem}) {
            PKCS10 p10 = new PKCS10();
            p10.setNeedVerify(true);
            p10.load(form);
            assertEquals("SM3withSM2", p10.getSignatureAlgorithm());
            assertTrue(PKCS10.isP10RequestSignatureValid(form));
        }
    }

    @Test
    public void tamperedRequestFailsVerification() throws Exception {
        byte[] der = Base64.decode(new PKCS10().generatePKCS10Request(new Mechanism("SHA256withRSA"), 1024));
        // ISO-8859-1 maps each byte to one char, so the string index is the byte offset. Flipping
        // the low bit of the CN's first byte changes the signed data but keeps the structure
        // parseable, so only the signature check can catch the change.
        der[new String(der, "ISO-8859-1").indexOf("certRequisition")] ^= 0x01;

        assertFalse(PKCS10.isP10RequestSignatureValid(der));
        PKCS10 p10 = new PKCS10();
        p10.setNeedVerify(true);
        try {
            p10.load(der);
            fail("tampered request loaded");
        } catch (PKIException expected) {
            // A failed load must leave no public key behind.
            assertNull(p10.getPublicKey());
        }
    }
}
