/*
 * Applies save, delete or update to a list of objects; each method may throw any Exception.
 */
package com.dalritra.pasm.jms.consumer.message;

import java.util.List;

public interface PASMMessageOperable {

    public void save(List<?> list) throws Exception;

    public void delete(List<?> list) throws Exception;

    public void update(List<?> list) throws Exception;
}
