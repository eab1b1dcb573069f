package com.welveza.canadalottery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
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

    /**
     * Data for the stand-in: each game has an older draw whose values all read "old", and a newer
     * one, dated a day apart from every other game's, whose 28 numbers read "Game:1" to "Game:28",
     * with one prize payout and one detail that name the game.
     */
    public static String draws(String... games) throws Exception {
        JSONObject data = new JSONObject();
        for (int g = 0; g < games.length; g++) {
            data.put(games[g], new JSONArray().put(draw(games[g], newest(g), games[g])).put(draw(games[g], "2000-01-01", null)));
        }
        return data.toString();
    }

    /** The date of the newest draw of the game given at that index to draws. */
    public static String newest(int game) {
        return LocalDate.of(2026, 1, 1).plusDays(game).toString();
    }

    private static JSONObject draw(String game, String date, String name) throws Exception {
        JSONObject draw = new JSONObject().put("tirage_du", date);
        for (int i = 1; i <= 28; i++) {
            draw.put("n" + i, name == null ? "old" : name + ":" + i);
        }
        String value = name == null ? "old" : name;
        draw.put("payouts", new JSONArray().put(new JSONObject().put("category", value + " payout").put("prize", "$10")));
        return draw.put("details", new JSONArray().put(new JSONObject().put("item", value + " detail").put("value", "1")));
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
