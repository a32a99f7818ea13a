/*
 * Equality ignores the concrete subclass: two different SingleTagBehavior subclasses sharing a tag
 * count as the same behaviour.
 */
package com.zero.eventtrigger.triggers;

/**
 * A behaviour that is one per tag: behaviours with the same tag are equal, so while one is
 * registered for an event, registering another with that tag adds nothing.
 */
public abstract class SingleTagBehavior extends SingleBehavior {
    private final String tag;

    public SingleTagBehavior(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        // tag must be non-null, since equals and hashCode both dereference it.
        return o instanceof SingleTagBehavior && tag.equals(((SingleTagBehavior) o).tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }
}
