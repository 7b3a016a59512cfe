/*
 * Computes message digests of byte arrays or files with SHA-1, SHA-256, or a 32-byte digest for
 * SM3 and ECC. For SM3 and ECC, an optional '###'-separated string of three Base64 tokens (public
 * key x, public key y and an id) is handed to addId before any data. Without that string, the data
 * is hashed alone. hash and hashFile use DigestUtil for this, while hashByFile uses SM3Digest
 * directly, and files are streamed in 128 KiB blocks. Every method returns null for an unknown
 * algorithm or on a caught failure.
 */
package cn.org.bjca.client.utils;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.utils.sm3Util.SM3Digest;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class HashUtil {
	
	public static byte[] hash(String alg, byte[] inData, String pubInfoStr){
		// SHA1、SHA256 用 java 类库计算摘要，SM3/ECC 用 DigestUtil 计算摘要
		if("SHA1".equals(alg.toUpperCase())){
			try {
				MessageDigest md = MessageDigest.getInstance("SHA-1");  
				md.update(inData);
				byte[] digest = md.digest();  
				return digest;
			} catch (Exception e) {
				LoggerUtil.debuglog("hash error!",e);
				LoggerUtil.errorlog("hash error!",e);
				return null;
			}
		}else if("SHA256".equals(alg.toUpperCase())){
			try {
				MessageDigest md = MessageDigest.getInstance("SHA-256");  
				md.update(inData);
				byte[] digest = md.digest();  
				return digest;
			} catch (Exception e) {
				LoggerUtil.debuglog("hash error!",e);
				LoggerUtil.errorlog("hash error!",e);
				return null;
			}
		}else if("SM3".equals(alg.toUpperCase())||"ECC".equals(alg.toUpperCase())){
			Base64Util base64U = new Base64Util();
			ArrayList pubInfoList = new ArrayList();
			DigestUtil digestU = new DigestUtil();	
			byte[] bHash = null;
			// doFinal fills this 32-byte array from offset 0.
			bHash = new byte[32];
			// An empty but non-null pubInfoStr yields no tokens; like too few tokens, get(0) then
			// throws inside the try and null is returned. hashFile instead treats "" as no key.
			if (pubInfoStr != null) {
				// StringTokenizer treats each '#' as a delimiter and skips runs of them, so
				// 'x###y###id' gives three tokens, and tokens after the third are ignored. The
				// decoding runs before the try. A token that fails to decode just becomes null and
				// then throws at new BigInteger inside the try.
				StringTokenizer pubInfoSt = new StringTokenizer(pubInfoStr, "###");
				while (pubInfoSt.hasMoreElements()) {
					String pubInfo = pubInfoSt.nextElement().toString();
					byte[] pubInfoByte = base64U.BJS_DecodeBase64(pubInfo);
					pubInfoList.add(pubInfoByte);
				}
				try {
					byte[] xByte = (byte[]) pubInfoList.get(0);
					// BigInteger reads the bytes as big-endian two's complement. So a coordinate
					// whose first byte is 0x80 or above becomes negative unless a leading zero
					// byte precedes it.
					BigInteger xBigInt = new BigInteger(xByte);
	
					byte[] yByte = (byte[]) pubInfoList.get(1);
					BigInteger yBigInt = new BigInteger(yByte);
	
					byte[] idByte = (byte[]) pubInfoList.get(2);
	
					// addId runs before the data is fed to update.
					digestU.addId(xBigInt, yBigInt, idByte);
					digestU.update(inData, 0, inData.length);
					digestU.doFinal(bHash, 0);
					return bHash;
	
				} catch (Exception e) {
					LoggerUtil.debuglog("Hash error!", e);
					LoggerUtil.errorlog("Hash error!", e);
					return null;
				}
			}
			else{
				// A null pubInfoStr hashes the data with no key or id.
				digestU.update(inData, 0, inData.length);
				digestU.doFinal(bHash, 0);
				return bHash;
			}
			
		}else{
			return null;
		}
	}
	
	/**
	 * 对文件计算摘要（SHA1、SHA256、SM3/ECC）
	 *
	 * @param alg 算法
	 * @param sFilePath 文件路径
	 * @param pubInfoStr SM3/ECC 时用 "###" 分隔的 Base64 公钥 x、y 和 id，可为空
	 * @return 信息摘要，失败返回 null
	 */
	public static byte[] hashFile(String alg, String sFilePath, String pubInfoStr){
		if("SM3".equals(alg.toUpperCase()) || "ECC".equals(alg.toUpperCase())){
			Base64Util base64U = new Base64Util();
			InputStream in = null;
			byte[] bHash = null;
			try{
				bHash = new byte[32];
				DigestUtil digestU = new DigestUtil();
				// Here both null and an empty string skip addId. The parsing sits inside the try,
				// so too few tokens returns null.
				if(null != pubInfoStr && !"".equals(pubInfoStr)){
					ArrayList pubInfoList = new ArrayList();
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
					
					digestU.addId(xBigInt, yBigInt, idByte);	
				}
				in = new FileInputStream(sFilePath);
			    int blockSize =128 * 1024;
			    byte[] inBytes = new byte[blockSize]; 
			    int len; 
			    // Only len bytes of each block are fed, because the last read normally fills only
			    // part of the buffer. An empty file feeds nothing and still gets a digest from
			    // doFinal.
			    while ((len = in.read(inBytes)) != -1) { 
			    	digestU.update(inBytes, 0, len);
			    } 
	
			    digestU.doFinal(bHash, 0);	
			    return bHash;	   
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

    /**
     * Same flow and rules as hashFile, except that the SM3/ECC branch uses SM3Digest itself
     * instead of DigestUtil.
     */
    public static byte[] hashByFile(String alg, String sFilePath, String pubInfoStr){
        if("SM3".equals(alg.toUpperCase()) || "ECC".equals(alg.toUpperCase())){
            Base64Util base64U = new Base64Util();
            InputStream in = null;
            byte[] bHash = null;
            try{
                bHash = new byte[32];
                SM3Digest digestU = new SM3Digest();
                if(null != pubInfoStr && !"".equals(pubInfoStr)){
                    ArrayList pubInfoList = new ArrayList();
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

                    // As in hashFile, the key and id are added before the first file block.
                    digestU.addId(xBigInt, yBigInt, idByte);
                }
                in = new FileInputStream(sFilePath);
                int blockSize =128 * 1024;
                byte[] inBytes = new byte[blockSize];
                int len;
                while ((len = in.read(inBytes)) != -1) {
                    digestU.update(inBytes, 0, len);
                }

                digestU.doFinal(bHash, 0);
                return bHash;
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
        }else if("SHA1".equals(alg) || "SHA256".equals(alg)){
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

}
