/*
 * Converts messages: supports tests a message, and generate produces the converted form.
 */
package com.dalritra.pasm.jms.message;

/**
 * 消息转换接口
 */
public interface MessageConvert {

    public boolean supports(Object message);

    public Object generate(Object message);
}
