/*
 * A fragment that shows a dashboard and a phone-number search screen backed by web requests.
 * onCreateView inflates the layout, binds views and listeners in setView, adds a banner ad and
 * starts the dashboard request, whose reply goes to HomeRefreshCallback. A search starts from the
 * keyboard's search action or the search button and reaches searchNumber, which checks the query
 * length, shows the loading overlay and calls requestPhoneNumber. requestPhoneNumber enqueues a
 * lookup answered by HomeSearchCallback. Several views and the pending search call are static, so
 * setView must have run before clearSearchBox or anything else reads them.
 */
package click.mobindo.shomareyar.fragments;

import adapters.PhoneAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.model.PhoneNumber;
import click.mobindo.shomareyar.model.Phones;
import click.mobindo.shomareyar.utils.AppDatabase;
import click.mobindo.shomareyar.utils.SingleLineTextView;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackDashbord;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import helper.MessageHelper;

public class Home extends Fragment {

    TextView alertMessage;
    /**
     * Static, so it keeps the activity of the most recently created view after the fragment
     * instance changes.
     */
    public static FragmentActivity thisAc;
    /**
     * Result overlay; searchNumber shows it and the close button hides it.
     */
    public static RelativeLayout rel;
    LottieAnimationView animationView;
    private LinearLayout linAds;
    private View layout;
    private AdView adView;

    private Timer timer;
    private TextViewIranSansPersian txtTimeUpdate;
    private SingleLineTextView txtTimeSys;
    private Map<Integer, String> videoList = new HashMap<>();
    private LinearLayout loadingbox;
    private TextView btnSearch;
    private TextView btnClose;
    TextView txtCountUpload;
    TextView txtCountFileDownload;
    TextView txtCountBuy;
    TextView txtCountView;
    TextView txtMaxSize;
    /**
     * Static so clearSearchBox can reach it; null until setView assigns it.
     */
    public static EditText edtSearchBox;
    RecyclerView rc;
    public PhoneAdapter adapter;
    /**
     * The adapter is built over this same list instance, so clearing it in requestPhoneNumber
     * empties the adapter's data too.
     */
    public List<PhoneNumber> phoneList = new ArrayList<>();
    /**
     * Replaced on every search; the close button cancels whichever call is stored here.
     */
    public static retrofit2.Call<CallbackPhoneNumber> callSearchUser;
    /**
     * Kept so a new dashboard request can cancel one still pending.
     */
    private retrofit2.Call<CallbackDashbord> callCallbackDashbord;
    private LinearLayout linSubs;
    private LinearLayout linRemove;
    private static LinearLayout linProgMini;
    private int lastPlay = 0;
    private InterstitialAd mInterstitialAd;
    /**
     * Set true on both load and failure, so it marks that a load attempt finished, not that an ad
     * is available.
     */
    private boolean isInterstitialAdLoaded = false;

    static SwipeRefreshLayout pullToRefresh;

    /**
     * Used as the pull-to-refresh listener: it empties the query and stops the spinner without
     * reloading anything; it throws if setView has not yet assigned the static views.
     */
    public static void clearSearchBox() {
        edtSearchBox.setText("");
        pullToRefresh.setRefreshing(false);
    }


    /**
     * Whole seconds since the epoch joined to the device's ANDROID_ID; integer division drops the
     * milliseconds, so 5999 ms gives "5&&" followed by the id.
     */
    public String appIDCreation() {
        String androidId = Settings.Secure.getString(G.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return String.valueOf(System.currentTimeMillis() / 1000L) + "&&" + androidId;
    }


    /**
     * Cancelling first ensures at most one dashboard call is pending; the new call sends the
     * stored token and device id.
     */
    private void requestGetDashbord() {
        if (callCallbackDashbord != null) {
            callCallbackDashbord.cancel();
        }
        Log.i(G.LOG_TAG, "start_log");

        callCallbackDashbord = RestAdapter.createAPI().getDashbord(G.loadToken(), G.androidId);

        callCallbackDashbord.enqueue(new HomeRefreshCallback(this));
    }

    /**
     * All dashboard failures are reported through MessageHelper as failures.
     */
    static void onFailRequest(String message) {
        // Static so the callback classes can report errors without a fragment reference.
        MessageHelper.show(G.currentActivity, false, message);
    }

    /**
     * Three gates must pass: both the ads_id and ads_interest preferences longer than 10
     * characters, and G.interstitialCount at most 3; with the count starting at 0, that allows
     * four loads.
     */
    final void showInterstitial() {
        if (G.getPref("ads_id").length() > 10) {
            if (G.getPref("ads_interest").length() > 10) {
                if (G.interstitialCount <= 3) {
                    InterstitialAd.load(G.appContext, Objects.requireNonNull(G.getPref("ads_interest")), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The count rises only on a successful load, and the ad is shown at
                            // once over the current activity.
                            isInterstitialAdLoaded = true;
                            G.interstitialCount++;
                            mInterstitialAd = ad;
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(G.currentActivity);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            isInterstitialAdLoaded = true;
                        }
                    });

                }
            }
        }
    }


    /**
     * Resets the overlay to its loading state before the request so old results and messages are
     * not visible while waiting.
     */
    private void requestPhoneNumber(String query) {
        alertMessage.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        rc.setVisibility(View.GONE);
        if (phoneList != null) phoneList.clear();
        callSearchUser = RestAdapter.createAPI().findPhone(query, G.loadToken(), G.androidId, false);

        callSearchUser.enqueue(new HomeSearchCallback(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle event is logged with a fresh StringBuilder and a tag naming the event.
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "stop_home");
    }

    /**
     * Always shows a "back" toast and returns false.
     */
    public boolean onBackClick() {
        G.showInfoToast(G.appContext, "back");
        return false;
    }

    private void playVideos() {

    }

    private void reloadedData(Boolean justNumbers, Boolean showError) {
        showError.booleanValue();
    }

    private void removeAllSlide() {

    }

    /**
     * Any failure, including a null input manager caught through requireNonNull, is swallowed so
     * hiding the keyboard never interrupts a search.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) G.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputManager).hideSoftInputFromWindow(edtSearchBox.getWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }

    /**
     * Focus is requested first so the soft input opens for the search box.
     */
    private void showKeyboard() {
        try {
            edtSearchBox.requestFocus();
            InputMethodManager imm = (InputMethodManager) G.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(edtSearchBox, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ignored) {

        }
    }

    /**
     * Does nothing unless the ads_id preference is longer than 10 characters; the banner unit
     * comes from the ads_banner preference and is added to linAds before loading.
     */
    private void setupAds() {
        if (G.getPref("ads_id").length() > 10) {
            adView = new AdView(G.currentActivity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(G.getPref("ads_banner"));
            linAds.addView(adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView.loadAd(adRequest);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setView must run before setupAds and requestGetDashbord because it assigns linAds and
        // the other views they use.
        layout = inflater.inflate(R.layout.fragment_home, container, false);
        thisAc = getActivity();
        setView();
        setupAds();
        requestGetDashbord();
        return layout;
    }

    private void setView() {
        linAds = layout.findViewById(R.id.linAds);
        alertMessage = layout.findViewById(R.id.alertMessage);
        edtSearchBox = layout.findViewById(R.id.edtSearchBox);
        btnSearch = layout.findViewById(R.id.btnSearch);
        btnClose = layout.findViewById(R.id.btnClose);
        txtCountUpload = layout.findViewById(R.id.txtCountUpload);
        txtCountFileDownload = layout.findViewById(R.id.txtCountFileDownload);
        txtCountView = layout.findViewById(R.id.txtCountView);
        txtCountBuy = layout.findViewById(R.id.txtCountBuy);
        txtMaxSize = layout.findViewById(R.id.txtMaxSize);
        pullToRefresh = layout.findViewById(R.id.pullToRefresh);
        linSubs = layout.findViewById(R.id.linSubs);
        linRemove = layout.findViewById(R.id.linRemove);

        // The initialized check further down may hide this panel again whatever boxedFlag says.
        if (G.boxedFlag) {
            linSubs.setVisibility(View.GONE);
        } else {
            linSubs.setVisibility(View.VISIBLE);
        }

        linProgMini = layout.findViewById(R.id.linProgMini);
        rel = layout.findViewById(R.id.rel);
        rc = layout.findViewById(R.id.rc);
        animationView = layout.findViewById(R.id.animationView);
        loadingbox = layout.findViewById(R.id.loadingbox);
        adapter = new PhoneAdapter(phoneList);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rc.setLayoutManager(llm);
        rc.setAdapter(adapter);

        // Refreshing only clears the box; no request is made.
        pullToRefresh.setOnRefreshListener(Home::clearSearchBox);
        // Only the keyboard's search action runs a search and is consumed; other actions return
        // false so their default handling goes on.
        edtSearchBox.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchNumber();
                return true;
            }
            return false;
        });

        btnSearch.setOnClickListener(new FragmentClickListener(this, 0));

        // Hides the whole overlay and cancels the pending search; any error from cancelling is
        // ignored.
        btnClose.setOnClickListener(view -> {
            rel.setVisibility(View.GONE);
            alertMessage.setVisibility(View.GONE);
            animationView.setVisibility(View.GONE);
            rc.setVisibility(View.GONE);
            try {
                if (callSearchUser != null)
                    callSearchUser.cancel();
            } catch (Exception ignored) {

            }
        });


        // A stored number longer than one character is placed in the box and searched at once;
        // resetting it to "" means it is used only once.
        if (G.lastNumber != null && G.lastNumber.length() > 1) {
            edtSearchBox.setText(G.lastNumber);
            G.lastNumber = "";
            searchNumber();
        }
        // When initialized, both panels are hidden; otherwise only linRemove is forced visible and
        // linSubs keeps the state boxedFlag gave it.
        if (G.initialized) {
            linSubs.setVisibility(View.GONE);
            linRemove.setVisibility(View.GONE);
        } else {
            linRemove.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Static entry point that forwards to the private searchNumber; the view argument is not used.
     */
    static void searchFromButton(Home home, View view) {
        home.searchNumber();
    }

    /**
     * A query needs more than five characters: "12345" leads to a toast, while "123456" starts the
     * request.
     */
    private void searchNumber() {
        String query = edtSearchBox.getText().toString();
        if (query.length() > 5) {
            rel.setVisibility(View.VISIBLE);
            alertMessage.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            loadingbox.setVisibility(View.VISIBLE);
            rc.setVisibility(View.GONE);

            // The overlay fades in over 200 ms while the loading box slides up over 500 ms.
            Animation fadeIn = AnimationUtils.loadAnimation(G.appContext, R.anim.fade_in);
            fadeIn.setDuration(200);
            rel.setAnimation(fadeIn);


            Animation slideUp = AnimationUtils.loadAnimation(G.appContext,
                    R.anim.slide_in_up);
            slideUp.setDuration(500);
            loadingbox.setAnimation(slideUp);
            // The keyboard is closed before the request so it does not cover the loading overlay.
            closeKeyboard();

            requestPhoneNumber(query);
        } else {
            // On a short query, a toast is shown and the keyboard is reopened for correction.
            G.showInfoToast(G.appContext, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            showKeyboard();
        }
    }

    public void removeLastItem(View view) {

    }
}
