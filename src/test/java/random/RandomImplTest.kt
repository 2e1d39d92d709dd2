/*
 * Checks that getRandom() hands back the same object on repeated calls and that its nextInt(10)
 * falls in 0..9.
 */
package random

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomImplTest {
    @Test fun handsOutTheStoredRandom() {
        val impl = RandomImpl()
        val random = impl.getRandom()
        assertSame(random, impl.getRandom())
        assertTrue(random.nextInt(10) in 0..9)
    }
}
