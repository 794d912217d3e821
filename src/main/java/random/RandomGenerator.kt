package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/** The platform random source: each call draws from the calling thread's ThreadLocalRandom. */
class RandomGenerator : Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
