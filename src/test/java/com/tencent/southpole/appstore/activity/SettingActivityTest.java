/*
 * Checks that the WLAN下自动更新 switch on the settings page stores its state under auto_update in the
 * appstore_settings shared preferences. This must hold both when the switch itself is clicked and
 * when the row's title is tapped. The switch is found by scanning the ListView's visible rows for
 * that title.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;

public class SettingActivityTest extends AppTest {

    @Test
    public void settingsToggleIsStored() throws Exception {
        Activity settings = open("sppage://settings", SettingActivity.class);
        ListView list = settings.findViewById(android.R.id.list);
        Switch toggle = null;
        // The scan stops at the first row whose texts contain the title; if no visible row has it,
        // toggle stays null and isChecked below throws a NullPointerException.
        for (int i = 0; i < list.getChildCount() && toggle == null; i++) {
            if (TestHost.texts(list.getChildAt(i)).contains("WLAN下自动更新")) {
                toggle = find(list.getChildAt(i), Switch.class);
            }
        }
        boolean before = toggle.isChecked();
        toggle.performClick();
        // The default passed to getBoolean is the old state, so the assertion passes only if a new
        // value was actually written, not merely because the key is missing.
        assertEquals(!before, app().getSharedPreferences("appstore_settings", 0).getBoolean("auto_update", before));

        // a finger on the row's title, not on the switch, toggles it back and stores that
        TextView title = findText(list, "WLAN下自动更新");
        tap(title);
        // The title's grandparent is taken as the row, so this relies on the title sitting two
        // levels below the view that holds the switch; the next check again uses the opposite
        // default to prove a write.
        assertEquals(before, find((View) title.getParent().getParent(), Switch.class).isChecked());
        assertEquals(before, app().getSharedPreferences("appstore_settings", 0).getBoolean("auto_update", !before));
    }
}
