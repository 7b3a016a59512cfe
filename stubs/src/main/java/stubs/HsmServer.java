package stubs;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.signers.RSADigestSigner;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.bc.BcContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Plain stand-in for the HSM platform, the security server that the HSM clients (006's UnionEsscAPI,
 * UnionPbocKmsAPI, UnionIKmsAPI, UnionTKmsAPI, and 005's UnionAPI under the 007/008 service clients)
 * talk to. It is not the appliance and knows nothing of it beyond what the clients send and read.
 * <p>
 * It listens on 127.0.0.1, one thread per connection, many requests per connection. A request is
 * a big-endian length header (2 bytes unless told otherwise) and a GBK message, either XML
 * ({@code <union><head>..</head><body>..</body></union>}) or TLV ("V001..."); the reply goes back
 * in the same form, with the request's head echoed, transFlag "0", a response code and remark and
 * the time taken. The reply body holds the fields the client reads for that service code, each
 * computed from the request with simple real operations: random numbers, SM3/SHA digests, 3DES,
 * SM4 or AES under a key kept per key name, RSA and SM2 key pairs per key name, and keys given
 * out under the stand-in's own master key. Keys are made on first use and live in memory only;
 * E416 alone writes a file, a certificate request, in the working directory.
 * <p>
 * A service code that is not in {@link #services} gets {@link #UNKNOWN_SERVICE}; a check that
 * fails (a MAC, a signature, a CVV, an OTP) or a request it cannot work on gets {@link #REFUSED}.
 */
public class HsmServer {

	/** Response code for a service code the stand-in does not serve. */
	public static final String UNKNOWN_SERVICE = "100001";
	/** Response code for a failed check or a request the stand-in cannot work on. */
	public static final String REFUSED = "100002";

	/** One service: reads the request body fields, puts the reply body fields; throws to refuse. */
	private interface Service {
		void serve(Map<String, String> req, Map<String, String> res) throws Exception;
	}

	/** The dispatch table, service code to service. */
	private final Map<String, Service> services = new HashMap<String, Service>();

	private static final Charset GBK = Charset.forName("GBK");
	private static final Provider BC = new BouncyCastleProvider();
	private static final SecureRandom RND = new SecureRandom();
	private static final ECDomainParameters SM2 = new ECDomainParameters(GMNamedCurves.getByName("sm2p256v1"));

	private final int headLen;
	/**
	 * The master key is drawn anew for each instance, unlike a real HSM's master key, which
	 * persists. Key values given out under it by one run cannot be taken back in by the next.
	 */
	private final byte[] master = random(16);
	private final Map<String, byte[]> keys = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, AsymmetricCipherKeyPair> pairs = new ConcurrentHashMap<String, AsymmetricCipherKeyPair>();
	private final Map<String, Map<String, String>> attrs = new ConcurrentHashMap<String, Map<String, String>>();
	private final Set<Closeable> open = Collections.synchronizedSet(new HashSet<Closeable>());
	private final List<Thread> listeners = new ArrayList<Thread>();

	/**
	 * @param headLen bytes of the length header in front of each request and reply
	 */
	public HsmServer(int headLen) {
		this.headLen = headLen;
		essc();
		kms();
		tkms();
		cssp();
		clients007();
	}

	/**
	 * Starts the HSM stand-in on 127.0.0.1 on each port given (the drivers' ports), 2-byte header.
	 */
	public static void main(String[] args) throws IOException {
		HsmServer hsm = new HsmServer(2);
		for (String port : args) {
			System.out.println("HsmServer listening on 127.0.0.1:" + hsm.listen(Integer.parseInt(port)));
		}
	}

	/**
	 * Listens on 127.0.0.1:port (0 for a free port) and returns the port.
	 */
	public int listen(int port) throws IOException {
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		open.add(server);
		Thread listener = new Thread(() -> {
			try {
				while (true) {
					final Socket s = server.accept();
					open.add(s);
					new Thread(() -> talk(s)).start();
				}
			} catch (IOException e) {
				// closed
			}
		}, "HsmServer-" + server.getLocalPort());
		listener.start();
		listeners.add(listener);
		return server.getLocalPort();
	}

	/**
	 * Stops listening and closes every connection; the ports are free when it returns.
	 */
	public void close() throws InterruptedException {
		for (Closeable c : new ArrayList<Closeable>(open)) {
			try {
				c.close();
			} catch (IOException e) {
				// already closed
			}
		}
		open.clear();
		for (Thread t : listeners) {
			t.join();
		}
		listeners.clear();
	}

	private void talk(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] head = new byte[headLen];
			while (true) {
				in.readFully(head);
				byte[] msg = new byte[new BigInteger(1, head).intValue()];
				in.readFully(msg);
				byte[] reply = answer(msg);
				byte[] framed = new byte[headLen + reply.length];
				for (int i = headLen - 1, n = reply.length; i >= 0; i--, n >>= 8) {
					framed[i] = (byte) n;
				}
				System.arraycopy(reply, 0, framed, headLen, reply.length);
				out.write(framed);
				out.flush();
			}
		} catch (IOException e) {
			// the client closed the connection
		} finally {
			open.remove(s);
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	/**
	 * The reply to one request message, in the request's form.
	 */
	private byte[] answer(byte[] msg) {
		long start = System.currentTimeMillis();
		boolean tlv = new String(msg, 0, Math.min(4, msg.length), GBK).equals("V001");
		Map<String, String> head = new LinkedHashMap<String, String>();
		Map<String, String> req = new LinkedHashMap<String, String>();
		Map<String, String> res = new LinkedHashMap<String, String>();
		String code = "000000";
		String remark = "success";
		try {
			if (tlv) {
				readTlv(msg, head, req);
			} else {
				readXml(msg, head, req);
			}
			Service service = services.get(head.get("serviceCode"));
			if (service == null) {
				code = UNKNOWN_SERVICE;
				remark = "unknown service code " + head.get("serviceCode");
			} else {
				service.serve(req, res);
			}
		} catch (Exception e) {
			res.clear();
			code = REFUSED;
			remark = head.get("serviceCode") + " refused: " + (e.getMessage() != null ? e.getMessage() : e.toString());
		}
		head.put("transFlag", "0");
		head.put("responseCode", code);
		head.put("responseRemark", remark);
		head.put("useTime", String.valueOf(System.currentTimeMillis() - start));
		StringBuilder out = new StringBuilder();
		if (tlv) {
			out.append("V0012").append(num(count(head), 2)).append("04head").append(num(count(res), 2)).append("04body");
			for (Map<String, String> m : Arrays.asList(head, res)) {
				for (Map.Entry<String, String> e : m.entrySet()) {
					if (e.getValue() != null) {
						out.append(num(e.getKey().length(), 2)).append(e.getKey())
								.append(num(e.getValue().getBytes(GBK).length, 4)).append(e.getValue());
					}
				}
			}
		} else {
			out.append("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<union>");
			xml(out, "head", head);
			xml(out, "body", res);
			out.append("</union>");
		}
		return out.toString().getBytes(GBK);
	}

	private static void readTlv(byte[] msg, Map<String, String> head, Map<String, String> body) {
		int headNum = Integer.parseInt(new String(msg, 5, 2, GBK));
		int at = 21;
		for (int i = 0; at < msg.length; i++) {
			int nameLen = Integer.parseInt(new String(msg, at, 2, GBK));
			String name = new String(msg, at + 2, nameLen, GBK);
			int valueLen = Integer.parseInt(new String(msg, at + 2 + nameLen, 4, GBK));
			(i < headNum ? head : body).put(name, new String(msg, at + 6 + nameLen, valueLen, GBK));
			at += 6 + nameLen + valueLen;
		}
	}

	private static void readXml(byte[] msg, Map<String, String> head, Map<String, String> body) throws Exception {
		Element union = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(msg)).getDocumentElement();
		for (Node part = union.getFirstChild(); part != null; part = part.getNextSibling()) {
			for (Node f = part.getFirstChild(); f != null; f = f.getNextSibling()) {
				if (f instanceof Element) {
					("head".equals(part.getNodeName()) ? head : body).put(f.getNodeName(), f.getTextContent());
				}
			}
		}
	}

	private static void xml(StringBuilder out, String tag, Map<String, String> m) {
		out.append('<').append(tag).append('>');
		for (Map.Entry<String, String> e : m.entrySet()) {
			if (e.getValue() != null) {
				out.append('<').append(e.getKey()).append('>')
						.append(e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
						.append("</").append(e.getKey()).append('>');
			}
		}
		out.append("</").append(tag).append('>');
	}

	private static int count(Map<String, String> m) {
		int n = 0;
		for (String v : m.values()) {
			n += v == null ? 0 : 1;
		}
		return n;
	}

	private static String num(long n, int width) {
		return String.format("%0" + width + "d", n);
	}

	private void on(Service service, String... codes) {
		for (String code : codes) {
			services.put(code, service);
		}
	}

	/** Serves code as the service of another code. */
	private void same(String code, String as) {
		services.put(code, (q, a) -> services.get(as).serve(q, a));
	}

	/* ------------------------------------------------------------------ UnionEsscAPI */

	private void essc() {
		// device status and raw command: the reply to a raw command is its header, the command
		// code's answer code (second letter plus one) and error code 00
		on((q, a) -> { }, "E100", "E901");
		on((q, a) -> {
			String c = firstSet(q, "hsmCmdReq");
			int h = Math.min(num(q.get("lenOfMsgHead"), 0), c.length() - 2);
			a.put("hsmCmdRes", c.substring(0, h) + c.charAt(h) + (char) (c.charAt(h + 1) + 1) + "00");
		}, "E101");
		on((q, a) -> a.put("data", hex(random(num(q.get("dataLen"), 8)))), "E162");

		// symmetric keys
		on((q, a) -> newKey(q, q.get("keyName"), a), "E110");
		on((q, a) -> giveKey(q, q.get("keyName"), a), "E111", "E118");
		on((q, a) -> {
			byte[] k = Arrays.copyOf(crypt(false, null, wrapKey(q), bin(q.get("keyValue")), null), 16);
			keys.put(q.get("keyName"), k);
			attrs(q.get("keyName")).putAll(q);
			a.put("checkValue", checkValue(k));
		}, "E112");
		on((q, a) -> {
			byte[] k = key(q.get("keyName"));
			a.put("keyValue", hex(crypt(true, null, wrapKey(q), k, null)));
			a.put("checkValue", checkValue(k));
		}, "E113", "E119");
		on((q, a) -> {
			check(keys.remove(q.get("keyName")) != null, "no key " + q.get("keyName"));
			attrs.remove(q.get("keyName"));
		}, "E114");
		on((q, a) -> attrs(q.get("keyName")).put("status", q.get("mode")), "E115");
		on((q, a) -> {
			byte[] k = keys.remove(firstSet(q, "keyName"));
			check(k != null, "no key " + q.get("keyName"));
			attrs.remove(q.get("keyName"));
			a.put("checkValue", checkValue(k));
		}, "E116");
		on((q, a) -> info(q, a), "E117", "E127");
		on((q, a) -> {
			byte[] k = new byte[16];
			for (int i = 1; i <= num(q.get("numOfComponent"), 0); i++) {
				xor(k, bin(q.get("component" + i)));
			}
			keys.put(q.get("keyName"), k);
			a.put("checkValue", checkValue(k));
		}, "EEW1");
		on((q, a) -> a.put("cipherData", hex(crypt(true, q.get("algorithmID"), key(q.get("zekKeyName2")),
				crypt(false, q.get("algorithmID"), key(q.get("zekKeyName1")), bin(q.get("cipherData")), q.get("IV")), q.get("IV")))), "E163");

		// key pairs
		on((q, a) -> {
			AsymmetricCipherKeyPair p = generate(sm2(q.get("algorithmID")), num(q.get("keyLen"), 1024), num(q.get("pkExponent"), 65537));
			pairs.put(q.get("keyName"), p);
			attrs(q.get("keyName")).putAll(q);
			a.put("pkValue", pkValue(p.getPublic()));
			a.put("vkValue", vkValue(p.getPrivate()));
		}, "E120");
		on((q, a) -> {
			AsymmetricCipherKeyPair p = pair(q, "keyName");
			a.put("pkValue", pkValue(p.getPublic()));
			a.put("vkValue", vkValue(p.getPrivate()));
		}, "E121");
		on((q, a) -> pairs.put(q.get("keyName"), new AsymmetricCipherKeyPair(publicKey(q.get("pkValue")), null)), "E122");
		on((q, a) -> a.put("pkValue", pkValue(pair(q, "keyName").getPublic())), "E123");
		on((q, a) -> pair(q, "keyName"), "E124");
		on((q, a) -> check(pairs.remove(q.get("keyName")) != null, "no key pair " + q.get("keyName")), "E125");
		on((q, a) -> a.put("checkValue", hex(digest("SM3", bin(pkValue(pair(q, "keyName").getPublic())))).substring(0, 16)), "E126");

		// PIN: ISO format-0 blocks under 3DES keys, PIN offsets and PVVs from a PIN verification key
		on((q, a) -> a.put("pinBlock", pinOut(null,
				addDigits(natural(q.get("keyName"), q.get("accNo"), num(q.get("pinLen"), 4)), q.get("pinOffset"), 1), q.get("accNo"))), "E130");
		on((q, a) -> a.put("PVV", pvv(q.get("keyName"), q.get("accNo"), pinIn(q, "pinBlock", q.get("keyNameOfZPK"), "accNo"))), "E131");
		on((q, a) -> offset(a, pinIn(q, "pinBlock", q.get("keyNameOfZPK"), "accNo"), q.get("keyName"), q.get("accNo")), "E132");
		on((q, a) -> offset(a, pinIn(q, "pinBlock", q.get("zpkName"), "accNo"), q.get("pvkName"), q.get("accNo")), "EEK5");
		on((q, a) -> offset(a, pinIn(q, "pinBlock", q.get("keyNameOfZpk"), "accNo"), q.get("keyNameOfPvk"), q.get("accNo")), "EEO1");
		// E143 mode 1 checks the PIN offset, 2 the PVV, 3 the PIN under the master key
		on((q, a) -> {
			String pin = pinIn(q, "pinBlock", q.get("keyName"), "accNo");
			String pvk = q.get("keyNameOfPVK");
			String mode = firstSet(q, "mode");
			check(mode.equals("1") ? firstSet(q, "pinOffset").startsWith(addDigits(pin, natural(pvk, q.get("accNo"), pin.length()), -1))
					: mode.equals("2") ? pvv(pvk, q.get("accNo"), pin).equals(q.get("PVV"))
					: pin.equals(pinIn(q, "pinBlockByLMK", null, "accNo")), "PIN verify failed");
		}, "E143");
		on((q, a) -> {
			int len = num(q.get("pinLen"), 4);
			String pin = addDigits(natural(q.get("keyName1"), q.get("accNo1"), len), q.get("pinOffset"), 1);
			a.put("pinOffset", addDigits(pin, natural(q.get("keyName2"), q.get("accNo2"), len), -1));
			a.put("checkData", pvv(q.get("keyName2"), q.get("accNo2"), pin));
		}, "E144");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("keyName"), q.get("plainPin"), q.get("accNo"))), "E140");
		on((q, a) -> {
			a.put("plainPin", pinIn(q, "pinBlock", q.get("keyName"), "accNo"));
			a.put("referenceNumber", digits(random(8), 12));
		}, "E141");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("keyName2"), pinIn(q, "pinBlock", q.get("keyName1"), "accNo1"), q.get("accNo2"))), "E142", "E203", "E205");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("keyName2"), pinIn(q, "pinBlock", q.get("keyName1"), "accNo"), q.get("accNo"))), "EEE1", "EEE2");
		on((q, a) -> a.put("desPinBlock", pinOut(q.get("keyName2"), pinIn(q, "pinBlock", q.get("keyName"), "accNo"), q.get("accNo"))), "EEM9");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("desKeyName"), pinIn(q, "pinBlock", q.get("oriKeyName"), "oriAccNo"), q.get("desAccNo"))), "EEO4");
		on((q, a) -> a.put("pinBlock", pinOut(firstSet(q, "pvkName", "zpkName"), pinIn(q, "pinBlock", q.get("zpkName"), "accNo1"), q.get("accNo2"))), "EET1");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("keyName"), digits(bin(q.get("pinSoftEncrypt")), 6), q.get("accNo"))), "EET2");
		on((q, a) -> a.put("pinByZPK", pinOut(q.get("dstName"), pinIn(q, "pinBlock", q.get("oriName"), "oriAccNo"), q.get("dstAccNo"))), "EET3");
		on((q, a) -> a.put("desPINBlock", pinOut(firstSet(q, "outKeyName", "outKeyIndex"),
				pinIn(q, "oriPINBlock", firstSet(q, "inKeyName", "inKeyIndex"), "oriAccNo"), q.get("desAccNo"))), "E603");
		on((q, a) -> a.put("pinByPK", pkEnc(pair(q.get("SM2KeyName"), true).getPublic(), ascii(pinIn(q, "pinBlock", q.get("keyName"), "accNo")))), "E146");
		on((q, a) -> a.put("pinByZPK", pinOut(q.get("zpkKeyName"), pkPin(q, "pkKeyName", "pinByPK"), q.get("accNo"))), "E201", "E202");
		on((q, a) -> a.put("pinByZPK", pinOut(q.get("zpkName"), pkPin(q, "keyName", "pinByPK"), q.get("accNo"))), "E207", "EEL1");
		on((q, a) -> a.put("pinByZPK", pinOut(q.get("zpkKeyName"), pkPin(q, "keyName", "cipherData"), q.get("accNo"))), "EEI1");
		on((q, a) -> {
			String pin = pkPin(q, "pkKeyName", "pinByPK");
			a.put("pinByZPK", pinOut(q.get("zpkKeyName"), pin, q.get("accNo")));
			a.put("pinByZPK2", pinOut(q.get("zpkKeyName"), pin, null));
			a.put("uniqueID", hex(digest("SM3", ascii(q.get("accNo") + pin))));
			a.put("uniqueIDLen", "64");
		}, "E204");
		on((q, a) -> {
			String pin = pkPin(q, "pkKeyName", "pinByPK");
			a.put("pinByZpk", pinOut(q.get("zpkKeyName"), pin, q.get("accNo")));
			a.put("pinLen", String.valueOf(pin.length()));
			a.put("id", hex(digest("SHA-1", ascii(q.get("accNo") + pin))));
			a.put("idLen", "40");
		}, "E206");
		on((q, a) -> a.put("pinOffset", hex(crypt(true, null, key(q.get("edkName")), ascii(pkPin(q, "rsaName", "pinByPK")), null))), "EEH1");
		on((q, a) -> a.put("pinOffset", hex(crypt(true, null, key(q.get("edkName")), ascii(pinIn(q, "pinBlock", q.get("zpkName"), "accNo")), null))), "EEH2");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("keyName"), pkPin(q, "rsaName", "pinByPK"), q.get("accNo"))), "EEH3");
		on((q, a) -> check(new String(crypt(false, null, key(q.get("edkName")), bin(q.get("pinOffset")), null), GBK).trim()
				.equals(pkPin(q, "rsaName", "pinByPK")), "PIN verify failed"), "EEH4");
		on((q, a) -> a.put("pinByMD5", hex(digest("MD5", ascii(pinIn(q, "pinByZPK", q.get("keyName"), "accNo"))))), "EEH5");
		on((q, a) -> a.put("pinOfSM3", hex(digest("SM3", ascii(pinIn(q, "pinBlock", q.get("keyName"), "accNo"))))), "EEV1");
		on((q, a) -> {
			String pin = pkPin(q, "rsaName", "pinByPK");
			a.put("pinBlock", pinOut(q.get("desName"), pin, q.get("accNo")));
			a.put("pinFactor", q.get("pinFactor"));
			a.put("sha1", hex(digest("SHA-1", ascii(pin + firstSet(q, "pinFactor")))));
		}, "EEK4");
		on((q, a) -> {
			String pin = pinIn(q, "pinBlock", q.get("keyName"), "accNo");
			a.put("pinByZPK", pinOut(q.get("keyName"), pin, q.get("accNo")));
			a.put("softPin", hex(digest("SM3", ascii(pin))));
		}, "EEO2");
		// PIN under a key that comes encrypted under a public key
		on((q, a) -> a.put("pinBlock", pinOut(q.get("zpk2Name"),
				clearPin(crypt(false, null, pkKey(q, "vkName", "zpk1ByPk"), bin(q.get("pinBlock1")), null), q.get("srcAccNo")), q.get("srcAccNo"))), "EER1");
		on((q, a) -> a.put("pinBlock", pinOut(q.get("keyName"),
				clearPin(crypt(false, null, pkKey(q, "pkKeyName", "keyByPk"), bin(q.get("pinBlock")), null), q.get("accNo")), q.get("accNo"))), "EER2");
		on((q, a) -> a.put("pinBlock", hex(crypt(true, null, master,
				crypt(false, null, pkKey(q, "keyName", "keyByPk"), bin(q.get("pinBlock")), null), null))), "EER3");

		// card verification values
		on((q, a) -> a.put("CVV", cvv(q)), "E133");
		on((q, a) -> check(cvv(q).equals(q.get("CVV")), "CVV verify failed"), "E145");

		// MAC, encryption and decryption under a named key (mode 2: under the key value given)
		on((q, a) -> a.put("mac", hex(mac(symKey(q), bin(q.get("data"))))), "E150");
		on((q, a) -> check(hex(mac(symKey(q), bin(q.get("data")))).equalsIgnoreCase(q.get("mac")), "MAC verify failed"), "E151");
		on((q, a) -> {
			check(hex(mac(key(q.get("keyName1")), bin(q.get("data")))).equalsIgnoreCase(q.get("mac")), "MAC verify failed");
			a.put("mac", hex(mac(key(q.get("keyName2")), bin(q.get("data")))));
		}, "E152");
		// E160 data of dataType 0 is text, which E161 gives back as text
		on((q, a) -> a.put("data", hex(crypt(true, null, symKey(q),
				"0".equals(q.get("dataType")) ? fill(ascii(firstSet(q, "data"))) : bin(q.get("data")), q.get("iv")))), "E160");
		on((q, a) -> a.put("data", text(crypt(false, null, symKey(q), bin(q.get("data")), q.get("iv")))), "E161");
		on((q, a) -> a.put("cipherData", hex(crypt(true, null, master, bin(q.get("plainData")), null))), "EEI2");
		// EEO3 under the master key, mode 2 verifies the MAC given
		on((q, a) -> {
			a.put("mac", hex(mac(master, bin(q.get("data")))));
			check(!"2".equals(q.get("mode")) || a.get("mac").equalsIgnoreCase(q.get("mac")), "MAC verify failed");
		}, "EEO3");
		on((q, a) -> a.put("mac", hex(mac(derive(derive(key(q.get("keyName")), q.get("discreteData")), q.get("sessionData")), bin(q.get("data"))))), "E801");

		// digests and the asymmetric operations
		on((q, a) -> a.put("digest", hex(digest(hashName(q.get("hashID")),
				"1".equals(q.get("dataType")) ? firstSet(q, "data").getBytes(GBK) : bin(q.get("data"))))), "E180");
		on((q, a) -> a.put("sign", hex(sign(pair(q, "keyName").getPrivate(), bin(q.get("data"))))), "E170");
		on((q, a) -> check(verify(pk(q), bin(q.get("data")), bin(q.get("sign"))), "signature verify failed"), "E171");
		on((q, a) -> a.put("cipherData", pkEnc(pk(q), bin(q.get("plainData")))), "E172");
		on((q, a) -> a.put("plainData", hex(pkDec(pair(q, "keyName").getPrivate(), q.get("cipherData")))), "E173");

		// EMV: session keys from the card's master key, the account and the ATC
		on((q, a) -> check(hex(mac(session(q), bin(q.get("arqcData")))).equalsIgnoreCase(q.get("arqc")), "ARQC verify failed"),
				"E301", "EEK2", "K009");
		on((q, a) -> {
			byte[] s = session(q);
			check(!"1".equals(q.get("verifyArqc")) || hex(mac(s, bin(q.get("arqcData")))).equalsIgnoreCase(q.get("arqc")), "ARQC verify failed");
			byte[] arc = Arrays.copyOf(bin(q.get("arqc")), 8);
			xor(arc, bin(q.get("arc")));
			a.put("arpc", hex(crypt(true, null, s, arc, null)));
		}, "E302", "EEK3", "K010");
		on((q, a) -> a.put("ciperData", hex(crypt(true, null, session(q), bin(q.get("plainData")), q.get("iv")))), "E303", "K011", "K013");
		on((q, a) -> a.put("mac", hex(mac(session(q), bin(q.get("plainData"))))), "E304", "K012", "K023");
		on((q, a) -> a.put("keyByPk", pkEnc(publicKey(q.get("pkValue")), derive(key(q.get("masterKey")), q.get("divData")))), "EEK1");

		// certificate services: a key pair per certificate (pix.bankID.certVersion), SM2 when algFlag is 1
		on((q, a) -> a.put("sign", b64(sign(cert(q).getPrivate(), bin(q.get("data"))))), "E401", "E403");
		on((q, a) -> check(verify(cert(q).getPublic(), bin(q.get("data")), Base64.getDecoder().decode(firstSet(q, "sign"))), "signature verify failed"),
				"E402", "E404");
		// a signed message (PKCS#7 signed data with its content), checked with the certificate's public key,
		// SM2 when the message's signature is (its algorithm also as GM/T's sm2sign)
		on((q, a) -> {
			SignerInformation s = new CMSSignedData(Base64.getMimeDecoder().decode(firstSet(q, "sign"))).getSignerInfos().iterator().next();
			q.put("algFlag", s.getEncryptionAlgOID().startsWith("1.2.156") ? "1" : "0");
			check(s.verify(new JcaSignerInfoVerifierBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(BC).build()).setProvider(BC)
					.setSignatureAlgorithmNameGenerator(new DefaultCMSSignatureAlgorithmNameGenerator() {
						{
							setSigningEncryptionAlgorithmMapping(GMObjectIdentifiers.sm2sign, "SM2");
						}
					}).build(BouncyCastleProvider.getPublicKey(spki(cert(q).getPublic())))), "signature verify failed");
		}, "E405");
		on((q, a) -> {
			AsymmetricCipherKeyPair p = cert(q);
			a.put("hashID", p.getPublic() instanceof ECKeyParameters ? "2" : "256");
			a.put("pkValue", pkValue(p.getPublic()));
		}, "E40A");
		// E416 writes the PKCS#10 request (DER) of vkName's key pair to the file named, in the working
		// folder; E417 (key ID update): pkName and vkName both name the key pair, one of theirs, whose
		// request the file holds
		on((q, a) -> Files.write(Paths.get(firstSet(q, "fileName")), new PKCS10CertificationRequestBuilder(new X500Name("CN=" + q.get("vkName")
				+ ",O=HsmServer"), spki(pair(q, "vkName").getPublic())).build(contentSigner(pair(q, "vkName"))).getEncoded()), "E416");
		on((q, a) -> {
			SubjectPublicKeyInfo k = CertificationRequest.getInstance(Files.readAllBytes(Paths.get(firstSet(q, "fileName"))))
					.getCertificationRequestInfo().getSubjectPublicKeyInfo();
			AsymmetricCipherKeyPair p = pair(q, spki(pair(q, "pkName").getPublic()).equals(k) ? "pkName" : "vkName");
			check(spki(p.getPublic()).equals(k), "the request is not of " + q.get("pkName") + " or " + q.get("vkName"));
			pairs.put(q.get("pkName"), p);
			pairs.put(q.get("vkName"), p);
		}, "E417");

		// PFX and envelopes, a key pair per certID
		on((q, a) -> a.put("sign", b64(sign(pair(q, "certID").getPrivate(), bin(q.get("data"))))), "E501");
		on((q, a) -> check(verify(pair(q, "certID").getPublic(), bin(q.get("data")), Base64.getDecoder().decode(firstSet(q, "sign"))),
				"signature verify failed"), "E502");
		on((q, a) -> a.put("pkcs7Env", pkEnc(pair(q, "certID").getPublic(), bin(q.get("data")))), "E503");
		on((q, a) -> a.put("data", hex(pkDec(pair(q, "certID").getPrivate(), q.get("pkcs7Env")))), "E504");

		// soft certificates, a key pair per appName; signed data and envelopes go as appName|base64
		on((q, a) -> a.put("signData", q.get("appName") + "|" + b64(sign(pair(q, "appName").getPrivate(), bin(q.get("orgData"))))), "E902");
		on((q, a) -> {
			String[] s = firstSet(q, "signData").split("\\|");
			check(verify(pair(q, "appName").getPublic(), bin(q.get("orgData")), Base64.getDecoder().decode(s[s.length - 1])), "signature verify failed");
			a.put("certData", pkValue(pair(q, "appName").getPublic()));
		}, "E903");
		on((q, a) -> a.put("signData", q.get("appName") + "|" + b64(sign(pair(q, "appName").getPrivate(), digest("SM3", bin(q.get("orgData")))))), "E904");
		on((q, a) -> {
			String[] s = firstSet(q, "signData").split("\\|");
			AsymmetricKeyParameter pk = pair(s[0], false).getPublic();
			check(verify(pk, digest("SM3", bin(q.get("orgData"))), Base64.getDecoder().decode(s[1])), "signature verify failed");
			a.put("certData", pkValue(pk));
		}, "E905");
		on((q, a) -> a.put("signData", q.get("appName") + "|" + b64(bin(pkEnc(pair(q, "appName").getPublic(), bin(q.get("orgData")))))), "E906");
		on((q, a) -> a.put("certData", hex(open(q.get("signData")))), "E907");
		on((q, a) -> a.put("pkcs7Env", q.get("appName") + "|" + b64(bin(pkEnc(pair(q, "appName").getPublic(), open(q.get("orgData")))))), "E908");
		on((q, a) -> a.put("orgData", hex(open(q.get("pkcs7Env")))), "E909");
		on((q, a) -> {
			pairs.put(q.get("appName"), new AsymmetricCipherKeyPair(publicKey(q.get("certData")), null));
			a.put("certExist", "1");
		}, "E910");
		on((q, a) -> a.put("certExist", pairs.remove(firstSet(q, "appName")) != null ? "1" : "0"), "E911");
		on((q, a) -> a.put("certData", vkValue(pair(q, "appName").getPrivate())), "E912");
		on((q, a) -> a.put("certData", pkValue(pair(q, "appName").getPublic())), "E913");
		// a certificate verifies when it is appName's or one of the stand-in's public keys
		on((q, a) -> {
			boolean known = pairs.containsKey(firstSet(q, "appName"));
			for (AsymmetricCipherKeyPair p : pairs.values()) {
				known |= pkValue(p.getPublic()).equalsIgnoreCase(firstSet(q, "certData"));
			}
			a.put("verifyFlag", known ? "1" : "0");
		}, "E914", "E916");
		on((q, a) -> a.put("CRLFlag", "0"), "E915");

		// key exchange: keys derived from a root key, sent under a protect key with a MAC
		on((q, a) -> {
			byte[] p = derive(key(q.get("protectKeyName")), q.get("pkDiscreteData"));
			byte[] data = crypt(true, null, p, derive(key(q.get("rootKeyName")), q.get("rootDiscreteData")), q.get("iv_cbc"));
			a.put("data", hex(data));
			a.put("mac", hex(mac(p, data)));
		}, "E601");
		on((q, a) -> {
			byte[] k = derive(key(firstSet(q, "keyName", "keyIndex")), q.get("keyDiscreteData"));
			a.put("data", hex(crypt(true, q.get("algorithmID"), k, bin(q.get("data")), null)));
			a.put("mac", hex(mac(k, bin(q.get("data")))));
		}, "E602");

		// terminals: a key pair and keys per terminal (termType.termID)
		on((q, a) -> a.put("pk", pkValue(pair(term(q), false).getPublic())), "E701", "T001");
		on((q, a) -> {
			a.put("keyName", term(q) + "." + (firstSet(q, "keyType").isEmpty() ? "zak" : q.get("keyType")));
			newKey(q, a.get("keyName"), a);
		}, "E702", "E703");
		on((q, a) -> a.put("authCode", digits(random(16), num(q.get("authCodeLen"), 8))), "E705", "T005");
	}

	/* ---------------------------------------------------- UnionPbocKmsAPI, UnionIKmsAPI */

	private void kms() {
		on((q, a) -> {
			a.put("certName", "CERT." + q.get("recordNo"));
			a.put("certValue", pkValue(pair("CERT." + q.get("recordNo"), false).getPublic()));
		}, "K001", "K002");
		on((q, a) -> {
			RSAPrivateCrtKeyParameters vk = (RSAPrivateCrtKeyParameters) generate(false, num(q.get("length"), 1024), 65537).getPrivate();
			byte[] k = key(q.get("protectKeyName"));
			a.put("compM", hex(vk.getModulus().toByteArray()));
			a.put("compD", hex(crypt(true, null, k, vk.getExponent().toByteArray(), null)));
			a.put("compP", hex(crypt(true, null, k, vk.getP().toByteArray(), null)));
			a.put("compQ", hex(crypt(true, null, k, vk.getQ().toByteArray(), null)));
			a.put("compDMP1", hex(crypt(true, null, k, vk.getDP().toByteArray(), null)));
			a.put("compDMQ1", hex(crypt(true, null, k, vk.getDQ().toByteArray(), null)));
			a.put("compCOEF", hex(crypt(true, null, k, vk.getQInv().toByteArray(), null)));
			a.put("derPK", pkValue(new RSAKeyParameters(false, vk.getModulus(), vk.getPublicExponent())));
		}, "K003");
		on((q, a) -> {
			AsymmetricKeyParameter vk = pair("ISSUER." + q.get("recordNo"), false).getPrivate();
			a.put("signCertData", hex(sign(vk, bin(firstSet(q, "iccPAN") + firstSet(q, "icExpires") + firstSet(q, "icDerPK")))));
			a.put("signStaticData", hex(sign(vk, bin(firstSet(q, "signData") + firstSet(q, "dataVerificationCode")))));
		}, "K004");
		on((q, a) -> {
			byte[] k = derive(key(q.get("rootKeyName")), q.get("discreteData"));
			a.put("keyValue", hex(crypt(true, null, key(q.get("protectKeyName")), k, null)));
			a.put("checkValue", checkValue(k));
		}, "K005");
		// data under a key by name (K006-K008) or by index (I005-I007)
		on((q, a) -> a.put("ciperData", hex(crypt(true, q.get("algorithmMode"), key(firstSet(q, "keyName", "keyIndex")), bin(q.get("plainData")), q.get("IV")))), "K006", "I005");
		on((q, a) -> a.put("plainData", hex(crypt(false, q.get("algorithmMode"), key(firstSet(q, "keyName", "keyIndex")), bin(q.get("ciperData")), q.get("IV")))), "K007", "I006");
		on((q, a) -> a.put("dstCiphertext", hex(crypt(true, null, key(firstSet(q, "dstKeyName", "dstKeyIndex")),
				crypt(false, null, key(firstSet(q, "srcKeyName", "srcKeyIndex")), bin(q.get("srcCiphertext")), q.get("IV")), q.get("IV")))), "K008", "I007");
		on((q, a) -> {
			byte[] p = derive(key(q.get("protectKeyName")), q.get("pkDvsData"));
			byte[] c = crypt(true, null, p, derive(key(q.get("rootKeyName")), q.get("discreteData")), null);
			a.put("criperData", hex(c));
			a.put("mac", hex(mac(p, c)));
		}, "K020");
		on((q, a) -> a.put("criperData", hex(crypt(true, null, derive(key(q.get("rootKeyName")), q.get("discreteData")), bin(q.get("data")), null))), "K021");
		// K999 in 24 arguments (protectKeyName, EF files) or 22 (zmkName, secret information)
		on((q, a) -> a.put("securityFileData", hex(crypt(true, null, key(firstSet(q, "protectKeyName", "zmkName")), bin(firstSet(q, "EF04") + firstSet(q, "EF06")
				+ firstSet(q, "EF08") + firstSet(q, "EF10") + firstSet(q, "iccPAN") + firstSet(q, "SecretInfomation_1") + firstSet(q, "SecretInfomation_2")
				+ firstSet(q, "SecretInfomation_3")), null))), "K999");
		// no key of the stand-in ever expires
		on((q, a) -> a.put("totalNum", "0"), "KT01");

		// IKMS: keys by index (3DES, algorithmID 0), derived by the discrete data and the session data;
		// 006's client reads I001's data and I003/I004's MAC, 007's UnionIKMS (whose requests carry
		// encryptMode) reads I001's MAC and I002's encData, and encrypts with I003, decrypts with I004
		on((q, a) -> a.put("algorithmID", "0"), "I00C");
		on((q, a) -> {
			boolean decrypt = "2".equals(q.get("mode")) || "4".equals(q.get("mode"));
			a.put("data", hex(crypt(!decrypt, null, ikey(q, "keyIndex", "discreteData"), bin(q.get("data")), q.get("iv"))));
			a.put("mac", hex(mac(ikey(q, "keyIndex", "discreteData"), bin(q.get("data")))));
		}, "I001");
		on((q, a) -> {
			byte[] p = ikey(q, "protectKeyIndex", "protectDiscreteData");
			a.put("keyValue", hex(crypt(true, null, p, ikey(q, "keyIndex", "discreteData"), q.get("iv"))));
			a.put("encData", q.containsKey("encryptMode") ? a.get("keyValue") : null);
			a.put("checkValue", checkValue(ikey(q, "keyIndex", "discreteData")));
			a.put("mac", hex(mac(p, bin(firstSet(q, "apduCmdHead") + a.get("keyValue")))));
		}, "I002");
		on((q, a) -> a.put(q.containsKey("encryptMode") ? "encData" : "mac", hex(q.containsKey("encryptMode")
				? crypt(true, null, ikey(q, "keyIndex", "discreteData"), bin(q.get("data")), q.get("ivCbc"))
				: mac(ikey(q, "keyIndex", "discreteData"), bin(q.get("data"))))), "I003");
		on((q, a) -> a.put(q.containsKey("encryptMode") ? "decData" : "mac", hex(q.containsKey("encryptMode")
				? crypt(false, null, ikey(q, "keyIndex", "discreteData"), bin(q.get("data")), q.get("ivCbc"))
				: mac(ikey(q, "keyIndex", "discreteData"), bin(q.get("data"))))), "I004");
		on((q, a) -> {
			byte[] k = derive(key(q.get("keyIndex")), q.get("discreteData"));
			a.put("keyValue", wrap(k));
			a.put("checkValue", checkValue(k));
		}, "I008");
	}

	/* ------------------------------------------------ UnionTKmsAPI (TKMS, UAS, OTP) */

	private void tkms() {
		on((q, a) -> {
			AsymmetricKeyParameter pk = pair(q, "keyName").getPublic();
			a.put("keyValue", pkValue(pk));
			a.put("keyVersion", firstSet(q, "keyVersion").isEmpty() ? "1" : q.get("keyVersion"));
			a.put("algorithmID", pk instanceof ECKeyParameters ? "SM2" : "RSA");
			a.put("keyLen", String.valueOf(pk instanceof ECKeyParameters ? 256 : ((RSAKeyParameters) pk).getModulus().bitLength()));
			if (pk instanceof RSAKeyParameters) {
				a.put("pkExponent", ((RSAKeyParameters) pk).getExponent().toString());
			}
		}, "TL01");
		on((q, a) -> {
			byte[] k = random(16);
			a.put("keyName", term(q) + ".zak");
			keys.put(a.get("keyName"), k);
			a.put("keyValue", pkEnc(publicKey(q.get("protectKey")), k));
			a.put("checkValue", checkValue(k));
		}, "T002");

		on((q, a) -> {
			a.put("serialNo", digits(random(16), 16));
			a.put("cert", selfSigned(uas(q), "CN=" + q.get("ip") + ",OU=" + q.get("mac") + ",O=HsmServer",
					new BigInteger(a.get("serialNo")), num(q.get("validDays"), 365)));
		}, "U001");
		on((q, a) -> {
			Certificate c = Certificate.getInstance(Base64.getMimeDecoder().decode(firstSet(q, "cert")));
			check(verify(uas(q).getPublic(), c.getTBSCertificate().getEncoded(), c.getSignature().getOctets()), "not a certificate of " + q.get("ip"));
		}, "U002");
		on((q, a) -> uas(q), "U003");

		// OTP: 6 digits from a MAC under the token's key over the minute (or the challenge); a token
		// disabled (D102) or locked (D10A) fails authentication until D10B unlocks it
		on((q, a) -> check(token(q).get("lock") == null, "token " + token(q).get("lock")), "D104");
		on((q, a) -> {
			services.get("D104").serve(q, a);
			check(otp(q, now("yyyyMMddHHmm")).equals(q.get("otp")), "OTP verify failed");
		}, "D001", "D103", "D105");
		on((q, a) -> token(q).put("lock", "disabled"), "D102");
		on((q, a) -> token(q).put("lock", "locked: " + q.get("reason")), "D10A");
		on((q, a) -> a.put("info", "tokenID=" + q.get("tokenID") + " unlocked, was " + Objects.toString(token(q).remove("lock"), "active")), "D10B");
		on((q, a) -> check(otp(q, q.get("QCode")).equals(q.get("otp")), "OTP verify failed"), "D002");
		on((q, a) -> check(otp(q, now("yyyyMMddHHmm")).equals(q.get("otp2")), "OTP verify failed"), "D108");
		on((q, a) -> a.put("QCode", digits(random(16), num(q.get("QCodeLen"), 6))), "D003");
		on((q, a) -> a.put("activeCode", digits(mac(key("TOKEN." + q.get("tokenID")), ascii("active")), 12)), "D101");
		on((q, a) -> a.put("resetCode", digits(mac(key("TOKEN." + q.get("tokenID")), bin(q.get("lockCode"))), 8)), "D107");
		on((q, a) -> a.put("passwd", digits(mac(key("USER." + q.get("userID")), ascii(q.get("userID"))), 8)), "D200");
		on((q, a) -> check(digits(mac(key("USER." + q.get("userID")), ascii(q.get("userID"))), 8).equals(q.get("passwd")), "password verify failed"), "D201");
		// grid cards: 8 rows of 10 two-digit cells per card sequence number
		on((q, a) -> {
			String seq = firstSet(q, "sequenceNum");
			a.put("sequenceNum", seq.isEmpty() ? digits(random(16), 10) : seq);
			a.put("lenOfDot", "2");
			a.put("matrixColumnNum", "10");
			a.put("matrixRowNum", "8");
			a.put("data", digits(mac(key("GRID." + a.get("sequenceNum")), ascii("grid")), 160));
			if (!seq.isEmpty()) {
				a.put("applyTime", now("yyyyMMddHHmmss"));
				a.put("hash", hex(digest("SM3", ascii(a.get("data")))));
			}
		}, "D300", "D310");
		on((q, a) -> check(digits(mac(key("GRID." + q.get("sequenceNum")), ascii(firstSet(q, "challengeCode") + firstSet(q, "site"))), 6).equals(q.get("passwd")),
				"password verify failed"), "D301");
	}

	/* ------------------------------------------------------- UnionCSSP (007, 008) */

	/**
	 * The UnionCSSP services that 006's client does not send. Where UnionCSSP reads a service's one
	 * result under another name (mostly mac), the result goes there.
	 */
	private void cssp() {
		// the same requests and replies as services above
		same("E11D", "E111");
		same("E208", "EEH1");
		same("E210", "E207");
		same("E412", "E402");
		same("E414", "E404");
		same("EA52", "E402");
		same("EA54", "E404");
		same("EA55", "E405");
		same("EA56", "E405");

		// keys: polling, a branch's DES and SM4 keys under its public keys, a key sent under a
		// public key with the center's signature
		on((q, a) -> attrs(q.get("keyName")).put("polling", q.get("flag")), "E11A");
		on((q, a) -> {
			byte[] des = key(q.get("branchNo") + ".des"), sm4 = key(q.get("branchNo") + ".sm4");
			a.put("desKeyByPK", pkEnc(publicOf(q.get("rsaPKValue"), false), des));
			a.put("desCheckValue", checkValue(des));
			a.put("sm4KeyByPK", pkEnc(publicOf(q.get("sm2PKValue"), true), sm4));
			a.put("sm4CheckValue", checkValue(sm4));
		}, "E11B");
		on((q, a) -> {
			AsymmetricKeyParameter pk = pair(q, "pkKeyName").getPublic();
			check(firstSet(q, "sign").isEmpty() || verify(pk, bin(q.get("data")), bin(q.get("sign"))), "signature verify failed");
			byte[] k = key(q.get("keyName"));
			a.put("keyValue", pkEnc(pk, k));
			a.put("checkValue", checkValue(k));
			a.put("sign", hex(sign(pair(q, "vkKeyName").getPrivate(), bin(a.get("keyValue")))));
		}, "E213");
		on((q, a) -> {
			byte[] k = pkKey(q, "pkName", "keyByPk");
			check(firstSet(q, "checkValue").isEmpty() || checkValue(k).startsWith(q.get("checkValue")), "check value mismatch");
			keys.put(q.get("keyName"), k);
			a.put("keyByLmk", wrap(k));
		}, "EA24");
		on((q, a) -> {
			byte[] k = pkKey(q, "asyKeyName", "keyByPK");
			a.put("keyName", q.get("Application") + "." + q.get("node") + ".zmk");
			keys.put(a.get("keyName"), k);
			a.put("keyValue", wrap(k));
			a.put("checkValue", checkValue(k));
		}, "EA90");
		on((q, a) -> {
			newKey(q, q.get("KeyName"), a);
			a.put("keyByPk", pkEnc(pair(q, "AsyKeyName").getPublic(), key(q.get("KeyName"))));
		}, "EA93");
		on((q, a) -> {
			AsymmetricCipherKeyPair p = generate(sm2(q.get("algorithmID")), num(q.get("keyLen"), 1024), num(q.get("pkExponent"), 65537));
			a.put("pkValue", pkValue(p.getPublic()));
			a.put("vkByKek", hex(crypt(true, null, key(q.get("kekName")), PrivateKeyInfoFactory.createPrivateKeyInfo(p.getPrivate()).getEncoded(), null)));
			a.put("vkByLmk", vkValue(p.getPrivate()));
		}, "EG93");
		// RSA with a private key (local, or given under the master key) and its public key
		on((q, a) -> a.put("cipherData", pkEnc("2".equals(q.get("mode")) ? vkOf(q.get("vkValue")) : pair(q, "vkName").getPrivate(),
				bin(q.get("plainData")))), "EG94");
		on((q, a) -> a.put("plainData", hex(pkDec("2".equals(q.get("mode")) ? publicKey(q.get("pkValue")) : pair(q, "pkName").getPublic(),
				q.get("cipherData")))), "EG95");
		on((q, a) -> {
			services.get("E601").serve(q, a);
			a.put("keyValue", a.remove("data"));
		}, "EGE1");
		on((q, a) -> {
			byte[] k = derive(key(q.get("rootKeyName")), q.get("rootDiscreteData"));
			a.put("resdata", hex("2".equals(q.get("mode")) ? mac(k, bin(q.get("Data")))
					: crypt(true, "01".equals(q.get("scheme")) ? "SM4" : null, k, bin(q.get("Data")), q.get("iv_cbc"))));
		}, "EGE2");

		// PINs
		on((q, a) -> a.put("hash", hex(digest(hashName(q.get("algorithmID")), ascii(firstSet(q, "dataFillHead")
				+ pinIn(q, "pinBlock", q.get("keyName"), "accNo") + firstSet(q, "saltedData") + firstSet(q, "dataFillTail"))))), "E148");
		on((q, a) -> {
			String pin = pinIn(q, "pinBlock", q.get("keyName"), "accNo");
			boolean weak = pin.replace(pin.substring(0, 1), "").isEmpty() || "01234567890".contains(pin) || "98765432109".contains(pin)
					|| (firstSet(q, "accNo") + "|" + firstSet(q, "phoneNumber") + "|" + firstSet(q, "identityCard")).contains(pin);
			a.put("resultFlag", weak ? "1" : "0");
		}, "E149");
		on((q, a) -> {
			a.put("plainPin", hex(crypt(true, null, key(q.get("zekKeyName")), ascii(pinIn(q, "pinBlock", q.get("zpkKeyName"), "accNo")), q.get("iv"))));
			a.put("referenceNumber", digits(random(8), 12));
		}, "E14A");
		on((q, a) -> {
			String pin = pkPin(q, "pkName", "pinByPK");
			check(pin.length() >= num(q.get("minPinLen"), 0), "PIN too short");
			a.put("mac", hex(mac(key(q.get("keyName")), ascii(pin))));
		}, "E174");
		on((q, a) -> a.put("mac", hex(mac(key(q.get("keyName")), ascii(pinIn(q, "pinBlock", q.get("keyName"), "accNo"))))), "E175");
		on((q, a) -> {
			String pin = pkPin(q, "pkKeyName", "pinByPK");
			a.put("pinByZEK", hex(crypt(true, null, key(q.get("zekKeyName")), ascii(firstSet(q, "dataPrefix") + pin + firstSet(q, "dataSuffix")), q.get("iv"))));
			a.put("complexityOfPin", String.valueOf(pin.chars().distinct().count()));
		}, "E209");
		on((q, a) -> {
			AsymmetricKeyParameter pk = publicKey(q.get("pkValue"));
			check(verify(pk, bin(q.get("data")), bin(q.get("sign"))), "signature verify failed");
			a.put("algorithmID", pk instanceof ECKeyParameters ? "SM2" : "RSA");
		}, "E211");
		on((q, a) -> a.put("data", hex(pkDec(pair(q, "keyName").getPrivate(), q.get("cipherData")))), "E212");
		on((q, a) -> a.put("pinByPK", pkEnc(pair(q, "asyKeyName").getPublic(), ascii(pinIn(q, "pinBlock", q.get("keyName"), "pan")))), "EA60");
		on((q, a) -> {
			String pin = pkPin(q, "PKName", "pinByPK");
			a.put("PINBlock", pinOut(q.get("zpkName"), pin, q.get("accNO")));
			a.put("referFactor", hex(digest("SM3", ascii(q.get("accNO") + pin))));
		}, "EGF1");

		// MACs and card codes
		on((q, a) -> a.put("mac", digits(mac(key(q.get("keyName")), ascii(firstSet(q, "accNo") + firstSet(q, "activeDate") + firstSet(q, "serviceCode"))), 5)), "E802");
		on((q, a) -> {
			String d = digits(mac(key(q.get("keyName")), ascii(firstSet(q, "accNo") + firstSet(q, "activeDate") + firstSet(q, "serviceCode"))), 5);
			check(d.startsWith(firstSet(q, "safeCodeFive")) && d.startsWith(firstSet(q, "safeCodeFour")) && d.startsWith(firstSet(q, "safeCodeThree")), "safe code verify failed");
		}, "E803");
		on((q, a) -> check(hex(mac(derive(derive(key(firstSet(q, "keyName", "keyIndex")), q.get("discreteData")), q.get("sessionData")),
				bin(q.get("data")))).equalsIgnoreCase(q.get("mac")), "MAC verify failed"), "E804");
		on((q, a) -> {
			String cvc3 = digits(mac(derive(derive(key(q.get("keyName")), q.get("pan")), q.get("atc")), ascii(firstSet(q, "trackData") + firstSet(q, "un"))), 3);
			check(firstSet(q, "CVC3").isEmpty() || cvc3.equals(q.get("CVC3")), "CVC3 verify failed");
			a.put("mac", cvc3);
		}, "E805");

		// data under symmetric keys
		on((q, a) -> a.put("mac", hex(crypt(true, null, key(q.get("dstKeyName")),
				crypt(false, null, key(q.get("srcKeyName")), bin(q.get("srcData")), q.get("iv_cbc")), q.get("iv_cbcDst")))), "E164");
		on((q, a) -> {
			byte[] k = random(16);
			a.put("encryptData", hex(crypt(true, null, k, bin(q.get("data")), q.get("iv"))));
			a.put("keyByPK", pkEnc(pair(q, "keyName").getPublic(), k));
		}, "E165");
		on((q, a) -> a.put("data", hex(crypt(false, null, pkKey(q, "keyName", "keyByPK"), bin(q.get("encryptData")), q.get("iv")))), "E166");
		on((q, a) -> a.put("mac", hex(crypt(false, null, key(q.get("keyName")), bin(q.get("CipherText")), q.get("IV")))), "EA01");
		on((q, a) -> a.put("mac", hex(crypt(true, q.get("algorithmID"), "1".equals(q.get("flag")) ? unwrap(q.get("keyValue")) : key(q.get("keyName")),
				bin(q.get("data")), q.get("IV")))), "EA02");
		on((q, a) -> a.put("mac", hex(crypt(true, null, key(q.get("keyA")), key(q.get("keyB")), q.get("IV")))), "EA03");
		on((q, a) -> a.put("mac", hex(crypt(true, null, unwrap(q.get("keyBCipherTextByLmk")),
				crypt(false, null, key(q.get("keyName")), bin(q.get("dataCipherTextBykek")), q.get("srcIV")), q.get("dstIV")))), "EA04");
		on((q, a) -> a.put("mac", hex(crypt("1".equals(q.get("Flag")), null, firstSet(q, "keyCipherTextByLmk").isEmpty() ? key(q.get("keyName"))
				: unwrap(q.get("keyCipherTextByLmk")), bin(q.get("srcData")), q.get("IV")))), "EA05");
		on((q, a) -> a.put("mac", hex(crypt(true, null, derive(key(q.get("keyName2")), q.get("DisperseData2")),
				crypt(false, null, derive(key(q.get("keyName")), q.get("DisperseData")), bin(q.get("ciperData")), q.get("srcIV")), q.get("dstIV")))), "EA06");
		on((q, a) -> a.put("outData", hex(mac(key("IESS"), ascii(firstSet(q, "data"))))), "EAJ0");

		// a key pair per certificate serial number; files and bulk data under keys given under the
		// master key or under the certificate's public key, text in and text out
		on((q, a) -> {
			a.put("algFlag", "0");
			a.put("pkValue", pkValue(serial(q).getPublic()));
		}, "EA10");
		on((q, a) -> a.put("sign", b64(sign(serial(q).getPrivate(), typed(q)))), "EA11");
		on((q, a) -> check(verify(serial(q).getPublic(), typed(q), Base64.getMimeDecoder().decode(firstSet(q, "sign"))), "signature verify failed"), "EA12");
		on((q, a) -> {
			byte[] k = firstSet(q, "keyValue").isEmpty() ? random(16) : unwrap(q.get("keyValue"));
			a.put("keyByPK", pkEnc(serial(q).getPublic(), k));
			a.put("keyValue", wrap(k));
		}, "EA13");
		on((q, a) -> a.put("keyValue", wrap(Arrays.copyOf(pkDec(serial(q).getPrivate(), q.get("keyByPK")), 16))), "EA14");
		on((q, a) -> a.put("data", hex(crypt(true, null, unwrap(q.get("keyByPK")), fill(ascii(firstSet(q, "data"))), null))), "EA15");
		on((q, a) -> a.put("data", text(crypt(false, null, unwrap(q.get("keyByPK")), bin(q.get("data")), null))), "EA16");
		services.put("EA17", (q, a) -> {
			services.get("EA13").serve(q, a);
			a.put("data", hex(crypt(true, null, unwrap(a.get("keyValue")), fill(ascii(firstSet(q, "data"))), q.get("iVector"))));
		});
		on((q, a) -> {
			String keyByPK = "3".equals(q.get("keyByPKFormat")) ? hex(Base64.getMimeDecoder().decode(q.get("keyByPK"))) : q.get("keyByPK");
			byte[] k = Arrays.copyOf(pkDec(serial(q).getPrivate(), keyByPK), 16);
			a.put("keyValue", wrap(k));
			a.put("data", text(crypt(false, null, k, bin(q.get("data")), q.get("iVector"))));
		}, "EA18");

		// OTP seeds: one-time passwords per cycle from the seed key and the auto code
		on((q, a) -> a.put("seedByZmk", hex(crypt(true, null, key(q.get("zmkName")),
				Arrays.copyOf(key(q.get("seedKeyName")), Math.min(num(q.get("seed_len"), 16), 16)), null))), "EA21");
		on((q, a) -> a.put("otp", seedOtp(q, 0)), "EA23");
		on((q, a) -> {
			boolean ok = false;
			for (int w = -num(q.get("wnd"), 0); w <= num(q.get("wnd"), 0); w++) {
				ok |= seedOtp(q, w).equals(q.get("otp"));
			}
			check(ok, "OTP verify failed");
		}, "EA22");
		on((q, a) -> check(verify(pair(q, "keyName").getPublic(), bin(q.get("apkSign")), bin(q.get("sign"))), "signature verify failed"), "EA20");

		// signatures and envelopes, in Base64: key pairs per key name, per bank certificate
		// (BankID.Version, SM2) and per private key index
		on((q, a) -> a.put("sign", b64(sign(pair(q, "keyName").getPrivate(), ascii(firstSet(q, "data"))))), "EA30", "EA94");
		on((q, a) -> check(verify(pair(q, "keyName").getPublic(), ascii(firstSet(q, "data")), Base64.getMimeDecoder().decode(firstSet(q, "sign"))),
				"signature verify failed"), "EA31", "EA95");
		on((q, a) -> {
			byte[] k = random(16);
			a.put("encKey", b64(bin(pkEnc(pair(q, "keyName").getPublic(), k))));
			a.put("encInfo", b64(crypt(true, null, k, fill(ascii(firstSet(q, "sensInfo"))), null)));
		}, "EA32");
		on((q, a) -> {
			byte[] k = Arrays.copyOf(pkDec(pair(q, "keyName").getPrivate(), hex(Base64.getMimeDecoder().decode(firstSet(q, "encKey")))), 16);
			a.put("sensInfo", text(crypt(false, null, k, Base64.getMimeDecoder().decode(firstSet(q, "encInfo")), null)));
		}, "EA33");
		on((q, a) -> a.put("mac", b64(sign(bank(q).getPrivate(), ascii(firstSet(q, "SignatureData"))))), "E407");
		on((q, a) -> a.put("mac", b64(sign(pair("VK." + q.get("VkIndex"), true).getPrivate(), ascii(firstSet(q, "SignatureData"))))), "E408");
		on((q, a) -> check(verify(bank(q).getPublic(), ascii(firstSet(q, "SignatureData")), Base64.getMimeDecoder().decode(firstSet(q, "Pkcs7Str", "Base64Sign"))),
				"signature verify failed"), "E406", "E409");
		on((q, a) -> a.put("mac", b64(sign(cert(q).getPrivate(), bin(q.get("data"))))), "E411", "E413");
		on((q, a) -> a.put("sensInfo", b64(sign(cert(q).getPrivate(), bin(q.get("data"))))), "EA51", "EA53");
		on((q, a) -> a.put("sign", b64(sign(pair(q, "appName").getPrivate(), ascii(firstSet(q, "plaindata"))))), "EA61");
		on((q, a) -> check(verify(pair(q, "appName").getPublic(), ascii(firstSet(q, "plaindata")), Base64.getMimeDecoder().decode(firstSet(q, "sign"))),
				"signature verify failed"), "EA62");
		on((q, a) -> a.put("cipherData", b64(bin(pkEnc(pair(q, "appName").getPublic(), ascii(firstSet(q, "plaindata")))))), "EA63");
		on((q, a) -> pkDec(pair(q, "appName").getPrivate(), hex(Base64.getMimeDecoder().decode(firstSet(q, "cipherData")))), "EA64");
		// a bank certificate's signature goes as bankID.certVersion|Base64
		on((q, a) -> {
			a.put("algFlag", "1");
			a.put("pkValue", pkValue(bank(q).getPublic()));
		}, "EAD0");
		on((q, a) -> a.put("sign", q.get("bankID") + "." + q.get("certVersion") + "|" + b64(sign(bank(q).getPrivate(), typed(q)))), "EAD1");
		on((q, a) -> {
			String[] s = firstSet(q, "sign").split("\\|");
			check(verify(pair("BANK." + s[0], true).getPublic(), typed(q), Base64.getMimeDecoder().decode(s[s.length - 1])), "signature verify failed");
		}, "EAD2");
		// certificates loaded by file name
		on((q, a) -> attrs(q.get("certFileName")).put("cert",
				b64(Certificate.getInstance(Base64.getMimeDecoder().decode(firstSet(q, "certData"))).getEncoded())), "EA91");
		on((q, a) -> {
			check(attrs.containsKey(firstSet(q, "AsyKeyName")) && attrs(q.get("AsyKeyName")).get("cert") != null, "no certificate " + q.get("AsyKeyName"));
			a.put("cert", attrs(q.get("AsyKeyName")).get("cert"));
			a.put("version", String.valueOf(Certificate.getInstance(Base64.getDecoder().decode(a.get("cert"))).getVersionNumber()));
		}, "EA92");

		// terminals move to another type and ID, or register a device
		on((q, a) -> {
			AsymmetricCipherKeyPair p = pairs.remove(q.get("oriTermType") + "." + q.get("oriTermID"));
			check(p != null, "no terminal " + q.get("oriTermType") + "." + q.get("oriTermID"));
			pairs.put(q.get("newTermType") + "." + q.get("newTermID"), p);
		}, "E704");
		on((q, a) -> pair(q.get("termType") + "." + q.get("deviceId"), false), "E707");
	}

	/* ------------------------ UnionKMS, UnionIKMS, UnionTKMS, UnionOTPS, UnionUAS (007, 008) */

	private void clients007() {
		same("K017", "E133");
		same("K022", "E150");
		same("D40E", "D001");
		same("D4A3", "D402");
		same("UA01", "EA11");

		// IC-card keys
		on((q, a) -> {
			byte[] k = key(q.get("fullKeyName"));
			a.put("value", hex(crypt(true, null, key(q.get("zmkKeyName")), k, null)));
			a.put("checkValue", checkValue(k));
		}, "K014");
		on((q, a) -> a.put("keyVersion", attrs(q.get("keyName")).getOrDefault("keyVersion", "1")), "K015");
		on((q, a) -> a.put("mac", hex(mac(key(q.get("keyName")), bin(q.get("macData"))))), "K016");
		on((q, a) -> {
			byte[] k = derive(key(q.get("tkName")), q.get("disperFactor"));
			a.put("KeyValue", hex(crypt(true, null, key(q.get("kmuName")), k, null)));
			a.put("keyCheckValue", checkValue(k));
		}, "K018");
		on((q, a) -> a.put("pCipherData", hex(crypt(true, null, key(q.get("keyName")), bin(q.get("data")), null))), "K019");
		on((q, a) -> keys.put(q.get("wkName"), Arrays.copyOf(crypt(false, null, key(q.get("zmkName")), bin(q.get("wkByZMK")), null), 16)), "K024");
		on((q, a) -> {
			byte[] k = unwrap(q.get("keyValue"));
			check(firstSet(q, "checkValue").isEmpty() || checkValue(k).startsWith(q.get("checkValue")), "check value mismatch");
			keys.put(q.get("keyName"), k);
			Map<String, String> m = attrs(q.get("keyName"));
			m.put("keyVersion", String.valueOf(num(m.get("keyVersion"), 1) + 1));
		}, "K025");
		on((q, a) -> a.put("dstData", hex(crypt(true, null, derive(key(q.get("dstKeyName")), q.get("discreteData2")),
				crypt(false, null, derive(key(q.get("masterKeyName")), q.get("discreteData1")), bin(q.get("srcData")), q.get("IV1")), q.get("IV2")))), "K027");
		on((q, a) -> {
			byte[] k = derive(derive(key(q.get("masterKeyName")), q.get("discreteData1")), q.get("discreteData2"));
			a.put("encryptData", hex(crypt(true, null, k, bin(q.get("plainData")), q.get("IV1"))));
			a.put("CMAC", hex(mac(k, bin(q.get("plainData")))));
			a.put("ICV", a.get("encryptData").substring(a.get("encryptData").length() - 16));
		}, "K028");
		on((q, a) -> {
			byte[] k = derive(key(q.get("rootKeyName")), q.get("discreteData"));
			a.put("keyValue", hex(crypt(true, null, ikey(q, "protectKeyName", "pkDvsData"), k, null)));
			a.put("checkValue", checkValue(k));
		}, "K029");
		on((q, a) -> {
			for (String n : new String[] {"", "1", "2", "3", "4"}) {
				if (!firstSet(q, "plainData" + n).isEmpty()) {
					a.put("ciperData" + n, hex(crypt(true, null, key(q.get("keyName")), bin(q.get("plainData" + n)), q.get("plainData" + n + "IV"))));
				}
			}
		}, "K030");
		on((q, a) -> a.put("derivedKey", wrap(derive(unwrap(q.get("keyValueByLMK")), q.get("discreteData")))), "K031");
		on((q, a) -> a.put("randomData", hex(random(num(q.get("lengthOfRandomData"), 8)))), "K032");

		// terminals of a factory: keys per device type under the manufacturer's ZMK, auth codes
		on((q, a) -> {
			Map<String, String> m = new HashMap<String, String>(q);
			m.put("protectKey", q.get("manufacturer") + ".zmk");
			a.put("ZMKName", m.get("protectKey"));
			a.put("keyName", q.get("manufacturer") + "." + q.get("deviceType") + "." + q.get("business"));
			newKey(m, a.get("keyName"), a);
		}, "T003");
		on((q, a) -> attrs("DEVICE." + term(q)).putAll(q), "T007");
		on((q, a) -> {
			a.put("authCode", digits(mac(key("DEVICE." + term(q)), ascii(firstSet(q, "deviceChipSN"))), 8));
			attrs("DEVICE." + term(q)).put("authCode", a.get("authCode"));
		}, "T008");
		on((q, a) -> check(attrs.remove("DEVICE." + term(q)) != null, "no device " + term(q)), "T009");

		// OTP users: a password, a login token, a PIN and one bound token each
		on((q, a) -> {
			Map<String, String> u = user(q);
			u.put("loginModeFlag", q.get("lGN"));
			u.put("tokenType", q.get("tokenType"));
			u.put("tokenID", q.get("tokenID"));
			u.put("password", digits(random(8), 8));
			a.put("plainPassword", u.get("password"));
		}, "D401");
		on((q, a) -> {
			Map<String, String> u = user(q);
			check(firstSet(q, "oldPassword").equals(u.get("password")), "password verify failed");
			u.put("password", q.get("newPassword"));
		}, "D402");
		on((q, a) -> {
			user(q).put("password", digits(random(8), 8));
			a.put("userPassword", user(q).get("password"));
		}, "D403");
		on((q, a) -> user(q).put("tokenStatus", q.get("operationID")), "D404");
		on((q, a) -> a.put("pkValue", pkValue(pair("OTPS", false).getPublic())), "D405");
		on((q, a) -> {
			check(firstSet(q, "userPassword").equals(user(q).get("password")), "password verify failed");
			user(q).put("token", hex(random(16)));
			a.put("token", user(q).get("token"));
		}, "D406");
		on((q, a) -> check(firstSet(q, "token").equals(user(q).get("token")), "token verify failed"), "D407");
		on((q, a) -> user(q).remove("token"), "D408");
		on((q, a) -> {
			user(q).put("loginModeFlag", q.get("loginModeFlag"));
			user(q).put("tokenID", q.get("tokenID"));
			user(q).put("password", digits(random(8), 8));
			a.put("plainPassword", user(q).get("password"));
		}, "D409");
		on((q, a) -> {
			user(q).put("tokenType", q.get("tokenType"));
			user(q).put("tokenID", q.get("tokenID"));
			services.get("D101").serve(q, a);
		}, "D40A");
		on((q, a) -> {
			for (String n : new String[] {"loginModeFlag", "tokenType", "tokenID", "tokenStatus"}) {
				a.put(n, user(q).get(n));
			}
		}, "D40B");
		on((q, a) -> {
			check(firstSet(q, "token").equals(user(q).get("token")), "token verify failed");
			user(q).put("token", hex(random(16)));
			a.put("newToken", user(q).get("token"));
		}, "D40C", "D40D");
		on((q, a) -> check(firstSet(q, "userPassword").equals(user(q).get("password")), "password verify failed"), "D40F", "D4A1");
		on((q, a) -> {
			StringBuilder all = new StringBuilder();
			for (String n : attrs.keySet()) {
				all.append(n.startsWith("OTPS.") ? (all.length() > 0 ? "," : "") + n.substring(5) : "");
			}
			a.put("allUserID", all.toString());
		}, "D410");
		on((q, a) -> {
			check(firstSet(q, "tokenID").equals(user(q).get("tokenID")), "token " + q.get("tokenID") + " not bound");
			user(q).remove("tokenID");
			user(q).remove("tokenType");
		}, "D411");
		on((q, a) -> {
			check(firstSet(q, "userPassword").equals(user(q).get("password")), "password verify failed");
			a.put("isPinSet", user(q).containsKey("PIN") ? "1" : "0");
		}, "D4A2");
		// a soft token: its seed under the user's key
		on((q, a) -> {
			String token = firstSet(q, "tokenID", "userID");
			user(q).put("tokenID", token);
			a.put("tokenID", token);
			a.put("seedFile", hex(crypt(true, null, key("USER." + q.get("userID")), key("TOKEN." + token), null)));
			a.put("activeCode", digits(mac(key("TOKEN." + token), ascii("active")), 12));
		}, "D4A4");
		on((q, a) -> {
			Map<String, String> m = new HashMap<String, String>(q);
			m.put("tokenID", user(q).get("tokenID"));
			services.get("D4A4").serve(m, a);
		}, "D4A6");
		on((q, a) -> user(q).put("PIN", q.get("PIN")), "D4A5");
		on((q, a) -> {
			check(firstSet(q, "oldPIN").equals(user(q).get("PIN")), "PIN verify failed");
			user(q).put("PIN", q.get("newPIN"));
		}, "D4A7");

		// UAS: keys in the clear, hex data
		on((q, a) -> {
			String alg = firstSet(q, "algorithm").toUpperCase();
			if (alg.equals("SM2") || alg.equals("RSA")) {
				AsymmetricCipherKeyPair p = generate(alg.equals("SM2"), num(q.get("keySize"), 1024), num(q.get("exponent"), 65537));
				a.put("publicKey", pkValue(p.getPublic()));
				a.put("privateKey", p.getPrivate() instanceof ECPrivateKeyParameters
						? hex(BigIntegers.asUnsignedByteArray(32, ((ECPrivateKeyParameters) p.getPrivate()).getD()))
						: hex(PrivateKeyInfoFactory.createPrivateKeyInfo(p.getPrivate()).getEncoded()));
			} else {
				byte[] k = random(num(q.get("keySize"), 128) / 8);
				a.put("keyValue", hex(k));
				a.put("checkValue", hex(crypt(true, alg, plainKey(k), new byte[16], null)).substring(0, 16));
			}
		}, "UA60");
		on((q, a) -> {
			String alg = firstSet(q, "algorithm").toUpperCase();
			boolean encrypt = "1".equals(q.get("operationMode"));
			if (alg.equals("SM2") || alg.equals("RSA")) {
				a.put("outputData", encrypt ? pkEnc(publicKey(q.get("keyValue")), bin(q.get("inputData")))
						: hex(pkDec(privateKey(q.get("keyValue")), q.get("inputData"))));
			} else {
				String iv = "CBC".equalsIgnoreCase(q.get("mode")) ? q.get("iv") : null;
				a.put("outputData", hex(crypt(encrypt, alg, plainKey(bin(q.get("keyValue"))), bin(q.get("inputData")), iv)));
				String last = encrypt ? a.get("outputData") : firstSet(q, "inputData");
				a.put("iv", iv == null ? null : last.substring(Math.max(0, last.length() - (alg.contains("DES") ? 16 : 32))));
			}
		}, "UA61");
		on((q, a) -> {
			if ("1".equals(q.get("operationMode"))) {
				a.put("sign", hex(sign(privateKey(q.get("keyValue")), bin(q.get("data")))));
			} else {
				check(verify(publicKey(q.get("keyValue")), bin(q.get("data")), bin(q.get("sign"))), "signature verify failed");
			}
		}, "UA62");
		on((q, a) -> a.put("hash", hex(digest(firstSet(q, "hashID").toUpperCase().replaceFirst("^SHA(\\d)", "SHA-$1"), bin(q.get("data"))))), "UA63");
		on((q, a) -> {
			String mac = hex(crypt(true, q.get("algorithm"), plainKey(bin(q.get("keyValue"))),
					digest(firstSet(q, "hashID").toUpperCase().replaceFirst("^SHA(\\d)", "SHA-$1"), bin(q.get("data"))), null));
			check(!"2".equals(q.get("operationMode")) || mac.equalsIgnoreCase(q.get("mac")), "MAC verify failed");
			a.put("mac", mac);
		}, "UA64");

		// PDF signing (007 pdfsign, CSSP and UAS codes): a key pair and a self-signed certificate per
		// certApp.certName, SM2 when the name says so; the data, signed attributes in Base64
		// (dataType 3), are hashed per hashID: 01 SHA-1, else SHA-256 (RSA) or SM3 (SM2)
		on((q, a) -> a.put("certData", pdfCert(q)), "EA82", "U019");
		on((q, a) -> {
			check("3".equals(q.get("dataType")), "dataType " + q.get("dataType"));
			a.put("sign", b64(pdfSigner(true, pdfPair(q).getPrivate(), q).generateSignature()));
		}, "EA80", "U017");
		// mode 1: the certificate given in certData, else certApp.certName's key
		on((q, a) -> {
			check("3".equals(q.get("dataType")), "dataType " + q.get("dataType"));
			AsymmetricKeyParameter pk = "1".equals(q.get("mode")) ? PublicKeyFactory.createKey(Certificate.getInstance(
					Base64.getMimeDecoder().decode(firstSet(q, "certData"))).getSubjectPublicKeyInfo()) : pdfPair(q).getPublic();
			check(pdfSigner(false, pk, q).verifySignature(Base64.getMimeDecoder().decode(firstSet(q, "sign"))), "signature verify failed");
		}, "EA81", "U018");
		on((q, a) -> {
			Certificate c = Certificate.getInstance(Base64.getMimeDecoder().decode(firstSet(q, "b64Cert")));
			SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
			AsymmetricKeyParameter pk = PublicKeyFactory.createKey(c.getSubjectPublicKeyInfo());
			a.put("userDN", c.getSubject().toString());
			a.put("serialNum", c.getSerialNumber().getValue().toString(16));
			a.put("issuserDN", c.getIssuer().toString());
			a.put("startTime", time.format(c.getStartDate().getDate()));
			a.put("endTime", time.format(c.getEndDate().getDate()));
			a.put("algorithmID", pk instanceof ECKeyParameters ? "SM2" : "RSA");
			a.put("pkValue", pkValue(pk));
		}, "EA85", "U01A");
	}

	private AsymmetricCipherKeyPair pdfPair(Map<String, String> q) {
		return pair("PDF." + q.get("certApp") + "." + q.get("certName"), sm2(q.get("certName")));
	}

	/** The certificate of certApp.certName in Base64, made on first use. */
	private synchronized String pdfCert(Map<String, String> q) throws Exception {
		Map<String, String> m = attrs("PDF." + q.get("certApp") + "." + q.get("certName"));
		if (m.get("cert") == null) {
			m.put("cert", selfSigned(pdfPair(q), "CN=" + q.get("certName") + ",OU=" + q.get("certApp") + ",O=HsmServer",
					BigInteger.valueOf(System.currentTimeMillis()), 365));
		}
		return m.get("cert");
	}

	/** A certificate of the key pair signed by itself, valid for days from a day ago, in Base64. */
	private static String selfSigned(AsymmetricCipherKeyPair p, String dn, BigInteger serial, int days) throws Exception {
		X500Name name = new X500Name(dn);
		long now = System.currentTimeMillis();
		return b64(new X509v3CertificateBuilder(name, serial, new Date(now - 86400000L), new Date(now + days * 86400000L), name,
				spki(p.getPublic())).build(contentSigner(p)).getEncoded());
	}

	/** A public key as a SubjectPublicKeyInfo, an SM2 key with its curve named. */
	private static SubjectPublicKeyInfo spki(AsymmetricKeyParameter pk) throws Exception {
		return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pk instanceof ECPublicKeyParameters ? new ECPublicKeyParameters(
				((ECPublicKeyParameters) pk).getQ(), new ECNamedDomainParameters(GMObjectIdentifiers.sm2p256v1, SM2)) : pk);
	}

	/** Signs certificates and requests with the key pair's private key: SHA256withRSA or SM3withSM2. */
	private static ContentSigner contentSigner(AsymmetricCipherKeyPair p) throws Exception {
		return new BcContentSignerBuilder(new DefaultSignatureAlgorithmIdentifierFinder()
				.find(p.getPublic() instanceof ECKeyParameters ? "SM3withSM2" : "SHA256withRSA"), null) {
			protected Signer createSigner(AlgorithmIdentifier sigAlg, AlgorithmIdentifier digAlg) {
				return signer(p.getPrivate());
			}
		}.build(p.getPrivate());
	}

	/** A signer or verifier of the Base64 data per hashID, fed with the data. */
	private static Signer pdfSigner(boolean sign, AsymmetricKeyParameter k, Map<String, String> q) {
		Signer s = k instanceof ECKeyParameters ? new SM2Signer()
				: new RSADigestSigner("01".equals(q.get("hashID")) ? new SHA1Digest() : new SHA256Digest());
		s.init(sign, k);
		byte[] data = Base64.getMimeDecoder().decode(firstSet(q, "data"));
		s.update(data, 0, data.length);
		return s;
	}

	/* -------------------------------------------------------------------- operations */

	/** The first of the named request fields that is set, else "". */
	private static String firstSet(Map<String, String> q, String... names) {
		for (String n : names) {
			if (q.get(n) != null && !q.get(n).isEmpty()) {
				return q.get(n);
			}
		}
		return "";
	}

	private static int num(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private static void check(boolean ok, String what) throws Exception {
		if (!ok) {
			throw new Exception(what);
		}
	}

	private static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	private static byte[] random(int n) {
		byte[] b = new byte[n];
		RND.nextBytes(b);
		return b;
	}

	/** Hex of whole bytes is read as hex, any other text as its GBK bytes. */
	private static byte[] bin(String s) {
		if (s == null) {
			return new byte[0];
		}
		return s.length() % 2 == 0 && s.matches("[0-9A-Fa-f]*") ? Hex.decode(s) : s.getBytes(GBK);
	}

	private static byte[] ascii(String s) {
		return s.getBytes(GBK);
	}

	private static String hex(byte[] b) {
		return Hex.toHexString(b).toUpperCase();
	}

	private static String b64(byte[] b) {
		return Base64.getEncoder().encodeToString(b);
	}

	private static void xor(byte[] into, byte[] b) {
		for (int i = 0; i < into.length && i < b.length; i++) {
			into[i] ^= b[i];
		}
	}

	/** n decimal digits drawn from the bytes (re-hashed with SHA-256 while more are needed). */
	private static String digits(byte[] b, int n) throws Exception {
		StringBuilder d = new StringBuilder();
		for (byte[] h = b; d.length() < n; h = digest("SHA-256", h)) {
			for (byte x : h) {
				d.append((x & 0xFF) % 10);
			}
		}
		return d.substring(0, n);
	}

	/** Adds (sign 1) or takes (sign -1) the digits of b from those of a, each modulo 10. */
	private static String addDigits(String a, String b, int sign) {
		StringBuilder d = new StringBuilder();
		for (int i = 0; i < a.length(); i++) {
			int x = b != null && i < b.length() ? Math.max(Character.digit(b.charAt(i), 10), 0) : 0;
			d.append((Character.digit(a.charAt(i), 10) + sign * x + 10) % 10);
		}
		return d.toString();
	}

	private static byte[] digest(String name, byte[] data) throws Exception {
		return MessageDigest.getInstance(name, BC).digest(data);
	}

	/** E180's hashID: 1 SHA-1, 3 SHA-256, otherwise SM3. */
	private static String hashName(String hashID) {
		return "1".equals(hashID) ? "SHA-1" : "3".equals(hashID) ? "SHA-256" : "SM3";
	}

	/**
	 * Encrypts or decrypts under key k: SM4 or AES when alg names them, else 3DES; CBC when an IV is
	 * given, else ECB; the data zero-filled to whole blocks.
	 */
	private static byte[] crypt(boolean encrypt, String alg, byte[] k, byte[] data, String iv) throws Exception {
		String name = alg == null ? "" : alg.toUpperCase();
		name = name.contains("SM4") ? "SM4" : name.contains("AES") ? "AES" : "DESede";
		int block = name.equals("DESede") ? 8 : 16;
		boolean cbc = iv != null && !iv.isEmpty();
		Cipher c = Cipher.getInstance(name + (cbc ? "/CBC" : "/ECB") + "/NoPadding", BC);
		int mode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
		if (cbc) {
			c.init(mode, new SecretKeySpec(k, name), new IvParameterSpec(Arrays.copyOf(bin(iv), block)));
		} else {
			c.init(mode, new SecretKeySpec(k, name));
		}
		return c.doFinal(Arrays.copyOf(data, Math.max(block, (data.length + block - 1) / block * block)));
	}

	/** CBC-MAC (3DES, zero IV): the last cipher block. */
	private static byte[] mac(byte[] k, byte[] data) throws Exception {
		byte[] c = crypt(true, null, k, data, "0000000000000000");
		return Arrays.copyOfRange(c, c.length - 8, c.length);
	}

	private static String checkValue(byte[] k) throws Exception {
		return hex(crypt(true, null, k, new byte[8], null));
	}

	/** A key derived from k by the data (its first 16 bytes encrypted under k). */
	private static byte[] derive(byte[] k, String data) throws Exception {
		return crypt(true, null, k, Arrays.copyOf(bin(data), 16), null);
	}

	/** The symmetric key of a key name, made on first use; with no name, the master key. */
	private byte[] key(String name) {
		return name == null || name.isEmpty() ? master : keys.computeIfAbsent(name, n -> random(16));
	}

	/** E150/E151/E160/E161: the named key, or in mode 2 the key value given under the master key. */
	private byte[] symKey(Map<String, String> q) throws Exception {
		return "2".equals(q.get("mode")) ? unwrap(q.get("keyValue")) : key(q.get("keyName"));
	}

	/** A key value given under the master key. */
	private byte[] unwrap(String keyValue) throws Exception {
		return Arrays.copyOf(crypt(false, null, master, bin(keyValue), null), 16);
	}

	private String wrap(byte[] k) throws Exception {
		return hex(crypt(true, null, master, k, null));
	}

	/** A single DES key doubled into a 3DES key; other keys as they are. */
	private static byte[] plainKey(byte[] k) {
		byte[] d = Arrays.copyOf(k, k.length == 8 ? 16 : k.length);
		System.arraycopy(k, 0, d, d.length - k.length, k.length);
		return d;
	}

	/** Text to encrypt: its GBK bytes and an 80 fill byte, so that decrypting gives it back. */
	private static byte[] fill(byte[] text) {
		byte[] b = Arrays.copyOf(text, text.length + 1);
		b[text.length] = (byte) 0x80;
		return b;
	}

	/** Decrypted data: the text before an 80 fill byte (and zeros), else the data in hex. */
	private static String text(byte[] plain) {
		int end = plain.length - 1;
		while (end >= 0 && plain[end] == 0) {
			end--;
		}
		return end >= 0 && plain[end] == (byte) 0x80 ? new String(plain, 0, end, GBK) : hex(plain);
	}

	/** Data as dataType says: 1 hex, otherwise text. */
	private static byte[] typed(Map<String, String> q) {
		return "1".equals(q.get("dataType")) ? bin(q.get("data")) : ascii(firstSet(q, "data"));
	}

	/** A one-time password of the seed key for the auto code and the cycle, w cycles away from now. */
	private String seedOtp(Map<String, String> q, int w) throws Exception {
		long cycle = System.currentTimeMillis() / 1000 / Math.max(num(q.get("cycle"), 60), 1) + w;
		return digits(mac(key(q.get("seedKeyName")), ascii(firstSet(q, "autoCode") + cycle)), num(q.get("otpLen"), 6));
	}

	/** An OTP user, made on first use. */
	private Map<String, String> user(Map<String, String> q) {
		return attrs("OTPS." + q.get("userID"));
	}

	/** The key a key value is given out or taken in under: protectKey's when one is named, else the master key. */
	private byte[] wrapKey(Map<String, String> q) {
		return firstSet(q, "protectKey").isEmpty() ? master : key(q.get("protectKey"));
	}

	private Map<String, String> attrs(String name) {
		return attrs.computeIfAbsent(name == null ? "" : name, n -> {
			Map<String, String> m = new HashMap<String, String>();
			m.put("status", "1");
			m.put("createTime", now("yyyyMMddHHmmss"));
			return m;
		});
	}

	/** Makes a fresh key and gives it out. */
	private void newKey(Map<String, String> q, String name, Map<String, String> a) throws Exception {
		keys.put(name, random(16));
		attrs(name).putAll(q);
		giveKey(q, name, a);
	}

	/** Gives out the key of a name: its value under the master key (and under protectKey's key) and check value. */
	private void giveKey(Map<String, String> q, String name, Map<String, String> a) throws Exception {
		byte[] k = key(name);
		a.put("keyValue", wrap(k));
		if (!firstSet(q, "protectKey").isEmpty()) {
			a.put("keyValue2", hex(crypt(true, null, key(q.get("protectKey")), k, null)));
		}
		a.put("checkValue", checkValue(k));
	}

	/** E117/E127: the attributes the key was made with. */
	private void info(Map<String, String> q, Map<String, String> a) {
		Map<String, String> m = attrs(q.get("keyName"));
		for (String n : new String[] {"keyGroup", "algorithmID", "keyType", "keyLen", "oldVersionKeyIsUsed", "inputFlag", "outputFlag",
				"effectiveDays", "activeDate", "status", "createTime", "keyApplyPlatform", "keyDistributePlatform", "pkExponent",
				"vkIndex", "vkStoreLocation"}) {
			a.put(n, m.get(n));
		}
	}

	private byte[] ikey(Map<String, String> q, String index, String data) throws Exception {
		byte[] k = key(q.get(index));
		return firstSet(q, data).isEmpty() ? k : derive(k, q.get(data));
	}

	/** The EMV session key: the card key (keyName, by pan or divData) by the ATC. */
	private byte[] session(Map<String, String> q) throws Exception {
		return derive(derive(key(q.get("keyName")), firstSet(q, "pan", "divData")), q.get("atc"));
	}

	/* PINs */

	/** The 12 account digits of an ISO format-0 block: the rightmost ones before the check digit. */
	private static byte[] pan(String accNo) {
		String d = accNo == null ? "" : accNo.replaceAll("\\D", "");
		d = "000000000000" + (d.isEmpty() ? d : d.substring(0, d.length() - 1));
		return Hex.decode("0000" + d.substring(d.length() - 12));
	}

	private static String clearPin(byte[] block, String accNo) {
		byte[] b = Arrays.copyOf(block, 8);
		xor(b, pan(accNo));
		String h = hex(b);
		return h.substring(2, 2 + Math.min(Character.digit(h.charAt(1), 16), 14));
	}

	private String pinOut(String keyName, String pin, String accNo) throws Exception {
		byte[] b = Hex.decode(("0" + Integer.toHexString(pin.length()) + pin + "FFFFFFFFFFFFFF").substring(0, 16));
		xor(b, pan(accNo));
		return hex(crypt(true, null, key(keyName), b, null));
	}

	private String pinIn(Map<String, String> q, String block, String keyName, String accNo) throws Exception {
		return clearPin(crypt(false, null, key(keyName), bin(q.get(block)), null), q.get(accNo));
	}

	/** The PIN a public key encrypted, decrypted by the named private key. */
	private String pkPin(Map<String, String> q, String keyName, String cipher) throws Exception {
		return new String(pkDec(pair(q, keyName).getPrivate(), q.get(cipher)), GBK);
	}

	/** A 3DES key that came encrypted under a public key, decrypted by the named private key. */
	private byte[] pkKey(Map<String, String> q, String keyName, String cipher) throws Exception {
		return Arrays.copyOf(pkDec(pair(q, keyName).getPrivate(), q.get(cipher)), 16);
	}

	/** A token's state: its lock ("disabled" or "locked: reason") while it has one. */
	private Map<String, String> token(Map<String, String> q) {
		return attrs("TOKEN." + q.get("tokenID"));
	}

	/** A token's one-time password for the moment or challenge. */
	private String otp(Map<String, String> q, String moment) throws Exception {
		return digits(mac(key("TOKEN." + q.get("tokenID")), ascii(String.valueOf(moment))), 6);
	}

	/** The natural PIN of an account under a PIN verification key. */
	private String natural(String pvk, String accNo, int len) throws Exception {
		return digits(crypt(true, null, key(pvk), pan(accNo), null), len);
	}

	private String pvv(String pvk, String accNo, String pin) throws Exception {
		return digits(mac(key(pvk), ascii(accNo + pin)), 4);
	}

	private void offset(Map<String, String> a, String pin, String pvk, String accNo) throws Exception {
		a.put("pinOffset", addDigits(pin, natural(pvk, accNo, pin.length()), -1));
		a.put("checkData", pvv(pvk, accNo, pin));
	}

	private String cvv(Map<String, String> q) throws Exception {
		return digits(mac(key(q.get("keyName")), ascii(firstSet(q, "accNo") + firstSet(q, "expirationDate") + firstSet(q, "serviceCode"))), 3);
	}

	/* key pairs */

	private static AsymmetricCipherKeyPair generate(boolean sm2, int bits, int exponent) {
		if (sm2) {
			ECKeyPairGenerator g = new ECKeyPairGenerator();
			g.init(new ECKeyGenerationParameters(SM2, RND));
			return g.generateKeyPair();
		}
		RSAKeyPairGenerator g = new RSAKeyPairGenerator();
		g.init(new RSAKeyGenerationParameters(BigInteger.valueOf(exponent), RND, Math.max(bits, 512), 80));
		return g.generateKeyPair();
	}

	private static boolean sm2(String... hints) {
		for (String h : hints) {
			if (h != null && h.toUpperCase().contains("SM2")) {
				return true;
			}
		}
		return false;
	}

	/** The key pair of a name, made on first use: SM2 when sm2 is set, else RSA-1024. */
	private AsymmetricCipherKeyPair pair(String name, boolean sm2) {
		return pairs.computeIfAbsent(name == null ? "" : name, n -> generate(sm2, 1024, 65537));
	}

	/** The key pair named by a field (or by vkIndex), SM2 when the name or algorithmID says so. */
	private AsymmetricCipherKeyPair pair(Map<String, String> q, String field) {
		String name = firstSet(q, field, "vkIndex");
		return pair(name, sm2(name, q.get("algorithmID")));
	}

	/** The key pair of a UAS terminal (ip.mac), whose certificate U001 gives. */
	private AsymmetricCipherKeyPair uas(Map<String, String> q) {
		return pair("UAS." + q.get("ip") + "." + q.get("mac"), false);
	}

	/** The key pair of a certificate serial number. */
	private AsymmetricCipherKeyPair serial(Map<String, String> q) {
		return pair("SN." + q.get("serialNum"), false);
	}

	/** The SM2 key pair of a bank certificate: BankID.Version. */
	private AsymmetricCipherKeyPair bank(Map<String, String> q) {
		return pair("BANK." + firstSet(q, "BankID", "bankID") + "." + firstSet(q, "Version", "certVersion"), true);
	}

	/** A public key given in hex, or the public key of a key name. */
	private AsymmetricKeyParameter publicOf(String value, boolean sm2) {
		return value != null && value.length() >= 128 && value.matches("[0-9A-Fa-f]*") ? publicKey(value) : pair(value, sm2).getPublic();
	}

	/** A private key in the clear: an SM2 d of 32 bytes, else PKCS#8. In hex. */
	private static AsymmetricKeyParameter privateKey(String value) throws Exception {
		byte[] b = bin(value);
		return b.length == 32 ? new ECPrivateKeyParameters(new BigInteger(1, b), SM2) : PrivateKeyFactory.createKey(b);
	}

	/** A private key given under the master key (as vkValue gives it). */
	private AsymmetricKeyParameter vkOf(String vkValue) throws Exception {
		return PrivateKeyFactory.createKey(PrivateKeyInfo.getInstance(
				new ASN1InputStream(crypt(false, null, master, bin(vkValue), null)).readObject()));
	}

	private AsymmetricCipherKeyPair cert(Map<String, String> q) {
		return pair(q.get("pix") + "." + q.get("bankID") + "." + q.get("certVersion"), "1".equals(q.get("algFlag")));
	}

	/** A terminal: termType.termID (factoryId.deviceId in 007's UnionTKMS). */
	private static String term(Map<String, String> q) {
		return firstSet(q, "termType", "factoryId") + "." + firstSet(q, "termID", "deviceId");
	}

	/** E171/E172: the named key's public key, or in mode 2 the public key given. */
	private AsymmetricKeyParameter pk(Map<String, String> q) throws Exception {
		return "2".equals(q.get("mode")) ? publicKey(q.get("pkValue")) : pair(q, "keyName").getPublic();
	}

	/** RSA: the PKCS#1 RSAPublicKey in DER; SM2: the point 04||x||y. In hex. */
	private static String pkValue(AsymmetricKeyParameter pk) throws Exception {
		if (pk instanceof ECPublicKeyParameters) {
			return hex(((ECPublicKeyParameters) pk).getQ().getEncoded(false));
		}
		RSAKeyParameters r = (RSAKeyParameters) pk;
		return hex(new RSAPublicKey(r.getModulus(), r.getExponent()).getEncoded());
	}

	private static AsymmetricKeyParameter publicKey(String pkValue) {
		byte[] b = bin(pkValue);
		if (b.length == 64) {
			b = Arrays.copyOf(new byte[] {4}, 65);
			System.arraycopy(bin(pkValue), 0, b, 1, 64);
		}
		if (b.length == 65 && b[0] == 4) {
			return new ECPublicKeyParameters(SM2.getCurve().decodePoint(b), SM2);
		}
		RSAPublicKey r = RSAPublicKey.getInstance(b);
		return new RSAKeyParameters(false, r.getModulus(), r.getPublicExponent());
	}

	/** The private key (PKCS#8) under the master key, in hex. */
	private String vkValue(AsymmetricKeyParameter vk) throws Exception {
		return wrap(PrivateKeyInfoFactory.createPrivateKeyInfo(vk).getEncoded());
	}

	/** RSA: SHA-256 with PKCS#1 v1.5; SM2: SM3 with SM2, DER (r, s). */
	private static Signer signer(AsymmetricKeyParameter k) {
		return k instanceof ECKeyParameters ? new SM2Signer() : new RSADigestSigner(new SHA256Digest());
	}

	private static byte[] sign(AsymmetricKeyParameter vk, byte[] data) throws Exception {
		Signer s = signer(vk);
		s.init(true, vk);
		s.update(data, 0, data.length);
		return s.generateSignature();
	}

	private static boolean verify(AsymmetricKeyParameter pk, byte[] data, byte[] sig) {
		Signer s = signer(pk);
		s.init(false, pk);
		s.update(data, 0, data.length);
		return s.verifySignature(sig);
	}

	/** RSA: PKCS#1 v1.5; SM2: C1||C2||C3, in hex without C1's leading 04. */
	private static String pkEnc(AsymmetricKeyParameter pk, byte[] data) throws Exception {
		if (pk instanceof ECKeyParameters) {
			SM2Engine e = new SM2Engine();
			e.init(true, new ParametersWithRandom(pk, RND));
			return hex(e.processBlock(data, 0, data.length)).substring(2);
		}
		PKCS1Encoding e = new PKCS1Encoding(new RSAEngine());
		e.init(true, pk);
		return hex(e.processBlock(data, 0, data.length));
	}

	private static byte[] pkDec(AsymmetricKeyParameter vk, String cipher) throws Exception {
		if (vk instanceof ECKeyParameters) {
			byte[] c = bin("04" + cipher);
			SM2Engine e = new SM2Engine();
			e.init(false, vk);
			return e.processBlock(c, 0, c.length);
		}
		byte[] c = bin(cipher);
		PKCS1Encoding e = new PKCS1Encoding(new RSAEngine());
		e.init(false, vk);
		return e.processBlock(c, 0, c.length);
	}

	/** Opens a soft-certificate envelope appName|base64 with appName's private key. */
	private byte[] open(String envelope) throws Exception {
		String[] s = envelope.split("\\|");
		return pkDec(pair(s[0], false).getPrivate(), hex(Base64.getDecoder().decode(s[1])));
	}

}
