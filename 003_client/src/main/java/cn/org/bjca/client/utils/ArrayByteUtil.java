/*
 * Converts primitives to and from big-endian byte arrays, sizes a received reply from its header,
 * and computes file digests. The converters come in pairs: intToByte and byteToInt use 4 bytes,
 * longToByte and byteToLong use 8, and the boolean pair uses 1. hashFile and hashFileByAppAlg
 * stream a file in 128 KiB blocks into either a MessageDigest or a DigestUtil. A DigestUtil is
 * first given a public key and id. Both methods return null on a caught failure.
 */
package cn.org.bjca.client.utils;

import bjca.org.util.LoggerUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class ArrayByteUtil {

	//boolean转byte[]
	public static byte[] booleanToByte(boolean inData){
		byte isSuccessByte;		
		 
		isSuccessByte = inData == true ? (byte)0x01 : 0x00;
		
		byte[] outDataByte = new byte[1];
		
		outDataByte[0] = isSuccessByte;
		
		return outDataByte;
	}
	
	//byte转boolean
	public static boolean byteToBoolean(byte[] inData){
		byte isSuccessByte;	
		
		isSuccessByte = inData[0];
		
		// Only exactly 0x01 is true. Any other first byte is false, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		if(isSuccessByte == 0x01){
			return true;
		}else{
			return false;
		}
	}
	
	//int转byte[]
	public static byte[] intToByte(int inData){	
		ByteBuffer byteBuf = ByteBuffer.allocate(4);
		// ByteBuffer is big-endian by default, so 1 becomes {0,0,0,1}.
		byteBuf.putInt(inData);
		byte[] outData = byteBuf.array();
		return outData;
	}
	 
	//byte[]转int
	public static int byteToInt(byte[] inData){
		ByteBuffer byteBuf = ByteBuffer.allocate(4);
		// Input fills the buffer from the high end. So {1} is read as {1,0,0,0}, which is
		// 16777216, and more than 4 bytes throws BufferOverflowException.
		byteBuf.put(inData);
		int outData = byteBuf.getInt(0);
		return outData;
	}

	/**
	 * The length of the reply that received begins, as far as its bytes tell it: a 16-byte header
	 * (total length, version, business id, state), and for state 0 or 10050 a parameter count, the
	 * body length and the body, as TransportTool reads them.
	 */
	public static int replyLength(byte[] received){
		ByteBuffer reply = ByteBuffer.wrap(received);
		// Offset 12 holds the state. A 40-byte buffer with state 3 gives 16. So does any buffer
		// under 16 bytes, because its header is still incomplete.
		if (received.length < 16 || (reply.getInt(12) != 0 && reply.getInt(12) != 10050)) {
			return 16;
		}
		// The body length sits at offset 20. Under 24 bytes only the fixed part is known, so the
		// result is 24. With 24 or more bytes, a body length of 100 gives 124.
		return received.length < 24 ? 24 : 24 + reply.getInt(20);
	}
	
	//long转byte[]
	public static byte[] longToByte(long inData){	
		
		ByteBuffer byteBuf = ByteBuffer.allocate(8);
		byteBuf.putLong(inData);
		byte[] outData = byteBuf.array();
		return outData;
	}
	 
	//byte[]转long
	public static long byteToLong(byte[] inData){
		
		ByteBuffer byteBuf = ByteBuffer.allocate(8);
		byteBuf.put(inData);
		long outData = byteBuf.getLong(0);
		return outData;
	}
	
	public byte[] hashFile(String alg, String sFilePath, String pubInfoStr){
		// alg is case-sensitive. RSA hashes the file with SHA-1, ECC hashes it with DigestUtil,
		// and any other value returns null.
		if("RSA".equals(alg)){
			InputStream in = null;
			try{
				MessageDigest md = MessageDigest.getInstance("SHA1");
				in = new FileInputStream(sFilePath);
			    // Only len bytes of each read are fed, since the last read usually fills only part
			    // of the buffer.
			    int blockSize =128 * 1024;
			    byte[] inBytes = new byte[blockSize]; 
			    int len; 
			    while ((len = in.read(inBytes)) != -1) { 
			      md.update(inBytes, 0, len); 
			    } 
			    byte[] hashValue = md.digest();
			    return hashValue; 
			}catch(Exception e){
				LoggerUtil.debuglog("Hash file error!",e);
				LoggerUtil.errorlog("Hash file error!",e);
				return null;
			}finally{
				try{
					if(in != null){
						in.close();
					}
				}catch(Exception e){
					LoggerUtil.debuglog("Close FileInputStream error!",e);
					LoggerUtil.errorlog("Close FileInputStream error!",e);
				}
				
			} 
			
		}else if("ECC".equals(alg)){
			Base64Util base64U = new Base64Util();
			ArrayList pubInfoList = new ArrayList();
			// Each '#' is a delimiter and runs of them are merged, so 'x###y###id' gives three
			// tokens. This parsing sits outside the try. So a null pubInfoStr, or fewer than three
			// tokens, throws to the caller instead of returning null.
			StringTokenizer pubInfoSt = new StringTokenizer(pubInfoStr, "###"); 		
			while (pubInfoSt.hasMoreElements()) {
				String pubInfo = pubInfoSt.nextElement().toString();
				byte[] pubInfoByte = base64U.BJS_DecodeBase64(pubInfo);
				pubInfoList.add(pubInfoByte);
			}
			byte[] xByte = (byte[]) pubInfoList.get(0);
			BigInteger xBigInt = new BigInteger(xByte);
			
			byte[] yByte = (byte[]) pubInfoList.get(1);
			BigInteger yBigInt = new BigInteger(yByte);
			
			byte[] idByte = (byte[]) pubInfoList.get(2);
			
			InputStream in = null;
			byte[] bHash = null;
			try{
				bHash = new byte[32];
				DigestUtil digestU = new DigestUtil();			
				// addId runs before the first update, so every file block is fed after the key and
				// id.
				digestU.addId(xBigInt, yBigInt, idByte);	
				in = new FileInputStream(sFilePath);
			    int blockSize =128 * 1024;
			    byte[] inBytes = new byte[blockSize]; 
			    int len; 
			    while ((len = in.read(inBytes)) != -1) { 
			    	digestU.update(inBytes, 0, len);
			    } 
			    // doFinal fills the 32-byte bHash from offset 0.
			    digestU.doFinal(bHash, 0);	
			    return bHash;		
			    
			} catch (Exception e) {
				LoggerUtil.debuglog("Hash file error!",e);
				LoggerUtil.errorlog("Hash file error!",e);
				return null;
			} finally {	
				try{
					if(in != null){
						in.close();
					}
				}catch(Exception e){
					LoggerUtil.debuglog("Close FileInputStream error!",e);
					LoggerUtil.errorlog("Close FileInputStream error!",e);
				}
				
			} 
		}else{
			return null;
		}	
	}
	
	/**
	 * Same streaming as hashFile, but chosen by digest name. SM3 follows the ECC path with the
	 * '###' key string, while SHA1 and SHA256 use MessageDigest. Names are case-sensitive, and any
	 * other name returns null.
	 */
	public byte[] hashFileByAppAlg(String alg, String sFilePath, String pubInfoStr){

		if("SM3".equals(alg)){
			Base64Util base64U = new Base64Util();
			ArrayList pubInfoList = new ArrayList();
			// As in hashFile, this parsing is outside the try, so a bad key string throws rather
			// than returning null.
			StringTokenizer pubInfoSt = new StringTokenizer(pubInfoStr, "###");
			while (pubInfoSt.hasMoreElements()) {
				String pubInfo = pubInfoSt.nextElement().toString();
				byte[] pubInfoByte = base64U.BJS_DecodeBase64(pubInfo);
				pubInfoList.add(pubInfoByte);
			}
			byte[] xByte = (byte[]) pubInfoList.get(0);
			BigInteger xBigInt = new BigInteger(xByte);

			byte[] yByte = (byte[]) pubInfoList.get(1);
			BigInteger yBigInt = new BigInteger(yByte);

			byte[] idByte = (byte[]) pubInfoList.get(2);

			InputStream in = null;
			byte[] bHash = null;
			try{
				bHash = new byte[32];
				DigestUtil digestU = new DigestUtil();
				digestU.addId(xBigInt, yBigInt, idByte);
				in = new FileInputStream(sFilePath);
				int blockSize =128 * 1024;
				byte[] inBytes = new byte[blockSize];
				int len;
				while ((len = in.read(inBytes)) != -1) {
					digestU.update(inBytes, 0, len);
				}
				digestU.doFinal(bHash, 0);
				return bHash;

			} catch (Exception e) {
				LoggerUtil.debuglog("Hash file error!",e);
				LoggerUtil.errorlog("Hash file error!",e);
				return null;
			} finally {
				try{
					if(in != null){
						in.close();
					}
				}catch(Exception e){
					LoggerUtil.debuglog("Close FileInputStream error!",e);
					LoggerUtil.errorlog("Close FileInputStream error!",e);
				}

			}
		}else if("SHA1".equals(alg) || "SHA256".equals(alg)){
			// SHA1 maps to SHA-1, which gives 20 bytes, and SHA256 maps to SHA-256, which gives 32
			// bytes.
			String algorithm = "SHA1".equals(alg) ? "SHA-1" : "SHA-256";
			InputStream in = null;
			try{
				MessageDigest md = MessageDigest.getInstance(algorithm);
				in = new FileInputStream(sFilePath);
				int blockSize =128 * 1024;
				byte[] inBytes = new byte[blockSize];
				int len;
				while ((len = in.read(inBytes)) != -1) {
					md.update(inBytes, 0, len);
				}
				byte[] hashValue = md.digest();
				return hashValue;
			}catch(Exception e){
				LoggerUtil.debuglog("Hash file error!",e);
				LoggerUtil.errorlog("Hash file error!",e);
				return null;
			}finally{
				try{
					if(in != null){
						in.close();
					}
				}catch(Exception e){
					LoggerUtil.debuglog("Close FileInputStream error!",e);
					LoggerUtil.errorlog("Close FileInputStream error!",e);
				}

			}

		}else{
			return null;
		}
	}
	
	public static void main(String[] args){
		byte[] testBytes = new byte[4];
		testBytes[0] = 0x01;
		System.out.println(testBytes.length);
		System.out.println(testBytes[0]);
		System.out.println(testBytes[1]);
		System.out.println(testBytes[2]);
		System.out.println(testBytes[3]);
		// {1,0,0,0} read big-endian prints 16777216.
		int testInt = byteToInt(testBytes);
		System.out.println(testInt);
	}
}
