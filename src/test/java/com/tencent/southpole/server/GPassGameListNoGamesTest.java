/*
 * Makes the G-Pass game list endpoint answer with three level tabs and no games, opens the game
 * list page and checks that the last tab's title is on screen.
 */
package com.tencent.southpole.server;

import static org.junit.Assert.assertTrue;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.welfare.activity.GPassGameListActivity;

import java.util.ArrayList;

import jce.southpole.GPassGames;
import jce.southpole.GpassLevelTab;

import org.junit.Test;

/** In this package to give the server replacement's G-Pass game list an answer that holds no games. */
public class GPassGameListNoGamesTest extends AppTest {

    @Test
    public void aGameListWithNoGamesStopsLoadingAndShowsTheLevels() throws Exception {
        // Only levelTabs is filled; the games are left as a new GPassGames has them, which is the
        // case under test.
        server().route("gift/v1/getGPassGames", call -> {
            GPassGames list = new GPassGames();
            list.levelTabs = new ArrayList<>();
            for (String title : new String[] {"Silver", "Gold", "Platinum"}) {
                GpassLevelTab tab = new GpassLevelTab();
                tab.title = title;
                list.levelTabs.add(tab);
            }
            return list;
        });
        String shown = shown(open("sppage://gpassgamelist", GPassGameListActivity.class));
        assertTrue(shown, shown.contains("Platinum"));
    }
}
