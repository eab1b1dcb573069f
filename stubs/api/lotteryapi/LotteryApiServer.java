// Stands in for the lottery results API that the app reads (/loto_canada_api_V2/Api/...), which
// can't be had here. It serves, on loopback, what the app calls, computed from a JSON data file of
// draws per game (under the names of the app's getLast<Game> URLs): each draw has "tirage_du" as an
// ISO date, "n1".."nK", and where the game has them, "payouts" and "details" arrays.
//   getLast<Game>         the newest draw, as a one-element array of its date and numbers
//   getAll<Game>          every draw of the game, newest first
//   getPrizePayouts<Game> the newest draw's "payouts"
//   getDetails<Game>      the newest draw's "details"
// Any other path, or a game or array that the data lacks: 404. The app's URLs name other hosts;
// useAsProxy points this JVM's HTTP at the stand-in, which then gets the whole URL.
package lotteryapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LotteryApiServer {
    private static final String PREFIX = "/loto_canada_api_V2/Api/";

    private final JSONObject games;
    private final HttpServer server;

    public LotteryApiServer(String data) throws IOException, JSONException {
        games = new JSONObject(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Sends this JVM's plain HTTP requests, whatever their host, through the stand-in. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONArray answer;
        try {
            answer = answer(exchange.getRequestURI().getPath());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = (answer == null ? "Not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The array that a path asks for, or null where there is none. */
    JSONArray answer(String path) throws JSONException {
        if (path == null || !path.startsWith(PREFIX)) {
            return null;
        }
        String method = path.substring(PREFIX.length());
        for (String endpoint : new String[]{"getLast", "getAll", "getPrizePayouts", "getDetails"}) {
            if (!method.startsWith(endpoint)) {
                continue;
            }
            List<JSONObject> draws = newestFirst(games.optJSONArray(method.substring(endpoint.length())));
            if (draws.isEmpty()) {
                return null;
            }
            switch (endpoint) {
                case "getLast":
                    return new JSONArray().put(dateAndNumbers(draws.get(0)));
                case "getAll":
                    JSONArray all = new JSONArray();
                    for (JSONObject draw : draws) {
                        all.put(dateAndNumbers(draw));
                    }
                    return all;
                case "getPrizePayouts":
                    return draws.get(0).optJSONArray("payouts");
                default:
                    return draws.get(0).optJSONArray("details");
            }
        }
        return null;
    }

    private static List<JSONObject> newestFirst(JSONArray draws) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; draws != null && i < draws.length(); i++) {
            list.add(draws.getJSONObject(i));
        }
        list.sort(Comparator.comparing((JSONObject draw) -> draw.optString("tirage_du")).reversed());
        return list;
    }

    private static JSONObject dateAndNumbers(JSONObject draw) throws JSONException {
        JSONObject element = new JSONObject().put("tirage_du", draw.getString("tirage_du"));
        for (int i = 1; draw.has("n" + i); i++) {
            element.put("n" + i, draw.get("n" + i));
        }
        return element;
    }
}
