/*
 * Logs a MethodInfo between start and end banner lines tagged with the caller-supplied source,
 * then prints the current call stack. Edit events and invoke events follow the same steps.
 */
package com.selrevo.method.call.lib.record;

import com.selrevo.method.call.lib.sensitive.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class DefaultRecordListener implements RecordCallListener {
    private static final AtomicInteger methodCallNum = new AtomicInteger(0);

    @Override
    public void onMethodEdit(String from, MethodInfo info) {
        LogUtils.d("\n\n----------------------method edit details start----------from:" + from + "\n\n");
        // A null info logs an error line in place of the details, but both banners and the stack
        // print still run.
        if (info == null) {
            LogUtils.e("\n\nfailed to get method call information\n\n");
        } else {
            LogUtils.d(info.toString());
        }
        LogUtils.d("\n\n----------------------method edit details end------------------------\n\n");

        //打印方法调用堆栈
        LogUtils.printStack();
    }

    @Override
    public void onMethodInvoke(String from, MethodInfo info) {
        // Same steps as onMethodEdit; only the banner wording differs.
        LogUtils.d("\n\n----------------------method invoke details start----------from:" + from + "\n\n");
        if (info == null) {
            LogUtils.e("\n\nfailed to get method call information\n\n");
        } else {
            LogUtils.d(info.toString());
        }
        LogUtils.d("\n\n----------------------method invoke details end------------------------\n\n");

        //打印方法调用堆栈
        LogUtils.printStack();
    }

}
