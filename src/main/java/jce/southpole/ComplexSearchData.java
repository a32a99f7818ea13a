/*
 * Bundles one search result: app hits, web page hits, suggested words, a link for more web results
 * and a search engine code, as JCE tags 0 to 4. Three static one-element lists act as type
 * templates, so readFrom can decode each list's element type. Every tag is optional when read, and
 * only searchEngine is written unconditionally.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ComplexSearchData extends JceStruct {
    static ArrayList<SearchAppInfo> cache_appList = new ArrayList();
    static ArrayList<String> cache_suggWords;
    static ArrayList<WebPageInfo> cache_webList;
    public ArrayList<SearchAppInfo> appList = null;
    public int searchEngine = 0;
    public ArrayList<String> suggWords = null;
    public ArrayList<WebPageInfo> webList = null;
    public String webMoreUrl = "";

    static {
        // Static initializers run in textual order, so cache_appList already exists from its
        // declaration before this add. The other two template lists are created here before they
        // are filled.
        cache_appList.add(new SearchAppInfo());
        cache_webList = new ArrayList();
        cache_webList.add(new WebPageInfo());
        cache_suggWords = new ArrayList();
        cache_suggWords.add("");
    }

    public ComplexSearchData() {
    }

    public ComplexSearchData(ArrayList<SearchAppInfo> appList, ArrayList<WebPageInfo> webList,
            ArrayList<String> suggWords, String webMoreUrl, int searchEngine) {
        this.appList = appList;
        this.webList = webList;
        this.suggWords = suggWords;
        this.webMoreUrl = webMoreUrl;
        this.searchEngine = searchEngine;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.appList != null) {
            jceOutputStream.write(this.appList, 0);
        }
        if (this.webList != null) {
            jceOutputStream.write(this.webList, 1);
        }
        if (this.suggWords != null) {
            jceOutputStream.write(this.suggWords, 2);
        }
        if (this.webMoreUrl != null) {
            jceOutputStream.write(this.webMoreUrl, 3);
        }
        jceOutputStream.write(this.searchEngine, 4);
    }

    /**
     * A missing list tag or a missing tag 3 leaves that field null, while a missing tag 4 keeps
     * searchEngine at its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.appList = (ArrayList) jceInputStream.read(cache_appList, 0, false);
        this.webList = (ArrayList) jceInputStream.read(cache_webList, 1, false);
        this.suggWords = (ArrayList) jceInputStream.read(cache_suggWords, 2, false);
        this.webMoreUrl = jceInputStream.readString(3, false);
        this.searchEngine = jceInputStream.read(this.searchEngine, 4, false);
    }
}
