package completable;

import java.util.concurrent.atomic.AtomicInteger;

public final class ArrayCompletable extends sb.a {
    public final sb.c_2[] sources;

    /**
     * Subscribes the sources one at a time; the AtomicInteger counts pending drain requests.
     */
    public static final class ArrayDrainer extends AtomicInteger implements sb.b_2 {
        public final sb.b_2 downstream;
        public int index;
        public final sb.c_2[] sources;
        public final ub.c_2 resources;

        public ArrayDrainer(sb.b_2 downstream, sb.c_2[] sources) {
            this.downstream = downstream;
            this.sources = sources;
            this.resources = new ub.c_2();
        }

        @Override
        public final void a(ub.b_2 disposable) {
            ub.c_2 resources = this.resources;
            resources.getClass();
            yb.b_2.j(resources, disposable);
        }

        @Override
        public final void c() {
            drainLoop();
        }

        /**
         * Errors go straight downstream and drainLoop is not re-entered, so later sources are
         * never subscribed.
         */
        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        /**
         * Only the caller that lifts the counter from 0 runs the loop. A c() arriving inside
         * sources[current].a(this) just increments it, so the loop continues instead of recursing.
         */
        public final void drainLoop() {
            ub.c_2 resources = this.resources;
            if (!resources.a() && getAndIncrement() == 0) {
                do {
                    if (resources.a()) {
                        return;
                    }
                    int current = this.index;
                    this.index = current + 1;
                    sb.c_2[] sources = this.sources;
                    // With 3 sources, indices 0, 1 and 2 are subscribed in turn, and index 3
                    // equals length and completes. An empty array completes at once.
                    if (current == sources.length) {
                        this.downstream.c();
                        return;
                    } else {
                        sources[current].a(this);
                    }
                } while (decrementAndGet() != 0);
            }
        }
    }

    public ArrayCompletable(sb.c_2[] sources) {
        this.sources = sources;
    }

    @Override
    public final void e(sb.b_2 observer) {
        ArrayDrainer drainer = new ArrayDrainer(observer, this.sources);
        observer.a(drainer.resources);
        drainer.drainLoop();
    }
}
