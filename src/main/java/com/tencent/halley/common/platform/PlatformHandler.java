/*
 * Singleton that routes platform calls in both directions. Proxy calls go to the HTTP connection
 * picked in startPlatform. The connection's callbacks come back to this object as its listener and
 * are passed on to the listener given through setPlatformListener. platformProxy is assigned only
 * in startPlatform, so that call has to come before any other proxy method.
 */
package com.tencent.halley.common.platform;

import com.tencent.halley.common.platform.handlers.http.HttpPlatformConnection;

public class PlatformHandler implements IPlatformProxy, IPlatformListener {
    private IPlatformProxy platformProxy;
    private IPlatformListener platformListener;
    /**
     * Set after the first startPlatform whether or not a connection was obtained, so later calls
     * return at once and never retry.
     */
    private boolean started = false;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static PlatformHandler sInstance = new PlatformHandler();

    private PlatformHandler() {
    }

    public static PlatformHandler getInstance() {
        return sInstance;
    }

    @Override
    public void setPlatformListener(IPlatformListener l) {
        platformListener = l;
    }

    @Override
    public synchronized void startPlatform() {
        // The synchronized method plus this flag lets only the first caller create and start the
        // connection.
        if (started) {
            return;
        }
        platformProxy = HttpPlatformConnection.getInstance();
        if (platformProxy != null) {
            // The handler registers as the connection's listener before starting it, so any
            // callback the connection raises while starting is already routed through here.
            platformProxy.setPlatformListener(this);
            platformProxy.startPlatform();
        }
        started = true;
    }

    @Override
    public void keepPlatformAlive() {
        platformProxy.keepPlatformAlive();
    }

    @Override
    public void registUser(String deviceid) {
        platformProxy.registUser(deviceid);
    }

    @Override
    public void setPushOn(boolean on) {
        platformProxy.setPushOn(on);
    }

    @Override
    public void addTag(String tag) {
        platformProxy.addTag(tag);
    }

    @Override
    public void removeTag(String tag) {
        platformProxy.removeTag(tag);
    }

    @Override
    public void setAppBackground(boolean isBack) {
        platformProxy.setAppBackground(isBack);
    }

    @Override
    public void syncScheduleRsp() {
        platformProxy.syncScheduleRsp();
    }

    @Override
    public void syncSettings() {
        platformProxy.syncSettings();
    }

    @Override
    public void onHttpUsed(int type) {
        platformProxy.onHttpUsed(type);
    }

    @Override
    public void onPlatformStarted() {
        platformListener.onPlatformStarted();
    }

    @Override
    public void onDeviceidChanged(String newDeviceid) {
        platformListener.onDeviceidChanged(newDeviceid);
    }

    @Override
    public void onAccessScheduleRsp(String rspHost, byte[] rspData, String tag) {
        platformListener.onAccessScheduleRsp(rspHost, rspData, tag);
    }

    @Override
    public void onUpdateSettings(String curSaveKey, String curSavedSettingJson) {
        platformListener.onUpdateSettings(curSaveKey, curSavedSettingJson);
    }

}
