/*
 * Defines a Jce struct holding an int result at tag 0 and three optional strings at tags 1 to 3: a
 * message, an action name and an action URL. The writer skips null strings, and the reader
 * requires only the result.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivateGPass extends JceStruct {
  public int ret = 0;
  public String msg = "";
  public String actionName = "";
  public String actionUrl = "";

  public ActivateGPass() {
  }

  public ActivateGPass(int ret,
                       String msg,
                       String actionName,
                       String actionUrl) {
    this.ret = ret;
    this.msg = msg;
    this.actionName = actionName;
    this.actionUrl = actionUrl;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(ret, 0);
    if (msg != null) {
      _os.write(msg, 1);
    }
    if (actionName != null) {
      _os.write(actionName, 2);
    }
    if (actionUrl != null) {
      _os.write(actionUrl, 3);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Only ret is required. The string reads at tags 1 to 3 tolerate tags that the writer skipped
    // because they were null.
    ret = _is.read(ret, 0, true);
    msg = _is.readString(1, false);
    actionName = _is.readString(2, false);
    actionUrl = _is.readString(3, false);
  }
}
