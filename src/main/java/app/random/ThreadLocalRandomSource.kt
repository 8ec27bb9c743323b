/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom every time impl is read.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomBase

internal class ThreadLocalRandomSource : RandomBase() {
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
