/*
 * Checks the order UninstallCompator gives to UninstallInfo entries that have only a name, a
 * last-used time and a first-install time. sorted copies the arguments into a mutable list, sorts
 * it with the comparator and returns the names in the resulting order.
 */
package com.tencent.southpole.common.model.repositories;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;

import com.tencent.southpole.common.model.vo.UninstallInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The order of the uninstall list: least recently used first. */
public class UninstallCompatorTest {

    /**
     * A new PackageInfo is set before firstInstallTime is written, because getPackageInfo would
     * otherwise have nothing to write into.
     */
    private static UninstallInfo app(String name, long lastUsed, long installed) {
        UninstallInfo info = new UninstallInfo();
        info.setAppName(name);
        info.setLastUsedTime(lastUsed);
        info.setPackageInfo(new PackageInfo());
        info.getPackageInfo().firstInstallTime = installed;
        return info;
    }

    private static List<String> sorted(UninstallInfo... apps) {
        List<UninstallInfo> list = new ArrayList<>(Arrays.asList(apps));
        list.sort(new UninstallCompator());
        List<String> names = new ArrayList<>();
        for (UninstallInfo info : list) {
            names.add(info.getAppName());
        }
        return names;
    }

    @Test
    public void usedAppsAreOrderedByLastUseOldestFirst() {
        // The install times 1 and 5 would give the opposite order, so the result shows that last
        // use decides when both apps have been used: 100 comes before 900.
        assertEquals(Arrays.asList("old", "recent"), sorted(app("recent", 900, 1), app("old", 100, 5)));
    }

    @Test
    public void appsNeverUsedAreOrderedByInstallTime() {
        // Both apps have a last-used time of 0, so the install times decide: 200 comes before 300.
        assertEquals(Arrays.asList("earlier", "later"), sorted(app("later", 0, 300), app("earlier", 0, 200)));
    }
}
