/*
 * Builds Retrofit services that share one OkHttp client. The nested factory lets a method return
 * Observable<StationResponse<T>>: it rewrites that type to Observable<Response<T>>, asks Retrofit
 * for the next adapter for it (the RxJava 2 factory), and maps each Response into a
 * StationResponse. Registration order matters, because Retrofit asks factories in the order they
 * were added and this one must come before RxJava2CallAdapterFactory.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for a base URL (Gson bodies, RxJava 2 calls). An {@code Observable<StationResponse<T>>} call
 * gives each HTTP answer, successful or not, as a {@link StationResponse} (the response and its body); a failed connection
 * is the Observable's error.
 */
public final class ApiFactory {
    /**
     * One client serves every built service, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ApiFactory() {
    }

    public static <S> S create(Class<S> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new Response2Adapters())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /** Observable<StationResponse<T>>: Retrofit's Observable<Response<T>>, each answer wrapped. */
    static final class Response2Adapters extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so the next
            // factory is tried; a raw Observable falls through here too.
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // getParameterUpperBound turns a wildcard such as ? extends StationResponse<X> into
            // its bound.
            Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (getRawType(item) != StationResponse.class || !(item instanceof ParameterizedType)) {
                return null;
            }
            Type body = getParameterUpperBound(0, (ParameterizedType) item);
            // For Observable<StationResponse<Station>>, these build Observable<Response<Station>>
            // for the delegate.
            Type responses = new ParameterizedType() {
                public Type[] getActualTypeArguments() { return new Type[]{body}; }
                public Type getRawType() { return Response.class; }
                public Type getOwnerType() { return null; }
            };
            Type observableOfResponses = new ParameterizedType() {
                public Type[] getActualTypeArguments() { return new Type[]{responses}; }
                public Type getRawType() { return Observable.class; }
                public Type getOwnerType() { return null; }
            };
            // nextCallAdapter skips this factory, so the lookup cannot come back here.
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Response<Object>>> delegate = (CallAdapter<Object, Observable<Response<Object>>>)
                    retrofit.nextCallAdapter(this, observableOfResponses, annotations);
            return new CallAdapter<Object, Observable<StationResponse<Object>>>() {
                @Override
                public Type responseType() {
                    // The body type stays T, so Gson still parses the body as T.
                    return delegate.responseType();
                }

                @Override
                public Observable<StationResponse<Object>> adapt(Call<Object> call) {
                    // Every Response, whatever its status, is wrapped.
                    return delegate.adapt(call).map(StationResponse::new);
                }
            };
        }
    }
}
