/*
 * Builds lookup tables by reflection, once, and uses them to translate message codes and dispatch
 * handlers. Int constants of TVKPlayerWrapperMsg that carry MapMsgInfo fill a wrapper-to-player
 * map and a TP-to-wrapper map. Methods of TVKPlayerManager and TVKPlayerWrapper that carry DealMsg
 * fill a per-class table from message code to Method. The convert methods and getMethodAndInvoke
 * call init themselves when their table is empty, so callers need not call it first. Dispatch
 * tries the exact code, then the catch-all handler, and invokes it with zero or one argument.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.common;

import android.util.SparseArray;

import com.tencent.qqlive.tvkplayer.logic.TVKPlayerManager;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapper;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 对内部TPPlayer和TVKPlayerWrapper中消息，以及回调消息的处理。
 */
public class TVKWrapperMsgMap {
    private static final String TAG = "TVKPlayer[TVKWrapperMsgMap.java]";
    // 存储msg与 msg对应的播放器时期的消息码
    private static final SparseArray<Integer> sWrapperMsgToTVKMsgMap = new SparseArray<>();
    // 存储tp播放器的消息，对应wrapper内部的消息
    private static final SparseArray<Integer> sTPMsgToWrapperMsgMap = new SparseArray<>();
    // 存储类与对应的消息映射方法
    private static final Map<Class<?>, SparseArray<Method>> sMsgDealMethodMap = new HashMap<>();
    /**
     * Has two roles: it marks "no TP message" in MapMsgInfo.tpMsg, and it is the key for catch-all
     * handlers in the per-class method tables, so a real message code of -1 would share that slot.
     */
    private static final int MSG_INFO_DEFAULT = -1;
    /**
     * Set only after all three tables are built; once true, init returns at once.
     */
    private static final AtomicBoolean sMapInit = new AtomicBoolean(false);

    /**
     * 标记是msg到对应的另一个消息的映射
     *
     * 通过该注解标记TVKPlayerWrapperMsg对应的播放器回调消息码或 TPMsgInfo
     */
    @Target({ElementType.FIELD, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface MapMsgInfo {
        // This default of 20 equals the fallback that convertToPlayerMsg returns for unmapped
        // codes.
        @TVKCommonEnum.TVKMsgInfo int msg() default 20;
        // Left at -1, no reverse TP-to-wrapper entry is created for the annotated field.
        @TVKCommonEnum.TPMsgInfo int tpMsg() default MSG_INFO_DEFAULT;
    }

    /**
     * 标记需要处理的消息，如果没有设置注解的值，则代表所有消息
     */
    @Target({ElementType.METHOD, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    public @interface DealMsg {
        // An empty array registers the method as the class's catch-all under MSG_INFO_DEFAULT.
        int[] msg() default {};
    }

    /**
     * Each table builder catches its own Throwable, so a failure leaves that table partly filled
     * while init still marks itself done.
     */
    public static void init() {
        if (sMapInit.get()) {
            return;
        }
        System.currentTimeMillis();
        initMsgMap();
        initDealMethodsMap(TVKPlayerManager.class);
        initDealMethodsMap(TVKPlayerWrapper.class);
        sMapInit.set(true);
    }

    // 初始化消息映射表
    private static void initMsgMap() {
        try {
            Class msgClass = Class.forName(TVKPlayerWrapperMsg.class.getName());
            Field[] fields = msgClass.getDeclaredFields();
            for (Field field : fields) {
                // getInt(msgClass) reads a static field, where the object argument is ignored; a
                // non-static annotated int field would throw and end the whole scan through the
                // catch below.
                if (field.getType().toString().equals("int")) {
                    field.setAccessible(true);
                    MapMsgInfo annotation = field.getAnnotation(MapMsgInfo.class);
                    if (annotation != null) {
                        // Example: a field valued 5 with msg=30, tpMsg=100 yields 5→30 here and
                        // 100→5 below; a later field with the same key overwrites an earlier one.
                        sWrapperMsgToTVKMsgMap.put(field.getInt(msgClass),annotation.msg());
                        if (annotation.tpMsg() != MSG_INFO_DEFAULT) {
                            sTPMsgToWrapperMsgMap.put(annotation.tpMsg(),field.getInt(msgClass));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            TVKLogUtil.e(TAG, "initMsgMap has exception:" + e.toString());
        }
    }

    // 初始化类对应的消息映射方法
    private static void initDealMethodsMap(Class<?> target) {
        try {
            SparseArray<Method> msgMethods = new SparseArray<>();
            Method[] methods = target.getDeclaredMethods();
            for (Method method : methods) {
                // Lets private handler methods be invoked later.
                method.setAccessible(true);
                DealMsg annotation = method.getAnnotation(DealMsg.class);
                if (annotation != null) {
                    int[] msgArr = annotation.msg();
                    // A method with msg={1,2} is stored under both keys; when two methods claim
                    // one code the last one scanned wins, and getDeclaredMethods gives no fixed
                    // order.
                    if (msgArr.length == 0) {
                        msgMethods.put(MSG_INFO_DEFAULT, method);
                    } else {
                        for (int msg : msgArr) {
                            msgMethods.put(msg, method);
                        }
                    }
                }
            }
            // Stored even when empty; getMethodForMsg treats an empty table the same as a missing
            // one.
            sMsgDealMethodMap.put(target, msgMethods);
        } catch (Throwable e) {
            TVKLogUtil.e(TAG, "initDealMethodsMap has exception:" + e.toString());
        }
    }

    /**
     * TP层消息转换为播放器wrapper消息
     *
     * @param msg TP层消息
     * @return 播放器wrapper消息，如果没找到对应的，则返回默认值0
     */
    @TVKCommonEnum.TVKWrapperMsgInfo
    public static int convertToWrapperMsg(@TVKCommonEnum.TPMsgInfo int msg) {
        if (sTPMsgToWrapperMsgMap.size() == 0) {
            init();
        }
        // Unmapped TP codes give 0.
        return sTPMsgToWrapperMsgMap.get(msg, 0);
    }

    /**
     * wrapper 消息转换为播放器内部回调消息
     *
     * @param msg wrapper 消息
     * @return 播放器内部回调消息，如果没找到对应的，则返回默认值20
     */
    @TVKCommonEnum.TVKMsgInfo
    public static int convertToPlayerMsg(@TVKCommonEnum.TVKWrapperMsgInfo int msg) {
        if (sWrapperMsgToTVKMsgMap.size() == 0) {
            init();
        }
        // Unmapped wrapper codes give 20.
        return sWrapperMsgToTVKMsgMap.get(msg, 20);
    }

    /**
     * 根据消息，获取类中对应的处理方法，并运行
     *
     * @param clazz 对应的类
     * @param msg 消息码
     * @param target 方法执行所属的对象
     * @param args 方法对应的参数 没有参数的方法，这里设置为null
     */
    public static boolean getMethodAndInvoke(Class<?> clazz, int msg, Object target, Object args) {
        // Returns true whenever a handler is found, even if target is null or the invocation
        // throws, since invokeMethod swallows both cases.
        Method method = getMethodForMsg(clazz, msg);
        if (method == null) {
            return false;
        }
        invokeMethod(method, target, args);
        return true;
    }

    private static Method getMethodForMsg(Class<?> clazz, int msg) {
        if (sMsgDealMethodMap.size() == 0) {
            init();
        }
        SparseArray<Method> methods = sMsgDealMethodMap.get(clazz);
        if (methods == null || methods.size() == 0) {
            TVKLogUtil.e(TAG, "getDealMethods is null, not has methods with @DealMsg, class:" + clazz.getName());
            return null;
        }
        // Falls back to the class's catch-all handler; null only if neither exists.
        Method method = methods.get(msg, null);
        if (method == null) {
            method = methods.get(MSG_INFO_DEFAULT);
        }
        return method;
    }

    private static void invokeMethod(Method method, Object target, Object args) {
        // With no target nothing runs, yet the caller still reports success.
        if (target == null) {
            return;
        }
        try {
            Class[] types = method.getParameterTypes();
            // Zero-parameter handlers ignore args; any other handler gets args as its single
            // argument, and a handler with two or more parameters makes invoke throw, which is
            // only logged.
            if (types.length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, args);
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, "invokeMethod has exception: " + e.toString());
        }
    }
}
