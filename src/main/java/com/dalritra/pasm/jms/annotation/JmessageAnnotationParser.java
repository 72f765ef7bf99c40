/*
 * Reads message annotations from an annotated element. One method builds PASMMessage objects from
 * the element and a result, and the other returns an int entity code.
 */
package com.dalritra.pasm.jms.annotation;

import com.dalritra.pasm.jms.JmessageException;
import com.dalritra.pasm.jms.po.PASMMessage;

import java.lang.reflect.AnnotatedElement;

public interface JmessageAnnotationParser {

    public PASMMessage[] parserMessageAnnotation(AnnotatedElement annotatedElement, Object result) throws JmessageException;

    public int parserMessageEntityTypeAnnotation(AnnotatedElement annotatedElement) throws JmessageException;
}
