/*
 * Converts certificate files into JKS keystores and orders X.509 chains. p12ToJks copies key
 * entries and their chains from a PKCS12 file opened with the PASSWORD value of the Loader SSL
 * box. crtToJks stores one certificate as a trusted entry. Both print the stack trace and return
 * false on any exception. sortCertificates uses swap, indexOf and subArrayList to move issuers
 * toward the end, leaving the leaf at index 0 and the root last.
 */
package com.dalrevex.utils;

import com.dalrevex.config.Loader;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

/***
 * 证书转换
 *
 */
public class CertHelper {
	/***
	 * p12证书转jks证书
	 * @param p12Path
	 * @param jksPath
	 * @return
	 */
	public static boolean p12ToJks(String p12Path, String jksPath) {
		String KEYSTORE_PASSWORD = (String) Loader.getInstance().getSslBox().get("PASSWORD");
		// nPassword is empty on every path, so the JKS file is stored with an empty store password
		// while each key entry stays protected by KEYSTORE_PASSWORD.
		char [] nPassword = "".toCharArray();
		
		try {
			KeyStore inputKeyStore = KeyStore.getInstance("PKCS12");
			FileInputStream fis = new FileInputStream(p12Path);
			if(KEYSTORE_PASSWORD == null || KEYSTORE_PASSWORD.trim().equals("")) {
				nPassword = "".toCharArray();
				if(KEYSTORE_PASSWORD == null) {
					KEYSTORE_PASSWORD = "";
				}
			}
			// A null password from the SSL box is read as an empty password; the
			// empty-password branch above also resets the store password.
			inputKeyStore.load(fis, KEYSTORE_PASSWORD.toCharArray());
			fis.close();
			KeyStore outputKeyStore = KeyStore.getInstance("JKS");
			outputKeyStore.load(null, KEYSTORE_PASSWORD.toCharArray());
			Enumeration<String> enums = inputKeyStore.aliases();
			String keyAlias = null;
			while (enums.hasMoreElements())
			{
				keyAlias = enums.nextElement();
				// Only private-key entries are copied; certificate-only entries of the P12 file do
				// not reach the JKS file.
				if (inputKeyStore.isKeyEntry(keyAlias)) {
					// The key is recovered with the store password, so a P12 whose key password
					// differs ends in the catch and returns false.
					Key key = inputKeyStore.getKey(keyAlias, KEYSTORE_PASSWORD.toCharArray());
					java.security.cert.Certificate [] certChain  = inputKeyStore.getCertificateChain(keyAlias);
					outputKeyStore.setKeyEntry(keyAlias, key, KEYSTORE_PASSWORD.toCharArray(), certChain);
				}
			}
			FileOutputStream out = new FileOutputStream(jksPath);
			outputKeyStore.store(out, nPassword);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/***
	 * cer证书转jks证书
	 * @param crtPath
	 * @param jksPath
	 * @return
	 */
	public static boolean crtToJks(String crtPath, String jksPath) {
		String KEYSTORE_PASSWORD = "";
		FileInputStream in = null;
		FileOutputStream out = null;
		
		try {
			CertificateFactory cf=CertificateFactory.getInstance("X.509");
			in = new FileInputStream(crtPath);
			// Only the first certificate in the stream is read; it goes under the fixed alias with
			// an empty store password.
			Certificate c=cf.generateCertificate(in);
			KeyStore outputKeyStore = KeyStore.getInstance("JKS");
			outputKeyStore.load(null, ("").toCharArray());
			
			String certAlias = "clikey_jce";
			outputKeyStore.setCertificateEntry(certAlias, c);
			out = new FileOutputStream(jksPath);
			outputKeyStore.store(out, "".toCharArray());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	public final static <T> void swap(T [] arr, int i, int j) {
		Checker.checkArgument(i < arr.length && j < arr.length && i >= 0 && j >= 0, "illegal i[%d] or j[%d]", i, j);
		if(i == j) {
			return;
		}
		
		T tmp = arr[i];
		arr[i] = arr[j];
		arr[j] = tmp;
	}
	
	/**
	 * Returns the last matching index, as the loop never breaks, or -1 when nothing matches.
	 */
	public final static <T> int indexOf(T [] arr, T t) {
		int index = -1;
		
		for(int i = 0; i < arr.length; i++) {
			if(arr[i].equals(t)) {
				index = i;
			}
		}
		
		return index;
	}
	
	/**
	 * Copies the first size elements; a size above arr.length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static <T> ArrayList<T> subArrayList(T [] arr, int size) {
		ArrayList<T> clone = new ArrayList<>();
		if(size <= 0) {
			return clone;
		}
		
		for(int i = 0; i < size; i++) {
			clone.add(arr[i]);
		}
		
		return clone;
	}
	
	public final static X509Certificate[] sortCertificates(Certificate [] nCertificates) {
		X509Certificate [] certificates = new X509Certificate[nCertificates.length];
		for(int i = certificates.length - 1; i >= 0; i--) {
			Checker.checkArgument(nCertificates[i] instanceof X509Certificate, "certificate type must be X.509.");
			certificates[i] = (X509Certificate)nCertificates[i];
		}
		
		int rootCount = 0;
		// Walking from the end, each pass scans the slots before i for a self-signed certificate
		// or for the issuer of certificates[i], swaps it into slot i and scans again. Example:
		// [root, intermediate, leaf] becomes [leaf, intermediate, root] once the root is swapped
		// from slot 0 to slot 2.
		for(int i = certificates.length - 1; i >= 0; i--) {
			
			boolean sort = true;
			while(sort) {
				sort = false;
				ArrayList<X509Certificate> temp = subArrayList(certificates, i);
				for(X509Certificate certificate : temp) {
					boolean isRootCA = certificate.getIssuerDN().getName().equals(certificate.getSubjectDN().getName());
					boolean isFatherSon = certificate.getSubjectDN().getName().equals(certificates[i].getIssuerDN().getName());
					if(isRootCA) {//找到一个根证书
						rootCount++;
						swap(certificates, i, indexOf(certificates, certificate));
						sort = true;
						break;
					}
					
					if(isFatherSon) {
						swap(certificates, i, indexOf(certificates, certificate));
						sort = true;
						break;
					}
					
					// rootCount is never reset between positions, so this check fails once a
					// second self-signed certificate has been counted.
					Checker.checkArgument(rootCount <= 1, "certificate chain must be not have 2 self sign certificate.");
				}
			}
		}
		
		// Names are compared as getName strings; each certificate must be issued by the next one,
		// and arrays of zero or one element pass unchecked.
		for(int i = certificates.length - 1; i > 0; i--) {
			boolean checkFatherSon = certificates[i].getSubjectDN().getName().equals(certificates[i - 1].getIssuerDN().getName());
			Checker.checkArgument(checkFatherSon, "certificate can not belong certificate chain:%s", certificates[i - 1].getSubjectDN().getName());
		}
		
		return certificates;
	}
}
