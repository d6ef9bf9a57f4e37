/*
 * Turns errors from a DoOnEachCompletable source into completion whenever the predicate accepts
 * them. Because the predicate is fixed to alwaysTrue, every source error reaches downstream as
 * onComplete. Subscription and completion pass through unchanged. A predicate that throws would
 * instead produce a CompositeException error.
 */
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

public final class OnErrorCompletable extends Completable {
    public final CompletableSource source;
    /**
     * Fixed to Functions.alwaysTrue(); the constructor offers no way to supply another predicate.
     */
    public final Predicate<? super Throwable> predicate = Functions.alwaysTrue();

    public final class PredicateObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        public PredicateObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Passes the source's own disposable through, so disposing downstream disposes the
            // source directly.
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            boolean test;
            CompletableObserver observer = this.downstream;
            try {
                test = OnErrorCompletable.this.predicate.test(error);
            } catch (Throwable predicateError) {
                Exceptions.throwIfFatal(predicateError);
                // If the predicate fails, downstream gets CompositeException with the original error first and
                // the predicate error second.
                observer.onError(new CompositeException(error, predicateError));
                return;
            }
            // For example, with alwaysTrue, an IOException from the source reaches downstream as
            // onComplete and the exception is discarded.
            if (test) {
                observer.onComplete();
            } else {
                observer.onError(error);
            }
        }
    }

    /**
     * Accepts only a DoOnEachCompletable as its source, so this operator always sits directly on
     * top of one.
     */
    public OnErrorCompletable(DoOnEachCompletable doOnEachCompletable) {
        this.source = doOnEachCompletable;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new PredicateObserver(observer));
    }
}
