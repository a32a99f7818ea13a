/*
 * Unchecked exception that callers need not declare or catch; each of its four constructors only
 * forwards its arguments to the matching RuntimeException constructor.
 */
package com.tencent.reflectionutils;

public class ReflectException extends RuntimeException {

    private static final long serialVersionUID = -6213149635297151442L;

    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectException() {
        super();
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
