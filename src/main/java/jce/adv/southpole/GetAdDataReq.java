/*
 * Request for ad data, serialized with JCE. It holds a list of ad position ids at tag 0, a group
 * id at tag 1 and an app type at tag 2.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAdDataReq
  extends JceStruct
{
  public static ArrayList<Integer> cache_adPosIds = new ArrayList();
  public int appType = 0;
  public ArrayList<Integer> adPosIds = null;
  public int groupId = 0;
  
  /**
   * The single Integer in the shared template tells the stream reader to decode tag 0 as a list of
   * Integers.
   */
  static
  {
    Integer defaultId = Integer.valueOf(0);
    cache_adPosIds.add(defaultId);
  }
  
  public GetAdDataReq() {}
  
  public GetAdDataReq(ArrayList<Integer> adPosIds, int groupId, int appType)
  {
    this.adPosIds = adPosIds;
    this.groupId = groupId;
    this.appType = appType;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.adPosIds = ((ArrayList)inputStream.read(cache_adPosIds, 0, false));
    this.groupId = inputStream.read(this.groupId, 1, false);
    this.appType = inputStream.read(this.appType, 2, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // A null list is left out of the output entirely, whereas an empty list is still written under
    // tag 0.
    if (this.adPosIds != null) {
      outputStream.write(this.adPosIds, 0);
    }
    outputStream.write(this.groupId, 1);
    outputStream.write(this.appType, 2);
  }
}
