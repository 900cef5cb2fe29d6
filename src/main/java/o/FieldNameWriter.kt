package o

/** Writes the JSON field name that a numeric id stands for. */
interface FieldNameWriter {
    fun writeName(writer: JsonOutput, id: Int)
}
