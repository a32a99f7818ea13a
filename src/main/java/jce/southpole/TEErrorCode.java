/*
 * Integer result codes: 0 for success, 50001 for an invalid parameter, 50002 for an empty query
 * result.
 */
package jce.southpole;

import java.io.Serializable;

public final class TEErrorCode
	implements Serializable
{
	public static final int _SUCCESS = 0;
	public static final int _PARAMETER_IS_INVALID_PLEASE_CHECK = 50001;
	public static final int _DATA_OF_QUERING_IS_EMPTY = 50002;
}
