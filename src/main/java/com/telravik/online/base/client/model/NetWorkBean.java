/*
 * Holds whether a network connection is up and a name for its type, extending BaseBean; the
 * no-argument constructor leaves it disconnected with a null type.
 */
package com.telravik.online.base.client.model;

import com.common.client.model.BaseBean;

public class NetWorkBean extends BaseBean {

    private boolean isConnected = false;
    private String netWorkType;

    public NetWorkBean() {
    }

    public NetWorkBean(boolean isConnected, String netWorkType) {
        this.isConnected = isConnected;
        this.netWorkType = netWorkType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        this.isConnected = connected;
    }

    public String getNetWorkType() {
        return netWorkType;
    }

    public void setNetWorkType(String netWorkType) {
        this.netWorkType = netWorkType;
    }

}
