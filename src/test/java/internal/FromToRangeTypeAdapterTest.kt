package internal

import com.google.gson.Gson
import com.google.gson.stream.MalformedJsonException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The generated Gson adapter reads its fields by id through the package's name table. */
class FromToRangeTypeAdapterTest {
    private val names = GeneratedFieldNames()
    private val adapter = FromToRangeTypeAdapter(Gson(), names, names)

    @Test
    fun readsBooleanAsTextSkipsUnknownKeysAndTakesNull() {
        val range = adapter.fromJson("""{"from":true,"opening":[1,{"a":2}],"to":null}""") as FromToRange
        assertEquals("true", range.from)
        assertNull(range.to)
        assertEquals("""{"from":"true","to":null}""", adapter.toJson(range))
    }

    @Test(expected = MalformedJsonException::class)
    fun malformedValueFails() {
        adapter.fromJson("""{"from":"06:00","to":}""")
    }
}
