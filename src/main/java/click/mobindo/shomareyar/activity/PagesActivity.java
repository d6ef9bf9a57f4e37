/*
 * Displays one content page fetched from the server: a title, a date, justified text and an
 * optional auto-cycling image slider. onCreate wires the views and adapter and calls loadPage,
 * which checks connectivity and enqueues the request with a PageCallback. On success that callback
 * fills the views through PageResultRunnable and clearSlides. Pull-to-refresh goes through
 * PagesRefreshListener, and each failure path shown ends in showErrorDialog, whose retry button
 * calls loadPage again and whose cancel button closes the screen.
 */
package click.mobindo.shomareyar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.R;
import click.mobindo.shomareyar.utils.RoundImageView;
import click.mobindo.shomareyar.utils.TextViewIcon;
import click.mobindo.shomareyar.utils.TextViewIranSansPersian;
import click.mobindo.shomareyar.webService.RestAdapter;

import com.smarteist.autoimageslider.SliderView;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.handlers.PagesRefreshListener;
import app.support.ui.ImageSliderAdapter;

import com.smarteist.autoimageslider.SliderAnimations;

public class PagesActivity extends AppCompatActivity
{
	/**
	 * Public so PageCallback and PageResultRunnable can update them; refreshLayout's spinner
	 * doubles as the loading indicator.
	 */
	public SwipeRefreshLayout refreshLayout;
	public SliderView imageSlider;
	public ImageSliderAdapter sliderAdapter;
	public TextViewIranSansPersian titleText, dateText;
	public JustifiedTextView contentText;
	/**
	 * Lowest index removed by the backward loop in clearSlides.
	 */
	public static final int firstIndex = 0;
	public LinearLayout imageContainer;

	@Override
	public final void onCreate(Bundle savedInstancestate)
	{
		super.onCreate(savedInstancestate);
		setContentView(R.layout.activity_pages);

		// Fix layout direction
		Configuration config = getResources().getConfiguration();
		config.setLayoutDirection(new Locale("en"));
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		// Unlike the other screens, this one ends right-to-left: the configuration is set to
		// English direction first, then a left-to-right decor view is flipped to right-to-left.
		if(getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR)
		{
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}

		G.currentActivity = PagesActivity.this;
		imageSlider = findViewById(R.id.imageSlider);
		LinearLayout toolbar = findViewById(R.id.toolbar);
		titleText = findViewById(R.id.txtTitle);
		imageContainer = findViewById(R.id.linImage);
		RoundImageView image = findViewById(R.id.imgPageFull);
		contentText = findViewById(R.id.txtContentNew);
		dateText = findViewById(R.id.txtDate);

		// Uses the "sans" typeface that LoginActivity and ForgetActivity put into G.fontCache; the
		// cast expects a Typeface under that key.
		contentText.setTypeface((Typeface) G.fontCache.get("sans"));

		// Assign refresh
		refreshLayout = findViewById(R.id.refreshing);
		refreshLayout.setOnRefreshListener(new PagesRefreshListener(PagesActivity.this));

		// Initialize the image slider adapter
		sliderAdapter = new ImageSliderAdapter();

		// Set adapter and it's properties
		imageSlider.setSliderAdapter(sliderAdapter);

		// Auto-cycling starts on an empty adapter; slides arrive later through PageResultRunnable.
		imageSlider.startAutoCycle();
		imageSlider.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);

		// Starts with no slides and an empty title until the first response arrives.
		clearSlides();
		titleText.setText("");

		loadPage();
	}

	public final void clearSlides()
	{
		// Runs only when the adapter reports at least one item; with three slides, for example,
		// the loop removes indexes 2, 1 and 0, notifying after each removal and once more at the
		// end.
		if(sliderAdapter != null && (sliderAdapter.getCount() - 1) >= 0)
		{
			// Remove from the end so no slide is skipped
			for (int i = sliderAdapter.getCount() - 1; i >= firstIndex; i--)
			{
				// Remove slide
				sliderAdapter.items.remove(i);
				sliderAdapter.notifyDataSetChanged();
			}
			sliderAdapter.notifyDataSetChanged();
		}
	}

	// Load page content
	public final void loadPage()
	{
		// The spinner is turned on before the connectivity check, so the offline branch has to
		// turn it off again.
		refreshLayout.setRefreshing(true);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network counts as offline, and then no request is made.
		boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

		if(isConnected)
		{
			// The first argument is an empty string; the token comes from G.loadToken, and the
			// reply goes to a new PageCallback bound to this activity.
			RestAdapter.createAPI().getPage("", G.loadToken(), G.androidId).enqueue(new PageCallback(PagesActivity.this));
		}
		else
		{
			showErrorDialog("اتصال به اینترنت برقرار نمی باشد لطفا مجددا سعی نمایید", PagesActivity.this);
			refreshLayout.setRefreshing(false);
		}
	}

	@Override
	public final void onBackPressed()
	{
		super.onBackPressed();

		finish();
	}

	public void closeNews(View v)
	{
		finish();
	}

	@Override
	public final void onRestart()
	{
		super.onRestart();
		Log.i(G.LOG_TAG, "onRestart");
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		Log.i(G.LOG_TAG, "onStop");
	}

	/**
	 * Stops the spinner and shows a custom dialog built from alert_dialog; the activity argument
	 * serves only as the dialog's context, while both buttons act on this activity.
	 */
	public final void showErrorDialog(String message, Activity activity)
	{
		refreshLayout.setRefreshing(false);
		// Show error dialog
		Dialog dialog = new Dialog(activity);
		// A touch outside the dialog does not dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog);

		// Copies the dialog window's current attributes, then makes it full width, wrapping its
		// content in height and centred.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);

		LinearLayout dialogLayout = dialog.findViewById(R.id.liDialoger);
		TextViewIranSansPersian contentText = dialog.findViewById(R.id.txtContent);
		TextViewIcon iconText = dialog.findViewById(R.id.txtIcon);
		TextViewIranSansPersian btnRetry = dialog.findViewById(R.id.txtBtnSuccess);
		TextViewIranSansPersian btnCancel = dialog.findViewById(R.id.txtBtnCancel);

		contentText.setText(message);
		iconText.setText("\uea07");

		btnCancel.setText("بازگشت");
		btnRetry.setText("بررسی مجدد");

		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				dialog.dismiss();
				// Cancel dismisses the dialog and closes the whole page screen.
				finish();
			}
		});

		btnRetry.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				dialog.dismiss();
				// Retry dismisses the dialog and runs loadPage again, which turns the spinner back
				// on and repeats the connectivity check.
				loadPage();
			}
		});

		dialog.show();
	}
}
