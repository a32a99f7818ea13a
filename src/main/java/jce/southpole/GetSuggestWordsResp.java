/*
 * Wraps a result code at tag 0, an error message at tag 1 and a SearchSuggestWordsData at tag 2
 * for JCE transfer. Only the code is written unconditionally. On decode all three tags are
 * optional, so an absent message comes back null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSuggestWordsResp extends JceStruct {
    /**
     * A static template given to the reader so that it decodes tag 2 as a SearchSuggestWordsData.
     * It is never assigned to this.data by the code here.
     */
    static SearchSuggestWordsData cache_data = new SearchSuggestWordsData();
    public SearchSuggestWordsData data;
    public String errorMsg;
    public int ret;

    public GetSuggestWordsResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetSuggestWordsResp(int ret, String errorMsg, SearchSuggestWordsData data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // ret passes its own value as the fallback, so a missing tag 0 leaves it at 0 on a new
        // instance instead of failing.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (SearchSuggestWordsData) _is.read(cache_data, 2, false);
    }
}
