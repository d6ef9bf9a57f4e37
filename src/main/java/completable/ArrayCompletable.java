/*
 * Subscribes to an array of CompletableSources one after another, each only after the previous one
 * completes, and completes downstream after the last. The first error goes straight downstream and
 * stops the sequence. ArrayDrainer is a single observer reused for every source. Its AtomicInteger
 * value counts pending work, so sources that complete synchronously make the loop continue instead
 * of recursing. Its SequentialDisposable lets downstream dispose whichever source is currently
 * running. An empty array completes downstream at once on subscription.
 */
package completable;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ArrayCompletable extends Completable {
    public final CompletableSource[] sources;

    public static final class ArrayDrainer extends AtomicInteger implements CompletableObserver {
        public final CompletableObserver downstream;
        /**
         * Position of the next source to subscribe. It is only read and advanced inside drainLoop,
         * which runs on one thread at a time because of the counter.
         */
        public int index;
        public final CompletableSource[] sources;
        public final SequentialDisposable resources;

        public ArrayDrainer(CompletableObserver downstream, CompletableSource[] sources) {
            this.downstream = downstream;
            this.sources = sources;
            this.resources = new SequentialDisposable();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            SequentialDisposable resources = this.resources;
            resources.getClass();
            // replace swaps in the current source's disposable without disposing the previous one,
            // which has already completed. If downstream has already disposed the container, the
            // new disposable is disposed at once.
            DisposableHelper.replace(resources, disposable);
        }

        @Override
        public final void onComplete() {
            drainLoop();
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        /**
         * Only the caller that lifts the counter from 0 runs the loop. An onComplete() arriving inside
         * sources[current].subscribe(this) just increments it, so the loop continues instead of recursing.
         */
        public final void drainLoop() {
            SequentialDisposable resources = this.resources;
            if (!resources.isDisposed() && getAndIncrement() == 0) {
                do {
                    if (resources.isDisposed()) {
                        return;
                    }
                    // Reads and advances the index before subscribing. For example, with two
                    // sources, passes subscribe to sources[0] and then sources[1], and a third
                    // pass finds current equal to the length of 2 and completes downstream.
                    int current = this.index;
                    this.index = current + 1;
                    CompletableSource[] sources = this.sources;
                    if (current == sources.length) {
                        this.downstream.onComplete();
                        return;
                    } else {
                        sources[current].subscribe(this);
                    }
                } while (decrementAndGet() != 0);
            }
        }
    }

    public ArrayCompletable(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        ArrayDrainer drainer = new ArrayDrainer(observer, this.sources);
        // Downstream receives the container before any source is subscribed, so disposing it early
        // stops drainLoop at its isDisposed checks.
        observer.onSubscribe(drainer.resources);
        drainer.drainLoop();
    }
}
