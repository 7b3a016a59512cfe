/*
 * JUnit tests that drive a security engine through signing and verifying text and files, creating
 * and verifying timestamps, and verifying and saving each result together with medical-record
 * metadata, plus Base64 decode and encode checks. Before each test, init sets the profile
 * directory. Each test then gets an engine instance by configuration name and chains its calls, so
 * a signature or stamp made in one step is checked in the next. Results are only printed, so a
 * test fails only when a call throws.
 */
package cn.org.bjca.client.test.tsms;

import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;

public class TestVerifyAndSaveData{
	/**
	 * Each test reassigns this from getInstance. The certificate and signature fields below are
	 * filled inside the tests, not by init.
	 */
	private SecurityEngineDeal sed;
	//原文
	private String sourceData = "测试原文数据";		
	//证书
	private String certInfo = null;	
	//原文签名
	private String signedData = null;
	//文件签名
	private String fileSign = null;
	
	@Before
    public void init() throws Exception{
		// This runs before every test, so the getInstance calls in the tests read their
		// configuration from this directory.
		SecurityEngineDeal.setProfilePath("C:/BJCAROOT");
    }
	
	@Test
    public void testVerifyAndSaveSignData() throws Exception{
		String recordRelatedNumber = "123#1231#09871";//源病历关联编号
		String srcTitle = "文档标题";//源病历标题
		// Each test uses its own record number, while the related number and patient fields are
		// the same in all of them.
		String recordNumber = "waiwang_test043";//源病历编号
		String srcHostName = "患者姓名";//源病历住院期间患者姓名
		String srcHostId = "183109872612621676";//患者身份证号
    	
    	//使用证书介质  
		sed = SecurityEngineDeal.getInstance("BJCADevice");
		//获取签名证书
    	certInfo = sed.getServerCertificate();	
		//原文签名
		signedData = sed.signData(sourceData);

		//验证并保存
		boolean res = sed.verifySignedDataAndSaveData(recordRelatedNumber, srcTitle, recordNumber, certInfo, sourceData, signedData, srcHostName, srcHostId);
    	// The boolean is printed, not asserted, so a false result still lets the test pass.
    	System.out.println("验证并保存结果："+res);
    }
    
    @Test
    public void testVerifyAndSaveFileData() throws Exception{
        String recordRelatedNumber = "123#1231#09871";//源病历关联编号
		String srcTitle = "文档标题";//源病历标题
		String recordNumber = "waiwang_test044";//源病历编号
		String srcHostName = "患者姓名";//源病历住院期间患者姓名
		String srcHostId = "183109872612621676";//患者身份证号
		String documentId = "文档ID";//存储资源库ID
    	
    	//使用证书文件
    	sed = SecurityEngineDeal.getInstance("SVSDefault");
		//获取签名证书
    	certInfo = sed.getServerCertificate();	
			
		//签名E:\1.txt文件
		fileSign = sed.signFile("E:/1.txt");	
		//验签
		System.out.println(sed.verifySignedFile(certInfo, "E:/1.txt", fileSign));
		//验签并保存文件准备
		boolean res = sed.verifySignedFileAndSaveData(recordRelatedNumber, srcTitle, recordNumber, documentId, certInfo, "E:/1.txt", fileSign, srcHostName, srcHostId);
    	System.out.println("验证并保存文件结果："+res);
    }
    
    @Test
    public void testVerifyTSAndSaveStampData() throws Exception{
		//使用证书
		sed = SecurityEngineDeal.getInstance("TSSDefault");
				
		//创建时间戳申请
    	String stampData = sed.createTS(sed.createTSRequest(sourceData.getBytes(), true));
		
    	String recordRelatedNumber = "123#1231#09871";//源病历关联编号
		String srcTitle = "文档标题";//源病历标题
		String recordNumber = "waiwang_test035";//源病历编号
		String srcHostName = "患者姓名";//源病历住院期间患者姓名
		String srcHostId = "183109872612621676";//患者身份证号
    	
		//验证时间戳并保存数据
		int res = sed.verifyStampDataAndSaveData(recordRelatedNumber, srcTitle, recordNumber, sourceData, stampData, srcHostName, srcHostId);
		System.out.println("时间戳验证结果："+res);   	
    }

	@Test
    public void testVerifyFileTSAndSaveData() throws Exception{
		//使用证书
		sed = SecurityEngineDeal.getInstance("TSSDefault");

    	//对文件创建时间戳请求
      	String stampData = sed.createTS(sed.createTSRequestByFile("E:/1.txt", true));
      	System.out.println(stampData);
      	
      	//时间戳验证(使用文件验证时间戳)
	    System.out.println(sed.verifyTSByFile(stampData, "E:/1.txt"));
	    
	    String recordRelatedNumber = "123#1231#09871";//源病历关联编号
		String srcTitle = "文档标题";//源病历标题
		String recordNumber = "waiwang001_test074";//源病历编号
		String srcHostName = "患者姓名";//源病历住院期间患者姓名
		String srcHostId = "183109872612621676";//患者身份证号
		String documentId = "文档ID";//存储资源库ID
    	
	    //时间戳验证并保存
	    int res = sed.verifyTSByFileAndSaveData(recordRelatedNumber, srcTitle, recordNumber, documentId, "E:/1.txt", stampData, srcHostName, srcHostId);
	    System.out.println("时间戳验证结果："+res);
    }
	
	@Test
	public void test() throws Exception{
		sed = SecurityEngineDeal.getInstance("BJCADevice");
		String base64 = "suLK1NStzsTK/b7d";
		// The decoded bytes are read as GBK text.
		System.out.println(new String(sed.base64Decode(base64),"GBK"));
	}

	@Test
	public void readFile() throws Exception{
		sed = SecurityEngineDeal.getInstance("BJCADevice");
		FileUtil fileU = new FileUtil();
		byte[] fileBytes = fileU.readFile("C:\\Users\\testuser\\Desktop\\2M数据.txt");
		System.out.println(fileBytes.length);
		// For Base64 without line breaks, the second number is 4 × ceil(n/3); for example, 3 bytes
		// give 4 characters.
		System.out.println(sed.base64Encode(fileBytes).length());
	}
	
    
    
}
