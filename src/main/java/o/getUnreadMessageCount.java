package o;

public enum getUnreadMessageCount {
    EXPONENTIAL,
    LINEAR
}
