/*
 * Carries a list of app details together with an opaque byte block and a has-more flag, encoded in
 * Jce under tags 0, 1 and 2. writeTo skips the list and the bytes when they are null but always
 * writes hasNext. readFrom reads the same three tags as optional, using static prototypes for the
 * list element and array types.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/*
 * 按类型做二次聚合的应用专用结构
 */
public final class AppInfoByCategory extends JceStruct {
   /*
    * 推荐应用详细信息
    */
   public ArrayList<SouthAppDetail> appDetails;
	 /*
    * 推荐后的回传信息
    */
   public byte[] contextData;
	 /*
    * 是否还有更多
    */
   public int hasNext;

   public AppInfoByCategory()                                       
   {
      this.appDetails = null;
      this.contextData = null;
      this.hasNext = 0;
   }

   public AppInfoByCategory(ArrayList<SouthAppDetail> appDetails, byte[] contextData,int hasNext)
   {
      this.appDetails = appDetails;
      this.contextData = contextData;
      this.hasNext = hasNext;
   }

   /**
    * Decoding prototypes: one empty detail fixes the list element type, and a one-byte array marks
    * tag 1 as a byte array. Both are shared by every instance.
    */
   static ArrayList<SouthAppDetail> cache_appDetails;
   static byte [] cache_contextData;

   static {
      cache_appDetails = new ArrayList<SouthAppDetail>();
      SouthAppDetail detail = new SouthAppDetail();
      cache_appDetails.add(detail);
      cache_contextData = new byte[1];
      cache_contextData[0] = (byte)0;
   }
   
   public void writeTo(JceOutputStream _os)
   {
      if (null != appDetails) {
         _os.write(appDetails, 0);
      }
      if (null != contextData) {
         _os.write(contextData, 1);
      }
      _os.write(hasNext, 2);
   }
   
   public void readFrom(JceInputStream _is)
   {
      appDetails = (ArrayList<SouthAppDetail> ) (_is.read(cache_appDetails, 0, false));
      contextData = (byte[])(_is.read(cache_contextData, 1, false));
      // When tag 2 is absent, hasNext keeps its current value: zero on a fresh object.
      hasNext = _is.read(hasNext, 2, false);
   }
}
