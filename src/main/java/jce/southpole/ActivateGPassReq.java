/*
 * Defines a Jce request struct with a list of Integer ids at tag 0, a map from Integer to String
 * at tag 1 and a nested UserReqInfo at tag 2. All three are written only when non-null and read as
 * optional. Static one-entry sample collections tell the decoder what element types to build.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ActivateGPassReq extends JceStruct {
  /**
   * This one-element sample list serves only as a type template, so the decoder reads tag 0 as a
   * list of Integer.
   */
  static ArrayList<Integer> cache_gids = new ArrayList<Integer>();
  static {
    cache_gids.add(Integer.valueOf(0));
  }

  /**
   * This sample map with one Integer-to-String entry tells the decoder the key and value types for
   * tag 1.
   */
  static Map<Integer, String> cache_gid2channel = new HashMap<Integer, String>();
  static {
    cache_gid2channel.put(Integer.valueOf(0), "");
  }

  static UserReqInfo cache_usrInfo = new UserReqInfo();
  public ArrayList<Integer> gids = null;
  public Map<Integer, String> gid2channel = null;
  public UserReqInfo usrInfo = null;

  public ActivateGPassReq() {
  }

  public ActivateGPassReq(ArrayList<Integer> gids,
                          Map<Integer, String> gid2channel,
                          UserReqInfo usrInfo) {
    this.gids = gids;
    this.gid2channel = gid2channel;
    this.usrInfo = usrInfo;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (gids != null) {
      _os.write(gids, 0);
    }
    if (gid2channel != null) {
      _os.write(gid2channel, 1);
    }
    if (usrInfo != null) {
      _os.write(usrInfo, 2);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each read receives the static sample for its tag. The unchecked casts depend on those
    // samples having the matching collection or struct type.
    gids = (ArrayList<Integer>) _is.read(cache_gids, 0, false);
    gid2channel = (Map<Integer, String>) _is.read(cache_gid2channel, 1, false);
    usrInfo = (UserReqInfo) _is.read(cache_usrInfo, 2, false);
  }
}
