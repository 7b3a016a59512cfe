/*
 * JUnit 4 tests for UnionUtil's string checks, conversions, time helpers and IPv6 shortening, plus
 * SM3 hashing, Hex decoding and KeyHelper public-key serialization. The isNum and isTime cases
 * assert a result. The other cases print their output for inspection, so they pass unless the
 * called code throws. Each test builds its own inputs and shares no state, so the tests may run in
 * any order.
 */
package com.dalrevex.utils;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public final class UnionUtilTest {

  @Test
  public void isNum() {
    String str = "12121";
    boolean success = UnionUtil.isNum(str);
    Assert.assertTrue(success);
  }

  @Test
  public void isNumWhenStringIsNotNumber() {
    String str = "avdc";
    boolean success = UnionUtil.isNum(str);
    Assert.assertFalse(success);
  }

  @Test
  public void isNumWhenStringIsStringAndNumber() {
    // Leading digits followed by letters must still give false, so a numeric prefix alone is not
    // enough for isNum.
    String str = "123avdc";
    boolean success = UnionUtil.isNum(str);
    Assert.assertFalse(success);
  }

  @Test
  public void isNumWhenStringIsNumberAndString() {
    // Trailing digits must also be rejected, so together with the previous case this pins isNum to
    // accepting only all-digit strings.
    String str = "avdc123";
    boolean success = UnionUtil.isNum(str);
    Assert.assertFalse(success);
  }

  @Test
  public void toAccNumber() {
    // toAccNumber is run on mixed, letters-only and digits-only input; only the printed result
    // shows what each produces.
    String str = "woaini520";
    String resultStr = UnionUtil.toAccNumber(str);
    System.out.println(resultStr);
  }

  @Test
  public void toAccNumberWhenStringIsNotNumber() {
    String str = "woaini";
    String resultStr = UnionUtil.toAccNumber(str);
    System.out.println(resultStr);
  }

  @Test
  public void toAccNumberWhenStringIsNumber() {
    String str = "520";
    String resultStr = UnionUtil.toAccNumber(str);
    System.out.println(resultStr);
  }

  @Test
  public void isTime() {
    int time = 520;
    boolean result = UnionUtil.isTime(time);
    Assert.assertTrue(result);
  }

  @Test
  public void isTimeWhenIntNotTime() {
    // 100000000 is expected to be rejected while 520 passes, so isTime must bound its input.
    int time = 100000000;
    boolean result = UnionUtil.isTime(time);
    Assert.assertFalse(result);
  }

  @Test
  public void nowTime() {
    String result = UnionUtil.nowTime();
    System.out.println(result);
  }

  @Test
  public void numToString() {
    int number = 520;
    int size = 4;
    // The formatted 520 with size 4 is only printed; no expected string is checked.
    String result = UnionUtil.numToString(number, size);
    System.out.println(result);
  }

  @Test
  public void testSM3(){
    String data = "123456";
    SM3 sm3 = new SM3();
    // The digest is taken over the bytes of "123456" in the default charset, and Hex.encode
    // renders it for printing.
    byte[] digest = sm3.Digest("123456".getBytes());
    System.out.println("sm3 摘要结果是： " + Hex.encode(digest));
  }
  
  @Test
  public void testKeyHelper() throws NoSuchAlgorithmException, InvalidKeySpecException {
	String pkey = "B56F794E2F65056139392B503EA4C7DE820B21A2AE4BEF129A061AF200635ED772440A587FE6E1B0195C270063E5BB5D4347297A21B8D4DDF08515573B97D0798772BC4F6EEFDDC7305D900F7AB02C761294138A1CFC41A3F39C31C6E53D5B7BE28E539DDCA7CC46AC8D7C659B82B4FD3777F0A877A27DE5BDD73F905437F57B";
	// The modulus comes from the hex string. The exponent 0x10001 (65537) becomes the three bytes
	// 01 00 01 through toByteArray, because its high bit is clear and no sign byte is added.
	String pk = Hex.encode(KeyHelper.serializePublicKey(
		Hex.decode(pkey),
		BigInteger.valueOf(0x10001).toByteArray()));
	
	// A fresh 1024-bit key is X.509-encoded and parsed back to read its public exponent; this
	// round trip does not use pk.
	KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
	generator.initialize(1024);
	byte[] pk1 = generator.genKeyPair().getPublic().getEncoded();
	
	KeyFactory keyFactory = KeyFactory.getInstance("RSA");
	
	RSAPublicKey pKey2 = (RSAPublicKey)keyFactory.generatePublic(new X509EncodedKeySpec(pk1));
	System.out.println(pKey2.getPublicExponent());
	
	System.out.println(pk);
  }

  @Test
  public void TESTCHAR(){
    String testData = "42007801000001204200770100000038420069010000002042006A0200000004000000010000000042006B0200000004000000000000000042000D0200000004000000010000000042000F01000000D842005C0500000004000000010000000042007901000000C04200570500000004000000020000000042009101000000A8420008010000003042000A070000001743727970746F6772617068696320416C676F726974686D0042000B05000000040000000300000000420008010000003042000A070000001443727970746F67726170686963204C656E6774680000000042000B02000000040000008000000000420008010000003042000A070000001843727970746F67726170686963205573616765204D61736B42000B02000000040000000C00000000";
    // Arrays.toString prints Java's signed bytes, so a hex byte above 7F shows as negative, e.g.
    // A8 prints as -88.
    System.out.println(Arrays.toString(Hex.decode(testData)));
  }

  @Test
  public void testIPv6() {
    String ipv6_1 = "2001:0DB8:0000:0000:0000:0000:1428:57ab";
    String ipv6_2 = "2001:0DB8:0000:0000:0000::1428:57ab";
    String ipv6_3 = "2001:0DB8:0:0:0:0:1428:57ab";
    String ipv6_4 = "2001:0DB8:0::0:1428:57ab";
    System.out.println(UnionUtil.getShortIPv6(ipv6_1));
    System.out.println(UnionUtil.getShortIPv6(ipv6_2));
    System.out.println(UnionUtil.getShortIPv6(ipv6_3));
    System.out.println(UnionUtil.getShortIPv6(ipv6_4));
    System.out.println("2001:0DB8::1428:57ab");
  }
}
