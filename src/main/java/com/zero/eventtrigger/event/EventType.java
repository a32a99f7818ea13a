/*
 * Key for network events, compared by its private enum value, so any two instances with the same
 * Type are equal and hash alike; triggers fire the static constants and behaviors register with
 * the same ones.
 */
package com.zero.eventtrigger.event;

public class EventType extends BaseEventKey {

    public EventType(Type type) {
        this.type = type;
    }

    public static final EventType NETWORK_CONNECT = new EventType(Type.NETWORK_CONNECT);
    public static final EventType NETWORK_DISCONNECT = new EventType(Type.NETWORK_DISCONNECT);
    public static final EventType NETWORK_WIFI_CONNECT = new EventType(Type.NETWORK_WIFI_CONNECT);
    public static final EventType NETWORK_WIFI_DISCONNECT = new EventType(Type.NETWORK_WIFI_DISCONNECT);
    public static final EventType CONNECTIVITY_ACTION = new EventType(EventType.Type.CONNECTIVITY_ACTION);


    /**
     * Private, so code outside this class names events through the five static constants.
     */
    private enum Type {
        NETWORK_CONNECT, NETWORK_DISCONNECT, NETWORK_WIFI_CONNECT, NETWORK_WIFI_DISCONNECT, CONNECTIVITY_ACTION;
    }

    private Type type;

    @Override
    public int hashCode() {
        // Hashes the constant's name, which agrees with equals because equal types share one name.
        return type.name().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof EventType))
            return false;
        EventType key = (EventType)obj;
        if (key.type.equals(type))
            return true;
        return false;
    }

    @Override
    public String toString() {
        return "BaseEventKey: Event" + "_" + type.name();
    }
}
