/*
 * Exercises the completable operators against RxJava 2's test observer, recording each source's
 * side effect in calls so the tests can check which sources ran and in what order. step records
 * its name and completes, while failing records its name and then fails with an IOException
 * carrying that name.
 */
package completable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.CompletableSource;
import io.reactivex.exceptions.CompositeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs the operators of completable/ on real RxJava 2: concat order, the error path and the resume
 * path.
 */
public class CompletableOperatorsTest {

    /**
     * Holds source names, plus the error objects that DoOnEachCompletable's error callback adds;
     * tests clear it between cases.
     */
    private final List<Object> calls = new ArrayList<>();

    private FromRunnableCompletable step(final String name) {
        return new FromRunnableCompletable(() -> calls.add(name));
    }

    private FromCallableCompletable failing(final String name) {
        return new FromCallableCompletable(() -> {
            calls.add(name);
            throw new IOException(name);
        });
    }

    @Test
    public void concatRunsSourcesInOrderAndStopsAtTheFirstError() {
        // EMPTY completes without any side effect and must not break the chain, so the recorded
        // order is a, b, c.
        new ArrayCompletable(new CompletableSource[] {step("a"), step("b"), EmptyCompletable.EMPTY, step("c")})
                .test().assertComplete();
        assertEquals(Arrays.asList("a", "b", "c"), calls);

        calls.clear();
        // b fails, so c must never run and calls stays a, b.
        new ArrayCompletable(new CompletableSource[] {step("a"), failing("b"), step("c")})
                .test().assertError(IOException.class);
        assertEquals(Arrays.asList("a", "b"), calls);
    }

    @Test
    public void errorPathRunsTheCallbacksAndCanBeTurnedIntoCompletion() {
        // With calls::add as the error callback, the IOException is stored after "x", which gives
        // the size of two; the completion callback must not run.
        DoOnEachCompletable peek = new DoOnEachCompletable(failing("x"), calls::add, () -> calls.add("completed"));
        peek.test().assertError(IOException.class);
        assertEquals(2, calls.size());
        assertTrue(calls.get(1) instanceof IOException);

        // A failing onError callback is reported together with the original error.
        new DoOnEachCompletable(failing("y"), error -> { throw new IllegalStateException(); }, () -> { })
                .test().assertError(CompositeException.class);

        // Subscribing to peek again reruns failing("x"), and OnErrorCompletable turns that error
        // into completion.
        new OnErrorCompletable(peek).test().assertComplete();
    }

    @Test
    public void resumeSwitchesToTheFallbackOnlyAfterAnError() {
        // The function receives the error and returns the source to continue with: "x" fails, then
        // the fallback runs.
        new ResumeCompletable(new DoOnEachCompletable(failing("x"), error -> { }, () -> { }), error -> step("fallback"))
                .test().assertComplete();
        assertEquals(Arrays.asList("x", "fallback"), calls);

        calls.clear();
        // y completes, so the fallback function is never called.
        new ResumeCompletable(new DoOnEachCompletable(step("y"), error -> { }, () -> { }), error -> step("fallback"))
                .test().assertComplete();
        assertEquals(Arrays.asList("y"), calls);

        // A function that returns null instead of a fallback ends in a NullPointerException rather
        // than completion.
        new ResumeCompletable(new DoOnEachCompletable(failing("z"), error -> { }, () -> { }), error -> null)
                .test().assertError(NullPointerException.class);
    }
}
