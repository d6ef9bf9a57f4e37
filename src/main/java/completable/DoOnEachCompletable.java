package completable;

public final class DoOnEachCompletable extends sb.a {
    public final sb.c_2 source;
    public final xb.b_2<? super ub.b_2> onSubscribe = zb.a.d;
    public final xb.b_2<? super Throwable> onError;
    public final xb.a onComplete;
    public final xb.a onTerminate = zb.a.c;
    /**
     * onAfterTerminate and onDispose are the same action as onTerminate, zb.a.c.
     */
    public final xb.a onAfterTerminate = onTerminate;
    public final xb.a onDispose = onAfterTerminate;

    public final class LifecycleObserver implements sb.b_2, ub.b_2 {
        public final sb.b_2 downstream;
        public ub.b_2 upstream;

        public LifecycleObserver(sb.b_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void a(ub.b_2 disposable) {
            sb.b_2 observer = this.downstream;
            try {
                DoOnEachCompletable.this.onSubscribe.accept(disposable);
            } catch (Throwable error) {
                r.a.j(error);
                // onSubscribe failed. Dispose upstream and mark it DISPOSED so later events are
                // dropped, but still call downstream a() before onError.
                disposable.f();
                this.upstream = yb.b_2.DISPOSED;
                observer.a(yb.c_2.INSTANCE);
                observer.onError(error);
                return;
            }
            // Downstream receives this wrapper, not the upstream disposable, so disposing it runs
            // onDispose first.
            if (yb.b_2.o(this.upstream, disposable)) {
                this.upstream = disposable;
                observer.a(this);
            }
        }

        @Override
        public final void c() {
            sb.b_2 observer = this.downstream;
            DoOnEachCompletable doOnEachCompletable = DoOnEachCompletable.this;
            if (this.upstream == yb.b_2.DISPOSED) {
                return;
            }
            // If onComplete or onTerminate throws, downstream gets onError instead of c(), and
            // onAfterTerminate is skipped.
            try {
                doOnEachCompletable.onComplete.run();
                doOnEachCompletable.onTerminate.run();
            } catch (Throwable error) {
                r.a.j(error);
                observer.onError(error);
                return;
            }
            observer.c();
            // Downstream has already terminated, so an onAfterTerminate failure can only go to
            // mc.a.b.
            try {
                doOnEachCompletable.onAfterTerminate.run();
            } catch (Throwable error) {
                r.a.j(error);
                mc.a.b(error);
            }
        }

        @Override
        public final void f() {
            try {
                DoOnEachCompletable.this.onDispose.run();
            } catch (Throwable error) {
                r.a.j(error);
                mc.a.b(error);
            }
            // upstream.f() still runs when onDispose throws.
            this.upstream.f();
        }

        @Override
        public final void onError(Throwable error) {
            DoOnEachCompletable doOnEachCompletable = DoOnEachCompletable.this;
            if (this.upstream == yb.b_2.DISPOSED) {
                mc.a.b(error);
                return;
            }
            try {
                doOnEachCompletable.onError.accept(error);
                doOnEachCompletable.onTerminate.run();
            } catch (Throwable callbackError) {
                r.a.j(callbackError);
                // A callback failure is merged into vb.a, with the original error first.
                error = new vb.a(error, callbackError);
            }
            this.downstream.onError(error);
            try {
                doOnEachCompletable.onAfterTerminate.run();
            } catch (Throwable afterError) {
                r.a.j(afterError);
                mc.a.b(afterError);
            }
        }
    }

    public DoOnEachCompletable(sb.c_2 source, xb.b_2 onError, xb.a onComplete) {
        this.source = source;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public final void e(sb.b_2 observer) {
        this.source.a(new LifecycleObserver(observer));
    }
}
