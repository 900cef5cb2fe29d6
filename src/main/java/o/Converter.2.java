/*
 * Declares a typed one-way conversion from a value of F to T, plus a factory whose two lookup
 * hooks return null unless a subclass overrides them. A null result from a hook means the factory
 * supplies no converter for that type, so a subclass only overrides the direction it handles.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public interface Converter<F, T> {
    //  (Can return null)
    @Nullable
    T convert(F value) throws IOException;
    
    abstract class Factory {
        //  (Can return null)
        @Nullable
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, 
                                                              Retrofit retrofit) {
            // Null here is the default answer that this factory cannot build a request-body
            // converter for the type.
            return null;
        }
        
        //  (Can return null)
        @Nullable
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
