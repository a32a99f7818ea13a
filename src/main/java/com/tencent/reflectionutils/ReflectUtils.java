/*
 * Each ReflectUtils pairs a Class with an optional instance. get reads fields, while call and
 * create wrap their results so calls can be chained. Members are found by walking declared
 * members, made accessible with setAccessible and chosen by argument count and runtime types;
 * checked reflection errors are rethrown as ReflectException.
 */
package com.tencent.reflectionutils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Fluent reflection over an object or a class: read fields, call methods and create instances,
 * private members and those of superclasses included. Failures are thrown as ReflectException.
 */
public class ReflectUtils {
    private final Object object;
    private final Class<?> type;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * Wraps the class of the given name.
     */
    public static ReflectUtils on(String className) {
        try {
            // A class wrapped by name has no instance, so only its static members can be used.
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Wraps an object; a Class is wrapped as the class itself.
     */
    public static ReflectUtils on(Object object) {
        if (object instanceof Class) {
            return new ReflectUtils((Class<?>) object, null);
        }
        // A null object is wrapped as Object.class with no instance.
        return new ReflectUtils(object == null ? Object.class : object.getClass(), object);
    }

    /**
     * The wrapped object.
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    /**
     * The value of a field of the wrapped object, or a static field of the wrapped class.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        Class<?> c = type;
        while (c != null) {
            try {
                // getDeclaredField sees private fields but only of one class, so the loop climbs
                // through the superclasses; the first match wins, so a subclass field hides a
                // superclass field of the same name.
                Field field = c.getDeclaredField(name);
                // Static fields are read with a null receiver; reading an instance field while
                // only a class is wrapped fails inside Field.get.
                return (T) accessible(field).get(Modifier.isStatic(field.getModifiers()) ? null : object);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new ReflectException(e);
            }
        }
        throw new ReflectException("No field " + name + " in " + type.getName());
    }

    /**
     * Calls the method of that name whose parameters accept the arguments and wraps its result;
     * a void method leaves this object wrapped.
     */
    public <T> ReflectUtils call(String name, Object... args) {
        // A null array, as passed by call(name, (Object[]) null), counts as no arguments.
        Object[] values = args == null ? new Object[0] : args;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // The first declared method whose name and arguments fit is the one that runs;
                // getDeclaredMethods returns methods in no fixed order, so when two overloads fit,
                // either may be chosen.
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), values)) {
                    try {
                        Object result = accessible(method).invoke(Modifier.isStatic(method.getModifiers()) ? null : object, values);
                        // Returning this for void keeps the chain on the same object; any other
                        // result is wrapped, and a null result is wrapped as Object.class.
                        return method.getReturnType() == void.class ? this : on(result);
                    } catch (IllegalAccessException e) {
                        throw new ReflectException(e);
                    } catch (InvocationTargetException e) {
                        // The exception thrown by the invoked method itself is wrapped, not the
                        // InvocationTargetException around it.
                        throw new ReflectException(e.getCause());
                    }
                }
            }
        }
        throw new ReflectException("No method " + name + " in " + type.getName() + " for the given arguments");
    }

    /**
     * Creates an instance of the wrapped class with the constructor that accepts the arguments.
     */
    public ReflectUtils create(Object... args) {
        Object[] values = args == null ? new Object[0] : args;
        // Only the wrapped class's own constructors are searched, because constructors are not
        // inherited; an abstract class fails with InstantiationException.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), values)) {
                try {
                    return on(accessible(constructor).newInstance(values));
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new ReflectException(e);
                } catch (InvocationTargetException e) {
                    throw new ReflectException(e.getCause());
                }
            }
        }
        throw new ReflectException("No constructor of " + type.getName() + " for the given arguments");
    }

    private static <A extends AccessibleObject> A accessible(A member) {
        member.setAccessible(true);
        return member;
    }

    private static boolean accepts(Class<?>[] params, Object[] values) {
        if (params.length != values.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (values[i] == null) {
                // A null argument fits any reference parameter but no primitive one.
                if (params[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(params[i]).isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == byte.class) return Byte.class;
        if (c == short.class) return Short.class;
        if (c == char.class) return Character.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        // void is the only primitive left at this point, so it maps to Void.
        return Void.class;
    }
}
