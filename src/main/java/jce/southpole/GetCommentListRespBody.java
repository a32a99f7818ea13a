/*
 * Both JCE hooks are no-ops, so decoding this body leaves the input stream where it was and fills
 * in nothing the caller could read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Stands for response of the v1 comment list. No caller reads or sets any field, so the struct has
 * none and encodes to nothing.
 */
public final class GetCommentListRespBody extends JceStruct {
    public GetCommentListRespBody() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
