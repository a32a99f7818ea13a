/*
 * Base for trigger map keys; subclasses must define value-based equals and hashCode.
 */
package com.zero.eventtrigger.event;

public abstract class BaseEventKey {

    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(Object obj);

}
