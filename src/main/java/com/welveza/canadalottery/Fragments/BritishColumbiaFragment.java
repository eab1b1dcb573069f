/*
 * Shows the latest draw results for four lotteries on one screen, each fetched from its own HTTP
 * endpoint that returns a JSON array. onCreateView binds the text views and buttons, creates a
 * Volley request queue, and starts asynTast, which queues one request per lottery. Each response
 * callback writes its fields into the matching text views. onDestroyView cancels and stops the
 * queue, and onClick opens a details, payout or historical activity depending on which button was
 * pressed. The host activity must implement OnFragmentInteractionListener, or onAttach throws.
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
import com.welveza.canadalottery.Historical.BCExtraHistoricalActivity;
import com.welveza.canadalottery.PrizePayouts.BC49PrizePayoutActivity;
import com.welveza.canadalottery.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.welveza.canadalottery.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.welveza.canadalottery.R;
import com.welveza.canadalottery.Utils.GlobalVariable;
import com.welveza.canadalottery.Utils.Message;

import org.json.JSONArray;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link BritishColumbiaFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link BritishColumbiaFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BritishColumbiaFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Text view fields stay null until setTextviews runs in onCreateView, and the response
     * callbacks write into them, so no request may be queued before binding. Each group holds the
     * numbered fields n1.. plus a "tirage_du" field taken from the JSON object of the same key.
     */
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

    TextView textview_bc_49_n1;
    TextView textview_bc_49_n2;
    TextView textview_bc_49_n3;
    TextView textview_bc_49_n4;
    TextView textview_bc_49_n5;
    TextView textview_bc_49_n6;
    TextView textview_bc_49_n7;
    TextView textview_bc_49_tirage_du;


    TextView textview_bc_extra_n1;
    TextView textview_bc_extra_n2;
    TextView textview_bc_extra_n3;
    TextView textview_bc_extra_n4;
    TextView textview_bc_extra_tirage_du;


    /**
     * These stay null when the fragment has no arguments bundle or the key is absent.
     */
    private String mParam1;
    private String mParam2;
    Button btn_lotto_max_details;
    Button btn_lotto_max_prize_payouts;
    Button btn_lotto_max_statistics;
    Button btn_lotto_649_details;
    Button btn_lotto_649_prize_payouts;
    Button btn_lotto_649_statistics;
    Button btnBc49PrizePayouts;
    Button btnBc49Statistics;
    Button btnBcExtraHistorical;
    /**
     * Only created on the creation that brings GlobalVariable.count to 6, so it stays null on
     * every other pass through onCreateView.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Created anew in each onCreateView and stopped in onDestroyView, so one queue belongs to one
     * view lifetime.
     */
    RequestQueue requestQueue;



    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Android re-creates fragments through this no-argument constructor, so any setup must come
     * from the arguments bundle, not from constructor parameters.
     */
    public BritishColumbiaFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BritishColumbiaFragment.
     */
    public static BritishColumbiaFragment newInstance(String param1, String param2) {
        // Passing values through setArguments lets them survive re-creation of the fragment by the
        // framework, which a constructor argument would not.
        BritishColumbiaFragment fragment = new BritishColumbiaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as when the public constructor is used directly, both params keep
        // their null defaults.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_british_columbia, container, false);
        // Show an interstitial ad every sixth time a screen is created
        GlobalVariable.count++;
        // GlobalVariable.count is a static counter, so it persists across fragment instances. For
        // example, if it is 5 on entry, the increment makes it 6, the ad path runs and the count
        // resets to 0. The next five creations then take it to 5 without showing an ad.
        if (GlobalVariable.count == 6) {
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            // The interstitial is shown as soon as it finishes loading, not at a later user
            // action; isLoaded is re-checked before show().
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
        // These two bindings must precede the requests started below, because the callbacks write
        // into the bound fields.
        setTextviews(view);
        setButtons(view);
        // One request queue for this view's calls; onDestroyView cancels them and stops it.
        requestQueue = Volley.newRequestQueue(getContext());
        // A new asynTast is created each time, because an AsyncTask instance can only be executed
        // once.
        new asynTast().execute();
        // Initializes the ads SDK with the app id before the banner in the layout loads its
        // request.
        MobileAds.initialize(getActivity().getApplicationContext(), getResources().getString(R.string.ad_app_id));
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return view;
    }
    /**
     * The emulator test-device flag makes the emulator receive test ads, while real devices still
     * get normal ones.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Every id must exist in R.layout.fragment_british_columbia. An absent id leaves its field
     * null, and the first setText on it in a callback throws a NullPointerException.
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
        textview_lotto_max_tirage_du = (TextView) view.findViewById(R.id.txt_lotto_max_tirage_du);
        textview_lotto_649_n1 = (TextView) view.findViewById(R.id.txt_lotto649_n1);
        textview_lotto_649_n2 = (TextView) view.findViewById(R.id.txt_lotto649_n2);
        textview_lotto_649_n3 = (TextView) view.findViewById(R.id.txt_lotto649_n3);
        textview_lotto_649_n4 = (TextView) view.findViewById(R.id.txt_lotto649_n4);
        textview_lotto_649_n5 = (TextView) view.findViewById(R.id.txt_lotto649_n5);
        textview_lotto_649_n6 = (TextView) view.findViewById(R.id.txt_lotto649_n6);
        textview_lotto_649_n7 = (TextView) view.findViewById(R.id.txt_lotto649_n7);
        textview_lotto_649_tirage_du = (TextView) view.findViewById(R.id.txt_lotto_649_tirage_du);
        textview_bc_49_n1 = (TextView) view.findViewById(R.id.txt_bc_49_n1);
        textview_bc_49_n2 = (TextView) view.findViewById(R.id.txt_bc_49_n2);
        textview_bc_49_n3 = (TextView) view.findViewById(R.id.txt_bc_49_n3);
        textview_bc_49_n4 = (TextView) view.findViewById(R.id.txt_bc_49_n4);
        textview_bc_49_n5 = (TextView) view.findViewById(R.id.txt_bc_49_n5);
        textview_bc_49_n6 = (TextView) view.findViewById(R.id.txt_bc_49_n6);
        textview_bc_49_n7 = (TextView) view.findViewById(R.id.txt_bc_49_n7);
        textview_bc_49_tirage_du = (TextView) view.findViewById(R.id.txt_bc_49_tirage_du);
        textview_bc_extra_n1 = (TextView) view.findViewById(R.id.txt_bc_extra_n1);
        textview_bc_extra_n2 = (TextView) view.findViewById(R.id.txt_bc_extra_n2);
        textview_bc_extra_n3 = (TextView) view.findViewById(R.id.txt_bc_extra_n3);
        textview_bc_extra_n4 = (TextView) view.findViewById(R.id.txt_bc_extra_n4);
        textview_bc_extra_tirage_du = (TextView) view.findViewById(R.id.txt_bc_extra_tirage_du);

    }

    /**
     * Six buttons are bound here, all sharing this fragment as their click listener, so onClick
     * tells them apart by view id.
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
        btnBc49PrizePayouts = (Button) view.findViewById(R.id.btnBc49PrizePayouts);
        btnBc49PrizePayouts.setOnClickListener(this);
        btnBcExtraHistorical = (Button) view.findViewById(R.id.btnBcExtraHistorical);
        btnBcExtraHistorical.setOnClickListener(this);

    }

    /**
     * Queues the four result requests off the main thread while a loading dialog is shown on it.
     */
    public class asynTast extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the dialog appears
            // before any request is queued.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each call adds its request to the screen's queue, and the four responses can arrive
            // in any order.
            callBC49API();
            callBCExtraAPI();
            callLottoMaxAPI();
            callLotto649API();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread as soon as doInBackground returns, which is once all four
            // requests are queued. The responses themselves arrive later through the Volley
            // listeners.
            Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Builds a GET JsonArrayRequest for the Lotto Max endpoint. Volley delivers both the success
     * and error listeners on the main thread, which is why they can set text views directly.
     */
    private void callLottoMaxAPI() {
        String API_URL = "http://lottery-api.example/loto_canada_api_V2/Api/getLastLottoMax";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Every element overwrites the same views, so the last element wins. For
                    // example, a two-object array leaves the second object's values on screen,
                    // while an empty array leaves the views with their layout text.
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
                    // Any missing key or non-object element throws here after the earlier setText
                    // calls have already run. For example, if "n5" is absent, n1 to n4 already
                    // show the new values. The loading dialog is closed before the error dialog
                    // opens.
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), getContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, HTTP status or JSON parse failures land here rather than in onResponse.
                // The error dialog shows the VolleyError message, which can be null.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });

        // The screen's one request queue, made in onCreateView, runs every call.
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Same flow as callLottoMaxAPI, but for the Lotto 6/49 group, which has seven numbered fields
     * plus "tirage_du".
     */
    private void callLotto649API() {

        String API_URL = "http://lottery-api.example/loto_canada_api_V2/Api/getLastLotto649";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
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

    /**
     * Same flow as callLottoMaxAPI, filling the BC 49 group: n1 to n7 plus "tirage_du".
     */
    private void callBC49API() {

        String API_URL = "http://lottery-api.example/loto_canada_api_V2/Api/getLastBC_49";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {


                        textview_bc_49_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_bc_49_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_bc_49_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_bc_49_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_bc_49_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_bc_49_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_bc_49_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_bc_49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));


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

    /**
     * Same flow as callLottoMaxAPI, filling the BC Extra group, which has only four numbered
     * fields plus "tirage_du".
     */
    private void callBCExtraAPI() {

        String API_URL = "http://lottery-api.example/loto_canada_api_V2/Api/getLastBC_extra";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {


                        textview_bc_extra_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_bc_extra_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_bc_extra_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_bc_extra_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_bc_extra_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));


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

    /**
     * Each case starts a separate activity with an empty intent, so the target screen receives no
     * extras from here. An id not listed falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBc49PrizePayouts:
                startActivity(new Intent(getActivity(), BC49PrizePayoutActivity.class));
                break;

            case R.id.btnBcExtraHistorical:
                startActivity(new Intent(getActivity(), BCExtraHistoricalActivity.class));
                break;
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
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the activity title matches this screen again after returning
        // from another fragment or activity.
        getActivity().setTitle(getResources().getString(R.string.british_columbia));
    }

    /**
     * Forwards the uri to the host only while attached. Between onDetach and the next onAttach,
     * the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here ensures mListener is never a wrong type; any host that does not
        // implement the interface crashes at attach time.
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
        // A stopped queue is not restarted. The next onCreateView builds a fresh one instead.
        requestQueue.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold the activity after detaching.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The host receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
