package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source that implements all the operations using [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : g7.a_2() {
  /**
   * Returns the calling thread's own generator, so no instance is shared across threads.
   */
  override fun b(): Random {
    return ThreadLocalRandom.current()
  }
}
