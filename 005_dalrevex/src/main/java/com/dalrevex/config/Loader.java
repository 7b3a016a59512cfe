package com.dalrevex.config;

import com.dalrevex.connect.CustomServer;
import com.dalrevex.connect.UnionInputStream;
import com.dalrevex.connect.UnionPoolFactory;
import com.dalrevex.connect.UnionPoolGroup;
import com.dalrevex.connect.UnionSocket;
import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;
import com.dalrevex.tool.SSLTool;
import com.dalrevex.utils.Base64;
import com.dalrevex.utils.ByteHelper;
import com.dalrevex.utils.Checker;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * config file loader and parse config information to memory
 * 
 * 
 */
public final class Loader {
	public static final Charset CHARSET=Charset.forName("UTF-8");
	public static final String DEFAULT_CONFIG_FILE="serverList.conf";
	public static final String PROPERTY_NAME="cn.keyou.platform.api3.config.file";
	public static final String CONFIG_FILE_NAME = "cn.keyou.platform.api3.config.file.name";
	/**
	 * Marker that opens the SSL block: the heading sits on its own line and the block's first row
	 * follows. Matching on the line feeds keeps a "{SSL}" inside a row from being taken as the
	 * heading.
	 */
	private static final String SSL_FLAG="\n{SSL}\n[";
	private static final String annotationCode = "#";
	private static final String lineFeed="\n";
	private static final Logger logger = LoggerFactory.getLogger(Loader.class);
	private static volatile Loader LOADER = null;
	
	private SSLConfiger sslConfiger;
	private static boolean hasInstance =false;
	private final Map<String, UnionServerGroup> masterServers = new ConcurrentHashMap<String, UnionServerGroup>();
	private final Map<String, UnionServerGroup> backupServers = new ConcurrentHashMap<String, UnionServerGroup>();
	private final Map<String, String> sslBox = new ConcurrentHashMap<String, String>();
	private final Map<String, CustomServer> customServersGroups = new ConcurrentHashMap<String, CustomServer>();
	private final Map<String, CustomServer> customServersCodes=new ConcurrentHashMap<String, CustomServer>();
	private boolean enableSSL;
	private boolean enableLoadBaclance=false;
	/**
	 * to get a loader instance
	 * find config file form jvm property priority
	 * @return
	 */
	public final static Loader getInstance(){
		// Double-checked lazy creation: init runs inside the lock. A failed load throws
		// ExceptionInInitializerError and leaves LOADER unset, so a later call loads again.
		if(LOADER==null){
			synchronized (Loader.class) {
				if(LOADER==null){
					Loader loader = new Loader();
					loader.init();
					LOADER = loader;
				}
			}
		}
		return LOADER;
	}
	/**
	 * get loader instance
	 * @param configText configured information string
	 * @param configer SSL configer
	 * @return
	 */
	public static Loader getInstance(String configText,SSLConfiger configer) {
		// This overload builds a new Loader only while hasInstance is false. That holds even when
		// the file-based getInstance has already created LOADER, so the text config replaces it
		// once and later calls keep it.
		if(LOADER==null||(!hasInstance)){
			synchronized (Loader.class) {
				if(LOADER==null||(!hasInstance)){
					Loader loader = new Loader();
					loader.sslConfiger=configer;
					loader.parseConfigText(trimNotes(configText).toString());
					LOADER = loader;
					hasInstance=true;
				}
			}
		}
		return LOADER;
	}
	/**
	 * init loader
	 */
	void init() {
		InputStream inputStream = loadConfigFile();
		try {
			String configText=readfully(inputStream).toString();
			parseConfigText(configText);
		} catch (Exception e) {
			logger.error("load config file exception.",e);
			throw new ExceptionInInitializerError(e);
		}
	}
	/**
	 * parse text information to configer
	 * @param text
	 */
	void parseConfigText(String text) {
		Checker.checkArgument(text.startsWith("["),"illegal config file info:"+text);
		parseServers(text);
		parseSSL(text);
		parseCustomServer(text);
	}
	
	/**
	 * parse custom business servers to configer
	 * @param text text information
	 */
	void parseCustomServer(String text){
		logger.info("load custom services.");
		String customFlag = "\n{CUSTOM}\n[";
		boolean hasCustom = text.indexOf(customFlag)!=-1;
		if(hasCustom){
			// The minus one moves back onto the "[" so that parseBlockData starts exactly at the
			// first row of the block.
			int start = text.indexOf(customFlag)+customFlag.length()-1;
			List<String> infos = parseBlockData(text, start);
			for(String string:infos){
				List<String> attributes = parseRowData(string);
				Checker.checkArgument(attributes.size()==2,"illegal custom service attribute:%s",attributes);
				CustomServer server = new CustomServer(attributes.get(0), attributes.get(1));
				// The two indexes are keyed by the first and second fields, so a repeated key
				// keeps the last row.
				customServersCodes.put(attributes.get(0), server);
				customServersGroups.put(attributes.get(1), server);
			}
		}else{
			logger.info("have not custom services.");
		}
	}
	/**
	 * parse SSL to configer
	 * @param text text information
	 */
	void parseSSL(String text){
		logger.info("load SSL configer.");
		//check is need parse SSL configer
		if(sslConfiger!=null&&sslConfiger.available()){
			return;
		}
		boolean hasSSLConfig = text.indexOf(SSL_FLAG)!=-1;
		if(hasSSLConfig){
			int start = text.indexOf(SSL_FLAG)+SSL_FLAG.length()-1;
			List<String> infos = parseBlockData(text, start);
			for(String string:infos){
				List<String> attributes = parseRowData(string);
				Checker.checkArgument(attributes.size()==2,"illegal SSL attribute:%s",attributes);
				// Only the PASSWORD value is decrypted before storing. Other SSL entries are kept
				// as written.
				if("PASSWORD".equals(attributes.get(0))){
					sslBox.put(attributes.get(0), SSLTool.decryptPin(attributes.get(1)));
				}else{
					sslBox.put(attributes.get(0), attributes.get(1));
				}
			}
		}else{
			logger.info("SSL was not enabled.");
		}
	}
	/**
	 * parse block data to row data: collects the consecutive lines
	 * starting with "[" from the start position, eg:
	 * [a][b]
	 * [c][d]
	 * {NEXT}
	 * will be parsed to the rows
	 * [a][b]
	 * [c][d]
	 * @param text strings
	 * @param start the start position
	 * @return parsed data
	 */
	final List<String> parseBlockData(String text,int start){
		int end=start;
		List<String> list = new ArrayList<>();
		String info;
		do{
			// indexOf gives -1 when the last row has no line feed, and substring then throws.
			// readfully and trimNotes end every kept line with a line feed, so text from them
			// always passes here.
			end = text.indexOf(lineFeed,start);//may be -1
			info = text.substring(start, end);
			// The block ends at the first line that does not start with "[", such as the next
			// "{NAME}" heading.
			if(!info.startsWith("[")||end==-1){
				break;
			}
			logger.info("load row information:{}",info);
			list.add(info);
			// The next scan starts just after the line feed. The loop stops once that lands on the
			// end of the text.
			start = text.indexOf(lineFeed,end)+1;
		}while(start!=text.length());
		return list;
	}
	/**
	 * parse row data to attributes,eg:
	 * [a][b][c][d]
	 * will be parsed to
	 * a
	 * b
	 * c
	 * d
	 * @param text strings
	 * @return parsed data
	 */
	final List<String> parseRowData(String text){
		int end=0,start=0;
		int i=0;
		List<String> list = new ArrayList<>();
		String info;
		do{
			// Each pass takes one "[...]" pair, starting from the last "]". Text between pairs is
			// ignored, and a "[" with no closing "]" ends the parse.
			start = text.indexOf("[",end);
			end = text.indexOf("]",start);
			if(start==-1||end==-1||start==text.length()){
				break;
			}
			info = text.substring( start+ 1,end);
			logger.info("load attribute:{}",info);
			list.add(i,info);
			i++;
		}while(true);
		return list;
	}
	
	/**
	 * parse all servers configed information to loader
	 * @param text article strings
	 */
	void parseServers(String text){
		logger.info("load servers information.");
		// Group rows are the leading block of the text, which must start with "[" as
		// parseConfigText checks. Server lists, SSL and custom entries follow as "{NAME}" blocks.
		List<String> servers = parseBlockData(text, 0);
		//parse server groups
		for(String string:servers){
			UnionServerGroup serverGroup = generateServerGroup(string);
			//parse server
			parseServer(serverGroup,text);
		}
	}
	/**
	 * generate server group
	 * @param info information string
	 * @return server group
	 */
	UnionServerGroup generateServerGroup(String info){
		logger.info("generate server group.");
		List<String> infos = parseRowData(info);
		// A group row must carry exactly eight bracketed fields, in the constructor's order.
		// Fields 3, 4, 5 and 7 must be integers, or parseInt throws.
		Checker.checkArgument(infos.size()==8,"illegal server group config:%s",infos);
		//0:serverType,5:interval time (at least 20),6:connectionType,7:maxConnectionCounts
		int intervals=Integer.parseInt(infos.get(5))<20?20:Integer.parseInt(infos.get(5));
		return new UnionServerGroup(
				infos.get(0),
				infos.get(1), 
				infos.get(2), 
				Integer.parseInt(infos.get(3)), 
				Integer.parseInt(infos.get(4)), 
				intervals, 
				infos.get(6), 
				Integer.parseInt(infos.get(7)));
	}
	
	/**
	 * parse server information
	 * @param group server from which group
	 * @param text article strings
	 */
	void parseServer(UnionServerGroup group,String text){
		logger.info("load server information.");
		// Connection types 2 and 3 enable SSL, and 1 and 3 enable long connections (see
		// storeServer). Type 3 gives both.
		boolean enableSSL = "2".equals(group.getConnType())||"3".equals(group.getConnType());
		boolean hasSSLConfig = text.indexOf(SSL_FLAG)!=-1;
		if(enableSSL){
			logger.info("ServerGroup {} enable SSL",group.getServerType());
			this.enableSSL = true;
		}
		// When SSL is enabled but no SSL block exists, only a warning is logged. Parsing carries
		// on.
		if(enableSSL&&!hasSSLConfig){
			this.enableSSL = true;
			logger.warn("ServerGroup {} enable SSL, but has none SSL configer.",group.getServerType());
		}
		String index="\n{"+group.getServerType()+"}\n[";
		int start = text.indexOf(index);
		// If the group has no block, start stays -1. The offset below then points near the top of
		// the text, and the rows found there are read as this group's servers.
		if(start==-1){
			logger.warn("can not find server belong server-group:{}",group.getServerType());
		}
		List<String> servers = parseBlockData(text, start+index.length()-1);
		if(servers.size()==0){
			logger.warn("load a null or empty server from group {}",group.getServerType());
		}
		for(String string:servers){
			UnionServer server = generateServer(string);
			storeServer(group,server);
		}
	}
	/**
	 * store server to group
	 * @param group
	 * @param server
	 */
	void storeServer(UnionServerGroup group, UnionServer server) {
		// This counter is global and static. It counts every stored server across all loads.
		ConfigParams.server_counts++;
		// Each map gets its own clone of the group the first time a server type is seen. Master
		// and backup servers therefore fill separate group objects.
		if(masterServers.get(group.getServerType())==null){
			masterServers.put(group.getServerType(), group.clone());
		}
		if(backupServers.get(group.getServerType())==null){
			backupServers.put(group.getServerType(), group.clone());
		}
		boolean enableLongConnection = "1".equals(group.getConnType())||"3".equals(group.getConnType());
		if(enableLongConnection){
			// A pool is built per server only for long-connection types 1 and 3. Each pool is
			// sized by the group's maximum connection count.
			GenericObjectPool<UnionSocket> pool = UnionPoolFactory.createDefaultPool(
					server, 100, group.getMaxConnCount());
			UnionPoolGroup.addPool(server, pool);
		}
		if("master".equals(server.getType())){
			//the copy version
			UnionServerGroup serverGroup =masterServers.get(group.getServerType())==null?group:masterServers.get(group.getServerType());
			// Without load balancing, a second master server in one group throws. The flag
			// reflects only the most recent server row parsed.
			if(!enableLoadBaclance&&serverGroup.getServers().size()==1){
				logger.error("Loadbalance is not enable, the size of serverGroup's servers must be equals 1.");
				throw new ExceptionInInitializerError("Loadbalance is not enable, the size of serverGroup's servers must be equals 1.");
			}
			serverGroup.addServer(server);
			masterServers.put(serverGroup.getServerType(), serverGroup);
		}else{
			//the copy version
			UnionServerGroup serverGroup =backupServers.get(group.getServerType())==null?group:backupServers.get(group.getServerType());
			serverGroup.addServer(server);
			backupServers.put(serverGroup.getServerType(), serverGroup);
		}
	}
	/**
	 * parse strings to server
	 * @param serverInfo server configed string
	 * @return server
	 */
	UnionServer generateServer(String serverInfo){
		logger.info("generate server.");
		List<String> attributes = parseRowData(serverInfo);
		// A two-field row is host and port, taken as an up master. A four-field row also gives
		// type and state, and it turns load balancing on.
		if(attributes.size()==2){
			enableLoadBaclance=false;
			return new UnionServer(attributes.get(0), Integer.parseInt(attributes.get(1)), "master", "up");
		}else if(attributes.size()==4){
			enableLoadBaclance=true;
			return new UnionServer(attributes.get(0), Integer.parseInt(attributes.get(1)), attributes.get(2), attributes.get(3));
		}
		throw new IllegalArgumentException("server config error:"+attributes);
	}
	/**
	 * read inputstream information,
	 * skipping leading invisible bytes, comment lines and empty lines
	 * @param stream
	 * @return trimmed lines, each followed by a line feed
	 * @throws IOException
	 */
	public static StringBuilder readfully(InputStream stream) throws IOException {
		StringBuilder builder=new StringBuilder();
		UnionInputStream unionInputStream = new UnionInputStream(stream);
		try{
			try {
				byte[] b=new byte[1];
				do{
					// Leading bytes that are not visible, such as a byte-order mark, are skipped.
					// The mark lets the stream step back to the first visible byte before reading
					// text.
					unionInputStream.mark(10);
					if(unionInputStream.read(b)==-1){
						break;
					}
				}while(ByteHelper.visible(b[0])!=true);
				unionInputStream.reset();
				
				BufferedReader reader = new BufferedReader(new InputStreamReader(unionInputStream,CHARSET));
				String tmp=reader.readLine();
				System.out.println(tmp);
				do{
					// Lines are trimmed, and blank or "#" lines are dropped. Each kept line ends
					// with one line feed, which the block parser needs.
					if(tmp!=null&&(!tmp.trim().startsWith(annotationCode))&&!tmp.trim().isEmpty()){
						builder.append(tmp.trim()+lineFeed);
					}
					tmp = reader.readLine();
				}while(tmp!=null);
				return builder;
			} catch (IOException e) {
				throw e;
			}
		}finally{
			// Both the given stream and its wrapper are closed here. The caller's stream is closed
			// on return, even when an error is thrown.
			stream.close();
			unionInputStream.close();
		}
	}
	
	/**
	 * trim annotation
	 * @param configText Base64 encoded config text
	 * @return StringBuilder
	 */
	private static StringBuilder trimNotes(String configText) {
		// Custom text arrives Base64 encoded. Lines are kept untrimmed here, unlike in readfully,
		// so indented "#" lines and lines of spaces stay in.
		String configStr=new String(Base64.getDecoder().decode(configText));
		StringBuilder builder=new StringBuilder();
		for(String string:configStr.split("\r?"+lineFeed)){
			if(!string.startsWith(annotationCode)&&string.length()!=0){
				builder.append(string+lineFeed);
			}
		}
		return builder;
	}
	/**
	 * load config file from JVM property
	 * @return
	 */
	InputStream loadConfigFileFromJVMProperty(){
		String configFilePath = System.getProperty(PROPERTY_NAME);
		logger.info("Try to load config file from JVM property [{}]:{}",PROPERTY_NAME,configFilePath);
		if(configFilePath!=null&&new File(configFilePath).exists()&&new File(configFilePath).isFile()){
			try {
				logger.info("Loaded config file:{}",configFilePath);
				return new BufferedInputStream(new FileInputStream(configFilePath));
			} catch (FileNotFoundException e) {
				throw new ExceptionInInitializerError("load config file failed.");
			} 
		}
		return null;
	}
	/**
	 * load config file from loader class
	 * @param fileName config file name
	 * @return
	 */
	InputStream loadConfigFileFromLoaderClass(String fileName){
		String configFilePath="";
		String path=Loader.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		logger.info("Try to load config file path from Loader.class path:{}",path);
		// When running from a jar or zip, the file is looked for beside the archive. Otherwise it
		// is looked for inside the class directory.
		if(path.endsWith(".zip")||path.endsWith(".jar")){
			configFilePath=path.substring(0,path.lastIndexOf("/")+1)+fileName;
		}else{
			configFilePath = (path.endsWith("/")?path:path+"/")+fileName;
		}
		File file = new File(configFilePath);
		if(file.exists()&&file.isFile()){
			try {
				return new BufferedInputStream(new FileInputStream(configFilePath));
			} catch (FileNotFoundException e) {
				throw new ExceptionInInitializerError("load config file failed.");
			} 
		}else{
			logger.info("{} is not file or nonexists.",configFilePath);
		}
		return null;
	}
	/**
	 * load config file from ClassLoader
	 * @param fileName config file name
	 * @return
	 */
	 InputStream loadConfigFileFromClassLoader(String fileName){
		logger.info("try to load config file from ClassLoader.");
		// The null entry is skipped in the loop. Each loader tries the plain name first, then the
		// name with a leading "/".
		ClassLoader[] classLoaders={
				null,
				Thread.currentThread().getContextClassLoader(),
				this.getClass().getClassLoader(),
				ClassLoader.getSystemClassLoader(),
			};
		for(ClassLoader classLoader:classLoaders){
			if(classLoader!=null){
				logger.info("try to load config file with name:{}, classloader:{}",fileName,classLoader.toString());
				InputStream returnValue=classLoader.getResourceAsStream(fileName);
				logger.info("try to load config file with name:/{}, classloader:{}",fileName,classLoader.toString());
				if(returnValue!=null){
					logger.info("found resource: {}",classLoader.getResource(fileName));
					return new BufferedInputStream(returnValue);
				}
				returnValue = classLoader.getResourceAsStream("/"+fileName);
				if(returnValue!=null){
					logger.info("found resource: {}",classLoader.getResource("/"+fileName));
					return new BufferedInputStream(returnValue);
				}
			}
		}
		logger.info("can not load config file from ClassLoader.");
		return null;
	}
	/**
	 * load config file priority from JVM property and CofnigFileName
	 * @return config file InputStream
	 */
	 InputStream loadConfigFile() {
		// Lookup order: a file named by the JVM property, then the classpath, then beside
		// Loader.class. If all of these fail, loading stops with an error.
		InputStream inputStream=loadConfigFileFromJVMProperty();
		if(inputStream!=null){
			return inputStream;
		}
		String filename=System.getProperty(CONFIG_FILE_NAME, DEFAULT_CONFIG_FILE);
		inputStream=loadConfigFileFromClassLoader(filename);
		if(inputStream!=null){
			return inputStream;
		}
		//not found by ClassLoader, so load from the directory of Loader.class
		inputStream=loadConfigFileFromLoaderClass(filename);
		if(inputStream!=null){
			return inputStream;
		}
		logger.error("load config file failed.");
		throw new ExceptionInInitializerError("load config file failed.");
	}
	/**
	 * get master servers
	 * @return servers
	 */
	public final Map<String, UnionServerGroup> getMasterServers() {
		return masterServers;
	}
	/**
	 * get backup servers
	 * @return servers
	 */
	public final Map<String, UnionServerGroup> getBackupServers() {
		return backupServers;
	}
	/**
	 * get ssl configer
	 * @return ssl configer
	 */
	public Map<String, String> getSslBox() {
		return sslBox;
	}
	/**
	 * get custom services
	 * @return custom service
	 */
	public Map<String, CustomServer> getCustomServersGroups() {
		return customServersGroups;
	}
	/**
	 * get custom services code
	 * @return custom service code
	 */
	public Map<String, CustomServer> getCustomServersCodes() {
		return customServersCodes;
	}
	/**
	 * whether enable SSL
	 * @return true if enabled,or false
	 */
	public boolean isEnableSSL() {
		return enableSSL;
	}
	/**
	 * set enable SSL
	 * @param enableSSL
	 */
	public void setEnableSSL(boolean enableSSL) {
		this.enableSSL = enableSSL;
	}
	/**
	 * get sslConfiger
	 * @return the sslConfiger
	 */
	public SSLConfiger getSSLConfiger() {
		return sslConfiger;
	}
}
