/*
 * Shows the latest Ontario draw results on one screen. onCreateView inflates the layout, binds the
 * number and date TextViews and the navigation buttons, and creates a Volley queue. It then runs
 * asynTast, whose background step enqueues one JSON-array request per game. Each request's
 * listener copies the n1…nK and tirage_du strings from the response into that game's views, and
 * every failure path closes the loading dialog and shows an error dialog through Message. Button
 * clicks go through onClick to one activity per game. The static GlobalVariable.count decides when
 * an interstitial is shown, and onDestroyView cancels pending requests once the view is gone.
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
import com.welveza.canadalottery.Historical.EncoreHistoricalActivity;
import com.welveza.canadalottery.Historical.EncoreMiddayHistoricalActivity;
import com.welveza.canadalottery.Historical.KenoDaillyHistoricalActivity;
import com.welveza.canadalottery.Historical.KenoDaillyMiddayHistoricalActivity;
import com.welveza.canadalottery.Historical.Pick2EveningHistoricalActivity;
import com.welveza.canadalottery.Historical.Pick2MiddayHistoricalActivity;
import com.welveza.canadalottery.Historical.Pick3HistoricalActivity;
import com.welveza.canadalottery.Historical.Pick3MiddayHistoricalActivity;
import com.welveza.canadalottery.Historical.Pick4HistoricalActivity;
import com.welveza.canadalottery.Historical.Pick4MiddayHistoricalActivity;
import com.welveza.canadalottery.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.Ontario49PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.OntarioLottarioPrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.OntarioMegadicePrizePayoutsActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.Utils.GlobalVariable;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;

/**
 * Implementing View.OnClickListener lets setButtons pass this as the listener for every button, so
 * the single onClick below dispatches on the clicked view's id instead of each button holding its
 * own anonymous listener.
 */
public class OntarioFragment extends Fragment implements View.OnClickListener{
    /**
     * These keys are shared between newInstance, which writes the argument Bundle, and onCreate,
     * which reads it back. Renaming one without the other makes the read return null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments Bundle. Both values stay null when the fragment was
     * built with the plain constructor and no arguments were set.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Holds the host activity cast to the callback interface. It is set in onAttach and cleared in
     * onDetach, so it is non-null only while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created only during the onCreateView call in which the shared counter reaches six. On every
     * other view creation it keeps its earlier value, and only the listener installed in that same
     * branch dereferences it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Assigned a fresh queue on each onCreateView and stopped in onDestroyView. A fragment whose
     * view is torn down and rebuilt, for example on a back-stack return, therefore gets a new
     * queue for each view.
     */
    RequestQueue requestQueue;
    //define Textviews
    TextView textview_lotto_max_n1,textview_lotto_max_n2,textview_lotto_max_n3,textview_lotto_max_n4,textview_lotto_max_n5,textview_lotto_max_n6,textview_lotto_max_n7,textview_lotto_max_n8;
    TextView textview_lotto_max_tirage_du;
    TextView textview_lotto_649_n1,textview_lotto_649_n2,textview_lotto_649_n3,textview_lotto_649_n4,textview_lotto_649_n5,textview_lotto_649_n6,textview_lotto_649_n7;
    TextView textview_lotto_649_tirage_du;
    /**
     * Megadice group: seven number views plus the tirage_du view. setTextviews binds them, and
     * callMegaDiceAPI fills them from the keys n1 to n7 and tirage_du of the response objects.
     */
    TextView textview_megadice_n1,textview_megadice_n2,textview_megadice_n3,textview_megadice_n4,textview_megadice_n5,textview_megadice_n6,textview_megadice_n7,textview_megadice_tirage_du;
    /**
     * Ontario 49 group: the same seven-numbers-plus-date shape as Megadice. It is written by
     * callOntario49API from keys n1 to n7 and tirage_du.
     */
    TextView textview_ontario_49_n1,textview_ontario_49_n2,textview_ontario_49_n3,textview_ontario_49_n4,textview_ontario_49_n5,textview_ontario_49_n6,textview_ontario_49_n7,textview_ontario_49_tirage_du;
    /**
     * Evening keno shows twenty numbers. Each view nK receives the string under key "nK", for
     * example textview_keno_n20 gets "n20".
     */
    TextView textview_keno_n1,textview_keno_n2,textview_keno_n3,textview_keno_n4,textview_keno_n5,textview_keno_n6,textview_keno_n7,textview_keno_n8,textview_keno_n9,textview_keno_n10,textview_keno_n11,textview_keno_n12,textview_keno_n13,textview_keno_n14,textview_keno_n15,textview_keno_n16,textview_keno_n17,textview_keno_n18,textview_keno_n19,textview_keno_n20;
    TextView textview_keno_tirage_du;
    /**
     * Midday keno mirrors the evening group view for view. It is filled by
     * callOntarioKenoMiddayAPI from a separate endpoint, so the two blocks can show different
     * draws.
     */
    TextView textview_keno_midday_n1,textview_keno_midday_n2,textview_keno_midday_n3,textview_keno_midday_n4,textview_keno_midday_n5,textview_keno_midday_n6,textview_keno_midday_n7,textview_keno_midday_n8,textview_keno_midday_n9,textview_keno_midday_n10,textview_keno_midday_n11,textview_keno_midday_n12,textview_keno_midday_n13,textview_keno_midday_n14,textview_keno_midday_n15,textview_keno_midday_n16,textview_keno_midday_n17,textview_keno_midday_n18,textview_keno_midday_n19,textview_keno_midday_n20;
    TextView textview_keno_midday_tirage_du;
    /**
     * Encore is read as a single string from key n1, so one view holds the whole result instead of
     * one view per digit.
     */
    TextView textview_encore_evening_n1;
    TextView textview_encore_evening_tirage_du;
    /**
     * Lottario group: seven number views and a tirage_du view, filled by callOntarioLottarioAPI.
     */
    TextView textview_ontario_lottario_n1,textview_ontario_lottario_n2,textview_ontario_lottario_n3,textview_ontario_lottario_n4,textview_ontario_lottario_n5,textview_ontario_lottario_n6,textview_ontario_lottario_n7;
    TextView textview_ontario_lottario_tirage_du;
    /**
     * Pick 2 results are two separate digit views per draw time, written from keys n1 and n2.
     */
    TextView textview_ontario_pick2_evening_n1,textview_ontario_pick2_evening_n2;
    TextView textview_ontario_pick2_evening_tirage_du;
    TextView textview_ontario_pick2_midday_n1,textview_ontario_pick2_midday_n2;
    TextView textview_ontario_pick2_midday_tirage_du;
    /**
     * The evening Pick 3 fields are bound in setTextviews to layout ids that carry no "evening"
     * word (txt_ontario_pick_3_n1 and so on), while the midday ones use ids containing "midday".
     */
    TextView textview_ontario_pick3_evening_n1,textview_ontario_pick3_evening_n2,textview_ontario_pick3_evening_n3;
    TextView textview_ontario_pick3_evening_tirage_du;
    TextView textview_ontario_pick3_midday_n1,textview_ontario_pick3_midday_n2,textview_ontario_pick3_midday_n3;
    TextView textview_ontario_pick3_midday_tirage_du;
    /**
     * The same naming split applies to Pick 4: evening fields use txt_ontario_pick_4_* ids and
     * midday fields use txt_ontario_pick_4_midday_* ids.
     */
    TextView textview_ontario_pick4_evening_n1,textview_ontario_pick4_evening_n2,textview_ontario_pick4_evening_n3,textview_ontario_pick4_evening_n4;
    TextView textview_ontario_pick4_evening_tirage_du;
    TextView textview_ontario_pick4_midday_n1,textview_ontario_pick4_midday_n2,textview_ontario_pick4_midday_n3 ,textview_ontario_pick4_midday_n4;
    TextView textview_ontario_pick4_midday_tirage_du;
    /**
     * Encore midday, like the evening Encore, shows one n1 string and its tirage_du value.
     */
    TextView textview_encore_midday_n1;
    TextView textview_encore_midday_tirage_du;
    //define Buttons
    Button btn_lotto_649_statistics,btn_lottario_statistics,btn_megadice_statistics,btn_ontario49_statistics,btn_lotto_max_statistics;
    Button btn_lotto_max_details,btn_lotto_649_details;
    Button btn_lotto_max_prize_payouts,btn_lotto_649_prize_payouts,btn_lottario_prize_payouts,btn_megadice_prize_payouts,btn_ontario49_prize_payouts;
    /**
     * setButtons binds these history buttons and registers this fragment as their click listener.
     * onClick then opens the activity that matches each button's id.
     */
    Button  btn_daily_keno_historical,btn_daily_keno_midday_historical,btn_encore_midday_historical,btn_encore_historical;
    Button btn_pick_2_evening_historical,btn_pick_2_midday_historical,btn_Pick_4_historical,btn_pick_4_midday_historical,btn_pick_3_historical,btn_pick_3_midday_historical;


    /**
     * Factory that packs both strings into the argument Bundle. The framework keeps the arguments
     * across fragment recreation, so onCreate can always read them back, even after a
     * configuration change.
     */
    public static OntarioFragment newInstance(String param1, String param2) {
        OntarioFragment fragment = new OntarioFragment();
        Bundle args = new Bundle();
        // A null param1 is stored as-is, and getString in onCreate returns null for it.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // setArguments must run before the fragment is added to a manager, which is why it is
        // called here, right after construction.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework rebuilds fragments through this no-argument constructor. Any data must
     * therefore travel in the arguments Bundle set by newInstance, not in constructor parameters.
     */
    public OntarioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling super first lets the base Fragment restore its own state before the arguments
        // are read.
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created with new OntarioFragment() and no
        // Bundle, so the fields then keep their default null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_ontario, container, false);
        // GlobalVariable.count is static, so it counts view creations across fragment instances.
        // Each onCreateView adds one before the test below.
        GlobalVariable.count++;
        // Example: if the counter was 5 when this view was created, the increment makes it 6. The
        // branch runs, resets the counter to 0, and the next interstitial comes after six more
        // view creations.
        if(GlobalVariable.count==6) {
            GlobalVariable.count = 0;
            // The activity serves as the context for the interstitial, and the ad unit id comes
            // from the string resource on the next line.
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // Loading starts here, and the listener is attached right after. Loading is
            // asynchronous, so the onAdLoaded callback is the point where the ad is known to be
            // ready.
            requestNewInterstitial();
            // The listener shows the ad as soon as it finishes loading, so the user sees the
            // interstitial right after this view appears rather than at a later action.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // isLoaded is checked again before show, so show is called only on a loaded
                    // ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
        // The views and buttons must be bound before the requests are started below, because the
        // response listeners write straight into these fields.
        setTextviews(view);
        setButtons(view);
        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());
        // Runs after requestQueue is assigned on the line above. The task's background step adds
        // every request to that queue, so swapping the two lines would add to a null field.
        new asynTast().execute();
        // Initialises the Mobile Ads SDK with the application id from resources before the banner
        // below is asked to load.
        MobileAds.initialize(getActivity().getApplicationContext(), getResources().getString(R.string.ad_app_id));
        // The banner lives in this fragment's layout, so it is looked up on the inflated view, not
        // on the activity.
        final AdView mAdView = (AdView) view.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // The returned view is what the fragment manager attaches. Network results fill it later,
        // on the main thread, as Volley delivers each response.
        return view;
    }
    /**
     * Builds an ad request that marks emulators as test devices and loads it into mInterstitialAd.
     * It expects that field to be non-null, which holds only in the counter branch of
     * onCreateView, its sole caller.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        // All emulators
                .build();
        // loadAd returns at once. The result reaches the AdListener set in onCreateView.
        mInterstitialAd.loadAd(adRequest);

    }
    /**
     * Looks up every number and date view of the thirteen games fetched by asynTast in the
     * inflated layout and stores them in fields. The response listeners write to those fields, so
     * this must run before any request is queued.
     */
    private void setTextviews(View view){
        //Encore Midday
        textview_encore_midday_n1 =(TextView) view.findViewById(R.id.txt_encore_midday_n1);
        // The Encore midday date view; its n1 view is bound on the line above.
        textview_encore_midday_tirage_du =(TextView) view.findViewById(R.id.txt_encore_midday_tirage_du);
        //Megadice
        textview_megadice_n1 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n1);
        // Megadice views map one to one to ids txt_megadice_lotto_n1 to n7, matching keys n1 to n7
        // in callMegaDiceAPI.
        textview_megadice_n2 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n2);
        textview_megadice_n3 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n3);
        textview_megadice_n4 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n4);
        textview_megadice_n5 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n5);
        textview_megadice_n6 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n6);
        textview_megadice_n7 =(TextView) view.findViewById(R.id.txt_megadice_lotto_n7);
        textview_megadice_tirage_du =(TextView) view.findViewById(R.id.txt_megadice_lotto_tirage_du);
        //Ontario 49
        textview_ontario_49_n1 =(TextView) view.findViewById(R.id.txt_ontario_49_n1);
        // Ontario 49 ids follow the pattern txt_ontario_49_nK for K from 1 to 7.
        textview_ontario_49_n2 =(TextView) view.findViewById(R.id.txt_ontario_49_n2);
        textview_ontario_49_n3 =(TextView) view.findViewById(R.id.txt_ontario_49_n3);
        textview_ontario_49_n4 =(TextView) view.findViewById(R.id.txt_ontario_49_n4);
        textview_ontario_49_n5 =(TextView) view.findViewById(R.id.txt_ontario_49_n5);
        textview_ontario_49_n6 =(TextView) view.findViewById(R.id.txt_ontario_49_n6);
        textview_ontario_49_n7 =(TextView) view.findViewById(R.id.txt_ontario_49_n7);
        textview_ontario_49_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_49_tirage_du);
        //Daily KENO
        textview_keno_n1 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n1);
        // Evening keno ids are named txt_ontario_daily_keno_nK, with no "evening" word. The midday
        // block below adds "midday" to tell them apart.
        textview_keno_n2 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n2);
        textview_keno_n3 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n3);
        textview_keno_n4 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n4);
        textview_keno_n5 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n5);
        textview_keno_n6 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n6);
        textview_keno_n7 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n7);
        textview_keno_n8 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n8);
        textview_keno_n9 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n9);
        textview_keno_n10 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n10);
        textview_keno_n11 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n11);
        textview_keno_n12 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n12);
        textview_keno_n13 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n13);
        textview_keno_n14 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n14);
        textview_keno_n15 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n15);
        textview_keno_n16 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n16);
        textview_keno_n17 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n17);
        textview_keno_n18 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n18);
        textview_keno_n19 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n19);
        textview_keno_n20 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_n20);
        // The evening keno date view, written last by callOntarioKenoEveningAPI from key
        // tirage_du.
        textview_keno_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_tirage_du);
        // Daily keno midday
        textview_keno_midday_n1 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n1);
        // Midday keno ids follow txt_ontario_daily_keno_midday_nK for K from 1 to 20.
        textview_keno_midday_n2 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n2);
        textview_keno_midday_n3 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n3);
        textview_keno_midday_n4 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n4);
        textview_keno_midday_n5 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n5);
        textview_keno_midday_n6 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n6);
        textview_keno_midday_n7 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n7);
        textview_keno_midday_n8 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n8);
        textview_keno_midday_n9 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n9);
        textview_keno_midday_n10 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n10);
        textview_keno_midday_n11 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n11);
        textview_keno_midday_n12 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n12);
        textview_keno_midday_n13 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n13);
        textview_keno_midday_n14 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n14);
        textview_keno_midday_n15 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n15);
        textview_keno_midday_n16 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n16);
        textview_keno_midday_n17 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n17);
        textview_keno_midday_n18 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n18);
        textview_keno_midday_n19 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n19);
        textview_keno_midday_n20 =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_n20);
        // The midday keno date view, filled from tirage_du of the midday endpoint.
        textview_keno_midday_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_daily_keno_midday_tirage_du);
        //Encore
        textview_encore_evening_n1 =(TextView) view.findViewById(R.id.txt_encore_evening_n1);
        // The Encore evening date view; the number view is bound just above it.
        textview_encore_evening_tirage_du =(TextView) view.findViewById(R.id.txt_encore_evening_tirage_du);
        //Ontario Lottario
        textview_ontario_lottario_n1 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n1);
        // Lottario ids follow txt_ontario_lottario_nK for K from 1 to 7, plus a tirage_du id.
        textview_ontario_lottario_n2 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n2);
        textview_ontario_lottario_n3 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n3);
        textview_ontario_lottario_n4 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n4);
        textview_ontario_lottario_n5 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n5);
        textview_ontario_lottario_n6 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n6);
        textview_ontario_lottario_n7 =(TextView) view.findViewById(R.id.txt_ontario_lottario_n7);
        textview_ontario_lottario_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_lottario_tirage_du);
        //Ontario Pick 2 Evening
        textview_ontario_pick2_evening_n1 =(TextView) view.findViewById(R.id.txt_ontario_pick_2_evening_n1);
        // Second Pick 2 evening digit and then its date view; ids use "pick_2" with an underscore.
        textview_ontario_pick2_evening_n2 =(TextView) view.findViewById(R.id.txt_ontario_pick_2_evening_n2);
        textview_ontario_pick2_evening_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_pick_2_evening_tirage_du);
        //Ontario Pick 2 Midday
        textview_ontario_pick2_midday_n1 =(TextView) view.findViewById(R.id.txt_ontario_pick_2_midday_n1);
        // Second Pick 2 midday digit; the date view follows.
        textview_ontario_pick2_midday_n2 =(TextView) view.findViewById(R.id.txt_ontario_pick_2_midday_n2);
        textview_ontario_pick2_midday_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_pick_2_midday_tirage_du);
        //Ontario Pick 3 Evening
        textview_ontario_pick3_evening_n1 =(TextView) view.findViewById(R.id.txt_ontario_pick_3_n1);
        // The evening Pick 3 fields take ids without "evening", so a layout rename must keep these
        // ids distinct from the midday ones.
        textview_ontario_pick3_evening_n2 =(TextView) view.findViewById(R.id.txt_ontario_pick_3_n2);
        textview_ontario_pick3_evening_n3 =(TextView) view.findViewById(R.id.txt_ontario_pick_3_n3);
        textview_ontario_pick3_evening_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_pick_3_tirage_du);
        //Ontario Pick 3 Midday
        textview_ontario_pick3_midday_n1 =(TextView) view.findViewById(R.id.txt_ontario_pick_3_midday_n1);
        textview_ontario_pick3_midday_n2 =(TextView) view.findViewById(R.id.txt_ontario_pick_3_midday_n2);
        textview_ontario_pick3_midday_n3 =(TextView) view.findViewById(R.id.txt_ontario_pick_3_midday_n3);
        textview_ontario_pick3_midday_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_pick_3_midday_tirage_du);

        ///////////////////////Ontario Pick 4 Evening
        textview_ontario_pick4_evening_n1 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_n1);
        // Pick 4 evening fields likewise map to txt_ontario_pick_4_nK ids.
        textview_ontario_pick4_evening_n2 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_n2);
        textview_ontario_pick4_evening_n3 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_n3);
        textview_ontario_pick4_evening_n4 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_n4);
        textview_ontario_pick4_evening_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_pick_4_tirage_du);

        //Ontario Pick 4 Midday
        textview_ontario_pick4_midday_n1 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_midday_n1);
        // Pick 4 midday fields map to txt_ontario_pick_4_midday_nK ids.
        textview_ontario_pick4_midday_n2 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_midday_n2);
        textview_ontario_pick4_midday_n3 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_midday_n3);
        textview_ontario_pick4_midday_n4 =(TextView) view.findViewById(R.id.txt_ontario_pick_4_midday_n4);
        // The last view bound. After this, every field written by the thirteen listeners that
        // asynTast starts refers to a view in this layout.
        textview_ontario_pick4_midday_tirage_du =(TextView) view.findViewById(R.id.txt_ontario_pick_4_midday_tirage_du);
    }

    /**
     * Binds each navigation button and registers this fragment as its listener. A click therefore
     * reaches onClick, which picks the activity from the view id.
     */
    private void setButtons(View view){
        // Each button is registered right after lookup, so the click listener is set on the view
        // that was just found.
        btn_encore_midday_historical = (Button) view.findViewById(R.id.btnEncoreMiddayHistorical);
        // Passing this rather than a new listener keeps all navigation logic in the one onClick
        // switch.
        btn_encore_midday_historical.setOnClickListener(this);
        btn_megadice_prize_payouts =(Button) view.findViewById(R.id.btnMegadicePrizePayouts);
        btn_megadice_prize_payouts.setOnClickListener(this);
        btn_ontario49_prize_payouts =(Button) view.findViewById(R.id.btnOntario49PrizePayouts);
        btn_ontario49_prize_payouts.setOnClickListener(this);
        //Historical
        btn_daily_keno_historical = (Button) view.findViewById(R.id.btnDailyKenoHistorical);
        // The history buttons below all follow the same find-then-register pattern.
        btn_daily_keno_historical.setOnClickListener(this);
        btn_daily_keno_midday_historical = (Button) view.findViewById(R.id.btnDailyKenoMiddayHistorical);
        btn_daily_keno_midday_historical.setOnClickListener(this);
        btn_encore_historical = (Button) view.findViewById(R.id.btnEncoreHistorical);
        btn_encore_historical.setOnClickListener(this);
        // This payouts button's id is btnLottarionPrizePayouts, with a trailing n. onClick matches
        // that exact id.
        btn_lottario_prize_payouts = (Button) view.findViewById(R.id.btnLottarionPrizePayouts);
        btn_lottario_prize_payouts.setOnClickListener(this);
        btn_pick_2_evening_historical = (Button) view.findViewById(R.id.btnPick2EveningHistorical);
        btn_pick_2_evening_historical.setOnClickListener(this);
        btn_pick_2_midday_historical = (Button) view.findViewById(R.id.btnPick2MiddayHistorical);
        btn_pick_2_midday_historical.setOnClickListener(this);
        btn_pick_3_historical = (Button) view.findViewById(R.id.btnPick3Historical);
        btn_pick_3_historical.setOnClickListener(this);
        btn_pick_3_midday_historical = (Button) view.findViewById(R.id.btnPick3MiddayHistorical);
        btn_pick_3_midday_historical.setOnClickListener(this);
        btn_Pick_4_historical = (Button) view.findViewById(R.id.btnPick4Historical);
        btn_Pick_4_historical.setOnClickListener(this);
        btn_pick_4_midday_historical = (Button) view.findViewById(R.id.btnPick4MiddayHistorical);
        // The last registration. A button missing here never reaches onClick, even when it has a
        // case in the switch.
        btn_pick_4_midday_historical.setOnClickListener(this);
    }


    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL LOTTO MAX API
    private void callLottoMaxAPI(){
        // The endpoint returns the latest draw as a JSON array. JsonArrayRequest sends a GET and
        // parses the body into a JSONArray before the listener runs.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax";
        // With this constructor the request is a GET with no body. Volley delivers onResponse and
        // onErrorResponse on the main thread, so the listeners may touch views directly.
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A JSONException from getJSONObject or getString, or any runtime exception while
                // writing views, ends the loop and falls into the catch below.
                try{
                    // Every pass writes to the same views, so the last object in the array wins.
                    // Example: with two objects, the views end up showing the second one. An empty
                    // array leaves the views unchanged and shows no error.
                    for(int i=0;i<response.length();i++){
                        // getString throws when the key is absent, so one missing key stops the
                        // loop. Views already set in that pass keep their new text.
                        textview_lotto_max_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_max_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_max_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_max_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_max_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_max_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_max_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_lotto_max_n8.setText(response.getJSONObject(i).getString("n8"));
                        // tirage_du is written after the numbers. If it is missing, the numbers of
                        // that object are already shown when the error appears.
                        textview_lotto_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    // The loading dialog from asynTast is closed before the error dialog is shown.
                    Message.closeDialog();
                    // The leading number in the message tells which fetch method's parsing failed;
                    // this one uses 1.
                    Message.showErrorDialog("1 "+e.getMessage(),getContext());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());

            }
        });
        // Every fetch method adds its request to the one queue that onCreateView made for this
        // view, so one run of asynTast starts no threads of its own.
        requestQueue.add(jsonArrayRequest);
    }
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL LOTTO 649 API
    private void callLotto649API(){
        // Same flow as callLottoMaxAPI, against the latest-649 endpoint, with seven number keys
        // instead of eight.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // As with the other fetch methods, only the last array element remains
                    // visible.
                    for(int i=0;i<response.length();i++){
                        textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));
                        // The 649 date is written from key tirage_du after the seven numbers.
                        textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    // Parse failures here carry the prefix 2.
                    Message.showErrorDialog("2 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ENCORE MIDDAY
    private void callEncoreMiddayAPI(){
        // Fetches the latest Encore midday draw. Only keys n1 and tirage_du are read from each
        // object.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Encore_Midday";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Example: a one-element array sets n1 and tirage_du once. Extra keys in the
                    // object are ignored.
                    for(int i=0;i<response.length();i++){
                        textview_encore_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        // If n1 parsed but tirage_du is missing, the number stays shown and the
                        // catch reports error 3.
                        textview_encore_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    // Parse failures here carry the prefix 3.
                    Message.showErrorDialog("3 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL Megadice API
    private void callMegaDiceAPI(){
        // Fetches the latest Megadice draw. The listener reads keys n1 to n7 and tirage_du.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_MegaDice";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // The loop is sized by the array length, so the number of objects returned
                    // does not matter; the last one fills the views.
                    for(int i=0;i<response.length();i++){
                        textview_megadice_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_megadice_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_megadice_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_megadice_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_megadice_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_megadice_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_megadice_n7.setText(response.getJSONObject(i).getString("n7"));
                        // The Megadice date view is the last one written on each pass.
                        textview_megadice_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("4 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL Ontario49 API
    private void callOntario49API(){
        // Fetches the latest Ontario 49 draw and writes keys n1 to n7 and tirage_du into the
        // Ontario 49 views.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_49";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Same overwrite rule: each object rewrites all eight views, so the final
                    // object's values remain.
                    for(int i=0;i<response.length();i++){
                        textview_ontario_49_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_49_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_49_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_49_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_49_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_ontario_49_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_ontario_49_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_ontario_49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("5 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL Ontario Keno Evening API
    private void callOntarioKenoEveningAPI(){
        // Fetches the latest evening keno draw. Each object must carry keys n1 to n20 and
        // tirage_du.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_KENO_Evening";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Twenty-one setText calls per object. A missing key at, say, n15 leaves n1 to
                    // n14 updated and n15 to n20 and the date unchanged.
                    for(int i=0;i<response.length();i++){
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
                        // The date is written only after all twenty numbers, so it appears only
                        // when every number key was present.
                        textview_keno_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("6 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL Ontario Keno Midday API
    private void callOntarioKenoMiddayAPI(){
        // Fetches the latest midday keno draw into the textview_keno_midday_* views, using the
        // same twenty-key layout as the evening call.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_KENO_Midday";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Writes n1 to n20 and tirage_du into the midday views, last object winning.
                    for(int i=0;i<response.length();i++){
                        textview_keno_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_keno_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_keno_midday_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_keno_midday_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_keno_midday_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_keno_midday_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_keno_midday_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_keno_midday_n8.setText(response.getJSONObject(i).getString("n8"));
                        textview_keno_midday_n9.setText(response.getJSONObject(i).getString("n9"));
                        textview_keno_midday_n10.setText(response.getJSONObject(i).getString("n10"));
                        textview_keno_midday_n11.setText(response.getJSONObject(i).getString("n11"));
                        textview_keno_midday_n12.setText(response.getJSONObject(i).getString("n12"));
                        textview_keno_midday_n13.setText(response.getJSONObject(i).getString("n13"));
                        textview_keno_midday_n14.setText(response.getJSONObject(i).getString("n14"));
                        textview_keno_midday_n15.setText(response.getJSONObject(i).getString("n15"));
                        textview_keno_midday_n16.setText(response.getJSONObject(i).getString("n16"));
                        textview_keno_midday_n17.setText(response.getJSONObject(i).getString("n17"));
                        textview_keno_midday_n18.setText(response.getJSONObject(i).getString("n18"));
                        textview_keno_midday_n19.setText(response.getJSONObject(i).getString("n19"));
                        textview_keno_midday_n20.setText(response.getJSONObject(i).getString("n20"));
                        // As in the evening call, this date appears only when all twenty midday
                        // numbers parsed.
                        textview_keno_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("7 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ENCORE EVENING API
    private void callEncoreEveningAPI(){
        // Fetches the latest Encore evening draw into the Encore evening n1 and date views.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Encore_Evening";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // One n1 string and one date per object; the last object's values remain.
                    for(int i=0;i<response.length();i++){
                        textview_encore_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_encore_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    // Unlike the other fetch methods, the parse-failure message here has no
                    // numeric prefix; the prefix 8 is on the network-error message below.
                    Message.showErrorDialog(e.getMessage(),getContext());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                // Network errors for this endpoint show the prefix 8 before the Volley message.
                Message.showErrorDialog("8 "+error.getMessage(),getContext());

            }
        });
        requestQueue.add(jsonArrayRequest);
    }
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL LOTTARIO API
    private void callOntarioLottarioAPI(){
        // Fetches the latest Lottario draw and reads keys n1 to n7 and tirage_du.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_LOTTARIO";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Each object overwrites all eight Lottario views in turn.
                    for(int i=0;i<response.length();i++){
                        textview_ontario_lottario_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_lottario_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_lottario_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_lottario_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_lottario_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_ontario_lottario_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_ontario_lottario_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_ontario_lottario_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("9 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ontario Pick 2 Evening Api
    private void callOntarioPick2EveningAPI(){
        // Fetches the latest Pick 2 evening draw: two digit keys and tirage_du.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Pick_2_Evening";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // The two digits go to separate views, n1 first, then n2, then the date.
                    for(int i=0;i<response.length();i++){
                        textview_ontario_pick2_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick2_evening_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick2_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("10 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ontario Pick 2 Midday Api
    private void callOntarioPick2MiddayAPI(){
        // Fetches the latest Pick 2 midday draw into its own views, separate from the evening
        // ones.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Pick_2_Midday";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    for(int i=0;i<response.length();i++){
                        textview_ontario_pick2_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick2_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick2_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("11 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ontario Pick 3 Evening Api
    private void callOntarioPick3EveningAPI(){
        // Fetches the latest Pick 3 evening draw. Its views are the ones bound to the
        // txt_ontario_pick_3_* ids.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Pick_3_Evening";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    for(int i=0;i<response.length();i++){
                        // Writes n1 to n3 and tirage_du, with the last object's values remaining.
                        textview_ontario_pick3_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick3_evening_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick3_evening_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick3_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("12 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ontario Pick 3 Midday Api
    private void callOntarioPick3MiddayAPI(){
        // Fetches the latest Pick 3 midday draw into the views bound to the midday ids.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Pick_3_Midday";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    for(int i=0;i<response.length();i++){
                        textview_ontario_pick3_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick3_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick3_midday_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick3_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("13 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ontario Pick 4 Evening Api
    private void callOntarioPick4EveningAPI(){
        // Fetches the latest Pick 4 evening draw: four digit keys and tirage_du.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Pick_4_Evening";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    for(int i=0;i<response.length();i++){
                        textview_ontario_pick4_evening_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick4_evening_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick4_evening_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick4_evening_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_pick4_evening_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("14 "+e.getMessage(),getContext());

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
    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    //CALL ontario Pick 4 Midday Api
    private void callOntarioPick4MiddayAPI(){
        // Fetches the latest Pick 4 midday draw. This is the last of the thirteen requests queued
        // by asynTast.
        String API_URL="http://lotto-api.example/loto_canada_api_V2/Api/getLastOntario_Pick_4_Midday";
        JsonArrayRequest jsonArrayRequest=new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    for(int i=0;i<response.length();i++){
                        textview_ontario_pick4_midday_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_ontario_pick4_midday_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_ontario_pick4_midday_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_ontario_pick4_midday_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_ontario_pick4_midday_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                }catch(Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog("15 "+e.getMessage(),getContext());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),getContext());

            }
        });
        // Adding the request starts the network call on Volley's own threads. The response comes
        // back later on the main thread, independent of the AsyncTask that queued it.
        requestQueue.add(jsonArrayRequest);
    }
    /**
     * Every button registered in setButtons lands here. The switch on the view id decides which
     * activity to start, and an unmatched id falls to the default case and does nothing.
     */
    @Override
    public void onClick(View view) {
        // The ids are compared as int constants from R. Each case starts a new activity with the
        // hosting activity as context.
        switch (view.getId()) {
            // Each case builds an explicit Intent for its target class and passes no extras, so
            // the started activity loads its own data.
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
            // Buttons from setButtons start here: Encore midday history, then the Megadice and
            // Ontario 49 payout screens.
            case R.id.btnEncoreMiddayHistorical:
                startActivity(new Intent(getActivity(), EncoreMiddayHistoricalActivity.class));
                break;
            case R.id.btnMegadicePrizePayouts:
                startActivity(new Intent(getActivity(), OntarioMegadicePrizePayoutsActivity.class));
                break;
            case R.id.btnOntario49PrizePayouts:
                startActivity(new Intent(getActivity(), Ontario49PrizePayoutsActivity.class));
                break;
            //Historical buttons
            case R.id.btnDailyKenoHistorical:
                // The class names here are spelled KenoDailly; the Intent must name the classes
                // exactly as declared.
                startActivity(new Intent(getActivity(), KenoDaillyHistoricalActivity.class));
                break;
            case R.id.btnDailyKenoMiddayHistorical:
                startActivity(new Intent(getActivity(), KenoDaillyMiddayHistoricalActivity.class));
                break;
            case R.id.btnEncoreHistorical:
                startActivity(new Intent(getActivity(), EncoreHistoricalActivity.class));
                break;
            case R.id.btnLottarionPrizePayouts:
                startActivity(new Intent(getActivity(), OntarioLottarioPrizePayoutsActivity.class));
                break;
            case R.id.btnPick2EveningHistorical:
                startActivity(new Intent(getActivity(), Pick2EveningHistoricalActivity.class));
                break;
            case R.id.btnPick2MiddayHistorical:
                startActivity(new Intent(getActivity(), Pick2MiddayHistoricalActivity.class));
                break;
            case R.id.btnPick3Historical:
                startActivity(new Intent(getActivity(), Pick3HistoricalActivity.class));
                break;
            case R.id.btnPick3MiddayHistorical:
                startActivity(new Intent(getActivity(), Pick3MiddayHistoricalActivity.class));
                break;
            case R.id.btnPick4Historical:
                startActivity(new Intent(getActivity(), Pick4HistoricalActivity.class));
                break;
            case R.id.btnPick4MiddayHistorical:
                startActivity(new Intent(getActivity(), Pick4MiddayHistoricalActivity.class));
                break;
            // An id without a case, such as a view that is not one of these buttons, is ignored.
            default:
                break;
        }
    }
    /**
     * Wraps the start of all fetches. onPreExecute shows the loading dialog on the main thread,
     * doInBackground queues the thirteen requests on a worker thread, and onPostExecute closes the
     * dialog on the main thread.
     */
    public class asynTast extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // The dialog is shown before any request is queued. Any failing fetch also calls
            // Message.closeDialog, so more than one path can close it.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            // Calling super after showing the dialog keeps the base class step last, with the same
            // effect as calling it first.
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The order here is only the order in which requests are queued. Volley can run them
            // in parallel, so responses may arrive and fill views in any order.
            callEncoreMiddayAPI();
            callMegaDiceAPI();
            callOntario49API();
            callOntarioKenoEveningAPI();
            callOntarioKenoMiddayAPI();
            callEncoreEveningAPI();
            callOntarioLottarioAPI();
            callOntarioPick2EveningAPI();
            callOntarioPick2MiddayAPI();
            callOntarioPick3EveningAPI();
            callOntarioPick3MiddayAPI();
            callOntarioPick4EveningAPI();
            callOntarioPick4MiddayAPI();
            // Returns as soon as the thirteen requests are queued, not when their responses
            // arrive. onPostExecute therefore runs while the network calls may still be in
            // progress.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
             // Closes the loading dialog once the background step has returned, that is, after the
             // requests are queued.
             Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * The title is set on every resume, not only on creation, so returning to this fragment from
     * another screen restores the Ontario title.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getActivity is read here without a null check; during onResume the fragment is attached,
        // so the activity is available.
        getActivity().setTitle(getResources().getString(R.string.ontario));
    }
    /**
     * Forwards a Uri to the host through the callback interface. The null check skips the call
     * before onAttach or after onDetach, when mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        // mListener is null outside the attached window, and the call is skipped then.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener. Any other host makes
        // attaching fail with the RuntimeException below.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The message names the offending context through its toString, which helps identify
            // which host did not implement the interface.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Runs when the view is destroyed but the fragment may live on, for example on the back
        // stack. The queue created for this view is shut down here, and the next onCreateView
        // builds a new one.
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        // stop is called after cancelAll, so requests already queued are marked cancelled before
        // the dispatch threads are stopped.
        requestQueue.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from calling into a detached activity and lets
        // that activity be garbage-collected.
        mListener = null;
    }
    /**
     * Hosts implement this to receive the Uri passed to onButtonPressed. onAttach rejects any host
     * that does not implement it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
