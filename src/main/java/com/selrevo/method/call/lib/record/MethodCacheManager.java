/*
 * Keeps recorded MethodInfo objects in a static concurrent map keyed by an int id that cycles from
 * 0 to 1023. A caller first gets an id from generateMethodInfo or generateInvokeMethodInfo, then
 * adds arguments and name data under that id, and finally reads the object back with
 * getMethodInfoById. Update calls whose id has no entry do nothing.
 */
package com.selrevo.method.call.lib.record;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MethodCacheManager {
    /**
     * Because ids wrap, the 1025th generate call reuses id 0 and replaces whatever entry was
     * stored there.
     */
    private static ConcurrentHashMap<Integer, MethodInfo> methodInfoCacheMap = new ConcurrentHashMap<Integer, MethodInfo>();
    private static AtomicInteger methodId = new AtomicInteger(0);

    /**
     * 生成方法执行信息
     * @return 方法执行信息的标识id
     */
    public static int generateMethodInfo() {
        int id = generateMethodId();
        methodInfoCacheMap.put(id, new MethodEnterInfo());
        return id;
    }

    /**
     * 处理方法调用
     * @return 方法调用的标识id
     */
    public static int generateInvokeMethodInfo() {
        int id = generateMethodId();
        methodInfoCacheMap.put(id, new InvokeMethodInfo());
        return id;
    }

    /**
     * 生成方法的标识id，id为0~1023的循环递增
     */
    private static int generateMethodId() {
        // Example: with the counter at 1023, the check passes, 1023 is returned and the counter
        // becomes 1024. The next call resets it to 0 and returns 0.
        if (methodId.get() < 1024) {
            return methodId.getAndIncrement();
        }

        methodId.set(0);
        return methodId.getAndIncrement();
    }

    /**
     * 添加方法参数
     */
    public static void addMethodArgument(Object arg, int methodId) {
        MethodInfo methodInfo = methodInfoCacheMap.get(methodId);
        if (methodInfo != null) {
            methodInfo.mArgumentList.add(arg);
        }
    }

    /**
     * 添加方法参数，与addMethodArgument方法区别是，添加位置不同
     */
    public static void addMethodArgumentAtFirstPosition(Object arg, int methodId) {
        MethodInfo methodInfo = methodInfoCacheMap.get(methodId);
        if (methodInfo != null) {
            // Inserting at index 0 shifts the existing arguments right, so this value is printed
            // as param 1.
            methodInfo.mArgumentList.add(0, arg);
        }
    }

    /**
     * 添加方法调用的数据
     *
     * @param className 调用的类名
     * @param method    调用的方法名
     * @param desc      方法描述
     * @param methodId  方法标识id
     */
    public static void addOtherMethodInvokeInfo(String className, String method, String desc, int methodId) {
        // Sets only the name fields. Result and cost are left untouched even for a
        // MethodEnterInfo.
        MethodInfo methodInfo = methodInfoCacheMap.get(methodId);
        if (methodInfo == null) {
            return;
        }
        methodInfo.mMethodDesc = desc;
        methodInfo.mClassName = className;
        methodInfo.mMethodName = method;
    }

    /**
     * 添加方法执行信息
     *
     * @param result    方法返回值
     * @param className 方法所在类的名字
     * @param method    方法的名字
     * @param desc      方法的签名
     * @param startTime 方法执行的开始时间
     * @param methodId  方法标识id
     */
    public static void addOtherMethodInfo(Object result, String className, String method, String desc, long startTime, int methodId) {
        MethodInfo methodInfo = methodInfoCacheMap.get(methodId);
        if (methodInfo == null) {
            return;
        }
        // Only a MethodEnterInfo gets cost and result. An InvokeMethodInfo entry under this id
        // gets just its name fields.
        if (methodInfo instanceof MethodEnterInfo) {
            MethodEnterInfo methodEnterInfo = (MethodEnterInfo) methodInfo;
            // Cost is the current wall-clock milliseconds minus startTime; for example, 1500 -
            // 1200 gives 300.
            methodEnterInfo.mCost = System.currentTimeMillis() - startTime;
            methodEnterInfo.mResult = result;
        }
        methodInfo.mMethodDesc = desc;
        methodInfo.mClassName = className;
        methodInfo.mMethodName = method;
    }

    public static MethodInfo getMethodInfoById(int methodId) {
        return methodInfoCacheMap.get(methodId);
    }


}
