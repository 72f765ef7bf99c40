/*
 * Immutable serializable JMS payload naming the application whose permissions changed and the
 * operation; only the application it names refreshes its role cache.
 */
package com.dalritra.pasm.jms.po;

import java.io.Serializable;

/**
 * 权限变更消息: 应用名与操作类型(MessageType的insert, update, delete)
 */
public class PermissionMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String appName;

    private final String operator;

    public PermissionMessage(String appName, String operator) {
        this.appName = appName;
        this.operator = operator;
    }

    public String getAppName() {
        return appName;
    }

    public String getOperator() {
        return operator;
    }
}
