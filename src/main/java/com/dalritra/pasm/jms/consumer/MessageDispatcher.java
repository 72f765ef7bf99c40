/*
 * Routes a PermissionMessage to the State registered for its app name, then calls insert, update
 * or delete on that State according to the operator string.
 */
package com.dalritra.pasm.jms.consumer;

import com.dalritra.pasm.jms.consumer.state.State;
import com.dalritra.pasm.jms.po.PermissionMessage;

import org.apache.log4j.Logger;

/**
 * PASMMessage分发器，分发出去，刷新各自的缓存
 */
public class MessageDispatcher {

    private static final Logger logger = Logger.getLogger(MessageDispatcher.class);

    /**
     * Must be set through the setter before dispatch is called.
     */
    private JmsStateFactory jmsStateFactory;

    public void dispatch(PermissionMessage pMessage) {
        String typeName = pMessage.getAppName();
        String operator = pMessage.getOperator();
        //获取state
        State state = jmsStateFactory.getInstance(typeName);
        // When no State exists for the app name, the message is logged and dropped.
        if (null == state) {
            logger.warn(" state is null , don't deal with the jms ");
            return;
        }
        consumeMessage(state, operator);
        logger.info(" received Jms Messages, then refresh the cache .");
    }

    protected void consumeMessage(State state, String operator) {
        // Operators other than "insert", "delete" and "update" do nothing, although dispatch still
        // logs the refresh. A null operator throws NullPointerException here.
        if (operator.equals("insert")) {
            state.insert();
        } else if (operator.equals("delete")) {
            state.delete();
        } else if (operator.equals("update")) {
            state.update();
        }

    }

    public JmsStateFactory getJmsStateFactory() {
        return jmsStateFactory;
    }

    public void setJmsStateFactory(JmsStateFactory jmsStateFactory) {
        this.jmsStateFactory = jmsStateFactory;
    }
}
