/*
 * Tests account screens reached from HomeActivity's menu: settings (theme, caller-detection prefs,
 * permission request), password change, profile save and reload with avatar upload, and the
 * package list with its buy link and token copy. open logs in and builds HomeActivity only on
 * first use, then clicks the tagged menu view, so one activity serves every step of a test. view
 * and type search the whole activity, which holds the open fragment. Results are checked in
 * G.userPrefs and in server.accounts for the demo mobile.
 */
package click.mobindo.shomareyar.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import click.mobindo.shomareyar.AppTestBase;
import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.activity.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, change password, profile and packages, each opened from HomeActivity's menu.
 */
public class AccountScreensTest extends AppTestBase {

    private static final String MOBILE = "09120000000";
    /**
     * JUnit makes a new instance per test, so home starts null in each test; later open calls in
     * the same test only switch the fragment.
     */
    private HomeActivity home;

    private void open(String tag) throws Exception {
        if (home == null) {
            loginDemo();
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        home.getWindow().getDecorView().findViewWithTag(tag).performClick();
        waitFor(() -> true);
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong type
     * fails with ClassCastException at the assignment.
     */
    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    private void type(int id, String text) {
        this.<TextView>view(id).setText(text);
    }

    /**
     * Returns false when no toast has been shown yet, so it can be polled by waitFor.
     */
    private static boolean toastIs(String text) {
        return ShadowToast.getLatestToast() != null
                && text.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void themeSwitchIsStoredAndApplied() throws Exception {
        open("setting");
        CompoundButton theme = view(R.id.switchTheme);
        // The switch starts checked; one click must store dark_theme false and set MODE_NIGHT_NO.
        assertTrue(theme.isChecked());
        theme.performClick();
        assertFalse(G.userPrefs.getBoolean("dark_theme", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The second click restores the checked state and the night mode for later tests.
        theme.performClick();
    }

    @Test
    public void detectionPrefsAreStoredAndPermissionsAsked() throws Exception {
        open("setting");
        // Opening the settings screen alone triggers the READ_PHONE_STATE request, before any
        // control is touched.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(2542, asked.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);

        view(R.id.radioAlert).performClick();
        assertEquals(2, G.userPrefs.getInt("phone_detection_show_type", 1));
        // Choosing the alert display type also opens the overlay-permission settings screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
        view(R.id.radioNotifi).performClick();
        // Each getInt default differs from the expected value (1 vs 2, then 2 vs 1), so a value
        // that was never stored fails the check.
        assertEquals(1, G.userPrefs.getInt("phone_detection_show_type", 2));

        // Turning detection off stores false and disables the display-type radio buttons.
        view(R.id.switchTheme2).performClick();
        assertFalse(G.userPrefs.getBoolean("phone_detection_show", true));
        assertFalse(view(R.id.radioAlert).isEnabled());
    }

    @Test
    public void passwordChangeChecksRepeatAndCurrentPassword() throws Exception {
        open("password");
        // New password and repeat differ by one character, so the save is refused with a toast
        // that is checked without waiting.
        type(R.id.edtPassword, "wrong");
        type(R.id.edtNewPassword, "secret99");
        type(R.id.edtRePassword, "secret9");
        view(R.id.txtSaveSetting).performClick();
        assertTrue(toastIs("پسورد جدید با تکرار آن مطابقت ندارد"));

        // The repeat now matches but the current password is wrong, so the server refuses and its
        // stored password stays demo1234.
        type(R.id.edtRePassword, "secret99");
        view(R.id.txtSaveSetting).performClick();
        waitFor(() -> toastIs("رمز عبور فعلی اشتباه است"));
        assertEquals("demo1234", server.accounts.get(MOBILE).password);

        // With the correct current password the server's password becomes secret99 and the
        // progress view is hidden again.
        type(R.id.edtPassword, "demo1234");
        view(R.id.txtSaveSetting).performClick();
        waitFor(() -> toastIs("رمز عبور تغییر کرد"));
        assertEquals("secret99", server.accounts.get(MOBILE).password);
        assertEquals(View.GONE, view(R.id.linProgress).getVisibility());
    }

    @Test
    public void profileIsSavedReloadedAndAvatarUploaded() throws Exception {
        open("profile");
        // The show-profile checkbox turning checked marks that the profile has loaded from the
        // server.
        waitFor(() -> this.<CompoundButton>view(R.id.checkedShowProfile).isChecked());
        type(R.id.edtWebsite, "example.com");
        view(R.id.checkedFavorits).performClick();
        view(R.id.txtSaveSetting).performClick();
        // A checked Favorits box reaches the server as "1".
        waitFor(() -> "example.com".equals(server.accounts.get(MOBILE).profile.get("website")));
        assertEquals("1", server.accounts.get(MOBILE).profile.get("Favorits"));

        // Opening the profile again reloads it, so the saved values must come back from the
        // server.
        open("profile");
        waitFor(() -> this.<TextView>view(R.id.edtWebsite).getText().toString().equals("example.com"));
        assertTrue(this.<CompoundButton>view(R.id.checkedFavorits).isChecked());

        // The file starts with the PNG signature bytes and has a .png name; the server must
        // receive exactly these bytes with type image/png.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(home.getCacheDir(), "me.png");
        Files.write(file.toPath(), image);
        // An unsaved edit is made before the upload; the field returning to example.com afterwards
        // shows the profile was reloaded from the server.
        type(R.id.edtWebsite, "unsaved");
        view(R.id.btnImage).performClick();
        // btnImage starts a pick-for-result; feeding back a file Uri as the result drives the
        // upload.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> server.accounts.get(MOBILE).avatar != null);
        assertArrayEquals(image, server.accounts.get(MOBILE).avatar);
        assertEquals("image/png", server.accounts.get(MOBILE).avatarType);
        waitFor(() -> this.<TextView>view(R.id.edtWebsite).getText().toString().equals("example.com"));
    }

    @Test
    public void packagesListedAndBuyOpensThePaymentLink() throws Exception {
        // Set before opening, so the balance text shows the active-subscription message.
        G.boxedFlag = true;
        open("setting");
        TextView balance = view(R.id.txtBalance);
        assertEquals("دارای اشتراک فعال می باشید", balance.getText().toString());
        // Tapping the balance opens the package list.
        balance.performClick();
        // the package list is static and may hold an earlier screen's rows: wait for this reply's expiry text
        waitFor(() -> view(R.id.txtExpire) != null && !this.<TextView>view(R.id.txtExpire).getText().toString().isEmpty());
        // The server offers three packages, and the buy alert is visible.
        assertEquals(3, this.<RecyclerView>view(R.id.rc).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.alertBuy).getVisibility());

        RecyclerView rc = view(R.id.rc);
        // Measuring and laying out by hand makes the RecyclerView bind its rows; an unbound
        // position makes findViewHolderForAdapterPosition return null.
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 2000);
        View row = rc.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("یک ماهه", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        row.findViewById(R.id.btnBuy).performClick();
        Intent buy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // Buying the first package opens pay/1 on the server.
        assertEquals(server.url() + "pay/1", buy.getDataString());

        view(R.id.txtCopyToken).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put G.loadToken() on the clipboard as the first item.
        assertEquals(G.loadToken(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
