/*
 * Swaps the operands: compare(1, 2) returns 2.compareTo(1), which is positive, so larger values
 * sort first. Reversed gives the ascending singleton.
 */
package app.util.sort

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(
        leftComparable: Comparable<Any>,
        rightComparable: Comparable<Any>
    ): Int {
        return rightComparable.compareTo(leftComparable)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator
    }
}
