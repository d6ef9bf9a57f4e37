package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Shared singleton that hands each observer EmptyDisposable.INSTANCE and then completes it immediately.
 */
public final class EmptyCompletable extends Completable {
    public static final EmptyCompletable EMPTY = new EmptyCompletable();

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
