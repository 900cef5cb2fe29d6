package o;

import com.google.gson.Gson;
import o.json.ProfileView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;

/**
 * Picks the XML or the Gson converter depending on which marker annotation is present.
 */
final public class AnnotationRoutingConverterFactory extends BodyConverter.Factory {
    private final BodyConverter.Factory xmlConverter;
    private final BodyConverter.Factory gsonConverter;

    public AnnotationRoutingConverterFactory(Gson gson) {
        Persister persister = new Persister();
        java.util.Objects.requireNonNull(persister, "serializer == null");
        this.xmlConverter = new MethodInvocation(persister);
        this.gsonConverter = new GsonBodyConverterFactory(java.util.Objects.requireNonNull(gson, "gson == null"));
    }

    @Override
    final public BodyConverter<?, RequestBody> requestConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        for (Annotation annotation : annotationArr2) {
            if (annotation.annotationType() == RuntimeMarker.class) {
                return this.xmlConverter.requestConverter(type, annotationArr, annotationArr2, retrofit);
            }
            if (annotation.annotationType() == ProfileView.class) {
                return this.gsonConverter.requestConverter(type, annotationArr, annotationArr2, retrofit);
            }
        }
        return null;
    }

    @Override
    final public BodyConverter<ResponseBody, ?> read(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType() == RuntimeMarker.class) {
                return this.xmlConverter.read(type, annotationArr, retrofit);
            }
            if (annotation.annotationType() == ProfileView.class) {
                return this.gsonConverter.read(type, annotationArr, retrofit);
            }
        }
        return null;
    }
}
