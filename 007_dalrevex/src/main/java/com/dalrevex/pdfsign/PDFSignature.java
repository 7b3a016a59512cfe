/*
 * Applies visible CMS detached signatures to a PDF and checks the signatures already in one. Sign
 * works through the requests in a PDFParameters object. It appends each signature to the bytes
 * produced by the previous one and writes only the final bytes to the output path. UnionPDFVerify
 * checks each signature field, or one named field, and records a PDFVerifyResult per checked field
 * on the api object. It then returns a numeric status. Both paths use the api field, which the
 * no-argument constructor leaves null.
 */
package com.dalrevex.pdfsign;

import cfca.sadk.timestamp.client.api.TSClient;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSignatureAppearance;
import com.itextpdf.text.pdf.PdfStamper;
import com.dalrevex.custom.UnionCertInfo;
import com.dalrevex.itextpdf.text.pdf.security.BouncyCastleDigest;
import com.dalrevex.itextpdf.text.pdf.security.ExternalDigest;
import com.dalrevex.itextpdf.text.pdf.security.ExternalSignature;
import com.dalrevex.itextpdf.text.pdf.security.MakeSignature;
import com.dalrevex.itextpdf.text.pdf.security.PdfPKCS7;
import com.dalrevex.itextpdf.text.pdf.security.TSAClient;
import com.dalrevex.utils.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class PDFSignature {
	UnionPDFSignApi api = null;
	
	public PDFSignature()
	{}
	
	public PDFSignature(UnionPDFSignApi api) {
		this.api = api;
	}
	
	/**
	 * Parses one X.509 certificate from its encoded bytes; a parse failure throws
	 * CertificateException, while a failure closing the in-memory stream is only printed.
	 */
	public static X509Certificate loadCertificate(byte [] b)
			throws CertificateException {
			X509Certificate certificate = null;
			java.io.InputStream bis = new ByteArrayInputStream(b);
			
			java.security.cert.CertificateFactory cf =  getCertificateFactory();
			certificate = (X509Certificate) cf.generateCertificate(bis);
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return certificate;
	}
	
	/**
	 * Registers the BouncyCastle provider on every call and asks that provider for an X.509
	 * factory. If the lookup fails, the error is printed and null is returned.
	 */
	public  static CertificateFactory getCertificateFactory(){
		CertificateFactory cf = null;
		Provider provider = null;
		provider = new org.bouncycastle.jce.provider.BouncyCastleProvider();
		java.security.Security.addProvider(provider);
		try {
			cf = CertificateFactory.getInstance("X.509", provider);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return cf;
	}
	
	/**
	 * Each short overload forwards to the four-argument Sign, with the missing time-stamp inputs
	 * set to null or false.
	 */
	public int Sign(PDFParameters para) throws Exception {
		return Sign(para, null, null, false);
	}
	public int Sign(PDFParameters para, TSClient tsClient) throws Exception {
		return Sign(para, null, tsClient, false);
	}
	public int Sign(PDFParameters para, boolean timeStamp) throws Exception {
		return Sign(para, null, null, timeStamp);
	}
	/**
	 * Returns 0 on success and otherwise throws. With an empty request list nothing is signed, and
	 * the output file is written with zero bytes from the empty result buffer.
	 */
	public int Sign(PDFParameters para, TSAClient tsaClient, TSClient tsClient, boolean timeStamp) throws Exception {
		Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		PdfReader reader = para.initPdfReader();
		String file = para.getSignPdfFile();
		PdfStamper stamper=null;
		
		List<PDFParameters.PdfSignObject> pdfSignList = para.getPdfSignList();

		FileOutputStream outputStream=null;
		InputStream inputStream = null;
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		boolean firstFlag=true; 
		try {
			// each signature is applied in append mode on the output of the previous one
			for(PDFParameters.PdfSignObject ps:pdfSignList) {
				// Each pass writes into a fresh buffer. That buffer then feeds the next reader and
				// becomes the current result, so three requests yield the source plus three
				// appended revisions.
				ByteArrayOutputStream tempArrayOutputStream=new ByteArrayOutputStream();
				if(!firstFlag) {
					reader = new PdfReader(inputStream);
				}else {
					firstFlag=false;
				}
			    // The final true selects append mode, so earlier signatures keep their bytes and
			    // stay valid after the next one is added.
			    stamper =  PdfStamper.createSignature(reader, tempArrayOutputStream, '\0', null, true);
			    PdfSignatureAppearance appearance = stamper.getSignatureAppearance();
			    appearance.setReason(ps.getReason());
			    appearance.setLocation(ps.getLocation());
			    Rectangle rectangle=null; 
			    if(ps.getSignImg() != null) {
			    	appearance.setSignatureGraphic(ps.getSignImg());
			    	appearance.setRenderingMode(PdfSignatureAppearance.RenderingMode.GRAPHIC);
			    }
			    rectangle = new Rectangle(ps.getSignX1(), ps.getSignY1(), ps.getSignX2(), ps.getSignY2());
			    appearance.setVisibleSignature(rectangle,  ps.getSignPage(), ps.getSignFieldName());
			    
			    String certName=null;
			    String certApp=null;
			    String digestAlg = null;
			    
			    digestAlg = ps.getSignDigestAlg();
			    certName = ps.getCertName();
			    certApp = ps.getCertApp();
			    X509Certificate cert =null;

			    // The request's cert must be Base64 text of the encoded certificate; it forms a
			    // one-element chain.
			    cert = loadCertificate(Base64.getDecoder().decode(ps.getCert()));
			    
			    
				Certificate[] certificateChain = { cert };
				ExternalSignature es = null;
				ExternalDigest digest =null;
				es = new UnionSignature(api, certName, certApp, null, digestAlg,null);
				digest = new BouncyCastleDigest();
				MakeSignature.signDetached(appearance, digest, es,
						certificateChain, null, null, tsaClient, 0,
						MakeSignature.CryptoStandard.CMS, tsClient, timeStamp);
				// Closing the stamper finishes this revision in the buffer before the next pass
				// reads it.
				stamper.close();
				reader.close();
				inputStream = new ByteArrayInputStream(tempArrayOutputStream.toByteArray());	
				result = tempArrayOutputStream;
			}
			// The file is opened only after every pass succeeded, so a failed pass leaves no
			// output written by this call.
			outputStream =  new FileOutputStream(new File(file));
			outputStream.write(result.toByteArray());
			outputStream.flush();
		} catch (Exception e) {
			throw e;
		}finally {
			try {
				if(outputStream != null) {
					outputStream.close();
				}
				if(inputStream != null) {
					inputStream.close();
				}
				if(result != null) {
					result.close();
				}
			} catch (IOException e) {
				throw e;		
			}
		}
		return 0;
	}
	public int Sign(PDFParameters para, TSAClient tsaClient) throws Exception {
		return Sign(para, tsaClient, null, false);
	}
	
	public int UnionPDFVerify(String srcFile,byte[] passwd) {
		return UnionPDFVerify(srcFile, passwd, null);
	}
	/**
	 * Returns -15 if the file cannot be opened, -1 if a certificate cannot be parsed or a check
	 * throws, and -19 if a signature fails verification. Returns -2 if filedName is given but not
	 * found, -3 if no signature was counted or fewer than the revisions, and otherwise 0.
	 */
	public int UnionPDFVerify(String srcFile,byte[] passwd, String filedName) {
		int ret;
		ret = 0;
		PdfReader reader = null ;
		try {
			if(passwd == null)
				reader = new PdfReader(srcFile);
			else
				reader = new PdfReader(srcFile,passwd);
		}catch (Exception e) {
			  ret = -15;
			  return ret;
		}
		Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		
		UnionAcroFieldsSign af = new UnionAcroFieldsSign(reader);
		int num=0; 
		boolean isFoundFiled=false;
		int totalRevisions = af.getTotalRevisions();
			
	        ArrayList<String> names = af.getSignatureNames();
	        for (String name : names) {
	        	// Skipped names still count toward num. Example: names s1 and s2 with filedName s2
	        	// end with num 2 once s2 verifies.
	        	if(filedName != null && !name.equals(filedName)) {
	        		num++;
	        		continue;
	        	}
	        	isFoundFiled=true;
	            
	            PdfPKCS7 pk = af.verifySignature(name);
                UnionCertInfo certinfo = null;
	    	    PDFVerifyResult pvr = new PDFVerifyResult();
	    	    pvr.setFieldName(name);
	    	    try {
	            X509Certificate cert = pk.getSigningCertificate();
	            String base64Cert = new String(Base64.getEncoder().encode(cert.getEncoded()));
	            certinfo = api.ParseCertificate(base64Cert);
	    	    
		            // An unparsable certificate returns -1 at once, as a failed check below
		            // returns -19, so later fields go unchecked.
		            if ( certinfo == null) {
		            	ret = -1;
			            pvr.setReturnCode(ret);
			    	    pvr.setErrorMessage("Decode Certificate failed!");
			    	    api.addPDFVerifiyResult(pvr);
			            return ret;
		            }
		            pvr.setCertInfo(certinfo);
        	
		            if(pk.verify(api)){
		            	pvr.setReturnCode(0);
		            	pvr.setErrorMessage("");
		            	api.addPDFVerifiyResult(pvr);
		            	num++;                	
		            }else {
		            	ret = -19;
		            	pvr.setReturnCode(ret);
		                pvr.setErrorMessage("verify failed!");
		            	api.addPDFVerifiyResult(pvr);
		                return ret;
		            }
		            
	            } catch (GeneralSecurityException e) {
	                e.printStackTrace();
	            	ret = -1;
	            	pvr.setReturnCode(ret);
	                pvr.setErrorMessage("pdfsignature verify fail! "+e.getMessage());
	            	api.addPDFVerifiyResult(pvr);
	            	num++;
	            } catch (Exception e) {
	                e.printStackTrace();
	            	ret = -1;
	            	pvr.setReturnCode(ret);
	                pvr.setErrorMessage("pdfsignature verify fail2! "+e.getMessage());
	            	api.addPDFVerifiyResult(pvr);
	            	num++;
	            }
	        }
	        reader.close();

	    if(filedName != null && !isFoundFiled) {
	    	return -2;
	    }else {
	    	// Example: 2 revisions but only 1 counted signature gives 1 < 2, so ret becomes -3.
	    	if(totalRevisions > num) {
	    		ret=-3;
	    	}else if(num == 0) {//pdf文档中没有找到附加数字签名
	    		ret=-3;
	    	}
	    }
		return ret;
	}
}
