/*
 * Produces Java getter and setter source text for fields backed by maps, and main prints the
 * byte[] variant for the name sign.
 */
package com.dalrevex.utils;

public final class CodeGenerator {
	final static String string_format = "	public String get%s() {"
			+ "\n		return strings.get(\"%s\");"
			+ "\n	}\n"
			+ "\n	public void set%s(String %s) {"
			+ "\n		strings.put(\"%s\", %s);"
			+ "\n	}\n";
	final static String byte_format = "	public byte[] get%s() {"
			+ "\n		return bytes.get(\"%s\");"
			+ "\n	}\n"
			+ "\n	public void set%s(byte[] %s) {"
			+ "\n		bytes.put(\"%s\", %s);"
			+ "\n	}\n";
	final static String integer_format = "	public Integer get%s() {"
			+ "\n		return integers.get(\"%s\");"
			+ "\n	}\n"
			+ "\n	public void set%s(Integer %s) {"
			+ "\n		integers.put(\"%s\", %s);"
			+ "\n	}\n";
	
	/**
	 * Each name fills the six placeholders as capitalised, raw, capitalised, raw, raw, raw; for
	 * sign the byte template gives getSign() returning bytes.get("sign") and setSign(byte[] sign).
	 * An empty name throws in substring.
	 */
	public static String generateCode(String format, String... strings) {
		StringBuffer buffer = new StringBuffer();
		for(String str : strings) {
			String string = String.format(format, 
					new StringBuilder(str.substring(0, 1).toUpperCase()).append(str.substring(1, str.length())).toString(),
					str,
					new StringBuilder(str.substring(0, 1).toUpperCase()).append(str.substring(1, str.length())).toString(),
					str,
					str,
					str
					);
			buffer.append(string);
		}
		return buffer.toString();
	}
	
	public static void main(String [] args) {
		String domain [] = new String[] {
			"sign"
		};
		
		System.out.println(generateCode(byte_format, domain));
	}
}
