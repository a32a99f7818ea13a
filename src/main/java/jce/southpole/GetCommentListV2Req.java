/*
 * JCE request with two string fields at tags 0 and 1; writeTo and readFrom must use the same tags
 * as the peer for the fields to line up.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Asks for a package's comments; contextData is the paging cursor ("" for the first page).
 */
public final class GetCommentListV2Req extends JceStruct {
    public String packageName = "";
    public String contextData = "";

    public GetCommentListV2Req() {
    }

    public GetCommentListV2Req(String packageName, String contextData) {
        this.packageName = packageName;
        this.contextData = contextData;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.packageName != null) {
            _os.write(this.packageName, 0);
        }
        if (this.contextData != null) {
            _os.write(this.contextData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString with isRequire false returns null when the tag is missing, so the "" defaults
        // do not survive reading a stream that lacks them.
        this.packageName = _is.readString(0, false);
        this.contextData = _is.readString(1, false);
    }
}
