/*
 * Loads the reply to a ChangeProfile fragment's profile request into its form. Every response
 * first posts a ProfileRunnable. Only a non-null body with status 1 also posts fillForm, which
 * sets the website and biography texts, loads the avatar with Glide, sets three switches and then
 * calls resetSetting. A failure posts a ProfileFallbackRunnable and asks ChangeProfile for a toast
 * whose text depends on call.isCanceled(). The two static methods stop the fragment's
 * pull-to-refresh spinner.
 */
package click.mobindo.shomareyar.fragments;

import android.util.Log;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.webService.callbacks.CallbackProfile;

import com.bumptech.glide.Glide;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback for ChangeProfile's profile load.
 */
class ChangeProfileCallback implements Callback<CallbackProfile> {
    final ChangeProfile profile;

    public ChangeProfileCallback(ChangeProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Call<CallbackProfile> call, retrofit2.Response<CallbackProfile> response) {


        final CallbackProfile resp = response.body();
        // Posted without a condition, before the status is checked.
        G.mainHandler.post(new ProfileRunnable(this, 0));
        if (resp != null && resp.status == 1) {

            G.mainHandler.post(() -> fillForm(resp));
        } else {
            Log.i("iii", "error");
        }
    }

    /**
     * Posted to G.mainHandler. An exception in the try, such as a null avatar or flag string,
     * skips the remaining fields, but resetSetting after the try still runs.
     */
    private void fillForm(CallbackProfile resp) {
        try {
            profile.edtWebsite.setText(resp.website);
            profile.edtBiography.setText(resp.information);

            Log.i("ibiography", "11" + " " + resp.information);


            // An empty avatar string leaves the current image as it is. Glide loads a non-empty
            // URL into imgAvatar asynchronously.
            if (resp.avatar.length() > 0) {
                Glide.with(G.appContext).load(resp.avatar).into(profile.imgAvatar);
            }

            // The string "1" checks the switch, and any other value unchecks it.
            if (resp.ShowProfile.equals("1")) {
                profile.checkedShowProfile.setChecked(true);
            } else {
                profile.checkedShowProfile.setChecked(false);
            }

            if (resp.Favorits.equals("1")) {
                profile.checkedFavorits.setChecked(true);
            } else {
                profile.checkedFavorits.setChecked(false);
            }

            if (resp.Tabadol.equals("1")) {
                profile.checkedTabadol.setChecked(true);
            } else {
                profile.checkedTabadol.setChecked(false);
            }

        } catch (Exception ignored) {
        }
        profile.resetSetting();
    }

    /**
     * This method and the next one do the same thing, under separate names for the response path
     * and the failure path.
     */
    public static void stopRefreshAfterResponse(ChangeProfileCallback callback) {
        callback.profile.pullToRefresh.setRefreshing(false);
    }

    public static void stopRefreshAfterFailure(ChangeProfileCallback callback) {
        callback.profile.pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(Call<CallbackProfile> call, Throwable t) {
        G.mainHandler.post(new ProfileFallbackRunnable(this, 0));
        ChangeProfile.showInfoToast(!call.isCanceled() ? "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f" : "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
    }
}
