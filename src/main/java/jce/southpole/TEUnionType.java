/*
 * Two integer account-type codes, 1 and 2, for the union type.
 */
package jce.southpole;

import java.io.Serializable;

public final class TEUnionType
	implements Serializable
{
	public static final int _QQ_TYPE = 1;
	public static final int _WECHAT_TYPE = 2;
}
