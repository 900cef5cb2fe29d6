package o;

public interface TenderTypes {
    /**
     * Each call yields SiteDetailsResponse values as an Iterable.
     */
    Iterable<SiteDetailsResponse> types();
}
