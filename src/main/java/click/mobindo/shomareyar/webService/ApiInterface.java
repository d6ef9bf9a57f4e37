/*
 * Retrofit declares each server endpoint here, and RestAdapter.createAPI builds the
 * implementation. Each method returns a Call that callers either enqueue or execute. Parameters go
 * out under the annotated names, relative to the configured base URL. Most requests carry the
 * saved token and the device android_id. Register, verify, login and both forget steps send no
 * token, and verify and the avatar upload send no android_id. Several unrelated write endpoints
 * share the CallbackVerify reply type.
 */
package click.mobindo.shomareyar.webService;

import click.mobindo.shomareyar.webService.callbacks.CallbackDashbord;
import click.mobindo.shomareyar.webService.callbacks.CallbackForget;
import click.mobindo.shomareyar.webService.callbacks.CallbackLogin;
import click.mobindo.shomareyar.webService.callbacks.CallbackPage;
import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;
import click.mobindo.shomareyar.webService.callbacks.CallbackProfile;
import click.mobindo.shomareyar.webService.callbacks.CallbackRegister;
import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;
import click.mobindo.shomareyar.webService.callbacks.CallbackSupport;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's API: every request is a POST, form-encoded except the avatar upload.
 */
public interface ApiInterface {

    /**
     * Sends the push token and the app version alongside the login token and the device id.
     */
    @FormUrlEncoded
    @POST("status")
    Call<CallbackStatus> getStatus(@Field("token") String token, @Field("android_id") String androidId, @Field("fcm") String fcmToken, @Field("version") String version);

    /**
     * Starts a registration, which verify then confirms with the code the server issued for the
     * same mobile.
     */
    @FormUrlEncoded
    @POST("register")
    Call<CallbackRegister> register(@Field("name") String name, @Field("mobile") String mobile, @Field("password") String password, @Field("android_id") String androidId);

    @FormUrlEncoded
    @POST("verify")
    Call<CallbackVerify> verify(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Username and password are sent in clear form fields, together with the device id.
     */
    @FormUrlEncoded
    @POST("login")
    Call<CallbackLogin> sendLogin(@Field("username") String username, @Field("password") String password, @Field("android_id") String androidId);

    /**
     * This is the first recovery step: by says how the account is looked up and value holds the
     * mobile or username. The reply's rkey is sent back as rkey in forgetSave.
     */
    @FormUrlEncoded
    @POST("forget")
    Call<CallbackForget> forget(@Field("by") String by, @Field("value") String value, @Field("android_id") String androidId);

    /**
     * This is the second recovery step: it repeats by and value and adds the new password, the
     * received code and the rkey from forget.
     */
    @FormUrlEncoded
    @POST("forget/save")
    Call<CallbackForget> forgetSave(@Field("by") String by, @Field("value") String value, @Field("password") String password, @Field("code") String code, @Field("rkey") String rkey, @Field("android_id") String androidId);

    /**
     * The name field selects which content page the server returns.
     */
    @FormUrlEncoded
    @POST("page")
    Call<CallbackPage> getPage(@Field("name") String name, @Field("token") String token, @Field("android_id") String androidId);

    @FormUrlEncoded
    @POST("dashboard")
    Call<CallbackDashbord> getDashbord(@Field("token") String token, @Field("android_id") String androidId);

    /** incall: false for a search typed in the app, true for the caller-ID lookup. */
    @FormUrlEncoded
    @POST("find")
    Call<CallbackPhoneNumber> findPhone(@Field("phone") String phone, @Field("token") String token, @Field("android_id") String androidId, @Field("incall") boolean incall);

    /**
     * The balance request answers with the package reply type, not a dedicated balance type.
     */
    @FormUrlEncoded
    @POST("balance")
    Call<CallbackPakage> getBalance(@Field("token") String token, @Field("android_id") String androidId);

    @FormUrlEncoded
    @POST("profile")
    Call<CallbackProfile> getProfileSetting(@Field("token") String token, @Field("android_id") String androidId);

    /**
     * The three profile options go out as int form fields under their mixed-case names, not as
     * booleans.
     */
    @FormUrlEncoded
    @POST("profile/save")
    Call<CallbackVerify> saveProfileSetting(@Field("token") String token, @Field("android_id") String androidId, @Field("website") String website, @Field("information") String information, @Field("ShowProfile") int showProfile, @Field("Favorits") int favorits, @Field("Tabadol") int tabadol);

    /** avatar: the image as a form-data part named "avatar"; other of the reply is its new URL. */
    @Multipart
    @POST("profile/avatar")
    Call<CallbackVerify> uploadAvatar(@Part MultipartBody.Part avatar, @Part("token") RequestBody token);

    /**
     * Fetches the settings that setting/save later writes back.
     */
    @FormUrlEncoded
    @POST("setting")
    Call<CallbackSetting> getSetting(@Field("token") String token, @Field("android_id") String androidId);

    /**
     * Saves the account settings, with the five option values sent as int form fields.
     */
    @FormUrlEncoded
    @POST("setting/save")
    Call<CallbackVerify> saveSetting(@Field("token") String token, @Field("android_id") String androidId, @Field("username") String userName, @Field("email") String email, @Field("sms_alert_report") int smsAlertReport, @Field("sms_mobile") int smsMobile, @Field("count_recall") int countReCall, @Field("widget_mode") int widgetMode, @Field("notif_mode") int notifMode);

    /**
     * The repeat field carries the new password a second time, and all three passwords are sent as
     * given.
     */
    @FormUrlEncoded
    @POST("password")
    Call<CallbackVerify> savePassword(@Field("token") String token, @Field("android_id") String androidId, @Field("old_password") String oldPassword, @Field("password") String password, @Field("repeat") String repeat);

    /** other of the reply is the link of the request's page. */
    @FormUrlEncoded
    @POST("remove-number")
    Call<CallbackVerify> sendRemoveNumber(@Field("phone") String phone, @Field("token") String token, @Field("android_id") String androidId);

    /**
     * Lists the account's tickets, and getTicket uses the same reply type for a single thread.
     */
    @FormUrlEncoded
    @POST("support")
    Call<CallbackSupport> getSupports(@Field("token") String token, @Field("android_id") String androidId);

    /**
     * Loads the thread of the ticket with the given id.
     */
    @FormUrlEncoded
    @POST("support/thread")
    Call<CallbackSupport> getTicket(@Field("id") int id, @Field("token") String token, @Field("android_id") String androidId);

    /**
     * Opens a new ticket, sending the contact fields with it along with the token and device id.
     */
    @FormUrlEncoded
    @POST("support/new")
    Call<CallbackVerify> sendSupport(@Field("title_id") String titleId, @Field("title") String title, @Field("name") String name, @Field("email") String email, @Field("mobile") String mobile, @Field("message") String message, @Field("token") String token, @Field("android_id") String androidId);

    /**
     * Adds the answer text to the thread of ticket id.
     */
    @FormUrlEncoded
    @POST("support/answer")
    Call<CallbackVerify> submitAnswer(@Field("id") int id, @Field("answer") String answer, @Field("token") String token, @Field("android_id") String androidId);

    /**
     * Removes ticket id for this account.
     */
    @FormUrlEncoded
    @POST("support/remove")
    Call<CallbackVerify> removeSupport(@Field("id") int id, @Field("token") String token, @Field("android_id") String androidId);
}
