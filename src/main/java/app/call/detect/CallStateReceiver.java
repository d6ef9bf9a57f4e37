/*
 * Turns phone-state broadcasts into calls to the hook methods that subclasses override, and reads
 * the display settings from G.userPrefs again on every broadcast. Call tracking lives in the
 * static fields lastNumber, ringing and lastState, so every instance and every broadcast shares
 * it. A ring with detection enabled can reach onIncomingCall. An idle state clears lastNumber and,
 * for display type 2, hides the CallDialog overlay. An outgoing-call broadcast only records the
 * dialled number.
 */
package app.call.detect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import click.mobindo.shomareyar.G;
import click.mobindo.shomareyar.utils.CallDialog;

/**
 * onReceive is final, so subclasses change behaviour only through the three no-op hooks.
 */
public abstract class CallStateReceiver extends BroadcastReceiver {

    /**
     * Holds the number of the latest ring or outgoing call. It is reset to "" on idle, so the next
     * ring with any non-null number counts as new.
     */
    public static String lastNumber;
    public static boolean ringing = false;
    /**
     * Static so it keeps its value between broadcasts. It starts as idle, so the first ring goes
     * through the switch below.
     */
    public static int lastState = TelephonyManager.CALL_STATE_IDLE;

    public void onCallAnswered() {
    }

    /**
     * displayType is the phone_detection_show_type preference, which defaults to 1.
     */
    public void onIncomingCall(Context context, String number, int displayType) {

    }

    public void onMissedCall() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean phone_detection_show = G.userPrefs.getBoolean("phone_detection_show", true);
        int phone_detection_show_type = G.userPrefs.getInt("phone_detection_show_type", 1);
        long user_expire = G.userPrefs.getLong("user_expire", 0);
        boolean user_vip = G.userPrefs.getBoolean("user_vip", false);
        // Any action other than NEW_OUTGOING_CALL is read as a phone-state broadcast that carries
        // EXTRA_STATE.
        if (!intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            // incomingNumber may be null, and the repeat-ring branch below checks for that before
            // using it.
            String incomingNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

            int currentState = TelephonyManager.CALL_STATE_IDLE;

            // Maps EXTRA_STATE to the TelephonyManager CALL_STATE values. An unrecognised state
            // counts as idle.
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) currentState = TelephonyManager.CALL_STATE_IDLE;
            else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) currentState = TelephonyManager.CALL_STATE_OFFHOOK;
            else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) currentState = TelephonyManager.CALL_STATE_RINGING;

            Log.i("caller_state", incomingNumber + " + " + lastNumber + " - " + currentState);
            Log.i("caller_state_s", "state: " + currentState);
            Log.i("caller_state_s", "exp: " + user_expire);
            Log.i("caller_state_s", "getttt: " + G.currentTimeSeconds());
            // A ring with detection switched off, like any other state, falls to the else branch,
            // which acts only on idle.
            if (currentState == TelephonyManager.CALL_STATE_RINGING && phone_detection_show) {
                // For example, with lastState idle and a ring arriving, the RINGING case sets
                // ringing, stores the number, calls onIncomingCall with the display type, and
                // lastState becomes ringing.
                if (lastState != currentState) {
                    switch (currentState) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                                if (ringing) {
                                    onMissedCall();
                                }
                            }
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                                ringing = false;
                                onCallAnswered();
                            }
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            ringing = true;
                            lastNumber = incomingNumber;
                            onIncomingCall(context, incomingNumber, phone_detection_show_type);
                            break;
                    }
                    // lastState is updated only here, so after the first ring it stays at ringing.
                    // Later rings then take the else branch and rely on lastNumber to tell a new
                    // call from a repeat.
                    lastState = currentState;

                } else {
                    // still ringing: only react when a different number comes in
                    if (incomingNumber != null && !incomingNumber.equals(lastNumber)) {
                        lastNumber = incomingNumber;
                        onIncomingCall(context, incomingNumber, phone_detection_show_type);
                    } else {
                        Log.i("caller_state_s", "eject");
                    }

                }
            } else {

                if (currentState == TelephonyManager.CALL_STATE_IDLE) {
                    // Clearing the number here is what lets the next call's ring differ from
                    // lastNumber.
                    lastNumber = "";
                    if (phone_detection_show && phone_detection_show_type == 2) {
                        try {
                            // Any exception thrown while hiding the overlay is ignored.
                            CallDialog.overlayView.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } else {
            // Only lastNumber changes for an outgoing call; lastState and ringing keep their
            // values.
            lastNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
        }
    }
}
