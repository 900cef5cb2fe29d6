package o;

/**
 * Runnable that, when run, calls closeScreen on the target
 * stored at construction.
 */
public final class CloseRunnable
  implements Runnable
{
  private V4ToV5Migration$V5$Target target;
  
  public CloseRunnable(V4ToV5Migration$V5$Target paramTarget)
  {
    target = paramTarget;
  }
  
  @Override
  public final void run()
  {
    V4ToV5Migration$V5$Target localTarget = target;
    AnalyticsDatabase_Impl.write(localTarget, "");
    localTarget.closeScreen();
  }
}
