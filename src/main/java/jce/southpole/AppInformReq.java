/*
 * Request wrapping one AppInformInfo under Jce tag 0. writeTo skips the field when it is null, and
 * readFrom decodes it as optional using a static prototype.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppInformReq extends JceStruct {

   public AppInformInfo informInfo;
   
   public AppInformReq()                                       
   {
      this.informInfo = null;
   }

   public AppInformReq(AppInformInfo informInfo)
   {
      this.informInfo = informInfo;
   }

   /**
    * Built once when the class loads; only its type guides decoding of tag 0.
    */
   static AppInformInfo cache_informInfo = new AppInformInfo();
   
   public void writeTo(JceOutputStream _os)
   {
      if (null != informInfo) {
         _os.write(informInfo, 0);
      }
   }
   
   public void readFrom(JceInputStream _is)
   {
      informInfo = (AppInformInfo)(_is.read(cache_informInfo, 0, false));
   }
}
