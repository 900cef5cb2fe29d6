package o;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit's Gson converter factory (converter-gson) as a {@link BodyConverter.Factory}. */
public final class GsonBodyConverterFactory extends BodyConverter.Factory {
    private final GsonConverterFactory gson;

    public GsonBodyConverterFactory(Gson gson) {
        this.gson = GsonConverterFactory.create(gson);
    }

    @Override
    @SuppressWarnings("unchecked")
    public BodyConverter<?, RequestBody> requestConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        retrofit2.Converter<Object, RequestBody> converter = (retrofit2.Converter<Object, RequestBody>)
                gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        return converter::convert;
    }

    @Override
    public BodyConverter<ResponseBody, ?> read(Type type, Annotation[] annotations, Retrofit retrofit) {
        retrofit2.Converter<ResponseBody, ?> converter = gson.responseBodyConverter(type, annotations, retrofit);
        return converter::convert;
    }
}
