/*
 * Key for a repeating time slot (quarter day, half day, day), equal by its private enum value;
 * TimedTrigger fires the three static constants and behaviors register with the same ones.
 */
package com.zero.eventtrigger.event;

public class Time extends BaseEventKey {

    public Time(Type type) {
        this.type = type;
    }

    public static final Time QUARTER_DAY = new Time(Type.QUARTER_DAY);
    public static final Time HALF_DAY = new Time(Type.HALF_DAY);
    public static final Time DAY = new Time(Type.DAY);

    private enum Type {
        QUARTER_DAY, HALF_DAY, DAY;
    }

    private Type type;


    @Override
    public int hashCode() {
        // Agrees with equals, since equal types share one name.
        return type.name().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Time))
            return false;
        Time key = (Time)obj;
        if (key.type.equals(type))
            return true;
        return false;
    }
    @Override
    public String toString() {
        return "BaseEventKey: Time"+ "_" + type.name();
    }
}
