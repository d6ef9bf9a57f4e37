package completable;

import u4.k_2;

public final class ResumeCompletable extends sb.a {
    public final sb.c_2 source;
    public final xb.c_2<? super Throwable, ? extends sb.c_2> resumeMapper;

    public final class ResumeObserver implements sb.b_2 {
        public final sb.b_2 downstream;
        public final ub.c_2 sequentialResource;

        /**
         * Forwards the fallback's result unchanged. Its errors are not mapped again, so at most
         * one resume happens.
         */
        public final class ResumeInnerObserver implements sb.b_2 {
            @Override
            public final void a(ub.b_2 disposable) {
                ResumeObserver.this.sequentialResource.b(disposable);
            }

            @Override
            public final void c() {
                ResumeObserver.this.downstream.c();
            }

            @Override
            public final void onError(Throwable error) {
                ResumeObserver.this.downstream.onError(error);
            }
        }

        public ResumeObserver(sb.b_2 downstream, ub.c_2 sequentialResource) {
            this.downstream = downstream;
            this.sequentialResource = sequentialResource;
        }

        @Override
        public final void a(ub.b_2 disposable) {
            this.sequentialResource.b(disposable);
        }

        @Override
        public final void c() {
            this.downstream.c();
        }

        @Override
        public final void onError(Throwable error) {
            sb.b_2 observer = this.downstream;
            sb.c_2 apply;
            try {
                apply = ResumeCompletable.this.resumeMapper.apply(error);
            } catch (Throwable mapperError) {
                r.a.j(mapperError);
                // If the mapper fails, vb.a lists the mapper error first and the original second,
                // the reverse of OnErrorCompletable.
                observer.onError(new vb.a(mapperError, error));
                return;
            }
            if (apply == null) {
                // A null fallback is reported as a NullPointerException with the original error as
                // its cause.
                NullPointerException nullPointerException = new NullPointerException("The CompletableConsumable returned is null");
                nullPointerException.initCause(error);
                observer.onError(nullPointerException);
                return;
            }
            apply.a(new ResumeInnerObserver());
        }
    }

    public ResumeCompletable(DoOnEachCompletable doOnEachCompletable, k_2 resumeMapper) {
        this.source = doOnEachCompletable;
        this.resumeMapper = resumeMapper;
    }

    @Override
    public final void e(sb.b_2 observer) {
        // Downstream receives the holder first; the disposables of both the source and the
        // fallback are then passed to its b().
        ub.c_2 sequentialResource = new ub.c_2();
        observer.a(sequentialResource);
        this.source.a(new ResumeObserver(observer, sequentialResource));
    }
}
