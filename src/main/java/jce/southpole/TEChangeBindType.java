/*
 * Integer codes telling whether a binding can change: 1 yes, 2 no.
 */
package jce.southpole;

import java.io.Serializable;

public final class TEChangeBindType
	implements Serializable
{
	public static final int _CAN_CHANGE_TYPE = 1;
	public static final int _CANNOT_CHANGE_TYPE = 2;
}
