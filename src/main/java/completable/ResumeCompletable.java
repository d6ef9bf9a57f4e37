/*
 * When the source fails, asks resumeMapper for a fallback CompletableSource and subscribes to it,
 * so downstream ends with the fallback's result. Source completion passes straight through. A
 * single SequentialDisposable given to downstream holds the source's disposable first and then the
 * fallback's, so disposing downstream reaches whichever one is running. If the mapper throws or
 * returns null, downstream gets an error instead.
 */
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ResumeCompletable extends Completable {
    public final CompletableSource source;
    /**
     * Called at most once per subscription, with the source's error.
     */
    public final Function<? super Throwable, ? extends CompletableSource> resumeMapper;

    public final class ResumeObserver implements CompletableObserver {
        public final CompletableObserver downstream;
        public final SequentialDisposable sequentialResource;

        /**
         * Forwards the fallback's completion and errors straight downstream. A fallback error is
         * not passed to resumeMapper again.
         */
        public final class ResumeInnerObserver implements CompletableObserver {
            @Override
            public final void onSubscribe(Disposable disposable) {
                // update disposes the previously held disposable, which belongs to the source that
                // has already failed, and stores the fallback's.
                ResumeObserver.this.sequentialResource.update(disposable);
            }

            @Override
            public final void onComplete() {
                ResumeObserver.this.downstream.onComplete();
            }

            @Override
            public final void onError(Throwable error) {
                ResumeObserver.this.downstream.onError(error);
            }
        }

        public ResumeObserver(CompletableObserver downstream, SequentialDisposable sequentialResource) {
            this.downstream = downstream;
            this.sequentialResource = sequentialResource;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.sequentialResource.update(disposable);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            CompletableObserver observer = this.downstream;
            CompletableSource apply;
            try {
                apply = ResumeCompletable.this.resumeMapper.apply(error);
            } catch (Throwable mapperError) {
                Exceptions.throwIfFatal(mapperError);
                // If the mapper fails, CompositeException lists the mapper error first and the original second,
                // the reverse of OnErrorCompletable.
                observer.onError(new CompositeException(mapperError, error));
                return;
            }
            // For example, if the mapper returns null for a TimeoutException, downstream receives
            // a NullPointerException whose getCause() is that TimeoutException.
            if (apply == null) {
                NullPointerException nullPointerException = new NullPointerException("The CompletableConsumable returned is null");
                nullPointerException.initCause(error);
                observer.onError(nullPointerException);
                return;
            }
            // A new inner observer is created for the fallback. Its onSubscribe puts the
            // fallback's disposable into the shared holder.
            apply.subscribe(new ResumeInnerObserver());
        }
    }

    /**
     * Accepts only a DoOnEachCompletable as its source.
     */
    public ResumeCompletable(DoOnEachCompletable doOnEachCompletable, Function<? super Throwable, ? extends CompletableSource> resumeMapper) {
        this.source = doOnEachCompletable;
        this.resumeMapper = resumeMapper;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        // Downstream receives the holder first; the disposables of both the source and the
        // fallback are then passed to its update().
        SequentialDisposable sequentialResource = new SequentialDisposable();
        observer.onSubscribe(sequentialResource);
        this.source.subscribe(new ResumeObserver(observer, sequentialResource));
    }
}
