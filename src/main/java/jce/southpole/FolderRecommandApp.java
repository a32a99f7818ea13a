/*
 * Holds six string attributes of a recommended app and maps them to JCE tags 0 to 5 in declaration
 * order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FolderRecommandApp extends JceStruct {
    public String appName = "";
    public String pkgName = "";
    public String iconUrl = "";
    public String subscriptPic = "";
    public String label = "";
    public String category = "";
    
    public FolderRecommandApp() {
        
    }
    
    /**
     * The constructor stores the arguments as given, including nulls, which writeTo then omits.
     */
    public FolderRecommandApp(String appName, String pkgName, String iconUrl, String subscriptPic, String label, String category) {
        this.appName = appName;
        this.pkgName = pkgName;
        this.iconUrl = iconUrl;
        this.subscriptPic = subscriptPic;
        this.label = label;
        this.category = category;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null; an empty string is still written, so only
        // null removes a tag from the stream.
        if (appName != null) {
            _os.write(appName, 0);
        }
        if (pkgName != null) {
            _os.write(pkgName, 1);
        }
        if (iconUrl != null) {
            _os.write(iconUrl, 2);
        }
        if (subscriptPic != null) {
            _os.write(subscriptPic, 3);
        }
        if (label != null) {
            _os.write(label, 4);
        }
        if (category != null) {
            _os.write(category, 5);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional, and the tag numbers must stay aligned with writeTo, since the
        // reader matches fields by tag and not by name.
        appName = _is.readString(0, false);
        pkgName = _is.readString(1, false);
        iconUrl = _is.readString(2, false);
        subscriptPic = _is.readString(3, false);
        label = _is.readString(4, false);
        category = _is.readString(5, false);
    }
}
