/*
 * Drives UnionAPI calls end to end against local echo peers and an HsmServer. setUp writes
 * self-signed certificates, an encrypted client key and a server-list file to a temporary
 * directory. It starts one Peer per group on an ephemeral port and points the Loader at the file
 * through a system property. Each test sends by service code, and the {CUSTOM} routes pick the
 * group. The port a peer writes into its reply shows which server answered. Peers, the HsmServer
 * and the loaded configuration are static and shared by all tests in the class.
 */
package com.dalrevex.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrevex.config.ConfigParams;
import com.dalrevex.config.Loader;
import com.dalrevex.error.UnionError;
import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;
import com.dalrevex.loadbalance.UnionCheckRunnable;
import com.dalrevex.loadbalance.UnionServerChecker;
import com.dalrevex.message.UnionMessage;
import com.dalrevex.message.UnionRequest;
import com.dalrevex.utils.HeaderHelper;
import com.dalrevex.utils.UnionAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HsmServer;

/**
 * UnionAPI requests through the config file, load balancer, pools and TLS, against in-test peers
 * that answer each framed XML request with the request itself plus a success code and the port,
 * and against the HSM stand-in.
 */
public class UnionCommTest {
	/**
	 * Each peer frames with the header length it was given, which must equal the header-length
	 * field of the group line routing to it; SHORT uses 8 on both sides, the others 2.
	 */
	static Peer longPeer, shortPeer, fastPeer, slowPeer, backupPeer, tlsPeer, masterPeer, busyPeer;
	/**
	 * Found free in setUp and then released, so the FAIL master row points at a port with no
	 * listener until the failover test binds masterPeer there.
	 */
	static int masterPort;
	static HsmServer hsm;

	@BeforeClass
	public static void setUp() throws Exception {
		File dir = java.nio.file.Files.createTempDirectory("union").toFile();
		KeyPair clientKey = rsa(), serverKey = rsa();
		// Both certificates are self-signed, so each side trusts the other by holding its
		// certificate directly: the server trust store has client.cer, and the config names
		// server.cer as CAFILENAME.
		X509Certificate clientCert = selfSigned(clientKey, "CN=client"), serverCert = selfSigned(serverKey, "CN=server");
		write(new File(dir, "client.cer"), clientCert.getEncoded());
		write(new File(dir, "server.cer"), serverCert.getEncoded());
		// The client key is written as a PKCS#8 PEM encrypted with AES-256-CBC under 123456, the
		// same password that goes encoded into the {SSL} PASSWORD entry.
		JcaPEMWriter pem = new JcaPEMWriter(new FileWriter(new File(dir, "client.key")));
		pem.writeObject(new JcaPKCS8Generator(clientKey.getPrivate(), new JceOpenSSLPKCS8EncryptorBuilder(
				JcaPKCS8Generator.AES_256_CBC).setProvider(new BouncyCastleProvider()).setPassword("123456".toCharArray()).build()));
		pem.close();

		KeyStore keys = KeyStore.getInstance("PKCS12"), trust = KeyStore.getInstance("PKCS12");
		// load(null, null) initialises an empty in-memory store; entries cannot be set on an
		// unloaded KeyStore.
		keys.load(null, null);
		keys.setKeyEntry("server", serverKey.getPrivate(), "pw".toCharArray(), new Certificate[] {serverCert});
		trust.load(null, null);
		trust.setCertificateEntry("client", clientCert);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "pw".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Only client.cer is trusted, so the handshake accepts no other client certificate.
		tmf.init(trust);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		// Port 0 asks for any free port; with setNeedClientAuth(true) the handshake fails unless
		// the client presents a certificate.
		SSLServerSocket tlsSocket = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0);
		tlsSocket.setNeedClientAuth(true);

		tlsPeer = new Peer(tlsSocket, 2, 0);
		longPeer = new Peer(new ServerSocket(0), 2, 0);
		shortPeer = new Peer(new ServerSocket(0), 8, 0);
		// 2 ms against 20 ms gives the two WRR servers average times that differ tenfold, which
		// the weighted round robin test relies on.
		fastPeer = new Peer(new ServerSocket(0), 2, 2);
		slowPeer = new Peer(new ServerSocket(0), 2, 20);
		backupPeer = new Peer(new ServerSocket(0), 2, 0);
		// A 300 ms reply and a BUSY pool of one connection make concurrent calls wait for the same
		// connection.
		busyPeer = new Peer(new ServerSocket(0), 2, 300);
		hsm = new HsmServer(2);
		int hsmPort = hsm.listen(0);
		// Binding port 0 and closing at once yields a port number that is free but has no
		// listener.
		ServerSocket unused = new ServerSocket(0);
		masterPort = unused.getLocalPort();
		unused.close();

		// Group lines read [name][sysID][appID][header length][two more values][connection
		// type][one more]; BUSY alone has 1 in the last field. Each {NAME} block lists servers as
		// [ip][port], optionally with [master] or [backup] and [up]. {SSL} gives the client
		// certificate files, and {CUSTOM} maps service codes to group names.
		String conf = "# test config\n[LONG][TE][TE][2][3000][20][1][4]\n[SHORT][SYS][APP][8][3000][20][0][4]\n"
				+ "[WRR][TE][TE][2][3000][20][0][4]\n[FAIL][TE][TE][2][3000][20][0][4]\n[TLS][TE][TE][2][3000][20][3][4]\n"
				+ "[HSM][TE][TE][2][3000][20][1][4]\n[BUSY][TE][TE][2][3000][20][1][1]\n{HSM}\n[127.0.0.1][" + hsmPort + "]\n"
				+ "{BUSY}\n" + row(busyPeer) + "\n"
				+ "{LONG}\n" + row(longPeer) + "\n{SHORT}\n" + row(shortPeer)
				+ "\n{WRR}\n" + row(fastPeer) + "[master][up]\n" + row(slowPeer) + "[master][up]\n"
				+ "{FAIL}\n[127.0.0.1][" + masterPort + "][master][up]\n" + row(backupPeer) + "[backup][up]\n"
				+ "{TLS}\n" + row(tlsPeer) + "\n"
				+ "{SSL}\n[CERTPATH][" + dir.getAbsolutePath() + "]\n[CAFILENAME][server.cer]\n[CERTFILENAME][client.cer]\n"
				+ "[VKFILENAME][client.key]\n[PASSWORD][" + UnionAPI.encSSLPasswd("123456") + "]\n"
				+ "{CUSTOM}\n[E101][LONG]\n[E102][SHORT]\n[E103][WRR]\n[E104][FAIL]\n[E105][TLS]\n[E106][BUSY]\n[E160][HSM]\n[E161][HSM]\n[E151][HSM]\n";
		File file = new File(dir, "serverList.conf");
		write(file, conf.getBytes("UTF-8"));
		// Loader takes the file path from this property, so it is set before any test builds a
		// UnionAPI.
		System.setProperty(Loader.PROPERTY_NAME, file.getPath());
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// Peers are daemon threads that end with the JVM; only the HsmServer is closed explicitly.
		hsm.close();
	}

	@Test
	public void configLoadedIntoGroupsServersAndRoutes() {
		// An API object is created first, as in the other tests, before the Loader's tables are
		// read.
		new UnionAPI();
		Loader loader = Loader.getInstance();
		// 9 is the sum of server rows: HSM 1, BUSY 1, LONG 1, SHORT 1, WRR 2, FAIL 2 and TLS 1.
		assertEquals(9, ConfigParams.server_counts);
		UnionServerGroup wrr = loader.getMasterServers().get("WRR");
		assertEquals(2, wrr.getServers().size());
		// Identity check: each server keeps a reference to the very group object it was loaded
		// into.
		assertTrue(wrr.getServers().get(1).getBelongGroup() == wrr);
		assertEquals(slowPeer.port(), wrr.getServers().get(1).getPort());
		UnionServerGroup shortGroup = loader.getMasterServers().get("SHORT");
		assertEquals(8, shortGroup.getHeaderLen());
		assertEquals("0", shortGroup.getConnType());
		// A row tagged [backup] lands in the backup map under its group name, not in the master
		// list.
		assertEquals("backup", loader.getBackupServers().get("FAIL").getServers().get(0).getType());
		assertEquals(0, loader.getMasterServers().get("LONG").getServers().get(0).getPort() - longPeer.port());
		assertEquals("FAIL", loader.getCustomServersCodes().get("E104").getServergroup());
		// The file holds the encSSLPasswd form; the Loader hands back the plain password.
		assertEquals("123456", loader.getSslBox().get("PASSWORD"));
	}

	@Test(timeout = 5000)
	public void emptyConfigTextIsReadToItsEnd() throws Exception {
		// The timeout fails the test rather than hanging if readfully keeps waiting on a stream
		// that ends at once.
		assertEquals("", Loader.readfully(new ByteArrayInputStream(new byte[0])).toString());
	}

	@Test
	public void weightedRoundRobinSpreadsCallsByAverageTime() {
		int fast = 0;
		for (int i = 0; i < 100; i++) {
			fast += call("E103").equals(String.valueOf(fastPeer.port())) ? 1 : 0;
		}
		// plain round robin until a server has 50 timed calls, then weights from the average times
		assertTrue("fast " + fast, Math.abs(fast - 50) <= 1);
		fast = 0;
		for (int i = 0; i < 100; i++) {
			fast += call("E103").equals(String.valueOf(fastPeer.port())) ? 1 : 0;
		}
		// Requires more than two thirds of calls on fastPeer: 67 passes because 2 × 33 = 66, while
		// 66 fails because 2 × 34 = 68.
		assertTrue("fast " + fast, fast > 2 * (100 - fast));
	}

	@Test
	public void failoverToBackupAndCheckerBringsMasterBack() throws Exception {
		// The master's port has no listener, so the call fails over and the backup's port comes
		// back.
		assertEquals(String.valueOf(backupPeer.port()), call("E104"));
		UnionServer master = Loader.getInstance().getMasterServers().get("FAIL").getServers().get(0);
		// That failed connect marks the master as not alive.
		assertFalse(master.getAliveState());
		assertEquals(String.valueOf(backupPeer.port()), call("E104"));

		masterPeer = new Peer(new ServerSocket(masterPort), 2, 0);
		// run() executes on this thread, so the check has finished before the alive flag is read.
		new UnionCheckRunnable(master, new UnionServerChecker()).run();
		assertTrue(master.getAliveState());
		assertEquals(String.valueOf(masterPort), call("E104"));

		// Closing both listeners leaves the FAIL group with no reachable server.
		masterPeer.close();
		backupPeer.close();
		UnionAPI api = new UnionAPI();
		api.start("E104", "", "", "");
		// send reports the socket error as a return code instead of throwing; UnionError holds the
		// code as a string, hence the parse.
		assertEquals(Integer.parseInt(UnionError.ERRCODEAPISOCKET.getCode()), api.send());
		assertTrue(api.getResponseRemark().contains("Connect"));
	}

	@Test
	public void pooledLongConnectionIsReusedAndShortConnectionsAreNot() throws Exception {
		for (int i = 0; i < 3; i++) {
			// LONG is connection type 1 and SHORT type 0 in the config.
			assertEquals(String.valueOf(longPeer.port()), call("E101"));
			assertEquals(String.valueOf(shortPeer.port()), call("E102"));
		}
		// One accept for three LONG calls means one pooled connection served all of them, while
		// SHORT opened a connection per call.
		assertEquals(1, longPeer.accepted.get());
		assertEquals(3, shortPeer.accepted.get());

		// an idle pooled connection closed by the server is found on borrow and replaced
		for (Socket socket : longPeer.clients) {
			socket.close();
		}
		assertEquals(String.valueOf(longPeer.port()), call("E101"));
		// The second accept shows the broken pooled connection was replaced, and the call still
		// succeeded.
		assertEquals(2, longPeer.accepted.get());

		// The reply's head fields are the request's own, echoed back, so they show the sysID and
		// appID from the SHORT group line.
		UnionMessage reply = UnionComm.sendAndRecvMsg(new UnionRequest("E102"), 1);
		assertEquals("SYS", reply.getHeadField("sysID"));
		assertEquals("APP", reply.getHeadField("appID"));
	}

	@Test
	public void busyPoolIsReportedAndLeavesTheServerUp() throws Exception {
		// one pooled connection, a 300 ms reply and the pool's 100 ms wait: the others at first find none
		// free; each call is answered, or reported busy (-5031 超时), and the server stays up
		final List<Integer> codes = new CopyOnWriteArrayList<Integer>();
		Thread[] threads = new Thread[4];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread() {
				@Override
				public void run() {
					UnionAPI api = new UnionAPI();
					api.start("E106", "", "", "");
					codes.add(api.send());
				}
			};
			threads[i].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		// Every result must be 0 or the timeout code, so the two frequencies must add up to four;
		// the list is the failure message.
		assertEquals(codes.toString(), threads.length, Collections.frequency(codes, 0) + Collections.frequency(codes, Integer.parseInt(UnionError.ERRCODETIMEOUT.getCode())));
		// A busy pool must not mark the server down.
		assertTrue(Loader.getInstance().getMasterServers().get("BUSY").getServers().get(0).getAliveState());
		// With the other calls finished the single connection is free again, so a plain call
		// succeeds.
		assertEquals(String.valueOf(busyPeer.port()), call("E106"));
	}

	@Test
	public void mutualTlsThroughUnionAuth() {
		UnionAPI api = new UnionAPI();
		// E105 routes to the TLS group, connection type 3, whose peer demands a client
		// certificate.
		api.start("E105", "", "", "");
		// Non-ASCII text plus &, < and > must survive packing, the echo and unpacking unchanged.
		api.setString("data", "中文 & <data>");
		assertEquals(0, api.send());
		assertEquals("中文 & <data>", api.getString("data"));
		assertEquals(String.valueOf(tlsPeer.port()), api.getString("port"));
	}

	@Test
	public void unionApiRequestAndReplyWithHsmServer() {
		UnionAPI api = new UnionAPI();
		// E160's returned data is fed to E161, which must give back the original 16 bytes: a round
		// trip through the HsmServer.
		api.start("E160", "", "", "");
		api.setString("keyName", "TE.HSM.zek");
		api.setByte("data", "0123456789ABCDEF".getBytes(), 16);
		assertEquals(0, api.send());
		String cipher = api.getString("data");
		api.start("E161", "", "", "");
		api.setString("keyName", "TE.HSM.zek");
		api.setString("data", cipher);
		assertEquals(0, api.send());
		assertEquals("0123456789ABCDEF", new String(api.getByte("data")));

		// Same data under a different key name with the MAC string shown; the HsmServer refuses it
		// with its REFUSED code and this exact remark.
		api.start("E151", "", "", "");
		api.setString("keyName", "TE.HSM.zak");
		api.setString("data", cipher);
		api.setString("mac", "0000000000000000");
		assertEquals(Integer.parseInt(HsmServer.REFUSED), api.send());
		assertEquals("E151 refused: MAC verify failed", api.getResponseRemark());
	}

	/**
	 * Sends one request with no extra fields, fails unless send returns 0, and returns the port
	 * the answering peer wrote into its reply.
	 */
	static String call(String serviceCode) {
		UnionAPI api = new UnionAPI();
		api.start(serviceCode, "", "", "");
		assertEquals(0, api.send());
		return api.getString("port");
	}

	static String row(Peer peer) {
		// Server row for the config: loopback address and the peer's bound port, without role or
		// state.
		return "[127.0.0.1][" + peer.port() + "]";
	}

	static KeyPair rsa() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		return generator.generateKeyPair();
	}

	static X509Certificate selfSigned(KeyPair key, String dn) throws Exception {
		X500Name name = new X500Name(dn);
		// The current time in milliseconds doubles as serial number; validity runs from 60000 ms
		// back to 86400000 ms ahead, so the certificate is already valid when the handshake checks
		// it.
		long now = System.currentTimeMillis();
		// Subject and issuer are the same name and the certificate is signed with its own private
		// key, which makes it self-signed.
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
				BigInteger.valueOf(now), new Date(now - 60000), new Date(now + 86400000L), name, key.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate())));
	}

	static void write(File file, byte[] data) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
	}

	/**
	 * Answers each request with the request itself, responseCode 000000 and a body field port.
	 */
	static class Peer extends Thread {
		final ServerSocket socket;
		/**
		 * headerLen is the byte length of the length header; delay is the pause in milliseconds
		 * before each reply.
		 */
		final int headerLen, delay;
		/**
		 * Counts accepted connections; tests compare it to see whether connections were reused.
		 */
		final AtomicInteger accepted = new AtomicInteger();
		/**
		 * Every accepted socket is kept so a test can close connections from the server side.
		 */
		final List<Socket> clients = new CopyOnWriteArrayList<Socket>();

		Peer(ServerSocket socket, int headerLen, int delay) {
			this.socket = socket;
			this.headerLen = headerLen;
			this.delay = delay;
			// Daemon so a peer blocked in accept never keeps the JVM alive after the tests.
			setDaemon(true);
			start();
		}

		void close() throws Exception {
			// Closing the server socket makes the blocked accept throw, which ends run, so join
			// returns.
			socket.close();
			join();
		}

		int port() {
			return socket.getLocalPort();
		}

		@Override
		public void run() {
			try {
				while (true) {
					final Socket client = socket.accept();
					accepted.incrementAndGet();
					clients.add(client);
					// One thread per connection lets several connections be served at once.
					new Thread() {
						@Override
						public void run() {
							serve(client);
						}
					}.start();
				}
			} catch (Exception e) {
				// closed by the test
			}
		}

		void serve(Socket client) {
			try {
				UnionInputStream in = new UnionInputStream(client.getInputStream());
				while (true) {
					// Reads a headerLen-byte header, decodes the body length from it, reads
					// exactly that many bytes and unpacks the message.
					UnionMessage message = UnionMessage.unpack(in.readFully(HeaderHelper.decodeHeader(in.readFully(headerLen))));
					// The delay falls between reading and replying, so it counts toward the
					// client's measured time.
					Thread.sleep(delay);
					// The request itself becomes the reply: flag and success code are set and the
					// port added to the body.
					message.putHeadField("transFlag", "0");
					message.putHeadField("responseCode", "000000");
					message.putBodyField("port", port());
					// The reply uses the request's header length; the loop then waits on this same
					// connection, so pooled connections are served repeatedly until closed.
					client.getOutputStream().write(HeaderHelper.encodeHeader(message.pack(), headerLen));
				}
			} catch (Exception e) {
				// connection closed
			}
		}
	}
}
