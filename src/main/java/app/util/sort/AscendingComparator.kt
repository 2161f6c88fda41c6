/*
 * Sorts in natural order; reversed returns the descending singleton rather than a wrapping
 * comparator.
 */
package app.util.sort

object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(
        leftComparable: Comparable<Any>,
        rightComparable: Comparable<Any>
    ): Int {
        return leftComparable.compareTo(rightComparable)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }
}
