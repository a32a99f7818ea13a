// Stand-in for the JCE (TAF) runtime's JceStruct: base of the generated structs, which write and
// read their own tagged fields through JceOutputStream / JceInputStream.
package com.qq.taf.jce;

import java.io.Serializable;

/**
 * The JCE runtime's JceStruct also has helpers such as toByteArray and display, absent here.
 */
public abstract class JceStruct implements Serializable {

    public abstract void writeTo(JceOutputStream _os);

    public abstract void readFrom(JceInputStream _is);
}
