/*
 * Reacts to a message operator with insert, update or delete.
 */
package com.dalritra.pasm.jms.consumer.state;

public interface State {

    public void insert();

    public void update();

    public void delete();
}
