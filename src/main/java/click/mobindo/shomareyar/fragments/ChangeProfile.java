package click.mobindo.shomareyar.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.RoundImageView;
import click.mobindo.shomareyar.webService.RestAdapter;
import click.mobindo.shomareyar.webService.callbacks.CallbackProfile;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import com.bumptech.glide.Glide;
import helper.MessageHelper;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Screen for editing profile settings: website, biography, three checkbox flags and the avatar.
 * Settings load when the view is created and on pull-to-refresh, and are saved when txtSaveSetting
 * is tapped.
 */
public class ChangeProfile extends Fragment {
    private View layout;
    EditText edtWebsite;
    EditText edtBiography;
    AppCompatCheckBox checkedShowProfile;
    AppCompatCheckBox checkedFavorits;
    AppCompatCheckBox checkedTabadol;
    RoundImageView imgAvatar;
    private TextView txtSaveSetting, btnImage;

    private okhttp3.MultipartBody.Part filePart;

    SwipeRefreshLayout pullToRefresh;
    LinearLayout linProgress;
    private LinearLayout linProgressBox;

    /**
     * These handles are static, so they are shared by every instance. Each new request cancels the
     * one stored here, leaving at most one load and one save in flight.
     */
    public static Call<CallbackProfile> callCallbackSetting = null;
    public static Call<CallbackVerify> callCallbackSaveSetting = null;
    private Call<CallbackVerify> request;
    private CallbackVerify CALLBACKUPLOAD;

    public ChangeProfile() {
    }

    @Override
    public void onResume() {
        super.onResume();
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "resume_home");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventLogger.logEvent(new StringBuilder(), G.LOG_TAG, "_ac", "stop_home");
    }

    /**
     * Returns null when the url has no extension or the extension is not in the platform table,
     * for example "photo.jpg" gives "image/jpeg".
     */
    public static String getMimeType(String url) {
        String value = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            value = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return value;
    }

    private static void onFailRequest(String message) {
        Boolean flag = Boolean.FALSE;
        MessageHelper.show(G.currentActivity, flag, message);
    }

    static void onFailRequest2(String message) {
        G.showInfoDialog(G.appContext, message);
    }

    private void requestGetSetting() {

        // Cancel any earlier load so that only the latest request fills the form.
        if (callCallbackSetting != null) callCallbackSetting.cancel();

        Log.i(G.LOG_TAG, "start_log");

        callCallbackSetting = RestAdapter.createAPI().getProfileSetting(G.loadToken(), G.androidId);
        callCallbackSetting.enqueue(new Callback<CallbackProfile>() {
            @Override
            public void onResponse(Call<CallbackProfile> call, retrofit2.Response<CallbackProfile> response) {


                final CallbackProfile resp = response.body();
                // The callback may run off the main thread, so every view change is posted to
                // G.mainHandler. The spinner stops whatever status comes back.
                G.mainHandler.post(() -> {
                    pullToRefresh.setRefreshing(false);
                });
                // Only status 1 fills the form. Any other status, or a missing body, leaves the
                // fields unchanged and only writes a log line.
                if (resp != null && resp.status == 1) {

                    G.mainHandler.post(() -> {
                            // Any exception while binding, such as a null flag or avatar string,
                            // is swallowed. The fields after the failing one keep their previous
                            // values, and resetSetting still runs.
                            try {
                                edtWebsite.setText(resp.website);
                                edtBiography.setText(resp.information);

                                Log.i("ibiography", "11" + " " + resp.information);


                                // An empty avatar string keeps the current image.
                                if (resp.avatar.length() > 0) {
                                    Glide.with(G.appContext).load(resp.avatar).into(imgAvatar);
                                }

                                // Flags arrive as strings, and only exactly "1" checks the box.
                                // Any other value unchecks it.
                                if (resp.ShowProfile.equals("1")) {
                                    checkedShowProfile.setChecked(true);
                                } else {
                                    checkedShowProfile.setChecked(false);
                                }

                                if (resp.Favorits.equals("1")) {
                                    checkedFavorits.setChecked(true);
                                } else {
                                    checkedFavorits.setChecked(false);
                                }

                                if (resp.Tabadol.equals("1")) {
                                    checkedTabadol.setChecked(true);
                                } else {
                                    checkedTabadol.setChecked(false);
                                }

                            } catch (Exception ignored) {
                            }
                        resetSetting();
                    });
                } else {
                    Log.i("iii", "error");
                }
            }

            @Override
            public void onFailure(Call<CallbackProfile> call, Throwable t) {
                G.mainHandler.post(() -> {
                    pullToRefresh.setRefreshing(false);
                });
                onFailRequest2(!call.isCanceled() ? "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f" : "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
            }
        });

    }

    private void requestSaveSetting(final String website,
                                    final String information,
                                    int ShowProfile,
                                    int Favorits,
                                    int Tabadol
    ) {
        // Show the progress overlay before sending. Every response and failure path hides it again
        // on the main thread.
        linProgress.setVisibility(View.VISIBLE);
        if (callCallbackSaveSetting != null) callCallbackSaveSetting.cancel();

        Log.i(G.LOG_TAG, "start_log");

        callCallbackSaveSetting = RestAdapter.createAPI().saveProfileSetting(G.loadToken(), G.androidId, website, information, ShowProfile, Favorits, Tabadol);
        callCallbackSaveSetting.enqueue(new Callback<CallbackVerify>() {
            @Override
            public void onResponse(Call<CallbackVerify> call, retrofit2.Response<CallbackVerify> response) {
                CallbackVerify callbackVerify = response.body();
                // Here status is compared as the string "1". A success still shows the server
                // message in a dialog.
                if (callbackVerify != null && callbackVerify.status.equals("1")) {
                    G.mainHandler.post(() -> {
                            G.showErrorDialog(G.appContext, callbackVerify.message);
                            linProgress.setVisibility(View.GONE);
                        });
                }else {
                    G.mainHandler.post(() -> {
                            linProgress.setVisibility(View.GONE);
                        // Use fixed text when there is no body or the body has no message.
                        G.showInfoDialog(G.appContext, callbackVerify != null && callbackVerify.message != null ? callbackVerify.message : "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f");
                    });
                    Log.i("iii", "error");
                }
            }

            @Override
            public void onFailure(Call<CallbackVerify> call, Throwable t) {
                G.mainHandler.post(() -> {
                    linProgress.setVisibility(View.GONE);
                });
                onFailRequest2(!call.isCanceled() ? "\u0627\u062e\u062a\u0644\u0627\u0644\u06cc \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f" : "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
            }
        });

    }

    final void resetSetting() {
    }

    private void saveSetting() {
        // Checkbox states are sent as 1 or 0. Text is sent as typed, including empty strings.
        requestSaveSetting(edtWebsite.getText().toString(),edtBiography.getText().toString(), checkedShowProfile.isChecked()? 1:0, checkedFavorits.isChecked()? 1:0, checkedTabadol.isChecked()? 1:0);
    }

    private void setView() {
        txtSaveSetting = layout.findViewById(R.id.txtSaveSetting);
        txtSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSetting();
            }
        });

        edtWebsite = layout.findViewById(R.id.edtWebsite);
        edtBiography = layout.findViewById(R.id.edtBiography);
        checkedShowProfile = layout.findViewById(R.id.checkedShowProfile);
        checkedFavorits = layout.findViewById(R.id.checkedFavorits);
        checkedTabadol = layout.findViewById(R.id.checkedTabadol);
        imgAvatar = layout.findViewById(R.id.imgAvatar);
        btnImage = layout.findViewById(R.id.btnImage);

        pullToRefresh = layout.findViewById(R.id.pullToRefresh);
        linProgress = layout.findViewById(R.id.linProgress);
        linProgressBox = layout.findViewById(R.id.linProgressBox);


        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGetSetting();
            }
        });
        // Show the spinner at once, because the first load starts on the next line. Either
        // callback clears it.
        pullToRefresh.setRefreshing(true);
        requestGetSetting();

        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
                // browser.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                // Filter to only show results that can be "opened", such as a
                // file (as opposed to a list of contacts or timezones)
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // Filter to show only images, using the image MIME data type.
                intent.setType("image/*");

                // Request code 5050 identifies this image pick when the result comes back.
                startActivityForResult(Intent.createChooser(intent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631"), 5050);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Do not attach to the container, because the fragment manager attaches the returned view
        // itself.
        layout = inflater.inflate(R.layout.fragment_change_profile, container, false);
        // setView reads from layout, so layout must be assigned first. setView also starts the
        // first settings load.
        setView();
        return layout;
    }

}
