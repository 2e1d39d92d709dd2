/*
 * Supplies RandomBase with the object held by its own RandomStorage, cast to Random on each call.
 */
package random

import java.util.Random

class RandomImpl : RandomBase() {
    private val storage = RandomStorage()
    override fun getRandom(): Random {
        return storage.get() as Random
    }
}
