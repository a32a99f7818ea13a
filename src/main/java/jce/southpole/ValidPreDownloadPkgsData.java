/*
 * Holds two lists, package names under tag 0 and pre-download entries under tag 1. Each is written
 * only when non-null, and readFrom takes its element types from the static templates.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The packages that may be pre-downloaded, and their beta sub-status.
 */
public final class ValidPreDownloadPkgsData extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<String> cache_pkgNameList = new ArrayList<String>();
    static ArrayList<PreDownloadData> cache_preDownloadDatas = new ArrayList<PreDownloadData>();
    /**
     * Both lists start null, so a fresh instance writes neither tag.
     */
    public ArrayList<String> pkgNameList = null;
    public ArrayList<PreDownloadData> preDownloadDatas = null;

    static {
        // Each list template needs one sample: an empty string for the names and a default entry
        // for the other list.
        cache_pkgNameList.add("");
        cache_preDownloadDatas.add(new PreDownloadData());
    }

    public ValidPreDownloadPkgsData() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.pkgNameList != null) {
            _os.write(this.pkgNameList, 0);
        }
        if (this.preDownloadDatas != null) {
            _os.write(this.preDownloadDatas, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The casts rely on each result having its template's element type.
        this.pkgNameList = (ArrayList<String>) _is.read(cache_pkgNameList, 0, false);
        this.preDownloadDatas = (ArrayList<PreDownloadData>) _is.read(cache_preDownloadDatas, 1, false);
    }
}
