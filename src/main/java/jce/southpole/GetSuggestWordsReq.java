/*
 * Sends a keyword and an integer type as JCE tags 0 and 1, and both are optional on read. A null
 * keyword is left out on write, but the type is always emitted, even at 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSuggestWordsReq extends JceStruct {
    public String keyWord;
    public int type;

    public GetSuggestWordsReq() {
        this.keyWord = "";
        this.type = 0;
    }

    public GetSuggestWordsReq(String keyWord, int type) {
        this.keyWord = "";
        this.type = 0;
        // The arguments overwrite the defaults, so passing a null keyword leaves the field null
        // and writeTo drops tag 0.
        this.keyWord = keyWord;
        this.type = type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.keyWord != null) {
            _os.write(this.keyWord, 0);
        }
        _os.write(this.type, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.keyWord = _is.readString(0, false);
        // If tag 1 is missing, type keeps its current value, so a fresh instance reads it as 0.
        this.type = _is.read(this.type, 1, false);
    }
}
