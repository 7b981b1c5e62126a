/*
 * Abstract Runnable carrying an integer priority that is fixed at construction; subclasses supply
 * run.
 */
package com.common.client.util;

/**
 * 带优先级的Runnable
 * <p>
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
