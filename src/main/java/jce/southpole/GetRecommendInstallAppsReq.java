/*
 * Request body carrying an int type at tag 0 and a package-name string at tag 1, both optional on
 * read. writeTo always emits type but skips a null pkgName.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecommendInstallAppsReq
  extends JceStruct
{
  public String pkgName = "";
  public int type = 0;
  
  public GetRecommendInstallAppsReq() {}
  
  public GetRecommendInstallAppsReq(int type, String pkgName)
  {
    this.type = type;
    this.pkgName = pkgName;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.type = is.read(this.type, 0, false);
    this.pkgName = is.readString(1, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    os.write(this.type, 0);
    if (this.pkgName != null) {
      os.write(this.pkgName, 1);
    }
  }
}
