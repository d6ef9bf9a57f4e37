package completable;

import java.util.concurrent.Callable;

public final class FromCallableCompletable extends sb.a {
    public final Callable<?> callable;

    public FromCallableCompletable(r2.g_2 callable) {
        this.callable = callable;
    }

    @Override
    public final void e(sb.b_2 observer) {
        ub.c_2 disposable = new ub.c_2(zb.a.b);
        observer.a(disposable);
        try {
            // The returned value is ignored. Only whether call() throws picks onError or c(), and
            // both are skipped once disposable.a() is true.
            this.callable.call();
        } catch (Throwable error) {
            r.a.j(error);
            if (disposable.a()) {
                return;
            }
            observer.onError(error);
            return;
        }
        if (!disposable.a()) {
            observer.c();
        }
    }
}
