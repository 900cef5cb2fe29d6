/*
 * Chooses, per Retrofit method, between a converter factory built around a Simple XML Persister
 * and a Gson converter factory, depending on a marker annotation on that method. Both delegates
 * are built once in the constructor and reused for every lookup. When neither RuntimeMarker nor
 * ProfileView is found, the factory returns null, which tells Retrofit to try the next registered
 * converter factory.
 */
package o;

import com.google.gson.Gson;
import o.json.ProfileView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Picks the XML or the Gson converter depending on which marker annotation is present.
 */
final public class AnnotationRoutingConverterFactory extends Converter.Factory {
    private final Converter.Factory xmlConverter;
    private final Converter.Factory gsonConverter;

    public AnnotationRoutingConverterFactory(Gson gson) {
        Persister persister = new Persister();
        java.util.Objects.requireNonNull(persister, "serializer == null");
        // Each instance of this factory creates its own Persister, and a null Gson fails here at
        // construction rather than at the first call.
        this.xmlConverter = new MethodInvocation(persister);
        this.gsonConverter = GsonConverterFactory.create(java.util.Objects.requireNonNull(gson, "gson == null"));
    }

    @Override
    final public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // Only the method annotations are scanned, and the first marker found wins, so a method
        // carrying both markers uses whichever one the array lists first.
        for (Annotation annotation : annotationArr2) {
            if (annotation.annotationType() == RuntimeMarker.class) {
                return this.xmlConverter.requestBodyConverter(type, annotationArr, annotationArr2, retrofit);
            }
            if (annotation.annotationType() == ProfileView.class) {
                return this.gsonConverter.requestBodyConverter(type, annotationArr, annotationArr2, retrofit);
            }
        }
        return null;
    }

    @Override
    final public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType() == RuntimeMarker.class) {
                return this.xmlConverter.responseBodyConverter(type, annotationArr, retrofit);
            }
            if (annotation.annotationType() == ProfileView.class) {
                return this.gsonConverter.responseBodyConverter(type, annotationArr, retrofit);
            }
        }
        return null;
    }
}
