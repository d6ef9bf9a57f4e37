/*
 * Wraps a source and runs callbacks around its events. The error Consumer and completion Action
 * come from the constructor, while the subscribe, terminate, after-terminate and dispose hooks are
 * fixed empty functions. LifecycleObserver sits between the source and downstream and hands itself
 * to downstream as the Disposable, so disposal runs through the dispose hook. If the subscribe
 * hook throws, upstream is set to DISPOSED, which later causes completions to be dropped and
 * errors to go to RxJavaPlugins. If a callback fails during completion, completion turns into an
 * error. If a callback fails during an error, both errors are merged, and after-terminate failures
 * go to RxJavaPlugins.
 */
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnEachCompletable extends Completable {
    public final CompletableSource source;
    /**
     * Fixed to an empty consumer, so in practice the failure path of onSubscribe is not taken
     * here.
     */
    public final Consumer<? super Disposable> onSubscribe = Functions.emptyConsumer();
    /**
     * Supplied by the constructor. It is called with the source's error before onTerminate runs.
     */
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onTerminate = Functions.EMPTY_ACTION;
    /**
     * onAfterTerminate and onDispose are the same action as onTerminate, Functions.EMPTY_ACTION.
     */
    public final Action onAfterTerminate = onTerminate;
    public final Action onDispose = onAfterTerminate;

    public final class LifecycleObserver implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;
        /**
         * Null until onSubscribe runs, then either the source's disposable or DISPOSED if the
         * subscribe hook threw.
         */
        public Disposable upstream;

        public LifecycleObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            CompletableObserver observer = this.downstream;
            try {
                DoOnEachCompletable.this.onSubscribe.accept(disposable);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // onSubscribe failed. Dispose upstream and mark it DISPOSED so later events are
                // dropped, but still call downstream onSubscribe() before onError.
                disposable.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(error);
                return;
            }
            // validate accepts the disposable only while upstream is still null. A second
            // onSubscribe gets its disposable disposed and a protocol violation reported to
            // RxJavaPlugins.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Downstream receives this observer rather than the raw upstream, so its dispose()
                // calls run onDispose first.
                observer.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            CompletableObserver observer = this.downstream;
            DoOnEachCompletable doOnEachCompletable = DoOnEachCompletable.this;
            // After a subscribe-time failure, downstream has already received onError, so this
            // completion is dropped.
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // If onComplete or onTerminate throws, downstream gets onError instead of onComplete(), and
            // onAfterTerminate is skipped.
            try {
                doOnEachCompletable.onComplete.run();
                doOnEachCompletable.onTerminate.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                observer.onError(error);
                return;
            }
            observer.onComplete();
            // Downstream has already terminated, so an onAfterTerminate failure can only go to
            // RxJavaPlugins.onError.
            try {
                doOnEachCompletable.onAfterTerminate.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public final void dispose() {
            try {
                DoOnEachCompletable.this.onDispose.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
            // upstream.dispose() still runs when onDispose throws.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onError(Throwable error) {
            DoOnEachCompletable doOnEachCompletable = DoOnEachCompletable.this;
            // Downstream has already terminated in this state, so the error can only go to
            // RxJavaPlugins.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(error);
                return;
            }
            try {
                doOnEachCompletable.onError.accept(error);
                doOnEachCompletable.onTerminate.run();
            } catch (Throwable callbackError) {
                Exceptions.throwIfFatal(callbackError);
                // A callback failure is merged into CompositeException, with the original error first.
                error = new CompositeException(error, callbackError);
            }
            // Delivers either the original error or the CompositeException built above.
            this.downstream.onError(error);
            try {
                doOnEachCompletable.onAfterTerminate.run();
            } catch (Throwable afterError) {
                Exceptions.throwIfFatal(afterError);
                RxJavaPlugins.onError(afterError);
            }
        }
    }

    /**
     * Takes a raw Consumer, so the error type of the supplied consumer is not checked at compile
     * time.
     */
    public DoOnEachCompletable(CompletableSource source, Consumer onError, Action onComplete) {
        this.source = source;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new LifecycleObserver(observer));
    }
}
