package random;

import ad.f;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends bd.a {
    @Override
    public final Random b() {
        // Bound to the calling thread; callers should not hand it to other threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        f.d(current, "current()");
        return current;
    }
}
