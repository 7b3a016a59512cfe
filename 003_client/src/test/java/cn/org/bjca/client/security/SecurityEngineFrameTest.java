/*
 * Tests the client's binary frames against a one-thread socket peer started in the class setup.
 * The peer reads one length-prefixed frame per connection and keys it by business id and app name.
 * It records the frame and a per-key count, then writes back the reply registered under that key
 * or simply closes. Setup points the profile at a temporary folder, points both server pools at
 * the peer and registers a getActiveThreadNum reply so that the shared engine can be created.
 * Tests register replies, call the engine, and check what it sent, what it decoded, which
 * exception each state maps to, and how often it asked.
 */
package cn.org.bjca.client.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.constants.BusinessConstant;
import cn.org.bjca.client.entity.P10Info;
import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.sof.security.SOFSecurityEngineDeal;
import cn.org.bjca.client.test.TestSocket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's frames against a peer in the test: it keeps each request under "businessId/appName"
 * and answers with the reply registered under that key, or closes the socket when there is none.
 */
public class SecurityEngineFrameTest {

	@ClassRule
	public static TemporaryFolder root = new TemporaryFolder();

	/**
	 * Concurrent maps, because the peer thread writes them while test threads read them.
	 */
	private static final Map<String, byte[]> replies = new ConcurrentHashMap<String, byte[]>();
	private static final Map<String, byte[]> requests = new ConcurrentHashMap<String, byte[]>();
	private static final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();
	private static SecurityEngineDeal sed;

	@BeforeClass
	public static void startPeer() throws Exception {
		// Port 0 picks a free port, which is then written into the properties.
		final ServerSocket peer = new ServerSocket(0);
		Thread thread = new Thread() {
			public void run() {
				while (true) {
					try (Socket socket = peer.accept()) {
						DataInputStream in = new DataInputStream(socket.getInputStream());
						// The prefix counts the bytes after itself, so four extra bytes leave room
						// to store the whole frame as sent.
						byte[] frame = new byte[in.readInt() + 4];
						in.readFully(frame, 4, frame.length - 4);
						// Writes the length back into the first four bytes so the stored frame
						// equals the client's bytes exactly, as the signData test compares.
						ByteBuffer.wrap(frame).putInt(frame.length - 4);
						ByteBuffer head = ByteBuffer.wrap(frame);
						// The int at offset 8 is the business id, the int at 20 is the app name
						// length, and the name starts at 24. For example, signData for
						// "SVSDefault" gives the key "<signData id>/SVSDefault".
						String key = head.getInt(8) + "/" + new String(frame, 24, head.getInt(20), "UTF-8");
						requests.put(key, frame);
						// The update is not atomic, but only this thread writes the counts.
						counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
						// With no reply the try-with-resources closes the socket, and the client
						// reads nothing.
						if (replies.containsKey(key)) {
							socket.getOutputStream().write(replies.get(key));
						}
					} catch (Exception e) {
						// next connection
					}
				}
			}
		};
		// Daemon, because the accept loop never ends and must not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();

		SecurityEngineDeal.setProfilePath(root.getRoot().getPath());
		Properties props = new Properties();
		props.setProperty("encoding", "UTF-8");
		// With 0 retries each request is sent once; the retry test raises this temporarily.
		props.setProperty("retryTimes", "0");
		props.setProperty("serverNum", "1");
		props.setProperty("address1", "127.0.0.1");
		props.setProperty("port1", "" + peer.getLocalPort());
		// The TSS pool also points at the peer, so an app lookup that falls through to it is
		// counted under the same key.
		props.setProperty("tss_serverNum", "1");
		props.setProperty("tss_address1", "127.0.0.1");
		props.setProperty("tss_port1", "" + peer.getLocalPort());
		SecurityEngineDeal.setProperties(props);

		// Must be registered before getInstance, which asks for this during construction.
		reply(BusinessConstant.getActiveThreadNum, "SVSDefault", 0, ByteBuffer.allocate(4).putInt(3).array());
		sed = SecurityEngineDeal.getInstance("SVSDefault");
	}

	/** The reply as TransportTool reads it: a body only on state 0. */
	private static void reply(int businessId, String app, int state, byte[] body) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The length counts the bytes after it: three ints make 12, and state 0 adds two ints and
		// the body, e.g. 20 + 4 = 24 for a 4-byte signature. body may be null only when state is
		// not 0.
		out.writeInt(state == 0 ? 20 + body.length : 12);
		out.writeInt(1);
		out.writeInt(businessId);
		out.writeInt(state);
		if (state == 0) {
			out.writeInt(2);
			out.writeInt(body.length);
			out.write(body);
		}
		// Overwrites any earlier reply under the same key.
		replies.put(businessId + "/" + app, bytes.toByteArray());
	}

	@Test
	public void signDataSendsAppNameAndDataAndReadsTheSignature() throws Exception {
		byte[] signature = { 1, 2, 3, (byte) 0xFF };
		reply(BusinessConstant.signData, "SVSDefault", 0, signature);

		// The 4-byte body comes back Base64-encoded.
		assertEquals(Base64.getEncoder().encodeToString(signature), sed.signData("abc"));

		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(expected);
		// 37 = four header ints (16) + name length (4) + "SVSDefault" (10) + data length (4) +
		// "abc" (3).
		out.writeInt(16 + 4 + 10 + 4 + 3);
		out.writeInt(1);
		out.writeInt(BusinessConstant.signData);
		out.writeInt(0);
		out.writeInt(4);
		out.writeInt(10);
		out.writeBytes("SVSDefault");
		out.writeInt(3);
		out.writeBytes("abc");
		assertArrayEquals(expected.toByteArray(), requests.get(BusinessConstant.signData + "/SVSDefault"));
	}

	@Test
	public void severalValuesComeAsLengthValueEntries() throws Exception {
		// Two length-value entries: 3 then "k01", and 2 then the P10 bytes.
		ByteBuffer body = ByteBuffer.allocate(4 + 3 + 4 + 2);
		body.putInt(3).put("k01".getBytes()).putInt(2).put(new byte[] { 0x30, 0x00 });
		reply(BusinessConstant.getP10, "SVSDefault", 0, body.array());

		int[] rv = { -1 };
		P10Info p10Info = (P10Info) sed.getP10(new byte[] { 7 }, new byte[] { 8 }, rv).get("p10info");
		assertEquals(0, rv[0]);
		assertEquals("k01", p10Info.getKeyPairID());
		assertArrayEquals(new byte[] { 0x30, 0x00 }, p10Info.getP10Data());
	}

	@Test
	public void parameterStatesBecomeTheirExceptions() throws Exception {
		reply(BusinessConstant.signDataByP7Attach, "SVSDefault", 10012, null);
		try {
			sed.signDataByP7Attach("abc");
			fail("10012 is a parameter too long");
		} catch (ParameterTooLongException e) {
			// expected
		}
		reply(BusinessConstant.verifySignedData, "SVSDefault", 10031, null);
		try {
			sed.verifySignedData("AQID", "abc", "BAU=");
			fail("10031 is an invalid parameter");
		} catch (ParameterInvalidException e) {
			// expected
		}
		reply(BusinessConstant.validateCert, "SVSDefault", 10040, null);
		// For validateCert, state 10040 yields -1 instead of an exception.
		assertEquals(-1, sed.validateCert("AQID"));
		// A one-byte body of 0 decodes as false.
		reply(BusinessConstant.verifySignedDataByP7Attach, "SVSDefault", 0, new byte[] { 0 });
		assertFalse(sed.verifySignedDataByP7Attach("AQID"));
	}

	@Test
	public void unknownAppIsAskedOnTheTssPoolToo() throws Exception {
		// Both pools reach the same peer and get 10021, so a count of 2 shows the TSS pool was
		// asked too.
		reply(BusinessConstant.getActiveThreadNum, "NoSuchApp", 10021, null);
		try {
			SecurityEngineDeal.getInstance("NoSuchApp");
			fail("10021 from both pools means the app is unknown");
		} catch (ApplicationNotFoundException e) {
			assertEquals(Integer.valueOf(2), counts.get(BusinessConstant.getActiveThreadNum + "/NoSuchApp"));
		}
	}

	@Test
	public void noReplyIsAConnectErrorAfterTheRetrySentTheRequestAgain() throws Exception {
		// No genRandom reply is registered, so with one retry the request goes out twice before
		// the error; finally restores 0 for the other tests.
		PropertiesConfig.setRetryTimes(1);
		try {
			sed.genRandom(16);
			fail("no reply");
		} catch (SVSConnectException e) {
			assertEquals(Integer.valueOf(2), counts.get(BusinessConstant.genRandom + "/SVSDefault"));
		} finally {
			PropertiesConfig.setRetryTimes(0);
		}
	}

	@Test
	public void sofErrorStateWithoutBodyGivesNull() throws Exception {
		// The SOF interface returns null on an error state that has no body.
		reply(BusinessConstant.SOF_GET_CERT_INFO, "SVSDefault", 10040, null);
		assertNull(SOFSecurityEngineDeal.SOF_getInstance("SVSDefault").SOF_getCertInfo("AQID", 2));
	}

	/** The older frame's settings reply, sent in two parts over a connection the peer keeps open. */
	@Test(timeout = 10000)
	public void settingsReplyInTwoPartsIsReadWhole() throws Exception {
		// A separate peer that serves exactly two connections, one for TestSocket and one for
		// PropertiesConfig.
		final ServerSocket peer = new ServerSocket(0);
		Thread thread = new Thread() {
			public void run() {
				for (int i = 0; i < 2; i++) {
					try (Socket socket = peer.accept()) {
						// Reads the 20-byte request without inspecting it.
						new DataInputStream(socket.getInputStream()).readFully(new byte[20]);
						byte[] body = "encoding=UTF-8\n".getBytes("UTF-8");
						DataOutputStream out = new DataOutputStream(socket.getOutputStream());
						// The length covers the header and body, but only the first four ints are
						// sent before the 300 ms pause. The client must keep reading until the
						// full length has arrived.
						out.writeInt(20 + body.length);
						out.writeInt(1);
						out.writeInt(2001);
						out.writeInt(0);
						out.flush();
						Thread.sleep(300);
						out.writeInt(1);
						out.writeInt(body.length);
						out.write(body);
						out.flush();
						// Holds the connection open until the client closes, so end of stream
						// cannot mark the end of the reply.
						while (socket.getInputStream().read() != -1) {
							// until the client closes
						}
					} catch (Exception e) {
						// next connection
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
		assertEquals("UTF-8", TestSocket.getProperties("127.0.0.1", peer.getLocalPort()).getProperty("encoding"));
		assertEquals("UTF-8", PropertiesConfig.getProperties("127.0.0.1", peer.getLocalPort()).getProperty("encoding"));
		peer.close();
	}
}
