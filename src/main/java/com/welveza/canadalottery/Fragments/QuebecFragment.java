/*
 * Shows the latest Quebec lottery draws on one screen and links each game to its history or payout
 * screen. Each onCreateView inflates the layout, may show a full-screen ad on every sixth creation
 * through the shared GlobalVariable.count, looks up the views, wires the buttons to this
 * fragment's onClick, and builds a Volley queue before starting asynTast. That task shows a
 * loading dialog and queues one GET per game, then closes the dialog when queuing is done. Each
 * response listener then copies the fields n1, n2 and so on, plus tirage_du, from the JSON array
 * into the matching views. onDestroyView cancels and stops the queue so no late response reaches
 * views that are gone, and onAttach requires the host activity to implement
 * OnFragmentInteractionListener.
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
import com.welveza.canadalottery.Historical.QuebecAstroHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecBancoHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecExtraHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecLaMiniHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecLaQuotidienne3HistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecLaQuotidienne4HistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecLottoDHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecSprintHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecToutOuRienHistoricalActivity;
import com.welveza.canadalottery.Historical.QuebecTriplexHistoricalActivity;
import com.welveza.canadalottery.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.Quebec49PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.QuebecMaxPrizePayoutsActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.Utils.GlobalVariable;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;

/**
 * Acts as the click listener for every button that setButtons registers, so all navigation passes
 * through the single onClick switch keyed on view id.
 */
public class QuebecFragment extends Fragment implements View.OnClickListener{

    /**
     * Bundle keys shared by two methods: newInstance writes the two strings under them and
     * onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Filled from the arguments bundle in onCreate. They stay null when the fragment has no
     * arguments or when a key is absent, because Bundle.getString returns null for a missing key.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set to the host activity in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * newInstance passes its values in a Bundle rather than as constructor parameters.
     */
    public QuebecFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings as fragment arguments. Android keeps and restores a fragment's
     * arguments, so onCreate can read the values again after the system recreates the fragment.
     */
    public static QuebecFragment newInstance(String param1, String param2) {
        QuebecFragment fragment = new QuebecFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Target views for the listener in callLottoMaxAPI, one per JSON field n1 to n8, plus one for
     * the tirage_du field.
     */
    TextView textview_lotto_max_n1, textview_lotto_max_n2, textview_lotto_max_n3, textview_lotto_max_n4,
            textview_lotto_max_n5, textview_lotto_max_n6, textview_lotto_max_n7, textview_lotto_max_n8,
            textview_lotto_max_tirage_du;

    /**
     * Target views for the listener in callLotto649API, one per JSON field n1 to n7, plus one for
     * tirage_du.
     */
    TextView textview_lotto_649_n1, textview_lotto_649_n2, textview_lotto_649_n3, textview_lotto_649_n4,
            textview_lotto_649_n5, textview_lotto_649_n6, textview_lotto_649_n7, textview_lotto_649_tirage_du;

    /**
     * Found in setTextviews and filled by callQuebec49API from the fields n1 to n7 and tirage_du.
     */
    TextView textview_quebec_49_n1, textview_quebec_49_n2, textview_quebec_49_n3, textview_quebec_49_n4,
            textview_quebec_49_n5, textview_quebec_49_n6, textview_quebec_49_n7, textview_quebec_49_tirage_du;

    /**
     * Found in setTextviews and filled by callQuebecAstroAPI from the fields n1 to n4 and
     * tirage_du.
     */
    TextView textview_quebec_astro_n1, textview_quebec_astro_n2, textview_quebec_astro_n3, textview_quebec_astro_n4,
            textview_quebec_astro_tirage_du;

    /**
     * Twenty number slots plus a date view, filled by callBancoAPI from the fields n1 to n20 and
     * tirage_du in the same order.
     */
    TextView textview_banco_n1, textview_banco_n2, textview_banco_n3, textview_banco_n4,
        textview_banco_n5, textview_banco_n6, textview_banco_n7, textview_banco_n8, textview_banco_n9,
        textview_banco_n10, textview_banco_n11, textview_banco_n12, textview_banco_n13, textview_banco_n14,
        textview_banco_n15, textview_banco_n16, textview_banco_n17, textview_banco_n18,
        textview_banco_n19, textview_banco_n20, textview_banco_tirage_du;

    /**
     * Holds a single value and a date view, filled by callQuebecExtraAPI from n1 and tirage_du.
     */
    TextView textview_quebec_extra_n1, textview_quebec_extra_tirage_du;

    /**
     * Holds a single value and a date view, filled by callQuebecLaMiniAPI from n1 and tirage_du.
     */
    TextView textview_quebec_la_mini_n1, textview_quebec_la_mini_tirage_du;

    /**
     * callQuebecLaQuotidienne3API writes the fields n1 to n3 and tirage_du into these views.
     */
    TextView textview_quebec_la_quotidienne3_n1, textview_quebec_la_quotidienne3_n2, textview_quebec_la_quotidienne3_n3,
            textview_quebec_la_quotidienne3_n4, textview_quebec_la_quotidienne3_tirage_du;

    /**
     * callQuebecLaQuotidienne4API writes the fields n1 to n4 and tirage_du into these views.
     */
    TextView textview_quebec_la_quotidienne4_n1, textview_quebec_la_quotidienne4_n2, textview_quebec_la_quotidienne4_n3,
            textview_quebec_la_quotidienne4_n4, textview_quebec_la_quotidienne4_n5, textview_quebec_la_quotidienne4_tirage_du;

    /**
     * Filled by callLottoDAPI from the fields n1 to n8 and tirage_du.
     */
    TextView textview_lotto_d_n1, textview_lotto_d_n2, textview_lotto_d_n3, textview_lotto_d_n4,
            textview_lotto_d_n5, textview_lotto_d_n6, textview_lotto_d_n7, textview_lotto_d_n8, textview_lotto_d_tirage_du;

    /**
     * Filled by callQuebecMaxAPI from the fields n1 to n8 and tirage_du.
     */
    TextView textview_quebec_max_n1, textview_quebec_max_n2, textview_quebec_max_n3, textview_quebec_max_n4,
            textview_quebec_max_n5, textview_quebec_max_n6, textview_quebec_max_n7, textview_quebec_max_n8, textview_quebec_max_tirage_du;

    /**
     * callQuebecTriplexAPI writes the fields n1 to n5 and tirage_du into these views.
     */
    TextView textview_quebec_triplex_n1, textview_quebec_triplex_n2, textview_quebec_triplex_n3, textview_quebec_triplex_n4,
            textview_quebec_triplex_n5, textview_quebec_triplex_n6, textview_quebec_triplex_tirage_du;

    /**
     * Filled by callQuebecSprintoAPI from the fields n1 to n5 and tirage_du.
     */
    TextView textview_quebec_sprinto_n1, textview_quebec_sprinto_n2, textview_quebec_sprinto_n3, textview_quebec_sprinto_n4,
            textview_quebec_sprinto_n5, textview_quebec_sprinto_tirage_du;

    /**
     * Twelve number slots plus a date view, filled by callQuebecToutOuRienAPI from the fields n1
     * to n12 and tirage_du.
     */
    TextView textview_quebec_toutourien_n1, textview_quebec_toutourien_n2, textview_quebec_toutourien_n3, textview_quebec_toutourien_n4,
            textview_quebec_toutourien_n5, textview_quebec_toutourien_n6, textview_quebec_toutourien_n7, textview_quebec_toutourien_n8,
            textview_quebec_toutourien_n9, textview_quebec_toutourien_n10, textview_quebec_toutourien_n11, textview_quebec_toutourien_n12,
            textview_quebec_toutourien_tirage_du;

    /**
     * onClick has a case for each of these buttons' layout ids, and each case opens a details or
     * prize payout screen.
     */
    Button btn_lotto_max_details, btn_lotto_max_prize_payouts, btn_lotto_max_statistics,
            btn_lotto_649_details, btn_lotto_649_prize_payouts, btn_lotto_649_statistics;

    /**
     * Quebec game buttons. setButtons looks these up and sets this fragment as their click
     * listener.
     */
    Button btn_quebec49_prize_payouts, btn_quebec49_statistics, btn_quebec_max_statistics, btn_quebec_max_prize_payouts,
            btn_quebec_astro_historical, btn_quebec_banco_historical, btn_quebec_extra_historical, btn_quebec_laMini_historical,
            btn_quebec_laQuotidienne3_historical, btn_quebec_laQuotidienne4_historical, btn_quebec_lottoD_historical,
            btn_quebec_triplex_historical, btn_quebec_sprint_historical,
            btn_quebec_toutOuRien_historical;

    /**
     * Created only inside the sixth-creation branch of onCreateView, so on the other creations it
     * keeps whatever value it held before, null at first.
     */
    InterstitialAd mInterstitialAd;

    /**
     * A new queue is built in each onCreateView and stopped in onDestroyView. Every call...API
     * method adds its request here, so the queue must exist before asynTast starts queuing.
     */
    RequestQueue requestQueue;

    /**
     * Reads back the two strings that newInstance stored. When the fragment was created without
     * arguments, both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Order matters here. The views must be looked up before any response listener writes to them,
     * and the queue must exist before the task adds requests to it. Returns the inflated view with
     * its banner ad already loading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quebec, container, false);

        // show an interstitial on every sixth view creation
        GlobalVariable.count++;
        // Worked count: the values 1 to 5 skip the ad. On the sixth call the counter is reset to 0
        // and an interstitial is built, so the seventh creation starts the cycle again at 1. The
        // counter is static, so any other code that changes GlobalVariable.count shifts this
        // cycle.
        if (GlobalVariable.count == 6) {
            GlobalVariable.count = 0;

            // A fresh ad object is built each time, bound to the host activity. Its ad unit id is
            // set on the next line because loadAd in requestNewInterstitial needs it in place
            // first.
            mInterstitialAd = new InterstitialAd(getActivity());

            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

            // Starts an asynchronous load. The listener registered just below still receives the
            // load result, which is delivered later rather than during this call.
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad as soon as it has loaded, so it covers this screen right after
                    // the load instead of at a chosen moment. The isLoaded check keeps show() from
                    // being called on an ad that is not ready.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        // Must run before the task below starts, because the response listeners write into the
        // fields this method assigns.
        setTextviews(view);
        // Every button found here gets this fragment as its listener, so its clicks reach onClick.
        setButtons(view);

        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());

        // Runs after the queue is created because doInBackground adds every request to
        // requestQueue. The task only queues the twelve Quebec requests; their answers arrive
        // later on the main thread through each request's listeners.
        new asynTast().execute();

        // initialize the Mobile Ads SDK
        MobileAds.initialize(getActivity().getApplicationContext(), getResources().getString(R.string.ad_app_id));

        //load ads into banner
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        // A plain banner request with no test device set, unlike the request built in
        // requestNewInterstitial. The AdView is taken from the layout inflated at the top of this
        // method.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Builds an ad request that marks the emulator as a test device and starts loading it into
     * mInterstitialAd. mInterstitialAd must already be created and given its ad unit id, as
     * onCreateView does before calling this method.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)         // Emulator
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up every Quebec draw view in the inflated layout and keeps it in a field so the Volley
     * listeners can reach it later. If an id is missing from the layout, findViewById returns
     * null, and the matching setText in a listener then throws inside its try block, which shows
     * that game's error dialog.
     */
    private void setTextviews(View view) {

        //quebec 49
        textview_quebec_49_n1 = (TextView) view.findViewById(R.id.txt_quebec49_n1);
        textview_quebec_49_n2 = (TextView) view.findViewById(R.id.txt_quebec49_n2);
        textview_quebec_49_n3 = (TextView) view.findViewById(R.id.txt_quebec49_n3);
        textview_quebec_49_n4 = (TextView) view.findViewById(R.id.txt_quebec49_n4);
        textview_quebec_49_n5 = (TextView) view.findViewById(R.id.txt_quebec49_n5);
        textview_quebec_49_n6 = (TextView) view.findViewById(R.id.txt_quebec49_n6);
        textview_quebec_49_n7 = (TextView) view.findViewById(R.id.txt_quebec49_n7);
        textview_quebec_49_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_49_tirage_du);

        //quebec astro
        textview_quebec_astro_n1 = (TextView) view.findViewById(R.id.txt_quebec_astro_n1);
        textview_quebec_astro_n2 = (TextView) view.findViewById(R.id.txt_quebec_astro_n2);
        textview_quebec_astro_n3 = (TextView) view.findViewById(R.id.txt_quebec_astro_n3);
        textview_quebec_astro_n4 = (TextView) view.findViewById(R.id.txt_quebec_astro_n4);
        textview_quebec_astro_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_astro_tirage_du);

        //banco
        textview_banco_n1 = (TextView) view.findViewById(R.id.txt_quebec_banco_n1);
        // Banco uses twenty slots. The ids txt_quebec_banco_n1 to n20 match one to one the JSON
        // fields n1 to n20 read in callBancoAPI.
        textview_banco_n2 = (TextView) view.findViewById(R.id.txt_quebec_banco_n2);
        textview_banco_n3 = (TextView) view.findViewById(R.id.txt_quebec_banco_n3);
        textview_banco_n4 = (TextView) view.findViewById(R.id.txt_quebec_banco_n4);
        textview_banco_n5 = (TextView) view.findViewById(R.id.txt_quebec_banco_n5);
        textview_banco_n6 = (TextView) view.findViewById(R.id.txt_quebec_banco_n6);
        textview_banco_n7 = (TextView) view.findViewById(R.id.txt_quebec_banco_n7);
        textview_banco_n8 = (TextView) view.findViewById(R.id.txt_quebec_banco_n8);
        textview_banco_n9 = (TextView) view.findViewById(R.id.txt_quebec_banco_n9);
        textview_banco_n10 = (TextView) view.findViewById(R.id.txt_quebec_banco_n10);
        textview_banco_n11 = (TextView) view.findViewById(R.id.txt_quebec_banco_n11);
        textview_banco_n12 = (TextView) view.findViewById(R.id.txt_quebec_banco_n12);
        textview_banco_n13 = (TextView) view.findViewById(R.id.txt_quebec_banco_n13);
        textview_banco_n14 = (TextView) view.findViewById(R.id.txt_quebec_banco_n14);
        textview_banco_n15 = (TextView) view.findViewById(R.id.txt_quebec_banco_n15);
        textview_banco_n16 = (TextView) view.findViewById(R.id.txt_quebec_banco_n16);
        textview_banco_n17 = (TextView) view.findViewById(R.id.txt_quebec_banco_n17);
        textview_banco_n18 = (TextView) view.findViewById(R.id.txt_quebec_banco_n18);
        textview_banco_n19 = (TextView) view.findViewById(R.id.txt_quebec_banco_n19);
        textview_banco_n20 = (TextView) view.findViewById(R.id.txt_quebec_banco_n20);
        textview_banco_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_banco_tirage_du);

        //extra
        textview_quebec_extra_n1 = (TextView) view.findViewById(R.id.txt_quebec_extra_n1);
        textview_quebec_extra_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_extra_tirage_du);

        //la mini
        textview_quebec_la_mini_n1 = (TextView) view.findViewById(R.id.txt_quebec_la_mini_n1);
        textview_quebec_la_mini_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_la_mini_tirage_du);

        //la quotidienne 3
        textview_quebec_la_quotidienne3_n1 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_3_n1);
        // Only n1 to n3 are looked up for this game, which matches the three number fields read by
        // callQuebecLaQuotidienne3API.
        textview_quebec_la_quotidienne3_n2 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_3_n2);
        textview_quebec_la_quotidienne3_n3 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_3_n3);
        textview_quebec_la_quotidienne3_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_3_tirage_du);

        //la quotidienne 4
        textview_quebec_la_quotidienne4_n1 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_4_n1);
        textview_quebec_la_quotidienne4_n2 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_4_n2);
        textview_quebec_la_quotidienne4_n3 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_4_n3);
        textview_quebec_la_quotidienne4_n4 = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_4_n4);
        textview_quebec_la_quotidienne4_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_la_quotidienne_4_tirage_du);

        //lotto d
        textview_lotto_d_n1 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n1);
        textview_lotto_d_n2 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n2);
        textview_lotto_d_n3 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n3);
        textview_lotto_d_n4 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n4);
        textview_lotto_d_n5 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n5);
        textview_lotto_d_n6 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n6);
        textview_lotto_d_n7 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n7);
        textview_lotto_d_n8 = (TextView) view.findViewById(R.id.txt_quebec_lottod_n8);
        textview_lotto_d_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_lottod_tirage_du);

        //quebec max
        textview_quebec_max_n1 = (TextView) view.findViewById(R.id.txt_quebec_max_n1);
        textview_quebec_max_n2 = (TextView) view.findViewById(R.id.txt_quebec_max_n2);
        textview_quebec_max_n3 = (TextView) view.findViewById(R.id.txt_quebec_max_n3);
        textview_quebec_max_n4 = (TextView) view.findViewById(R.id.txt_quebec_max_n4);
        textview_quebec_max_n5 = (TextView) view.findViewById(R.id.txt_quebec_max_n5);
        textview_quebec_max_n6 = (TextView) view.findViewById(R.id.txt_quebec_max_n6);
        textview_quebec_max_n7 = (TextView) view.findViewById(R.id.txt_quebec_max_n7);
        textview_quebec_max_n8 = (TextView) view.findViewById(R.id.txt_quebec_max_n8);
        textview_quebec_max_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_max_tirage_du);

        //quebec triplex
        textview_quebec_triplex_n1 = (TextView) view.findViewById(R.id.txt_quebec_triplex_n1);
        textview_quebec_triplex_n2 = (TextView) view.findViewById(R.id.txt_quebec_triplex_n2);
        textview_quebec_triplex_n3 = (TextView) view.findViewById(R.id.txt_quebec_triplex_n3);
        textview_quebec_triplex_n4 = (TextView) view.findViewById(R.id.txt_quebec_triplex_n4);
        textview_quebec_triplex_n5 = (TextView) view.findViewById(R.id.txt_quebec_triplex_n5);
        textview_quebec_triplex_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_triplex_tirage_du);

        //quebec sprinto
        textview_quebec_sprinto_n1 = (TextView) view.findViewById(R.id.txt_quebec_sprinto_n1);
        textview_quebec_sprinto_n2 = (TextView) view.findViewById(R.id.txt_quebec_sprinto_n2);
        textview_quebec_sprinto_n3 = (TextView) view.findViewById(R.id.txt_quebec_sprinto_n3);
        textview_quebec_sprinto_n4 = (TextView) view.findViewById(R.id.txt_quebec_sprinto_n4);
        textview_quebec_sprinto_n5 = (TextView) view.findViewById(R.id.txt_quebec_sprinto_n5);
        textview_quebec_sprinto_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_sprinto_tirage_du);

        //quebec tout ou rien
        textview_quebec_toutourien_n1 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n1);
        // Tout ou rien uses twelve slots, mapped one to one onto the fields n1 to n12 in
        // callQuebecToutOuRienAPI.
        textview_quebec_toutourien_n2 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n2);
        textview_quebec_toutourien_n3 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n3);
        textview_quebec_toutourien_n4 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n4);
        textview_quebec_toutourien_n5 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n5);
        textview_quebec_toutourien_n6 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n6);
        textview_quebec_toutourien_n7 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n7);
        textview_quebec_toutourien_n8 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n8);
        textview_quebec_toutourien_n9 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n9);
        textview_quebec_toutourien_n10 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n10);
        textview_quebec_toutourien_n11 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n11);
        textview_quebec_toutourien_n12 = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_n12);
        textview_quebec_toutourien_tirage_du = (TextView) view.findViewById(R.id.txt_quebec_tout_ou_rien_tirage_du);
    }

    /**
     * Finds the twelve Quebec buttons and makes this fragment the click listener of each one, so
     * onClick tells them apart only by view id. If an id is missing from the layout, findViewById
     * returns null and the setOnClickListener call right after it throws.
     */
    private void setButtons(View view) {

        btn_quebec49_prize_payouts = (Button) view.findViewById(R.id.btnQuebec49PrizePayouts);
        btn_quebec49_prize_payouts.setOnClickListener(this);

        btn_quebec_astro_historical = (Button) view.findViewById(R.id.btnQuebecAstroHistorical);
        btn_quebec_astro_historical.setOnClickListener(this);

        btn_quebec_banco_historical = (Button) view.findViewById(R.id.btnQuebecBancoHistorical);
        btn_quebec_banco_historical.setOnClickListener(this);

        btn_quebec_extra_historical = (Button) view.findViewById(R.id.btnQuebecExtraHistorical);
        btn_quebec_extra_historical.setOnClickListener(this);

        btn_quebec_laMini_historical = (Button) view.findViewById(R.id.btnQuebecLaMiniHistorical);
        btn_quebec_laMini_historical.setOnClickListener(this);

        btn_quebec_laQuotidienne3_historical = (Button) view.findViewById(R.id.btnQuebecLaQuotidienne3Historical);
        btn_quebec_laQuotidienne3_historical.setOnClickListener(this);

        btn_quebec_laQuotidienne4_historical = (Button) view.findViewById(R.id.btnQuebecLaQuotidienne4Historical);
        btn_quebec_laQuotidienne4_historical.setOnClickListener(this);

        btn_quebec_lottoD_historical = (Button) view.findViewById(R.id.btnQuebecLottoDHistorical);
        btn_quebec_lottoD_historical.setOnClickListener(this);

        btn_quebec_max_prize_payouts = (Button) view.findViewById(R.id.btnQuebecMaxPrizePayouts);
        btn_quebec_max_prize_payouts.setOnClickListener(this);

        btn_quebec_triplex_historical = (Button) view.findViewById(R.id.btnQuebecTriplexHistorical);
        btn_quebec_triplex_historical.setOnClickListener(this);

        btn_quebec_sprint_historical = (Button) view.findViewById(R.id.btnQuebecSprintHistorical);
        btn_quebec_sprint_historical.setOnClickListener(this);

        btn_quebec_toutOuRien_historical = (Button) view.findViewById(R.id.btnQuebecToutOuRienHistorical);
        btn_quebec_toutOuRien_historical.setOnClickListener(this);
    }

    //get data lotto max api
    private void callLottoMaxAPI() {

        // Queues a GET for the newest Lotto Max draw from a fixed endpoint with no parameters. The
        // method returns at once; the listeners below run later on the main thread when Volley
        // delivers the result.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax";

        // JsonArrayRequest expects the response body to be a JSON array. A body that does not
        // parse as an array goes to the error listener instead of onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Each array element overwrites the same views, so with several
                            // elements only the last one stays visible. An empty array leaves the
                            // views unchanged and raises no error.
                            for (int i = 0; i < response.length(); i++){

                                // getString throws when a key is absent. Views already written in
                                // that pass keep their new text and the rest keep the old text.
                                // getJSONObject(i) is looked up again for every field.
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
                            // Any parse or view failure lands here. The shared dialog is closed
                            // first, then an error dialog shows the exception message prefixed
                            // with 1, which tells this handler apart from the others, numbered 2
                            // to 14.
                            Message.closeDialog();
                            Message.showErrorDialog("1 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports network, HTTP and parse failures here. This message
                        // carries no game number, and VolleyError.getMessage can be null for some
                        // failures.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        // Adding the request to the queue is what starts it. The queue may run it alongside the
        // other requests that asynTast adds.
        requestQueue.add(jsonArrayRequest);
    }

    //get data lotto649 api
    private void callLotto649API() {

        // Same flow as callLottoMaxAPI, but for the newest Lotto 649 draw. The listener fills
        // seven number views and the date view.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                // Reads n1 to n7 and tirage_du. A missing key stops the loop and
                                // leaves the later views showing their previous text.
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
                            // The prefix 2 marks failures from this listener in the error text.
                            Message.showErrorDialog("2 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //quebec49
    private void callQuebec49API() {

        // Queues the Quebec 49 request. The views it fills come from setTextviews, so this must be
        // called after the layout has been looked up, as asynTast does.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_49";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Same overwrite rule as the other parsers: with several elements, the
                            // last one's n1 to n7 and tirage_du remain on screen.
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_49_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_49_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_49_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_49_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_49_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_49_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_quebec_49_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_quebec_49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 3 ties this error text to the Quebec 49 parser.
                            Message.showErrorDialog("3 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //quebec astro
    private void callQuebecAstroAPI() {

        // Queues the Astro request. Its listener fills four value views plus the date view.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_Astro";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                // Reads the fields n1 to n4 and tirage_du from each element in
                                // turn.
                                textview_quebec_astro_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_astro_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_astro_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_astro_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_astro_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 4 ties a failure here to the Astro parser.
                            Message.showErrorDialog("4 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //banco
    private void callBancoAPI() {

        // Queues the Banco request, which has the widest payload here: twenty numbers plus a date.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_Banco";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                // All twenty fields must be present. If, for example, n13 is
                                // absent, views n1 to n12 take the new values, the rest keep their
                                // old text, and the catch shows an error prefixed with 5.
                                textview_banco_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_banco_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_banco_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_banco_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_banco_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_banco_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_banco_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_banco_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_banco_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_banco_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_banco_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_banco_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_banco_n13.setText(response.getJSONObject(i).getString("n13"));
                                textview_banco_n14.setText(response.getJSONObject(i).getString("n14"));
                                textview_banco_n15.setText(response.getJSONObject(i).getString("n15"));
                                textview_banco_n16.setText(response.getJSONObject(i).getString("n16"));
                                textview_banco_n17.setText(response.getJSONObject(i).getString("n17"));
                                textview_banco_n18.setText(response.getJSONObject(i).getString("n18"));
                                textview_banco_n19.setText(response.getJSONObject(i).getString("n19"));
                                textview_banco_n20.setText(response.getJSONObject(i).getString("n20"));
                                textview_banco_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog("5 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //extra
    private void callQuebecExtraAPI() {

        // Queues the Extra request. Its listener fills one value view and the date view.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_Extra";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_extra_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_extra_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 6 ties a failure here to the Extra parser.
                            Message.showErrorDialog("6 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //la mini
    private void callQuebecLaMiniAPI() {

        // Queues the La Mini request, which has the same one-value shape as callQuebecExtraAPI.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_la_Mini";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_la_mini_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_la_mini_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 7 ties a failure here to the La Mini parser.
                            Message.showErrorDialog("7 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //la quotidienne 3
    private void callQuebecLaQuotidienne3API() {

        // Queues the La Quotidienne 3 request. Its listener reads three number fields and
        // tirage_du.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_le_Quotidienne_3";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_la_quotidienne3_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_la_quotidienne3_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_la_quotidienne3_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_la_quotidienne3_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 8 ties a failure here to the La Quotidienne 3 parser.
                            Message.showErrorDialog("8 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //la quotidienne 4
    private void callQuebecLaQuotidienne4API() {

        // Queues the La Quotidienne 4 request. Its listener reads four number fields and
        // tirage_du.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_le_Quotidienne_4";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_la_quotidienne4_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_la_quotidienne4_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_la_quotidienne4_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_la_quotidienne4_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_la_quotidienne4_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 9 ties a failure here to the La Quotidienne 4 parser.
                            Message.showErrorDialog("9 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //lotto d
    private void callLottoDAPI() {

        // Queues the Lotto D request. Its listener reads eight number fields and tirage_du.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_Lotto_D";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_lotto_d_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_lotto_d_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_lotto_d_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_lotto_d_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_lotto_d_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_lotto_d_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_lotto_d_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_lotto_d_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_lotto_d_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 10 ties a failure here to the Lotto D parser.
                            Message.showErrorDialog("10 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //quebec max
    private void callQuebecMaxAPI() {

        // Queues the Quebec Max request. Its listener reads eight number fields and tirage_du into
        // the views looked up in setTextviews.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_max";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_max_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_max_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_max_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_max_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_max_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_max_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_quebec_max_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_quebec_max_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_quebec_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 11 ties a failure here to the Quebec Max parser.
                            Message.showErrorDialog("11 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //quebec triplex
    private void callQuebecTriplexAPI() {

        // Queues the Triplex request. Its listener reads five number fields and tirage_du.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_triplex";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_triplex_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_triplex_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_triplex_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_triplex_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_triplex_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_triplex_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 12 ties a failure here to the Triplex parser.
                            Message.showErrorDialog("12 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //quebec sprinto
    private void callQuebecSprintoAPI() {

        // Queues the Sprinto request. Its listener reads five number fields and tirage_du.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_Sprinto";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                textview_quebec_sprinto_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_sprinto_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_sprinto_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_sprinto_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_sprinto_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_sprinto_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 13 ties a failure here to the Sprinto parser.
                            Message.showErrorDialog("13 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    //quebec tout ou rien
    private void callQuebecToutOuRienAPI() {

        // Queues the Tout ou rien request. Its listener reads twelve number fields and tirage_du.
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_tout_ou_rien";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                API_URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); i++){

                                // The fields are read in order from n1 to n12. A missing key
                                // leaves every later view, and the date view, showing its previous
                                // text.
                                textview_quebec_toutourien_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_toutourien_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_toutourien_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_toutourien_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_toutourien_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_toutourien_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_quebec_toutourien_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_quebec_toutourien_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_quebec_toutourien_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_quebec_toutourien_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_quebec_toutourien_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_quebec_toutourien_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_quebec_toutourien_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            // The prefix 14 ties a failure here to the Tout ou rien parser.
                            Message.showErrorDialog("14 " + ex.getMessage(), getContext());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Routes a click to a screen by the clicked view's id. An id with no matching case does
     * nothing. Each case starts the target activity with an explicit Intent from the host activity
     * and passes no extras.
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

            // Reached through btn_quebec49_prize_payouts, one of the buttons that setButtons
            // registers.
            case R.id.btnQuebec49PrizePayouts:
                startActivity(new Intent(getActivity(), Quebec49PrizePayoutsActivity.class));
                break;

            // The Quebec history cases from here down match, one for one, the buttons that
            // setButtons registers. Each case opens that game's history screen.
            case R.id.btnQuebecAstroHistorical:
                startActivity(new Intent(getActivity(), QuebecAstroHistoricalActivity.class));
                break;

            case R.id.btnQuebecBancoHistorical:
                startActivity(new Intent(getActivity(), QuebecBancoHistoricalActivity.class));
                break;

            case R.id.btnQuebecExtraHistorical:
                startActivity(new Intent(getActivity(), QuebecExtraHistoricalActivity.class));
                break;

            case R.id.btnQuebecLaMiniHistorical:
                startActivity(new Intent(getActivity(), QuebecLaMiniHistoricalActivity.class));
                break;

            case R.id.btnQuebecLaQuotidienne3Historical:
                startActivity(new Intent(getActivity(), QuebecLaQuotidienne3HistoricalActivity.class));
                break;

            case R.id.btnQuebecLaQuotidienne4Historical:
                startActivity(new Intent(getActivity(), QuebecLaQuotidienne4HistoricalActivity.class));
                break;

            case R.id.btnQuebecLottoDHistorical:
                startActivity(new Intent(getActivity(), QuebecLottoDHistoricalActivity.class));
                break;

            // Reached through btn_quebec_max_prize_payouts and opens the Quebec Max prize payout
            // screen.
            case R.id.btnQuebecMaxPrizePayouts:
                startActivity(new Intent(getActivity(), QuebecMaxPrizePayoutsActivity.class));
                break;

            case R.id.btnQuebecTriplexHistorical:
                startActivity(new Intent(getActivity(), QuebecTriplexHistoricalActivity.class));
                break;

            case R.id.btnQuebecSprintHistorical:
                startActivity(new Intent(getActivity(), QuebecSprintHistoricalActivity.class));
                break;

            case R.id.btnQuebecToutOuRienHistorical:
                startActivity(new Intent(getActivity(), QuebecToutOuRienHistoricalActivity.class));
                break;
        }
    }

    /**
     * Sets the host activity's title each time this fragment resumes, so the title is restored
     * after the user returns from any screen started in onClick.
     */
    @Override
    public void onResume() {

        super.onResume();
        getActivity().setTitle(getResources().getString(R.string.quebec));
    }

    /**
     * Passes a Uri to the host only while the fragment is attached. After onDetach, mListener is
     * null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Throws a RuntimeException when the host does not implement OnFragmentInteractionListener, so
     * while the fragment is attached mListener always refers to the host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Runs whenever the view is torn down, even if the fragment instance itself lives on. The next
     * onCreateView then builds a new queue and new views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        // The cancelAll filter accepts every request, so every pending request is dropped before
        // stop() halts the queue. A stopped queue is never reused, because each onCreateView
        // assigns a new one to the field.
        requestQueue.stop();
    }

    /**
     * Clears the host reference so onButtonPressed cannot reach an activity the fragment has left.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    //shows a loading dialog while the draw requests are queued
    public class asynTast extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread before doInBackground, so the loading dialog is on screen before
         * any request is queued.
         */
        @Override
        protected void onPreExecute() {

            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        /**
         * Runs on a background thread and only queues requests. It returns once all twelve are
         * queued, not when their answers arrive. The listeners then run on the main thread in
         * whatever order the responses come back.
         */
        @Override
        protected Void doInBackground(Void... params) {

            // This order sets only the order in which requests are queued; responses may arrive in
            // a different order.
            callQuebec49API();
            callQuebecAstroAPI();
            callBancoAPI();
            callQuebecExtraAPI();
            callQuebecLaMiniAPI();
            callQuebecLaQuotidienne3API();
            callQuebecLaQuotidienne4API();
            callLottoDAPI();
            callQuebecMaxAPI();
            callQuebecTriplexAPI();
            callQuebecSprintoAPI();
            callQuebecToutOuRienAPI();

            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns and closes the loading dialog. Any
         * error listener that fires later calls Message.closeDialog again before showing its own
         * error dialog.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * The host activity must implement this contract, and onAttach enforces it. Within this class,
     * onButtonPressed is the only caller of onFragmentInteraction.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
