/*
 * Picks a server from a group by dynamic weighted round robin. assignOneServer first handles empty
 * and single-server groups, then calls getGroupWeights, which turns each server's average
 * successful handling time into a weight and builds, through getServerListByWeight, a table in
 * which each server appears in proportion to its weight. Assignment takes servers off the head of
 * that table until it is used up, and an empty table makes the next call rebuild it. While no
 * table exists, servers are picked by the group's round-robin index, and down servers are handed
 * out as recovering once the group's interval has passed.
 */
package com.dalrevex.loadbalance;

import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;
import com.dalrevex.utils.UnionServerWeight;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * @class WeightRoundRobin
 * @brief 加权轮询法实现
 */  
public class WeightRoundRobin {
	
	/**
	 * Index of the list head; the weight table is always consumed from position 0.
	 */
	private static int FIRST = 0;
	/**
	 * Messages from this class are logged under the UnionLoadBalancer logger name.
	 */
	private static final Logger logger =
			LoggerFactory.getLogger(UnionLoadBalancer.class);
	 /* 
	  * 采用加权轮询法(动态加权)。
	  * 
	  * 重新计算权值的关键量为处理平均时间(以毫秒为单位)：
	  *  DEAL_AVER_TIME = totalTime / succTimes 
	  *  其中totalTime 为总处理时间，succTimes 为某一服务器总的
	  *  成功调用后台业务服务的次数。 
	  *  
	  *  计算完毕后，更新权重表：UnionServerWeight ，然后重新计算最大权重公约数、
	  *   最大权重服务器等值，最大权重公约数具体见 getMaxGCD函数。 
	  *   只有当成功调用次数达到门限后才重新计算。 
	  *   处理平均时间为0时 默认为 9999。
	  */  
	  
	/** 重新计算权值的成功调用次数门限 */
	private static int SOCKET_RESET_WEIGHT_TIMES = 100;
	
	/** 成功处理平均时间为0时使用的默认值 */
	private static long MAX_DEAL_AVER_TIME = 9999;
	
	 /** 
	  * @brief 从服务器组中按加权轮询获取一个服务器  
	  * @param UnionServerGroup serverGroup
	  * return UnionServer 
	  */  
    public static UnionServer assignOneServer(
    		UnionServerGroup serverGroup) {
    	
    	 List<UnionServer> servers = serverGroup.getServers();
         UnionServerWeight usw = new UnionServerWeight();
         UnionServer server = null;
         
         /**if server list is empty*/
         if(servers.size() == 0){
         	return null;
         }

         //if server list has one element
         else if(servers.size() == 1){
         	server = servers.get(FIRST);
         	// A lone alive server is returned at once, with no weight bookkeeping.
         	if(server.getAliveState() == true){
         		return server;
             }else{
             	// An unavailable server whose switch state is anything other than down gets no
             	// trial, and the call returns null.
             	if(!server.getSwitchState().equals("down")){
             		return null;
             	}else{
             		// Interval time is in seconds and down time in milliseconds, hence the factor
             		// 1000: a server down for 31 s with a 30 s interval qualifies. If the interval
             		// has not yet passed, control falls through to the weight-table logic below.
             		if(System.currentTimeMillis() - server.getDownTime()
             				> server.getBelongGroup().getIntervalTime() * 1000){
             			logger.warn(new StringBuilder(
             					"try to recover server, ip is ").append(
             							server.getIp()).append(
             							"and port is ").append(
             									server.getPort()).toString());
             			// Marking it recovering hands it out for one trial; while its state stays
             			// recovering, this path returns null for it.
             			server.setSwitchState("recovering");
             			return server;
             		}
             	}
             }
         }
         
         /**  
          *  先按需重新计算权重表，再从权重表中分配服务器；  
          *  权重表尚未生成时按轮询方式分配服务器。  
          */  
         getGroupWeights(serverGroup);
         
         /** 获取权重表*/
         List<UnionServer> servList = usw.getServerGroupWeightList(serverGroup);
         
         /** 权重表不为空时，从权重表中取服务器 */ 
         if(servList != null && servList.size() != 0){   
           	/** 
           	 * 遍历权值列表servList，找出可用的服务器 
           	 * synchronizd (servList) 进行冲突检查 
           	 */  
           	synchronized (servList) {
           		// Each pass removes the head entry, so every assignment shortens the shared table.
           		// Entries for unavailable servers are dropped too, and a down server still inside
           		// its interval is skipped like any other.
           		do{
           			/* 权重表已取空，返回null */
           			if(servList.isEmpty()){
           				return null;
           			}
           			server = servList.get(FIRST);
           			/** 将服务器从列表中去除 */
           			servList.remove(FIRST);      			
           			if(server.getAliveState() == true){
           				return server;
                    }
           			else{
           				if(!server.getSwitchState().equals("down")){
                    		// continue jumps to the while test rather than the top, so the loop
                    		// condition decides whether another entry is tried.
                    		continue;
                    	}else{
                    		if(System.currentTimeMillis() - server.getDownTime()
                    				> server.getBelongGroup().getIntervalTime() * 1000){
                    			logger.warn(new StringBuilder(
                    					"try to recover server, ip is ").append(
                    							server.getIp()).append(
                    							"and port is ").append(
                    									server.getPort()).toString());
                    			server.setSwitchState("recovering");
                    			return server;
                    		}
                    	}
           			}
           		}while(!servList.isEmpty() || !serverGroup.hasAliveServer());
           		// The loop can continue with an empty table when the group has no alive server,
           		// but the empty check at the top then returns null. It ends with the table used up
           		// while the group still has an alive server, which is returned.
           		return serverGroup.getAliveServer();
           	}
         }   
         /** 如果servList为null,则轮询地分配服务器*/ 
         else if(servList == null) {
        	 // Without a table, the group's round-robin index picks servers. The lock stops
        	 // concurrent callers from reading and advancing the same index at once, and at most
        	 // one attempt is made per server.
        	 synchronized (serverGroup) {
        		 for(int i=0;i<servers.size();i++){
        			// The index is read straight from the group, so addRrIndex must keep it within
        			// the bounds of the server list.
        			server = servers.get(serverGroup.getRrIndex());
        			/** 索引后移 index加1*/
        			serverGroup.addRrIndex();
        			if(server.getAliveState() == true){
        				return server;
                     }else{
                    	if(!server.getSwitchState().equals("down")){
                    		continue;
                    	}
                        // On this path a down server still within its interval is skipped, and if
                        // every server is skipped the method falls through to return null.
                        if(System.currentTimeMillis() - server.getDownTime()
                        		> server.getBelongGroup().getIntervalTime() * 1000){
                        	logger.warn(new StringBuilder(
                        				"try to recover server, ip is ").append(
                        					server.getIp()).append("and port is ").append(
                        							server.getPort()).toString());
                        	server.setSwitchState("recovering");
                         	return server;
                         }
                     }
        		 }
        	 }
         }
         // Reached when round robin finds no usable server, or when the table exists but is still
         // empty after getGroupWeights.
         return null;
     }
    
	/**
	 * Recomputes weights when the table exists but is empty, or when any server's successful call
	 * count reaches the threshold, then rebuilds the table; returns true if it did so and false
	 * otherwise.
	 */
	public static boolean getGroupWeights(
			UnionServerGroup serverGroup) {
		
		UnionServerWeight usw = new UnionServerWeight();
		boolean reset_flag = false;
		
		List<Integer> weight = new ArrayList<Integer>();
		List<Long> dealAverTime = new ArrayList<Long>();
		long sumTime = 0 , maxTime = 0;
		int sumWeight = 0;
		UnionServer server = null;
		
		 List<UnionServer> servers = serverGroup.getServers();
		 List<UnionServer> servList = usw.getServerGroupWeightList(serverGroup);
		
		/** 如果servWeightList 列表为空，则对每一个服务器重新计算权重*/
        if(servList!=null && servList.size() == 0){
        	// An existing but empty table means assignment has used it up, so it is rebuilt even
        	// if no server reached the threshold; a null table alone does not force a build.
        	reset_flag = true;
        }
        
        /**
         * @brief 遍历服务器组的服务器列表
         * @desp  取出对后台应用的总成功调用次数(succTimes) 成功调用总处理时间(totalTime) 
         */
        for(int i = 0; i < servers.size();i++){
        	server =servers.get(i);
        	/* 取后台应用总处理时间 */
   		 	long servTotalTime = usw.getTotalTime(server);
   		 	/* 取后台应用成功总调用次数*/
   		 	int servSuccTimes = usw.getSuccTimes(server);
   		 	if(servSuccTimes > 0){
   	   		 	// The threshold is split across servers by integer division: with 4 servers a
   	   		 	// server needs 25 successful calls, and with more than 100 servers any success at
   	   		 	// all triggers a reset.
   	   		 	if(servSuccTimes >= SOCKET_RESET_WEIGHT_TIMES/servers.size()){
    					reset_flag = true;        			 
   	   		 	}
   	   		 	// The average is in whole milliseconds; 1000 ms over 40 calls gives 25.
   	   		 	long averSuccTime = servTotalTime / servSuccTimes;
   	   		 	// Entries are added in server order, so dealAverTime stays aligned with the
   	   		 	// servers list.
   	   		 	dealAverTime.add(i, averSuccTime);
   	   		 	if(i == 0){
   	   		 		maxTime = dealAverTime.get(i);
   	   		 	}else{
   	   		 		if( maxTime < dealAverTime.get(i)){
   	   		 			maxTime = dealAverTime.get(i);
   	   		 		}
   	   		 	}
        	}else{
        		/* 对后台应用成功次数为0时，给0*/
        		dealAverTime.add(i,(long) 0);
        	}
        }
            
        /** 遍历完毕服务器组server列表后 */
        if(reset_flag ==true){   
        	/**
        	 * @brief 重新计算权重 
        	 * @desp 对所有服务器重新进行轮询加权。 
        	 * @attention ：这里必须同时重新计算其它服务器的权值，因为置为最大值，
        	 * 对其它也有影响 
        	 */
        	for(int j =0;j< servers.size();j++){
        		server =servers.get(j);
                // Servers with no successful calls get the 9999 ms default, which pushes their
                // weight down.
                if(dealAverTime.get(j) == 0){
                     /* 处理平均时间为0时，使用默认值*/
                	 dealAverTime.set(j, MAX_DEAL_AVER_TIME);
                }	
                sumTime += dealAverTime.get(j);
        	}
        
        	 /* 按处理平均时间计算每个服务器的权值*/
            for(int j =0;j< servers.size();j++){
            	server =servers.get(j);
            	// Weight falls as a server's share of the total time rises: averages of 30 and 10
            	// ms give shares of 75 and 25, so the weights are 25 and 75.
            	float tempWeight = (dealAverTime.get(j))*100.0F/(float)sumTime;
            	 int w = (int)Math.rint(tempWeight);
            	 w = 100 - w;
            	 weight.add(j, (int)Math.rint(w));
                // A share that rounds to 100 would give weight 0; raising it to 1 keeps every
                // weight positive, so the GCD step never divides by zero.
                if(weight.get(j) == 0){
                	weight.set(j, 1);
                }
                /* 只需在第一次循环中初始化最大权值服务器*/
                if(j == 0){
                	// The first server seeds both the maximum-weight server and the running GCD
                	// for this pass.
                	usw.setServWeight(weight.get(j), server);
                	usw.setServsMaxWeightServ(server, serverGroup);
                	//初始化最大权重公约数
                	usw.setServsMaxGCD(weight.get(j),serverGroup);
                }else{
                	// A later server replaces the maximum only when it is strictly heavier, so a
                	// tie keeps the earlier server.
                	int maxWeight = usw.getServWeight(
                			usw.getServsMaxWeightServ(serverGroup));
                		if(maxWeight < weight.get(j)){
                			usw.setServWeight(weight.get(j), server);
                        	usw.setServsMaxWeightServ(server,
                        			serverGroup);                      			
                        }
                	//设置最大权重公约数
                	int tempGCD = usw.getServsMaxGCD(serverGroup);
                	// Each weight is folded into the running GCD; weights 25 and then 75 give 25.
                	int maxGCD = getMaxGCD(tempGCD, weight.get(j));
                	usw.setServsMaxGCD(maxGCD, serverGroup);
                }   	
                sumWeight += weight.get(j);
                /* 设置每个服务器的权重，并将成功调用次数置为1、处理总时间置为处理平均时间*/
                usw.setServWeight(weight.get(j), server);
                // Setting the count to 1 and the total to the current average keeps that average
                // as the starting point for the next measurement and brings counts back under the
                // threshold.
                usw.setSuccTime(1, server);
                usw.setTotalTime(dealAverTime.get(j), server);
            }
            usw.setServsSumWeight(sumWeight, serverGroup);
                
            // The table is built from the weights, sum, maximum and GCD stored above, so it must
            // come after this loop, and it replaces the stored table only when it is non-null.
            List<UnionServer> servWeights = getServerListByWeight(serverGroup); 
            if(servWeights!=null){
            	usw.setServerGroupWeightList(servWeights, serverGroup);
            }
        }else{
        	return false;
        }
        return reset_flag;    
	}
	
	 /**  
    * 求取最大权重公约数(辗转相除法)  
    * 原型：
    * 最大公约数（辗转相除法）
    * 已知a = q1 * b + r1（0≤r1＜b）
    * 算法描述：计算两数之商，并记下余数。
    * 然后用第一个除数作为被除数，用余数作除数，再次计算商和余数。
    * 如此继续，直到最后除尽的那步，所得到的余数就是两数的最大公约数
    * 辗转相除的过程：
    * a = q1 * b + r1
    * b = q2 * r1 + r2
    * r1 = q3 * r2 + r3
    * r2 = q4 * r3 + r4
    * r3 = q5 * r4
    * r4 即为a 和b的最大公约数。
	* @param int gcdWeight,int weight
	* @return int max
	*/  
    private static int getMaxGCD(int gcdWeight,int weight) {
    	int temp = 0;
        // Swapping puts the larger value first. For 30 and 45 the values swap to 45 and 30, 45 %
        // 30 = 15, then 30 % 15 = 0, so 15 is returned.
        if (gcdWeight < weight){
        	 temp = gcdWeight;
        	 gcdWeight = weight;
        	 weight = temp;
        }
        temp = gcdWeight % weight;
        while(temp != 0){
       	 gcdWeight = weight;
       	 weight = temp;
       	 temp = gcdWeight % weight;
        }
        return weight;
    }  
    
    /**
     * Builds a table with sumWeight entries by interleaved weighted round robin. Each time the
     * index wraps to 0, the current weight drops by the GCD and restarts at the maximum once it
     * reaches 0 or below; the next server whose weight is at least the current weight is appended.
     * With weights A=25 and B=75 and a GCD of 25, the order repeats B, B, A, B, so 100 entries
     * hold A 25 times and B 75 times.
     */
    public static List<UnionServer> getServerListByWeight(
    		UnionServerGroup serverGroup){
    	
    		UnionServerWeight usw = new UnionServerWeight();
            List<UnionServer> servWeightList = new ArrayList<UnionServer>();
            List<UnionServer> servers = serverGroup.getServers();
            
            /* 取最大权重服务器 */ 
            UnionServer maxWeightServ = usw.getServsMaxWeightServ(serverGroup);   
            
            
            /* 上一次选中的服务器下标 */ 
            int index = -1 ;      
                    
            /* 当前权值 */                 
            int currentWeight = 0;                                    
            
            /*  取最大权重公约数（辗转相除法）*/                          
            int maxGCD = usw.getServsMaxGCD(serverGroup);     
            
            int maxWeight = usw.getServWeight(maxWeightServ);                
            int sumWeight = usw.getServsSumWeight(serverGroup);         
            // Each outer pass appends exactly one server, so the table length equals the sum of
            // the weights.
            for(int count = 0 ; count < sumWeight ; count++){                
            	while(true){                       
            		/* 轮询获取下一个服务器*/   
            		index = ++index % servers.size();                         
                    /* 服务器下标为零，赋予新的currentWeight值*/
            		if(index == 0){                               
            			currentWeight = currentWeight - maxGCD;                                   
            			if(currentWeight <= 0){                                              
            				currentWeight = maxWeight;
            				/* 最大权值为0，无法生成权重表*/    
            				if(currentWeight == 0){                          
            					return null;                          
                            }  
            			}                       
            		 }                       
            		 int tempServWgt = usw.getServWeight( servers.get(index));               
            		 if(tempServWgt >= currentWeight){                                              
            			 servWeightList.add(servers.get(index));                               
		            	 break ;       
            		 }
            	}
            }
            
            return servWeightList;
    }
}
