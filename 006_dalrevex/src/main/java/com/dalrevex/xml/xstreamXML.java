/*
 * Maps union, head, body and other registered classes to and from GBK-declared XML with XStream.
 * The registered XStream is kept in a static map keyed by the name of the first class passed in.
 * Only the first registXstream call takes effect.
 */
package com.dalrevex.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;

import java.io.InputStream;
import java.util.HashMap;

/**
 * 解析xml文件<br>
 * 
 * 传进来的文件格式必须是xml格式
 * 
 */
public class xstreamXML {

	private static HashMap<String,XStream> map=new HashMap<String, XStream>();
	private static int initXmlFlag=0;
	
	public String UnionCreateXML(union u){
		String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n";
		XStream xstream = new XStream(new DomDriver());
		xstream.alias("union", union.class);	//自定义的xml标签
		xstream.alias("body",body.class);
		xstream.alias("head",head.class);
		xml += xstream.toXML(u);
		return xml;
	}
	
	
	public union UnionReadXML(String xml){
		
		if(xml == null) {
			return null;
		}
		
		XStream xstream = new XStream(new DomDriver());
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(new Class[]{union.class, body.class, head.class});
		xstream.alias("union", union.class);	//自定义的xml标签
		xstream.alias("body",body.class);
		xstream.alias("head",head.class);
		String headBuf = "<?xml version=\"1.0\" encoding=\"GBK\"?>";
		if(xml.length()<headBuf.length()) return null;
		// The declaration is stripped by length alone, so the input must begin with exactly this
		// declaration text.
		xml = xml.substring(headBuf.length());
		union u = (union) xstream.fromXML(xml);
		return u;
	}

	public static void registXstream(Class<?> ... classes){
		if(initXmlFlag==1){
			return;
		}
		// 注册要读取的对象
		XStream x = new XStream(new DomDriver());
		XStream.setupDefaultSecurity(x);
		// Types are allowed one by one and also by each class's package wildcard. Aliases are
		// lowercase simple names, so a class union is written as union.
		x.allowTypes(classes);
		x.autodetectAnnotations(true);// 自动检测注解
		String className;
		int i=0;
		String tempName=null;
		for (Class<?> cls : classes) {
			className = cls.getSimpleName().toLowerCase();
			if(i==0){
				tempName=cls.getName();
			}
			i++;
			x.alias(className, cls);
			Package p = cls.getPackage();
			if (p != null) {
				x.allowTypesByWildcard(new String[]{p.getName() + ".*"});
			}
		}
		
		map.put(tempName, x);
		initXmlFlag=1;
	}
	
	/**
	 * t must be the first class passed to registXstream. A parse failure yields null only for
	 * String input; InputStream errors propagate.
	 */
	public static<T> T getPOJOFromStr(Class<T> t,Object msg){
		XStream x = map.get(t.getName());
		x.autodetectAnnotations(true);
		Object o = null;
		if(msg instanceof InputStream){
			o = x.fromXML((InputStream)msg);
		}else if(msg instanceof String){
			try{
				o = x.fromXML(String.valueOf(msg));
			}catch (Exception e) {
				return null;
			}
			
		}else{
			return null;
		}
		return  (T) o;
	}
	
	public static <T> String setPOJOToStr(Class<T> t,Object body){
		XStream x = map.get(t.getName());
		x.autodetectAnnotations(true);
		String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n";
		xml += x.toXML(body);
		// XStream writes underscores in names as double underscores, and this line collapses every
		// "__" in the text, values included.
		return xml.replace("__", "_");
	}
	
	
}
