/*
 * Callback pair that receives a source label and a MethodInfo, for method edit and method invoke
 * events. DefaultRecordListener handles a null info.
 */
package com.selrevo.method.call.lib.record;

public interface RecordCallListener {
    void onMethodEdit(String from, MethodInfo info);

    void onMethodInvoke(String from, MethodInfo info);
}
