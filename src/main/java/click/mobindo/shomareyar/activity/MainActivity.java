/*
 * Landing screen that forwards to the registration, login or recovery screen according to the
 * tapped view's tag, finishing itself each time. It forces a left-to-right layout, and when G
 * reports a logged-in user it goes straight to HomeActivity, both on creation and on every resume.
 */
package click.mobindo.shomareyar.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class MainActivity extends AppCompatActivity
{
	@Override
	public final void onCreate(Bundle savedInstancestate)
	{
		super.onCreate(savedInstancestate);
		setContentView(R.layout.activity_main);

		Configuration config = getResources().getConfiguration();
		// An English locale sets a left-to-right direction in the configuration; the decor view is
		// flipped separately in case it was already laid out right-to-left.
		config.setLayoutDirection(new Locale("en"));
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		if(getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}

		// If app is login, show home and close this activity
		if(G.isLoggedIn())
		{
			Intent activityIntent = new Intent(MainActivity.this, HomeActivity.class);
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
			Intent activityIntent = new Intent(MainActivity.this, HomeActivity.class);
			startActivity(activityIntent);
			finish();
		}
	}

	public void openActivity(View view)
	{
		// Tags are compared ignoring case; an unmatched tag leaves this screen open, and each
		// match finishes it so Back does not come back here.
		String tag = view.getTag().toString();
		Intent activityIntent = null;

		if(tag.equalsIgnoreCase("register"))
		{
			activityIntent = new Intent(MainActivity.this, RegisterActivity.class);
			startActivity(activityIntent);

			finish();
		}
		else if(tag.equalsIgnoreCase("login"))
		{
			activityIntent = new Intent(MainActivity.this, LoginActivity.class);
			startActivity(activityIntent);

			finish();
		}
		else if(tag.equalsIgnoreCase("forget"))
		{
			activityIntent = new Intent(MainActivity.this, ForgetActivity.class);
			startActivity(activityIntent);

			finish();
		}
	}
}
