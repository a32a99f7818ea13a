/*
 * Carries a list of hot-word strings under tag 0 and an int under tag 1, converted to and from JCE
 * form by writeTo and readFrom.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchBoxHotWordsData extends JceStruct
{
  /**
   * Static one-element template holding "", which readFrom hands to the stream so it decodes tag 0
   * as a list of strings; all instances share it.
   */
  static ArrayList<String> cache_hotWords = new ArrayList<String>();
  public ArrayList<String> hotWords;
  public int timeGap;
  
  static {
    cache_hotWords.add("");
  }
  
  public SearchBoxHotWordsData()
  {
    this.hotWords = null;
    this.timeGap = 0;
  }
  
  public SearchBoxHotWordsData(ArrayList<String> hotWords, int timeGap)
  {
    this.hotWords = hotWords;
    this.timeGap = timeGap;
  }
  
  public void readFrom(JceInputStream _is)
  {
    this.hotWords = ((ArrayList)_is.read(cache_hotWords, 0, false));
    this.timeGap = _is.read(this.timeGap, 1, false);
  }
  
  public void writeTo(JceOutputStream _os)
  {
    // A null list is skipped, leaving tag 0 absent; readFrom treats that tag as optional.
    if (this.hotWords != null) {
      _os.write(this.hotWords, 0);
    }
    _os.write(this.timeGap, 1);
  }
}
