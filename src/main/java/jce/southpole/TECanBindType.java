/*
 * Integer codes telling whether binding is allowed: 1 can, 2 cannot.
 */
package jce.southpole;

import java.io.Serializable;

public final class TECanBindType
	implements Serializable
{
	public static final int _CAN_BIND_TYPE = 1;
	public static final int _CANNOT_BIND_TYPE = 2;
}
