package cn.org.bjca.client.security;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.Properties;

import cn.org.bjca.client.framework.SVSAddress;
import stubs.SvsServer;

/**
 * Starts stubs.SvsServer in-process on free ports and points the client at it: a
 * SVSClient.properties in the given folder, which becomes the client's profile path.
 */
public class SvsStandIn {

	public static SvsServer start(File root) throws Exception {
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
		SecurityEngineDeal.setProfilePath(root.getPath());
		return server;
	}

	/** An address on this machine that nothing listens on. */
	public static SVSAddress deadAddress() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		SVSAddress dead = new SVSAddress();
		dead.setIp("127.0.0.1");
		dead.setPort(closed.getLocalPort());
		closed.close();
		return dead;
	}
}
