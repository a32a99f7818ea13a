// Stand-in for the JCE (TAF) runtime's JceDecodeException: bad or incomplete input, or a missing
// required tag.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }

    public JceDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
