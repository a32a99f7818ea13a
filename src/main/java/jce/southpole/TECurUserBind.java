/*
 * Integer codes marking whether the binding belongs to the current user.
 */
package jce.southpole;

import java.io.Serializable;

public final class TECurUserBind
	implements Serializable
{
	public static final int _CUR_USER_BIND = 1;
	public static final int _NOT_CUR_USER_BIND = 2;
}
