/*
 * JUnit test that builds a signed envelope during setup and then checks it in two ways. Setup
 * switches between the "SVSDefault" and "BJCADevice" engine instances. The first creates a
 * certificate, and the second signs "123456" with the content attached. The first then wraps that
 * signature in an envelope for the certificate, and the second signs the envelope bytes. Both
 * tests read the p7SignEnvelope field, so they depend on setup having run first.
 */
package cn.org.bjca.client.test.YDZHTB;

import cn.org.bjca.client.security.SecurityEngineDeal;

import org.junit.Before;
import org.junit.Test;

public class TestVerifyAndDecodeP7SignEnvelope {
	private String p7SignEnvelope = null;
	private SecurityEngineDeal sed = null;

	@Before
	public void init() throws Exception {
		// 设置配置文件所在路径
		SecurityEngineDeal.setProfilePath("C:/BJCAROOT");
		// 生成证书
		sed = SecurityEngineDeal.getInstance("SVSDefault");
		String cert = sed.generateCert("123456", 1, 256);
		System.out.println("证书信息：" + cert);
		sed = SecurityEngineDeal.getInstance("BJCADevice");
		// 生成p7签名
		String p7Sign = sed.signDataByP7Attach("123456".getBytes());
		System.out.println("p7签名：" + p7Sign);
		sed = SecurityEngineDeal.getInstance("SVSDefault");
		// The signature is base64 text, so it is decoded to bytes before it is enveloped.
		byte[] p7Envelope = sed.encodeEnvelopedData(cert,
				sed.base64Decode(p7Sign));
		System.out.println("P7信封：" + sed.base64Encode(p7Envelope));
		sed = SecurityEngineDeal.getInstance("BJCADevice");
		// 生成p7签名信封
		p7SignEnvelope = sed.signDataByP7Attach(p7Envelope);
		System.out.println("p7签名信封：" + p7SignEnvelope);
	}

	@Test
	public void testVerifyAndDecryptP7SignEnvelope() throws Exception {
		sed = SecurityEngineDeal.getInstance("SVSDefault");
		// The "123456" passed here is the same literal that setup passed to generateCert.
		byte[] verifyRes = sed.verifyAndDecodeP7SignEnvelop("123456",
				p7SignEnvelope, false);
		System.out.println("解密结果：" + new String(verifyRes));
	}

	@Test
	public void testVerifySignedDataByP7AttachWithHash() throws Exception {
		sed = SecurityEngineDeal.getInstance("SVSDefault");
		boolean verifyRes = sed.verifySignedDataByP7AttachWithHash(p7SignEnvelope);
		System.out.println("签名验证结果："+verifyRes);
	}
}
