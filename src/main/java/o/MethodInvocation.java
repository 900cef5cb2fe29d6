/*
 * Turns request objects into UTF-8 XML bodies and answers back into objects for Retrofit, both
 * through one simple-xml Serializer. Each method returns null for a type that is not a plain Class
 * (a parameterized List<T>, say), which Retrofit takes as declining, so the next registered
 * factory is asked.
 */
package o;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.simpleframework.xml.Serializer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The simple-xml converter factory of the loyalty service's XML calls: request bodies are written by the
 * serializer, answers are read by it into their class (ImagesContract). Only classes convert: other types are left
 * to the next factory.
 */
final class MethodInvocation extends Converter.Factory {
    private static final MediaType XML = MediaType.get("application/xml; charset=UTF-8");

    private final Serializer serializer;
    private final boolean strict;

    /**
     * Reading defaults to strict.
     */
    MethodInvocation(Serializer serializer) {
        this(serializer, true);
    }

    MethodInvocation(Serializer serializer, boolean strict) {
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        return (Converter<Object, RequestBody>) value -> {
            Buffer buffer = new Buffer();
            // Try-with-resources closes the writer, which flushes its buffered characters into the
            // buffer before it is read below.
            try (Writer writer = new OutputStreamWriter(buffer.outputStream(), "UTF-8")) {
                serializer.write(value, writer);
            } catch (RuntimeException | IOException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return RequestBody.create(buffer.readByteString(), XML);
        };
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        // The strict flag reaches only this side: ImagesContract gets it with the class and
        // serializer and does the reading.
        return (Converter) new ImagesContract<>((Class<?>) type, serializer, strict);
    }
}
