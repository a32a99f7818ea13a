/*
 * Integer codes for bind and unbind status, values 1 and 2.
 */
package jce.southpole;

import java.io.Serializable;

public final class TEBindStatus
	implements Serializable
{
	public static final int _BIND_STATUS = 1;
	public static final int _UNBIND_STATUS = 2;
}
