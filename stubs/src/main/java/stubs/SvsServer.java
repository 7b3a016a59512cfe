package stubs;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.KeySelector;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.CollectionStore;
import org.bouncycastle.util.Store;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A plain stand-in for the SVS signing appliance and its TSS timestamp side, the servers that the
 * 003 client (cn.org.bjca.client) talks to. It is not the appliance: it answers each request the
 * client sends, computing the reply with BouncyCastle and the JDK from keys and certificates it
 * makes at start and keeps in memory, and does no more than the client reads.
 *
 * <p>Start: {@code java stubs.SvsServer <svsPort> <tssPort>}, or {@code new SvsServer(0, 0)} in a
 * test (0 = a free port). Both ports listen on 127.0.0.1 and serve the same applications (every SOF
 * request comes to the SVS port, TSS applications included). One frame per connection, as the
 * client's TransportTool writes it (all ints 4-byte big-endian): totalLength, version 1,
 * businessId, state 0, paramNum, then paramNum / 2 entries of int length and value, entry 0 the
 * application name. The reply is totalLength, version, businessId, state, and on state 0 (and on
 * 10050, which carries the reason as text) paramNum 2, bodyLen, body. The older frame of
 * test/TestSocket and PropertiesConfig.getProperties (totalLength 20, the header alone, version,
 * businessId, state, then one parameter's length and bytes) gets the same reply: 9 with the
 * application's certificate, 2001 with the client settings (encoding, SVS and TSS addresses and
 * ports) as properties text. A socket that sends nothing (the client's repair probe) is closed
 * after a minute.
 *
 * <p>States: 10021 unknown application; 10010 + n a parameter longer than {@link #MAX_PARAM}, 10020
 * + n a parameter out of range, 10030 + n a parameter that does not parse (n counts from the
 * application name = 1); 10050 an id it does not serve or an operation that fails.
 *
 * <p>Where the client leaves a result open: an int verify gives 1 valid, -1 not valid, -5 no
 * certificate; validateCert gives 1 valid, -1 not issued by its CA or a trust-list CA, -2 outside
 * the validity period; a verify that returns a String gives the signer's certificate in Base64;
 * lists are lines joined by "\n"; signDataReAllInfo is an attached PKCS#7 in Base64. The info
 * types are those of certInfo, p7Info, xmlInfo, tsInfo and stampInfo.
 */
public class SvsServer implements Closeable {

	/** The applications the suites, drivers and CAUtil use; a name with "SM2" gets an SM2 key. */
	static final String[] APPS = { "SVSDefault", "SM2", "TSSDefault", "TSSSM2", "BJCADevice", "SecXV3Default",
			"rsa", "rsa1024" };
	/** The longest parameter it takes (the client sends files under 5 MB whole). */
	public static final int MAX_PARAM = 6 << 20;
	static final byte[] SM2_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);
	static final X9ECParameters SM2P = GMNamedCurves.getByName("sm2p256v1");
	static final ECDomainParameters SM2D = new ECDomainParameters(SM2P);
	static final ASN1ObjectIdentifier RSA_ENC = PKCSObjectIdentifiers.rsaEncryption,
			DES3_CBC = PKCSObjectIdentifiers.des_EDE3_CBC, SM2_ENC = new ASN1ObjectIdentifier("1.2.156.10197.1.301.3"),
			SM4_CBC = new ASN1ObjectIdentifier("1.2.156.10197.1.104.2"),
			GM_DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1"),
			GM_ENVELOPED = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.3"),
			TSA_POLICY = new ASN1ObjectIdentifier("1.2.3.4.1");
	static final String[] EXTENSIONS = { "2.5.29.35", "2.5.29.14", "2.5.29.15", "2.5.29.16", "2.5.29.32", "2.5.29.33",
			"2.5.29.19", "2.5.29.36", "2.5.29.37", "2.5.29.31", "2.16.840.1.113730.1.1" };
	static final SecureRandom RANDOM = new SecureRandom();

	static {
		if (Security.getProvider("BC") == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	interface Op {
		byte[] run(Req r) throws Exception;
	}

	/** A reply state other than 0, with its reason. */
	static class Fail extends Exception {
		final int state;

		Fail(int state, String reason) {
			super(reason);
			this.state = state;
		}
	}

	/** A private key with its certificate: an application, a user key or a P10 key. */
	static final class Key {
		final PrivateKey pri;
		final X509Certificate cert;

		Key(PrivateKey pri, X509Certificate cert) {
			this.pri = pri;
			this.cert = cert;
		}

		boolean sm2() {
			return !"RSA".equals(pri.getAlgorithm());
		}
	}

	/** One request: the application's key and the parameters after the application name. */
	final class Req {
		final Key key;
		final byte[][] p;
		final boolean tss;

		Req(Key key, byte[][] p, boolean tss) {
			this.key = key;
			this.p = p;
			this.tss = tss;
		}

		byte[] b(int i) throws Fail {
			if (i + 1 >= p.length) {
				throw invalid(i);
			}
			return p[i + 1];
		}

		String s(int i) throws Fail {
			return utf8(b(i));
		}

		int n(int i) throws Fail {
			byte[] v = b(i);
			if (v.length != 4) {
				throw invalid(i);
			}
			return ByteBuffer.wrap(v).getInt();
		}

		long l(int i) throws Fail {
			byte[] v = b(i);
			if (v.length != 8) {
				throw invalid(i);
			}
			return ByteBuffer.wrap(v).getLong();
		}

		boolean z(int i) throws Fail {
			byte[] v = b(i);
			return v.length == 1 && v[0] == 1;
		}

		/** DER as is, or its Base64 text. */
		byte[] der(int i) throws Fail {
			byte[] v = b(i);
			try {
				return v.length > 0 && v[0] == 0x30 ? v : Base64.getMimeDecoder().decode(v);
			} catch (IllegalArgumentException e) {
				throw invalid(i);
			}
		}

		X509Certificate cert(int i) throws Fail {
			try {
				return certOf(der(i));
			} catch (Exception e) {
				throw invalid(i);
			}
		}

		CMSSignedData p7(int i) throws Fail {
			try {
				return new CMSSignedData(der(i));
			} catch (Exception e) {
				throw invalid(i);
			}
		}

		TimeStampToken token(int i) throws Fail {
			byte[] v = der(i);
			try {
				TimeStampToken t = new TimeStampResponse(v).getTimeStampToken();
				if (t != null) {
					return t;
				}
			} catch (Exception e) {
				// not a response: a token
			}
			try {
				return new TimeStampToken(new CMSSignedData(v));
			} catch (Exception e) {
				throw invalid(i);
			}
		}

		/** A digest the client made, for this key: SM3 for SM2 keys, SHA-1 or SHA-2 for RSA. */
		byte[] hash(int i) throws Fail {
			byte[] v = b(i);
			if (hashName(key, v.length) == null) {
				throw invalid(i);
			}
			return v;
		}

		Fail invalid(int i) {
			return new Fail(10030 + Math.min(i + 2, 9), "parameter " + (i + 2) + " invalid");
		}

		Fail range(int i) {
			return new Fail(10020 + Math.min(i + 2, 9), "parameter " + (i + 2) + " out of range");
		}
	}

	private final ServerSocket svs, tss;
	private final Key ca;
	private final Map<String, Key> apps = new HashMap<String, Key>();
	private final Map<Integer, Op> ops = new HashMap<Integer, Op>();
	/** The in-memory stores, by prefix: cert:, temp:, keycert:, pri:, pub:, bid:, gen:, p10:, req:, ctl:, bjt:. */
	private final TreeMap<String, byte[]> kv = new TreeMap<String, byte[]>();
	/** Record lists: svslog, tsslog, audit, sys, tsssys, localsign, localstamp, tsmssign, tsmsstamp. */
	private final Map<String, List<String>> lists = new HashMap<String, List<String>>();
	private final AtomicInteger active = new AtomicInteger();
	private int done;
	private BigInteger serial = BigInteger.valueOf(System.currentTimeMillis());

	public static void main(String[] args) throws Exception {
		SvsServer server = new SvsServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		System.out.println("SvsServer: SVS on 127.0.0.1:" + server.getSvsPort() + ", TSS on 127.0.0.1:"
				+ server.getTssPort() + ", applications " + Arrays.toString(APPS));
		Thread.currentThread().join();
	}

	public SvsServer(int svsPort, int tssPort) throws Exception {
		KeyPair caPair = keyPair(false, 2048);
		X500Name caName = name("SvsServer CA");
		ca = new Key(caPair.getPrivate(), build(caName, caName, caPair.getPublic(), caPair.getPrivate(), true));
		for (String app : APPS) {
			KeyPair kp = keyPair(app.contains("SM2"), 1024);
			apps.put(app, new Key(kp.getPrivate(), issue(app, kp.getPublic())));
		}
		ops();
		svs = new ServerSocket(svsPort, 50, InetAddress.getLoopbackAddress());
		tss = new ServerSocket(tssPort, 50, InetAddress.getLoopbackAddress());
		listen(svs, false);
		listen(tss, true);
	}

	public int getSvsPort() {
		return svs.getLocalPort();
	}

	public int getTssPort() {
		return tss.getLocalPort();
	}

	public void close() throws IOException {
		svs.close();
		tss.close();
	}

	// ---- transport ----

	private void listen(final ServerSocket server, final boolean tssSide) {
		Thread acceptor = new Thread("SvsServer-" + server.getLocalPort()) {
			public void run() {
				while (!server.isClosed()) {
					try {
						final Socket socket = server.accept();
						Thread worker = new Thread() {
							public void run() {
								serve(socket, tssSide);
							}
						};
						worker.setDaemon(true);
						worker.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private void serve(Socket socket, boolean tssSide) {
		try {
			socket.setSoTimeout(60000);
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			// the older frame (test/TestSocket, PropertiesConfig.getProperties) has totalLength 20, the
			// header alone, and one parameter, its length the fifth int; a newer frame is 20 long only
			// with an empty application name
			boolean older = in.readInt() == 20;
			in.readInt();
			int businessId = in.readInt();
			in.readInt();
			int count = in.readInt();
			byte[][] p = new byte[older ? 1 : Math.max(0, count / 2)][];
			int tooLong = 0;
			for (int i = 0; i < p.length; i++) {
				int len = older ? count : in.readInt();
				if (len < 0 || len > MAX_PARAM) {
					skip(in, len);
					tooLong = tooLong == 0 ? i + 1 : tooLong;
					len = 0;
				}
				p[i] = new byte[len];
				in.readFully(p[i]);
			}
			active.incrementAndGet();
			byte[] reply;
			try {
				reply = older && businessId == 2001 ? frame(businessId, 0, settings())
						: answer(businessId, p, tooLong, tssSide);
			} finally {
				active.decrementAndGet();
			}
			OutputStream out = socket.getOutputStream();
			out.write(reply);
			out.flush();
		} catch (IOException e) {
			// an idle probe or a client that went away
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private static void skip(DataInputStream in, long len) throws IOException {
		byte[] buffer = new byte[8192];
		while (len > 0) {
			int n = in.read(buffer, 0, (int) Math.min(buffer.length, len));
			if (n < 0) {
				throw new EOFException();
			}
			len -= n;
		}
	}

	private synchronized byte[] answer(int businessId, byte[][] p, int tooLong, boolean tssSide) {
		String appName = p.length > 0 ? utf8(p[0]) : "";
		int state = 0;
		byte[] body;
		try {
			Key key = apps.get(appName);
			Op op = ops.get(businessId);
			if (key == null) {
				throw new Fail(10021, "application " + appName + " not found");
			} else if (tooLong > 0) {
				throw new Fail(10010 + tooLong, "parameter " + tooLong + " too long");
			} else if (op == null) {
				throw new Fail(10050, "business id " + businessId + " not served");
			}
			body = op.run(new Req(key, p, tssSide));
		} catch (Fail f) {
			state = f.state;
			body = utf8(f.getMessage());
		} catch (Exception e) {
			state = 10050;
			body = utf8(String.valueOf(e));
		}
		done++;
		list(tssSide ? "tsslog" : "svslog").add(now() + "," + appName + "," + businessId + "," + state);
		return frame(businessId, state, body);
	}

	private static byte[] frame(int businessId, int state, byte[] body) {
		boolean withBody = state == 0 || state == 10050;
		ByteBuffer reply = ByteBuffer.allocate(withBody ? 24 + body.length : 16);
		reply.putInt(withBody ? 20 + body.length : 12).putInt(1).putInt(businessId).putInt(state);
		if (withBody) {
			reply.putInt(2).putInt(body.length).put(body);
		}
		return reply.array();
	}

	/** The client settings that the older frame's 2001 asks for: this stand-in's addresses and ports. */
	private byte[] settings() {
		String host = svs.getInetAddress().getHostAddress();
		return utf8("encoding=UTF-8\nserverNum=1\naddress1=" + host + "\nport1=" + getSvsPort()
				+ "\ntss_serverNum=1\ntss_address1=" + host + "\ntss_port1=" + getTssPort() + "\n");
	}

	private void on(Op op, int... businessIds) {
		for (int id : businessIds) {
			ops.put(id, op);
		}
	}

	// ---- the business ids ----

	private void ops() {
		on(r -> num(active.get()), 1002);
		on(r -> num(done), 1003);
		on(r -> utf8(appHash(r.key).replace("-", "")), 10001);
		on(r -> {
			int len = r.n(0);
			if (len < 1 || len > 4096) {
				throw r.range(0);
			}
			byte[] random = new byte[len];
			RANDOM.nextBytes(random);
			return random;
		}, 13, 14002013);

		// certificates
		on(r -> r.key.cert.getEncoded(), 9, 14002011);
		on(r -> {
			if (r.n(0) != 1 && r.n(0) != 2) {
				throw r.range(0);
			}
			return utf8(b64(r.key.cert.getEncoded()));
		}, 14002012);
		on(r -> utf8(certInfo(r, r.cert(0), r.n(1))), 10, 14002014);
		on(r -> utf8(certInfoByOid(r, r.cert(0), r.s(1))), 11, 14002015);
		on(r -> num(validate(r.cert(0))), 12, 14002016);
		on(r -> {
			BigInteger sn = sn(r, 0);
			for (Key k : apps.values()) {
				if (k.cert.getSerialNumber().equals(sn)) {
					return k.cert.getEncoded();
				}
			}
			throw new Fail(10050, "no server certificate " + r.s(0));
		}, 220);
		on(r -> {
			KeyStore jks = KeyStore.getInstance("JKS");
			jks.load(null, null);
			jks.setCertificateEntry(r.s(0), app(r, 0).cert);
			jks.setCertificateEntry("ca", ca.cert);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			jks.store(out, new char[0]);
			return out.toByteArray();
		}, 4051);
		on(r -> {
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			gen.addCertificates(new JcaCertStore(Arrays.asList(app(r, 0).cert, ca.cert)));
			return gen.generate(new CMSAbsentContent()).getEncoded("DER");
		}, 4052);

		// PKCS#1 signatures
		on(r -> sign(r.key, r.b(0), 0, true, true), 1);
		on(r -> sign(r.key, r.b(0), r.n(1), true, true), 14002017);
		on(r -> sign(r.key, r.b(0), 0, true, false), 13101);
		on(r -> sign(r.key, r.b(0), 0, false, true), 100001);
		on(r -> signHash(r.key, r.hash(0), 0), 6001);
		on(r -> signHash(r.key, r.hash(0), r.n(1)), 14002019);
		on(r -> bool(verify(r.cert(0).getPublicKey(), r.b(1), null, r.b(2), true)), 2, 13102, 14002018);
		on(r -> bool(verify(r.cert(0).getPublicKey(), r.b(1), null, r.b(2), false)), 100002);
		on(r -> bool(verify(r.cert(0).getPublicKey(), null, r.b(1), r.b(2), true)), 6003, 14002020);
		on(r -> bool(verify(publicKey(r, 0), r.b(1), null, r.b(2), true)), 20001);
		on(r -> {
			X509Certificate c = r.cert(0);
			return signer(verify(c.getPublicKey(), r.b(1), null, r.b(2), true) ? c : null);
		}, 2003);
		on(r -> {
			X509Certificate c = bySn(sn(r, 0));
			return num(c == null ? -5 : verify(c.getPublicKey(), r.b(1), null, r.b(2), true) ? 1 : -1);
		}, 3004);
		on(r -> {
			X509Certificate c = r.b(0).length > 0 ? r.cert(0) : bySn(sn(r, 3));
			return num(c == null ? -5 : verify(c.getPublicKey(), r.b(1), null, r.b(2), true) ? 1 : -1);
		}, 3006);
		on(r -> utf8(b64(p7(r.key, r.b(0), null, true))), 4001);
		on(r -> num(p7Signer(r.p7(0)) != null ? 1 : -1), 4002);
		on(r -> utf8(b64(sign(userKey(r.s(0)), r.b(1), 0, true, true))), 13003);
		on(r -> utf8(b64(signHash(userKey(r.s(0)), r.b(1), 0))), 13004);
		on(r -> bool(verify(userKey(r.s(0)).cert.getPublicKey(), r.b(1), null, b64(r.s(2)), true)), 13005);
		on(r -> bool(verify(userKey(r.s(0)).cert.getPublicKey(), null, r.b(1), b64(r.s(2)), true)), 13006);
		on(r -> utf8(b64(userKey(r.s(0)).cert.getEncoded())), 13007);

		// PKCS#7 signatures
		on(r -> p7(r.key, r.b(0), null, true), 3, 14002025);
		on(r -> p7(r.key, r.b(0), null, false), 2004, 2006, 14002028);
		on(r -> p7(r.key, null, r.hash(0), false), 6002);
		on(r -> utf8(b64(p7(r.key, r.b(0), null, false))), 6020);
		on(r -> bool(p7Signer(r.p7(0)) != null), 4, 90011);
		on(r -> {
			if (p7Signer(r.p7(0)) == null) {
				throw new Fail(10050, "signature not valid");
			}
			return new byte[0];
		}, 14002026);
		on(r -> signer(p7Signer(detached(r, 1, r.b(0), null))), 2005, 6021);
		on(r -> bool(p7Signer(detached(r, 1, r.b(0), null)) != null), 2007, 14002029);
		on(r -> bool(p7Signer(detached(r, 1, null, r.b(0))) != null), 6008);
		on(r -> signer(p7Signer(detached(r, 1, null, r.b(0)))), 4003);
		on(r -> p7Info(r, r.p7(0), r.n(1)), 16, 14002027);
		on(r -> counterSign(r.key, r.p7(0), null), 7001);
		on(r -> counterSign(r.key, r.p7(0), r.s(1)), 7003);
		on(r -> signer(counterSigner(r.p7(0), null)), 7002);
		on(r -> signer(counterSigner(r.p7(1), r.p7(0))), 7004);
		on(r -> stamp(r.key, signerGen(r.key, r.hash(0), null).generate(new CMSAbsentContent(), false), null)
				.getEncoded("DER"), 6004);
		on(r -> stamp(r.key, r.p7(0), r.token(1)).getEncoded("DER"), 6007);
		on(r -> num(stampedSigner(r.p7(0)) != null ? 1 : -1), 6005);
		on(r -> utf8(stampInfo(r, r.p7(0), r.n(1))), 6006);

		// XML signatures
		on(r -> utf8(xmlSign(r.key, r.b(0))), 5, 14002030);
		on(r -> bool(xmlVerify(r.b(0))), 6, 14002031);
		on(r -> utf8(xmlInfo(r, r.b(0), r.n(1))), 17, 14002032);

		// public-key encryption and envelopes
		on(r -> pubEncrypt(r.cert(0).getPublicKey(), r.b(1)), 18);
		on(r -> priDecrypt(r.key.pri, r.b(0)), 19);
		on(r -> priDecrypt(userKey(r.s(0)).pri, r.b(1)), 90009);
		on(r -> seal(r.cert(0), r.b(1)), 30, 6022, 14002021);
		on(r -> open(r.key.pri, r.der(0)), 31, 32, 6023);
		on(r -> open(userKey(r.s(0)).pri, r.der(1)), 90005);
		on(r -> {
			// an envelope, or the bare encrypted key that the SOF file path sends and reads back in Base64
			try {
				return open(r.key.pri, r.b(1));
			} catch (Exception e) {
				return utf8(b64(priDecrypt(r.key.pri, r.b(1))));
			}
		}, 14002022);
		on(r -> {
			X509Certificate c = r.cert(0);
			boolean sm2 = sm2(c.getPublicKey());
			if (r.l(1) < 0) {
				throw r.range(1);
			} else if (r.b(2).length != (sm2 ? 16 : 24)) {
				throw r.range(2);
			} else if (r.b(3).length != (sm2 ? 16 : 8)) {
				throw r.range(3);
			}
			return envelopeHead(c, r.b(2), r.b(3), r.l(1));
		}, 302);
		on(r -> {
			CMSSignedData sd = r.p7(1);
			if (p7Signer(sd) == null) {
				throw new Fail(10050, "signature not valid");
			}
			return open(userKey(r.s(0)).pri, (byte[]) sd.getSignedContent().getContent());
		}, 90010);

		// symmetric ciphers: 3DES ECB, CBC with iv, SM4 CBC; 1401/1402 by algorithm code
		on(r -> sym(r, true, "DESede/ECB", true, 0, -1, 1), 14);
		on(r -> sym(r, false, "DESede/ECB", true, 0, -1, 1), 15);
		on(r -> sym(r, true, "DESede/ECB", false, 0, -1, 1), 141);
		on(r -> sym(r, false, "DESede/ECB", false, 0, -1, 1), 151);
		on(r -> sym(r, true, "DESede/CBC", true, 0, 1, 2), 142);
		on(r -> sym(r, true, "DESede/CBC", false, 0, 1, 2), 143);
		on(r -> sym(r, true, "SM4/CBC", true, 0, 1, 2), 144);
		on(r -> sym(r, true, "SM4/CBC", false, 0, 1, 2), 145);
		on(r -> sym(r, false, "DESede/CBC", true, 0, 1, 2), 152);
		on(r -> sym(r, false, "DESede/CBC", false, 0, 1, 2), 153);
		on(r -> sym(r, false, "SM4/CBC", true, 0, 1, 2), 154);
		on(r -> sym(r, false, "SM4/CBC", false, 0, 1, 2), 155);
		on(r -> sym(r, true, algorithm(r, 2, false), true, 0, -1, 1), 1401);
		on(r -> sym(r, false, algorithm(r, 2, false), true, 0, -1, 1), 1501);
		on(r -> sym(r, true, algorithm(r, 2, r.b(3).length > 0), r.z(4), 0, r.b(3).length > 0 ? 3 : -1, 1), 1402);
		on(r -> sym(r, false, algorithm(r, 2, r.b(3).length > 0), r.z(4), 0, r.b(3).length > 0 ? 3 : -1, 1), 1502);

		// timestamps
		on(r -> utf8(b64(tsq(r.key, digest(appHash(r.key), r.b(0)), true))), 20);
		on(r -> utf8(b64(tsr(r.key, r.der(0), false))), 21);
		on(r -> utf8(b64(tsr(r.key, r.der(0), true))), 210);
		on(r -> utf8(b64(tsr(r.key, tsq(r.key, digest(appHash(r.key), r.b(0)), true), false))), 22);
		on(r -> tsq(r.key, digest(appHash(r.key), r.b(0)), r.z(1)), 213, 14002033);
		on(r -> tsq(r.key, r.hash(0), r.z(1)), 218);
		on(r -> tsr(r.key, r.der(0), false), 214, 2140001, 14002034, 14002038);
		on(r -> bool(tsVerify(r.token(0), null, null, null) == 1), 23);
		on(r -> bool(tsVerify(r.token(0), r.cert(1), null, null) == 1), 230);
		on(r -> bool(tsVerify(r.token(0), r.cert(3), null, null) == 1), 14002039);
		on(r -> num(tsVerify(r.token(0), null, r.b(1), null)), 211, 215, 2150001);
		on(r -> bool(tsVerify(r.token(1), null, r.b(0), null) == 1), 14002035);
		on(r -> num(tsVerify(r.token(0), r.cert(1), r.b(2), null)), 212, 216);
		on(r -> num(tsVerify(r.token(1), r.cert(0), null, r.b(2))), 219);
		on(r -> utf8(tsInfo(r, r.token(0), r.n(1))), 24, 217, 2170001, 14002036, 14002040);

		// certificate store
		on(r -> {
			X509Certificate c = r.cert(0);
			kv.put("cert:" + c.getSerialNumber().toString(16), c.getEncoded());
			return bool(true);
		}, 3001);
		on(r -> stored("cert:" + sn(r, 0).toString(16)), 3002);
		on(r -> bool(kv.containsKey("cert:" + sn(r, 0).toString(16))), 3003);
		on(r -> {
			X509Certificate c = r.cert(0);
			int valid = validate(c);
			kv.put((valid == 1 ? "cert:" : "temp:") + c.getSerialNumber().toString(16), c.getEncoded());
			return num(valid);
		}, 3005);
		on(r -> utf8(join(certs("cert:", null, null, null), 0, Integer.MAX_VALUE)), 3007);
		on(r -> num(kv.remove("cert:" + sn(r, 0).toString(16)) != null ? 1 : 0), 3008);
		on(r -> utf8(join(certs("temp:", null, null, null), 0, Integer.MAX_VALUE)), 3009);
		on(r -> num(kv.remove("temp:" + sn(r, 0).toString(16)) != null ? 1 : 0), 3010);
		on(r -> utf8(join(certs("cert:", null, null, null), r.n(0), r.n(1))), 3011);
		on(r -> utf8(join(certs("cert:", r.s(0), r.s(1), r.s(2)), r.n(3), r.n(4))), 3012);
		on(r -> num(certs("cert:", r.s(0), r.s(1), r.s(2)).size()), 3013);

		// key stores: key-certificate updates, private keys, user keys, P10 keys, BJT serials
		on(r -> stored("keycert:" + r.s(0)), 5001);
		on(r -> put("keycert:" + r.s(0), r.b(1)), 5002);
		on(r -> utf8(join(entries("keycert:"), 0, Integer.MAX_VALUE)), 5003);
		on(r -> num(kv.remove("keycert:" + r.s(0)) != null ? 1 : 0), 5004);
		on(r -> put("pri:" + r.s(0), r.b(1)), 5006);
		on(r -> stored("pri:" + r.s(0)), 5007);
		on(r -> num(kv.remove("pri:" + r.s(0)) != null ? 1 : 0), 5008);
		on(r -> stored("pub:" + r.s(0)), 90002);
		on(r -> stored("bid:" + r.s(0)), 90003);
		on(r -> stored("gen:" + r.s(0)), 90004);
		on(r -> put("pub:" + r.s(0), r.b(1)), 90006);
		on(r -> put("bid:" + r.s(0), r.b(1)), 90007);
		on(r -> put("gen:" + r.s(0), r.b(1)), 90008);
		on(r -> {
			int algorithm = r.n(1), bits = r.n(2);
			if (algorithm != 1 && algorithm != 2) {
				throw r.range(1);
			} else if (algorithm == 2 && (bits < 1024 || bits > 4096)) {
				throw r.range(2);
			}
			KeyPair kp = keyPair(algorithm == 1, bits);
			X509Certificate c = issue(r.s(0), kp.getPublic());
			kv.put("bid:" + r.s(0), kp.getPrivate().getEncoded());
			kv.put("pub:" + r.s(0), kp.getPublic().getEncoded());
			kv.put("gen:" + r.s(0), c.getEncoded());
			return c.getEncoded();
		}, 90001);
		on(r -> {
			KeyPair kp = keyPair(r.key.sm2(), 1024);
			String id = new BigInteger(64, RANDOM).toString(16);
			X500Name subject;
			try {
				subject = new X500Name(r.s(1));
			} catch (Exception e) {
				subject = name("P10 " + id);
			}
			kv.put("p10:" + id, kp.getPrivate().getEncoded());
			return pack(utf8(id), new JcaPKCS10CertificationRequestBuilder(subject, kp.getPublic())
					.build(new JcaContentSignerBuilder(sigAlg(r.key.sm2(), appHash(r.key))).setProvider("BC").build(kp.getPrivate()))
					.getEncoded());
		}, 5005);
		on(r -> {
			byte[] pkcs8 = kv.get("p10:" + r.s(0));
			if (pkcs8 == null) {
				throw r.range(0);
			}
			return p7(new Key(privateKey(pkcs8), r.cert(2)), null, r.hash(1), false);
		}, 5009, 5010);
		on(r -> utf8(bjt("SFZ", r.s(0), 0)), 8041);
		on(r -> utf8(bjt("", r.s(0), 0)), 8042);
		on(r -> utf8(bjt("SFZ", r.s(0), r.n(1))), 8043);
		on(r -> utf8(bjt("", r.s(0), r.n(1))), 8044);
		on(r -> {
			byte[] key = new byte[16];
			RANDOM.nextBytes(key);
			return put("bjt:" + r.s(0), key);
		}, 8045);

		// SOF trust lists
		on(r -> put("ctl:" + r.s(0), r.b(1)), 14002002);
		on(r -> utf8(join(keys("ctl:"), 0, Integer.MAX_VALUE)), 14002003);
		on(r -> stored("ctl:" + r.s(0)), 14002004);
		on(r -> bool(kv.remove("ctl:" + r.s(0)) != null), 14002005);

		// logs, system information, archive (TSMS) and certificate requests
		on(r -> {
			list("audit").add(now() + "," + r.s(0));
			return bool(true);
		}, 3014);
		on(r -> utf8(join(audit(r), (r.n(5) - 1) * r.n(6), r.n(6))), 3015);
		on(r -> num(audit(r).size()), 3016);
		on(r -> pack(texts(business(list("svslog"), r.s(0)))), 3017);
		on(r -> pack(texts(business(list("tsslog"), r.s(0)))), 221);
		on(r -> {
			list(r.tss ? "tsssys" : "sys").add(now() + "," + r.s(0) + "," + r.s(1));
			return bool(true);
		}, 11000, 12000);
		on(r -> utf8(join(between(list(r.tss ? "tsssys" : "sys"), r.s(0), r.s(1)), (r.n(2) - 1) * r.n(3), r.n(3))),
				11001, 12001);
		on(r -> num(between(list(r.tss ? "tsssys" : "sys"), r.s(0), r.s(1)).size()), 11002, 12002);
		on(r -> bool(archive(verify(r.cert(3).getPublicKey(), r.b(4), null, r.b(5), true) ? 1 : -1, "localsign",
				r.s(2), r.s(0), "", r.s(1), r.s(6), r.s(7)) == 1), 9201);
		on(r -> num(archive(tsVerify(r.token(4), null, r.b(3), null), "localstamp", r.s(2), r.s(0), "", r.s(1),
				r.s(5), r.s(6))), 9202);
		on(r -> bool(archive(verify(r.cert(4).getPublicKey(), null, r.b(5), r.b(6), true) ? 1 : -1, "localsign",
				r.s(0), r.s(1), r.s(2), r.s(3), r.s(7), r.s(8)) == 1), 9203);
		on(r -> num(archive(tsVerify(r.token(6), r.cert(4), null, r.b(5)), "localstamp", r.s(0), r.s(1), r.s(2),
				r.s(3), r.s(7), r.s(8))), 9204);
		on(r -> utf8(join(list("localsign"), r.n(0), r.n(1))), 9205);
		on(r -> utf8(join(list("localstamp"), r.n(0), r.n(1))), 9206);
		on(r -> num(move("localsign", "tsmssign")), 9207);
		on(r -> num(move("localstamp", "tsmsstamp")), 9208);
		on(r -> put("req:" + r.s(0), r.b(1)), 13001);
		on(r -> utf8(join(requests(r.s(0)), r.n(1), r.n(2))), 13002);
		on(r -> utf8(String.valueOf(requests(r.s(0)).size())), 13008);
		on(r -> stored("req:" + r.s(0)), 13009);
	}

	// ---- keys and certificates ----

	static KeyPair keyPair(boolean sm2, int bits) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance(sm2 ? "EC" : "RSA", "BC");
		if (sm2) {
			generator.initialize(new ECGenParameterSpec("sm2p256v1"), RANDOM);
		} else {
			generator.initialize(bits, RANDOM);
		}
		return generator.generateKeyPair();
	}

	static X500Name name(String cn) {
		return new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.C, "CN").addRDN(BCStyle.O, "SvsServer")
				.addRDN(BCStyle.CN, cn).build();
	}

	/** A certificate from this stand-in's CA; it also serves for timestamps (TSA usage). */
	X509Certificate issue(String cn, PublicKey pub) throws Exception {
		return build(X500Name.getInstance(ca.cert.getSubjectX500Principal().getEncoded()), name(cn), pub, ca.pri, false);
	}

	private X509Certificate build(X500Name issuer, X500Name subject, PublicKey pub, PrivateKey signer, boolean isCa)
			throws Exception {
		long now = System.currentTimeMillis();
		serial = serial.add(BigInteger.ONE);
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer, serial, new Date(now - 3600000L),
				new Date(now + 3650L * 86400000L), subject, pub);
		builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(isCa));
		if (!isCa) {
			builder.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
		}
		return certOf(builder.build(new JcaContentSignerBuilder("SHA256withRSA").setProvider("BC").build(signer))
				.getEncoded());
	}

	static X509Certificate certOf(byte[] der) throws Exception {
		X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509", "BC")
				.generateCertificate(new ByteArrayInputStream(der));
		if (c == null) {
			throw new IOException("no certificate");
		}
		return c;
	}

	static PrivateKey privateKey(byte[] pkcs8) throws IOException {
		return BouncyCastleProvider.getPrivateKey(PrivateKeyInfo.getInstance(pkcs8));
	}

	static PublicKey publicKey(Req r, int i) throws Fail {
		byte[] v = r.b(i);
		try {
			if (v.length == 64 || v.length == 65) {
				byte[] point = v.length == 65 ? v : concat(new byte[] { 4 }, v);
				return BouncyCastleProvider.getPublicKey(new SubjectPublicKeyInfo(new AlgorithmIdentifier(
						new ASN1ObjectIdentifier("1.2.840.10045.2.1"), new ASN1ObjectIdentifier("1.2.156.10197.1.301")), point));
			}
			return BouncyCastleProvider.getPublicKey(SubjectPublicKeyInfo.getInstance(v));
		} catch (Exception e) {
			throw r.invalid(i);
		}
	}

	static boolean sm2(PublicKey pub) {
		return !"RSA".equals(pub.getAlgorithm());
	}

	Key app(Req r, int i) throws Fail {
		Key k = apps.get(r.s(i));
		if (k == null) {
			throw r.range(i);
		}
		return k;
	}

	/** A user key made by generateCert (90001), or saved with its certificate (90007, 90008). */
	Key userKey(String uid) throws Exception {
		if (!kv.containsKey("bid:" + uid) || !kv.containsKey("gen:" + uid)) {
			throw new Fail(10050, "no key for " + uid);
		}
		return new Key(privateKey(kv.get("bid:" + uid)), certOf(kv.get("gen:" + uid)));
	}

	/** 1 valid, -1 not issued by the CA or a trust-list certificate, -2 outside its validity. */
	int validate(X509Certificate c) throws Exception {
		List<X509Certificate> anchors = new ArrayList<X509Certificate>();
		anchors.add(ca.cert);
		for (byte[] ctl : values("ctl:")) {
			try {
				for (Object h : new CMSSignedData(ctl).getCertificates().getMatches(null)) {
					anchors.add(certOf(((X509CertificateHolder) h).getEncoded()));
				}
			} catch (Exception e) {
				try {
					anchors.add(certOf(ctl));
				} catch (Exception notACertificate) {
					// skipped
				}
			}
		}
		for (X509Certificate anchor : anchors) {
			if (anchor.getSubjectX500Principal().equals(c.getIssuerX500Principal())) {
				try {
					c.verify(anchor.getPublicKey(), "BC");
					c.checkValidity();
					return 1;
				} catch (java.security.cert.CertificateExpiredException e) {
					return -2;
				} catch (java.security.cert.CertificateNotYetValidException e) {
					return -2;
				} catch (Exception e) {
					// another anchor
				}
			}
		}
		return -1;
	}

	static BigInteger sn(Req r, int i) throws Fail {
		try {
			return new BigInteger(r.s(i).trim(), 16);
		} catch (NumberFormatException e) {
			throw r.invalid(i);
		}
	}

	/** A certificate by serial: the applications', the CA's or the store's. */
	X509Certificate bySn(BigInteger sn) throws Exception {
		for (Key k : apps.values()) {
			if (k.cert.getSerialNumber().equals(sn)) {
				return k.cert;
			}
		}
		byte[] stored = kv.get("cert:" + sn.toString(16));
		return stored != null ? certOf(stored) : ca.cert.getSerialNumber().equals(sn) ? ca.cert : null;
	}

	static String certInfo(Req r, X509Certificate c, int type) throws Exception {
		X500Name subject = X500Name.getInstance(c.getSubjectX500Principal().getEncoded());
		SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
		switch (type) {
		case 1:
			return String.valueOf(c.getVersion() - 1);
		case 2:
			return c.getSerialNumber().toString(16);
		case 5:
			return X500Name.getInstance(c.getIssuerX500Principal().getEncoded()).toString();
		case 6:
			return time.format(c.getNotBefore()) + "," + time.format(c.getNotAfter());
		case 7:
			return subject.toString();
		case 8:
			return b64(c.getPublicKey().getEncoded());
		case 9:
			org.bouncycastle.asn1.x509.Extensions all = new X509CertificateHolder(c.getEncoded()).getExtensions();
			return all == null ? "" : b64(all.getEncoded());
		case 31:
			return sm2(c.getPublicKey()) ? "ECC" : "RSA";
		case 33:
			if (!sm2(c.getPublicKey())) {
				throw r.range(1);
			}
			java.security.spec.ECPoint w = ((ECPublicKey) c.getPublicKey()).getW();
			return b64(w.getAffineX().toByteArray()) + "###" + b64(w.getAffineY().toByteArray()) + "###" + b64(SM2_ID);
		case 0x31:
		case 0x32:
		case 0x33:
		case 0x34:
			RDN[] rdns = subject.getRDNs(new ASN1ObjectIdentifier[] { BCStyle.CN, BCStyle.O, BCStyle.OU,
					BCStyle.EmailAddress }[type - 0x31]);
			return rdns.length == 0 ? "" : IETFUtils.valueToString(rdns[0].getFirst().getValue());
		default:
			if (type >= 17 && type < 17 + EXTENSIONS.length) {
				byte[] ext = c.getExtensionValue(EXTENSIONS[type - 17]);
				return ext == null ? "" : b64(ASN1OctetString.getInstance(ext).getOctets());
			}
			throw r.range(1);
		}
	}

	/** An extension's value (text when it is a string) or a subject attribute with that OID. */
	static String certInfoByOid(Req r, X509Certificate c, String oid) throws Exception {
		ASN1ObjectIdentifier id;
		try {
			id = new ASN1ObjectIdentifier(oid);
		} catch (IllegalArgumentException e) {
			throw r.invalid(1);
		}
		byte[] ext = c.getExtensionValue(oid);
		if (ext != null) {
			byte[] inner = ASN1OctetString.getInstance(ext).getOctets();
			try {
				ASN1Primitive value = ASN1Primitive.fromByteArray(inner);
				return value instanceof ASN1String ? ((ASN1String) value).getString() : b64(inner);
			} catch (IOException e) {
				return b64(inner);
			}
		}
		RDN[] rdns = X500Name.getInstance(c.getSubjectX500Principal().getEncoded()).getRDNs(id);
		if (rdns.length == 0) {
			throw new Fail(10050, "the certificate has no " + oid);
		}
		return IETFUtils.valueToString(rdns[0].getFirst().getValue());
	}

	// ---- PKCS#1 signatures: RSA over a DigestInfo, SM2 over SM3(Z || M) with the default id ----

	/** Digest name for a hash of this length made for this key. */
	static String hashName(Key k, int length) {
		switch (length) {
		case 20:
			return k.sm2() ? null : "SHA-1";
		case 32:
			return k.sm2() ? "SM3" : "SHA-256";
		case 48:
			return k.sm2() ? null : "SHA-384";
		case 64:
			return k.sm2() ? null : "SHA-512";
		default:
			return null;
		}
	}

	/**
	 * The application's digest (getHashAlg): SM3 for SM2 keys, SHA-1 for RSA keys, as the client's
	 * hashFile("RSA") and signBigData take it.
	 */
	static String appHash(Key k) {
		return k.sm2() ? "SM3" : "SHA-1";
	}

	/** The digest of a SOF sign method (SGD_SM3_RSA, SGD_SHA256_RSA), SHA-1 otherwise. */
	static String methodHash(int method) {
		return method == 0x10001 ? "SM3" : method == 0x10003 ? "SHA-256" : "SHA-1";
	}

	static String sigAlg(boolean sm2, String hash) {
		return sm2 ? "SM3withSM2" : hash.replace("-", "") + "withRSA";
	}

	static byte[] digest(String name, byte[] data) throws Exception {
		return MessageDigest.getInstance(name, "BC").digest(data);
	}

	static byte[] sign(Key k, byte[] data, int method, boolean withZ, boolean der) throws Exception {
		if (k.sm2()) {
			return sm2Sign(((ECPrivateKey) k.pri).getS(), sm3(withZ ? point(k.cert.getPublicKey()) : null, data), der);
		}
		String hash = methodHash(method);
		return rsaSign(k.pri, hash, digest(hash, data));
	}

	static byte[] signHash(Key k, byte[] hash, int method) throws Exception {
		if (k.sm2()) {
			return sm2Sign(((ECPrivateKey) k.pri).getS(), hash, true);
		}
		return rsaSign(k.pri, method == 0 ? hashName(k, hash.length) : methodHash(method), hash);
	}

	static byte[] rsaSign(PrivateKey pri, String hashName, byte[] hash) throws Exception {
		AlgorithmIdentifier id = new AlgorithmIdentifier(
				new DefaultDigestAlgorithmIdentifierFinder().find(hashName).getAlgorithm(), DERNull.INSTANCE);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, pri);
		return cipher.doFinal(new DigestInfo(id, hash).getEncoded("DER"));
	}

	/** Checks a signature over data, or over a hash the client made; a malformed one is not valid. */
	static boolean verify(PublicKey pub, byte[] data, byte[] hash, byte[] sig, boolean withZ) {
		try {
			if (sm2(pub)) {
				ECPoint q = point(pub);
				return sm2Verify(q, hash != null ? hash : sm3(withZ ? q : null, data), sig);
			}
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
			cipher.init(Cipher.DECRYPT_MODE, pub);
			DigestInfo info = DigestInfo.getInstance(cipher.doFinal(sig));
			byte[] expected = hash != null ? hash : digest(info.getAlgorithmId().getAlgorithm().getId(), data);
			return Arrays.equals(expected, info.getDigest());
		} catch (Exception e) {
			return false;
		}
	}

	static ECPoint point(PublicKey pub) {
		java.security.spec.ECPoint w = ((ECPublicKey) pub).getW();
		return SM2P.getCurve().createPoint(w.getAffineX(), w.getAffineY());
	}

	/** SM3(Z || data) with Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA), or SM3(data) without q. */
	static byte[] sm3(ECPoint q, byte[] data) {
		SM3Digest sm3 = new SM3Digest();
		byte[] out = new byte[32];
		if (q != null) {
			SM3Digest z = new SM3Digest();
			z.update((byte) (SM2_ID.length * 8 >> 8));
			z.update((byte) (SM2_ID.length * 8));
			z.update(SM2_ID, 0, SM2_ID.length);
			ECPoint n = q.normalize();
			for (byte[] part : new byte[][] { SM2P.getCurve().getA().getEncoded(), SM2P.getCurve().getB().getEncoded(),
					SM2P.getG().getAffineXCoord().getEncoded(), SM2P.getG().getAffineYCoord().getEncoded(),
					n.getAffineXCoord().getEncoded(), n.getAffineYCoord().getEncoded() }) {
				z.update(part, 0, part.length);
			}
			z.doFinal(out, 0);
			sm3.update(out, 0, 32);
		}
		sm3.update(data, 0, data.length);
		sm3.doFinal(out, 0);
		return out;
	}

	static byte[] sm2Sign(BigInteger d, byte[] e, boolean der) throws IOException {
		BigInteger n = SM2D.getN(), ev = new BigInteger(1, e), k, r, s;
		do {
			do {
				k = BigIntegers.createRandomInRange(BigInteger.ONE, n.subtract(BigInteger.ONE), RANDOM);
				r = ev.add(SM2D.getG().multiply(k).normalize().getAffineXCoord().toBigInteger()).mod(n);
			} while (r.signum() == 0 || r.add(k).equals(n));
			s = d.add(BigInteger.ONE).modInverse(n).multiply(k.subtract(r.multiply(d))).mod(n);
		} while (s.signum() == 0);
		return der ? new DERSequence(new ASN1Encodable[] { new ASN1Integer(r), new ASN1Integer(s) }).getEncoded()
				: concat(BigIntegers.asUnsignedByteArray(32, r), BigIntegers.asUnsignedByteArray(32, s));
	}

	/** An SM2 signature as DER or as r || s (64 bytes). */
	static boolean sm2Verify(ECPoint q, byte[] e, byte[] sig) {
		BigInteger n = SM2D.getN(), r, s;
		if (sig.length == 64) {
			r = new BigInteger(1, Arrays.copyOfRange(sig, 0, 32));
			s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));
		} else {
			ASN1Sequence seq = ASN1Sequence.getInstance(sig);
			r = ASN1Integer.getInstance(seq.getObjectAt(0)).getValue();
			s = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
		}
		BigInteger t = r.add(s).mod(n);
		if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0 || t.signum() == 0) {
			return false;
		}
		ECPoint p = ECAlgorithms.sumOfTwoMultiplies(SM2D.getG(), s, q, t).normalize();
		return new BigInteger(1, e).add(p.getAffineXCoord().toBigInteger()).mod(n).equals(r);
	}

	// ---- PKCS#7 signed data ----

	/** A signer for this key over data, or over a hash the client made (digest precomputed). */
	static CMSSignedDataGenerator signerGen(Key k, final byte[] hash, AttributeTable extra) throws Exception {
		DigestCalculatorProvider digests = new JcaDigestCalculatorProviderBuilder().setProvider("BC").build();
		if (hash != null) {
			digests = id -> new DigestCalculator() {
				public AlgorithmIdentifier getAlgorithmIdentifier() {
					return id;
				}

				public OutputStream getOutputStream() {
					return new ByteArrayOutputStream();
				}

				public byte[] getDigest() {
					return hash;
				}
			};
		}
		JcaSignerInfoGeneratorBuilder builder = new JcaSignerInfoGeneratorBuilder(digests);
		if (extra != null) {
			builder.setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(extra));
		}
		String alg = sigAlg(k.sm2(), hash == null ? appHash(k) : hashName(k, hash.length));
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(builder.build(new JcaContentSignerBuilder(alg).setProvider("BC").build(k.pri), k.cert));
		gen.addCertificates(new JcaCertStore(Collections.singletonList(k.cert)));
		return gen;
	}

	static byte[] p7(Key k, byte[] data, byte[] hash, boolean attach) throws Exception {
		return signerGen(k, hash, null).generate(hash == null ? new CMSProcessableByteArray(data) : new CMSAbsentContent(),
				attach).getEncoded("DER");
	}

	/** Detached signed data with its content, or with the hash of it. */
	static CMSSignedData detached(Req r, int i, byte[] data, byte[] hash) throws Fail {
		CMSSignedData sd = r.p7(i);
		try {
			if (hash == null) {
				return new CMSSignedData(new CMSProcessableByteArray(data), sd.getEncoded());
			}
			SignerInformation si = sd.getSignerInfos().getSigners().iterator().next();
			return new CMSSignedData(Collections.singletonMap(si.getDigestAlgorithmID().getAlgorithm(), hash),
					sd.getEncoded());
		} catch (Exception e) {
			throw r.invalid(i);
		}
	}

	static X509CertificateHolder certFor(Store certs, SignerInformation si) {
		java.util.Collection<?> matches = certs.getMatches(si.getSID());
		return matches.isEmpty() ? null : (X509CertificateHolder) matches.iterator().next();
	}

	static boolean check(Store certs, SignerInformation si) {
		try {
			X509CertificateHolder h = certFor(certs, si);
			return h != null && si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(h));
		} catch (Exception e) {
			return false;
		}
	}

	/** The signer's certificate when every signer verifies, else null. */
	static X509CertificateHolder p7Signer(CMSSignedData sd) {
		X509CertificateHolder signer = null;
		for (SignerInformation si : sd.getSignerInfos().getSigners()) {
			if (!check(sd.getCertificates(), si)) {
				return null;
			}
			signer = certFor(sd.getCertificates(), si);
		}
		return signer;
	}

	static byte[] signer(Object cert) throws Exception {
		if (cert == null) {
			throw new Fail(10050, "signature not valid");
		}
		return utf8(b64(cert instanceof X509Certificate ? ((X509Certificate) cert).getEncoded()
				: ((X509CertificateHolder) cert).getEncoded()));
	}

	static byte[] p7Info(Req r, CMSSignedData sd, int type) throws Exception {
		SignerInformation si = sd.getSignerInfos().getSigners().iterator().next();
		switch (type) {
		case 1:
			if (sd.getSignedContent() == null) {
				throw new Fail(10050, "detached signature: no content");
			}
			return (byte[]) sd.getSignedContent().getContent();
		case 2:
			return certFor(sd.getCertificates(), si).getEncoded();
		case 3:
			return si.getSignature();
		default:
			throw r.range(1);
		}
	}

	/** Adds this key's counter-signature to every signer, with extra signed attributes given as {"oid":"Base64 DER"}. */
	static byte[] counterSign(Key k, CMSSignedData sd, String attributes) throws Exception {
		AttributeTable extra = null;
		if (attributes != null) {
			ASN1EncodableVector v = new ASN1EncodableVector();
			Matcher m = Pattern.compile("\"([0-9.]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(attributes);
			while (m.find()) {
				v.add(new Attribute(new ASN1ObjectIdentifier(m.group(1)),
						new DERSet(ASN1Primitive.fromByteArray(Base64.getMimeDecoder().decode(m.group(2))))));
			}
			extra = new AttributeTable(v);
		}
		CMSSignedDataGenerator gen = signerGen(k, null, extra);
		List<SignerInformation> signers = new ArrayList<SignerInformation>();
		for (SignerInformation si : sd.getSignerInfos().getSigners()) {
			signers.add(SignerInformation.addCounterSigners(si, gen.generateCounterSigners(si)));
		}
		List<Object> certs = new ArrayList<Object>(sd.getCertificates().getMatches(null));
		certs.add(new X509CertificateHolder(k.cert.getEncoded()));
		CMSSignedData out = CMSSignedData.replaceSigners(sd, new SignerInformationStore(signers));
		return CMSSignedData.replaceCertificatesAndCRLs(out, new CollectionStore<Object>(certs), sd.getAttributeCertificates(),
				sd.getCRLs()).getEncoded("DER");
	}

	/** The counter-signer's certificate when the signers (those of original, if given) carry valid counter-signatures. */
	static X509CertificateHolder counterSigner(CMSSignedData sd, CMSSignedData original) {
		X509CertificateHolder signer = null;
		for (SignerInformation si : sd.getSignerInfos().getSigners()) {
			if (original != null && !signatureIn(original, si.getSignature())) {
				return null;
			}
			for (SignerInformation cs : si.getCounterSignatures().getSigners()) {
				if (!check(sd.getCertificates(), cs)) {
					return null;
				}
				signer = certFor(sd.getCertificates(), cs);
			}
		}
		return signer;
	}

	static boolean signatureIn(CMSSignedData sd, byte[] signature) {
		for (SignerInformation si : sd.getSignerInfos().getSigners()) {
			if (Arrays.equals(si.getSignature(), signature)) {
				return true;
			}
		}
		return false;
	}

	/** Puts a timestamp token on each signer's signature (a new one from this key when token is null). */
	CMSSignedData stamp(Key k, CMSSignedData sd, TimeStampToken token) throws Exception {
		List<SignerInformation> signers = new ArrayList<SignerInformation>();
		for (SignerInformation si : sd.getSignerInfos().getSigners()) {
			TimeStampToken t = token;
			if (t == null) {
				byte[] hash = digest(appHash(k), si.getSignature());
				t = new TimeStampResponse(tsr(k, tsq(k, hash, true), false)).getTimeStampToken();
			}
			AttributeTable unsigned = si.getUnsignedAttributes() != null ? si.getUnsignedAttributes()
					: new AttributeTable(new ASN1EncodableVector());
			signers.add(SignerInformation.replaceUnsignedAttributes(si, unsigned
					.add(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, t.toCMSSignedData().toASN1Structure())));
		}
		return CMSSignedData.replaceSigners(sd, new SignerInformationStore(signers));
	}

	/** The signer of a detached signature with a timestamp, checked against its own message digest, and the token. */
	SignerInformation stampedSigner(CMSSignedData sd) throws Exception {
		SignerInformation si = sd.getSignerInfos().getSigners().iterator().next();
		Attribute digest = si.getSignedAttributes().get(CMSAttributes.messageDigest);
		Attribute stamp = si.getUnsignedAttributes() == null ? null
				: si.getUnsignedAttributes().get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken);
		if (digest == null || stamp == null) {
			return null;
		}
		byte[] hash = ASN1OctetString.getInstance(digest.getAttrValues().getObjectAt(0)).getOctets();
		CMSSignedData withHash = new CMSSignedData(Collections.singletonMap(si.getDigestAlgorithmID().getAlgorithm(), hash),
				sd.getEncoded());
		TimeStampToken t = new TimeStampToken(new CMSSignedData(stamp.getAttrValues().getObjectAt(0).toASN1Primitive()
				.getEncoded()));
		byte[] signatureHash = digest(t.getTimeStampInfo().getMessageImprintAlgOID().getId(), si.getSignature());
		return p7Signer(withHash) != null && tsVerify(t, null, null, signatureHash) == 1 ? si : null;
	}

	String stampInfo(Req r, CMSSignedData sd, int type) throws Exception {
		SignerInformation si = stampedSigner(sd);
		if (si == null) {
			throw new Fail(10050, "signature or timestamp not valid");
		}
		Attribute stamp = si.getUnsignedAttributes().get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken);
		byte[] token = stamp.getAttrValues().getObjectAt(0).toASN1Primitive().getEncoded();
		switch (type) {
		case 1:
			return now(new TimeStampToken(new CMSSignedData(token)).getTimeStampInfo().getGenTime());
		case 2:
			return b64(ASN1OctetString.getInstance(si.getSignedAttributes().get(CMSAttributes.messageDigest)
					.getAttrValues().getObjectAt(0)).getOctets());
		case 3:
			return b64(certFor(sd.getCertificates(), si).getEncoded());
		case 4:
			return b64(token);
		default:
			throw r.range(1);
		}
	}

	// ---- XML signatures (enveloping, the content in an Object) ----

	/** The JDK's XML signature takes its Signature from this provider (SunEC has no SM2 curve). */
	static final String XML_PROVIDER = "org.jcp.xml.dsig.internal.dom.SignatureProvider";

	static Document parse(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	static String serialize(Node node, boolean declaration) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, declaration ? "no" : "yes");
		StringWriter out = new StringWriter();
		t.transform(new DOMSource(node), new StreamResult(out));
		return out.toString();
	}

	static String xmlSign(Key k, byte[] xml) throws Exception {
		Document doc = parse(xml);
		Document signed = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		XMLSignatureFactory f = XMLSignatureFactory.getInstance("DOM");
		KeyInfoFactory kif = f.getKeyInfoFactory();
		XMLSignature signature = f.newXMLSignature(
				f.newSignedInfo(
						f.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
						f.newSignatureMethod("http://www.w3.org/2001/04/xmldsig-more#"
								+ (k.sm2() ? "ecdsa-sha256" : "rsa-sha256"), null),
						Collections.singletonList(f.newReference("#SignedObject", f.newDigestMethod(DigestMethod.SHA256, null)))),
				kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(k.cert)))),
				Collections.singletonList(f.newXMLObject(Collections.singletonList(
						new DOMStructure(signed.importNode(doc.getDocumentElement(), true))), "SignedObject", null, null)),
				null, null);
		DOMSignContext context = new DOMSignContext(k.pri, signed);
		// a prefix keeps a content without namespace the same when the signed document is read again
		context.setDefaultNamespacePrefix("ds");
		context.setProperty(XML_PROVIDER, Security.getProvider("BC"));
		signature.sign(context);
		return serialize(signed, true);
	}

	static boolean xmlVerify(byte[] xml) throws Exception {
		Document doc = parse(xml);
		NodeList nodes = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		if (nodes.getLength() == 0) {
			return false;
		}
		X509Certificate cert = certOf(Base64.getMimeDecoder().decode(text(doc, "X509Certificate")));
		// the JDK cannot read an SM2 certificate in KeyInfo; the key comes from it here, so it goes
		NodeList keyInfo = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "KeyInfo");
		if (keyInfo.getLength() > 0) {
			keyInfo.item(0).getParentNode().removeChild(keyInfo.item(0));
		}
		DOMValidateContext context = new DOMValidateContext(KeySelector.singletonKeySelector(cert.getPublicKey()),
				nodes.item(0));
		context.setProperty(XML_PROVIDER, Security.getProvider("BC"));
		// as the appliance: the JDK's secure validation refuses rsa-sha1, which the client's signing
		// offers, and the signed object's id may be spelled id, Id or ID
		context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
		NodeList all = doc.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			for (String id : new String[] { "id", "Id", "ID" }) {
				if (((Element) all.item(i)).hasAttribute(id)) {
					context.setIdAttributeNS((Element) all.item(i), null, id);
				}
			}
		}
		try {
			return XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context).validate(context);
		} catch (Exception e) {
			return false;
		}
	}

	static String text(Document doc, String tag) {
		NodeList nodes = doc.getElementsByTagNameNS(XMLSignature.XMLNS, tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().replaceAll("\\s", "");
	}

	static String xmlInfo(Req r, byte[] xml, int type) throws Exception {
		Document doc = parse(xml);
		switch (type) {
		case 1:
			NodeList objects = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Object");
			StringBuilder content = new StringBuilder();
			for (Node n = objects.getLength() == 0 ? null : objects.item(0).getFirstChild(); n != null; n = n
					.getNextSibling()) {
				content.append(n instanceof Element ? serialize(n, false) : n.getTextContent());
			}
			return content.toString();
		case 2:
			return text(doc, "X509Certificate");
		case 3:
			return text(doc, "SignatureValue");
		case 4:
			return text(doc, "DigestValue");
		default:
			throw r.range(1);
		}
	}

	// ---- encryption: RSA PKCS#1 v1.5 or SM2 (C1 || C3 || C2); envelopes RSA + 3DES-CBC, SM2 + SM4-CBC ----

	static byte[] pubEncrypt(PublicKey pub, byte[] data) throws Exception {
		if (sm2(pub)) {
			SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
			engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(point(pub), SM2D), RANDOM));
			return engine.processBlock(data, 0, data.length);
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, pub);
		return cipher.doFinal(data);
	}

	static byte[] priDecrypt(PrivateKey pri, byte[] data) throws Exception {
		if (!"RSA".equals(pri.getAlgorithm())) {
			SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
			engine.init(false, new ECPrivateKeyParameters(((ECPrivateKey) pri).getS(), SM2D));
			return engine.processBlock(data, 0, data.length);
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
		cipher.init(Cipher.DECRYPT_MODE, pri);
		return cipher.doFinal(data);
	}

	/**
	 * The DER of ContentInfo { envelopedData, [0] EnvelopedData { 0, { KeyTransRecipientInfo }, EncryptedContentInfo
	 * { data, { cipher, iv }, [0] IMPLICIT } } } up to the encrypted content, whose length is given: what the client's
	 * decodeEnvelopedFile scans, with the content it encrypts itself after it (id 302).
	 */
	static byte[] envelopeHead(X509Certificate c, byte[] key, byte[] iv, long length) throws Exception {
		boolean sm2 = sm2(c.getPublicKey());
		ASN1EncodableVector ktri = new ASN1EncodableVector();
		ktri.add(new ASN1Integer(0));
		ktri.add(new IssuerAndSerialNumber(X500Name.getInstance(c.getIssuerX500Principal().getEncoded()),
				c.getSerialNumber()));
		ktri.add(new AlgorithmIdentifier(sm2 ? SM2_ENC : RSA_ENC, DERNull.INSTANCE));
		ktri.add(new DEROctetString(pubEncrypt(c.getPublicKey(), key)));
		byte[] eci = concat((sm2 ? GM_DATA : PKCSObjectIdentifiers.data).getEncoded(),
				new AlgorithmIdentifier(sm2 ? SM4_CBC : DES3_CBC, new DEROctetString(iv)).getEncoded(), tag(0x80, length));
		byte[] env = concat(new ASN1Integer(0).getEncoded(), new DERSet(new DERSequence(ktri)).getEncoded(),
				tag(0x30, eci.length + length), eci);
		byte[] oid = (sm2 ? GM_ENVELOPED : PKCSObjectIdentifiers.envelopedData).getEncoded();
		byte[] envelope = concat(tag(0x30, env.length + length), env);
		envelope = concat(oid, tag(0xA0, envelope.length + length), envelope);
		return concat(tag(0x30, envelope.length + length), envelope);
	}

	/** A DER tag and length. */
	static byte[] tag(int tag, long length) {
		if (length < 128) {
			return new byte[] { (byte) tag, (byte) length };
		}
		int n = (64 - Long.numberOfLeadingZeros(length) + 7) / 8;
		byte[] out = new byte[2 + n];
		out[0] = (byte) tag;
		out[1] = (byte) (0x80 | n);
		for (int i = 0; i < n; i++) {
			out[2 + i] = (byte) (length >> (8 * (n - 1 - i)));
		}
		return out;
	}

	static byte[] seal(X509Certificate c, byte[] data) throws Exception {
		boolean sm2 = sm2(c.getPublicKey());
		byte[] key = new byte[sm2 ? 16 : 24], iv = new byte[sm2 ? 16 : 8];
		RANDOM.nextBytes(key);
		RANDOM.nextBytes(iv);
		byte[] content = crypt(true, sm2 ? "SM4/CBC" : "DESede/CBC", true, key, iv, data);
		return concat(envelopeHead(c, key, iv, content.length), content);
	}

	static byte[] open(PrivateKey pri, byte[] envelope) throws Exception {
		EnvelopedData ed = EnvelopedData.getInstance(ContentInfo.getInstance(envelope).getContent());
		RecipientInfo ri = RecipientInfo.getInstance(ed.getRecipientInfos().getObjectAt(0));
		byte[] key = priDecrypt(pri, KeyTransRecipientInfo.getInstance(ri.getInfo()).getEncryptedKey().getOctets());
		EncryptedContentInfo eci = ed.getEncryptedContentInfo();
		AlgorithmIdentifier alg = eci.getContentEncryptionAlgorithm();
		return crypt(false, SM4_CBC.equals(alg.getAlgorithm()) ? "SM4/CBC" : "DESede/CBC", true, key,
				ASN1OctetString.getInstance(alg.getParameters()).getOctets(), eci.getEncryptedContent().getOctets());
	}

	static byte[] crypt(boolean encrypt, String cipherMode, boolean padding, byte[] key, byte[] iv, byte[] data)
			throws Exception {
		String alg = cipherMode.substring(0, cipherMode.indexOf('/'));
		Cipher cipher = Cipher.getInstance(cipherMode + (padding ? "/PKCS5Padding" : "/NoPadding"), "BC");
		SecretKeySpec k = new SecretKeySpec(key, alg);
		int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
		if (cipherMode.endsWith("ECB")) {
			cipher.init(mode, k);
		} else {
			cipher.init(mode, k, new IvParameterSpec(iv));
		}
		return cipher.doFinal(data);
	}

	/** The cipher of a BJCA_Type code: 102 3DES, 1062 AES-256-CBC, 400 SM4-CBC (3DES is CBC only with an iv). */
	static String algorithm(Req r, int i, boolean withIv) throws Fail {
		switch (r.n(i)) {
		case 102:
			return withIv ? "DESede/CBC" : "DESede/ECB";
		case 1062:
			return "AES/CBC";
		case 400:
			return "SM4/CBC";
		default:
			throw r.range(i);
		}
	}

	/** A symmetric operation on parameter data with the key at parameter key and the iv at parameter iv (-1: none). */
	static byte[] sym(Req r, boolean encrypt, String cipherMode, boolean padding, int key, int iv, int data)
			throws Exception {
		byte[] k = r.b(key);
		int block = cipherMode.startsWith("DESede") ? 8 : 16;
		boolean keyOk = cipherMode.startsWith("DESede") ? k.length == 16 || k.length == 24
				: cipherMode.startsWith("AES") ? k.length == 32 : k.length == 16;
		if (!keyOk) {
			throw r.range(key);
		}
		byte[] ivBytes = iv < 0 ? new byte[block] : r.b(iv);
		if (ivBytes.length != block) {
			throw r.range(iv);
		}
		return crypt(encrypt, cipherMode, padding, k, ivBytes, r.b(data));
	}

	// ---- RFC 3161 timestamps ----

	static byte[] tsq(Key k, byte[] hash, boolean certReq) throws Exception {
		TimeStampRequestGenerator gen = new TimeStampRequestGenerator();
		gen.setCertReq(certReq);
		return gen.generate(new DefaultDigestAlgorithmIdentifierFinder().find(hashName(k, hash.length)).getAlgorithm(),
				hash, new BigInteger(64, RANDOM)).getEncoded();
	}

	/** A response from this key as TSA; noCert leaves the certificate out whatever the request asks. */
	byte[] tsr(Key k, byte[] request, boolean noCert) throws Exception {
		TimeStampRequest req = new TimeStampRequest(request);
		if (noCert) {
			TimeStampRequestGenerator gen = new TimeStampRequestGenerator();
			gen.setCertReq(false);
			req = gen.generate(req.getMessageImprintAlgOID(), req.getMessageImprintDigest(), req.getNonce());
		}
		TimeStampTokenGenerator gen = new TimeStampTokenGenerator(new JcaSimpleSignerInfoGeneratorBuilder()
				.setProvider("BC").build(sigAlg(k.sm2(), appHash(k)), k.pri, k.cert), new JcaDigestCalculatorProviderBuilder()
				.setProvider("BC").build().get(new DefaultDigestAlgorithmIdentifierFinder().find("SHA-256")), TSA_POLICY);
		gen.addCertificates(new JcaCertStore(Collections.singletonList(k.cert)));
		serial = serial.add(BigInteger.ONE);
		return new TimeStampResponseGenerator(gen, TSPAlgorithms.ALLOWED).generate(req, serial, new Date()).getEncoded();
	}

	/** 1 valid (for data or hash when given), -1 not valid, -5 no certificate to check it with. */
	int tsVerify(TimeStampToken t, X509Certificate cert, byte[] data, byte[] hash) throws Exception {
		X509CertificateHolder h = cert != null ? new X509CertificateHolder(cert.getEncoded()) : tsaCert(t);
		if (h == null) {
			return -5;
		}
		try {
			t.validate(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(h));
		} catch (Exception e) {
			return -1;
		}
		byte[] imprint = t.getTimeStampInfo().getMessageImprintDigest();
		byte[] expected = hash != null ? hash
				: data != null ? digest(t.getTimeStampInfo().getMessageImprintAlgOID().getId(), data) : imprint;
		return Arrays.equals(expected, imprint) ? 1 : -1;
	}

	/** The TSA certificate: in the token, or the application's with the token's issuer and serial. */
	X509CertificateHolder tsaCert(TimeStampToken t) throws Exception {
		java.util.Collection<?> inToken = t.getCertificates().getMatches(t.getSID());
		if (!inToken.isEmpty()) {
			return (X509CertificateHolder) inToken.iterator().next();
		}
		X509Certificate c = bySn(t.getSID().getSerialNumber());
		return c == null ? null : new X509CertificateHolder(c.getEncoded());
	}

	static String tsInfo(Req r, TimeStampToken t, int type) throws Exception {
		switch (type) {
		case 1:
			return now(t.getTimeStampInfo().getGenTime());
		case 2:
			return b64(t.getTimeStampInfo().getMessageImprintDigest());
		case 3:
			java.util.Collection<?> certs = t.getCertificates().getMatches(t.getSID());
			return certs.isEmpty() ? "" : b64(((X509CertificateHolder) certs.iterator().next()).getEncoded());
		case 4:
			return t.getSID().getSerialNumber().toString(16);
		case 5:
			return t.getTimeStampInfo().getSerialNumber().toString(16);
		default:
			throw r.range(1);
		}
	}

	// ---- stores ----

	private List<String> list(String name) {
		List<String> l = lists.get(name);
		if (l == null) {
			l = new ArrayList<String>();
			lists.put(name, l);
		}
		return l;
	}

	private byte[] put(String key, byte[] value) {
		kv.put(key, value);
		return bool(true);
	}

	private byte[] stored(String key) throws Fail {
		byte[] value = kv.get(key);
		if (value == null) {
			throw new Fail(10050, key + " not stored");
		}
		return value;
	}

	private List<String> keys(String prefix) {
		List<String> keys = new ArrayList<String>();
		for (String key : kv.subMap(prefix, prefix + Character.MAX_VALUE).keySet()) {
			keys.add(key.substring(prefix.length()));
		}
		return keys;
	}

	private List<byte[]> values(String prefix) {
		return new ArrayList<byte[]>(kv.subMap(prefix, prefix + Character.MAX_VALUE).values());
	}

	private List<String> entries(String prefix) {
		List<String> entries = new ArrayList<String>();
		for (String key : keys(prefix)) {
			entries.add(key + "=" + utf8(kv.get(prefix + key)));
		}
		return entries;
	}

	/** Stored certificates in Base64, those matching uid (in the subject), oid (an extension) and sn when given. */
	private List<String> certs(String prefix, String uid, String oid, String sn) throws Exception {
		List<String> out = new ArrayList<String>();
		for (byte[] der : values(prefix)) {
			X509Certificate c = certOf(der);
			if ((uid == null || uid.isEmpty() || c.getSubjectX500Principal().getName().contains(uid))
					&& (oid == null || oid.isEmpty() || c.getExtensionValue(oid) != null)
					&& (sn == null || sn.isEmpty() || c.getSerialNumber().toString(16).equalsIgnoreCase(sn.trim()))) {
				out.add(b64(der));
			}
		}
		return out;
	}

	private List<String> audit(Req r) throws Fail {
		List<String> out = new ArrayList<String>();
		for (String log : between(list("audit"), r.s(3), r.s(4))) {
			if (log.contains(r.s(0)) && log.contains(r.s(1)) && log.contains(r.s(2))) {
				out.add(log);
			}
		}
		return out;
	}

	/** Records whose time (yyyyMMddHHmmss, first field) lies between begin and end (empty: open). */
	private static List<String> between(List<String> records, String begin, String end) {
		List<String> out = new ArrayList<String>();
		for (String record : records) {
			String time = record.substring(0, 14);
			if (time.compareTo(begin.trim()) >= 0
					&& (end.trim().isEmpty() || time.substring(0, Math.min(14, end.trim().length())).compareTo(end.trim()) <= 0)) {
				out.add(record);
			}
		}
		return out;
	}

	/** Request log lines (time,app,businessId,state), those of one business id when given. */
	private static List<String> business(List<String> log, String businessId) {
		List<String> out = new ArrayList<String>();
		for (String line : log) {
			if (businessId.trim().isEmpty() || line.split(",")[2].equals(businessId.trim())) {
				out.add(line);
			}
		}
		return out;
	}

	private List<String> requests(String condition) {
		List<String> out = new ArrayList<String>();
		for (String entry : entries("req:")) {
			if (entry.contains(condition)) {
				out.add(entry);
			}
		}
		return out;
	}

	/** Keeps a verified record in the local archive; gives the verify result. */
	private int archive(int result, String list, String... fields) {
		if (result == 1) {
			list(list).add(now() + "," + String.join(",", fields));
		}
		return result;
	}

	private int move(String from, String to) {
		List<String> records = list(from);
		int n = records.size();
		list(to).addAll(records);
		records.clear();
		return n;
	}

	static String bjt(String kind, String info, int count) throws Exception {
		return "BJT" + org.bouncycastle.util.encoders.Hex
				.toHexString(digest("SHA-1", utf8(kind + "|" + info + "|" + count))).substring(0, 16).toUpperCase();
	}

	// ---- encodings ----

	static String join(List<String> items, int from, int count) {
		List<String> page = items.subList(Math.min(Math.max(0, from), items.size()),
				(int) Math.min(items.size(), Math.max(0, from) + (long) Math.max(0, count)));
		return String.join("\n", page);
	}

	static byte[][] texts(List<String> items) {
		byte[][] out = new byte[items.size()][];
		for (int i = 0; i < out.length; i++) {
			out[i] = utf8(items.get(i));
		}
		return out;
	}

	/** Several values: entries of int length and value. */
	static byte[] pack(byte[]... values) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] v : values) {
			out.write(ByteBuffer.allocate(4).putInt(v.length).array(), 0, 4);
			out.write(v, 0, v.length);
		}
		return out.toByteArray();
	}

	static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			out.write(p, 0, p.length);
		}
		return out.toByteArray();
	}

	static byte[] num(int value) {
		return ByteBuffer.allocate(4).putInt(value).array();
	}

	static byte[] bool(boolean value) {
		return new byte[] { (byte) (value ? 1 : 0) };
	}

	static byte[] utf8(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	static String utf8(byte[] b) {
		return new String(b, StandardCharsets.UTF_8);
	}

	static String b64(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}

	static byte[] b64(String s) {
		return Base64.getMimeDecoder().decode(s);
	}

	static String now() {
		return now(new Date());
	}

	static String now(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
	}
}
