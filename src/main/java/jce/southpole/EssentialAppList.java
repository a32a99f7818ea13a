/*
 * Wraps a list of OperateAppInfo records as a single JCE struct, stored under tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EssentialAppList extends JceStruct {
    static ArrayList<OperateAppInfo> cache_apps;
    public ArrayList<OperateAppInfo> apps = null;
    
    public EssentialAppList() {
        
    }
    
    public EssentialAppList(ArrayList<OperateAppInfo> apps) {
        this.apps = apps;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the stream entirely rather than written as empty.
        if (apps != null) {
            _os.write(apps, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        apps = (ArrayList<OperateAppInfo>) _is.read(cache_apps, 0, false);
    }
    
    static {
        // The one-element list is a template: its first element tells the reader which struct type
        // to decode each item as.
        cache_apps = new ArrayList<OperateAppInfo>();
        OperateAppInfo info = new OperateAppInfo();
        cache_apps.add(info);
    }
}
