/*
 * Holds a single integer game-type constant.
 */
package jce.southpole;

import java.io.Serializable;

public final class GameType implements Serializable {
    public static final int _GAME_TYPE_ARENA_OF_ALOR = 1;
}
