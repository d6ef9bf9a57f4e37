/*
 * Shows and edits the user's profile settings. When the view is created it wires up the form
 * widgets and starts a settings fetch with the pull-to-refresh spinner showing; pulling down runs
 * that fetch again. The save button sends the website and biography text plus three checkboxes,
 * each as 1 or 0, in a save request. The image button opens the system document picker; the picked
 * image is read into memory and uploaded as a multipart avatar. Fetch and save calls are kept in
 * static fields, so a new request cancels a pending one of the same kind, and a successful upload
 * starts a new settings fetch.
 */
package click.mobindo.shomareyar.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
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

import helper.MessageHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;

public class ChangeProfile extends Fragment {
    private View layout;
    EditText edtWebsite;
    EditText edtBiography;
    AppCompatCheckBox checkedShowProfile;
    AppCompatCheckBox checkedFavorits;
    AppCompatCheckBox checkedTabadol;
    RoundImageView imgAvatar;
    private TextView txtSaveSetting, btnImage;

    /**
     * The multipart avatar part of the latest upload, rebuilt for each picked image.
     */
    private MultipartBody.Part filePart;

    SwipeRefreshLayout pullToRefresh;
    LinearLayout linProgress;
    private LinearLayout linProgressBox;

    /**
     * Static, so every instance of this fragment shares it; requestGetSetting cancels the call
     * stored here before replacing it.
     */
    public static Call<CallbackProfile> callCallbackSetting = null;
    /**
     * Static like callCallbackSetting; requestSaveSetting cancels a pending save before storing
     * the new one.
     */
    public static Call<CallbackVerify> callCallbackSaveSetting = null;
    private Call<CallbackVerify> request;
    private CallbackVerify uploadResult;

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
     * Derives the type from the extension in the URL text, e.g. a path ending in .png gives
     * image/png; returns null when no type is known for the extension. uploadAvatar uses it only
     * when the content resolver reports no type.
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
        MessageHelper.show(G.currentActivity, false, message);
    }

    static void showInfoToast(String message) {
        G.showInfoToast(G.appContext, message);
    }

    /**
     * Starts an asynchronous profile-settings fetch sent with the stored token and the device id;
     * ChangeProfileCallback handles the response and is given this fragment.
     */
    private void requestGetSetting() {

        // Cancels any fetch still pending, so a pull during a running fetch leaves only one active
        // request.
        if (callCallbackSetting != null) callCallbackSetting.cancel();

        Log.i(G.LOG_TAG, "start_log");

        callCallbackSetting = RestAdapter.createAPI().getProfileSetting(G.loadToken(), G.androidId);
        callCallbackSetting.enqueue(new ChangeProfileCallback(this));

    }

    private void requestSaveSetting(final String website,
                                    final String information,
                                    int showProfile,
                                    int favorits,
                                    int tabadol
    ) {
        // The progress overlay is shown before sending; nothing in this method hides it again.
        linProgress.setVisibility(View.VISIBLE);
        if (callCallbackSaveSetting != null) callCallbackSaveSetting.cancel();

        Log.i(G.LOG_TAG, "start_log");

        callCallbackSaveSetting = RestAdapter.createAPI().saveProfileSetting(G.loadToken(), G.androidId, website, information, showProfile, favorits, tabadol);
        callCallbackSaveSetting.enqueue(new ChangeProfileSaveCallback(this));

    }

    final void resetSetting() {
    }

    private void saveSetting() {
        // Each checkbox is sent as 1 when checked and 0 otherwise, e.g. only show-profile checked
        // sends 1, 0, 0.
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
        // Shows the spinner for the first fetch on the next line, the same fetch a pull gesture
        // repeats.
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

                // Request code 5050 is the value onActivityResult checks to recognise this
                // picker's result.
                startActivityForResult(Intent.createChooser(intent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631"), 5050);
            }
        });

    }


    /**
     * Receives the image picked under request code 5050 and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result with no URI.
        if (requestCode == 5050 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadAvatar(data.getData());
        }
    }

    /**
     * Sends the image as the multipart part "avatar" with its MIME type (the resolver's, else the
     * one its name gives). A stored avatar reloads the profile.
     */
    private void uploadAvatar(Uri uri) {
        ContentResolver resolver = requireContext().getContentResolver();
        String type = resolver.getType(uri);
        // If the provider reports no type, the extension in the URI string is tried, and the type
        // can still be null.
        if (type == null) type = getMimeType(uri.toString());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the whole image into memory in 8 KB chunks, and try-with-resources closes the
        // stream. Any read failure, including a null stream, shows a toast and stops the upload.
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        } catch (Exception e) {
            showInfoToast("تصویر انتخاب شده خوانده نشد");
            return;
        }
        filePart = MultipartBody.Part.createFormData("avatar", uri.getLastPathSegment(),
                RequestBody.create(type == null ? null : MediaType.parse(type), bytes.toByteArray()));
        linProgress.setVisibility(View.VISIBLE);
        // The token is sent as a plain-text multipart field next to the image part.
        request = RestAdapter.createAPI().uploadAvatar(filePart, RequestBody.create(MediaType.parse("text/plain"), G.loadToken()));
        request.enqueue(new Callback<CallbackVerify>() {
            @Override
            public void onResponse(Call<CallbackVerify> call, retrofit2.Response<CallbackVerify> response) {
                uploadResult = response.body();
                linProgress.setVisibility(View.GONE);
                // Status "1" means success; the profile is then fetched again through
                // requestGetSetting.
                if (uploadResult != null && uploadResult.status.equals("1")) {
                    G.showSuccessToast(G.appContext, uploadResult.message);
                    requestGetSetting();
                } else {
                    // Falls back to a fixed message when the body or its message is missing.
                    G.showInfoToast(G.appContext, uploadResult != null && uploadResult.message != null ? uploadResult.message : "بارگذاری تصویر انجام نشد");
                }
            }

            @Override
            public void onFailure(Call<CallbackVerify> call, Throwable t) {
                // On a network failure the overlay is hidden and a fixed message is shown.
                linProgress.setVisibility(View.GONE);
                showInfoToast("بارگذاری تصویر انجام نشد");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. layout must be set before setView runs,
        // since setView finds every widget through it.
        layout = inflater.inflate(R.layout.fragment_change_profile, container, false);
        setView();
        return layout;
    }

}
