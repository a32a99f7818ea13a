/*
 * Key for one fragment class at one lifecycle step; equality and hash depend on both, so a key
 * built fresh for each event still matches the one a behavior registered.
 */
package com.zero.eventtrigger.event;

public class FragmentLifecycle extends BaseEventKey{

    public final Class clazz;
    public final Life life;

    public FragmentLifecycle(Class clazz, Life life){
        this.clazz =clazz;
        this.life = life;
    }

    public enum Life{
        ONCREATE, ONRESUME, ONPAUSE, ONDESTORY,ONCREATEVIEW,ONVIEWCREATED,ONDESTORYVIEW,ONSHOW,ONHIDE;
    }

    @Override
    public int hashCode() {
        // Hash of the joined names, e.g. class a.B with ONRESUME hashes the string a.BONRESUME;
        // clazz and life must be non-null here.
        return (clazz.getName()+life.name()).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FragmentLifecycle))
            return false;
        FragmentLifecycle lifecycle = (FragmentLifecycle)obj;
        if (!lifecycle.clazz.equals(this.clazz)||lifecycle.life!=this.life)
            return false;
        return true;
    }
}
