/*
 * Pairs a message head with its body so both serialize and decode as one unit.
 */
package com.dalrevex.bean;

public class union {

	private head head;
	private body body;

	public body getBody() {
		return body;
	}

	public void setBody(body body) {
		this.body = body;
	}

	public head getHead() {
		return head;
	}

	public void setHead(head head) {
		this.head = head;
	}

}
