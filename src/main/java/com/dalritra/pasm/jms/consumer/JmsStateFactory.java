package com.dalritra.pasm.jms.consumer;

import com.dalritra.pasm.jms.consumer.state.State;

import java.util.Map;

/**
 * 按应用名获取State
 */
public class JmsStateFactory {

    private Map<String, State> states;

    /**
     * Null for an application name with no State configured.
     */
    public State getInstance(String appName) {
        return states.get(appName);
    }

    public void setStates(Map<String, State> states) {
        this.states = states;
    }
}
