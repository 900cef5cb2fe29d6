package o;

import io.reactivex.functions.Consumer;

/**
 * The accepted value is ignored. The stored target (a screen) is closed.
 */
public final class CloseErrorConsumer
  implements Consumer
{
  private V4ToV5Migration$V5$Target target;
  
  public CloseErrorConsumer(V4ToV5Migration$V5$Target paramTarget)
  {
    target = paramTarget;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    V4ToV5Migration$V5$Target localTarget = target;
    localTarget.closeScreen();
  }
}
