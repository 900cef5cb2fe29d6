package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Retrofit's {@link retrofit2.Converter} as the app's converter factories name it. {@link Factory} is Retrofit's
 * converter factory: Retrofit's two look-ups reach the factories' renamed methods ({@code requestConverter},
 * {@code read}).
 */
public interface BodyConverter<F, T> extends retrofit2.Converter<F, T> {

    abstract class Factory extends retrofit2.Converter.Factory {
        /** The converter of a request body, or null when this factory does not convert it. */
        public BodyConverter<?, RequestBody> requestConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        /** The converter of a response body, or null when this factory does not convert it. */
        public BodyConverter<ResponseBody, ?> read(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Override
        public final retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return requestConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        @Override
        public final retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return read(type, annotations, retrofit);
        }
    }
}
