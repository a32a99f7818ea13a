/*
 * Closes any number of streams in one call and goes on to the next stream after a failed close.
 */
package com.tencent.southpole.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams, skipping nulls and ignoring close errors.
 */
public class CloseUtils {

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed. Any other exception from close ends the loop
                    // and propagates to the caller.
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
