/*
 * Resolves a descriptor Type to a Class: the primitive letters map to the primitive classes, and
 * everything else is loaded by name.
 */
package com.selrevo.method.call.lib.sensitive.utils;

import com.selrevo.method.call.lib.config.Type;

/**
 * Descriptor helpers for the reflection replacement.
 */
public class Utils {

    /**
     * The Class a descriptor names, primitives and arrays included.
     */
    public static Class<?> getClassFromDesc(Type type) throws ClassNotFoundException {
        String desc = type.getDescriptor();
        switch (desc) {
            case "I": return int.class;
            case "V": return void.class;
            case "Z": return boolean.class;
            case "B": return byte.class;
            case "C": return char.class;
            case "S": return short.class;
            case "D": return double.class;
            case "F": return float.class;
            case "J": return long.class;
            default:
                if (desc.startsWith("[")) {
                    // Class.forName takes array names in descriptor form with dots, so
                    // "[Ljava/lang/String;" becomes "[Ljava.lang.String;".
                    return Class.forName(desc.replace('/', '.'));
                }
                // Other descriptors go through getClassName, e.g. "Ljava/lang/String;" becomes
                // "java.lang.String"; an unknown name throws ClassNotFoundException.
                return Class.forName(type.getClassName());
        }
    }
}
