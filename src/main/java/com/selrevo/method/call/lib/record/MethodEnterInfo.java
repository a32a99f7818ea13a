/*
 * MethodInfo variant for method executions. It adds elapsed milliseconds and the return value,
 * both filled by MethodCacheManager.addOtherMethodInfo and printed after the arguments.
 */
package com.selrevo.method.call.lib.record;

public class MethodEnterInfo extends MethodInfo {

    /**
     * 方法执行时间
     */
    public long mCost;

    /**
     * 方法返回值
     */
    public Object mResult;

    @Override
    public String toString() {
        return "\n \n" +
                "methodName:" + mMethodName + "\n" +
                "ownerClassName:" + mClassName + "\n" +
                "methodDesc:" + mMethodDesc + "\n" +
                "methodInputParameterValue:" + paramListToString(mArgumentList) + "\n" +
                "methodReturnValue:" + mResult + "\n" +
                "methodExecutionTime：" + mCost + "ms";
    }
}
