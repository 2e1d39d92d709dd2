package random

import java.util.Random

/**
 * Holds the Random that RandomImpl hands out.
 */
class RandomStorage {
    private val value: Any = Random()

    fun get(): Any = value
}
