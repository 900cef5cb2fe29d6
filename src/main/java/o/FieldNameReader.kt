package o

/** Reads the next JSON field name and gives the numeric id the generated adapters switch on. */
interface FieldNameReader {
    fun readNameId(reader: JsonInput): Int
}
