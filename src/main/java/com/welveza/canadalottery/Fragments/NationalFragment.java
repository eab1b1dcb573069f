/*
 * Shows the latest draw of three national lottery games on one screen and links to their detail
 * and payout screens. When the view is created, it finds its text views and buttons, makes a
 * Volley request queue and starts an AsyncTask. That task's background step queues one JSON array
 * request per game. Each response writes its numbers and draw date into that game's text views on
 * the main thread. A loading dialog opens before the requests are queued and is closed by the
 * task's post-execute step or by a failing request. A static counter in GlobalVariable also makes
 * every sixth view creation load an interstitial ad.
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
 * The fragment listens to its own buttons through onClick, so setButtons registers this instance
 * as the listener on each of them.
 */
public class NationalFragment extends Fragment implements View.OnClickListener {
    /**
     * These Bundle keys are shared by newInstance, which writes the two strings, and onCreate,
     * which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are copied from the arguments in onCreate; both stay null when the fragment was built
     * without arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The host activity is set in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Built only on the view creation that brings the shared counter to six, and left untouched on
     * the others.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Made anew in each onCreateView and used by the three call methods; it must exist before the
     * background task adds requests to it.
     */
    RequestQueue requestQueue;
    // Button Details, Prize Payouts and Statistics
    Button btn_lotto_max_details, btn_lotto_649_details, btn_daily_details, btn_lotto_max_prize_payouts, btn_lotto_649_prize_payouts, btn_daily_prize_payouts, btn_lotto_max_statistics, btn_lotto_649_statistics, btn_daily_statistics;
    //Lotto Max
    TextView textview_lotto_max_n1;
    TextView textview_lotto_max_n2;
    TextView textview_lotto_max_n3;
    TextView textview_lotto_max_n4;
    TextView textview_lotto_max_n5;
    TextView textview_lotto_max_n6;
    TextView textview_lotto_max_n7;
    TextView textview_lotto_max_n8;
    /**
     * Shows the draw's tirage_du string exactly as the server sends it.
     */
    TextView textview_lotto_max_tirage_du;

    //Lotto649
    TextView textview_lotto_649_n1;
    TextView textview_lotto_649_n2;
    TextView textview_lotto_649_n3;
    TextView textview_lotto_649_n4;
    TextView textview_lotto_649_n5;
    TextView textview_lotto_649_n6;
    TextView textview_lotto_649_n7;
    TextView textview_lotto_649_tirage_du;

//Daily
    TextView textview_daily_n1;
    TextView textview_daily_n2;
    TextView textview_daily_n3;
    TextView textview_daily_n4;
    TextView textview_daily_n5;
    TextView textview_daily_n6;
    TextView textview_daily_tirage_du;


    /**
     * The framework recreates fragments through this no-argument constructor, so any input must
     * come through the arguments set in newInstance.
     */
    public NationalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NationalFragment.
     */
    public static NationalFragment newInstance(String param1, String param2) {
        // Arguments set here survive recreation of the fragment, unlike plain fields, and are read
        // back in onCreate.
        NationalFragment fragment = new NationalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment came from the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_national, container, false);

        // Show an interstitial ad every sixth time the view is created
        GlobalVariable.count++;
        // The counter is static, so it spans every creation of this view across instances.
        // Creations one to five only raise it, the sixth resets it to zero and starts the ad, and
        // the seventh counts again from one.
        if (GlobalVariable.count == 6) {
            GlobalVariable.count=0;
            // The interstitial is tied to the host activity, so it is built from getActivity.
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads, with no user action in between;
                    // isLoaded guards the show call.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }


        // Views must be looked up before the requests are queued, because the response listeners
        // write straight into these fields.
        setTextviews(v);
        setButtons(v);
        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());
        // The task opens the loading dialog first and then queues the three requests from its
        // background thread, so requestQueue must be set before this line.
        new asynTast().execute();
        // The ads SDK is initialised with the app id from resources before the banner in the
        // layout loads its request.
        MobileAds.initialize(getActivity().getApplicationContext(), getResources().getString(R.string.ad_app_id));
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return v;
    }




    /**
     * This must only be called once mInterstitialAd exists, which is why it is called just after
     * that field is built. The emulator is marked as a test device, so requests from it get test
     * ads.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Binds every number and date field to the inflated view. It must run before any response
     * arrives, since the listeners write into these fields.
     */
    private void setTextviews(View v) {
        //Lotto Max textviews
        textview_lotto_max_n1 = (TextView) v.findViewById(R.id.txt_lottomax_n1);
        textview_lotto_max_n2 = (TextView) v.findViewById(R.id.txt_lottomax_n2);
        textview_lotto_max_n3 = (TextView) v.findViewById(R.id.txt_lottomax_n3);
        textview_lotto_max_n4 = (TextView) v.findViewById(R.id.txt_lottomax_n4);
        textview_lotto_max_n5 = (TextView) v.findViewById(R.id.txt_lottomax_n5);
        textview_lotto_max_n6 = (TextView) v.findViewById(R.id.txt_lottomax_n6);
        textview_lotto_max_n7 = (TextView) v.findViewById(R.id.txt_lottomax_n7);
        textview_lotto_max_n8 = (TextView) v.findViewById(R.id.txt_lottomax_n8);
        textview_lotto_max_tirage_du = (TextView) v.findViewById(R.id.txt_lottomax_tirage_du);


        //Lotto 649 textviews
        textview_lotto_649_n1 = (TextView) v.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2 = (TextView) v.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3 = (TextView) v.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4 = (TextView) v.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5 = (TextView) v.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6 = (TextView) v.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7 = (TextView) v.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du = (TextView) v.findViewById(R.id.txt_lotto649_tirage_du);


        //Daily grand textviews
        textview_daily_n1 = (TextView) v.findViewById(R.id.txt_daily_n1);
        textview_daily_n2 = (TextView) v.findViewById(R.id.txt_daily_n2);
        textview_daily_n3 = (TextView) v.findViewById(R.id.txt_daily_n3);
        textview_daily_n4 = (TextView) v.findViewById(R.id.txt_daily_n4);
        textview_daily_n5 = (TextView) v.findViewById(R.id.txt_daily_n5);
        textview_daily_n6 = (TextView) v.findViewById(R.id.txt_daily_n6);
        textview_daily_tirage_du = (TextView) v.findViewById(R.id.txt_daily_tirage_du);

    }

    /**
     * Registers this fragment as the click listener for all nine buttons; onClick tells them apart
     * by view id.
     */
    private void setButtons(View v) {
        btn_lotto_649_details = (Button) v.findViewById(R.id.btnLotto649Details);
        btn_lotto_649_details.setOnClickListener(this);
        btn_lotto_649_prize_payouts = (Button) v.findViewById(R.id.btnLotto649PrizePayouts);
        btn_lotto_649_prize_payouts.setOnClickListener(this);
        btn_lotto_649_statistics = (Button) v.findViewById(R.id.btnLotto649Statistics);
        btn_lotto_649_statistics.setOnClickListener(this);


        btn_lotto_max_details = (Button) v.findViewById(R.id.btnLottoMaxDetails);
        btn_lotto_max_details.setOnClickListener(this);
        btn_lotto_max_prize_payouts = (Button) v.findViewById(R.id.btnLottoMaxPrizePayouts);
        btn_lotto_max_prize_payouts.setOnClickListener(this);
        btn_lotto_max_statistics = (Button) v.findViewById(R.id.btnLottoMaxStatistics);
        btn_lotto_max_statistics.setOnClickListener(this);


        btn_daily_details = (Button) v.findViewById(R.id.btnDailyGrandDetails);
        btn_daily_details.setOnClickListener(this);
        btn_daily_prize_payouts = (Button) v.findViewById(R.id.btnDailyGrandPrizePayouts);
        btn_daily_prize_payouts.setOnClickListener(this);
        btn_daily_statistics = (Button) v.findViewById(R.id.btnDailyGrandStatistics);
        btn_daily_statistics.setOnClickListener(this);

    }

    /**
     * Only the queuing of requests runs off the main thread here. Volley does the network work on
     * its own threads and answers through the listeners.
     */
    public class asynTast extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is up before any
            // request is queued.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Each call returns once its request is added, so this step ends without waiting for
            // any answer.
            callLottoMaxAPI();
            callLotto649API();
            callDailyGrandAPI();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs after doInBackground returns, that is, after the three requests are queued.
            // Message.closeDialog is also called on every error path, so it can run more than once
            // for one dialog.
            Message.closeDialog();
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Fetches the latest Lotto Max draw as a JSON array of objects with keys n1 to n8 and
     * tirage_du, then fills the Lotto Max views from it.
     */
    private void callLottoMaxAPI() {
        String API_URL = "http://api.example/loto_canada_api_V2/Api/getLastLottoMax";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    // Every element writes to the same views, so the last one wins. For an array
                    // of two draws, the second draw's numbers are what stay shown. An empty array
                    // sets nothing and leaves the layout's text in place.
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
                } catch (Exception exception) {
                    // Reached when an element is not an object or lacks one of the keys, which
                    // getJSONObject and getString report by throwing. Views set before the throw
                    // keep their new text.
                    Message.closeDialog();
                    Message.showErrorDialog(exception.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, HTTP and response-parsing failures land here; the dialog closes and the
                // Volley error's message is shown.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // Each call goes through the screen's one request queue, made in onCreateView; the three
        // games are fetched independently and can complete in any order.
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same flow as callLottoMaxAPI but for Lotto 649, whose draw has seven number keys, n1 to n7,
     * plus tirage_du.
     */
    private void callLotto649API() {
        String API_URL = "http://api.example/loto_canada_api_V2/Api/getLastLotto649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    // As for Lotto Max, later elements overwrite earlier ones, and an empty array
                    // changes nothing.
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
                } catch (Exception exception) {
                    Message.closeDialog();
                    Message.showErrorDialog(exception.getMessage(), getContext());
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
     * Same flow again for Daily Grand, with six number keys, n1 to n6, plus tirage_du.
     */
    private void callDailyGrandAPI() {
        String API_URL = "http://api.example/loto_canada_api_V2/Api/getLastDailyGrand";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {

                    for (int i = 0; i < response.length(); i++) {

                        textview_daily_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_daily_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_daily_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_daily_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_daily_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_daily_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_daily_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                } catch (Exception exception) {
                    Message.closeDialog();
                    Message.showErrorDialog(exception.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // A failure of this request does not stop the other two games' requests; each failing
        // request shows its own error dialog.
        requestQueue.add(jsonArrayRequest);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored after returning from a detail or
        // payout screen started in onClick.
        getActivity().setTitle(getResources().getString(R.string.national));
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view's id against the button ids; an id with no case leaves the
        // click without effect.
        switch (v.getId()) {

            //Lotto Max buttons
            case R.id.btnLottoMaxDetails:
                // Each case opens its screen with an explicit intent that carries no extras.
                startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                break;
            case R.id.btnLottoMaxPrizePayouts:
                startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                break;

            //Lotto 649 buttons
            case R.id.btnLotto649Details:
                startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                break;
            case R.id.btnLotto649PrizePayouts:
                startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                break;

            //Daily Grand buttons
            case R.id.btnDailyGrandDetails:
                startActivity(new Intent(getActivity(), DailyGrandDetailsActivity.class));
                break;
            case R.id.btnDailyGrandPrizePayouts:
                startActivity(new Intent(getActivity(), DailyGrandPrizePayoutsActivity.class));
                break;
        }

    }

    /**
     * Forwards the uri to the host only while attached, since mListener is null before onAttach
     * and after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts must implement the interface; attaching to any other context fails at once with a
        // RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // requestQueue is always set by this point, because onCreateView assigns it before
        // returning the view.
        super.onDestroyView();
        // No answer reaches a view that is gone, and the queue's threads end.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment holds no activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives whatever uri onButtonPressed is given.
         */
        void onFragmentInteraction(Uri uri);
    }
}
