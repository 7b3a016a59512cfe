/*
 * Hands out short-lived socket connections to SVS servers, rotating through the address list from
 * PropertiesConfigForSVS and closing each connection when it is freed instead of keeping it. getC
 * picks the next address and tries up to three times to connect; after three failed tries it moves
 * that address out of the list into errorConnections. A daemon timer runs repairConnection at once
 * and then periodically, probing each failed address and putting it back into the list once a
 * socket opens. The rotation index and the failed-address map are static and are changed under the
 * class lock.
 */
package cn.org.bjca.client.framework.connectionpool;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfigForSVS;
import cn.org.bjca.client.exceptions.ConnectException;
import cn.org.bjca.client.framework.SVSAddress;
import cn.org.bjca.client.framework.SVSConnection;
import cn.org.bjca.client.framework.connection.Connection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ShortConnectionPool implements ConnectionPool {

    private static ShortConnectionPool poolInstance;

    /**
     * Socket read timeout in milliseconds; the constructor replaces this default with
     * PropertiesConfigForSVS.getTimeout().
     */
    private static int timeout = 30000;

    /**
     * Index of the next address to hand out, shared by all callers and reset to 0 once it reaches
     * the list size.
     */
    private static int balanceFlag = 0;


    /**
     * Failed addresses keyed by IP alone, so a second failed address with the same IP replaces the
     * first entry.
     */
    private static HashMap errorConnections = new HashMap();

    private static long repairInterval = 60000;

    /**
     * The null check is repeated inside the class lock so that two threads racing here build only
     * one pool, and so start only one repair timer.
     */
    public static ShortConnectionPool getInstance() {
        if (poolInstance == null) {
            synchronized (ShortConnectionPool.class) {
                if (poolInstance == null) {
                	System.out.println("========================================");
                	LoggerUtil.systemlog("========================================");
                	LoggerUtil.systemlog("Start use short connection !");
                	LoggerUtil.systemlog("========================================");
                    poolInstance = new ShortConnectionPool();
                }
            }
        }
        return poolInstance;
    }

    private ShortConnectionPool() {
        timeout = PropertiesConfigForSVS.getTimeout();
        autoRepairConnection();
    }

    //balance the connection
    public synchronized SVSConnection getC() throws ConnectException {
        SVSConnection svsConn = null;

        ArrayList<SVSAddress> addList;
        SVSAddress address;
        // The size check and the pick share the class lock with setErrorConnection and
        // repairConnection, which shrink and grow the list. For example, with 2 addresses and
        // balanceFlag at 2, the flag resets to 0, index 0 is used, and the flag becomes 1.
        synchronized (ShortConnectionPool.class) {
            int addressSize = PropertiesConfigForSVS.getAddressList().size();
            if (addressSize <= balanceFlag) {
                balanceFlag = 0;
            }
            addList = PropertiesConfigForSVS.getAddressList();
            address = addList.get(balanceFlag);
            balanceFlag++;
        }
        int n = 0;

        boolean newConnectionOK = false;
        // Up to three tries at the same address; the n++ in the condition leaves n at 4 when all
        // three fail.
        while (!newConnectionOK && n++ < 3) {
            try {
                svsConn = newConnection(address);
                newConnectionOK = true;
            } catch (Exception e) {
                LoggerUtil.errorlog(address.getIp() + " connection error ! create new connection exceptions !", e);
                newConnectionOK = false;
            } 
        }

        // The address is taken out of rotation here only while at least one other address remains.
        if (n >= 3) {
            if (addList != null && addList.size() > 1) {
                setErrorConnection(address);
            }
        } 

        // Reached when every try threw, or when newConnection returned null for a null address.
        if (svsConn == null) {
            throw new ConnectException();
        }
        return svsConn;
    }

    //Construct a new SVS connection
    private static SVSConnection newConnection(SVSAddress svsAddress) throws ConnectException {
        Connection con = null;
        // A null address gives null rather than an exception; any failure while opening the socket
        // or setting its options is rethrown as ConnectException naming host and port.
        SVSConnection svsConn = new SVSConnection();
        svsConn.setSvsAddress(svsAddress);
        if (svsAddress == null) {
            LoggerUtil.debuglog("newConnection svsAddress is null");
            return null;
        }
        try {
            con = new Connection(svsAddress.getIp(), svsAddress.getPort());
            con.getSocket().setSoTimeout(timeout); //Set a socket read timeout
            con.getSocket().setSoLinger(true, 1); //linger up to 1 second on close
        } catch (Exception e) {
            throw new ConnectException("Connect server " + svsAddress.getIp() + ":" + svsAddress.getPort() + " error !", e);
        }
        svsConn.setConn(con);
        return svsConn;

    }

    //mark the address as failed and take it out of rotation
    public void setErrorConnection(SVSAddress address) {
        // Moves the address from the config list into errorConnections in one step under the class
        // lock that getC and repairConnection also take.
        synchronized (ShortConnectionPool.class) {
            errorConnections.put(address.getIp(), address);
            PropertiesConfigForSVS.getAddressList().remove(address);
        }
    }

    //close the error connection
    public void setErrorConnection(SVSConnection conn) {
        // Only closes the socket; unlike the SVSAddress overload, it leaves the address in
        // rotation.
        if (null == conn) {
            LoggerUtil.errorlog("error in closed connection! conn is null!");
            return;
        }
        Connection conection = conn.getConn();
        try {
            conection.close();
        } catch (IOException ex) {
            LoggerUtil.errorlog("Exception in closed connection!", ex);
        }
    }


    //auto repair the connection
    static synchronized void autoRepairConnection() {
        // A daemon timer, so this background thread does not keep the JVM running on its own.
        Timer timer = new Timer(true);
        TimerTask timeTask = new TimerTask() {
            public void run() {
                repairConnection();
            }
        };
        // A delay of 0 runs the first repair pass at once; after that a pass runs every
        // repairInterval ms, 60000 by default.
        timer.schedule(timeTask, 0, repairInterval);
    }


    //connection repair
    static void repairConnection() {
        HashMap snapshot;
        // Copying the map under the lock lets the loop walk it while setErrorConnection adds
        // entries at the same time.
        synchronized (ShortConnectionPool.class) {
            snapshot = new HashMap(errorConnections);
        }
        int errorConnNum = snapshot.size();
        LoggerUtil.debuglog("The total number of wrong connection == " + errorConnNum);

        if (errorConnNum > 0) {
            Set keySet = snapshot.keySet();
            Iterator keyIterator = keySet.iterator();
            while (keyIterator.hasNext()) {
                LoggerUtil.debuglog("rest error connection number == " + errorConnections.size());
                LoggerUtil.debuglog("The wrong connection pool size == " + errorConnections.size());
                String ipString = (String) keyIterator.next();
                SVSAddress svsAddress = (SVSAddress) snapshot.get(ipString);
                try {
                    SVSConnection newSvsConn = newConnection(svsAddress);
                    // A connection with a socket means the server answered, so the address goes
                    // back into the list and leaves the failed map; a failed connect throws
                    // instead, and the address waits for the next pass.
                    if (null != newSvsConn.getConn()) {
                        // The walk is over a copy, so removing from the shared map here leaves
                        // the loop valid.
                        synchronized (ShortConnectionPool.class) {
                            PropertiesConfigForSVS.getAddressList().add(svsAddress);
                            errorConnections.remove(ipString);
                        }
                        LoggerUtil.debuglog("Repairing connection success ! The address is " + svsAddress.getIp());
                    	LoggerUtil.systemlog("Repairing connection success ! The address is " + svsAddress.getIp());
                    } else {
                        LoggerUtil.debuglog("repair connection is null");
                    }
                    LoggerUtil.systemlog("The error connection number is == " + errorConnections.size());
                } catch (Exception e) {

                    LoggerUtil.debuglog("Exception in repairing the error connection !", e);
                    if(null != svsAddress){
                    	LoggerUtil.debuglog("The error connection ip is " + svsAddress.getIp());
                    }
                }
            }

        } else {
        	LoggerUtil.debuglog("The error connection is zero !");
        }
    }

    /**
     * Short connections are not reused: freeing one closes its socket, and a close error is
     * logged, not thrown.
     */
    public void freeConnection(SVSConnection conn) {


        if (null == conn) {
            LoggerUtil.errorlog("error in closed connection! conn is null!");
            return;
        }
        Connection conection = conn.getConn();
        try {
            conection.close();
        } catch (IOException ex) {
            LoggerUtil.errorlog("Exception in closed connection!", ex);
        }
    }

    /**
     * Nothing is held between calls, so there is nothing to release and it just reports success.
     */
    public boolean release() {

        return true;
    }
}
