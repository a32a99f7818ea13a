/*
 * Carries a result code, an error message and a PartitionInfos struct as JCE tags 0, 1 and 2. The
 * code is always written and the other two only when non-null. On reading, the code is required
 * and the rest are optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPartitionsRsp extends JceStruct {
    /**
     * Shared default PartitionInfos used by the reader as the type template for tag 2.
     */
    static PartitionInfos cache_data = new PartitionInfos();
    public PartitionInfos data = null;
    public String errorMsg = "";
    public int ret = 0;

    public GetPartitionsRsp() {
    }

    public GetPartitionsRsp(int ret, String errorMsg, PartitionInfos data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errorMsg != null) {
            jceOutputStream.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as required here, unlike the other responses in this package, so a reply
        // without a result code fails to decode.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errorMsg = jceInputStream.readString(1, false);
        this.data = (PartitionInfos) jceInputStream.read(cache_data, 2, false);
    }
}
