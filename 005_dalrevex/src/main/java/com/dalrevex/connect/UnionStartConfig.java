/*
 * Triggers configuration loading through Loader, then copies ConfigParams.server_counts into
 * maxSendTimes.
 */
package com.dalrevex.connect;

import com.dalrevex.config.ConfigParams;
import com.dalrevex.config.Loader;

public class UnionStartConfig {
    
    public static final String systemEnv = "UNION_API_CONFIG_FILE";
    private int maxSendTimes;
    
    public UnionStartConfig(){
        Loader.getInstance();
        maxSendTimes = ConfigParams.server_counts;
        this.setMaxSendTimes(maxSendTimes);
    }
    
    /**
     * The argument is first read as an environment variable name; if that variable is set to conf,
     * the file becomes conf/serverList.conf, otherwise the argument itself is used as the path.
     */
    public UnionStartConfig(String configfile){
        String path = System.getenv(configfile);
        if(path != null){
            configfile = path+"/"+"serverList.conf";
        }
        //根据配置文件初始化各项参数;
        System.setProperty("cn.keyou.platform.api3.config.file", configfile);
        Loader.getInstance();
        maxSendTimes = ConfigParams.server_counts;
        this.setMaxSendTimes(maxSendTimes);
    }
    
    public int getMaxSendTimes() {
        return maxSendTimes;
    }
    public void setMaxSendTimes(int maxSendTimes) {
        this.maxSendTimes = maxSendTimes;
    }
}
