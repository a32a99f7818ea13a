/*
 * Describes a clickable button, with its text, description, jump target, background image link and
 * id, as a JCE struct with tags 0 to 4.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 游戏预约和领号点击的按钮信息
 */
public final class ButtonInfo extends JceStruct {

    /**
     * 按钮的文字
     */
    public String name = "";

    /**
     * 按钮跳转的描述
     */
    public String desc = "";

    /**
     * 按钮点击的跳转
     */
    public String jump = "";

    /**
     * 背景图链接
     */
    public String bgUrl = "";

    /**
     * 按钮的id
     */
    public int id = 0;

    public ButtonInfo() {
    }

    public ButtonInfo(String name, String desc, String jump, String bgUrl, int id) {
        this.name = name;
        this.desc = desc;
        this.jump = jump;
        this.bgUrl = bgUrl;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // name is written without a null check, matching readFrom, which declares tag 0 required;
        // the other strings are skipped when null.
        _os.write(name, 0);
        if (null != desc) {
            _os.write(desc, 1);
        }
        if (null != jump) {
            _os.write(jump, 2);
        }
        if (null != bgUrl) {
            _os.write(bgUrl, 3);
        }
        _os.write(id, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With the required flag set, decoding fails when tag 0 is absent, while tags 1 to 4 may
        // be missing.
        name = _is.readString(0, true);

        desc = _is.readString(1, false);

        jump = _is.readString(2, false);

        bgUrl = _is.readString(3, false);

        id = _is.read(id, 4, false);
    }

}
