/*
 * Carries a game list, a list of level tabs and a sort-tag string as JCE tags 0, 1 and 2. writeTo
 * skips null fields, and readFrom reads the three tags back in the same order, treating each as
 * optional. The two static lists each contain one default element, which the reader uses as the
 * element type when decoding the matching list tag.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGames extends JceStruct {
    public ArrayList<GameInfo> games = null;
    public ArrayList<GpassLevelTab> levelTabs = null;
    public String sortTags = "";

    public GPassGames() {
    }

    public GPassGames(ArrayList<GameInfo> games, ArrayList<GpassLevelTab> levelTabs, String sortTags) {
        this.games = games;
        this.levelTabs = levelTabs;
        this.sortTags = sortTags;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<GameInfo> games = this.games;
        if (games != null) {
            jceOutputStream.write(games, 0);
        }
        ArrayList<GpassLevelTab> levelTabs = this.levelTabs;
        if (levelTabs != null) {
            jceOutputStream.write(levelTabs, 1);
        }
        String sortTags = this.sortTags;
        if (sortTags != null) {
            jceOutputStream.write(sortTags, 2);
        }
    }

    static ArrayList<GameInfo> cache_games;
    static ArrayList<GpassLevelTab> cache_levelTabs;

    static {
        cache_games = new ArrayList<>();
        cache_games.add(new GameInfo());
        cache_levelTabs = new ArrayList<>();
        cache_levelTabs.add(new GpassLevelTab());
    }

    /**
     * Tag 0 decodes GameInfo entries, whose own readFrom requires gid, name, iconUrl and bannerUrl
     * in every element.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.games = (ArrayList) jceInputStream.read(cache_games, 0, false);
        this.levelTabs = (ArrayList) jceInputStream.read(cache_levelTabs, 1, false);
        this.sortTags = jceInputStream.readString(2, false);
    }
}
