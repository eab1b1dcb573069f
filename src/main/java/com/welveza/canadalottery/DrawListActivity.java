package com.welveza.canadalottery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The details, prize payout and past draw screens: each fetches one JSON array from the lottery
 * API and lists one row per element, the element's values in order (a draw's date, then its
 * numbers). A subclass only names the API method it reads.
 */
public abstract class DrawListActivity extends Activity {
    private static final String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/";

    private final String method;

    private ArrayAdapter<String> adapter;

    private RequestQueue requestQueue;

    protected DrawListActivity(String method) {
        this.method = method;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        setContentView(list);

        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL + method, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Message.closeDialog();
                try {
                    for (int i = 0; i < response.length(); i++) {
                        adapter.add(row(response.getJSONObject(i)));
                    }
                } catch (Exception ex) {
                    Message.showErrorDialog(ex.getMessage(), DrawListActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), DrawListActivity.this);
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No answer reaches a screen that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    private static String row(JSONObject element) throws JSONException {
        StringBuilder row = new StringBuilder();
        for (Iterator<String> keys = element.keys(); keys.hasNext(); ) {
            if (row.length() > 0) {
                row.append("   ");
            }
            row.append(element.getString(keys.next()));
        }
        return row.toString();
    }
}
