/*
 * Registration uses three panels in one layout. showStep makes one of them visible by name, and
 * progressLayout is shown whenever a request is sent. Nothing in this class hides progressLayout
 * again. The register button gets RegisterOrExitClickListener in mode 0. submitRegister checks the
 * fields and sends them with G.androidId to RegisterCallback. openActivity handles tagged views:
 * verify sends the remembered mobile and the typed code to RegisterVerifyCallback, and login moves
 * to LoginActivity.
 */
package click.mobindo.shomareyar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.webService.RestAdapter;

import helper.MessageHelper;
import app.handlers.RegisterCallback;
import app.handlers.RegisterOrExitClickListener;
import app.handlers.RegisterVerifyCallback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registration in three steps: level1 sends name, mobile and password, level2 the code sent by
 * SMS to that mobile, and level3 leads to the login screen.
 */
public class RegisterActivity extends AppCompatActivity
{
	public LinearLayout level1Layout, level2Layout, level3Layout, progressLayout;
	public EditText nameInput, mobileInput, passwordInput, codeInput;

	/** The mobile of the last register request, which the code is checked against. */
	public String mobile = "";

	@Override
	public final void onCreate(Bundle savedInstancestate)
	{
		super.onCreate(savedInstancestate);
		setContentView(R.layout.activity_register);

		level1Layout = findViewById(R.id.linLevel1);
		level2Layout = findViewById(R.id.linLevel2);
		level3Layout = findViewById(R.id.linLevel3);
		progressLayout = findViewById(R.id.linProgress);
		nameInput = findViewById(R.id.edtName);
		mobileInput = findViewById(R.id.edtMobile);
		passwordInput = findViewById(R.id.edtPassword);
		codeInput = findViewById(R.id.edtCode);

		findViewById(R.id.btnRegister).setOnClickListener(new RegisterOrExitClickListener(0, this));
	}

	public void showStep(String step)
	{
		// Any other step name hides all three panels.
		level1Layout.setVisibility(step.equals("level1") ? View.VISIBLE : View.GONE);
		level2Layout.setVisibility(step.equals("level2") ? View.VISIBLE : View.GONE);
		level3Layout.setVisibility(step.equals("level3") ? View.VISIBLE : View.GONE);
	}

	public void submitRegister()
	{
		String name = nameInput.getText().toString().trim();
		String mobile = mobileInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String validMessage = "";

		// The checks run in order, so only the first missing field is reported. Input is trimmed,
		// so a field holding only spaces counts as empty.
		if (name.length() <= 0)
			validMessage = "نام وارد نشده است";
		else if (mobile.length() <= 0)
			validMessage = "شماره موبایل وارد نشده است";
		else if (password.length() <= 0)
			validMessage = "رمز عبور وارد نشده است";

		if (validMessage.length() > 0)
		{
			G.showInfoToast(G.appContext, validMessage);
			return;
		}
		// Stored before the request so that verification sends this number even if the field is
		// edited afterwards.
		this.mobile = mobile;
		progressLayout.setVisibility(View.VISIBLE);
		RestAdapter.createAPI().register(name, mobile, password, G.androidId).enqueue(new RegisterCallback(this, mobile, name));
	}

	public void openActivity(View view)
	{
		String tag = view.getTag().toString();

		// Tags are compared ignoring case. Any tag other than verify or login does nothing.
		if (tag.equalsIgnoreCase("verify"))
		{
			String code = codeInput.getText().toString().trim();
			if (code.length() <= 0)
			{
				G.showInfoToast(G.appContext, "کد تایید وارد نشده است");
				return;
			}
			progressLayout.setVisibility(View.VISIBLE);
			// Sends the stored mobile, not the field. If no register request was sent from this
			// activity, the stored mobile is the empty string.
			RestAdapter.createAPI().verify(mobile, code).enqueue(new RegisterVerifyCallback(this));
		}
		else if (tag.equalsIgnoreCase("login"))
		{
			// finish removes this screen, so Back from the login screen does not return to
			// registration.
			startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
			finish();
		}
	}

	public static void showMessage(RegisterActivity registerActivity, String message)
	{
		MessageHelper.show(registerActivity, false, message);
	}
}
