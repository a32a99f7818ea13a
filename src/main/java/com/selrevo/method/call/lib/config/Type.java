/*
 * Parses and builds JVM type descriptors. getDescriptor turns a Class into its descriptor,
 * getArgumentTypes splits a method descriptor into Type objects, and getClassName turns a Type
 * back into the Java name that Utils.getClassFromDesc loads.
 */
package com.selrevo.method.call.lib.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A JVM type descriptor such as "I", "[J" or "Ljava/lang/String;", as used in the replacement
 * tables: descriptors of classes, and the argument types of a method descriptor.
 */
public final class Type {
    private final String descriptor;

    private Type(String descriptor) {
        this.descriptor = descriptor;
    }

    public static String getDescriptor(Class<?> c) {
        if (c.isPrimitive()) {
            if (c == int.class) return "I";
            if (c == void.class) return "V";
            if (c == boolean.class) return "Z";
            if (c == byte.class) return "B";
            if (c == char.class) return "C";
            if (c == short.class) return "S";
            if (c == double.class) return "D";
            if (c == float.class) return "F";
            // long is the only primitive left after the checks above, so it falls through to "J".
            return "J";
        }
        if (c.isArray()) {
            // An array Class name is already in descriptor form with dots, e.g.
            // "[Ljava.lang.String;", so only the dots change to slashes.
            return c.getName().replace('.', '/');
        }
        // Plain classes become L, the slashed name and ;, e.g. java.lang.String gives
        // "Ljava/lang/String;".
        return "L" + c.getName().replace('.', '/') + ";";
    }

    /**
     * The argument types of a method descriptor, e.g. "(ILjava/lang/String;)V" gives I and
     * Ljava/lang/String;.
     */
    public static Type[] getArgumentTypes(String methodDescriptor) {
        List<Type> types = new ArrayList<>();
        // Starts just after the opening '(' and stops at ')', so the return type is never read;
        // the input must be a well-formed method descriptor.
        int i = 1;
        while (methodDescriptor.charAt(i) != ')') {
            int start = i;
            while (methodDescriptor.charAt(i) == '[') {
                i++;
            }
            if (methodDescriptor.charAt(i) == 'L') {
                // For an object type, jumps to its ';' so the class name is taken whole:
                // "(I[JLjava/lang/String;)V" yields "I", then "[J", then "Ljava/lang/String;".
                i = methodDescriptor.indexOf(';', i);
            }
            // Steps past the one-letter primitive, or past the ';' that ends an object type.
            i++;
            types.add(new Type(methodDescriptor.substring(start, i)));
        }
        return types.toArray(new Type[0]);
    }

    public String getDescriptor() {
        return descriptor;
    }

    /**
     * The Java name: "int", "java.lang.String", or "int[]" for arrays.
     */
    public String getClassName() {
        int dims = 0;
        // Counts leading '[' as array dimensions, e.g. 2 for "[[I", which becomes "int[][]".
        while (descriptor.charAt(dims) == '[') {
            dims++;
        }
        String element;
        switch (descriptor.charAt(dims)) {
            case 'I': element = "int"; break;
            case 'V': element = "void"; break;
            case 'Z': element = "boolean"; break;
            case 'B': element = "byte"; break;
            case 'C': element = "char"; break;
            case 'S': element = "short"; break;
            case 'D': element = "double"; break;
            case 'F': element = "float"; break;
            case 'J': element = "long"; break;
            // Object types drop the leading L and the trailing ';' and turn slashes into dots.
            default: element = descriptor.substring(dims + 1, descriptor.length() - 1).replace('/', '.');
        }
        StringBuilder sb = new StringBuilder(element);
        for (int d = 0; d < dims; d++) {
            sb.append("[]");
        }
        return sb.toString();
    }
}
