/*
 * Pairs a package name with a recommendation phrase, a search count and the searched words,
 * serialised under JCE tags 0 to 3.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CardItem extends JceStruct {

    /**
     * 包名
     */
    public String pkgName = "";

    /**
     * 推荐词
     */
    public String recommendedInfo = "";

    /**
     * 搜索次数
     */
    public long searchNum = 0;

    /**
     * 搜索的词
     */
    public String searchWords = "";

    public CardItem() {
    }

    public CardItem(String pkgName, String recommendedInfo, long searchNum, String searchWords) {
        this.pkgName = pkgName;
        this.recommendedInfo = recommendedInfo;
        this.searchNum = searchNum;
        this.searchWords = searchWords;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // pkgName is always written because readFrom treats tag 0 as required; recommendedInfo and
        // searchWords are omitted when null.
        _os.write(pkgName, 0);
        if (null != recommendedInfo) {
            _os.write(recommendedInfo, 1);
        }
        _os.write(searchNum, 2);
        if (null != searchWords) {
            _os.write(searchWords, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        pkgName = _is.readString(0, true);

        recommendedInfo = _is.readString(1, false);

        // Passing the long field itself selects the long overload and keeps the current value if
        // tag 2 is absent.
        searchNum = _is.read(searchNum, 2, false);

        searchWords = _is.readString(3, false);
    }

}
