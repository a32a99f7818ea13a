/*
 * Method annotation naming a method by owner class, name, return type and parameter types. It is
 * kept in class files but cannot be read through runtime reflection.
 */
package com.selrevo.method.call.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TargetMethod {
    Class<?> ownerClass();

    String methodName();

    Class<?> methodReturnType();

    Class<?>[] methodParamType();
}
