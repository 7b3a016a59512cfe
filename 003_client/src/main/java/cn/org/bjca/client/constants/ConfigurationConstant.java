/*
 * Configuration key names held as string constants, so code that reads settings can look them up
 * by a shared name instead of a literal. The server settings come in three parallel sets that
 * share the same six names: plain keys, then tss_ and pdf_ prefixed copies.
 */
package cn.org.bjca.client.constants;

/**
 * 保存常用的配置字段
 *
 */
public class ConfigurationConstant {
	public static final String ISDEBUG = "isDebug";
	public static final String ENCODING = "encoding";
	public static final String CONNECTIONMODE = "connectionMode";
	public static final String RETRYTIMES = "retryTimes";
	public static final String LIMITER = "limiter";

	public static final String SERVERNUM = "serverNum";
	public static final String ADDRESS = "address";
	public static final String PORT = "port";
	public static final String MINCONNNUM = "minConnNum";
	public static final String MAXCONNNUM = "maxConnNum";
	public static final String TIMEOUT = "timeout";
	
	/**
	 * Each key here is the matching plain key with tss_ in front, so port becomes tss_port; the
	 * pdf_ set below follows the same pattern.
	 */
	public static final String SERVERNUM_tss = "tss_serverNum";
	public static final String ADDRESS_tss = "tss_address";
	public static final String PORT_tss = "tss_port";
	public static final String MINCONNNUM_tss = "tss_minConnNum";
	public static final String MAXCONNNUM_tss = "tss_maxConnNum";
	public static final String TIMEOUT_tss = "tss_timeout";

	public static final String SERVERNUM_pdf = "pdf_serverNum";
	public static final String ADDRESS_pdf = "pdf_address";
	public static final String PORT_pdf = "pdf_port";
	public static final String MINCONNNUM_pdf = "pdf_minConnNum";
	public static final String MAXCONNNUM_pdf = "pdf_maxConnNum";
	public static final String TIMEOUT_pdf = "pdf_timeout";

	public static final String CONNECTION_TIMEOUT = "connectionTimeout";
	public static final String HEATBEAT_TIME = "heatbeatTime";
}
