package cn.org.bjca.client.security;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import stubs.SvsServer;

/**
 * Starts stubs.SvsServer in-process on free ports and points the client at it: a
 * SVSClient.properties in the given folder, which becomes the client's profile path.
 */
public class SvsStandIn {

	public static SvsServer start(File root) throws Exception {
		// Port 0 for both lets the system pick free ports; the ports actually bound are read back
		// into the properties below.
		SvsServer server = new SvsServer(0, 0);
		Properties props = new Properties();
		props.setProperty("encoding", "UTF-8");
		props.setProperty("retryTimes", "2");
		props.setProperty("serverNum", "1");
		props.setProperty("address1", "127.0.0.1");
		props.setProperty("port1", "" + server.getSvsPort());
		props.setProperty("timeout", "30000");
		props.setProperty("tss_serverNum", "1");
		props.setProperty("tss_address1", "127.0.0.1");
		props.setProperty("tss_port1", "" + server.getTssPort());
		props.setProperty("tss_timeout", "30000");
		OutputStream out = new FileOutputStream(new File(root, "SVSClient.properties"));
		try {
			props.store(out, "stubs.SvsServer");
		} finally {
			out.close();
		}
		// The folder, not the file, is the profile path, so the file must keep the name
		// SVSClient.properties.
		SecurityEngineDeal.setProfilePath(root.getPath());
		return server;
	}
}
