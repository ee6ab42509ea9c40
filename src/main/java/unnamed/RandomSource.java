package unnamed;

import java.util.Random;

/**
 * The game's source of random numbers.
 */
public final class RandomSource {
    private static final Random random = new Random();

    /**
     * A random whole number from 0 to bound - 1.
     */
    public static int nextInt(int bound) {
        // bound must be positive, or Random.nextInt throws IllegalArgumentException.
        return random.nextInt(bound);
    }
}
