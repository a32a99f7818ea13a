/*
 * Three int codes, 1 to 3, naming the kind of search to perform.
 */
package jce.southpole;

import java.io.Serializable;

public final class SearchType
  implements Serializable
{
  public static final int _ST_APP = 1;
  public static final int _ST_RELATE_WORD = 3;
  public static final int _ST_WEB = 2;
}
