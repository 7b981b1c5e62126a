/*
 * Orders items by priority, highest first, using RunnablePriority.getPriority().
 */
package com.common.client.util;

import java.util.Comparator;

/**
 * 比较优先级
 */
public class ComparePriority<T extends RunnablePriority> implements Comparator<T>
{

	public int compare(T lhs, T rhs)
	{
		return rhs.getPriority() - lhs.getPriority();
	}

}
