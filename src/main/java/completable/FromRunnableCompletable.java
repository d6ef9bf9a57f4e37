/*
 * Runs an Action synchronously on the subscribing thread each time something subscribes, then
 * completes downstream, or sends an error if the Action throws. Downstream holds a fresh
 * Disposable that can only suppress the final signal, not stop the Action while it runs.
 */
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class FromRunnableCompletable extends Completable {
    public final Action runnable;

    public FromRunnableCompletable(Action runnable) {
        this.runnable = runnable;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        observer.onSubscribe(disposable);
        try {
            this.runnable.run();
        } catch (Throwable error) {
            // Fatal JVM errors are rethrown here instead of being delivered to the observer.
            Exceptions.throwIfFatal(error);
            // When downstream has disposed, the error is dropped rather than passed to
            // RxJavaPlugins.
            if (!disposable.isDisposed()) {
                observer.onError(error);
            }
            return;
        }
        // After run() returns or throws, a result reaches the observer only while disposable.isDisposed()
        // is still false.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
