package o;

/**
 * Returns the current time from a shared TimeProvider, creating that provider on the first call.
 */
public final class Clock {
  
  public static double now(){
    if (TimeProvider.instance == null) {
      TimeProvider.instance = new TimeProvider();
    }
    return TimeProvider.instance.timeSource.now();
  }
  
}
