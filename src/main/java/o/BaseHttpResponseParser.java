package o;

public interface BaseHttpResponseParser extends ValueProperty {

}
