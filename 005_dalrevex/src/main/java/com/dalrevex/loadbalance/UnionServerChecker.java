/*
 * Tests whether a server accepts TCP connections: check connects to the server's ip and port,
 * waiting at most the owning group's timeout, and reports true only if the connect completes.
 */
package com.dalrevex.loadbalance;

import com.dalrevex.interfaces.ServerCheckerI;
import com.dalrevex.interfaces.UnionServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * @class UnionServerChecker
 * @brief 检查错误服务器是否已恢复正常 
 */
public class UnionServerChecker implements ServerCheckerI<UnionServer> {

	private Socket socket;
	
	/**
	 *@brief 实现ServerCheckerI 接口的函数 check。
	 *@return boolean
	 *@param server
	 */
	@Override
	public boolean check(UnionServer server) {
		
		// The socket is held in a field and replaced on every call; the finally block closes it
		// whether or not the connect succeeds.
		socket = new Socket();
		try {  
	        SocketAddress sa = new InetSocketAddress(
	        		server.getIp(), server.getPort());
	        socket.connect(sa, 
	        		server.getBelongGroup().getTimeout());  
	        return socket.isConnected();  
	    } catch (Exception e) {  
	        // Any failure, such as a refused connection, an unknown host or the timeout expiring,
	        // counts as not reachable.
	        return false;
	    }finally{
	    	try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
	}
	
}
