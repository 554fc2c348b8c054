/*
 * Supplies RandomBase's nextInt2 from the calling thread's ThreadLocalRandom; getRandom can be
 * overridden to use another source.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSource extends RandomBase {
    @Override // unnamed.RandomBase
    public final int nextInt2(int randomNumber) {
        return getRandom().nextInt(randomNumber);
    }

    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
