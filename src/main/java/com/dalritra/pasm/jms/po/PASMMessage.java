/*
 * Serializable carrier for a JMS message, holding an operation type string and a raw list of
 * affected objects.
 */
package com.dalritra.pasm.jms.po;

import java.io.Serializable;
import java.util.List;

/**
 * 权限模块用于传递jms消息类
 */
public class PASMMessage implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized messages readable across compiled builds of this
     * class.
     */
    private static final long serialVersionUID = -7059917693869806055L;

    private String opertaorType;

    private List list;

    public PASMMessage() {
    }

    /**
     * Stores the given list reference as it is, without copying it.
     */
    public PASMMessage(String opertaorType, List list) {
        this.opertaorType = opertaorType;
        this.list = list;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public String getOpertaorType() {
        return opertaorType;
    }

    public void setOpertaorType(String opertaorType) {
        this.opertaorType = opertaorType;
    }
}
