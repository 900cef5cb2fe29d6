/*
 * Contract with one Boolean check, canRead, that implementers must answer.
 */
package o

interface FuelAmountReader {

    fun canRead(): Boolean
}
