/*
 * Receives the reply to a number search started from a Home fragment and posts each outcome to
 * G.mainHandler. A body with status "1", a body with another status, a null body and a network
 * failure each get their own runnable. Replies to any call other than the current
 * Home.callSearchUser are ignored. The static handlers read the views of the home held by the
 * callback and Home's static rel view. handleResponseResult also saves the first match to the
 * local Room database.
 */
package click.mobindo.shomareyar.fragments;

import android.util.Log;
import android.view.View;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.model.PhoneNumber;
import click.mobindo.shomareyar.model.Phones;
import click.mobindo.shomareyar.utils.AppDatabase;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;

/**
 * Home's search callback: shows the reply in the result panel of the Home it was made for. Each
 * outcome is posted to the main thread through the dispatch runnables, which call back the static
 * members below.
 */
public final class HomeSearchCallback implements retrofit2.Callback<CallbackPhoneNumber> {

    public final Home home;

    public HomeSearchCallback(Home home) {
        this.home = home;
    }

    @Override
    public void onResponse(retrofit2.Call<CallbackPhoneNumber> call, retrofit2.Response<CallbackPhoneNumber> response) {
        // A reply to an older search that a newer one replaced is dropped.
        if (call != Home.callSearchUser) return;
        try {
            // An exception while reading the body or posting is only logged.
            final CallbackPhoneNumber res = response.body();
            if (res != null) {
                // Status is compared as a string. A null status throws and lands in the catch
                // below.
                if (res.status.equals("1")) {
                    G.mainHandler.post(new SerializableRunnable(this, res, 1));
                } else {
                    G.mainHandler.post(new SerializableActionRunnable(this, res, 1));
                }
            } else {
                G.mainHandler.post(new ObjectRunnable(0, this));
            }
        } catch (Exception e) {
            Log.i("error", "det");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<CallbackPhoneNumber> call, Throwable t) {
        // The same staleness check as in onResponse, so a failure of a replaced search leaves the
        // newer search's panel alone.
        if (call != Home.callSearchUser) return;
        G.mainHandler.post(new ResultRunnable(this, call, 1));
    }

    /**
     * Status "1": the rows, or the server message when there are none.
     */
    public static void handleResponseResult(HomeSearchCallback callback, CallbackPhoneNumber res) {
        Home home = callback.home;
        // One try covers the whole handler, so an exception leaves the views as they are at that
        // point and skips adapter.refresh.
        try {
            if (home.phoneList != null) {
                home.phoneList.clear();
            }
            home.animationView.setVisibility(View.GONE);
            // A null result list throws here and lands in the outer catch.
            if (res.result.size() > 0) {
                home.phoneList.addAll(res.result);
                home.rc.setVisibility(View.VISIBLE);
                // An inner try, so a failure in the ad or database step is swallowed without
                // stopping adapter.refresh.
                try {
                    home.showInterstitial();
                    if (res.result.get(0) != null) {
                        // The count rises once for each search whose first row is non-null, before
                        // the insert, so it rises even if the insert then fails.
                        G.pendingCount++;
                        PhoneNumber phone = res.result.get(0);
                        // Builds a Room database named "iphones" on each call, with main-thread
                        // queries allowed so the insert runs synchronously here. Only the first
                        // row is saved, stamped with G.currentTimeSeconds() and the tag "search".
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(G.currentActivity, AppDatabase.class, "iphones");
                        builder.allowMainThreadQueries();
                        AppDatabase db = builder.build();
                        Phones record = new Phones(phone.phone, phone.name, phone.avatar, G.currentTimeSeconds(), "search");
                        db.privateDao().insertPhone(record);
                    }
                } catch (Exception ignored) {

                }
            } else {
                // With no rows, the server message is shown, or a fixed text when the message is
                // null or empty.
                home.alertMessage.setVisibility(View.VISIBLE);
                if (res.message != null && res.message.length() > 0) {
                    home.alertMessage.setText(res.message);
                } else {
                    home.alertMessage.setText("\u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a");
                }
                home.rc.setVisibility(View.GONE);
                // The "e_expire" code also opens the packages screen.
                if (res.ecode != null && res.ecode.equals("e_expire")) {
                    HomeActivity.showPackagesFragment(home.getActivity());
                }
            }
            // Reached in both branches, so the adapter redraws from the refilled or cleared list.
            home.adapter.refresh();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the server message, or a fixed fallback when it is empty, and empties the list. For
     * "e_expire" it also hides both panels, opens the packages screen and toasts the message.
     */
    public static void showResponseMessage(HomeSearchCallback callback, CallbackPhoneNumber res) {
        Home home = callback.home;
        home.animationView.setVisibility(View.GONE);
        home.alertMessage.setVisibility(View.VISIBLE);
        if (res.message != null && res.message.length() > 0) {
            home.alertMessage.setText(res.message);
        } else {
            home.alertMessage.setText("\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f");
        }
        if (home.phoneList != null) home.phoneList.clear();
        home.adapter.refresh();
        if (res.ecode != null && res.ecode.equals("e_expire")) {
            home.rc.setVisibility(View.GONE);
            Home.rel.setVisibility(View.GONE);
            HomeActivity.showPackagesFragment(home.getActivity());
            // The empty-string prefix turns a null message into the text "null".
            G.showInfoToast(G.currentActivity, "" + res.message);
        }
    }

    /**
     * No response body: the panel is hidden and a generic toast is shown.
     */
    public static void handleFailureMessage(HomeSearchCallback callback) {
        callback.home.rc.setVisibility(View.GONE);
        Home.rel.setVisibility(View.GONE);
        // A fixed text, because no body is available to supply a message.
        G.showInfoToast(G.currentActivity, "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f");
    }

    /**
     * Hides the same two views as handleFailureMessage, and only the toast text differs.
     */
    public static void handleFailure(HomeSearchCallback callback, retrofit2.Call call) {
        callback.home.rc.setVisibility(View.GONE);
        Home.rel.setVisibility(View.GONE);
        // Message choice follows call.isCanceled(), the same as in the dashboard failure.
        G.showInfoToast(G.currentActivity, !call.isCanceled() ? "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f" : "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
    }
}
