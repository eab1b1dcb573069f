/*
 * Shows the latest draw results for several Western Canada lottery games and opens payout or
 * history screens from buttons. onCreateView binds the result text views and buttons, creates a
 * Volley request queue, then runs asynTast, which shows a loading dialog and enqueues four JSON
 * array requests. Each reply's listener copies the fields n1, n2 and so on, plus tirage_du, into
 * the matching text views, while a network or parsing failure closes the dialog and shows an error
 * dialog instead. The request methods share requestQueue, so they only work between its creation
 * in onCreateView and its shutdown in onDestroyView. The host activity must implement
 * OnFragmentInteractionListener, or attaching fails.
 */
package com.welveza.canadalottery.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.welveza.canadalottery.Details.Lotto649DetailsActivity;
import com.welveza.canadalottery.Details.LottoMaxDetailsActivity;
import com.welveza.canadalottery.Historical.WesternExtraHistoricalActivity;
import com.welveza.canadalottery.Historical.WesternPick3HistoricalActivity;
import com.welveza.canadalottery.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.Western649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.WesternMaxPrizePayoutsActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;

/**
 * Also acts as the click listener for its own buttons, so one onClick switch on the view id routes
 * every registered button to its activity.
 */
public class WesternCanadaFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    TextView textview_lotto_max_n1;
    TextView textview_lotto_max_n2;
    TextView textview_lotto_max_n3;
    TextView textview_lotto_max_n4;
    TextView textview_lotto_max_n5;
    TextView textview_lotto_max_n6;
    TextView textview_lotto_max_n7;
    TextView textview_lotto_max_n8;
    TextView textview_lotto_max_tirage_du;

    TextView textview_lotto_649_n1;
    TextView textview_lotto_649_n2;
    TextView textview_lotto_649_n3;
    TextView textview_lotto_649_n4;
    TextView textview_lotto_649_n5;
    TextView textview_lotto_649_n6;
    TextView textview_lotto_649_n7;
    TextView textview_lotto_649_tirage_du;

    /**
     * Western 6/49 result views, bound in setTextviews; n1 to n7 take the response fields of the
     * same names and tirage_du takes the draw field.
     */
    TextView textview_western_649_n1;
    TextView textview_western_649_n2;
    TextView textview_western_649_n3;
    TextView textview_western_649_n4;
    TextView textview_western_649_n5;
    TextView textview_western_649_n6;
    TextView textview_western_649_n7;
    TextView textview_western_649_tirage_du;

    TextView textview_western_extra_n1;
    TextView textview_western_extra_tirage_du;

    TextView textview_western_max_n1;
    TextView textview_western_max_n2;
    TextView textview_western_max_n3;
    TextView textview_western_max_n4;
    TextView textview_western_max_n5;
    TextView textview_western_max_n6;
    TextView textview_western_max_n7;
    TextView textview_western_max_n8;
    TextView textview_western_max_tirage_du;

    TextView textview_western_pick3_n1;
    TextView textview_western_pick3_n2;
    TextView textview_western_pick3_n3;
    TextView textview_western_pick3_n4;
    TextView textview_western_pick3_tirage_du;

    /**
     * Buttons that setButtons binds and registers with this fragment as their click listener.
     */
    Button btn_western649_prize_payouts;
    Button btn_western_extra_historical;
    Button btn_western_max_prize_payouts;
    Button btn_western_pick3_historical;

    Button btn_lotto_max_statistics;
    Button btn_lotto_max_details;
    Button btn_lotto_max_prize_payouts;
    Button btn_lotto_649_statistics;
    Button btn_lotto_649_details;
    Button btn_lotto_649_prize_payouts;

    /**
     * Filled from the arguments bundle in onCreate; stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so it is non-null only while
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Created anew in each onCreateView and stopped in onDestroyView, so each view lifetime gets
     * its own queue.
     */
    RequestQueue requestQueue;

    public WesternCanadaFragment() {
    }

    /**
     * Puts the parameters in the arguments bundle rather than in fields because the framework
     * keeps that bundle when it recreates the fragment, and onCreate reads it again then.
     */
    public static WesternCanadaFragment newInstance(String param1, String param2) {
        WesternCanadaFragment fragment = new WesternCanadaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the no-argument constructor has no bundle, so both parameters stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_western_canada, container, false);

        // Views must be bound before asynTast runs, since its response listeners write straight
        // into these fields.
        setTextviews(view);
        setButtons(view);

        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());

        // Runs after the queue is created, because each request method adds to requestQueue
        // immediately.
        new asynTast().execute();

        // The ad app id comes from string resources; initialization happens on every view
        // creation, before the banner request below.
        MobileAds.initialize(getActivity().getApplicationContext(),
                getResources().getString(R.string.ad_app_id));

        // The layout must contain a view with id adView, or the cast result is null and loadAd
        // throws.
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        return view;
    }

    /**
     * Binds only the result views for the four Western games that asynTast requests; the layout
     * must hold every id used here.
     */
    private void setTextviews(View view) {

        textview_western_649_n1 = (TextView) view.findViewById(R.id.txt_western_649_n1);
        textview_western_649_n2 = (TextView) view.findViewById(R.id.txt_western_649_n2);
        textview_western_649_n3 = (TextView) view.findViewById(R.id.txt_western_649_n3);
        textview_western_649_n4 = (TextView) view.findViewById(R.id.txt_western_649_n4);
        textview_western_649_n5 = (TextView) view.findViewById(R.id.txt_western_649_n5);
        textview_western_649_n6 = (TextView) view.findViewById(R.id.txt_western_649_n6);
        textview_western_649_n7 = (TextView) view.findViewById(R.id.txt_western_649_n7);
        textview_western_649_tirage_du = (TextView) view.findViewById(R.id.txt_western649_tirage_du);

        textview_western_extra_n1 = (TextView) view.findViewById(R.id.txt_western_extra_n1);
        textview_western_extra_tirage_du = (TextView) view.findViewById(R.id.txt_western_extra_tirage_du);

        textview_western_max_n1 = (TextView) view.findViewById(R.id.txt_western_max_n1);
        textview_western_max_n2 = (TextView) view.findViewById(R.id.txt_western_max_n2);
        textview_western_max_n3 = (TextView) view.findViewById(R.id.txt_western_max_n3);
        textview_western_max_n4 = (TextView) view.findViewById(R.id.txt_western_max_n4);
        textview_western_max_n5 = (TextView) view.findViewById(R.id.txt_western_max_n5);
        textview_western_max_n6 = (TextView) view.findViewById(R.id.txt_western_max_n6);
        textview_western_max_n7 = (TextView) view.findViewById(R.id.txt_western_max_n7);
        textview_western_max_n8 = (TextView) view.findViewById(R.id.txt_western_max_n8);
        textview_western_max_tirage_du = (TextView) view.findViewById(R.id.txt_western_max_tirage_du);

        textview_western_pick3_n1 = (TextView) view.findViewById(R.id.txt_western_pick_3_n1);
        textview_western_pick3_n2 = (TextView) view.findViewById(R.id.txt_western_pick_3_n2);
        textview_western_pick3_n3 = (TextView) view.findViewById(R.id.txt_western_pick_3_n3);
        textview_western_pick3_tirage_du = (TextView) view.findViewById(R.id.txt_western_pick3_tirage_du);
    }

    /**
     * Registers four buttons; a button not registered here never reaches onClick.
     */
    private void setButtons(View view) {
        btn_western649_prize_payouts = (Button) view.findViewById(R.id.btnWestern649PrizePayouts);
        btn_western649_prize_payouts.setOnClickListener(this);

        btn_western_extra_historical = (Button) view.findViewById(R.id.btnWesternExtraHistorical);
        btn_western_extra_historical.setOnClickListener(this);

        btn_western_max_prize_payouts = (Button) view.findViewById(R.id.btnWesternMaxPrizePayouts);
        btn_western_max_prize_payouts.setOnClickListener(this);

        btn_western_pick3_historical = (Button) view.findViewById(R.id.btnWesternPick3Historical);
        btn_western_pick3_historical.setOnClickListener(this);
    }

    private void callLottoMaxAPI() {

        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    for (int i = 0; i < response.length(); i++) {
                        textview_lotto_max_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_max_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_max_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_max_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_max_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_max_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_max_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_lotto_max_n8.setText(response.getJSONObject(i).getString("n8"));

                        textview_lotto_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    private void callLotto649API() {

        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    for (int i = 0; i < response.length(); i++) {
                        textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));

                        textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Builds a GET request for a JSON array; Volley calls the listeners on the main thread, so
     * they may touch views directly.
     */
    private void callWestern649API() {

        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // getJSONObject and getString throw when an index or key is missing, and the catch
                // turns that into an error dialog; views set before the failing key keep their new
                // values.
                try {

                    // Every element writes into the same views, so the last object in the array is
                    // what stays shown; an empty array leaves the views unchanged without any
                    // error.
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_649_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_649_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_western_649_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_western_649_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_western_649_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_western_649_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_western_649_n7.setText(response.getJSONObject(i).getString("n7"));

                        textview_western_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }

                } catch (Exception e) {
                    // Closes the loading dialog before showing the error so that the two dialogs
                    // are not shown together.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            // Reached on network, timeout or HTTP failures; the listener above is then never
            // called for this request.
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same request and error pattern as callWestern649API, but the Extra game fills only one
     * number view, n1, plus the draw field.
     */
    private void callWesternExtraAPI() {

        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_EXTRA";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    // With several elements, n1 and tirage_du end up holding the values of the
                    // last one.
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_extra_n1.setText(response.getJSONObject(i).getString("n1"));

                        textview_western_extra_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same pattern as callWestern649API with eight number fields, n1 to n8, each copied into its
     * own view.
     */
    private void callWesternMaxAPI() {

        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Max";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    // For a one-element array such as [{"n1":"3", ..., "n8":"40",
                    // "tirage_du":"..."}], n1 gets "3" and n8 gets "40"; longer arrays keep
                    // overwriting them.
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_max_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_max_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_western_max_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_western_max_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_western_max_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_western_max_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_western_max_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_western_max_n8.setText(response.getJSONObject(i).getString("n8"));

                        textview_western_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same pattern as callWestern649API; the reply is read for n1 to n3 and the draw field only.
     */
    private void callWesternPick3API() {

        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Pick_3";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    // Each element sets the three digit views and the draw field, so the last
                    // element wins.
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_pick3_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_pick3_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_western_pick3_n3.setText(response.getJSONObject(i).getString("n3"));

                        textview_western_pick3_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Dispatches on the clicked view's id; an id that matches no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLottoMaxDetails:
                startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                break;
            case R.id.btnLottoMaxPrizePayouts:
                startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                break;

            case R.id.btnLotto649Details:
                startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                break;
            case R.id.btnLotto649PrizePayouts:
                startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                break;
            // The Western cases open one payout or history screen per game, each as a new activity
            // started from the host.
            case R.id.btnWestern649PrizePayouts:
                startActivity(new Intent(getActivity(), Western649PrizePayoutsActivity.class));
                break;
            case R.id.btnWesternExtraHistorical:
                startActivity(new Intent(getActivity(), WesternExtraHistoricalActivity.class));
                break;
            case R.id.btnWesternMaxPrizePayouts:
                startActivity(new Intent(getActivity(), WesternMaxPrizePayoutsActivity.class));
                break;
            case R.id.btnWesternPick3Historical:
                startActivity(new Intent(getActivity(), WesternPick3HistoricalActivity.class));
                break;
        }
    }

    /**
     * Set on every resume so the title is restored when the user returns from one of the
     * activities started in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getResources().getString(R.string.western_canada));
    }


    /**
     * Forwards the uri to the host only while attached; after onDetach the null check makes this a
     * no-op.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Enforces the host contract early: attaching to a context that does not implement the
     * listener throws immediately.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Runs before the next onCreateView, which builds a fresh queue, so each queue is cancelled
     * and stopped before it is replaced.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    /**
     * Clears the host reference so a detached fragment neither calls into nor holds on to the old
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host activity; onAttach checks for it and onButtonPressed calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    // Queues the requests for the latest Western Canada draws behind a loading dialog
    public class asynTast extends AsyncTask<Void, Void, Void> {

        /**
         * Shows the loading dialog on the main thread before doInBackground starts.
         */
        @Override
        protected void onPreExecute() {
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        /**
         * Only enqueues the four requests, which returns at once; Volley does the network work on
         * its own threads and answers later through the listeners.
         */
        @Override
        protected Void doInBackground(Void... params) {

            callWestern649API();
            callWesternExtraAPI();
            callWesternMaxAPI();
            callWesternPick3API();

            return null;
        }

        /**
         * Runs on the main thread right after enqueuing, so the dialog is closed once the requests
         * are queued, not when their replies arrive.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            Message.closeDialog();

            super.onPostExecute(aVoid);
        }
    }

}
