/*
 * Base for scope values whose size is the size of the children plus the measured size of the held
 * value. The helper notifyObservers tells either a node's own change source or its parent source
 * that something changed, depending on whether the inner node shares the same owner.
 */
package o;

public abstract class DeferredScope extends ValueHolder
  implements SizeCalculator
{
  public boolean active;
  public boolean dirty;

  // Integer.MIN_VALUE stands for an unknown size
  @Override
  public final int sizeOf(Owner paramOwner)
  {
    Preconditions.checkNotNull(paramOwner, "");
    if (!isValid())
      return Integer.MIN_VALUE;
    int i = childSize(paramOwner);
    if (i == Integer.MIN_VALUE)
      return Integer.MIN_VALUE;
    // The child size is checked before adding, so the sentinel spreads instead of being offset.
    // For example, a child size of 10 plus a measured value of 4 gives 14, while an unknown child
    // size stays unknown. Inactive owners use measure, and every other owner uses measureOther.
    return i + ((paramOwner instanceof Inactive) ? Sizes.measure(getValue()) : Sizes.measureOther(getValue()));
  }

  protected static void notifyObservers(ScopeNode paramScopeNode)
  {
    Preconditions.checkNotNull(paramScopeNode, "");
    ScopeNode localScopeNode = paramScopeNode.inner;
    // A missing inner node counts as a different owner, so the node's own observer is notified.
    // When the owners match, the event goes up to the parent source, and nothing happens if the
    // parent or its observer is null.
    if (!Preconditions.areEqual(localScopeNode != null ? localScopeNode.owner : null, paramScopeNode.owner))
    {
      ((ChangeSource)paramScopeNode.owner.state.source).getObserver().onChanged();
      return;
    }
    ChangeSource localChangeSource = ((ChangeSource)paramScopeNode.owner.state.source).getParent();
    if (localChangeSource != null)
    {
      ChangeObserver localChangeObserver = localChangeSource.getObserver();
      if (localChangeObserver != null)
        localChangeObserver.onChanged();
    }
  }

  public abstract LayoutHandle getHandle();

  public abstract DeferredScope getInnerScope();

  public abstract ScopeResult getResult();

  public abstract HostNode getHostNode();

  public abstract DeferredScope getOuterScope();

  public abstract boolean isValid();

  public abstract long getOffset();

  public abstract void refresh();

  public abstract int childSize(Owner paramOwner);
}
