/*
 * A single callback that receives each caught Throwable.
 */
package com.selrevo.method.call.lib.trycatch;

/**
 * Receives exceptions that instrumented code caught.
 */
public interface HandleCatchException {
    void handleCatchException(Throwable throwable);
}
