package o;

/**
 * The accepted value is ignored. Only the stored target is passed to the static
 * V4ToV5Migration$V5$Target.RemoteActionCompatParcelizer.
 */
public final class CloseErrorConsumer
  implements DeleteAccountResponse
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
    V4ToV5Migration$V5$Target.RemoteActionCompatParcelizer(localTarget);
  }
}
