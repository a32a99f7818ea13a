/*
 * Method annotation naming a field by owner class, name and type. CLASS retention keeps it in
 * class files, but runtime reflection cannot see it.
 */
package com.selrevo.method.call.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TargetField {

    Class<?> ownerClass();

    String fieldName();

    Class<?> fieldType();

}
