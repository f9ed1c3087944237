package comparison

/*
 * Returns zero if [a] is equal to [b] or lower value if [a] is less than [b] or greater value otherwise.
 * The function considers `null` to be less than any value.
 */
public fun<T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identity check first also covers both being null, so two nulls compare equal before the null
    // ordering below applies.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // Safe only as far as the runtime types agree; mismatched Comparable types throw
    // ClassCastException inside compareTo.
    a as Comparable<Any>
    return a.compareTo(b)
}

/**
 * Returns a [Comparator] object for [Comparable] objects, which imposes the _natural order_ of elements.
 *
 * @see Comparable
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>
