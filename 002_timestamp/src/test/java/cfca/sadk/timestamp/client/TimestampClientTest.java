/*
 * Tests the timestamp client against two in-process TSA stubs, one signing with an RSA certificate
 * and one with an SM2 certificate, which are started once for the class and stopped after it. Each
 * test builds a client by a builder, a config object or a config file, requests a timestamp over a
 * message imprint, and checks the reply's imprint, policy, signer certificate type and signature.
 * Other tests check the error codes for an untrusted signer, a tampered reply and a rejected
 * request. The two static servers and the class-level temporary folder are shared by all tests;
 * the folder holds trust stores, signer certificate files and config copies.
 */
package cfca.sadk.timestamp.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cfca.sadk.org.bouncycastle.asn1.tsp.TimeStampResp;
import cfca.sadk.timestamp.client.api.SSLProtocolEnum;
import cfca.sadk.timestamp.client.api.TSClient;
import cfca.sadk.timestamp.client.api.Timestamp;
import cfca.sadk.timestamp.client.api.TimestampClient;
import cfca.sadk.timestamp.client.api.TimestampConfig;
import cfca.sadk.timestamp.client.bean.HashAlgorithm;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.client.bean.PKIStatus;
import cfca.sadk.timestamp.client.bean.TSARequestPolicy;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.TsaServer;

public class TimestampClientTest {

    /**
     * As a class rule the folder exists before startTsa runs and is deleted after the class, so
     * files created in one test stay until every test has run.
     */
    @ClassRule
    public static final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by all tests; set in startTsa, so it is null until that setup has run.
     */
    private static TsaServer rsaTsa;
    private static TsaServer sm2Tsa;

    @BeforeClass
    public static void startTsa() throws Exception {
        rsaTsa = new TsaServer("RSA").start(0, 0);
        sm2Tsa = new TsaServer("SM2").start(0, -1);
    }

    @AfterClass
    public static void stopTsa() {
        rsaTsa.stop();
        sm2Tsa.stop();
    }

    /**
     * Digests the UTF-8 bytes, so two calls with the same text give imprints over identical
     * digests, which requestsOverHttps compares.
     */
    private static MessageImprint sha256(String text) throws Exception {
        return new MessageImprint(HashAlgorithm.SHA256, MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
    }

    /**
     * Only testRunnerReturnsTheRawReply passes true for testRunner; every client gets a 5000
     * timeout.
     */
    private static TimestampClient client(TsaServer tsa, boolean testRunner) throws TSAException {
        TimestampConfig config = new TimestampConfig();
        config.setHttpURL(tsa.httpUrl());
        config.setHttpTimeout(5000);
        return TimestampFactory.newTimestampClient(config, testRunner);
    }

    /**
     * Writes the DER encoding of the stub's signer certificate to a fresh file so it can be given
     * to the client as a trust certificate path.
     */
    private static String signerCertFile(TsaServer tsa) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), tsa.signerCertificate().getEncoded());
        return file.getPath();
    }

    @Test
    public void requestsAndVerifiesSha256OverHttp() throws Exception {
        TSClient client = new TSClientFactory.BuilderWithHttp(rsaTsa.httpUrl()).timeout(5000).build();
        MessageImprint imprint = sha256("contract");

        Timestamp timestamp = client.requestTimestamp(imprint);
        assertEquals(imprint, timestamp.getMessageImprint());
        // No HTTP credentials are set here, yet the test expects the HTTP_AUTH policy OID in the
        // token.
        assertEquals(TSARequestPolicy.HTTP_AUTH.OID, timestamp.getTstInfo().getPolicyId());
        assertTrue(TSACertHolder.from(timestamp.getTimestampCert()).isRSACert());
        assertTrue(client.verifyTimestamp(timestamp.getTimestampResponseBytes()));
    }

    @Test
    public void requestsSm3FromSm2Tsa() throws Exception {
        // This overload takes the algorithm and the raw data rather than a digest.
        Timestamp timestamp = client(sm2Tsa, false).requestTimestamp(HashAlgorithm.SM3, "contract".getBytes("UTF-8"));

        assertEquals(HashAlgorithm.SM3, timestamp.getMessageImprint().getHashAlgorithm());
        assertTrue(TSACertHolder.from(timestamp.getTimestampCert()).isSM2Cert());
        assertNotNull(timestamp.getTstInfo().getNonce());
    }

    @Test
    public void requestsOverHttps() throws Exception {
        String trustStore = folder.newFile("trust.jks").getPath();
        // The same password "changeit" must be given to jksTrustStore, or the store cannot be
        // opened.
        rsaTsa.saveTrustStore(trustStore, "changeit");
        TSClient client = new TSClientFactory.BuilderWithHttps(rsaTsa.httpsUrl()).sslProtocol(SSLProtocolEnum.TLSv1_2)
                .jksTrustStore(trustStore, "changeit").timeout(5000).build();

        assertEquals(sha256("https"), client.requestTimestamp(sha256("https")).getMessageImprint());
    }

    @Test
    public void buildsFromConfigFileAndEncryptsItsPasswords() throws Exception {
        File config = new File(folder.getRoot(), "timestamp.properties");
        String text = new String(Files.readAllBytes(Paths.get("config/timestamp.properties")), "UTF-8")
                .replace("http://127.0.0.1/timestamp", sm2Tsa.httpUrl())
                .replace("timestamp.business.trustCertPath=", "timestamp.business.trustCertPath=" + signerCertFile(sm2Tsa))
                .replace("timestamp.http.auth.username=", "timestamp.http.auth.username=dom\\\\user")
                .replace("timestamp.http.auth.password=", "timestamp.http.auth.password=secret\u5bc6\u7801");
        Files.write(config.toPath(), text.getBytes("UTF-8"));

        // Building from the file also rewrites it, as the asserts below expect: the password is
        // stored with an ENCRYPT@ prefix and no plain text.
        TSClient client = TSClientFactory.buildWithConfigFile(config.getPath());
        assertNotNull(client.requestTimestamp(sha256("configured")).getTimestampCert());

        String rewritten = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        assertTrue(rewritten.contains("timestamp.http.auth.password=ENCRYPT@"));
        assertFalse(rewritten.contains("secret"));
        TimestampConfig reread = new TimestampConfig(config.getPath());
        // Rereading the file must decrypt back to the original password, including its non-ASCII
        // part.
        assertEquals("secret\u5bc6\u7801", reread.getHttpAuthPassword());
        assertEquals("dom\\user", reread.getHttpAuthUsername());
    }

    @Test
    public void rejectsSignerThatTheTrustCertDidNotSign() throws Exception {
        // Uses the RSA stub's certificate as trust for the SM2 stub, so the signer fails the trust
        // check with statusVerifiedError.
        TSClient client = new TSClientFactory.BuilderWithHttp(sm2Tsa.httpUrl()).trustCertPath(signerCertFile(rsaTsa))
                .timeout(5000).build();
        try {
            client.requestTimestamp(sha256("untrusted"));
            fail("untrusted signer accepted");
        } catch (TSAException e) {
            assertEquals(TSAErrorCode.statusVerifiedError, e.getErrorCode());
        }
        try {
            // The trust file was never created, so build itself must throw.
            new TSClientFactory.BuilderWithHttp(sm2Tsa.httpUrl()).trustCertPath(new File(folder.getRoot(), "none.cer").getPath()).build();
            fail("client built without its trust certificate");
        } catch (TSAException e) {
        }
    }

    @Test
    public void verifiesAndParsesStoredReply() throws Exception {
        Timestamp timestamp = client(rsaTsa, false).requestTimestamp(sha256("stored"));
        byte[] reply = timestamp.getTimestampResponseBytes();
        // The helper has an empty config and no URL, so it only parses and verifies stored bytes.
        StandardTimestampHelper helper = new StandardTimestampHelper(new TimestampConfig());

        assertTrue(helper.verifyTimestamp(reply));
        Timestamp parsed = helper.getTimestamp(reply);
        assertEquals(timestamp.getTstInfo().getSerialNumber(), parsed.getTstInfo().getSerialNumber());
        assertEquals(timestamp.getTimestampTimeText(), parsed.getTimestampTimeText());
        assertArrayEquals(timestamp.getTimestampCert().getEncoding(), parsed.getTimestampCert().getEncoding());

        // Flips the low bit of the last byte; the expected invalid-signature code shows this byte
        // is checked as part of the signature.
        reply[reply.length - 1] ^= 0x01;
        try {
            helper.verifyTimestamp(reply);
            fail("tampered signature verified");
        } catch (TSAException e) {
            assertEquals(TSAErrorCode.timeStampTokenSignedDataInvalidSignature, e.getErrorCode());
        }
    }

    @Test
    public void rejectionReachesItsException() throws Exception {
        try {
            // The stub rejects this request; the exception message must carry both "rejection" and
            // "badAlg".
            client(rsaTsa, false).requestTimestamp(HashAlgorithm.MD5TEST, "weak".getBytes("UTF-8"));
            fail("rejection not reported");
        } catch (TSAException e) {
            assertEquals(TSAErrorCode.timestampClientResponseFailure, e.getErrorCode());
            assertTrue(e.getMessage(), e.getMessage().contains("rejection") && e.getMessage().contains("badAlg"));
        }
    }

    @Test
    public void testRunnerReturnsTheRawReply() throws Exception {
        // With testRunner set, the call returns the undecoded reply, which is parsed here with the
        // BouncyCastle TimeStampResp type.
        byte[] reply = client(rsaTsa, true).testRunner(false, false);

        TimeStampResp response = TimeStampResp.getInstance(reply);
        assertEquals(PKIStatus.granted.no, response.getStatus().getStatus().intValue());
        assertNotNull(response.getTimeStampToken());
    }
}
