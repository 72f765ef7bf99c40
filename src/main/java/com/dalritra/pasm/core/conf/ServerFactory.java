/*
 * Finds the HTTP address and port of the running Tomcat by asking the platform MBean server for
 * connector MBeans. The values found are captured in an anonymous Server. When the name is not
 * tomcat, or no HTTP/1.1 connector can be read, the result is a NullServer.
 */
package com.dalritra.pasm.core.conf;

import com.dalritra.pasm.core.conf.impl.NullServer;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

/**
 * 获取当前运行的服务器
 */
public class ServerFactory {

    private static final Logger logger = Logger.getLogger(ServerFactory.class);

    /**
     * For "tomcat", the HTTP/1.1 connector of the Tomcat this runs in; a NullServer when there is
     * none or for another name.
     */
    public static Server getInstance(final String name) {
        if ("tomcat".equals(name)) {
            try {
                MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
                // The pattern matches Connector MBeans in any domain; the first one whose protocol
                // is HTTP/1.1 wins, so AJP and other connectors are skipped.
                for (ObjectName connector : mbeans.queryNames(new ObjectName("*:type=Connector,*"), null)) {
                    if ("HTTP/1.1".equals(mbeans.getAttribute(connector, "protocol"))) {
                        final int port = Integer.parseInt(connector.getKeyProperty("port"));
                        Object address = mbeans.getAttribute(connector, "address");
                        final String ip = address != null ? address.toString().replaceFirst(".*/", "")
                                : InetAddress.getLocalHost().getHostAddress();
                        return new Server() {
                            public int getPort() {
                                return port;
                            }

                            public String getIp() {
                                return ip;
                            }

                            public String getName() {
                                return name;
                            }
                        };
                    }
                }
            } catch (Exception e) {
                // Any JMX or parse failure, such as a non-numeric port key, is logged and falls
                // through to the NullServer instead of being thrown.
                logger.warn("cannot read the " + name + " connector", e);
            }
        }
        return new NullServer();
    }
}
