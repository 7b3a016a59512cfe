/*
 * Opens a fresh socket for each request to a TSS server, taking addresses in turn from the list
 * that PropertiesConfigForTSS returns, and closes the socket when the caller frees it. When three
 * connection attempts to one address fail, the address leaves the list and is recorded in
 * errorConnections. A daemon timer then retries those addresses at a fixed interval and returns
 * each one to the list once it accepts a connection. The next-address index and the failed map are
 * static, and both are guarded by the TSSShortConnectionPool class lock.
 */
package cn.org.bjca.client.framework.connectionpool;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfigForTSS;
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

public class TSSShortConnectionPool implements ConnectionPool {

	private static TSSShortConnectionPool poolInstance;
    /**
     * Read timeout in milliseconds for each socket; the constructor overwrites it with
     * PropertiesConfigForTSS.getTimeout().
     */
    private static int timeout = 30000;
    /**
     * Round-robin position into the address list, shared across callers and wrapped to 0 when it
     * is not below the list size.
     */
    private static int balanceFlag = 0;
    /**
     * Addresses taken out of rotation, keyed by IP string; two addresses sharing an IP occupy one
     * entry.
     */
    private static HashMap errorConnections = new HashMap();
    private static long repairInterval = 60000;
    /**
     * Lazy singleton: the second null check runs under the class lock, so only the first caller
     * constructs the pool and schedules repairs.
     */
    public static TSSShortConnectionPool getInstance() {
        if (poolInstance == null) {
            synchronized (TSSShortConnectionPool.class) {
                if (poolInstance == null) {
                	System.out.println("========================================");
                	LoggerUtil.systemlog("========================================");
                	LoggerUtil.systemlog("Start use short connection !");
                	LoggerUtil.systemlog("========================================");
                    poolInstance = new TSSShortConnectionPool();
                }
            }
        }
        return poolInstance;
    }

    private TSSShortConnectionPool() {
        timeout = PropertiesConfigForTSS.getTimeout();
        autoRepairConnection();
    }

    //balance the connection
    public synchronized SVSConnection getC() throws ConnectException {
        SVSConnection svsConn = null;
        ArrayList<SVSAddress> addList;
        SVSAddress address;
        // The pick happens under the class lock because failed addresses are removed from, and
        // repaired ones appended to, this list. With 3 addresses and balanceFlag 3, the index
        // wraps to 0, address 0 is chosen, and balanceFlag becomes 1.
        synchronized (TSSShortConnectionPool.class) {
            int addressSize = PropertiesConfigForTSS.getAddressList().size();
            if (addressSize <= balanceFlag) {
                balanceFlag = 0;
            }
            addList = PropertiesConfigForTSS.getAddressList();
            address = addList.get(balanceFlag);
            balanceFlag++;
        }

        int n = 0;
        boolean newConnectionOK = false;
        // At most three attempts; only ConnectException is caught here, and each failure is logged
        // both inside newConnection and again below.
        while (!newConnectionOK && n++ < 3) {
            try {
                svsConn = newConnection(address);
                newConnectionOK = true;
            } catch (ConnectException e) {
                LoggerUtil.errorlog(address.getIp() + " connection error ! create new connection exceptions !", e);
                newConnectionOK = false;
            } 
        }

        // All three attempts failing leaves n at 4; the address is dropped from rotation only if
        // another address is still listed.
        if (n >= 3) {
            if (addList != null && addList.size() > 1) {
                setErrorConnection(address);
            }
        } 

        // No connection after the loop, either because every attempt threw or because a null
        // address made newConnection return null.
        if (svsConn == null) {
            throw new ConnectException();
        }
        return svsConn;
    }

    //Construct a new SVS connection
    private static SVSConnection newConnection(SVSAddress svsAddress) throws ConnectException {
        Connection con = null;
        // The address is stored before the null check, but a null address still returns null
        // instead of a half-built connection.
        SVSConnection svsConn = new SVSConnection();
        svsConn.setSvsAddress(svsAddress);
        if (svsAddress == null) {
            LoggerUtil.debuglog("newConnection svsAddress is null");
            return null;
        }
        
        // Any error opening the socket or setting its timeout or linger is logged and wrapped in a
        // ConnectException with host and port.
        try {
            con = new Connection(svsAddress.getIp(), svsAddress.getPort());
            con.getSocket().setSoTimeout(timeout); //Set a socket read timeout
            con.getSocket().setSoLinger(true, 1); //linger up to 1 second on close
        } catch (Exception e) {
        	LoggerUtil.errorlog(svsAddress.getIp() + " connection error !", e);
            throw new ConnectException("Connect server " + svsAddress.getIp() + ":" + svsAddress.getPort() + " error !", e);
        }
        svsConn.setConn(con);
        return svsConn;

    }

    //mark the address as failed and take it out of rotation
    public void setErrorConnection(SVSAddress address) {
        // Adds the address to the failed map and removes it from the list together under the class
        // lock, so getC sees either both changes or neither.
        synchronized (TSSShortConnectionPool.class) {
            errorConnections.put(address.getIp(), address);
            PropertiesConfigForTSS.getAddressList().remove(address);
        }
    }

    //close the error connection
    public void setErrorConnection(SVSConnection conn) {
        // Closes the socket of one connection without touching the address list.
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
        // The timer thread is a daemon, so it does not keep the JVM alive.
        Timer timer = new Timer(true);
        TimerTask timeTask = new TimerTask() {
            public void run() {
                repairConnection();
            }
        };
        // First pass at once, then one every repairInterval milliseconds.
        timer.schedule(timeTask, 0, repairInterval);
    }


    //connection repair
    static void repairConnection() {
        HashMap snapshot;
        // The map is copied under the lock so the walk below is not disturbed by failures recorded
        // meanwhile.
        synchronized (TSSShortConnectionPool.class) {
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
                    // Success means the address accepted a socket: it is re-added to the list and
                    // removed from the failed map under the lock; a ConnectException skips this,
                    // leaving it for the next pass.
                    if (null != newSvsConn.getConn()) {
                        // The walk is over a copy, so removing from the shared map here leaves
                        // the loop valid.
                        synchronized (TSSShortConnectionPool.class) {
                            PropertiesConfigForTSS.getAddressList().add(svsAddress);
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
     * Each connection is used once: freeing it closes the socket and only logs a close failure.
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
     * No connections are kept, so release has nothing to do and returns true.
     */
    public boolean release() {
        return true;
    }
}
