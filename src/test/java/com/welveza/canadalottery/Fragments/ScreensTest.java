/*
 * Runs the app under Robolectric against a lottery API that TestApi starts before each test's
 * MainActivity. The fields api and activity carry the shared state: start sets them and stopApi
 * ends the server. open and shown give each test the fragment the container holds after a menu
 * pick. The checks follow served data into each region screen's grids and dates, from each button
 * into its list activity's rows, and into the loading and error dialogs when a game is left out of
 * the served draws. Other tests count Volley threads after screens are left, count screens up to
 * the interstitial, and follow a Uri to an intent.
 */
package com.welveza.canadalottery.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.welveza.canadalottery.Details.DailyGrandDetailsActivity;
import com.welveza.canadalottery.MainActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.TestApi;
import com.welveza.canadalottery.Utils.GlobalVariable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import lotteryapi.LotteryApiServer;

/**
 * Robolectric runs the activities on the JVM, but Volley's dispatcher threads and the API server
 * still run on their own threads, so the tests poll with TestApi.waitFor instead of expecting
 * results at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Each menu entry and the games its screen shows. */
    private static final Object[][] SCREENS = {
            {R.id.menu_home, new String[]{"LottoMax", "Lotto649", "DailyGrand"}},
            {R.id.menu_national, new String[]{"LottoMax", "Lotto649", "DailyGrand"}},
            {R.id.menu_atlantic_canada, new String[]{"Atlantic_49", "Atlantic_Bucko", "Atlantic_Salsa_Bing", "Atlantic_TAG", "Atlantic_KENO"}},
            {R.id.menu_british_columbia, new String[]{"LottoMax", "Lotto649", "BC_49", "BC_extra"}},
            {R.id.menu_ontario, new String[]{"Ontario_Encore_Midday", "Ontario_MegaDice", "Ontario_49", "Ontario_KENO_Evening",
                    "Ontario_KENO_Midday", "Ontario_Encore_Evening", "Ontario_LOTTARIO", "Ontario_Pick_2_Evening", "Ontario_Pick_2_Midday",
                    "Ontario_Pick_3_Evening", "Ontario_Pick_3_Midday", "Ontario_Pick_4_Evening", "Ontario_Pick_4_Midday"}},
            {R.id.menu_quebec, new String[]{"Quebec_49", "Quebec_Astro", "Quebec_Banco", "Quebec_Extra", "Quebec_la_Mini",
                    "Quebec_le_Quotidienne_3", "Quebec_le_Quotidienne_4", "Quebec_Lotto_D", "Quebec_max", "Quebec_triplex",
                    "Quebec_Sprinto", "Quebec_tout_ou_rien"}},
            {R.id.menu_western_canada, new String[]{"Western_649", "Western_EXTRA", "Western_Max", "Western_Pick_3"}},
    };

    /** The API method that each details, prize payout and past draw screen reads. */
    private static final Map<String, String> METHODS = new HashMap<>();

    static {
        // Each entry is an activity's simple class name, one space, then the API method its
        // constructor passes on. The pairs must match those constructors, because
        // eachButtonOpensItsScreenWithTheRowsOfItsGame looks the method up by the started
        // activity's name.
        String[] methods = {
                "LottoMaxDetailsActivity getDetailsLottoMax", "Lotto649DetailsActivity getDetailsLotto649",
                "DailyGrandDetailsActivity getDetailsDailyGrand", "LottoMaxPrizePayoutsActivity getPrizePayoutsLottoMax",
                "Lotto649PrizePayoutsActivity getPrizePayoutsLotto649", "DailyGrandPrizePayoutsActivity getPrizePayoutsDailyGrand",
                "Atlantic49PrizePayoutsActivity getPrizePayoutsAtlantic_49", "AtlanticBuckoHistoricalActivity getAllAtlantic_Bucko",
                "AtlanticSalsaHistoricalActivity getAllAtlantic_Salsa_Bing", "AtlanticTagHistoricalActivity getAllAtlantic_TAG",
                "AtlanticKenoHistoricalActivity getAllAtlantic_KENO", "BC49PrizePayoutActivity getPrizePayoutsBC_49",
                "BCExtraHistoricalActivity getAllBC_extra", "Ontario49PrizePayoutsActivity getPrizePayoutsOntario_49",
                "OntarioLottarioPrizePayoutsActivity getPrizePayoutsOntario_LOTTARIO",
                "OntarioMegadicePrizePayoutsActivity getPrizePayoutsOntario_MegaDice",
                "EncoreHistoricalActivity getAllOntario_Encore_Evening", "EncoreMiddayHistoricalActivity getAllOntario_Encore_Midday",
                "KenoDaillyHistoricalActivity getAllOntario_KENO_Evening", "KenoDaillyMiddayHistoricalActivity getAllOntario_KENO_Midday",
                "Pick2EveningHistoricalActivity getAllOntario_Pick_2_Evening", "Pick2MiddayHistoricalActivity getAllOntario_Pick_2_Midday",
                "Pick3HistoricalActivity getAllOntario_Pick_3_Evening", "Pick3MiddayHistoricalActivity getAllOntario_Pick_3_Midday",
                "Pick4HistoricalActivity getAllOntario_Pick_4_Evening", "Pick4MiddayHistoricalActivity getAllOntario_Pick_4_Midday",
                "Quebec49PrizePayoutsActivity getPrizePayoutsQuebec_49", "QuebecMaxPrizePayoutsActivity getPrizePayoutsQuebec_max",
                "QuebecAstroHistoricalActivity getAllQuebec_Astro", "QuebecBancoHistoricalActivity getAllQuebec_Banco",
                "QuebecExtraHistoricalActivity getAllQuebec_Extra", "QuebecLaMiniHistoricalActivity getAllQuebec_la_Mini",
                "QuebecLaQuotidienne3HistoricalActivity getAllQuebec_le_Quotidienne_3",
                "QuebecLaQuotidienne4HistoricalActivity getAllQuebec_le_Quotidienne_4",
                "QuebecLottoDHistoricalActivity getAllQuebec_Lotto_D", "QuebecSprintHistoricalActivity getAllQuebec_Sprinto",
                "QuebecToutOuRienHistoricalActivity getAllQuebec_tout_ou_rien", "QuebecTriplexHistoricalActivity getAllQuebec_triplex",
                "Western649PrizePayoutsActivity getPrizePayoutsWestern_649", "WesternMaxPrizePayoutsActivity getPrizePayoutsWestern_Max",
                "WesternExtraHistoricalActivity getAllWestern_EXTRA", "WesternPick3HistoricalActivity getAllWestern_Pick_3",
        };
        for (String method : methods) {
            // Splitting at the space gives key and value: "BC49PrizePayoutActivity
            // getPrizePayoutsBC_49" maps BC49PrizePayoutActivity to getPrizePayoutsBC_49. An entry
            // without a space would throw ArrayIndexOutOfBoundsException while the class loads.
            METHODS.put(method.split(" ")[0], method.split(" ")[1]);
        }
    }

    /**
     * Set by start and stopped after each test by stopApi, so each test calls start.
     */
    private LotteryApiServer api;
    /**
     * Already through create, start and resume, because start builds it with setup.
     */
    private MainActivity activity;

    @Before
    public void resetAdCounter() {
        // GlobalVariable.count is static, so its value would carry from one test into the next;
        // theSixthScreenInARowShowsAnInterstitial counts screens from zero.
        GlobalVariable.count = 0;
    }

    @After
    public void stopApi() {
        // Stops this test's server, so each test talks only to the server its own start created.
        api.stop();
    }

    private void start(String... leftOut) throws Exception {
        // The server starts before the activity so that Home's first requests find it; the games
        // in leftOut are passed to TestApi.draws, and the error tests below expect their requests
        // to fail.
        api = TestApi.start(TestApi.draws(leftOut));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View open(int menuItem) throws Exception {
        // clickMenuItem reports what onOptionsItemSelected returned, so false means MainActivity
        // did not handle the id.
        assertTrue(shadowOf(activity).clickMenuItem(menuItem));
        // shown() is called inside the lambda, so each poll sees the fragment the replace put in,
        // not the one shown before the click.
        TestApi.waitFor(() -> TestApi.filled(shown().getView()));
        return shown().getView();
    }

    /**
     * Null until the first transaction into R.id.container has run.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachScreenShowsTheNewestDrawOfEachOfItsGames() throws Exception {
        start();
        for (Object[] screen : SCREENS) {
            // Home is opened again through the menu even though start already shows it, so every
            // screen is checked as a fresh fragment.
            View view = open((Integer) screen[0]);
            List<GridLayout> grids = new ArrayList<>();
            collect(view, GridLayout.class, grids);
            List<String> shownGames = new ArrayList<>();
            for (GridLayout grid : grids) {
                // The first cell reads like "Lotto649:1", so the text before ":" is the game.
                String game = text(grid.getChildAt(0)).split(":")[0];
                shownGames.add(game);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    // Cell i must read game:(i+1); the third cell of Lotto649, for example, reads
                    // "Lotto649:3".
                    assertEquals(game + ":" + (i + 1), text(grid.getChildAt(i)));
                }
                ViewGroup parent = (ViewGroup) grid.getParent();
                // The date is the view placed just before the grid in the same parent, and it must
                // equal the newest draw date TestApi serves for that game.
                View date = parent.getChildAt(parent.indexOfChild(grid) - 1);
                assertEquals(TestApi.newest(game), text(date));
            }
            // Games and their order must equal the SCREENS entry exactly, so an extra, missing or
            // moved grid fails.
            assertEquals(Arrays.asList((String[]) screen[1]), shownGames);
        }
    }

    @Test
    public void eachButtonOpensItsScreenWithTheRowsOfItsGame() throws Exception {
        start();
        int opened = 0;
        for (Object[] screen : SCREENS) {
            List<Button> buttons = new ArrayList<>();
            collect(open((Integer) screen[0]), Button.class, buttons);
            for (Button button : buttons) {
                button.performClick();
                // getNextStartedActivity takes the intent off Robolectric's list, so each click is
                // judged by its own intent; null means nothing was started.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (button.getText().toString().endsWith(": statistics")) {
                    assertNull(intent);
                    continue;
                }
                // Cuts everything up to the last dot, so ".Details.DailyGrandDetailsActivity"
                // becomes "DailyGrandDetailsActivity", the key METHODS uses.
                String name = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
                // Builds the class the intent names and hands it the intent; setup runs onCreate,
                // which sends the request.
                Activity list = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                assertEquals(button.getText(), list.getTitle());
                // DrawListActivity sets a bare ListView as its content view, so it is the first
                // child of android.R.id.content.
                ListAdapter rows = ((ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
                // Rows arrive only after Volley answers on another thread, so the count is polled.
                TestApi.waitFor(() -> rows.getCount() > 0);
                // An activity missing from METHODS yields null here, and expectedRows would then
                // throw NullPointerException.
                assertEquals(expectedRows(METHODS.get(name)), items(rows));
                opened++;
            }
        }
        // Counts every button on all seven screens except the statistics ones; a game shown on
        // several screens counts once per screen.
        assertEquals(52, opened);
    }

    private static List<String> expectedRows(String method) {
        // Strips the prefix: getAllQuebec_Banco gives Quebec_Banco.
        String game = method.replaceFirst("^get(All|PrizePayouts|Details)", "");
        if (method.startsWith("getPrizePayouts")) {
            // One row of two values joined by three spaces, as DrawListActivity.row joins them:
            // "BC_49 payout   $10".
            return Arrays.asList(game + " payout   $10");
        }
        if (method.startsWith("getDetails")) {
            return Arrays.asList(game + " detail   1");
        }
        // Past draws give two rows: the newest date followed by 28 values such as "Quebec_Banco:1"
        // through "Quebec_Banco:28", then "2000-01-01" followed by 28 "old" values, each joined by
        // three spaces.
        StringBuilder newest = new StringBuilder(TestApi.newest(game));
        StringBuilder older = new StringBuilder("2000-01-01");
        for (int i = 1; i <= 28; i++) {
            newest.append("   ").append(game).append(":").append(i);
            older.append("   old");
        }
        return Arrays.asList(newest.toString(), older.toString());
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialogAndShowsAnError() throws Exception {
        // DailyGrand is left out, so Home's request for it must end in an error dialog.
        start("DailyGrand");
        TestApi.waitFor(() -> isError(ShadowDialog.getLatestDialog()));
        assertLoadingDialogsClosed();

        // Counted before the new activity, so only the dialogs it opens are compared.
        int shown = ShadowDialog.getShownDialogs().size();
        // DailyGrandDetailsActivity reads getDetailsDailyGrand; with DailyGrand left out, that
        // request is expected to fail as well.
        Robolectric.buildActivity(DailyGrandDetailsActivity.class).setup();
        // Exactly two new dialogs are expected: the loading dialog from onCreate and the error
        // dialog from onErrorResponse, and the latter must still be showing.
        TestApi.waitFor(() -> ShadowDialog.getShownDialogs().size() == shown + 2 && isError(ShadowDialog.getLatestDialog()));
        assertLoadingDialogsClosed();
    }

    private static boolean isError(Dialog dialog) {
        // getLatestDialog is null before any dialog has been shown; instanceof is false on null,
        // so waitFor keeps polling.
        return dialog instanceof SweetAlertDialog && dialog.isShowing()
                && ((SweetAlertDialog) dialog).getAlerType() == SweetAlertDialog.ERROR_TYPE;
    }

    private static void assertLoadingDialogsClosed() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The cast requires every shown dialog to be a SweetAlertDialog; any other kind would
            // end the test with a ClassCastException.
            if (((SweetAlertDialog) dialog).getAlerType() == SweetAlertDialog.PROGRESS_TYPE) {
                assertFalse(dialog.isShowing());
            }
        }
    }

    @Test
    public void leavingAScreenDropsItsRequestsAndEndsTheirThreads() throws Exception {
        // Threads alive before this test, possibly left by earlier tests, are removed from the
        // count later, so only this test's threads are counted.
        List<Thread> before = volleyThreads();
        // Ontario_49 is left out, so Ontario's request for it fails.
        start("Ontario_49");
        for (Object[] screen : SCREENS) {
            // Every screen but Ontario is opened and filled first, each one replacing the one
            // before.
            if ((Integer) screen[0] != R.id.menu_ontario) {
                open((Integer) screen[0]);
            }
        }
        // Ontario's failed request answers only once Home has taken its place.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_ontario));
        // The commit is deferred; running it now attaches Ontario so that its requests go out
        // before the pause.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The pause lets Ontario's requests be sent while Ontario is still shown.
        Thread.sleep(1000);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_home));
        activity.getSupportFragmentManager().executePendingTransactions();
        TestApi.waitFor(() -> TestApi.filled(shown().getView()));
        // The failed answer for Ontario must not bring up an error dialog once Home has replaced
        // it.
        assertFalse(isError(ShadowDialog.getLatestDialog()));

        // Creates a list activity and destroys it at once, so its onDestroy must cancel its
        // request and stop its queue.
        Robolectric.buildActivity(DailyGrandDetailsActivity.class).setup().destroy();
        // Only Home's queue is left: its cache thread and four network threads.
        TestApi.waitFor(() -> {
            List<Thread> left = volleyThreads();
            left.removeAll(before);
            // Five means only Home's queue is left running; any more means a left screen or the
            // destroyed activity kept its threads.
            return left.size() == 5;
        });
    }

    private static List<Thread> volleyThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // These are Volley's dispatcher thread classes; getAllStackTraces lists only live
            // threads, so the threads of a stopped queue drop out once they end.
            if (thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher) {
                threads.add(thread);
            }
        }
        return threads;
    }

    @Test
    public void theSixthScreenInARowShowsAnInterstitial() throws Exception {
        start();
        // Home, shown by start, is screen one, so these four menu picks make five screens.
        int[] next = {R.id.menu_national, R.id.menu_atlantic_canada, R.id.menu_british_columbia, R.id.menu_ontario};
        for (int menuItem : next) {
            open(menuItem);
        }
        // Ontario, the fifth screen, has no interstitial.
        assertNull(((OntarioFragment) shown()).mInterstitialAd);

        open(R.id.menu_quebec);
        // Quebec, the sixth screen, must show one.
        assertTrue(((QuebecFragment) shown()).mInterstitialAd.isShown());
    }

    @Test
    public void aPressedUriIsOpenedByMainActivity() throws Exception {
        start();
        // The Uri is only parsed; nothing fetches it.
        Uri uri = Uri.parse("https://lotto-results.example/rules");
        ((HomeFragment) shown()).onButtonPressed(uri);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getData());
    }

    private static String text(View view) {
        // The cast requires a TextView.
        return ((TextView) view).getText().toString();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // ArrayAdapter<String> holds strings, so each item casts to String.
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A matching view is not searched further, and children are visited depth-first in child
        // order, so the list follows the layout's order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
