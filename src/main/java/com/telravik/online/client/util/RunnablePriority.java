/*
 * Abstract Runnable that stores a fixed integer priority for a queue comparator to read.
 */
package com.telravik.online.client.util;

/**
 * 
 * 带优先级的任务
 */
public abstract class RunnablePriority implements Runnable {

	private int priority;

	public int getPriority() {
		return priority;
	}

	public RunnablePriority(int priority) {
		this.priority = priority;
	}
}
