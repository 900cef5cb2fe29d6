/*
 * Integer interval, printed as first..last, that counts as empty when first > last; two overrides
 * return its bounds.
 */
package o

class IntInterval(start: Int, endInclusive: Int) : IntProgressionBase(start, endInclusive, 1), buildJSON, setExpirationMonth<Int> {
    override fun RemoteActionCompatParcelizer(): Int = first
    override fun read(): Int = last

    /**
     * Any two empty intervals are equal whatever their bounds, e.g. 1..0 equals 5..3.
     */
    override fun equals(other: Any?): Boolean =
        other is IntInterval &&
                (this.write() && other.write() ||
                        this.first == other.first && this.last == other.last)

    /**
     * Empty intervals share -1 so the hash agrees with equals; 2..4 hashes to 31*2+4 = 66.
     */
    override fun hashCode(): Int =
        if (write()) -1 else 31 * first + last

    // true when the range is empty
    override fun write(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range with some initial values. */
        val EMPTY = IntInterval(1, 0)
    }
}
