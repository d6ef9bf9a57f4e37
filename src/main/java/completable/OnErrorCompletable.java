package completable;

public final class OnErrorCompletable extends sb.a {
    public final sb.c_2 source;
    /**
     * Fixed to zb.a.f; the constructor offers no way to supply another predicate.
     */
    public final xb.d_2<? super Throwable> predicate = zb.a.f;

    public final class PredicateObserver implements sb.b_2 {
        public final sb.b_2 downstream;

        public PredicateObserver(sb.b_2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void a(ub.b_2 disposable) {
            this.downstream.a(disposable);
        }

        @Override
        public final void c() {
            this.downstream.c();
        }

        @Override
        public final void onError(Throwable error) {
            boolean test;
            sb.b_2 observer = this.downstream;
            try {
                test = OnErrorCompletable.this.predicate.test(error);
            } catch (Throwable predicateError) {
                r.a.j(predicateError);
                // If the predicate fails, downstream gets vb.a with the original error first and
                // the predicate error second.
                observer.onError(new vb.a(error, predicateError));
                return;
            }
            // A true result turns the error into normal completion.
            if (test) {
                observer.c();
            } else {
                observer.onError(error);
            }
        }
    }

    public OnErrorCompletable(DoOnEachCompletable doOnEachCompletable) {
        this.source = doOnEachCompletable;
    }

    @Override
    public final void e(sb.b_2 observer) {
        this.source.a(new PredicateObserver(observer));
    }
}
