/*
 * Base class for tests that use one engine, obtained under the "TSSDefault" name. JUnit reruns
 * init before each test, which resets the profile path and the engine.
 */
package cn.org.bjca.client.test.product;

import cn.org.bjca.client.security.SecurityEngineDeal;

import org.junit.Before;

public class BaseTSSTest {

	protected SecurityEngineDeal sed = null;
	
	protected String inData = "123abcABC\u6d4b\u8bd5\u65fb\u73fa\u73a5\u5f22\u749f";
	
	protected byte[] inDataBytes = inData.getBytes();
	
	@Before
	public void init() throws Exception {
		SecurityEngineDeal.setProfilePath("C:/BJCAROOT");
		sed = SecurityEngineDeal.getInstance("TSSDefault");
	}
}
