/*
 * Defines a Jce wrapper that holds one nested AmsBodyInfo at tag 0. writeTo writes it with no null
 * check, and readFrom requires that tag, decoding it through a static prototype.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AmsReqBody extends JceStruct {
  /**
   * This static prototype gives the decoder the struct type for tag 0.
   */
  static AmsBodyInfo cache_request = new AmsBodyInfo();
  public AmsBodyInfo request = null;

  public AmsReqBody() {
  }

  public AmsReqBody(AmsBodyInfo request) {
    this.request = request;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Unlike most of these structs, this write has no null guard, so request is expected to be set
    // before serializing.
    _os.write(request, 0);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The read is marked required, matching the unconditional write of tag 0.
    request = (AmsBodyInfo) _is.read(cache_request, 0, true);
  }
}
