package cn.org.bjca.client.test.product;

import cn.org.bjca.client.security.SecurityEngineDeal;

import org.junit.Before;

public class BaseDSVSTest {

	protected SecurityEngineDeal sedRSA1024 = null;
	
	protected SecurityEngineDeal sedSM2 = null;
	
	protected String inData = "123abcABC";
	
	protected byte[] inDataBytes = null;
	
	/**
	 * JUnit runs this before each test method, so each test starts with the profile path set and
	 * the RSA1024 and SM2 engines assigned.
	 */
	@Before
	public void init() throws Exception {
		SecurityEngineDeal.setProfilePath("C:/BJCAROOT");
		sedRSA1024 = SecurityEngineDeal.getInstance("rsa1024");
		sedSM2 = SecurityEngineDeal.getInstance("SM2");
		// UTF-8 is named so inDataBytes are the same bytes on every platform.
		inDataBytes = inData.getBytes("UTF-8");
	}
}
