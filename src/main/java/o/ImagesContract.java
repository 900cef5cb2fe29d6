/*
 * Retrofit converter that reads a response body's character stream into the given class with a
 * Simple XML Serializer, strict or lenient as set at construction. A null result becomes an
 * IllegalStateException. Runtime and I/O exceptions pass through unchanged, while other checked
 * exceptions are wrapped in RuntimeException. The finally block closes the body on every path.
 */
package o;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ImagesContract<T> implements Converter<Object, Object> {
    private final Class<T> type;
    private final org.simpleframework.xml.Serializer serializer;
    private final boolean strict;

    ImagesContract(Class<T> type, org.simpleframework.xml.Serializer serializer, boolean strict) {
        this.type = type;
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        try {
            Object result = this.serializer.read(this.type, responseBody.charStream(), this.strict);
            if (result != null) {
                return result;
            }
            throw new IllegalStateException("Could not deserialize body as " + this.type);
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            responseBody.close();
        }
    }
}
