/*
 * Holds the configuration directory and the profile file name in static fields shared by all
 * callers. The directory defaults lazily to BJCAROOT under the user's home. The setters replace
 * these values for every later lookup.
 */
package cn.org.bjca.client.utils;

import cn.org.bjca.client.exceptions.ApplicationNotFoundException;

import java.io.File;

public class GetPathUtil {
	private static String ROOT_NAME = "BJCAROOT";
	private static String BJCAROOT_Path = null;
	private static String Profile_Name = "SVSClient.properties"; 	

	public static boolean setConfigPath() {
		String path = null;
		//	取得系统中的user文件夹路径
		String sUserDir = System.getProperty("user.home");
		StringBuffer spath = new StringBuffer();
		path = spath.append(sUserDir).append(File.separator).append(ROOT_NAME).toString();
		BJCAROOT_Path = path;		
		// The string built above is never null, so this returns true in every case.
		if(BJCAROOT_Path == null) return false;
		else return true;
	}

	public static String getProfilePath() {
		// With home /home/u and the defaults, this returns /home/u/BJCAROOT/SVSClient.properties.
		if(BJCAROOT_Path == null ) setConfigPath(); 
		String path = null;
		StringBuffer spath = null;		
		spath = new StringBuffer();
		path = spath.append(BJCAROOT_Path).append(File.separator).append(Profile_Name).toString();
		return path;
	}

	public static String getOsFileSeparator(){
		String fileSep = System.getProperty( "file.separator" );
		return fileSep;
	}
	
	public static String getProfileDir(){
		if(BJCAROOT_Path == null ) setConfigPath(); 
		File proFile = new File( BJCAROOT_Path );
		if( !proFile.exists()) proFile.mkdirs();
		return BJCAROOT_Path;
	}	
	
	public static void setProfileDir(String path){
		BJCAROOT_Path = path;		
	}

	public static void setProfileDir_M(String fielPath){
		File pathFile = new File(fielPath);
		// A missing file only prints a stack trace. The fields are still set from the path, so
		// /x/y/app.properties gives directory /x/y and name app.properties.
		if( !pathFile.exists() ) try {
			throw new ApplicationNotFoundException("配置文件路径："+fielPath+"  找不到");
		} catch (ApplicationNotFoundException e) {
			e.printStackTrace();
		}
		BJCAROOT_Path = pathFile.getParent();
		Profile_Name = pathFile.getName();
	}
	
}
