package app.random

/**
 * A [kotlin.random.Random] that draws its bits from a java.util.Random given by [impl].
 */
abstract class AbstractPlatformRandom : kotlin.random.Random() {
  abstract fun impl(): java.util.Random

  /**
   * Keeps the top bitCount bits of nextInt; bitCount 8 gives 0 to 255. For 0 the mask is 0, so the
   * result is 0.
   */
  override fun nextBits(bitCount: Int): Int =
    (impl().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
