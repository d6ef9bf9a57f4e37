/*
 * Handles the dashboard reply for a Home fragment. Every response first posts a PrimaryRunnable.
 * Only a non-null body with status 1 also posts a runnable that writes the counters, updates
 * HomeActivity's notification badge and preloads the avatar. A failure posts a CallRunnable and
 * passes a fixed message to Home.onFailRequest. The spinner that the static methods stop is Home's
 * static pullToRefresh and not a field of the home held here.
 */
package click.mobindo.shomareyar.fragments;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackDashbord;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Home's dashboard callback: fills the counters of the Home it was made for. The refresh spinner
 * is stopped on both success and failure.
 */
public final class HomeRefreshCallback implements retrofit2.Callback<CallbackDashbord> {

    public final Home home;

    public HomeRefreshCallback(Home home) {
        this.home = home;
    }

    /**
     * Static and without arguments, because pullToRefresh is a static field of Home.
     */
    public static void stopRefreshingOnResponse() {
        Home.pullToRefresh.setRefreshing(false);
    }

    public static void stopRefreshingOnFailure() {
        Home.pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(retrofit2.Call<CallbackDashbord> call, retrofit2.Response<CallbackDashbord> response) {
        final CallbackDashbord res = response.body();
        G.mainHandler.post(new PrimaryRunnable(0));
        if (res != null && res.status == 1) {
            G.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An exception here stops the remaining updates silently, with no fallback
                    // display.
                    try {
                        home.txtCountBuy.setText(res.count_sale);
                        home.txtCountUpload.setText(res.count_upload);
                        home.txtCountFileDownload.setText(res.count_dl);
                        home.txtCountView.setText(res.count_view);
                        home.txtMaxSize.setText(res.max_upload);
                        // A positive count shows the badge with its number. Zero or less hides the
                        // badge but still writes the number into it.
                        if (res.not_count > 0) {
                            HomeActivity.notCountView.setText(res.not_count + "");
                            HomeActivity.notCountView.setVisibility(View.VISIBLE);
                        } else {
                            HomeActivity.notCountView.setVisibility(View.GONE);
                            HomeActivity.notCountView.setText(res.not_count + "");
                        }

                        // A non-empty avatar URL is stored in G.avatarUrl and fetched with
                        // preload, without a target view. An empty string leaves the stored URL
                        // unchanged.
                        if (res.avatar.length() > 0) {
                            G.avatarUrl = res.avatar;
                            RequestBuilder<Drawable> request = Glide.with(G.appContext).load(G.avatarUrl);
                            request.dontAnimate();
                            request.preload();
                        }

                    } catch (Exception e) {
                    }
                }
            });

        } else {
            Log.i("iii", "error");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<CallbackDashbord> call, Throwable t) {
        // Posted before the message is handed to Home.onFailRequest.
        G.mainHandler.post(new CallRunnable(0));
        // Which of the two messages appears depends on call.isCanceled().
        Home.onFailRequest(!call.isCanceled() ? "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f" : "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
    }
}
