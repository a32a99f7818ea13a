/*
 * Struct of eight strings and an int notifyId that writeTo encodes under tags 0 to 8 in field
 * order and readFrom decodes from the same tags. Both methods override the JceStruct hooks that
 * the Jce streams call when this struct is nested or sent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DetailInfo extends JceStruct {
    public String packageName;
    public String title;
    public String content;
    public String actionType;
    public String action;
    public String customSound;
    public String reminders;
    public String imageUrl;
    public int notifyId;

    public DetailInfo() {
        this.packageName = "";
        this.title = "";
        this.content = "";
        // Only actionType defaults to "4" rather than empty, so an instance built with the
        // no-argument constructor writes "4" at tag 3.
        this.actionType = "4";
        this.action = "";
        this.customSound = "";
        this.reminders = "";
        this.imageUrl = "";
        this.notifyId = 0;
    }

    public DetailInfo(String packageName, String title, String content, String actionType, String action, String customSound, String reminders, String imageUrl, int notifyId) {
        this.packageName = "";
        this.title = "";
        this.content = "";
        // The same "4" default is set here, but the actionType argument overwrites it at once.
        // Passing null therefore leaves the field null, and tag 3 is omitted on write.
        this.actionType = "4";
        this.action = "";
        this.customSound = "";
        this.reminders = "";
        this.imageUrl = "";
        this.notifyId = 0;
        this.packageName = packageName;
        this.title = title;
        this.content = content;
        this.actionType = actionType;
        this.action = action;
        this.customSound = customSound;
        this.reminders = reminders;
        this.imageUrl = imageUrl;
        this.notifyId = notifyId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.packageName) {
            _os.write(this.packageName, 0);
        }

        if (null != this.title) {
            _os.write(this.title, 1);
        }

        if (null != this.content) {
            _os.write(this.content, 2);
        }

        if (null != this.actionType) {
            _os.write(this.actionType, 3);
        }

        if (null != this.action) {
            _os.write(this.action, 4);
        }

        if (null != this.customSound) {
            _os.write(this.customSound, 5);
        }

        if (null != this.reminders) {
            _os.write(this.reminders, 6);
        }

        if (null != this.imageUrl) {
            _os.write(this.imageUrl, 7);
        }

        // notifyId is an int and is always written, so tag 8 is present even when it is zero.
        _os.write(this.notifyId, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        packageName = _is.readString(0, false);
        title = _is.readString(1, false);
        content = _is.readString(2, false);
        // readString takes no fallback argument, so the "4" default survives decoding only if tag
        // 3 in the stream carries it.
        actionType = _is.readString(3, false);
        action = _is.readString(4, false);
        customSound = _is.readString(5, false);
        reminders = _is.readString(6, false);
        imageUrl = _is.readString(7, false);
        // notifyId passes its current value as the fallback for a missing tag 8.
        notifyId = _is.read(notifyId, 8, false);
    }
}
