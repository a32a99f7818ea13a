/*
 * Bundles a GameInfo with a list of Gift entries and an int integral value as JCE tags 0, 1 and 2.
 * The nested struct and the list are written only when non-null and read as optional through the
 * static templates; integral is always written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameGiftInfo extends JceStruct {
    public GameInfo game = null;
    public ArrayList<Gift> gifts = null;
    public int integral = 0;

    public GameGiftInfo() {
    }

    public GameGiftInfo(GameInfo game, ArrayList<Gift> gifts, int integral) {
        this.game = game;
        this.gifts = gifts;
        this.integral = integral;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GameInfo game = this.game;
        if (game != null) {
            jceOutputStream.write(game, 0);
        }
        ArrayList<Gift> gifts = this.gifts;
        if (gifts != null) {
            jceOutputStream.write(gifts, 1);
        }
        jceOutputStream.write(this.integral, 2);
    }

    static GameInfo cache_game;
    /**
     * The single Gift inside is the element sample for decoding tag 1.
     */
    static ArrayList<Gift> cache_gifts;

    static {
        cache_game = new GameInfo();
        cache_gifts = new ArrayList<>();
        cache_gifts.add(new Gift());
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A present tag 0 must itself carry GameInfo's required tags 0 to 3, or this read fails.
        this.game = (GameInfo) jceInputStream.read(cache_game, 0, false);
        this.gifts = (ArrayList) jceInputStream.read(cache_gifts, 1, false);
        this.integral = jceInputStream.read(this.integral, 2, false);
    }
}
