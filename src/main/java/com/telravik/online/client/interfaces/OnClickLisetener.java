package com.telravik.online.client.interfaces;

public interface OnClickLisetener<T> {
    public void onClicked(int id, int position, T obj, boolean check);
}
