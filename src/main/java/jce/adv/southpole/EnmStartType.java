/*
 * Start type codes: cold start 1 and hot start 2; no code 0 is defined.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class EnmStartType
  implements Serializable
{
  public static final int _ENM_START_TYPE_COLD = 1;
  public static final int _ENM_START_TYPE_HOT = 2;
}
