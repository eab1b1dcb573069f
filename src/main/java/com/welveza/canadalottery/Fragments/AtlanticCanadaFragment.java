/*
 * Fetches the latest draw results for several lottery games from an HTTP JSON service and shows
 * each number in its own TextView. It also opens other screens from buttons and shows banner and
 * interstitial ads. onCreateView binds the views, creates a Volley queue and starts asynTast.
 * asynTast shows a loading dialog, queues five JSON array requests and closes the dialog. Each
 * request's listener later writes one game's numbers and draw field into the views bound earlier.
 * onDestroyView cancels every pending request and stops the queue, so callbacks never touch views
 * from a destroyed layout.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.welveza.canadalottery.Details.Lotto649DetailsActivity;
import com.welveza.canadalottery.Details.LottoMaxDetailsActivity;
import com.welveza.canadalottery.Historical.AtlanticBuckoHistoricalActivity;
import com.welveza.canadalottery.Historical.AtlanticKenoHistoricalActivity;
import com.welveza.canadalottery.Historical.AtlanticSalsaHistoricalActivity;
import com.welveza.canadalottery.Historical.AtlanticTagHistoricalActivity;
import com.welveza.canadalottery.PrizePayouts.Atlantic49PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.Utils.GlobalVariable;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;

/**
 * Acts as the click listener for its own buttons, so one onClick dispatches every button by view
 * id. The host activity must implement OnFragmentInteractionListener, which onAttach enforces.
 */
public class AtlanticCanadaFragment extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays null unless this onCreateView is the one that hits the sixth-creation branch, where it
     * is built and loaded.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Rebuilt on every onCreateView and stopped in onDestroyView, so each view lifetime has its
     * own queue. Every call...API method adds to it, so it must exist before asynTast runs.
     */
    RequestQueue requestQueue;

    /**
     * Copied from the arguments bundle in onCreate; stays null when the fragment was created
     * without arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * setButtons looks up and registers only the Atlantic 49 prize payouts button and the four
     * historical buttons among these.
     */
    Button btn_atlantic49_statistics,btn_atlantic49_prize_payouts,btn_bucko_historical,btn_salsa_historical,btn_tag_historical,btn_keno_historical;
    Button btn_lotto_max_statistics,btn_lotto_max_details,btn_lotto_max_prize_payouts,btn_lotto_649_statistics,btn_lotto_649_details,btn_lotto_649_prize_payouts;

    /**
     * callLottoMaxAPI writes into these from the keys n1 to n8 and tirage_du.
     */
    TextView textview_lotto_max_n1,textview_lotto_max_n2,textview_lotto_max_n3,textview_lotto_max_n4,textview_lotto_max_n5,textview_lotto_max_n6,textview_lotto_max_n7,textview_lotto_max_n8,textview_lotto_max_tirage_du;
    /**
     * callLotto649API writes into these from the keys n1 to n7 and tirage_du.
     */
    TextView textview_lotto_649_n1,textview_lotto_649_n2,textview_lotto_649_n3,textview_lotto_649_n4,textview_lotto_649_n5,textview_lotto_649_n6,textview_lotto_649_n7,textview_lotto_649_tirage_du;
    /**
     * Bound in setTextviews and filled by callAtlantic49API from keys n1 to n7, plus tirage_du for
     * the draw field.
     */
    TextView textview_atlantic49_n1,textview_atlantic49_n2,textview_atlantic49_n3,textview_atlantic49_n4,textview_atlantic49_n5,textview_atlantic49_n6,textview_atlantic49_n7,textview_atlantic49_tirage_du;
    /**
     * Five number views and a draw field, filled by callBuckAPI from keys n1 to n5 and tirage_du.
     */
    TextView textview_bucko_n1,textview_bucko_n2,textview_bucko_n3,textview_bucko_n4,textview_bucko_n5,textview_bucko_tirage_du;
    /**
     * Twenty-eight number views plus a draw field, filled one to one from keys n1 to n28 and
     * tirage_du by callSalsaAPI.
     */
    TextView textview_salsa_n1,textview_salsa_n2,textview_salsa_n3,textview_salsa_n4,textview_salsa_n5,textview_salsa_n6,textview_salsa_n7,textview_salsa_n8,textview_salsa_n9,textview_salsa_n10,textview_salsa_n11,textview_salsa_n12,textview_salsa_n13,textview_salsa_n14,textview_salsa_n15,textview_salsa_n16,textview_salsa_n17,textview_salsa_n18,textview_salsa_n19,textview_salsa_n20,textview_salsa_n21,textview_salsa_n22,textview_salsa_n23,textview_salsa_n24,textview_salsa_n25,textview_salsa_n26,textview_salsa_n27,textview_salsa_n28,textview_salsa_tirage_du;
    /**
     * A single result view and a draw field, filled by callTagAPI.
     */
    TextView textview_tag_n1,textview_tag_tirage_du;
    /**
     * Twenty number views plus a draw field, filled from keys n1 to n20 and tirage_du by
     * callKenoAPI.
     */
    TextView textview_keno_n1,textview_keno_n2,textview_keno_n3,textview_keno_n4,textview_keno_n5,textview_keno_n6,textview_keno_n7,textview_keno_n8,textview_keno_n9,textview_keno_n10,textview_keno_n11,textview_keno_n12,textview_keno_n13,textview_keno_n14,textview_keno_n15,textview_keno_n16,textview_keno_n17,textview_keno_n18,textview_keno_n19,textview_keno_n20,textview_keno_tirage_du;


    /**
     * Set in onAttach from the host activity and cleared in onDetach; onButtonPressed reads it.
     */
    private OnFragmentInteractionListener mListener;

    public AtlanticCanadaFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle rather than in fields, because Android restores a
     * fragment's arguments when it recreates the fragment. The empty constructor is used for that
     * recreation.
     */
    public static AtlanticCanadaFragment newInstance(String param1, String param2) {
        AtlanticCanadaFragment fragment = new AtlanticCanadaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is absent when the fragment was built with the plain constructor, so both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_atlantic_canada, container, false);

        // The counter lives in GlobalVariable, so it persists across instances of this fragment
        // and across other code that touches it. For example, from zero, creations one to five
        // only raise it to 5, and the sixth raises it to 6 and enters the branch.
        GlobalVariable.count++;

        // Show an interstitial ad every sixth time the screen is created
        if(GlobalVariable.count==6){
            // Reset to zero inside the branch, so the next interstitial needs six more creations
            // of the view.
            GlobalVariable.count = 0;
            // Bound to the hosting activity, with the unit id taken from string resources.
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            // The listener shows the ad as soon as loading finishes, so the interstitial appears
            // without any user action once the network returns it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Confirms the ad is ready before show is called.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        // Views are bound before asynTast starts, because the response listeners write straight
        // into these fields and would hit null fields otherwise.
        setTextviews(v);
        setButtons(v);

        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());

        // Must come after the queue is assigned, since doInBackground adds requests to
        // requestQueue.
        new asynTast().execute();

        // Initializes the Mobile Ads SDK with the application context and the app id from
        // resources on each view creation.
        MobileAds.initialize(getActivity().getApplicationContext(), getResources().getString(R.string.ad_app_id));

        // Banner slot from the inflated layout; its request carries no test-device setting, unlike
        // the interstitial request.
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
				.build();
        mAdView.loadAd(adRequest);
        return v;
    }

    /**
     * Builds an ad request that marks the emulator as a test device, so emulator runs receive test
     * ads. It then starts loading into mInterstitialAd, which must already be created.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up and stores the result views for Atlantic 49, Bucko, Salsa, Tag and Keno in the
     * given layout. Every lookup must match an id in fragment_atlantic_canada, or the field stays
     * null and the matching response listener fails when it writes to it.
     */
    private void setTextviews(View v){
        textview_atlantic49_n1 = (TextView)v.findViewById(R.id.txt_atlantic49_n1);
        textview_atlantic49_n2 = (TextView)v.findViewById(R.id.txt_atlantic49_n2);
        textview_atlantic49_n3 = (TextView)v.findViewById(R.id.txt_atlantic49_n3);
        textview_atlantic49_n4 = (TextView)v.findViewById(R.id.txt_atlantic49_n4);
        textview_atlantic49_n5 = (TextView)v.findViewById(R.id.txt_atlantic49_n5);
        textview_atlantic49_n6 = (TextView)v.findViewById(R.id.txt_atlantic49_n6);
        textview_atlantic49_n7 = (TextView)v.findViewById(R.id.txt_atlantic49_n7);
        textview_atlantic49_tirage_du= (TextView)v.findViewById(R.id.txt_atlantic49_tirage_du);

        textview_bucko_n1 = (TextView)v.findViewById(R.id.txt_bucko_n1);
        textview_bucko_n2 = (TextView)v.findViewById(R.id.txt_bucko_n2);
        textview_bucko_n3 = (TextView)v.findViewById(R.id.txt_bucko_n3);
        textview_bucko_n4 = (TextView)v.findViewById(R.id.txt_bucko_n4);
        textview_bucko_n5 = (TextView)v.findViewById(R.id.txt_bucko_n5);
        textview_bucko_tirage_du= (TextView)v.findViewById(R.id.txt_bucko_tirage_du);

        textview_salsa_n1 = (TextView)v.findViewById(R.id.txt_salsa_n1);
        textview_salsa_n2 = (TextView)v.findViewById(R.id.txt_salsa_n2);
        textview_salsa_n3 = (TextView)v.findViewById(R.id.txt_salsa_n3);
        textview_salsa_n4 = (TextView)v.findViewById(R.id.txt_salsa_n4);
        textview_salsa_n5 = (TextView)v.findViewById(R.id.txt_salsa_n5);
        textview_salsa_n6 = (TextView)v.findViewById(R.id.txt_salsa_n6);
        textview_salsa_n7 = (TextView)v.findViewById(R.id.txt_salsa_n7);
        textview_salsa_n8 = (TextView)v.findViewById(R.id.txt_salsa_n8);
        textview_salsa_n9 = (TextView)v.findViewById(R.id.txt_salsa_n9);
        textview_salsa_n10 = (TextView)v.findViewById(R.id.txt_salsa_n10);
        textview_salsa_n11 = (TextView)v.findViewById(R.id.txt_salsa_n11);
        textview_salsa_n12 = (TextView)v.findViewById(R.id.txt_salsa_n12);
        textview_salsa_n13 = (TextView)v.findViewById(R.id.txt_salsa_n13);
        textview_salsa_n14= (TextView)v.findViewById(R.id.txt_salsa_n14);
        textview_salsa_n15 = (TextView)v.findViewById(R.id.txt_salsa_n15);
        textview_salsa_n16 = (TextView)v.findViewById(R.id.txt_salsa_n16);
        textview_salsa_n17 = (TextView)v.findViewById(R.id.txt_salsa_n17);
        textview_salsa_n18 = (TextView)v.findViewById(R.id.txt_salsa_n18);
        textview_salsa_n19 = (TextView)v.findViewById(R.id.txt_salsa_n19);
        textview_salsa_n20 = (TextView)v.findViewById(R.id.txt_salsa_n20);
        textview_salsa_n21 = (TextView)v.findViewById(R.id.txt_salsa_n21);
        textview_salsa_n22 = (TextView)v.findViewById(R.id.txt_salsa_n22);
        textview_salsa_n23= (TextView)v.findViewById(R.id.txt_salsa_n23);
        textview_salsa_n24 = (TextView)v.findViewById(R.id.txt_salsa_n24);
        textview_salsa_n25 = (TextView)v.findViewById(R.id.txt_salsa_n25);
        textview_salsa_n26 = (TextView)v.findViewById(R.id.txt_salsa_n26);
        textview_salsa_n27 = (TextView)v.findViewById(R.id.txt_salsa_n27);
        textview_salsa_n28 = (TextView)v.findViewById(R.id.txt_salsa_n28);
        textview_salsa_tirage_du= (TextView)v.findViewById(R.id.txt_salsa_tirage_du);

        textview_tag_n1 = (TextView)v.findViewById(R.id.txt_tag_n1);
        textview_tag_tirage_du= (TextView)v.findViewById(R.id.txt_tag_tirage_du);

        textview_keno_n1 = (TextView)v.findViewById(R.id.txt_keno_n1);
        textview_keno_n2= (TextView)v.findViewById(R.id.txt_keno_n2);
        textview_keno_n3 = (TextView)v.findViewById(R.id.txt_keno_n3);
        textview_keno_n4 = (TextView)v.findViewById(R.id.txt_keno_n4);
        textview_keno_n5 = (TextView)v.findViewById(R.id.txt_keno_n5);
        textview_keno_n6= (TextView)v.findViewById(R.id.txt_keno_n6);
        textview_keno_n7 = (TextView)v.findViewById(R.id.txt_keno_n7);
        textview_keno_n8 = (TextView)v.findViewById(R.id.txt_keno_n8);
        textview_keno_n9 = (TextView)v.findViewById(R.id.txt_keno_n9);
        textview_keno_n10= (TextView)v.findViewById(R.id.txt_keno_n10);
        textview_keno_n11 = (TextView)v.findViewById(R.id.txt_keno_n11);
        textview_keno_n12 = (TextView)v.findViewById(R.id.txt_keno_n12);
        textview_keno_n13 = (TextView)v.findViewById(R.id.txt_keno_n13);
        textview_keno_n14= (TextView)v.findViewById(R.id.txt_keno_n14);
        textview_keno_n15 = (TextView)v.findViewById(R.id.txt_keno_n15);
        textview_keno_n16 = (TextView)v.findViewById(R.id.txt_keno_n16);
        textview_keno_n17 = (TextView)v.findViewById(R.id.txt_keno_n17);
        textview_keno_n18= (TextView)v.findViewById(R.id.txt_keno_n18);
        textview_keno_n19 = (TextView)v.findViewById(R.id.txt_keno_n19);
        textview_keno_n20 = (TextView)v.findViewById(R.id.txt_keno_n20);
        textview_keno_tirage_du= (TextView)v.findViewById(R.id.txt_keno_tirage_du);
    }

    /**
     * Registers this fragment as the click handler for the five buttons it looks up, which routes
     * their taps into onClick.
     */
    private void setButtons(View v){
        btn_atlantic49_prize_payouts = (Button)v.findViewById(R.id.btnAtlantic49PrizePayouts);
        btn_atlantic49_prize_payouts.setOnClickListener(this);

        btn_bucko_historical = (Button)v.findViewById(R.id.btnBuckoHistorical);
        btn_bucko_historical.setOnClickListener(this);

        btn_salsa_historical = (Button)v.findViewById(R.id.btnSalsaHistorical);
        btn_salsa_historical.setOnClickListener(this);

        btn_tag_historical = (Button)v.findViewById(R.id.btnTagHistorical);
        btn_tag_historical.setOnClickListener(this);

        btn_keno_historical = (Button)v.findViewById(R.id.btnKenoHistorical);
        btn_keno_historical.setOnClickListener(this);
    }

    /**
     * Queues a GET for the latest Lotto Max draw and writes the result into the Lotto Max views
     * when the response arrives. The request runs on Volley's threads, and both listeners are
     * delivered later.
     */
    private void callLottoMaxAPI(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax";

        // JsonArrayRequest expects the body to be a JSON array. A body that does not parse as one
        // reaches the error listener rather than onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Each array element overwrites the same views, so the screen keeps the
                        // last element's values. For example, with elements A and B the views end
                        // up showing B. An empty array leaves the views untouched and raises no
                        // error.
                        try {
                            // Parsing json array response
                            // loop through each json object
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

                        } catch (Exception ex) {
                            // getString throws when a key is missing, and the views set before the
                            // throw keep their new text. For example, if n5 is absent, n1 to n4
                            // are already updated. The exception's message is then shown in an
                            // error dialog.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for network failures and unparseable bodies; it closes any open dialog
                // through Message, then shows the error's message with the current context.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        // Requests added here are the ones onDestroyView cancels if the view goes away first.
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same flow as callLottoMaxAPI, but against the Lotto 6/49 endpoint and its seven numbers plus
     * the draw field.
     */
    private void callLotto649API(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // The last element of the array wins, and a missing key stops the
                                // loop part way with earlier views already set.
                                textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }

                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Queues the request for the latest Atlantic 49 draw, whose answer fills the views bound in
     * setTextviews. asynTast's doInBackground calls this one first.
     */
    private void callAtlantic49API(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastAtlantic_49";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // Keys n1 to n7 map in order to the seven number views, then
                                // tirage_du fills the draw field.
                                textview_atlantic49_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_atlantic49_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_atlantic49_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_atlantic49_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_atlantic49_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_atlantic49_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_atlantic49_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_atlantic49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }

                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Queues the request whose answer fills the five Bucko number views and the draw field.
     */
    private void callBuckAPI(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastAtlantic_Bucko";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // As in the other listeners, a later array element overwrites an
                                // earlier one, and a missing key shows the error dialog after a
                                // partial update.
                                textview_bucko_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_bucko_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_bucko_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_bucko_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_bucko_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_bucko_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }

                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Queues the request for the latest Salsa result, whose array elements each carry 28 numbered
     * keys plus tirage_du.
     */
    private void callSalsaAPI(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastAtlantic_Salsa_Bing";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // Key nK goes to textview_salsa_nK for K from 1 to 28. If an
                                // element lacks, say, n20, views n1 to n19 keep the new values and
                                // n20 to n28 keep the old ones.
                                textview_salsa_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_salsa_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_salsa_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_salsa_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_salsa_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_salsa_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_salsa_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_salsa_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_salsa_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_salsa_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_salsa_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_salsa_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_salsa_n13.setText(response.getJSONObject(i).getString("n13"));
                                textview_salsa_n14.setText(response.getJSONObject(i).getString("n14"));
                                textview_salsa_n15.setText(response.getJSONObject(i).getString("n15"));
                                textview_salsa_n16.setText(response.getJSONObject(i).getString("n16"));
                                textview_salsa_n17.setText(response.getJSONObject(i).getString("n17"));
                                textview_salsa_n18.setText(response.getJSONObject(i).getString("n18"));
                                textview_salsa_n19.setText(response.getJSONObject(i).getString("n19"));
                                textview_salsa_n20.setText(response.getJSONObject(i).getString("n20"));
                                textview_salsa_n21.setText(response.getJSONObject(i).getString("n21"));
                                textview_salsa_n22.setText(response.getJSONObject(i).getString("n22"));
                                textview_salsa_n23.setText(response.getJSONObject(i).getString("n23"));
                                textview_salsa_n24.setText(response.getJSONObject(i).getString("n24"));
                                textview_salsa_n25.setText(response.getJSONObject(i).getString("n25"));
                                textview_salsa_n26.setText(response.getJSONObject(i).getString("n26"));
                                textview_salsa_n27.setText(response.getJSONObject(i).getString("n27"));
                                textview_salsa_n28.setText(response.getJSONObject(i).getString("n28"));
                                textview_salsa_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }

                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Queues the request for the Tag result, which fills a single result view and the draw field.
     */
    private void callTagAPI(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastAtlantic_TAG";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // Only n1 and tirage_du are read; any other keys in the element
                                // are ignored.
                                textview_tag_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_tag_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }

                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Queues the request for the latest Keno draw, mapping keys n1 to n20 to the twenty number
     * views.
     */
    private void callKenoAPI(){
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastAtlantic_KENO";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // Each element sets all twenty numbers before the draw field, so a
                                // missing key leaves the draw field unchanged.
                                textview_keno_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_keno_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_keno_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_keno_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_keno_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_keno_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_keno_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_keno_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_keno_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_keno_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_keno_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_keno_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_keno_n13.setText(response.getJSONObject(i).getString("n13"));
                                textview_keno_n14.setText(response.getJSONObject(i).getString("n14"));
                                textview_keno_n15.setText(response.getJSONObject(i).getString("n15"));
                                textview_keno_n16.setText(response.getJSONObject(i).getString("n16"));
                                textview_keno_n17.setText(response.getJSONObject(i).getString("n17"));
                                textview_keno_n18.setText(response.getJSONObject(i).getString("n18"));
                                textview_keno_n19.setText(response.getJSONObject(i).getString("n19"));
                                textview_keno_n20.setText(response.getJSONObject(i).getString("n20"));
                                textview_keno_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }

                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),getContext());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());
            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Opens another screen with an explicit intent for the tapped button. Taps only arrive here
     * from views that registered this fragment as their listener in setButtons.
     */
    @Override
    public void onClick(View v) {
        // The view id picks the target activity; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.btnAtlantic49PrizePayouts:
                startActivity(new Intent(getActivity(),Atlantic49PrizePayoutsActivity.class));
                break;

            case R.id.btnBuckoHistorical:
                startActivity(new Intent(getActivity(),AtlanticBuckoHistoricalActivity.class));
                break;

            case R.id.btnSalsaHistorical:
                startActivity(new Intent(getActivity(),AtlanticSalsaHistoricalActivity.class));
                break;

            case R.id.btnTagHistorical:
                startActivity(new Intent(getActivity(),AtlanticTagHistoricalActivity.class));
                break;

            case R.id.btnKenoHistorical:
                startActivity(new Intent(getActivity(),AtlanticKenoHistoricalActivity.class));
                break;

            case R.id.btnLottoMaxDetails:
                startActivity(new Intent(getActivity(),LottoMaxDetailsActivity.class));
                break;

            case R.id.btnLottoMaxPrizePayouts:
                startActivity(new Intent(getActivity(),LottoMaxPrizePayoutsActivity.class));
                break;

            case R.id.btnLotto649Details:
                startActivity(new Intent(getActivity(),Lotto649DetailsActivity.class));
                break;

            case R.id.btnLotto649PrizePayouts:
                startActivity(new Intent(getActivity(),Lotto649PrizePayoutsActivity.class));
                break;
        }
    }

    /**
     * Setting the title on every resume restores it when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getResources().getString(R.string.atlantic_canada));
    }

    /**
     * Passes the uri to the host only while attached. After onDetach clears mListener, the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, and that is checked as soon
     * as the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time instead of on a later callback, and names the offending context
            // in the message.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Runs before the views bound in setTextviews become stale. The queue stops here, and the next
     * onCreateView builds a fresh one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        // A stopped queue dispatches nothing further, so it must not be reused; onCreateView
        // replaces it.
        requestQueue.stop();
    }

    /**
     * Drops the host reference once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The host activity implements this to receive uris from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Inner class, so it can reach the fragment's call...API methods and context. Its three steps
     * run in the standard AsyncTask order: pre-execute and post-execute on the main thread, with
     * the background step in between.
     */
    public class asynTast extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background step, so the loading dialog is up
            // before any request is queued.
            Message.showLoadingDialog("Veuillez patienter...",getContext());
            super.onPreExecute();
        }

        /**
         * Runs off the main thread but only builds and queues the five requests. The network work
         * happens on Volley's threads, and the listeners run later, after this method returns.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // The calls run in this order, but each only queues a request, so responses can arrive
            // in any order.
            callAtlantic49API();
            callBuckAPI();
            callSalsaAPI();
            callTagAPI();
            callKenoAPI();
            return null;
        }

        /**
         * Runs on the main thread once the five requests are queued, not once their responses
         * arrive.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            // Closes the loading dialog opened in onPreExecute; error listeners may call
            // closeDialog again later before showing their own dialog.
            Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }
}
