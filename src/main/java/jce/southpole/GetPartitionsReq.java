/*
 * Sends a game id, a package name, a source value and a UserReqInfo under JCE tags 0 to 3, in that
 * order. The two ints are always written, while the string and struct are written only when
 * non-null. On reading only gid is required.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPartitionsReq extends JceStruct {
    /**
     * Shared default UserReqInfo passed to the reader so tag 3 is decoded as that struct.
     */
    static UserReqInfo cache_usrInfo = new UserReqInfo();
    public int gid = 0;
    public String pkg = "";
    public int source = 0;
    public UserReqInfo usrInfo = null;

    public GetPartitionsReq() {
    }

    public GetPartitionsReq(int gid, String pkg, int source, UserReqInfo usrInfo) {
        this.gid = gid;
        this.pkg = pkg;
        this.source = source;
        this.usrInfo = usrInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gid, 0);
        if (this.pkg != null) {
            jceOutputStream.write(this.pkg, 1);
        }
        jceOutputStream.write(this.source, 2);
        if (this.usrInfo != null) {
            jceOutputStream.write(this.usrInfo, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Required read: a message lacking tag 0 is rejected, while tags 1 to 3 may be absent.
        this.gid = jceInputStream.read(this.gid, 0, true);
        this.pkg = jceInputStream.readString(1, false);
        this.source = jceInputStream.read(this.source, 2, false);
        this.usrInfo = (UserReqInfo) jceInputStream.read(cache_usrInfo, 3, false);
    }
}
