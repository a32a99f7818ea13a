/*
 * Key for one Activity class at one of four lifecycle steps, equal when both class and step match,
 * so LifecycleTrigger can build a new key per callback and still find the behaviors registered
 * under an equal key.
 */
package com.zero.eventtrigger.event;

public class Lifecycle extends BaseEventKey {
    public final Class clazz;
    public final Life life;

    public Lifecycle(Class clazz, Life life) {
        this.clazz = clazz;
        this.life = life;
    }

    public enum Life {
        ONCREATE, ONRESUME, ONPAUSE, ONDESTORY;
    }

    @Override
    public int hashCode() {
        return (clazz.getName() + life.name()).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Lifecycle))
            return false;
        Lifecycle lifecycle = (Lifecycle) obj;
        if (!lifecycle.clazz.equals(this.clazz) || lifecycle.life != this.life)
            return false;
        return true;
    }
}
