/*
 * Declares four Retrofit calls to the same stations endpoint. They differ only in which filter
 * query parameters they attach. Latitude, longitude and limit travel as strings, and each call
 * yields an Observable of a StationResponse that wraps a station list. Retrofit builds the
 * implementation from these annotations, so a caller picks the method that matches the filter
 * lists it holds.
 */
package o;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The station finder's stations (https://api.example/geome/proxy/v1/v2/): the nearest {@code limit} stations to
 * lat/lng, nearest first; with product and/or facility codes only the stations that offer every one of them.
 */
public interface StationApi {
    /**
     * Without filters only lat, lng and limit go in the query string.
     */
    @GET("stations")
    Observable<StationResponse<List<Station>>> getAllStations(@Query("lat") String lat, @Query("lng") String lng,
                                                        @Query("limit") String limit);

    /**
     * Retrofit repeats a List query parameter once per element, so facilities [a, b] are sent as
     * facilities=a&facilities=b.
     */
    @GET("stations")
    Observable<StationResponse<List<Station>>> getStationsByFacilities(@Query("lat") String lat, @Query("lng") String lng,
                                                                 @Query("limit") String limit,
                                                                 @Query("facilities") List<String> facilities);

    @GET("stations")
    Observable<StationResponse<List<Station>>> getStationsByProducts(@Query("lat") String lat, @Query("lng") String lng,
                                                               @Query("limit") String limit,
                                                               @Query("products") List<String> products);

    /**
     * Products and facilities go together in one request, each list repeated per element as in the
     * calls above.
     */
    @GET("stations")
    Observable<StationResponse<List<Station>>> getStationsByProductsAndFacilities(@Query("lat") String lat,
                                                                            @Query("lng") String lng,
                                                                            @Query("limit") String limit,
                                                                            @Query("products") List<String> products,
                                                                            @Query("facilities") List<String> facilities);
}
