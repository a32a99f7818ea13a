/*
 * MethodInfo variant for recorded call sites. It prints name, owner, descriptor and numbered
 * arguments, without a return value or timing.
 */
package com.selrevo.method.call.lib.record;

public class InvokeMethodInfo extends MethodInfo {
    @Override
    public String toString() {
        return "\n \n" +
                "methodName:" + mMethodName + "\n" +
                "ownerClassName:" + mClassName + "\n" +
                "methodDesc:" + mMethodDesc + "\n" +
                "methodParams:" + paramListToString(mArgumentList);
    }
}
