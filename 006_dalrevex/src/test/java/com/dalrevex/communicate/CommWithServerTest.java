package com.dalrevex.communicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionErrCode;
import com.dalrevex.api.UnionEsscAPI;
import com.dalrevex.api.UnionUtil;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.HsmServer;

/**
 * The paths the client checks on every call: XML and TLV messages, short and long connections,
 * a parameter error that sends nothing, a refusal's code, and failover to a live server.
 */
public class CommWithServerTest {

	private static HsmServer hsm;
	private static int port;
	/**
	 * One loopback address shared by every client below.
	 */
	private static List<String> ips = Arrays.asList("127.0.0.1");

	@BeforeClass
	public static void start() throws Exception {
		hsm = new HsmServer(2);
		port = hsm.listen(0);
	}

	@AfterClass
	public static void stop() throws Exception {
		hsm.close();
	}

	/**
	 * Binds a free port, reads its number and closes the socket, so nothing listens there
	 * afterwards.
	 */
	private static int deadPort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Computes a MAC through E150 with the W.1.zak key. isSuccess must be 1, and the log and
	 * remark form the failure message, so a broken call shows why.
	 */
	private static String mac(UnionEsscAPI api, String data) {
		TUnionTransInfo t = api.unionAPIServiceE150(1, "W.1.zak", "", 1, 1, 1, data);
		assertEquals(t.getLog() + t.getResponseRemark(), 1, t.getIsSuccess());
		return t.getReturnBody().getMac();
	}

	@Test
	public void xmlAndTlvCarryTheSameFields() {
		// The trailing "1" builds an XML client and the "0" below builds a TLV one. Both must
		// yield the same MAC for the same data.
		String xml = mac(new UnionEsscAPI(ips, Arrays.asList(port), 5, "APPTEST", "ATM", 5, "1"), "测试数据");
		try {
			UnionEsscAPI tlv = new UnionEsscAPI(ips, Arrays.asList(port), 5, "APPTEST", "ATM", "0");
			assertEquals(xml, mac(tlv, "测试数据"));
			TUnionTransInfo wrong = tlv.unionAPIServiceE151(1, "W.1.zak", "", 1, 1, 1, "测试数据", "0000000000000000");
			assertEquals(0, wrong.getIsSuccess());
			assertEquals(Integer.parseInt(HsmServer.REFUSED), wrong.getResponseCode());
			assertNotNull(wrong.getResponseRemark());
		} finally {
			// The flag is static and shared by every client in the JVM. It is put back to the XML
			// setting whatever the outcome, so the TLV choice does not reach other tests.
			UnionUtil.tlvOrXmlflag = 1;
		}
	}

	@Test
	public void longConnectionOutlivesAServerRestartShortOnesAreOneShot() throws Exception {
		UnionEsscAPI longApi = new UnionEsscAPI(ips, Arrays.asList(port), 5, "APPTEST", "ATM", 2);
		UnionEsscAPI shortApi = new UnionEsscAPI(ips, Arrays.asList(port), 5, "APPTEST", "ATM");
		String mac = mac(longApi, "12345678");
		assertEquals(mac, mac(shortApi, "12345678"));
		// the pooled connection dies with the server; the next call connects again and re-sends
		hsm.close();
		// Reopening on the same port keeps both clients' configured port valid.
		hsm.listen(port);
		assertEquals(mac, mac(longApi, "12345678"));
		assertEquals(mac, mac(shortApi, "12345678"));
	}

	@Test
	public void getInstanceSendsThroughTheInstanceOfTheLastServer() {
		String expected = mac(new UnionEsscAPI(ips, Arrays.asList(port), 5, "APPTEST", "ATM"), "12345678");
		// Built by hand with the same fields the mac helper passes to E150, so the MAC must equal
		// the one from the API client.
		head h = new head();
		h.setSysID("APPTEST");
		h.setAppID("ATM");
		h.setServiceCode("E150");
		body b = new body();
		b.setMode("1");
		b.setKeyName("W.1.zak");
		b.setAlgorithmID("1");
		b.setFillMode("1");
		b.setDataType("1");
		b.setData("12345678");
		TUnionTransInfo t = CommWithServer.getInstance(ips, Arrays.asList(port), 5, 1).UnionBitCommWithServerShortConn(h, b);
		assertEquals(expected, t.getReturnBody().getMac());
	}

	@Test
	public void emptyParameterIsRefusedWithoutSending() throws Exception {
		// not 127.0.0.1: a server that fails is skipped for 30 seconds when others are listed
		UnionEsscAPI nowhere = new UnionEsscAPI(Arrays.asList("localhost"), Arrays.asList(deadPort()), 5, "APPTEST", "ATM");
		// An empty key name is rejected before any connection is made; the dead port shows that
		// nothing was sent.
		TUnionTransInfo t = nowhere.unionAPIServiceE150(1, "", "", 1, 1, 1, "12345678");
		assertEquals(0, t.getIsSuccess());
		assertEquals(UnionErrCode.errCodeParameter, t.getResponseCode());
		// With the name filled in, the call does try to send, and the dead port gives
		// errCodeResponseDataForLength.
		assertEquals(UnionErrCode.errCodeResponseDataForLength, nowhere.unionAPIServiceE150(1, "W.1.zak", "", 1, 1, 1, "12345678").getResponseCode());
	}

	@Test
	public void deadServerFailsOverToTheLiveOne() throws Exception {
		List<String> two = Arrays.asList("localhost", "127.0.0.1");
		List<Integer> ports = Arrays.asList(deadPort(), port);
		UnionEsscAPI shortApi = new UnionEsscAPI(two, ports, 5, "APPTEST", "ATM");
		UnionEsscAPI longApi = new UnionEsscAPI(two, ports, 5, "APPTEST", "ATM", 2);
		// Five rounds on each kind of connection. Every MAC must succeed even though the first
		// server is dead.
		for (int i = 0; i < 5; i++) {
			mac(shortApi, "12345678");
			mac(longApi, "12345678");
		}
	}

}
