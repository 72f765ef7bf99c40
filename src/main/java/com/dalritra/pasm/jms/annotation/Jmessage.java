/*
 * Runtime annotation for methods and types. Its entity element takes MESSAGE_ENTITY_RETURN (0, the
 * default) or MESSAGE_ENTITY_PARAMS (1).
 */
package com.dalritra.pasm.jms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Jmessage {

    int MESSAGE_ENTITY_RETURN=0;
    int MESSAGE_ENTITY_PARAMS=1;
    String[] type() default "";
    String method() default "";
    int entity() default MESSAGE_ENTITY_RETURN;
    boolean isType() default true;
}
