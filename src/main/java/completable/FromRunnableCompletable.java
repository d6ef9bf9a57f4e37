package completable;

public final class FromRunnableCompletable extends sb.a {
    public final xb.a runnable;

    public FromRunnableCompletable(xb.a runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void e(sb.b_2 observer) {
        ub.c_2 disposable = new ub.c_2(zb.a.b);
        observer.a(disposable);
        try {
            this.runnable.run();
        } catch (Throwable error) {
            r.a.j(error);
            if (!disposable.a()) {
                observer.onError(error);
            }
            return;
        }
        // After run() returns or throws, a result reaches the observer only while disposable.a()
        // is still false.
        if (!disposable.a()) {
            observer.c();
        }
    }
}
