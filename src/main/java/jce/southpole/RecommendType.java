/*
 * Declares two int recommendation kinds, with the values 1 and 2.
 */
package jce.southpole;

import java.io.Serializable;

final public class RecommendType implements Serializable
{

	public static final int _RT_DOWNLOAD = 2;
	public static final int _RT_SIMILAR = 1;
}
