package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source that implements all the operations using [ThreadLocalRandom].
 */
class ThreadLocalRandomProvider : AbstractPlatformRandom() {
  /**
   * Returns the calling thread's own generator, so no instance is shared across threads.
   */
  override fun impl(): Random {
    return ThreadLocalRandom.current()
  }
}
