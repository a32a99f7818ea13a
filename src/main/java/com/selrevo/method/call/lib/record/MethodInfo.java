/*
 * Base record of one method call: name, owner class, descriptor and argument list, with toString
 * rendering the arguments. Arguments are numbered from 1. Arrays are expanded element by element.
 * An Android View argument is followed by its context and parent chain, and a TabLayout.Tab
 * argument by the same details for the tab's view. Subclasses reuse paramListToString in their own
 * toString.
 */
package com.selrevo.method.call.lib.record;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MethodInfo {

    /**
     * 方法名
     */
    public String mMethodName;

    /**
     * 类名
     */
    public String mClassName;

    /**
     * 方法的描述
     */
    public String mMethodDesc;

    /**
     * 记录方法的输入参数
     */
    public List<Object> mArgumentList = new ArrayList<>();

    protected String paramListToString(List<Object> argumentList) {
        // An empty list prints as "no params" instead of an empty string.
        if (argumentList.size() == 0) {
            return "no params";
        }
        StringBuilder builder = new StringBuilder();
        int i = 1;
        for (Object param : argumentList) {
            getParamDesc(builder, i, param);
            i++;
        }
        return builder.toString();
    }

    /**
     * Example: a second argument int[]{1, 2} appends "\n  param:2:[1, 2]". A null argument falls
     * through to the last branch and prints "null".
     */
    private void getParamDesc(StringBuilder builder, int i, Object param) {
        builder.append("\n  param:").append(i).append(":");
        if (param != null && param.getClass().isArray()) {
            // 数组类型
            builder.append(arrayToString(param));
        } else if (param instanceof View) {
            // If anything throws while describing the view, the output still continues: the view's
            // own string plus the exception message stands in for the description.
            try {
                View view = (View) param;
                builder.append(param)
                        .append(getViewDesc("clickView", view))
                        .append(")");
            } catch (Exception e) {
                builder.append(param)
                        .append("   fail to get view info:")
                        .append(e.getMessage());
            }
        } else if (param instanceof TabLayout.Tab) {
            // A Tab whose view is null gets "NULL_VIEW" from getViewDesc. Unlike the View branch,
            // exceptions here are not caught.
            TabLayout.Tab tab = (TabLayout.Tab) param;
            TabLayout.TabView tabView = tab.view;
            builder.append(param)
                    .append(getViewDesc("tab.view", tabView))
                    .append(")");
        } else {
            builder.append(param);
        }
    }

    private String getViewDesc(String tips, View param) {
        if (param == null) {
            return "NULL_VIEW";
        }
        StringBuilder tabViewStr = new StringBuilder();
        tabViewStr.append("\n")
                .append("          ").append("the view context is: ")
                .append(param.getContext())
                .append("\n")
                .append("          ").append("the parent view of the ")
                .append(tips)
                .append(" is: ")
                .append(" ⤵⤵⤵");
        View parentView = param;
        // Climbs getParent until the parent is null or not a View, printing each ancestor on its
        // own indented line. A view with no View parent adds no lines.
        while (parentView.getParent() instanceof View) {
            parentView = (View) parentView.getParent();
            tabViewStr.append("\n")
                    .append("           ").append("\u2b63 ")
                    .append(parentView);
        }
        return tabViewStr.toString();
    }

    // 解析打印数组对象
    private String arrayToString(Object val) {
        String result = "";
        // Object[] is checked first so that nested arrays are expanded by deepToString. Each
        // primitive array type needs its own Arrays.toString overload.
        if (val instanceof Object[]) {
            result = Arrays.deepToString((Object[]) val);
        } else if (val instanceof int[]) {
            result = Arrays.toString((int[]) val);
        } else if (val instanceof char[]) {
            result = Arrays.toString((char[]) val);
        } else if (val instanceof boolean[]) {
            result = Arrays.toString((boolean[]) val);
        } else if (val instanceof byte[]) {
            result = Arrays.toString((byte[]) val);
        } else if (val instanceof long[]) {
            result = Arrays.toString((long[]) val);
        } else if (val instanceof double[]) {
            result = Arrays.toString((double[]) val);
        } else if (val instanceof float[]) {
            result = Arrays.toString((float[]) val);
        } else if (val instanceof short[]) {
            result = Arrays.toString((short[]) val);
        } else {
            // Every primitive array type is listed above, so this branch is reached only for a
            // non-array or null value.
            result = "Unknown type array:" + (val != null ? val.toString() : "");
        }
        return result;
    }

    @Override
    public String toString() {
        return "\n \n" +
                "methodName:" + mMethodName + "\n" +
                "ownerClassName:" + mClassName + "\n" +
                "methodDesc:" + mMethodDesc + "\n" +
                "methodInputParameterValue " + paramListToString(mArgumentList);
    }
}
