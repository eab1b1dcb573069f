/*
 * Runs the app's main screen under Robolectric against a loopback lottery API loaded from a draws
 * file, then prints what the screen shows as text. Optional system properties pick a menu entry to
 * open and a button to press. If the press starts another activity, that activity is built and its
 * list is printed instead. Printing waits until the fetched data has filled the screen, and the
 * server is stopped in finally even if a step fails.
 */
package com.welveza.canadalottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import lotteryapi.LotteryApiServer;

/**
 * The README's start: runs MainActivity in Robolectric, the host here, against the lottery API
 * stand-in serving stubs/api/draws.json, and prints what the screen shows. -Dscreen names a menu
 * entry to open, -Dbutton the word of a button on that screen to press.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server must be running, with this JVM's HTTP routed to it, before the activity is
        // built, since setup runs the activity's creation, which can already fetch draws.
        LotteryApiServer api = TestApi.start(new String(Files.readAllBytes(Paths.get("stubs/api/draws.json")), StandardCharsets.UTF_8));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                // The popup is never shown; it only supplies an empty Menu that
                // onCreateOptionsMenu fills. Every item whose title matches, ignoring case, is
                // selected.
                PopupMenu menu = new PopupMenu(main, null);
                main.onCreateOptionsMenu(menu.getMenu());
                for (int i = 0; i < menu.getMenu().size(); i++) {
                    MenuItem item = menu.getMenu().getItem(i);
                    if (item.getTitle().toString().equalsIgnoreCase(screen)) {
                        main.onOptionsItemSelected(item);
                    }
                }
            }
            Activity shown = main;
            View screenView = main.findViewById(R.id.container);
            // Runs the main looper until every text view under the container has text, failing
            // with "timed out" after ten seconds.
            TestApi.waitFor(() -> TestApi.filled(screenView));
            View content = screenView;
            String button = System.getProperty("button", "");
            if (!button.isEmpty()) {
                for (View view : content.getTouchables()) {
                    if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(button)) {
                        view.performClick();
                    }
                }
                // Robolectric records started activities without launching them, so the most
                // recent one is built here from its intent, once all matching buttons are clicked.
                Intent next = shadowOf(main).getNextStartedActivity();
                if (next != null) {
                    shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    // Expects the activity's content to be a ListView as its first child; any
                    // other view makes this cast throw.
                    ListView list = (ListView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
                    content = list;
                    TestApi.waitFor(() -> list.getAdapter().getCount() > 0);
                }
            }
            System.out.println("== " + shown.getTitle());
            print(content, new StringBuilder());
        } finally {
            api.stop();
        }
    }

    private static void print(View view, StringBuilder line) {
        // A list prints its adapter's items by toString, not its row views, which need not exist
        // yet.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(list.getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), line);
            }
            // Text views directly inside a grid are gathered into one row, printed when the grid
            // ends; cells "A" and "B" print "A  B  ".
            if (view instanceof GridLayout) {
                System.out.println(line);
                line.setLength(0);
            }
        } else if (view instanceof Button) {
            // Checked before TextView because a Button is also a TextView.
            System.out.println("[ " + ((Button) view).getText() + " ]");
        } else if (view instanceof TextView) {
            if (view.getParent() instanceof GridLayout) {
                line.append(((TextView) view).getText()).append("  ");
            } else {
                System.out.println(((TextView) view).getText());
            }
        }
    }
}
