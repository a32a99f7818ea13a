/*
 * Header sent with client requests. It carries device identifiers, user and ticket ids, app and
 * system versions, a sequence number, a device key, a timestamp and a map of extra string values,
 * under JCE tags 0 to 15. writeTo emits the tags in ascending order, skipping any null string or
 * map but always writing the three numeric fields. readFrom reads the same tags back in that order
 * with none required, so a sender may omit any of them.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端请求包头
 */
public final class ClientReqHead extends JceStruct {

    /**
     * A one-entry map used only as a type template, so that the reader decodes tag 15 as a
     * String-to-String map; it is built once and shared by every instance.
     */
    static Map<String, String> extDefault;

    static {
        extDefault = new HashMap<String, String>();
        extDefault.put("", "");
    }

    /**
     * androidId
     */
    public String androidId = "";

    /**
     * imei号
     */
    public String imei = "";

    /**
     * imsi号
     */
    public String imsi = "";

    /**
     * mac地址
     */
    public String mac = "";

    /**
     * 手机制造商
     */
    public String manufacture = "";

    /**
     * 手机型号
     */
    public String mode = "";

    /**
     * 用户Id
     */
    public String userId = "";

    /**
     * ticket票据
     */
    public String ticketId = "";

    /**
     * 应用名
     */
    public String appName = "";

    /**
     * 客户端版本号
     */
    public int appVersionCode = 0;

    /**
     * 客户端版本名
     */
    public String appVersionName = "";

    /**
     * 系统的版本号
     */
    public String romVersion = "";

    /**
     * 请求包序号
     */
    public int seq = 0;

    /**
     * 设备唯一标识
     */
    public String deviceKey = "";

    /**
     * 时间戳
     */
    public long timestamp = 0;

    /**
     * 其它携带的信息，统一用map存放
     */
    public Map<String, String> ext = null;

    public ClientReqHead() {
    }

    /**
     * Assigns all sixteen fields as given; null strings or a null map are accepted here and are
     * skipped by writeTo.
     */
    public ClientReqHead(String androidId, String imei, String imsi, String mac, String manufacture, String mode, String userId, String ticketId, String appName,
            int appVersionCode, String appVersionName, String romVersion, int seq, String deviceKey, long timestamp, Map<String, String> ext) {
        this.androidId = androidId;
        this.imei = imei;
        this.imsi = imsi;
        this.mac = mac;
        this.manufacture = manufacture;
        this.mode = mode;
        this.userId = userId;
        this.ticketId = ticketId;
        this.appName = appName;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.romVersion = romVersion;
        this.seq = seq;
        this.deviceKey = deviceKey;
        this.timestamp = timestamp;
        this.ext = ext;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != androidId) {
            _os.write(androidId, 0);
        }
        if (null != imei) {
            _os.write(imei, 1);
        }
        if (null != imsi) {
            _os.write(imsi, 2);
        }
        if (null != mac) {
            _os.write(mac, 3);
        }
        if (null != manufacture) {
            _os.write(manufacture, 4);
        }
        if (null != mode) {
            _os.write(mode, 5);
        }
        if (null != userId) {
            _os.write(userId, 6);
        }
        if (null != ticketId) {
            _os.write(ticketId, 7);
        }
        if (null != appName) {
            _os.write(appName, 8);
        }
        // appVersionCode is an int and, like seq and timestamp, is written even when 0, so those
        // three tags are always present from this writer.
        _os.write(appVersionCode, 9);
        if (null != appVersionName) {
            _os.write(appVersionName, 10);
        }
        if (null != romVersion) {
            _os.write(romVersion, 11);
        }
        _os.write(seq, 12);
        if (null != deviceKey) {
            _os.write(deviceKey, 13);
        }
        // timestamp is a long while seq and appVersionCode are ints; the reader must pass a long,
        // as readFrom does, to get the long overload back.
        _os.write(timestamp, 14);
        if (null != ext) {
            _os.write(ext, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        androidId = _is.readString(0, false);

        imei = _is.readString(1, false);

        imsi = _is.readString(2, false);

        mac = _is.readString(3, false);

        manufacture = _is.readString(4, false);

        mode = _is.readString(5, false);

        userId = _is.readString(6, false);

        ticketId = _is.readString(7, false);

        appName = _is.readString(8, false);

        appVersionCode = _is.read(appVersionCode, 9, false);

        appVersionName = _is.readString(10, false);

        romVersion = _is.readString(11, false);

        seq = _is.read(seq, 12, false);

        deviceKey = _is.readString(13, false);

        timestamp = _is.read(timestamp, 14, false);

        // The result comes back as an untyped object and is cast to the map type; its key and
        // value types follow the template.
        ext = (Map<String, String>) _is.read(extDefault, 15, false);
    }

}
