/*
 * Shows the latest Lotto Max, Lotto 649 and Daily Grand draws on the home screen, along with a
 * banner ad, an interstitial ad on some view creations, and buttons that open detail and
 * prize-payout screens. onCreateView binds the text views and buttons, makes a Volley request
 * queue and runs an AsyncTask whose background step queues three JSON requests. Each response
 * callback then writes the numbers and draw date into the bound text views. A loading dialog from
 * the shared Message helper opens before the requests are queued, and it is closed by the task and
 * by every failure path. onDestroyView cancels pending requests and stops the queue, and the host
 * activity must implement OnFragmentInteractionListener or attaching fails.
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
import com.welveza.canadalottery.Details.DailyGrandDetailsActivity;
import com.welveza.canadalottery.Details.Lotto649DetailsActivity;
import com.welveza.canadalottery.Details.LottoMaxDetailsActivity;
import com.welveza.canadalottery.PrizePayouts.DailyGrandPrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.Utils.GlobalVariable;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;

/**
 * Hosts the home screen; clicks on its detail and payout buttons come back to this object's
 * onClick, because setButtons registers it as their listener.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by setTextviews on each onCreateView and written by the Volley response callbacks; a
     * callback that ran before setTextviews would write into null fields.
     */
    TextView textview_lotto_max_tirage_du, textview_lotto_max_n1, textview_lotto_max_n2, textview_lotto_max_n3, textview_lotto_max_n4, textview_lotto_max_n5,
            textview_lotto_max_n6, textview_lotto_max_n7, textview_lotto_max_n8, textview_lotto_649_n1, textview_lotto_649_n2, textview_lotto_649_n3, textview_lotto_649_n4,
            textview_lotto_649_n5, textview_lotto_649_n6, textview_lotto_649_n7, textview_lotto_649_tirage_du, textview_daily_n1, textview_daily_n2, textview_daily_n3,
            textview_daily_n4, textview_daily_n5, textview_daily_n6, textview_daily_tirage_du;
    Button btn_daily_details, btn_daily_prize_payouts, btn_daily_statistics,btn_lotto_max_details, btn_lotto_max_prize_payouts, btn_lotto_max_statistics,
            btn_lotto_649_details, btn_lotto_649_prize_payouts, btn_lotto_649_statistics;

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private OnFragmentInteractionListener mListener;

    /**
     * Created only on the view creation that brings the shared count to 6; the ad listener reads
     * it back through this field.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Replaced on each onCreateView and emptied and stopped in onDestroyView.
     */
    RequestQueue requestQueue;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the strings in the arguments Bundle rather than in fields lets them come back
     * through getArguments after the system recreates the fragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the empty constructor is used directly, both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // The counter lives in GlobalVariable, so every HomeFragment shares it and it keeps its
        // value across view creations.
        GlobalVariable.count++;

        // Show an interstitial ad every sixth time this view is created
        if (GlobalVariable.count == 6) {
            // Worked case: a count of 5 becomes 6 above, is reset to 0 here and an ad is
            // requested; the next five creations take it from 1 to 5 with no ad.
            GlobalVariable.count = 0;

            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

            // The load starts before the listener is set; onAdLoaded arrives later as a callback,
            // so the show step still runs when loading finishes.
            requestNewInterstitial();

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The isLoaded check keeps show from being called on an ad that is not ready.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        // Views must be bound before the requests below are queued, because the response callbacks
        // write straight into these fields.
        setTextviews(view);
        setButtons(view);

        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());
        // The task shows the loading dialog, queues the three draw requests off the main thread,
        // then closes the dialog.
        new asynTast().execute();

        // Initialises the Mobile Ads SDK with the application context and the app id resource,
        // then loads a plain banner into the layout's adView on every view creation.
        MobileAds.initialize(getActivity().getApplicationContext(), getResources().getString(R.string.ad_app_id));
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Marks the emulator as a test device, so runs on an emulator receive test ads rather than
     * live ones.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up eight Lotto Max, seven Lotto 649 and six Daily Grand number views, plus one
     * draw-date view per game; each id must exist in fragment_home or the later setText calls hit
     * null.
     */
    private void setTextviews(View view) {
        textview_lotto_max_n1 = (TextView) view.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2 = (TextView) view.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3 = (TextView) view.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4 = (TextView) view.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5 = (TextView) view.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6 = (TextView) view.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7 = (TextView) view.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8 = (TextView) view.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du = (TextView) view.findViewById(R.id.txt_lottomax_tirage_du);

        textview_lotto_649_n1 = (TextView) view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2 = (TextView) view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3 = (TextView) view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4 = (TextView) view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5 = (TextView) view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6 = (TextView) view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7 = (TextView) view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du = (TextView) view.findViewById(R.id.txt_lotto649_tirage_du);

        textview_daily_n1 = (TextView) view.findViewById(R.id.txt_daily_n1);
        textview_daily_n2 = (TextView) view.findViewById(R.id.txt_daily_n2);
        textview_daily_n3 = (TextView) view.findViewById(R.id.txt_daily_n3);
        textview_daily_n4 = (TextView) view.findViewById(R.id.txt_daily_n4);
        textview_daily_n5 = (TextView) view.findViewById(R.id.txt_daily_n5);
        textview_daily_n6 = (TextView) view.findViewById(R.id.txt_daily_n6);
        textview_daily_tirage_du = (TextView) view.findViewById(R.id.txt_daily_tirage_du);
    }

    /**
     * Only the details and prize-payout buttons get a click listener; each one routes to onClick,
     * which tells them apart by view id.
     */
    private void setButtons(View view) {
        btn_lotto_649_details = (Button) view.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(this);
        btn_lotto_649_prize_payouts = (Button) view.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(this);

        btn_lotto_max_details = (Button) view.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(this);
        btn_lotto_max_prize_payouts = (Button) view.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(this);

        btn_daily_details = (Button) view.findViewById(R.id.btnDailyGrandDetails);
        btn_daily_details.setOnClickListener(this);
        btn_daily_prize_payouts = (Button) view.findViewById(R.id.btnDailyGrandPrizePayouts);
        btn_daily_prize_payouts.setOnClickListener(this);
    }

    private void callLottoMaxAPI() {
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax";

        // A JsonArrayRequest built from just a URL issues a GET and hands the parsed array to this
        // listener on the main thread, so setting text here is allowed.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each element overwrites the same nine views, so with two objects in the
                    // array the second one's values stay on screen; an empty array leaves the
                    // views as they were.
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
                    // A missing key makes getString throw JSONException, which lands here: the
                    // loading dialog is closed and the exception message is shown.
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures end here; the loading dialog is closed first so it is
                // not left open over the error dialog.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        // The three draws go through the screen's one request queue, made in onCreateView; the
        // requests are independent and may finish in any order.
        requestQueue.add(jsonArrayRequest);
    }

    private void callLotto649API() {
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Same flow as the Lotto Max call but with seven numbers; the last array
                    // element wins.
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
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), getContext());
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

    private void callDailyGrandAPI() {
        String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getLastDailyGrand";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Same flow with six numbers; the last element wins, and an empty array leaves
                    // the previous text in place.
                    for (int i = 0; i < response.length(); i++) {
                        textview_daily_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_daily_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_daily_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_daily_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_daily_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_daily_n6.setText(response.getJSONObject(i).getString("n6"));

                        textview_daily_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), getContext());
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the activity title goes back to the app name whenever this
        // screen returns to the foreground.
        getActivity().setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Forwards the uri to the host only while attached; after onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context makes attach fail with
        // a RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        // A stopped queue takes no more work; the next onCreateView builds a fresh queue rather
        // than restarting this one.
        requestQueue.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed stops calling into an activity that is no longer
        // attached.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Each case starts the matching activity from the host; a view id with no case does
        // nothing.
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
            case R.id.btnDailyGrandDetails:
                startActivity(new Intent(getActivity(), DailyGrandDetailsActivity.class));
                break;
            case R.id.btnDailyGrandPrizePayouts:
                startActivity(new Intent(getActivity(), DailyGrandPrizePayoutsActivity.class));
                break;
        }
    }

    /**
     * Implemented by the host activity, checked in onAttach and called by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs the three request calls on a background thread; they only enqueue work, so
     * doInBackground returns quickly and onPostExecute may run while the answers are still
     * pending.
     */
    public class asynTast extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread, so the dialog is up before any request is
            // queued.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            callLottoMaxAPI();
            callLotto649API();
            callDailyGrandAPI();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Closes the dialog once the requests are queued; the response and error callbacks
            // also call closeDialog, so a close may come from either side.
            Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }
}
