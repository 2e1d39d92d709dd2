/*
 * Subclasses supply their java.util.Random instance through getRandom.
 */
package random

import java.util.Random

abstract class RandomBase {
    abstract fun getRandom(): Random
}
