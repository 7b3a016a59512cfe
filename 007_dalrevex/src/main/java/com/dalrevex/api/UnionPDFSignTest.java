/*
 * Signs a PDF through UnionPDFSignApi, verifies the signed output, and prints the elapsed time and
 * each signature field's certificate details. The api object is built once in a static block. The
 * test then calls initPDFParameters, setPdfFile, setPdfOwnerPassword, addPdfSignParameters,
 * setSignPdfFile, UnionPDFSign, UnionPDFVerify and getPDFVerifyResults in that order. Each later
 * step reads state that the earlier steps set on the same object.
 */
package com.dalrevex.api;

import com.dalrevex.pdfsign.PDFVerifyResult;
import com.dalrevex.pdfsign.UnionPDFSignApi;

import java.util.List;

import org.junit.Test;

/**
 * pdf电子签章测试类
 */
public class UnionPDFSignTest
{
    
    private static UnionPDFSignApi api;
    
    
    
    /**
     * If the constructor throws, the trace is printed and api stays null, so the test's first call
     * on it throws NullPointerException.
     */
    static
    {
        try
        {
            api = new UnionPDFSignApi(new UnionUAS());
        }
        catch (Exception e)
        {
            
            e.printStackTrace();
        }
        
    }
    
    
    
    public static void main(String[] args)
    {
        
    }
    
    
    
    @Test
    public void testPDFSign()
    {
        int ret = 0;
        String pdfFile = "F:\\jmeter_pdf\\testPDF.pdf";
        String pdfSignFile = "F:\\\\jmeter_pdf\\\\testPDF444.pdf";
        String certName = "1408.pfx";
        String certApp = "DC";
        String hashID = "14";
        String reason = "test";
        String location = "union";
        String passwd = "123456";
        
        // The timing spans parameter setup, signing and verification, but not the printing of
        // results after it.
        long start = 0, end = 0;
        boolean timeStamp = true;
        
        start = System.currentTimeMillis();
        
        api.initPDFParameters();
        api.setPdfFile(pdfFile);
        
        api.setPdfOwnerPassword(passwd);
        
        try
        {
            // The numbers 400, 300 and 1, the field name "unionSign0" and null are passed
            // unchanged, together with the certificate and reason settings above.
            api.addPdfSignParameters(400,
                300,
                1,
                "unionSign0",
                null,
                certName,
                certApp,
                hashID,
                reason,
                location);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            // Returning here skips signing and verification, and the test still passes.
            return;
        }
        
        api.setSignPdfFile(pdfSignFile);
        // The int results of signing and verifying are printed, not asserted.
        ret = api.UnionPDFSign(timeStamp);
        System.out.println("UnionPDFSign ret=" + ret);
        // The same owner password is passed as bytes so that the signed file can be opened for
        // verification.
        ret = api.UnionPDFVerify(pdfSignFile, passwd.getBytes(), null);
        System.out.println("UnionPDFVerify ret=" + ret);
        
        end = System.currentTimeMillis();
        
        System.out.println("耗时(毫秒):" + (end - start));
        
        // The loop walks the results that the verify call left on the api object, one entry per
        // signature field.
        List<PDFVerifyResult> pvrList = api.getPDFVerifyResults();
        for (PDFVerifyResult pvr : pvrList)
        {
            System.out.println("pdf签名域名称: " + pvr.getFieldName());
            System.out.println("验证签名结果代码: " + pvr.getReturnCode());
            System.out.println("签名证书base64内容: " + pvr.getCertInfo().getBase64Cert());
            System.out.println("证书使用者subject:" + pvr.getCertInfo().getSubject());
            System.out.println("证书颁发者DN:" + pvr.getCertInfo().getIssuer_subject());
            System.out.println("证书序号:" + pvr.getCertInfo().getSer_number());
            System.out.println("证书生效日期:" + pvr.getCertInfo().getStart_time());
            System.out.println("证书失效日期:" + pvr.getCertInfo().getEnd_time());
            System.out.println("证书算法标识:" + pvr.getCertInfo().getAlg_id());
            System.out.println("证书公钥:" + pvr.getCertInfo().getPk());
        }
    }
    
}
