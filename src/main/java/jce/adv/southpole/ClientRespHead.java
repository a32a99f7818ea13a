/*
 * Response header holding a return code, version, command name, timestamp, error message and
 * sequence number under JCE tags 0 to 5. Strings are written only when non-null, and ints are
 * always written.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClientRespHead
  extends JceStruct
{
  public String cmd = "";
  public String errorMsg = "";
  public int ret = 0;
  public int seq = 0;
  /**
   * This is an int, unlike the long timestamp in ClientReqHead, so values beyond the int range
   * cannot be carried here.
   */
  public int timeStamp = 0;
  public String version = "";
  
  public ClientRespHead() {}
  
  public ClientRespHead(int ret, String version, String cmd, int timeStamp, String errorMsg, int seq)
  {
    this.ret = ret;
    this.version = version;
    this.cmd = cmd;
    this.timeStamp = timeStamp;
    this.errorMsg = errorMsg;
    this.seq = seq;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.ret = inputStream.read(this.ret, 0, false);
    this.version = inputStream.readString(1, false);
    this.cmd = inputStream.readString(2, false);
    this.timeStamp = inputStream.read(this.timeStamp, 3, false);
    this.errorMsg = inputStream.readString(4, false);
    this.seq = inputStream.read(this.seq, 5, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret, 0);
    if (this.version != null) {
      outputStream.write(this.version, 1);
    }
    if (this.cmd != null) {
      outputStream.write(this.cmd, 2);
    }
    outputStream.write(this.timeStamp, 3);
    if (this.errorMsg != null) {
      outputStream.write(this.errorMsg, 4);
    }
    outputStream.write(this.seq, 5);
  }
}
