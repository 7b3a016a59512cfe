/*
 * Runs an RFC 3161 timestamp authority on loopback. The constructor makes a fresh signing key and
 * a self-signed certificate. start binds the HTTP and HTTPS listeners, and each request passes
 * through handle to the synchronized answer, which builds the reply with BouncyCastle's response
 * generator. Nothing is kept between instances, so keys, certificates and trust stores change on
 * every run.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cmp.PKIFailureInfo;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for a timestamp authority: a small real RFC 3161 TSA on loopback, built on
 * BouncyCastle's TSP generator.
 * <p>
 * POST a DER TimeStampReq to /timestamp over HTTP or HTTPS; the reply is a DER TimeStampResp
 * (Content-Type application/timestamp-reply, fixed Content-Length). Tokens are signed with a fresh
 * RSA (SHA256withRSA) or SM2 (SM3withSM2) key whose self-signed certificate carries the critical
 * id-kp-timeStamping usage; the token holds a signing-time attribute, echoes the nonce and the
 * requested policy ({@link #DEFAULT_POLICY} when none is asked for) and embeds the certificate when
 * certReq is set. MD5 imprints are refused (rejection, badAlg) and unreadable requests too
 * (rejection, badDataFormat). HTTPS uses a self-signed RSA certificate for 127.0.0.1 and localhost;
 * {@link #saveTrustStore} writes it into a JKS trust store for the client.
 * <p>
 * In-process: {@code TsaServer tsa = new TsaServer("SM2").start(0, 0);} (0 = a free port, -1 = off),
 * then {@link #httpUrl()}, {@link #httpsUrl()}, {@link #signerCertificate()}, {@link #stop()}.
 * Command line: {@code java stubs.TsaServer <httpPort> [httpsPort [RSA|SM2]]}; with an HTTPS port it
 * writes tsa-truststore.jks (password changeit) into the working directory.
 */
public final class TsaServer {

    /** The policy answered when a request names none. */
    public static final String DEFAULT_POLICY = "2.999.1.2";

    private static final Provider BC = new BouncyCastleProvider();

    private final KeyPair signerKey;
    private final X509Certificate signerCert;
    private final TimeStampResponseGenerator responder;
    /**
     * Serial numbers start at 1 in each instance and are never stored, so a restarted server
     * issues the same serials again. RFC 3161 requires each token from one TSA to have a unique
     * serial number.
     */
    private final AtomicLong serial = new AtomicLong();
    private KeyPair tlsKey;
    private X509Certificate tlsCert;
    private HttpServer http;
    private HttpsServer https;

    public TsaServer(String keyType) throws Exception {
        boolean sm2 = "SM2".equalsIgnoreCase(keyType);
        String signatureAlgorithm = sm2 ? "SM3withSM2" : "SHA256withRSA";
        signerKey = newKeyPair(sm2);
        signerCert = selfSigned("CN=TSA stand-in " + (sm2 ? "SM2" : "RSA") + ",O=stubs", signerKey, signatureAlgorithm,
                Extension.extendedKeyUsage, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        TimeStampTokenGenerator tokens = new TimeStampTokenGenerator(
                new JcaSimpleSignerInfoGeneratorBuilder().setProvider(BC).build(signatureAlgorithm, signerKey.getPrivate(), signerCert),
                new JcaDigestCalculatorProviderBuilder().setProvider(BC).build().get(new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1)),
                new ASN1ObjectIdentifier(DEFAULT_POLICY));
        tokens.addCertificates(new JcaCertStore(Collections.singletonList(signerCert)));
        tokens.setAccuracySeconds(1);
        Set<ASN1ObjectIdentifier> algorithms = new HashSet<ASN1ObjectIdentifier>(TSPAlgorithms.ALLOWED);
        algorithms.remove(TSPAlgorithms.MD5);
        responder = new TimeStampResponseGenerator(tokens, algorithms);
    }

    public TsaServer start(int httpPort, int httpsPort) throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        if (httpPort >= 0) {
            http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
            http.createContext("/timestamp", this::handle);
            http.start();
        }
        if (httpsPort >= 0) {
            tlsKey = newKeyPair(false);
            tlsCert = selfSigned("CN=127.0.0.1,O=stubs", tlsKey, "SHA256withRSA", Extension.subjectAlternativeName,
                    new GeneralNames(new GeneralName[]{new GeneralName(GeneralName.iPAddress, "127.0.0.1"),
                            new GeneralName(GeneralName.dNSName, "localhost")}));
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("tls", tlsKey.getPrivate(), new char[0], new X509Certificate[]{tlsCert});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, new char[0]);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(context));
            https.createContext("/timestamp", this::handle);
            https.start();
        }
        return this;
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/timestamp";
    }

    public String httpsUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/timestamp";
    }

    public X509Certificate signerCertificate() {
        return signerCert;
    }

    /** Writes the HTTPS server certificate as the one trusted entry of a JKS store. */
    public void saveTrustStore(String path, String password) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("JKS");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("tsa", tlsCert);
        try (OutputStream out = new FileOutputStream(path)) {
            trustStore.store(out, password.toCharArray());
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
    }

    /**
     * Requests reach the parser without any check that the method is POST or that the Content-Type
     * is application/timestamp-query, which RFC 3161 names for transport over HTTP.
     */
    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        try {
            reply = answer(readAll(exchange.getRequestBody()));
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/timestamp-reply");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private synchronized byte[] answer(byte[] request) throws Exception {
        TimeStampRequest timeStampRequest;
        try {
            timeStampRequest = new TimeStampRequest(request);
        } catch (Exception e) {
            return responder.generateFailResponse(PKIStatus.REJECTION, PKIFailureInfo.badDataFormat,
                    "malformed request").getEncoded();
        }
        return responder.generate(timeStampRequest, BigInteger.valueOf(serial.incrementAndGet()), new Date()).getEncoded();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static KeyPair newKeyPair(boolean sm2) throws Exception {
        KeyPairGenerator generator;
        if (sm2) {
            generator = KeyPairGenerator.getInstance("EC", BC);
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        } else {
            generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
        }
        return generator.generateKeyPair();
    }

    private static X509Certificate selfSigned(String subject, KeyPair key, String signatureAlgorithm,
            ASN1ObjectIdentifier extension, org.bouncycastle.asn1.ASN1Encodable value) throws Exception {
        X500Name name = new X500Name(subject);
        // Each certificate takes the current time in milliseconds as its serial number and stays
        // valid from one day ago to 365 days ahead.
        long now = System.currentTimeMillis();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                new Date(now + 365L * 86400000L), name, key.getPublic());
        builder.addExtension(extension, extension.equals(Extension.extendedKeyUsage), value);
        return new JcaX509CertificateConverter().setProvider(BC).getCertificate(
                builder.build(new JcaContentSignerBuilder(signatureAlgorithm).setProvider(BC).build(key.getPrivate())));
    }

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(args[0]);
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : -1;
        TsaServer tsa = new TsaServer(args.length > 2 ? args[2] : "RSA").start(httpPort, httpsPort);
        System.out.println("TSA stand-in: " + tsa.httpUrl());
        if (httpsPort >= 0) {
            tsa.saveTrustStore("tsa-truststore.jks", "changeit");
            System.out.println("TSA stand-in: " + tsa.httpsUrl() + " (trust store tsa-truststore.jks, password changeit)");
        }
    }
}
