/*
 * Callback for a click, carrying an id, position, item and checked flag.
 */
package com.common.client.impl;

public interface OnClickLisetener<T> {
    public void onClicked(int id, int position, T obj, boolean check);
}
