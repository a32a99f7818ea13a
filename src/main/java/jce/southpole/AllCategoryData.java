/*
 * Defines a Jce struct holding two optional lists of ParentCategoryInfo, one at tag 0 and one at
 * tag 1. Each list is written only when non-null and read back using its own static sample list,
 * which supplies the element type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AllCategoryData extends JceStruct {
  /**
   * This sample list holds one default ParentCategoryInfo. It exists only so the decoder knows the
   * element type for tag 0.
   */
  static ArrayList<ParentCategoryInfo> cache_gameCategory = new ArrayList<ParentCategoryInfo>();
  static {
    ParentCategoryInfo info = new ParentCategoryInfo();
    cache_gameCategory.add(info);
  }

  /**
   * This second sample plays the same role for tag 1. It is a separate list, although its element
   * type is the same.
   */
  static ArrayList<ParentCategoryInfo> cache_softwareCategory = new ArrayList<ParentCategoryInfo>();
  static {
    ParentCategoryInfo info = new ParentCategoryInfo();
    cache_softwareCategory.add(info);
  }

  public ArrayList<ParentCategoryInfo> gameCategory = null;
  public ArrayList<ParentCategoryInfo> softwareCategory = null;

  public AllCategoryData() {
  }

  public AllCategoryData(ArrayList<ParentCategoryInfo> gameCategory,
                         ArrayList<ParentCategoryInfo> softwareCategory) {
    this.gameCategory = gameCategory;
    this.softwareCategory = softwareCategory;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Each list is written only when non-null, so an unset category list leaves its tag out of the
    // stream entirely.
    if (gameCategory != null) {
      _os.write(gameCategory, 0);
    }
    if (softwareCategory != null) {
      _os.write(softwareCategory, 1);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Both reads are optional, and each receives the sample matching its tag. The casts assume
    // ParentCategoryInfo elements at tags 0 and 1.
    gameCategory = (ArrayList<ParentCategoryInfo>) _is.read(cache_gameCategory, 0, false);
    softwareCategory = (ArrayList<ParentCategoryInfo>) _is.read(cache_softwareCategory, 1, false);
  }
}
