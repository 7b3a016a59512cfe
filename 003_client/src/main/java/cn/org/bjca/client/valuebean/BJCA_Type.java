/*
 * Groups three fixed integer codes, each named for a block cipher algorithm.
 */
package cn.org.bjca.client.valuebean;

public class BJCA_Type {
	   public static final int BCA_ALGO_3DES_3KEY = 102;
	   public static final int BCA_ALG0_AES_256_CBC = 1062;
	   public static final int BCA_ALGO_SM4_CBC = 400;
	   	   	   
}
