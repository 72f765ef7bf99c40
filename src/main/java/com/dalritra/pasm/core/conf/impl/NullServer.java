/*
 * Stands in for an undetected server with port 0, a null IP and the name "null", so callers still
 * get a Server but must cope with the null IP.
 */
package com.dalritra.pasm.core.conf.impl;

import com.dalritra.pasm.core.conf.Server;

/**
 * 未找到服务器时的空对象
 */
public class NullServer implements Server {

    public int getPort() {
        return 0;
    }

    public String getIp() {
        return null;
    }

    public String getName() {
        return "null";
    }
}
