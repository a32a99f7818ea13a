/*
 * Wraps one string field under Jce tag 0; it is written only when not null and read back as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppInformData extends JceStruct {

   public String empty;
   
   public AppInformData()                                       
   {
      this.empty = "";
   }

   public AppInformData(String empty)
   {
      this.empty = empty;
   }
   
   public void writeTo(JceOutputStream _os)
   {
      if (null != empty) {
         _os.write(empty, 0);
      }
   }
   
   public void readFrom(JceInputStream _is)
   {
      empty = _is.readString(0, false);
   }
}
