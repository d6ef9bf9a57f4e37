/*
 * Handles the list request that Support.requestSupportList enqueues and posts each UI change to
 * G.mainHandler. On a response with status 1, it replaces Support.supports with the returned
 * messages, refreshes Support.adapter and sets G.notificationCount for HomeActivity. Otherwise it
 * reports the server's message or a fixed fallback through Support.onFailRequest. It relies on
 * Support's static list, adapter and views, so Support.setView must have run first.
 */
package click.mobindo.shomareyar.fragments;

import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.webService.callbacks.CallbackSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SupportListCallback implements Callback<CallbackSupport> {
    @Override
    public void onResponse(Call<CallbackSupport> call, Response<CallbackSupport> response) {
        final CallbackSupport resp = response.body();

        // Posted before the status check, so the spinner stops on success and on error alike.
        G.mainHandler.post(new PrimaryRunnable(1));


        // A null body, as Retrofit gives for a non-2xx reply, or any status other than 1 goes to
        // the error branch.
        if (resp != null && resp.status == 1) {
            G.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (Support.supports != null)
                            Support.supports.clear();

                        if (resp.messages != null && resp.messages.size() > 0)
                            Support.supports.addAll(resp.messages);

                        Support.adapter.notifyDataSetChanged();


                        // A null or non-positive count resets it to 0. For example, countmessage 3
                        // sets 3, while null or -1 sets 0.
                        if(resp.countmessage != null && resp.countmessage > 0)
                        {
                            G.notificationCount = resp.countmessage;
                        }
                        else
                            G.notificationCount = 0;


                        // Called after the count is set, so the activity reads the new value.
                        HomeActivity.updateNotCount();

                    } catch (Exception e) {
                    }
                }
            });
        } else {
            String errorMessage = "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f";

            // The server's message is used only when it is non-null and non-empty.
            if (resp != null && resp.message != null && resp.message.length() > 0)
                errorMessage = resp.message;
            Support.onFailRequest(errorMessage);
        }

    }

    public SupportListCallback() {}

    // Run on the main handler after a response arrives.
    public static void stopRefreshing() {
        // Support.pullToRefresh is set only in Support.setView, so that must have run first.
        Support.pullToRefresh.setRefreshing(false);
    }

    // Run on the main handler after a failed request.
    public static void hideProgress() {
        Support.linProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<CallbackSupport> call, Throwable t) {


        // On failure linProgress is hidden and the spinner stopped, as on a response.
        G.mainHandler.post(new CallRunnable(1));
        G.mainHandler.post(new PrimaryRunnable(1));


        String errorMessage = "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f";

        if (call.isCanceled())
            errorMessage = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f";

        Support.onFailRequest(errorMessage);
    }
}
