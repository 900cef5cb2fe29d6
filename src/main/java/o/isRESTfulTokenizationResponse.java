package o;

public interface isRESTfulTokenizationResponse {
    getBinData getBinData();
}
