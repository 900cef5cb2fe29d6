/*
 * Turns the JsonOutput writer API into event callbacks. Each write call is forwarded to one
 * abstract on* hook and returns this for chaining, so a subclass receives JSON tokens instead of
 * text. Boxed nulls become onNull, and numbers holding a whole value are reported through onLong
 * instead of onDouble.
 */
package o;

import java.io.CharArrayWriter;
import java.io.IOException;

public abstract class PaymentInstrumentRTMD extends JsonOutput {
    protected abstract void onBoolean(boolean z) throws IOException;

    protected abstract void onBeginObject() throws IOException;

    protected abstract void onEndArray() throws IOException;

    protected abstract void onNull() throws IOException;

    protected abstract void onEndObject() throws IOException;

    protected abstract void onBeginArray() throws IOException;

    protected abstract void onLong(long j) throws IOException;

    protected abstract void onName(String str) throws IOException;

    protected abstract void onString(String str) throws IOException;

    protected abstract void onDouble(double d) throws IOException;

    public PaymentInstrumentRTMD() {
        // Passes the superclass an empty CharArrayWriter, since output in this class goes through
        // the hooks rather than a character stream.
        super(new CharArrayWriter(0));
    }

    @Override // o.JsonOutput
    public final JsonOutput endObject() throws IOException {
        onEndObject();
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput beginObject() throws IOException {
        onBeginObject();
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput endArray() throws IOException {
        onEndArray();
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput beginArray() throws IOException {
        onBeginArray();
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput name(String str) throws IOException {
        onName(str);
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput nullValue() throws IOException {
        onNull();
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput value(boolean z) throws IOException {
        onBoolean(z);
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput value(Boolean bool) throws IOException {
        // A null Boolean is reported as a JSON null rather than throwing on unboxing.
        if (bool == null) {
            onNull();
        } else {
            onBoolean(bool.booleanValue());
        }
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput value(double d) throws IOException {
        // Whole values go to onLong: 3.0 becomes onLong(3), while 3.5 goes to onDouble(3.5). NaN
        // casts to 0, which is not equal to NaN, so it goes to onDouble. 1e30 saturates to
        // Long.MAX_VALUE, which is not equal back, so it also goes to onDouble. -0.0 equals 0, so
        // it becomes onLong(0).
        long j = (long) d;
        if (d == ((double) j)) {
            onLong(j);
        } else {
            onDouble(d);
        }
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput value(long j) throws IOException {
        onLong(j);
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput value(Number number) throws IOException {
        // A null Number goes to onNull. Any other Number is converted with doubleValue and then
        // takes the same whole-number test as value(double).
        if (number == null) {
            onNull();
        } else {
            double doubleValue = number.doubleValue();
            long j = (long) doubleValue;
            if (doubleValue == ((double) j)) {
                onLong(j);
            } else {
                onDouble(doubleValue);
            }
        }
        return this;
    }

    @Override // o.JsonOutput
    public final JsonOutput value(String str) throws IOException {
        onString(str);
        return this;
    }

    @Override // o.JsonOutput, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
    }
}
