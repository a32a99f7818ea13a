/*
 * Holds a result code and message, written as JCE tags 0 and 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ErrorInfo extends JceStruct {
    public int ret = 0;
    public String errorMsg = "";
    
    public ErrorInfo() {
        
    }
    
    public ErrorInfo(int ret, String errorMsg) {
        this.ret = ret;
        this.errorMsg = errorMsg;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        _os.write(errorMsg, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are required, so a stream lacking tag 0 or 1 fails to decode instead of
        // keeping the defaults.
        ret = _is.read(ret, 0, true);
        errorMsg = _is.readString(1, true);
    }
}
