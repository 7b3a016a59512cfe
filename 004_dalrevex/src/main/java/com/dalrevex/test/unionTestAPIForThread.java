/*
 * Starts 60 Xncs threads together, so the API is called concurrently.
 */
package com.dalrevex.test;

public class unionTestAPIForThread {

	public static void main(String[] args) {
		int threadcount = 60;

		for (int i = 0; i < threadcount; i++) {
			new Xncs(i).start();
		
		}
		
	}

}
