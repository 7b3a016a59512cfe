package cn.org.bjca.client.security;

import static org.junit.Assert.assertNotNull;

import cn.org.bjca.client.config.PropertiesConfigForSVS;
import cn.org.bjca.client.sof.security.SOFSecurityEngineDeal;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.SvsServer;

/**
 * getInstance and SOF_getInstance with an address, in a profile folder without SVSClient.properties:
 * the new application is checked on that address and the engine talks to it.
 */
public class AddressOverloadTest {

	@ClassRule
	public static TemporaryFolder root = new TemporaryFolder();

	@Test
	public void withoutSettingsTheGivenAddressIsUsed() throws Exception {
		SvsServer server = new SvsServer(0, 0);
		try {
			SecurityEngineDeal.setProfilePath(root.getRoot().getPath());
			assertNotNull(SecurityEngineDeal.getInstance("SVSDefault", "127.0.0.1", server.getSvsPort()).getServerCertificate());
			PropertiesConfigForSVS.getAddressList().clear();
			assertNotNull(SOFSecurityEngineDeal.SOF_getInstance("SVSDefault", "127.0.0.1", server.getSvsPort())
					.SOF_getServerCertificate());
		} finally {
			server.close();
		}
	}
}
