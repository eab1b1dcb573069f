package com.welveza.canadalottery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lotteryapi.LotteryApiServer;

/**
 * Starts the lottery API stand-in on loopback and points the app's HTTP at it; lets the main
 * thread run until what the app fetched has arrived.
 */
public final class TestApi {
    private TestApi() {
    }

    public static LotteryApiServer start(String data) throws Exception {
        LotteryApiServer server = new LotteryApiServer(data);
        server.useAsProxy();
        return server;
    }

    /** Every game that the app shows, by the name of its getLast URL. */
    public static final List<String> GAMES = Arrays.asList("LottoMax", "Lotto649", "DailyGrand",
            "Atlantic_49", "Atlantic_Bucko", "Atlantic_Salsa_Bing", "Atlantic_TAG", "Atlantic_KENO", "BC_49", "BC_extra",
            "Ontario_Encore_Midday", "Ontario_MegaDice", "Ontario_49", "Ontario_KENO_Evening", "Ontario_KENO_Midday",
            "Ontario_Encore_Evening", "Ontario_LOTTARIO", "Ontario_Pick_2_Evening", "Ontario_Pick_2_Midday",
            "Ontario_Pick_3_Evening", "Ontario_Pick_3_Midday", "Ontario_Pick_4_Evening", "Ontario_Pick_4_Midday",
            "Quebec_49", "Quebec_Astro", "Quebec_Banco", "Quebec_Extra", "Quebec_la_Mini", "Quebec_le_Quotidienne_3",
            "Quebec_le_Quotidienne_4", "Quebec_Lotto_D", "Quebec_max", "Quebec_triplex", "Quebec_Sprinto",
            "Quebec_tout_ou_rien", "Western_649", "Western_EXTRA", "Western_Max", "Western_Pick_3");

    /**
     * Data for the stand-in with every game but those left out: each has an older draw whose
     * values all read "old", and a newer one, dated a day apart from every other game's, whose 28
     * numbers read "Game:1" to "Game:28", with one prize payout and one detail that name the game.
     */
    public static String draws(String... leftOut) throws Exception {
        JSONObject data = new JSONObject();
        for (String game : GAMES) {
            if (!Arrays.asList(leftOut).contains(game)) {
                data.put(game, new JSONArray().put(draw(newest(game), game)).put(draw("2000-01-01", null)));
            }
        }
        return data.toString();
    }

    /** The date of the game's newest draw in draws. */
    public static String newest(String game) {
        return LocalDate.of(2026, 1, 1).plusDays(GAMES.indexOf(game)).toString();
    }

    private static JSONObject draw(String date, String name) throws Exception {
        JSONObject draw = new JSONObject().put("tirage_du", date);
        for (int i = 1; i <= 28; i++) {
            draw.put("n" + i, name == null ? "old" : name + ":" + i);
        }
        String value = name == null ? "old" : name;
        draw.put("payouts", new JSONArray().put(new JSONObject().put("category", value + " payout").put("prize", "$10")));
        return draw.put("details", new JSONArray().put(new JSONObject().put("item", value + " detail").put("value", "1")));
    }

    /** Whether every text view of a screen shows something, as once all its draws have come. */
    public static boolean filled(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!filled(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return !(view instanceof TextView) || ((TextView) view).length() > 0;
    }

    /** Runs the main thread's queue until done holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
