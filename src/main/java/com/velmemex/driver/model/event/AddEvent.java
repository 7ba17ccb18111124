/*
 * Event carrying an int type, given to the constructor and read through getType or the public
 * field.
 */
package com.velmemex.driver.model.event;

public class AddEvent {

    public int type;

    public AddEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
