/*
 * Holds a message as two ordered maps, head and body, and converts them to and from the GBK XML
 * format. pack adds a two-byte big-endian length in front of the XML, while unpack takes the bare
 * XML without it. Field order follows insertion order on pack and document order on unpack.
 */
package com.dalrevex.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 报文：报文头与报文体的域，按加入的顺序保存<br>
 * 报文格式为平台的XML，每个域一个元素：
 * <pre>
 * &lt;?xml version="1.0" encoding="GBK"?&gt;
 * &lt;union&gt;&lt;head&gt;&lt;serviceCode&gt;E132&lt;/serviceCode&gt;…&lt;/head&gt;&lt;body&gt;…&lt;/body&gt;&lt;/union&gt;
 * </pre>
 */
public class UnionMessage {
	public static final Charset CHARSET = Charset.forName("GBK");
	static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n";

	/**
	 * LinkedHashMap keeps fields in insertion order, so pack writes them in the order they were
	 * put; putting an existing name again replaces its value but keeps its first position.
	 */
	private final Map<String, String> head = new LinkedHashMap<String, String>();
	private final Map<String, String> body = new LinkedHashMap<String, String>();

	public String getHeadField(String name) {
		return head.get(name);
	}

	public void putHeadField(String name, String value) {
		head.put(name, value);
	}

	public String getBodyField(String name) {
		return body.get(name);
	}

	public void putBodyField(String name, String value) {
		body.put(name, value);
	}

	public void putBodyField(String name, int value) {
		body.put(name, String.valueOf(value));
	}

	/**
	 * 字节域按平台默认字符集转为文本传送，与 UnionAPI.getByte 相反
	 */
	public void putBodyField(String name, byte[] value) {
		body.put(name, new String(value));
	}

	/**
	 * 打包为2字节长度（高位在前）加GBK编码的XML，长度包头由 HeaderHelper 按配置替换
	 * @return 报文
	 */
	public byte[] pack() {
		StringBuilder xml = new StringBuilder(XML_HEAD).append("<union>");
		appendFields(xml.append("<head>"), head).append("</head>");
		appendFields(xml.append("<body>"), body).append("</body>");
		byte[] data = xml.append("</union>").toString().getBytes(CHARSET);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// OutputStream.write keeps only the low 8 bits, so a 300-byte XML gives the bytes 0x01 and
		// 0x2C; lengths above 65535 do not fit in these two bytes.
		out.write(data.length >> 8);
		out.write(data.length);
		out.write(data, 0, data.length);
		return out.toByteArray();
	}

	static StringBuilder appendFields(StringBuilder xml, Map<String, String> fields) {
		for (Map.Entry<String, String> field : fields.entrySet()) {
			// Null values are written as empty elements, such as <userInfo></userInfo>.
			String value = field.getValue() == null ? "" : field.getValue();
			// & is replaced first; doing it last would turn the & of an inserted &lt; into
			// &amp;lt;.
			xml.append('<').append(field.getKey()).append('>')
				.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
				.append("</").append(field.getKey()).append('>');
		}
		return xml;
	}

	/**
	 * 解析不含长度包头的XML报文
	 * @param xml 报文
	 * @return 报文对象
	 */
	public static UnionMessage unpack(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// A document with a DOCTYPE declaration is rejected by the parser and ends in an
		// exception.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Element union = factory.newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml)).getDocumentElement();
		UnionMessage message = new UnionMessage();
		// Only the children named head and body are read; any other child of the root is skipped.
		for (Node part = union.getFirstChild(); part != null; part = part.getNextSibling()) {
			Map<String, String> fields = "head".equals(part.getNodeName()) ? message.head
					: "body".equals(part.getNodeName()) ? message.body : null;
			// The null check stops the inner loop for children other than head and body.
			for (Node field = part.getFirstChild(); fields != null && field != null; field = field.getNextSibling()) {
				if (field.getNodeType() == Node.ELEMENT_NODE) {
					// Text nodes such as whitespace between elements are skipped; a repeated field
					// name keeps the last value.
					fields.put(field.getNodeName(), field.getTextContent());
				}
			}
		}
		return message;
	}
}
