/*
 * Carries an app's identifiers, package name, version code and an rc string as a JCE struct.
 * Strings are written only when non-null, and the version code is always written.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdYybBusinessData
  extends JceStruct
{
  public String apkId = "";
  public String appId = "";
  public String pkgName = "";
  public String rc = "";
  public int versionCode = 0;
  
  public AdYybBusinessData() {}
  
  public AdYybBusinessData(String appId, String apkId, String pkgName, int versionCode, String rc)
  {
    this.appId = appId;
    this.apkId = apkId;
    this.pkgName = pkgName;
    this.versionCode = versionCode;
    this.rc = rc;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.appId = inputStream.readString(0, false);
    this.apkId = inputStream.readString(1, false);
    this.pkgName = inputStream.readString(2, false);
    this.versionCode = inputStream.read(this.versionCode, 3, false);
    // rc sits at tag 5 and tag 4 is unused by this struct. readFrom and writeTo must keep the same
    // tag for rc, or values written by one will not be found by the other.
    this.rc = inputStream.readString(5, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.appId != null) {
      outputStream.write(this.appId, 0);
    }
    if (this.apkId != null) {
      outputStream.write(this.apkId, 1);
    }
    if (this.pkgName != null) {
      outputStream.write(this.pkgName, 2);
    }
    outputStream.write(this.versionCode, 3);
    if (this.rc != null) {
      outputStream.write(this.rc, 5);
    }
  }
}
