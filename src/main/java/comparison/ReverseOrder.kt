/*
 * Comparator that swaps the arguments to compareTo; reversed returns the NaturalOrder singleton.
 */
package comparison

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}
