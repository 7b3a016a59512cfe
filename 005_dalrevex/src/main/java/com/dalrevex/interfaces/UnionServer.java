/*
 * Extends the base endpoint with a type, an on/off switch string, a down-time value, a reference
 * to its group, a check flag and an atomic count of current tasks. getAliveState reports a server
 * as available only when the inherited liveness flag is set and the switch value is "up", so
 * either one can take the server out of use. The task counter can be updated from several threads
 * without locking.
 */
package com.dalrevex.interfaces;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * Description: 服务器
 * </p>
 * 
 */
public class UnionServer extends BaseServer{

    /**
     * 服务器类型
     */
    private String type;

    /**
     * 开关状态, "up"表示开启
     */
    private String switchState;

    /**
     * 宕机时间
     */
    private long downTime;

    /**
     * 所属服务器组
     */
    private UnionServerGroup belongGroup;

    /**
     * 当前任务数
     */
    private final AtomicInteger atomicTask = new AtomicInteger();


    /**
     * 获取当前任务数
     */
    public int getTaskCounts(){
        return atomicTask.get();
    }

    /**
     * 任务数加一
     */
    public void addTaskCounts(){
        atomicTask.getAndIncrement();
    }

    /**
     * 任务数减一
     */
    public void reduceTaskCounts(){
        // No lower bound is applied; the value is just the balance of increments and decrements.
        atomicTask.getAndDecrement();
    }

    /**
     * 检查标志
     */
    private volatile boolean checkFlag = false;
    
    
    /**
     * @param ip IP地址
     * @param port 端口号
     * @param type 服务器类型
     * @param switchState 开关状态
     */
    public UnionServer(String ip, int port, String type,
            String switchState) {
        // New servers start with the liveness flag set to true, so availability then depends on
        // the switch value.
        super(ip,port,true);
        
        this.type = type;
        this.switchState = switchState;
        
    }


    /**
     * 存活且开关状态为"up"时才视为可用
     */
    @Override
    public boolean getAliveState() {
        // The comparison is case-insensitive, so "UP" and "Up" also count; a null switch value
        // returns false rather than throwing.
        if(super.getAliveState() && "up".equalsIgnoreCase(switchState)){
            return true;
        }else{
            return false;
        }
    }


    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getSwitchState() {
        return switchState;
    }
    
    public void setSwitchState(String switchState) {
        this.switchState = switchState;
    }


    public UnionServerGroup getBelongGroup() {
        return belongGroup;
    }


    public void setBelongGroup(UnionServerGroup belongGroup) {
        this.belongGroup = belongGroup;
    }


    public boolean getCheckFlag() {
        return checkFlag;
    }


    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }


    public long getDownTime() {
        return downTime;
    }


    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }
    
}
