/*
 * Carries a result code, an error message, two PreDownloadMsgTemplate structs and a boolean switch
 * under JCE tags 0 to 4. The code and the switch are always written, the message and the templates
 * only when non-null, and readFrom reads every tag as optional. The two templates share a type but
 * go under separate tags, so swapping the tag numbers would exchange them on the other side.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPreDownloadMsgTemplateRsp extends JceStruct {
    /**
     * Two separate static default templates, one per tag, that the reader uses to decode tags 2
     * and 3 as PreDownloadMsgTemplate.
     */
    static PreDownloadMsgTemplate cache_newGameTemplate = new PreDownloadMsgTemplate();
    static PreDownloadMsgTemplate cache_oldGameTemplate = new PreDownloadMsgTemplate();
    public String errorMsg = "";
    public PreDownloadMsgTemplate newGameTemplate = null;
    public PreDownloadMsgTemplate oldGameTemplate = null;
    /**
     * Defaults to true, and readFrom passes the current value as its fallback, so a reply without
     * tag 4 leaves the switch on.
     */
    public boolean preDownloadswitch = true;
    public int ret = 0;

    public GetPreDownloadMsgTemplateRsp() {
    }

    public GetPreDownloadMsgTemplateRsp(int ret, String errorMsg, PreDownloadMsgTemplate oldGameTemplate, PreDownloadMsgTemplate newGameTemplate, boolean preDownloadswitch) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        // The constructor takes oldGameTemplate before newGameTemplate, matching tags 2 and 3 in
        // writeTo and readFrom.
        this.oldGameTemplate = oldGameTemplate;
        this.newGameTemplate = newGameTemplate;
        this.preDownloadswitch = preDownloadswitch;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errorMsg != null) {
            jceOutputStream.write(this.errorMsg, 1);
        }
        if (this.oldGameTemplate != null) {
            jceOutputStream.write(this.oldGameTemplate, 2);
        }
        if (this.newGameTemplate != null) {
            jceOutputStream.write(this.newGameTemplate, 3);
        }
        jceOutputStream.write(this.preDownloadswitch, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errorMsg = jceInputStream.readString(1, false);
        this.oldGameTemplate = (PreDownloadMsgTemplate) jceInputStream.read(cache_oldGameTemplate, 2, false);
        this.newGameTemplate = (PreDownloadMsgTemplate) jceInputStream.read(cache_newGameTemplate, 3, false);
        this.preDownloadswitch = jceInputStream.read(this.preDownloadswitch, 4, false);
    }
}
