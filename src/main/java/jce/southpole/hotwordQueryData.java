/*
 * Carries a list of hot words as optional JCE tag 0, and writeTo skips that tag while vctWords is
 * null, which is the no-arg default.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class hotwordQueryData extends JceStruct {

    public ArrayList<String> vctWords = null;

    public hotwordQueryData() {
    }

    public hotwordQueryData(ArrayList<String> vctWords) {
        this.vctWords = vctWords;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != vctWords) {
            _os.write(vctWords, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.vctWords = (ArrayList<String>)_is.read(cache_vctWords, 0, false);
    }

    static ArrayList<String> cache_vctWords;

    static {
        // The single empty string makes the reader decode tag 0 as a list of strings.
        cache_vctWords = new ArrayList<>();
        String tmp_0 = "";
        cache_vctWords.add(tmp_0);
    }

}
