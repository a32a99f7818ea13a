// Stand-in for Halley's HalleyException: thrown when a download task cannot be created or added
// (bad URL, missing save folder or name, a second live task for the same file).
package com.tencent.halley.common;

public class HalleyException extends Exception {
    public HalleyException(String message) {
        super(message);
    }
}
