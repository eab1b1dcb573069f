/*
 * Checks MainActivity's menu against a local API server that is started anew for each test. The
 * app must open on Home with its title. The menu must hold seven entries in a fixed order, and
 * picking each one must show that region's fragment and title.
 */
package com.welveza.canadalottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.welveza.canadalottery.Fragments.AtlanticCanadaFragment;
import com.welveza.canadalottery.Fragments.BritishColumbiaFragment;
import com.welveza.canadalottery.Fragments.HomeFragment;
import com.welveza.canadalottery.Fragments.NationalFragment;
import com.welveza.canadalottery.Fragments.OntarioFragment;
import com.welveza.canadalottery.Fragments.QuebecFragment;
import com.welveza.canadalottery.Fragments.WesternCanadaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lotteryapi.LotteryApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LotteryApiServer api;

    @Before
    public void startApi() throws Exception {
        // Started before each test, so the fragments' requests are answered.
        api = TestApi.start(TestApi.draws());
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void startsOnHomeAndItsMenuOpensEachScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting until Home is filled also lets its pending transaction run.
        TestApi.waitFor(() -> TestApi.filled(shown(activity).getView()));
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("Canadian Lottery Draws", activity.getTitle().toString());

        Object[][] screens = {
                {"Home", HomeFragment.class, "Canadian Lottery Draws"},
                {"National", NationalFragment.class, "National"},
                {"Atlantic Canada", AtlanticCanadaFragment.class, "Atlantic Canada"},
                {"British Columbia", BritishColumbiaFragment.class, "British Columbia"},
                {"Ontario", OntarioFragment.class, "Ontario"},
                {"Quebec", QuebecFragment.class, "Quebec"},
                {"Western Canada", WesternCanadaFragment.class, "Western Canada"},
        };
        // A PopupMenu supplies an empty Menu, so onCreateOptionsMenu can be called directly and
        // its items read without an action bar.
        Menu menu = new PopupMenu(activity, null).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        // One entry per row of screens, seven in all.
        assertEquals(screens.length, menu.size());
        // Walks from Western Canada back to Home, so each pick replaces a different screen, and
        // Home is checked after it has been replaced.
        for (int i = screens.length - 1; i >= 0; i--) {
            MenuItem item = menu.getItem(i);
            assertEquals(screens[i][0], item.getTitle().toString());
            // True means MainActivity handled the item rather than passing it to the superclass.
            assertTrue(activity.onOptionsItemSelected(item));
            // The replace commits later; polling until the new fragment is filled waits for it.
            TestApi.waitFor(() -> TestApi.filled(shown(activity).getView()));
            assertEquals(screens[i][1], shown(activity).getClass());
            assertEquals(screens[i][2], activity.getTitle().toString());
        }
    }

    /**
     * The fragment now in R.id.container, or null before any transaction has run.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
