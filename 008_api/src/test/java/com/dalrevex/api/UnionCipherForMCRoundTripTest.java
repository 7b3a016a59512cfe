/*
 * setUp starts an HsmServer and points Loader at a config naming it, before any UnionCipherForMC
 * is built. The test encrypts a three-entry map in ECB mode and decrypts the result. It checks
 * that a value changed and that every entry comes back byte for byte.
 */
package com.dalrevex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrevex.config.Loader;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HsmServer;

/**
 * UnionCipherForMC's batch encrypt and decrypt against the HSM stand-in.
 */
public class UnionCipherForMCRoundTripTest {
	static HsmServer hsm;

	@BeforeClass
	public static void setUp() throws Exception {
		hsm = new HsmServer(2);
		File conf = new File(Files.createTempDirectory("mc").toFile(), "serverList.conf");
		Files.write(conf.toPath(), ("[CSSP][TE][TE][2][5000][30][1][4]\n{CSSP}\n[127.0.0.1][" + hsm.listen(0) + "]\n").getBytes("UTF-8"));
		System.setProperty(Loader.PROPERTY_NAME, conf.getPath());
	}

	@AfterClass
	public static void tearDown() throws Exception {
		hsm.close();
	}

	@Test
	public void batchRoundTrip() {
		UnionCipherForMC cipher = new UnionCipherForMC("T.mc.zek", UnionCipherForMC.algorithmID_ECB, "", "", "");
		Map<String, byte[]> plain = new HashMap<String, byte[]>();
		plain.put("name", "data1 &<>".getBytes(UnionCipherForMCTest.default_charset));
		plain.put("card", "6225121251220000".getBytes(UnionCipherForMCTest.default_charset));
		// getBytes() without a charset uses the platform default. The test compares bytes only, so
		// the round trip does not depend on which charset that is.
		plain.put("text", "中文数据abc".getBytes());
		Map<String, byte[]> encrypted = cipher.encrypt(plain);
		assertFalse(Arrays.equals(plain.get("card"), encrypted.get("card")));
		Map<String, byte[]> back = cipher.decrypt(encrypted);
		assertTrue(UnionCipherForMCTest.mapEquals(plain, back));
		assertEquals(3, back.size());
	}
}
