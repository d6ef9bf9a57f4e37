/*
 * Runs a Callable synchronously on the subscribing thread each time something subscribes, then
 * signals completion, or an error if call() throws. Downstream receives a fresh Disposable before
 * the call. Disposing it cannot interrupt call(); it only suppresses the final signal.
 */
package completable;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;

public final class FromCallableCompletable extends Completable {
    public final Callable<?> callable;

    public FromCallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        // Created fresh for each subscription, so disposing one subscriber does not affect others.
        Disposable disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        observer.onSubscribe(disposable);
        try {
            // The returned value is ignored. Only whether call() throws picks onError or onComplete(), and
            // both are skipped once disposable.isDisposed() is true.
            this.callable.call();
        } catch (Throwable error) {
            // throwIfFatal rethrows fatal JVM errors instead of delivering them as onError.
            Exceptions.throwIfFatal(error);
            // An error after disposal is dropped silently, without being passed to RxJavaPlugins.
            if (disposable.isDisposed()) {
                return;
            }
            observer.onError(error);
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
