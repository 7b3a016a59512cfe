/*
 * Talks to a server over a raw TCP socket using a fixed binary frame. Each request is a header of
 * integer fields converted by ArrayByteUtil, optionally followed by a parameter, and the reply is
 * read until ArrayByteUtil.replyLength says it is complete. testMethod sends business id 9 with
 * the name SVSDefault and only prints sizes. getProperties sends business id 2001 with no
 * parameter and parses the reply body as Java properties. Both read the reply status from bytes 12
 * to 15 and take the body from byte 24 onward.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.utils.ArrayByteUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

public class TestSocket {

    /**
     * Shared by every getProperties call and never cleared, so keys from earlier replies stay in
     * the returned object unless a later reply overwrites them.
     */
    private static Properties props = new Properties();

    public static void main(String[] args) {
        testMethod();
    }


    public static void testMethod() {
        Socket sock = null;
        try {
            // The host can be overridden with the svs.ip system property, while the port is fixed
            // at 8000.
            sock = new Socket(System.getProperty("svs.ip", "192.168.168.22"), 8000);
            OutputStream outputStream = sock.getOutputStream();
            InputStream inputStream = sock.getInputStream();
            // Header fields are written in this order, each as produced by intToByte: total
            // length, version, business id, client state, parameter length. The parameter length
            // is the byte count of the name in the default charset, which matches the bytes
            // written after it.
            byte[] totalLen = ArrayByteUtil.intToByte(20);
            byte[] version = ArrayByteUtil.intToByte(1);
            byte[] businessId = ArrayByteUtil.intToByte(9);
            byte[] clientState = ArrayByteUtil.intToByte(0);
            byte[] paramaterLen = ArrayByteUtil.intToByte("SVSDefault".getBytes().length);
            byte[] paramater = "SVSDefault".getBytes();
            outputStream.write(totalLen);
            outputStream.write(version);
            outputStream.write(businessId);
            outputStream.write(clientState);
            outputStream.write(paramaterLen);
            outputStream.write(paramater);
            outputStream.flush();
            ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
            FilterOutputStream filterOut = new FilterOutputStream(byteArrayOut);
            // Each read takes up to 748 bytes and blocks until at least one byte arrives.
            // available() is only printed and does not steer the loop.
            byte[] byteBuffer = new byte[748];
            int ss2;
            int index = 0;
            //一定要一直读取流的尾部
            while (true) {
                // The loop stops once the reply is whole, as long as its header says, or when it
                // hits end of stream.
                ss2 = inputStream.available();
                System.out.println("ss2 == " + ss2);
                index = inputStream.read(byteBuffer);
                System.out.println("index == " + index);
                if (index == -1) {
                    break;
                }
                filterOut.write(byteBuffer, 0, index);
                if (byteArrayOut.size() >= ArrayByteUtil.replyLength(byteArrayOut.toByteArray())) {
                    break;
                }
            }

            filterOut.flush();
            byte[] result = byteArrayOut.toByteArray();
            System.out.println("result len == " + result.length);

            int resultTotalLen = result.length;
            byte[] state = new byte[4];
            // The status sits in the fourth 4-byte slot of the reply. A reply shorter than 16
            // bytes makes this copy throw, and the catch below prints the exception.
            System.arraycopy(result, 12, state, 0, 4);
            int stateInt = ArrayByteUtil.byteToInt(state);
            if (stateInt == 0) {
                // Everything after the first 24 bytes is the body, so a 100-byte reply gives a
                // 76-byte body. A reply of 16 to 23 bytes with status 0 gives a negative length,
                // and the array creation throws. Any status other than 0 leaves the body unread.
                int contentLen = resultTotalLen - 24;
                byte[] content = new byte[contentLen];
                System.arraycopy(result, 24, content, 0, contentLen);
                System.out.println("content len == " + content.length);
            }
            outputStream.close();
            inputStream.close();
            filterOut.close();
            byteArrayOut.close();
            sock.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same exchange as testMethod against a host and port given by the caller. It
     * uses business id 2001 and a zero parameter length, so the header is the whole request.
     */
    public static Properties getProperties(String host, int port) {
        Socket sock = null;
        try {
            sock = new Socket(host, port);
            OutputStream outputStream = sock.getOutputStream();
            InputStream inputStream = sock.getInputStream();
            byte[] totalLen = ArrayByteUtil.intToByte(20);
            byte[] version = ArrayByteUtil.intToByte(1);
            byte[] businessId = ArrayByteUtil.intToByte(2001);
            byte[] clientState = ArrayByteUtil.intToByte(0);
            byte[] paramaterLen = ArrayByteUtil.intToByte(0);
            outputStream.write(totalLen);
            outputStream.write(version);
            outputStream.write(businessId);
            outputStream.write(clientState);
            outputStream.write(paramaterLen);
            outputStream.flush();
            ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
            FilterOutputStream filterOut = new FilterOutputStream(byteArrayOut);
            byte[] byteBuffer = new byte[748];
            int ss2;
            int index = 0;
            //一定要一直读取流的尾部
            while (true) {
                ss2 = inputStream.available();
                System.out.println("ss2 == " + ss2);
                index = inputStream.read(byteBuffer);
                System.out.println("index == " + index);
                if (index == -1) {
                    break;
                }
                filterOut.write(byteBuffer, 0, index);
                if (byteArrayOut.size() >= ArrayByteUtil.replyLength(byteArrayOut.toByteArray())) {
                    break;
                }
            }

            filterOut.flush();
            byte[] result = byteArrayOut.toByteArray();
            int resultTotalLen = result.length;
            byte[] state = new byte[4];
            System.arraycopy(result, 12, state, 0, 4);
            int stateInt = ArrayByteUtil.byteToInt(state);
            if (stateInt == 0) {
                int contentLen = resultTotalLen - 24;
                byte[] content = new byte[contentLen];
                System.arraycopy(result, 24, content, 0, contentLen);
                ByteArrayInputStream contentByteArrayStream = new ByteArrayInputStream(content);
                // Properties.load reads the body as ISO 8859-1 key=value lines and adds them to
                // the shared props. If the status is not 0 or any exception occurs, props is
                // returned unchanged from before the call.
                props.load(contentByteArrayStream);
            }
            outputStream.close();
            inputStream.close();
            filterOut.close();
            byteArrayOut.close();
            sock.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return props;
    }
}
