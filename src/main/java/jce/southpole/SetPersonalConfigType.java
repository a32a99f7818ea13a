/*
 * Holds one int constant, _PERSONAL_RECOMMEND, set to 1, and nothing else.
 */
package jce.southpole;

import java.io.Serializable;

public final class SetPersonalConfigType implements Serializable {
    public static final int _PERSONAL_RECOMMEND = 1;
}
