/*
 * Describes a service endpoint by its port, IP address and name.
 */
package com.dalritra.pasm.core.conf;

/**
 * 服务对象
 */
public interface Server {

    public int getPort();

    public String getIp();

    public String getName();
}
