/*
 * Shows the sign-in form and routes to the registration and recovery screens. The "login" action
 * trims both fields and reports the first missing one in a toast. Otherwise it shows
 * progressLayout with the waiting text and sends the credentials with G.androidId through
 * RestAdapter, handing the reply to LoginCallback with this activity. A user already logged in is
 * redirected to HomeActivity on create and on each resume, and Back leads to MainActivity.
 */
package click.mobindo.shomareyar.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.TextViewShabnamPersian;
import click.mobindo.shomareyar.webService.RestAdapter;

import helper.MessageHelper;
import app.handlers.LoginCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class LoginActivity extends AppCompatActivity
{
	/**
	 * Public so LoginCallback, which is constructed with this activity, can reach the progress
	 * views and inputs.
	 */
	public LinearLayout progressLayout;
	public TextViewShabnamPersian loadingText;
	public EditText usernameInput, passwordInput;

	@Override
	public final void onCreate(Bundle savedInstancestate)
	{
		super.onCreate(savedInstancestate);
		setContentView(R.layout.activity_login);

		// Fix layout direction
		Configuration config = getResources().getConfiguration();
		// An English locale gives the configuration a left-to-right direction; the decor view is
		// flipped separately in case it was already laid out right-to-left.
		config.setLayoutDirection(new Locale("en"));
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		if(getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}

		// Load fonts from assets
		G.fontCache.put("shabnam_latin", Typeface.createFromAsset(getAssets(), "font/shabnam.ttf"));
		G.fontCache.put("shabnam_persian", Typeface.createFromAsset(getAssets(), "font/shabnam-fd.ttf"));
		G.fontCache.put("sans", Typeface.createFromAsset(getAssets(), "font/sans.ttf"));
		G.fontCache.put("icon", Typeface.createFromAsset(getAssets(), "font/icon.ttf"));

		// Assign XML views to Java views
		progressLayout = findViewById(R.id.linProgress);
		loadingText = findViewById(R.id.txtLoading);
		usernameInput = findViewById(R.id.edtUser);
		passwordInput = findViewById(R.id.edtPassword);

		// If app is login, show home and close this activity
		if(G.isLoggedIn())
		{
			Intent activityIntent = new Intent(LoginActivity.this, HomeActivity.class);
			startActivity(activityIntent);
			finish();
		}
	}

	@Override
	public final void onResume()
	{
		// Checked again on every resume, not only at creation, so a login recorded while this
		// screen was hidden also redirects.
		super.onResume();

		// If app is login, show home and close this activity
		if(G.isLoggedIn())
		{
			Intent activityIntent = new Intent(LoginActivity.this, HomeActivity.class);
			startActivity(activityIntent);
			finish();
		}
	}

	public void openActivity(View view)
	{
		Intent intent = null;
		// Tags are matched ignoring case; "register" and "forget" open their screens and finish
		// this one, and any tag other than these and "login" is ignored.
		String tag = view.getTag().toString();

		if(tag.equalsIgnoreCase("register"))
		{
			intent = new Intent(LoginActivity.this, RegisterActivity.class);
			startActivity(intent);
			finish();
		}
		else if(tag.equalsIgnoreCase("forget"))
		{
			intent = new Intent(LoginActivity.this, ForgetActivity.class);
			startActivity(intent);
			finish();
		}
		else if(tag.equalsIgnoreCase("login"))
		{
			String username = usernameInput.getText().toString().trim();
			// The password is trimmed as well, so whitespace-only input counts as missing and the
			// trimmed text is what gets sent.
			String password = passwordInput.getText().toString().trim();
			String validMessage = "";

			// Check entered data
			if (username.length() <= 0)
				validMessage = "نام کاربری وارد نشده است";
			else if(password.length() <= 0)
				validMessage = "رمز عبور وارد نشده است";

			// If user entered correct data, send it to API
			if (validMessage.length() <= 0)
			{
				progressLayout.setVisibility(View.VISIBLE);
				loadingText.setText(R.string.waiting_send_data);
				RestAdapter.createAPI().sendLogin(username, password, G.androidId).enqueue(new LoginCallback(LoginActivity.this));
			}

			// Entered data isn't correct, show user a toast message with correct message
			if(validMessage.length() > 0)
			{
				G.showInfoToast(G.appContext, validMessage);
			}
		}
	}

	public static void showMessage(LoginActivity loginActivity, String message)
	{
		// Static helper that forwards the message to MessageHelper.show for the given activity
		// with false as its second argument.
		MessageHelper.show(loginActivity, false, message);
	}

	@Override
	public final void onBackPressed()
	{
		// Back opens MainActivity and finishes this screen rather than returning to the previous
		// entry in the back stack.
		Intent activityIntent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(activityIntent);

		finish();
	}
}
