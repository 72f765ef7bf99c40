/*
 * Carries the client IP and the server-side IP of one request; in its test the filter fills them
 * from the remote address and the server name.
 */
package com.dalritra.pasm.core.network;

/**
 * 当前请求的多ip信息
 */
public class MultiIpContext {

    private String ip;

    private String serviceIp;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getServiceIp() {
        return serviceIp;
    }

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }
}
