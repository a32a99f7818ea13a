/*
 * Groups five int codes, 0 through 4, that identify search engine choices; the class carries only
 * these constants.
 */
package jce.southpole;

import java.io.Serializable;

public final class SearchEngineType
  implements Serializable
{
  /**
   * Numbering is not in declaration order: the codes run 0 to 4 across the five names.
   */
  public static final int _SET_BAIDU = 1;
  public static final int _SET_GOOGLE = 3;
  public static final int _SET_SHENMA = 2;
  public static final int _SET_SOGOU = 0;
  public static final int _SET_TENCENT_SOGOU = 4;
}
