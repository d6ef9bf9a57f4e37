/*
 * Sets up static, app-wide state once when the process starts, then offers static helpers that
 * read and write it. onCreate sets the application context, the private userData preferences, a
 * cache directory under the files directory, a font cache filled from assets and the device
 * ANDROID_ID. It also starts Firebase and an asynchronous FCM token request, configures AdTrace
 * and registers ActivityTracker. The helpers style toasts with the cached font, store and read
 * login data, load saved numbers from Room into the Searchs list, and post a call notification.
 * That notification's returned builder lets updateNotification change its text later. The
 * preference and font helpers rely on onCreate having run first, because userPrefs is null until
 * then.
 */
package click.mobindo.shomareyar;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.core.app.NotificationCompat;

import click.mobindo.shomareyar.activity.HomeActivity;
import click.mobindo.shomareyar.fragments.Searchs;
import click.mobindo.shomareyar.utils.AppDatabase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import es.dmoral.toasty.Toasty;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceConfig;
import io.adtrace.sdk.LogLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.call.detect.PhoneConstants;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class G extends androidx.multidex.MultiDexApplication {
    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        String androidId = PhoneConstants.androidId;
        new ArrayList<>();
    }

    /** The activity in front, kept by ActivityTracker on every resume. */
    public static Activity currentActivity;
    public static Boolean boxedFlag = false;
    public static int notificationCount;
    /**
     * Set to the application context at the start of onCreate and null before that, so helpers
     * that use it must not run earlier.
     */
    public static Context appContext = null;
    /**
     * Opened in onCreate on the private userData file. getPref, savePref, saveUserData and
     * loadToken all go through it, so they throw NullPointerException if they run before onCreate.
     */
    public static SharedPreferences userPrefs = null;
    public static final String DEFAULT_AVATAR_URL = "https://app.example/assets/images/avatar.png";
    /**
     * Starts equal to DEFAULT_AVATAR_URL. Because it is not final, it can be reassigned while
     * DEFAULT_AVATAR_URL stays fixed.
     */
    public static String avatarUrl = "https://app.example/assets/images/avatar.png";
    public static boolean tokenRequested = false;
    /**
     * Handler() with no arguments binds to the Looper of the thread that initializes G's static
     * fields.
     */
    public static final Handler mainHandler = new Handler();
    public static Boolean notifyFlag = false;
    public static final String OPINO_LOG_KEY ="opino_log";
    public static String lastNumber = "";
    public static String lastName = "";
    /**
     * A raw map from font key to Typeface, filled in onCreate under shabnam_latin,
     * shabnam_persian, sans and icon. Readers must cast each value back to Typeface, as the toast
     * helpers do.
     */
    public static final HashMap fontCache = new HashMap();
    /**
     * saveUserData writes all four KEY_ constants. loadToken reads only KEY_TOKEN.
     */
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_NAME = "name";
    public static final String KEY_FAMILY = "family";
    /**
     * Overwritten on every loadToken call, so it holds the last value read rather than a live view
     * of the preferences.
     */
    public static String cachedToken = "";
    /**
     * Assigned in onCreate from Settings.Secure.ANDROID_ID.
     */
    public static String androidId;
    public static final String LOG_TAG = "shomareyarlo";
    public static boolean initialized = false;
    /**
     * Stays empty until the asynchronous FCM token request succeeds with a non-null token. Code
     * that reads it right after onCreate can still see the empty string.
     */
    public static String fcmToken = "";
    /**
     * Absolute path of the app's private files directory, set in onCreate. cachePath is built from
     * it.
     */
    public static String filesPath;
    public static String cachePath;

    public static boolean isRunning = false;
    public static int requestCount = 0;
    public static boolean requestActive = false;
    public static int retryCount = 0;
    public static int interstitialCount = 0;
    public static int pendingCount = 0;
    public static String userPhone = "";

/**
 * The order of steps matters here: appContext and userPrefs are set first because the font loading
 * and the FCM listener below use them.
 */
@Override
public void onCreate() {
    super.onCreate();
    appContext = this.getApplicationContext();
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    G.userPrefs = this.getSharedPreferences("userData", Context.MODE_PRIVATE);
    filesPath = appContext.getFilesDir().getAbsolutePath();

    // Appends /cache to the files path. For example, if filesPath is /x/files, then cachePath is
    // /x/files/cache.
    G.cachePath = G.filesPath + "/cache";
    File cacheDir = new File(G.cachePath);
    // Creates the directory and any missing parents when nothing exists at the path or when the
    // path is not a directory. The boolean returned by mkdirs is ignored.
    if ( (!cacheDir.exists()) || (!cacheDir.isDirectory()) ) {
        cacheDir.mkdirs();
    }

    boolean darkTheme = userPrefs.getBoolean("dark_theme",true);

    // createFromAsset throws when a font asset is missing, which aborts onCreate. The toasts
    // below look up shabnam_persian.
    G.fontCache.put("shabnam_latin",
            Typeface.createFromAsset(appContext.getAssets(), "font/shabnam.ttf"));

    G.fontCache.put("shabnam_persian",
            Typeface.createFromAsset(appContext.getAssets(), "font/shabnam-fd.ttf"));

    G.fontCache.put("sans",
            Typeface.createFromAsset(appContext.getAssets(), "font/sans.ttf"));
    G.fontCache.put("icon",
            Typeface.createFromAsset(appContext.getAssets(), "font/icon.ttf"));

    androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    // Firebase must be initialized before FirebaseMessaging.getInstance() is called on the next
    // statement.
    FirebaseApp.initializeApp(getApplicationContext());

    // getToken() returns a Task, and the listener runs later, after onCreate has returned.
    // Anything that needs the token has to read fcmToken or the ftoken preference once this has
    // fired.
    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
        @Override
        public void onComplete(Task<String> task) {
            if (!task.isSuccessful()) {
                Log.w(LOG_TAG, "Fetching FCM registration token failed", task.getException());
                return;
            }

            // Get new FCM registration token
            String token = task.getResult();
            if (token != null) {
                // The token is kept in three places: under ftoken in userData, which outlives the
                // process, in fcmToken for the running process, and in AdTrace as its push token.
                userPrefs.edit().putString("ftoken", token).apply();
                fcmToken = token;
                AdTrace.setPushToken(token,getApplicationContext());
            }
        }
    });


    String appToken= "YOUR_ADTRACE_APP_TOKEN";
    String environment = "production";
    // The config is built with this Application, the app token and the production environment, and
    // logging is set to SUPRESS before AdTrace.onCreate receives it.
    AdTraceConfig config = new AdTraceConfig(this, appToken, environment);
    config.setLogLevel(LogLevel.SUPRESS);
    AdTrace.onCreate(config);
    // After this registration, every activity resume and pause in the app goes through
    // ActivityTracker.
    registerActivityLifecycleCallbacks(new ActivityTracker());


}



/**
 * Styles the toast with the shabnam_persian face when it is cached, and plainly otherwise. Styling
 * errors are swallowed, so the toast still shows. The app's confirmations come through here.
 */
public static void showSuccessToast(Context context, String msg) {
    // apply() writes these settings into Toasty's shared configuration, so they stay in effect for
    // every later toast, including ones not shown through these helpers.
    try {

        if ( G.fontCache.get("shabnam_persian") !=null ) {
            Toasty.Config toastConfig = Toasty.Config.getInstance();
            toastConfig.tintIcon(true);
            toastConfig.setToastTypeface((Typeface )G.fontCache.get("shabnam_persian"));
            toastConfig.setTextSize(16);
            toastConfig.apply();
        } else {
            Toasty.Config toastConfig = Toasty.Config.getInstance();
            toastConfig.tintIcon(true);
            toastConfig.setTextSize(16);
            toastConfig.apply();
        }
    } catch (Exception ex) {

    }
    Toasty.success(context,msg).show();
}

/**
 * Uses the same styling path as showSuccessToast but shows the info toast.
 */
public static void showInfoToast(Context context, String msg) {


    try {
        if ( G.fontCache.get("shabnam_persian") !=null ) {
            Toasty.Config toastConfig = Toasty.Config.getInstance();
            toastConfig.tintIcon(true);
            toastConfig.setToastTypeface((Typeface )G.fontCache.get("shabnam_persian"));
            toastConfig.setTextSize(16);
            toastConfig.apply();
        } else {
            Toasty.Config toastConfig = Toasty.Config.getInstance();
            toastConfig.tintIcon(true);
            toastConfig.setTextSize(16);
            toastConfig.apply();
        }
    } catch (Exception ex) {

    }
    Toasty.info(context,msg).show();
}


/**
 * Returns the stored string for key, or "" when the key is absent. A non-string value stored under
 * the key makes getString throw ClassCastException.
 */
public static String getPref(String key) {
    return (G.userPrefs.contains(key) ) ? G.userPrefs.getString(key,"") : "";
}



    /**
     * Only the resume and pause callbacks do any work. They keep currentActivity up to date and
     * pair AdTrace.onResume with AdTrace.onPause.
     */
    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {


        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Nothing clears this field on pause or destroy, so it can still point at an activity
            // that is paused or already destroyed.
            currentActivity = activity;
            AdTrace.onResume();

        }

        @Override
        public void onActivityPaused(Activity activity) {
            AdTrace.onPause();

        }

        @Override
        public void onActivityStopped(Activity activity) {


        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {


        }
    }

    /**
     * Divides milliseconds by 1000.0 and casts the double to long, which drops the fraction. For
     * example, 1234567 ms becomes 1234.567 and then 1234.
     */
    public static long currentTimeSeconds() {
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = calendar.getTimeInMillis();
        return (long)(currentTimeMillis / 1000.0);

    }



    /**
     * Writes the number, token and name, and always resets family to "". apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a loadToken call
     * right after sees the new token.
     */
    public static void saveUserData(String number, String token, String name) {
        SharedPreferences.Editor prefsEd = userPrefs.edit();
        prefsEd.putString(KEY_MOBILE, number);
        prefsEd.putString(KEY_TOKEN, token);
        prefsEd.putString(KEY_NAME, name);
        prefsEd.putString(KEY_FAMILY, "");
        prefsEd.apply();
    }

    public static void savePref(String key, String val) {
        SharedPreferences.Editor prefsEd = userPrefs.edit();
        prefsEd.putString(key, val);
        prefsEd.apply();
    }


    /**
     * Resets cachedToken to "" first, so an absent key yields "" instead of a stale earlier value.
     */
    public static String loadToken() {
        G.cachedToken = "";
        if (G.userPrefs.contains(G.KEY_TOKEN)) {
            G.cachedToken = G.userPrefs
                    .getString(G.KEY_TOKEN, "");
        }
        // Makes sure callers always receive a non-null string, which isLoggedIn relies on when it
        // calls length().
        if (G.cachedToken==null) G.cachedToken = "";
        return G.cachedToken;
    }


    /**
     * A token counts as valid only if it is longer than two characters. For example, "" and "ab"
     * give false, and "abc" gives true.
     */
    public static boolean isLoggedIn() {
        return loadToken().length()>2;
    }

    /**
     * Builds a Room database named iphones on every call. allowMainThreadQueries lets getAll() run
     * synchronously on the calling thread. The list is cleared before addAll so that repeated
     * calls replace entries instead of duplicating them. Searchs.adapter must already exist when
     * refresh() is called.
     */
    public static void initDatabase( Activity activity ) {
        RoomDatabase.Builder<AppDatabase> dbBuilder = Room.databaseBuilder(activity, AppDatabase.class, "iphones");
        dbBuilder.allowMainThreadQueries();
        AppDatabase db = dbBuilder.build();
        Searchs.phoneList.clear();
        Searchs.phoneList.addAll(db.privateDao().getAll());
        Searchs.adapter.refresh();
    }

    /**
     * Builds and posts a high-priority call notification titled with phone, with a search action
     * and a dial action. Tapping the body opens HomeActivity. The builder is returned so that
     * updateNotification can later change the text under the same notifyId while keeping the
     * actions and flags.
     */
    public static NotificationCompat.Builder buildCallNotification(int notifyId,
                                                   Context context,
                                                   String phone) {

        if ( notifyId <=0 ) {
            Random r = new Random();
            // the drawn value is not used
            r.nextInt(9999);
        }


        PendingIntent pendingIntentSearch;
        PendingIntent pendingIntent;
        PendingIntent pendingCall ;
        PendingIntent pendingSave ;

        // notify_001 is the builder's channel on all versions. On Android O and later,
        // setChannelId further down replaces it.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), "notify_001");


            Intent searchIntent = new Intent(context.getApplicationContext(), HomeActivity.class);
            searchIntent.putExtra("search_number",""+phone);
            // The search and home intents differ only by extras, which PendingIntent matching
            // ignores; the distinct request codes 1060 and 1066 keep them apart, and
            // FLAG_UPDATE_CURRENT gives a living search PendingIntent this call's number.
            pendingIntentSearch = PendingIntent.getActivity(context, 1060, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            // Creates an explicit intent for an Activity in your app
            Intent resultIntent = new Intent(context.getApplicationContext(), HomeActivity.class);
            pendingIntent = PendingIntent.getActivity(context, 1066, resultIntent, 0);

            // ACTION_DIAL opens the dialer with the number already filled in. It does not place
            // the call.
            Intent callintent = new Intent(Intent.ACTION_DIAL);
            callintent.setData(Uri.parse("tel:"+phone));
             // pendingSave also uses request code 0, but its intent has a different action
             // (ACTION_INSERT), so the two do not match as the same PendingIntent.
             pendingCall = PendingIntent.getActivity(context, 0, callintent, 0);

            // Opens the contact editor with phone already filled in as a mobile number and an
            // empty name.
            Intent addIntent = new Intent(Intent.ACTION_INSERT);
            addIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            addIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            addIntent.putExtra(ContactsContract.Intents.Insert.NAME, "");
            pendingSave = PendingIntent.getActivity(context, 0, addIntent, 0);




        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.search2);

        // Actions appear in the order they are added: search first, then dial.
        mBuilder.addAction(R.drawable.searching, "جستجو", pendingIntentSearch);
    mBuilder.addAction(R.drawable.call, "تماس", pendingCall);

    // Tapping the body opens HomeActivity without the search_number extra, because the plain home
    // PendingIntent is used.
    mBuilder.setContentIntent(pendingIntent);

        mBuilder.setSmallIcon(R.drawable.ic_notify);


        mBuilder.setLargeIcon(largeIcon);

        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);


        mBuilder.setContentText("درحال جست و جو...");


        mBuilder.setContentTitle(phone);

        mBuilder.setCategory(NotificationCompat.CATEGORY_CALL);


        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Later reposts under the same id, such as those from updateNotification, change the
        // content without sounding or vibrating again.
        mBuilder.setOnlyAlertOnce(true);

        mBuilder.setShowWhen(true);

        // Tapping the notification dismisses it.
        mBuilder.setAutoCancel(true);

        mBuilder.setOngoing(false);

        // Turns off default sound, vibration and lights, and the one-element pattern {0} below
        // means no vibration. On O and later, the channel settings decide these instead.
        mBuilder.setDefaults(0);

        mBuilder.setVibrate(new long[]{0L});

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels are required starting with Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id depends on notifyId in the string join. Re-creating an existing channel id
            // keeps the sound and vibration settings it was first given.
            String channelId = "Your_channel_id" + notifyId;
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null,null);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId(channelId);
        }

        // Build the notification and send it
        Notification notification = mBuilder.build();
        // Posting under notifyId replaces any notification already shown with that id, so an
        // earlier call notification with the same id is overwritten.
        notificationManager.notify(notifyId, notification);

        // The builder still holds the actions, channel and flags set above, so updateNotification
        // only has to change the title and text.
        return mBuilder;
    }

    /**
     * Changes the title and text on the caller's builder in place and reposts it under notifyId,
     * replacing the shown notification. Any failure is swallowed, and the notification then stays
     * as it was.
     */
    public static void updateNotification(Context context,NotificationCompat.Builder mBuilder,int notifyId,
                                           String title,
                                           String body) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);


        try {
            // In buildCallNotification, the title and text carried the phone and the searching text; here
            // they take title and body.
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(body);
            notificationManager.notify(notifyId, mBuilder.build());
        } catch (Exception e) {
            return;
        }
    }
}
