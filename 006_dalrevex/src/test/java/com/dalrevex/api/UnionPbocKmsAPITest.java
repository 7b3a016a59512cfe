package com.dalrevex.api;

import static com.dalrevex.api.UnionEsscAPITest.ok;
import static com.dalrevex.api.UnionEsscAPITest.refused;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalrevex.bean.body;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.HsmServer;

/**
 * The PBOC KMS services (K001 to K023, K999, KT01) and the IKMS services (I001 to I008) against
 * the HSM stand-in started in-process.
 */
public class UnionPbocKmsAPITest {

	/**
	 * Started once for the class and shared by both tests; nothing resets the server's state
	 * between them.
	 */
	private static HsmServer hsm;
	private static UnionPbocKmsAPI kms;
	private static UnionIKmsAPI ikms;

	@BeforeClass
	public static void start() throws Exception {
		hsm = new HsmServer(2);
		// Port 0 asks for any free port. The port returned is the one both clients are given.
		int port = hsm.listen(0);
		// Both clients point at the same in-process server on the loopback address.
		kms = new UnionPbocKmsAPI(Arrays.asList("127.0.0.1"), Arrays.asList(port), 5, "pc-tester", "DP");
		ikms = new UnionIKmsAPI(Arrays.asList("127.0.0.1"), Arrays.asList(port), 5, "pc-tester", "DP", 5);
	}

	@AfterClass
	public static void stop() throws Exception {
		// Runs after both tests, whichever of them fails.
		hsm.close();
	}

	@Test
	public void pbocKms() {
		// K001 and K002 with the same arguments must agree on the certificate value.
		assertEquals(ok(kms.unionAPIServForKMS3K001("04", "000805")).getCertValue(), ok(kms.unionAPIServForKMS3K002("04", "000805")).getCertValue());
		// The DER public key from K003 is fed to K004 below, so K003 must run first.
		body k003 = ok(kms.unionAPIServForKMS3K003("01", 1024, "demo.0001.zek", "02"));
		assertNotNull(k003.getCompD());
		assertNotNull(k003.getDerPK());
		assertNotNull(ok(kms.unionAPIServForKMS3K004("04", "000805", "6223220000000001FFFF", "5F2403201130", "1120", "6217", k003.getDerPK())).getSignCertData());
		assertNotNull(ok(kms.unionAPIServForKMS3K005("04", "PBOC.1.mk-ac", "02", "demo.1.zek", "02", "01", "2322000000000100", 2)).getCheckValue());
		// 32 hex digits become 16 bytes.
		byte[] plain = UnionStr.aschex_to_bcdhex("0123456789ABCDEF0123456789ABCDEF");
		body k006 = ok(kms.unionAPIServForKMS3K006("04", plain, 1, 1, 16, "demo.1.sm4", "1", "SM4", null));
		// Decrypts K006's ciphertext with the same key and parameters, so the round trip must give
		// back plain.
		body k007 = ok(kms.unionAPIServForKMS3K007("04", k006.getAsxCiperData(), 1, 1, 16, "demo.1.sm4", "1", "SM4", null));
		assertArrayEquals(plain, k007.getAsxPlainData());
		assertNotNull(ok(kms.unionAPIServForKMS3K008("01", "demo.1.zek", "0", "00", "demo.2.zek", "0", "00", "1755019000036400", "")).getDstCiphertext());
		// The MAC that K012 computes over this data is used as the ARQC that K009 and K010 check.
		String arqc = ok(kms.unionAPIServForKMS3K012("01", "PBOC.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000000")).getMac();
		ok(kms.unionAPIServForKMS3K009("01", "PBOC.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000000", arqc, 0));
		// This is the same call with the last digit of the data changed from 0 to 1. The ARQC no
		// longer matches, so the call must be refused.
		refused(kms.unionAPIServForKMS3K009("01", "PBOC.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000001", arqc, 0));
		// With the matching ARQC, K010 must return an ARPC.
		assertNotNull(ok(kms.unionAPIServForKMS3K010("01", "PBOC.1.mk-ac", "1", "3400100000115800", "01E0", 1, "0000000001000000", arqc, 0, "00")).getArpc());
		assertNotNull(ok(kms.unionAPIServForKMS3K011("01", "PBOC.1.mk-smc", "001", "3400100000115800", "01E0", 0, "0000000000000000", "052121609E42F6DC")).getCiperData());
		assertNotNull(ok(kms.unionAPIServForKMS3K013("01", "PBOC.1.mk-smc", "1", "0011002213763700", "0004", "1", "123456")).getCiperData());
		body k020 = ok(kms.unionAPIServForKMS3K020("03", "PBOC.1.mk-smc", "1", "DP.kek", "1", "1111111111111111", "2222222222222222",
				"0000000000000000", "0016", "0000000000000000", "00000000", "0008"));
		assertNotNull(k020.getMac());
		assertNotNull(ok(kms.unionAPIServForKMS3K021("01", "PBOC.1.mk-ac", "1", "1111111111111111", "22222222222222222222222222222222")).getCriperData());
		ok(kms.unionAPIServForKMS3K023("01", "PBOC.1.mk-smc", "1", "1111111111111111", "01E0", "0000000000000000", "1", "12345678"));
		assertNotNull(ok(kms.unionAPIServForKMS3K999("01", "DP.kek", "622314", "", new String[] {"1755019000036400", "1755019000036400",
				"1755019000036400", ""}, "111001", "6211110190000364FFFF", 2, new String[] {"5F2403|1120|6217", "5F2403|1120|6217"}, "")).getSecurityFileData());
		assertEquals("0", ok(kms.unionAPIServForKMS3KT01("30")).getTotalNum());
	}

	@Test
	public void ikms() {
		// Flag 1 gives a ciphertext. The next call, with flag 2 on that ciphertext, must give back
		// the same hex text.
		String c = ok(ikms.unionAPIServiceI001("0001", "", 1, 1, "1111111111111111", "", "3132333435363738", "0000000000000000")).getData();
		assertEquals("3132333435363738", ok(ikms.unionAPIServiceI001("0001", "", 2, 1, "1111111111111111", "", c, "0000000000000000")).getData());
		assertNotNull(ok(ikms.unionAPIServiceI002("0001", 1, "1111111111111111", "1", "0002", 1, "2222222222222222", "", "", "", "84DA", "", "1")).getKeyValue());
		// I003 and I004 with identical inputs must produce the same MAC.
		assertEquals(ok(ikms.unionAPIServiceI003("0001", "", 0, "", "", "1", "3132")).getMac(), ok(ikms.unionAPIServiceI004("0001", "", 0, "", "", "1", "3132")).getMac());
		// Encrypts under 0003, moves the ciphertext to 0004 with I007, then decrypts under 0004.
		// The original hex must survive the move.
		String e = ok(ikms.unionAPIServiceI005("3132333435363738", "0003", "", "", "")).getCiperData();
		String moved = ok(ikms.unionAPIServiceI007("0003", "", "00", "0004", "", "00", e, "")).getDstCiphertext();
		assertEquals("3132333435363738", ok(ikms.unionAPIServiceI006(moved, "0004", "", "", "")).getPlainData());
		assertNotNull(ok(ikms.unionAPIServiceI008("0001", "00", "1", "2", "1111111111111111", "")).getKeyValue());
	}

}
