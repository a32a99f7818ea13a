/*
 * Holds two static maps, filled through the put helpers, from an old class name to a three-element
 * list: new class name, new member name and new descriptor.
 */
package com.selrevo.method.call.lib.config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserConfigManager {
    //记录了要替换的方法信息
    public static Map<String, List<String>> replaceMethodInvokeMap = new HashMap<>();
    //记录了要替换的属性查询
    public static Map<String, List<String>> replaceFieldInvokeMap = new HashMap<>();

    /**
     * The body is empty, so calling this leaves both maps unchanged.
     */
    public static void initUserConfig() {
    }

    public static void putItemToReplaceMethodInvokeMap(String oldClassName, String newClassName, String newMethodName, String newMethodDesc) {
        UserConfigManager.replaceMethodInvokeMap.put(oldClassName, Arrays.asList(newClassName, newMethodName, newMethodDesc));
    }

    public static void putItemToReplaceFieldInvokeMap(String oldClassName, String newClassName, String newMethodName, String newMethodDesc) {
        // Uses the same list layout as the method map: new class, new name, new descriptor.
        UserConfigManager.replaceFieldInvokeMap.put(oldClassName, Arrays.asList(newClassName, newMethodName, newMethodDesc));
    }

}
