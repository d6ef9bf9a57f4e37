package completable;

/**
 * Shared singleton that hands each observer yb.c_2.INSTANCE and then completes it immediately.
 */
public final class EmptyCompletable extends sb.a {
    public static final EmptyCompletable EMPTY = new EmptyCompletable();

    @Override
    public final void e(sb.b_2 observer) {
        observer.a(yb.c_2.INSTANCE);
        observer.c();
    }
}
