/*
 * Fronts a remote signing service, reached through either a UnionCSSP or a UnionUAS client picked
 * by the constructor, for signing and verifying PDF files. Callers first call initPDFParameters,
 * then set the source and output files and queue one or more signature rectangles with
 * addPdfSignParameters; each queued entry fetches the signer certificate from the service before
 * its stamp image is loaded. A UnionPDFSign overload then hands the collected PDFParameters and
 * this object to PDFSignature. UnionPDFVerify creates a fresh result list that addPDFVerifiyResult
 * fills and getPDFVerifyResults returns. Each service call tests cssp before uas and treats a null
 * reply or nonzero response code as failure.
 */
package com.dalrevex.pdfsign;

import cfca.sadk.timestamp.client.api.TSClient;

import com.itextpdf.text.Image;
import com.dalrevex.api.UnionCSSP;
import com.dalrevex.api.UnionUAS;
import com.dalrevex.custom.UnionCertInfo;
import com.dalrevex.itextpdf.text.pdf.security.TSAClient;
import com.dalrevex.utils.Base64;

import java.util.ArrayList;

public class UnionPDFSignApi {
	/**
	 * Each constructor sets one client and nulls the other; if the client passed in is null, every
	 * service method falls through to its failure value.
	 */
	private UnionCSSP cssp;
	private UnionUAS uas;

	public UnionPDFSignApi(UnionCSSP api) {
		uas = null;
		cssp = api;
	}

	public UnionPDFSignApi(UnionUAS api) {
		cssp = null;
		uas = api;
	}

	////////// 解析结果
	private ArrayList<PDFVerifyResult> pvrList;

	/**
	 * Returns null until UnionPDFVerify has run, and each verify run replaces the list, so results
	 * of earlier runs are dropped.
	 */
	public ArrayList<PDFVerifyResult> getPDFVerifyResults() {
		return pvrList;
	}

	/**
	 * Throws NullPointerException if called before UnionPDFVerify has created pvrList.
	 */
	public void addPDFVerifiyResult(PDFVerifyResult verifyret) {
		pvrList.add(verifyret);
	}

	////////// 配置参数
	private PDFParameters pdfParas = null;

	/**
	 * Must come before setPdfFile, setSignPdfFile, setPdfOwnerPassword and any
	 * addPdfSignParameters call, since they all dereference pdfParas; calling it again discards
	 * every queued signature region.
	 */
	public void initPDFParameters() {
		pdfParas = new PDFParameters();
	}

	public void setPdfFile(String srcPdfFile) {
		pdfParas.setSrcFile(srcPdfFile);
	}

	public void setSignPdfFile(String signPdfFile) {
		pdfParas.setSignPdfFile(signPdfFile);
	}

	/*
	 * param:
	 * 
	 * passwd:PDF所有者密码，为null时不设置
	 */
	public void setPdfOwnerPassword(String passwd) {
		if(passwd == null)
			return;
		// getBytes uses the platform default charset, so the bytes of a non-ASCII password depend
		// on the JVM's encoding.
		pdfParas.setPasswd(passwd.getBytes());
	}

	/*
	 * param:
	 * 	b64Cert:base64编码的证书
	 * return:
	 *  证书解析结果
	 *  null:证书解析错误
	 */
	public UnionCertInfo ParseCertificate(String b64Cert) {

		UnionCertInfo certinfo = new UnionCertInfo();

		if (cssp != null) {
			UnionCSSP.Recv re = null;
			re = cssp.servEA85(b64Cert);
			// A null reply or any nonzero response code fails the whole parse with null; no partly
			// filled certinfo is returned.
			if (re == null || re.getResponseCode() != 0)
				return null;
			certinfo.setSubject(re.getUserDN());
			certinfo.setSer_number(re.getSerialNum());
			certinfo.setIssuer_subject(re.getIssuserDN());
			certinfo.setStart_time(re.getStartTime());
			certinfo.setEnd_time(re.getEndTime());
			certinfo.setAlg_id(re.getAlgorithmID());
			certinfo.setPk(re.getPkValue());
			certinfo.setBase64Cert(b64Cert);
		} else if (uas != null) {
			UnionUAS.Recv re = null;
			re = uas.servU01A(b64Cert);
			if (re == null || re.getResponseCode() != 0)
				return null;
			certinfo.setSubject(re.getUserDN());
			certinfo.setSer_number(re.getSerialNum());
			certinfo.setIssuer_subject(re.getIssuserDN());
			certinfo.setStart_time(re.getStartTime());
			certinfo.setEnd_time(re.getEndTime());
			certinfo.setAlg_id(re.getAlgorithmID());
			certinfo.setPk(re.getPkValue());
			certinfo.setBase64Cert(b64Cert);
		} else
			return null;

		return certinfo;
	}

	/*
	 * param:
	 * 	mode:客户端选择签名算法的方式
	 * 	certName:证书名称,签名算法做为证书类型的附加属性，设定签名算法时，证书名称可不设
	 * 	certApp:证书应用
	 * 	certData:签名值证书
	 * 	hashID:摘要算法，如果选择杂凑，此参数有效
	 * 	userID:签名用户ID，如果选择USERID摘要运算，此参数有效
	 * 	dataType:明文输入方式，包括原文、摘要、杂凑
	 * 	data:待验签原文/摘要/杂凑值
	 * 	sign:带验签签名值
	 * return
	 * 	true:验签成功
	 * 	false:验签失败
	 */
	public boolean UnionVerifyForPDF(String mode, String certName, String certApp, String certData, String hashID,
			String userID, String dataType, String data, String sign) {

		// Stays false when neither client is set, so a missing backend reads as a failed
		// verification.
		boolean bret = false;

		if (cssp != null) {
			UnionCSSP.Recv re = null;
			re = cssp.servEA81(mode, certName, certApp, certData, hashID, userID, dataType, data, sign);
			bret = (re != null && re.getResponseCode() == 0);
		} else if (uas != null) {
			UnionUAS.Recv re = null;
			re = uas.servU018(mode, certName, certApp, certData, hashID, userID, dataType, data, sign);
			bret = (re != null && re.getResponseCode() == 0);
		}

		return bret;
	}

	/*
	 * param:
	 * 	certName:证书名称，标识选择签名算法所用私钥
	 * 	certApp:证书应用，标识选择签名算法所用私钥
	 * 	hashID:签名算法
	 * 	userID:签名用户ID，如果选择USERID摘要运算，此参数有效
	 * 	dataType:明文输入方式，包括原文、摘要、杂凑
	 * 	data:待签名数据（base64）
	 * 
	 * return:
	 *  签名值（base64）
	 */
	public String UnionSignatureForPDF(String certName, String certApp, String hashID, String userID, String dataType,
			String data) {
		// Stays null when neither client is set or the service reply fails, which callers must
		// treat as a signing failure.
		String rst = null;

		if (cssp != null) {
			UnionCSSP.Recv re = null;
			re = cssp.servEA80(certName, certApp, hashID, userID, dataType, data);
			if (re != null && re.getResponseCode() == 0)
				rst = re.getSign();
		} else if (uas != null) {
			UnionUAS.Recv re = null;
			re = uas.servU017(certName, certApp, hashID, userID, dataType, data);
			if (re != null && re.getResponseCode() == 0)
				rst = new String(re.getSign());
		}

		return rst;
	}

	/*
	 * 以x1,y1为起点添加默认大小的签章区域，stamp为null时使用透明图片
	 * 
	 * param:
	 * 	x1,y1,page,certName.certApp参数同addPdfSignParameters
	 * return:
	 * 	0:成功，失败时抛出异常
	 */
	public int addPdfSignParameters(int x1, int y1, int pageNum, String fieldName, String stamp, String certName,
			String certApp, String hashID, String reason, String location) throws Exception {
		// 设置默认大小
		int x2 = x1 + 80;
		// The default box is 80 wide and reaches 40 below y1, with y2 clamped at zero: x1=100,
		// y1=30 gives x2=180, y2=0.
		int y2 = (y1 - 40) > 0 ? (y1 - 40) : 0;

		// Mode "3" hands stamp to Image.getInstance as a file name or URL, while mode "1" decodes
		// it as base64 image data, which is why the transparentPictures fallback switches the mode
		// to "1".
		String mode = "3";
		if (stamp == null) {
			stamp = transparentPictures;
			mode = "1";
		}

		return addPdfSignParameters(x1, y1, x2, y2, pageNum, fieldName, mode, stamp, certName, certApp, hashID, reason,
				location);
	}

	public int addPdfSignParameters(String fieldName, String certName, String certApp, String hashID, String reason,
			String location) throws Exception {
		// Zero coordinates on page 1 with a null stamp, so addRectangle2Sign queues the field with
		// no image.
		return addPdfSignParameters(0, 0, 0, 0, 1, fieldName, "3", null, certName, certApp, hashID, reason, location);
	}

	/*
	 * param: x1,y1:签章在页面中的x1,y1坐标 x2,y2:签章在页面中的x2,y2坐标 坐标是以PDF页面左下角为坐标原点，水平向右为X,水平向上为Y轴
	 * page:签章所在的页面 fieldName：签章标签 stamp:签章图片 certName：签章证书名称 certApp：签章证书应用
	 * hashID:签名算法ID reason:签章事由 location:签章位置
	 * 
	 * return: 0:成功，失败时抛出异常
	 */
	private int addPdfSignParameters(int x1, int y1, int x2, int y2, int pageNum, String fieldName, String mode,
			String stamp, String certName, String certApp, String hashID, String reason, String location)
			throws Exception {

		// 应用签名服务，获取证书
		String cert = null;
		if (cssp != null) {
			UnionCSSP.Recv re = null;
			re = cssp.servEA82(certName, certApp);
			if (re != null && re.getResponseCode() == 0)
				cert = re.getCertData();
		} else if (uas != null) {
			UnionUAS.Recv re = null;
			re = uas.servU019(certName, certApp);
			if (re != null && re.getResponseCode() == 0)
				cert = re.getCertData();
		}

		// The errcode is always -1, and a failed certificate lookup means nothing is queued for
		// this field.
		if (cert == null)
			throw new Exception("in addPdfSignParameters:: get certificate failed! errcode:" + (-1));

		return addRectangle2Sign(x1, y1, x2, y2, pageNum, fieldName, mode, stamp, certName, certApp, cert, hashID,
				reason, location);
	}

	private int addRectangle2Sign(int x1, int y1, int x2, int y2, int page, String fieldName, String mode, String stamp,
			String certName, String certApp, String cert, String hashID, String reason, String location)
			throws Exception {
		try {
			// A null or empty stamp queues the region with no image, whatever the mode.
			if (stamp != null && !"".equals(stamp)) {
				if (mode.equals("1")) {
					byte[] imgdata = null;
					// Decoding or image loading failures propagate out of addPdfSignParameters,
					// and that field is not queued.
					imgdata = Base64.getDecoder().decode(stamp);
					pdfParas.addRectangleforSign(x1, y1, x2, y2, page, fieldName, Image.getInstance(imgdata), certName,
							certApp, cert, hashID, reason, location);
				} else
					pdfParas.addRectangleforSign(x1, y1, x2, y2, page, fieldName, Image.getInstance(stamp), certName,
							certApp, cert, hashID, reason, location);
			} else {
				pdfParas.addRectangleforSign(x1, y1, x2, y2, page, fieldName, null, certName, certApp, cert, hashID,
						reason, location);
			}
		} catch (Exception e) {
			throw e;
		}

		return 0;
	}

	/**
	 * Returns -1 when initPDFParameters was never called, no signature region is queued, or Sign
	 * throws (its stack trace is printed); otherwise it returns what Sign returns.
	 */
	public int UnionPDFSign() {
		if (pdfParas == null)
			return -1;

		if (pdfParas.getPdfSignList().isEmpty())
			return -1;

		int ret = 0;
		PDFSignature pdfSig = new PDFSignature(this);
		try {
			ret = pdfSig.Sign(pdfParas);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

		return ret;
	}
	
	/**
	 * Same checks and -1 results as UnionPDFSign(), with tsClient passed through to Sign.
	 */
	public int UnionPDFSign(TSClient tsClient) {
		if (pdfParas == null)
			return -1;

		if (pdfParas.getPdfSignList().isEmpty())
			return -1;

		int ret = 0;
		PDFSignature pdfSig = new PDFSignature(this);
		try {
			ret = pdfSig.Sign(pdfParas, tsClient);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

		return ret;
	}

	/**
	 * Same checks and -1 results, passing the timeStamp flag through to Sign.
	 */
	public int UnionPDFSign(boolean timeStamp) {
		if (pdfParas == null)
			return -1;

		if (pdfParas.getPdfSignList().isEmpty())
			return -1;

		int ret = 0;
		PDFSignature pdfSig = new PDFSignature(this);
		try {
			ret = pdfSig.Sign(pdfParas, timeStamp);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

		return ret;
	}
	
	/**
	 * Same checks and -1 results, passing tsaClient through to Sign.
	 */
	public int UnionPDFSign(TSAClient tsaClient) {
		if (pdfParas == null)
			return -1;

		if (pdfParas.getPdfSignList().isEmpty())
			return -1;

		int ret = 0;
		PDFSignature pdfSig = new PDFSignature(this);
		try {
			ret = pdfSig.Sign(pdfParas, tsaClient);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

		return ret;
	}

	public int UnionPDFVerify(String signPdfFile) {
		// Verifies with no owner password and a null field name.
		return UnionPDFVerify(signPdfFile, null);
	}

	public int UnionPDFVerify(String signPdfFile, String filedName) {
		return UnionPDFVerify(signPdfFile, null, filedName);

	}

	public int UnionPDFVerify(String signPdfFile, byte[] passwd, String filedName) {
		PDFSignature pdfSig = new PDFSignature(this);
		// Reset before verifying so the list holds only this run's results.
		pvrList = new ArrayList<PDFVerifyResult>();

		return pdfSig.UnionPDFVerify(signPdfFile, passwd, filedName);

	}

	/**
	 * Base64 data that mode "1" decodes when the short addPdfSignParameters overload gets a null
	 * stamp.
	 */
	private static String transparentPictures = "iVBORw0KGgoAAAANSUhEUgAAALoAAABlCAYAAAD6ZvkLAAAA2ElEQVR42u3SMQ0AAAzDsPKHOwIrj8qHCUTJXwLrRMDoYHQwOhgdjA5GB6OD0TE6GB2MDkYHo4PRwehgdDA6Rgejg9HB6GB0MDoYHYwORsfoYHQwOhgdjA5GB6OD0cHoGB2MDkYHo4PRwehgdDA6GB2jg9HB6GB0MDoYHYwORgejY3QwOhgdjA5GB6OD0cHoYHSMDkYHo4PRwehgdDA6GB2MjtHB6GB0MDoYHYwORgejg9ExOhgdjA5GB6OD0cHoYHSMLgJGB6OD0cHoYHQwOhgdjI7RweiwoA2Lf5VSDX2tAAAAAElFTkSuQmCC";
}
