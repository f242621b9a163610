/*
 * Checks that GetConfigValue and GetConfigTime fall back to built-in values until a server config
 * list is set, and use the server values after that. Also checks that the version, recharge,
 * register and app-link queries read only the applist entry whose name equals AppName. They give
 * false, 0 or null when no entry matches.
 */
package com.example.guagua.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.guagua.AppTestSupport;
import com.example.guagua.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionCenterTest {
    @Test
    public void configDefaultsUntilTheServerSendsIt() throws Exception {
        DataCollectionCenter center = new DataCollectionCenter();
        // Parallel tables indexed by config id: ids 0 to 7 have their own defaults, and id 8,
        // outside them, gives 10 for both values.
        int[] prices = {5, 20, 30, 18, 68, 98, 1, 4};
        int[] amounts = {100, 500, 100, 30, 180, 365, 1, 1};
        for (int id = 0; id < 8; id++) {
            assertEquals(prices[id], center.GetConfigValue(id));
            assertEquals(amounts[id], center.GetConfigTime(id));
        }
        assertEquals(10, center.GetConfigValue(8));
        assertEquals(10, center.GetConfigTime(8));

        AppTestSupport.startApp();
        // Sets configlist directly from the server call, bypassing Init; afterwards the values
        // come from that list, for example 1000 for Recharge2's time.
        center.configlist = RetrofitManager.getInstance().GetConfigCall().execute().body();
        assertEquals(1000, center.GetConfigTime(DataCollectionCenter.Recharge2));
        assertEquals(4, center.GetConfigValue(DataCollectionCenter.compressor_video));
    }

    @Test
    public void versionRechargeAndLinksFollowThisAppsEntry() {
        DataCollectionCenter center = new DataCollectionCenter();
        center.AppName = "app";
        center.Version = "1.0.4";
        // With no applist set, the queries return neutral values instead of failing.
        assertFalse(center.CheckVersion());
        assertNull(center.IsOpenApplink());
        // An entry for another app name is ignored, so the results stay neutral.
        AppInfo other = new AppInfo(2, "other", "", "o.apk", "2.0", 1, 1, 1, 1);
        center.applist = new ArrayList<>(Arrays.asList(other));
        assertFalse(center.CheckVersion());
        assertEquals(0, center.IsOpenRecharge());
        assertNull(center.IsOpenApplink());
        // A matching entry with the same version as Version makes CheckVersion false while its
        // recharge flag is read.
        center.applist.add(new AppInfo(1, "app", "", "a.apk", "1.0.4", 1, 0, 0, 2));
        assertFalse(center.CheckVersion());
        assertEquals(1, center.IsOpenRecharge());
        assertNull(center.IsOpenApplink());
        // Replacing it with version 1.0.5 against the local 1.0.4 makes CheckVersion true and
        // exposes an app link with id 1.
        center.applist.set(1, new AppInfo(1, "app", "", "a.apk", "1.0.5", 0, 1, 1, 2));
        assertTrue(center.CheckVersion());
        assertEquals(1, center.IsOpenRegister());
        assertEquals(1, center.IsOpenApplink().getId());
    }
}
