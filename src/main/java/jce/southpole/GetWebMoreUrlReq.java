/*
 * Request for more web search URLs, carrying a keyword at tag 0 and a search engine code at tag 1.
 * The keyword is omitted when null. Both tags are optional on read, and a missing searchEngine
 * keeps its prior value.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 获取搜索Web更多Url协议
public final class GetWebMoreUrlReq extends JceStruct {

    public String keyWord = "";

    public int searchEngine = 0;

    public GetWebMoreUrlReq() {
    }

    public GetWebMoreUrlReq(String keyWord, int searchEngine) {
        this.keyWord = keyWord;
        this.searchEngine = searchEngine;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.keyWord) {

            jceOutputStream.write(this.keyWord, 0);
        }

        jceOutputStream.write(this.searchEngine, 1);


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.keyWord = jceInputStream.readString(0, false);

        this.searchEngine = jceInputStream.read(this.searchEngine, 1, false);


    }
}
