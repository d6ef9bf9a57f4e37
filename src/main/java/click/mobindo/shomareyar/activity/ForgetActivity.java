/*
 * Runs a two-step password recovery screen. A radio group picks how the account is identified, and
 * the "recover" action reads the matching field and sends it through RestAdapter's forget call.
 * The "set_password" action then sends the code and new password through forgetSave, together with
 * the identifier kept from the first step. Both requests show progressLayout and pass their
 * replies to callback objects built with this activity. A logged-in user is sent to HomeActivity
 * on create and on every resume, and Back always leads to MainActivity.
 */
package click.mobindo.shomareyar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.webService.RestAdapter;

import helper.MessageHelper;
import app.handlers.ForgetCallback;
import app.handlers.ForgetDelayedCallback;
import app.handlers.ForgetRadioListener;

import androidx.appcompat.app.AppCompatActivity;

public class ForgetActivity extends AppCompatActivity
{
	/**
	 * Views for both recovery steps, public so the handler objects constructed with this activity
	 * can reach them.
	 */
	public LinearLayout step1Layout, step2Layout, progressLayout, usernameLayout, mobileLayout, emailLayout;
	public EditText codeInput, passwordInput, rePasswordInput, userInput, mobileInput, emailInput;

	/**
	 * Selects which input the "recover" action reads; it starts as "username", and openActivity
	 * handles only "username", "mobile" and "email".
	 */
	public String recoverBy = "username";
	/**
	 * Identifier captured by the last "recover" action and resent by "set_password", so the
	 * recover step has to run first; before that it is the empty string.
	 */
	public String recoverValue = "";

	/**
	 * Static, so one value is shared by every instance and outlives this activity being finished;
	 * it is passed as the token argument of forgetSave.
	 */
	public static String requestToken = "";

	@Override
	public final void onCreate(Bundle savedInstancestate)
	{
		super.onCreate(savedInstancestate);
		setContentView(R.layout.activity_forget);

		// Only the decor view is flipped to left-to-right here; unlike the login and main screens,
		// the resource configuration's layout direction is not changed.
		if(getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}

		// Load fonts from assets
		G.fontCache.put("shabnam_latin", Typeface.createFromAsset(getAssets(), "font/shabnam.ttf"));
		G.fontCache.put("shabnam_persian", Typeface.createFromAsset(getAssets(), "font/shabnam-fd.ttf"));
		G.fontCache.put("sans", Typeface.createFromAsset(getAssets(), "font/sans.ttf"));
		G.fontCache.put("icon", Typeface.createFromAsset(getAssets(), "font/icon.ttf"));

		// Assign the XML views to Java objects
		step1Layout = findViewById(R.id.linForget1);
		step2Layout = findViewById(R.id.linForget2);
		progressLayout = findViewById(R.id.linProgress);
		usernameLayout = findViewById(R.id.linUser);
		mobileLayout = findViewById(R.id.linMobile);
		emailLayout = findViewById(R.id.linEmail);
		codeInput = findViewById(R.id.edtCode);
		passwordInput = findViewById(R.id.edtPassword);
		rePasswordInput = findViewById(R.id.edtRePassword);
		userInput = findViewById(R.id.edtUser);
		mobileInput = findViewById(R.id.edtMobile);
		emailInput = findViewById(R.id.edtEmail);

		RadioGroup radioGroup = findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(new ForgetRadioListener(this));

		// If app is login, show home and close this activity
		if(G.isLoggedIn())
		{
			Intent activityIntent = new Intent(ForgetActivity.this, HomeActivity.class);
			startActivity(activityIntent);
			finish();
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// If app is login, show home and close this activity
		if(G.isLoggedIn())
		{
			Intent activityIntent = new Intent(ForgetActivity.this, HomeActivity.class);
			startActivity(activityIntent);
			finish();
		}
	}

	public void openActivity(View view)
	{
		// The clicked view's tag is matched ignoring case; a tag that matches no branch does
		// nothing.
		String tag = view.getTag().toString();
		Intent activityIntent = null;
		String validMessage = "";

		if(tag.equalsIgnoreCase("login"))
		{
			activityIntent = new Intent(ForgetActivity.this, LoginActivity.class);
			startActivity(activityIntent);

			// Remove current activity from memory
			finish();
		}
		else if(tag.equalsIgnoreCase("recover"))
		{
			// Get the entered data and check the valid value
			recoverValue = "";

			// Only the input matching recoverBy is read, and it is trimmed, so whitespace-only
			// input counts as missing and gets that field's toast.
			if(recoverBy.equals("username"))
			{
				recoverValue = userInput.getText().toString().trim();
				if (recoverValue.length() <= 0)
					validMessage = "نام کاربری وارد نشده است";
			}
			else if(recoverBy.equals("mobile"))
			{
				recoverValue = mobileInput.getText().toString().trim();
				if (recoverValue.length() <= 0)
					validMessage = "شماره موبایل وارد نشده است";
			}
			else if(recoverBy.equals("email"))
			{
				recoverValue = emailInput.getText().toString().trim();
				if (recoverValue.length() <= 0)
					validMessage = "آدرس ایمیل وارد نشده است";
			}

			// If user entered correct data, send it to API
			if (validMessage.length() <= 0)
			{
				// Nothing in this class hides the progress view again; the reply goes to
				// ForgetCallback together with this activity.
				progressLayout.setVisibility(View.VISIBLE);
				RestAdapter.createAPI().forget(recoverBy, recoverValue, G.androidId).enqueue(new ForgetCallback(ForgetActivity.this));
			}
		}
		else if(tag.equalsIgnoreCase("set_password"))
		{
			// These values are not trimmed, so spaces count for the empty checks and for the
			// password match; the checks are chained, so only the first failure (code, then
			// password, then mismatch) is reported.
			String code = codeInput.getText().toString(), password = passwordInput.getText().toString(), rePass = rePasswordInput.getText().toString();

			// Check valid data entered by user
			if (code.length() <= 0)
				validMessage = "کد تایید وارد نشده است";
			else if(password.length() <= 0)
				validMessage = "رمز عبور وارد نشده است";
			else if (!password.equals(rePass))
				validMessage = "رمز عبور با تکرار آن مطابقت ندارد";

			// If user entered correct data, send it to API
			if (validMessage.length() <= 0)
			{
				progressLayout.setVisibility(View.VISIBLE);
				// Sends the method and identifier saved by the recover step along with the new
				// password, the code, the shared requestToken and G.androidId.
				RestAdapter.createAPI().forgetSave(recoverBy, recoverValue, password, code, requestToken, G.androidId).enqueue(new ForgetDelayedCallback(ForgetActivity.this));
			}
		}

		// One toast serves every branch: a non-empty validMessage means no request was sent.
		if(validMessage.length() > 0)
		{
			G.showInfoToast(G.appContext, validMessage);
		}
	}

	public static void showMessage(ForgetActivity forgetActivity, String message)
	{
		// Static helper that forwards the message to MessageHelper.show for the given activity
		// with false as its second argument.
		MessageHelper.show(forgetActivity, false, message);
	}

	@Override
	public final void onBackPressed()
	{
		// Back always opens MainActivity and finishes this screen instead of returning to whatever
		// is beneath it in the back stack.
		Intent activityIntent = new Intent(ForgetActivity.this, MainActivity.class);
		startActivity(activityIntent);

		finish();
	}
}
