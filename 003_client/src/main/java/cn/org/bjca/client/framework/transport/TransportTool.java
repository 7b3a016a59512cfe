/*
 * Sends a request message to a server over a pooled connection and reads back its reply, using a
 * binary frame of 4-byte integer fields. dealMessageForSVS and dealMessageForTSS pick one of the
 * two pools held by Transport and hand off to writeAndReadMessage. That method borrows a
 * connection, serializes with writeSVSMessage, and parses with readerSVSMessage and readBody.
 * After a failure it marks the connection as an error in the pool and retries on another one.
 */
package cn.org.bjca.client.framework.transport;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.framework.SVSConnection;
import cn.org.bjca.client.framework.connection.Connection;
import cn.org.bjca.client.framework.connectionpool.ConnectionPool;
import cn.org.bjca.client.framework.io.DefaultInputStream;
import cn.org.bjca.client.protocol.SVSClientRecevieMessage;
import cn.org.bjca.client.protocol.SVSClientSendMessage;
import cn.org.bjca.client.utils.ArrayByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 消息发送和接收工具类
 * 
 *
 */

public class TransportTool {

	
	public static SVSClientRecevieMessage dealMessageForSVS(SVSClientSendMessage message){
		SVSClientRecevieMessage recevieMessage = writeAndReadMessage(message,Transport.svsPool);
	
		return recevieMessage;
	}
	
	
	public static SVSClientRecevieMessage dealMessageForTSS(SVSClientSendMessage message){
		SVSClientRecevieMessage recevieMessage = writeAndReadMessage(message,Transport.tssPool);
		int i=0;
		return recevieMessage;
	}


	/**
	 * 
	 * @param message
	 * @param svsPool
	 * @return 返回的消息，如果为null表示在发送或接收消息过程中出错
	 */
	public static SVSClientRecevieMessage writeAndReadMessage(SVSClientSendMessage message, ConnectionPool svsPool) {
		DefaultInputStream reader = null;
		OutputStream writer = null;
		SVSClientRecevieMessage recevieMessage = null;
		SVSConnection svsConnect = null;
		try {
			
			// Counts attempts. A failed borrow or a failed exchange ends the loop once the count
			// exceeds the configured retry times: with 2 retries, the third such failure breaks
			// out with no reply.
			int repeatFlag=0;
			// Copy of the parameters, taken because writeSVSMessage clears the message's list
			// after writing. The refill before each write restores it from this copy, so a retry
			// still sends the parameters.
			ArrayList sentParams = new ArrayList(message.getParamList());
			do
			{
				repeatFlag++;
				try
				{
				    svsConnect = svsPool.getC();		
				}
				catch(Exception e)
				{
					LoggerUtil.debuglog("Get connection error!!!",e);
					LoggerUtil.errorlog("Get connection error!!!",e);
					if(repeatFlag > PropertiesConfig.getRetryTimes())
					{
						break;
					}
					else
						continue;
				}
				if(svsConnect == null )
				{
					LoggerUtil.debuglog("No good connection can be used!!!");
					LoggerUtil.errorlog("No good connection can be used!!!");
					// Caught by the outer handler, which logs it and makes the method return null.
					throw new SVSConnectException("connect server error ...");
				}
				Connection connection = svsConnect.getConn();
				// A wrapper without a live connection is marked as an error in the pool before
				// another connection is requested.
				if (connection == null) {
					svsPool.setErrorConnection(svsConnect);// 设置连接为不可用
					LoggerUtil.debuglog("Connect svs server error, looking for connection again!");
					LoggerUtil.errorlog("Connect svs server error, looking for connection again!");
					continue;
				}
				try {
					reader = connection.getInputStream();
					writer = connection.getOutputStream();

					if (message.getParamList().isEmpty())
						message.getParamList().addAll(sentParams);
					writeSVSMessage(writer, message);
					recevieMessage = readerSVSMessage(reader);
					break;
				} catch (Exception e) {
					svsPool.setErrorConnection(svsConnect);// 设置连接为不可用
					LoggerUtil.debuglog("Reading or writting error when using connection, looking for another connection!",e);
					LoggerUtil.errorlog("Reading or writting error when using connection, looking for another connection!",e);
					if(repeatFlag > PropertiesConfig.getRetryTimes())
						break;
					else
						continue; //重新执行请求流程
				}

			} while (true);
			
			
            // The connection goes back to the pool only when a reply with a positive total length
            // was read.
            if(svsConnect!= null && recevieMessage != null && recevieMessage.getTotalLength()>0)
            {
			   svsPool.freeConnection(svsConnect);
            }
		} catch (Exception e) {
			LoggerUtil.debuglog("Write and read SVSMessage error!",e);
			LoggerUtil.errorlog("Write and read SVSMessage error!",e);
			return null;
		}
		return recevieMessage;
	}

	
	public static int writeSVSMessage(OutputStream outputStream, SVSClientSendMessage message) throws IOException {

		byte[] totalLength = ArrayByteUtil.intToByte(message.getTotalLength());
		byte[] version = ArrayByteUtil.intToByte(message.getVersion());
		byte[] businessId = ArrayByteUtil.intToByte(message.getBusinessId());
		byte[] stateId = ArrayByteUtil.intToByte(message.getStateId());
		byte[] parameterNum = ArrayByteUtil.intToByte(message.getParamNum());
		// The buffer holds the 4-byte length field plus totalLength bytes. So totalLength must
		// count everything after its own field: the 16 remaining header bytes plus the parameters.
		byte[] tmp = new byte[ArrayByteUtil.byteToInt(totalLength)+4];
		
		System.arraycopy(totalLength, 0, tmp, 0, 4);
		System.arraycopy(version, 0, tmp, 4, 4);
		System.arraycopy(businessId, 0, tmp, 8, 4);
		System.arraycopy(stateId, 0, tmp, 12, 4);
		System.arraycopy(parameterNum, 0, tmp, 16, 4);
		
		int countLength = 20;
		ArrayList paramList = message.getParamList();
		int listLen = paramList.size();
		// Even positions carry a length field, of which only the first 4 bytes are copied; odd
		// positions carry the value, copied whole. For the pair [4-byte length of 3, "abc"] the
		// frame is 20 + 4 + 3 = 27 bytes, so totalLength must be 23.
		for(int i=0;i<listLen;i++)
		{
			byte[] value=(byte[])paramList.get(i);
			
			int length=value.length;
			if(i%2 != 0 && i!=0)
			{
				System.arraycopy(value, 0, tmp, countLength, length);
				countLength+=length;
			}
			else
			{
				System.arraycopy(value, 0, tmp, countLength, 4);
				countLength+=4;
			}	
		}

		outputStream.write(tmp);
		tmp=null;
		// Clearing the caller's list here is why writeAndReadMessage keeps a copy for retries.
		paramList.clear();
		outputStream.flush();
		return (4 * 4);
	}

	private static SVSClientRecevieMessage readerSVSMessage(DefaultInputStream defaultInputStream) throws IOException {
		SVSClientRecevieMessage message = new SVSClientRecevieMessage();
		int stateId = 1;
		int protocolLen = 4;
		byte[] protocolBuf = new byte[protocolLen];
		// Reads four fixed 4-byte fields in order: total length, version, business id, state id.
		for (int i = 0; i < 4; i++) {

			defaultInputStream.readData(protocolBuf, protocolLen);
			if (i == 0) {
				int totalLength = ArrayByteUtil.byteToInt(protocolBuf);
				message.setTotalLength(totalLength);
			} else if (i == 1) {
				int version = ArrayByteUtil.byteToInt(protocolBuf);
				message.setVersion(version);
			} else if (i == 2) {
				int businessId = ArrayByteUtil.byteToInt(protocolBuf);
				message.setBusinessId(businessId);
			} else if (i == 3) {
				stateId = ArrayByteUtil.byteToInt(protocolBuf);
				message.setStateId(stateId);
			}
		}
		// 只有交易成功时才有返回信息内容
		if (stateId == 0||stateId == 10050) {
			defaultInputStream.readData(protocolBuf, protocolLen);
			int paramNum = ArrayByteUtil.byteToInt(protocolBuf);
			message.setParamNum(paramNum);

			defaultInputStream.readData(protocolBuf, protocolLen);
			int bodyLen = ArrayByteUtil.byteToInt(protocolBuf);
			// A negative length is rejected before any buffer is sized from it.
			if (bodyLen < 0) {
				throw new IOException("Invalid body length: " + bodyLen);
			}
			message.setParamLen(bodyLen);
			byte[] body = readBody(defaultInputStream, message.getParamLen());
			message.setParamBody(body);
		}
		return message;
	}

	private static byte[] readBody(DefaultInputStream defaultInputStream, int length) throws IOException {
		// Reads the body in chunks of at most 8192 bytes, so the temporary buffer stays small
		// whatever the declared length: 20000 bytes arrive as 8192, 8192 and 3616. A length of 0
		// skips the loop and gives an empty array.
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			defaultInputStream.readData(chunk, n);
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

}
