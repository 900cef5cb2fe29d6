package o;

public interface ResponseCode extends StatusHolder {
}
