/*
 * Runs one of several unrelated one-shot actions chosen by kind, each applied to a single target
 * cast to the type that action expects. The creator must pair each kind with a matching target, or
 * the cast throws ClassCastException. The actions remove an invalidation observer, hide a progress
 * layout, set a dialog status text, update a toggle's selection, and conditionally call a
 * messaging step.
 */
package app.dispatch;

import android.view.View;

import click.mobindo.shomareyar.utils.CallDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import app.handlers.ForgetCallback;
import app.handlers.RegisterCallback;

import kotlin.jvm.internal.Intrinsics;

import state.ToggleState;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Every kind outside 0 to 6, including negative values, falls into the default branch.
        switch (kind) {
            case 0: {
                final ObserverOwner owner = (ObserverOwner) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                InvalidationTracker.Observer observer = owner.observer;
                // The observer field is late-initialised, so reading it before it is assigned
                // fails here rather than passing null to removeObserver.
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                owner.tracker.removeObserver(observer);
                return;
            }
            case 1: {
                final QueryCallbackDatabase db = (QueryCallbackDatabase) target;
                Intrinsics.checkNotNullParameter(db, "this$0");
                throw null;
            }
            case 2: {
                final StatementHelper helper = (StatementHelper) target;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                throw null;
            }
            case 3: {
                final ForgetCallback callback = (ForgetCallback) target;
                callback.activity.progressLayout.setVisibility(View.GONE);
                return;
            }
            case 4: {
                ((RegisterCallback) target).activity.progressLayout.setVisibility(View.GONE);
                return;
            }
            case 5: {
                ((CallDialog.FetchCallback) target).dialog.statusText.setText("خطا در دریافت");
                return;
            }
            case 6: {
                final ToggleState state = (ToggleState) target;
                final boolean isSecondClick = state.secondClick;
                final boolean wasSelected = state.selected;
                // Selection survives only if it was already set and this is not a second click:
                // selected with secondClick false stays selected, secondClick true clears it, and
                // an unselected state stays unselected.
                state.selected = wasSelected && !isSecondClick;
                return;
            }
            default: {
                final FirebaseMessaging messaging = (FirebaseMessaging) target;
                com.google.firebase.messaging.a shared = FirebaseMessaging.o;
                final FirebaseMessaging.a initState = messaging.g;
                final boolean enabled;
                // The Boolean in c is read while holding the lock on g, after a() is called on it.
                // When c is null, the value from a_4.isDataCollectionDefaultEnabled() is used, and
                // i() runs only if the result is true.
                synchronized (initState) {
                    initState.a();
                    final Boolean flag = initState.c;
                    enabled = flag != null ? flag.booleanValue() : messaging.a_4.isDataCollectionDefaultEnabled();
                }
                if (enabled) messaging.i();
                return;
            }
        }
    }

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
