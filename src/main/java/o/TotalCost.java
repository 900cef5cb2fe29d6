package o;

public interface TotalCost extends BaseMarker {
}
