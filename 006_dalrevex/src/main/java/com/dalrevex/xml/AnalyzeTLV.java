/*
 * Converts head and body beans to and from a text message of length-prefixed name/value records.
 * Writing reads String fields through getters and places them after a prefix that holds the record
 * counts. Reading walks the records from the offset the prefix implies, feeding the first
 * head-count records to head setters and the rest to body setters.
 */
package com.dalrevex.xml;

import com.dalrevex.api.UnionUtil;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyzeTLV{
	
	public static <T> String setBeanToTLVStr(head h, body b)
			throws Exception {

		List<String> headList = getBeanValue(h);
		List<String> bodyList = getBeanValue(b);
		
		// The prefix is 21 characters: "V0012", the head count, "04head", the body count, then
		// "04body". With 3 head and 5 body records, the counts sit at characters 5-6 and 13-14.
		String message = "V0012" + UnionUtil.numToString(headList.size(),2) + "04head" + UnionUtil.numToString(bodyList.size(),2) + "04body";
		for (int i = 0; i < headList.size(); i++) {
			message +=headList.get(i);
		}
		for (int i = 0; i < bodyList.size(); i++) {
			message +=bodyList.get(i);
		}

		return message;

	}

	/**
	 * Only String fields declared on the object's own class with a non-null value yield a record,
	 * in the order getDeclaredFields returns them; each field needs a public get<Name> method.
	 */
	private static List<String> getBeanValue(Object o) throws ClassNotFoundException, SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, UnsupportedEncodingException {
		List<String> tlv=new ArrayList<String>();
		String name;
		String nameOfCase = null;
		String value ;
		Class<?> cls = Class.forName(o.getClass().getName());
		for (Field f : cls.getDeclaredFields()) {
			name=f.getName();
			nameOfCase=name.substring(0, 1).toUpperCase() + name.substring(1);//首字母大写，长度够的话
			String type = f.getGenericType().toString();

			if (type.equals("class java.lang.String")) {
				Method m;
				m = cls.getMethod("get" + nameOfCase);
				value = (String)m.invoke(o); //调用getter方法，获取成员的值
				if (value!=null) {
					// A field code holding A1 becomes 04code0002A1. The four-digit length counts
					// GBK bytes, so one Chinese character counts as 2.
					tlv.add(UnionUtil.numToString(name.length(), 2)+name+UnionUtil.numToString(value.getBytes("GBK").length, 4)+value);
				}
			}
			
		}
		return tlv;
	}
	
	
	
	public static union getBeanToTLVStr(byte[] msg) throws Exception{
		
		// Character 4 is the section count (2 in what setBeanToTLVStr writes) and characters 5-6
		// are the head record count. The message needs at least 21 characters even with one
		// section.
		String tlvHeadMessage = new String(msg,"GBK").substring(4,21);
		Map<String,String> headMap=new HashMap<String, String>();  
		Map<String,String> bodyMap=new HashMap<String, String>();
		int num=Integer.parseInt(tlvHeadMessage.substring(0, 1));
		int headNum=Integer.parseInt(tlvHeadMessage.substring(1,3));
		
		// TLV数据的起始位置取决于报文头中的标志位
		int zend_Head = 0;
		// 13 skips a one-section prefix that ends at the head tag, and 21 skips the full
		// two-section prefix.
		if(num == 1){
			zend_Head = 13;
		}else{
			zend_Head = 21;
		}
		int zhead=0;
		// Each record advances the offset by 2 + key length + 4 + value length. The loop stops
		// only when the offset lands exactly on the message end.
		while(zend_Head!=msg.length){
			int c=getKeyLength(msg, zend_Head); //得到key值的长度
			String key=getKey(msg,zend_Head,c);
			
			zend_Head=zend_Head+c+2;
			int l=getValueLength(msg, zend_Head);
			String value = getValue(msg,zend_Head,l);
			zend_Head=zend_Head+l+4;
			
			// Records are split by position, not by name, so headNum must match the number of head
			// records written. A repeated key keeps its last value.
			if (zhead<headNum) {
				headMap.put(key,value);
				zhead++;
			}else {
				bodyMap.put(key,value);
			}
		}
		
		union u = new union();
		head h = (head) setBeanValue(new head(), headMap);
		body b = (body) setBeanValue(new body(), bodyMap);
		
		u.setBody(b);
		u.setHead(h);
		
		return u;
		
		
	}
	/**
	 * Calls set<Name>(String) for each key; for example, key code calls setCode. A key without a
	 * matching public setter throws NoSuchMethodException.
	 */
	private static Object setBeanValue(Object o, Map<String, String> map) throws Exception{
		
		Class<?> cls = Class.forName(o.getClass().getName());
		for (String str : map.keySet()) {
			String nameOfCase = str.substring(0, 1).toUpperCase() + str.substring(1);
			Method m = cls.getMethod("set" + nameOfCase, String.class);
			m.invoke(o, map.get(str));
		}
		return o;
	}
	private static int getKeyLength(byte msg[], int start) throws UnsupportedEncodingException{
		byte [] b=UnionUtil.subBytes(msg, start, start+2);
		String s=new String(b,"GBK");
		int length=Integer.parseInt(s);	
		return length;
	}
	private static String getKey(byte msg[], int start, int length) throws UnsupportedEncodingException{
		byte [] b=UnionUtil.subBytes(msg, start+2, start+2+length);
		String s=new String(b,"GBK");
		return s;
	}
	private static int getValueLength(byte msg[], int start) throws UnsupportedEncodingException{
		byte [] b=UnionUtil.subBytes(msg, start, start+4);
		String s=new String(b,"GBK");
		int length=Integer.parseInt(s);	
		return length;
	}
	private static String getValue(byte msg[], int start, int length) throws UnsupportedEncodingException{
		byte [] b=UnionUtil.subBytes(msg, start+4, start+4+length);
		String s=new String(b,"GBK");
		return s;
	}
}
