/*
 * List type whose subList returns a live, index-shifted view of the same list, a SubListView.
 * Reads go through to the source list.
 */
package o;

import java.util.List;

public abstract interface SyncedList<E> extends List<E>, SyncedCollection<E>
{
  @Override
  default List subList(int paramInt1, int paramInt2)
  {
    return (List)createSubList(paramInt1, paramInt2);
  }

  /**
   * The default view checks the bounds fromIndex ≤ toIndex ≤ size() when it is built, and throws
   * if they fail.
   */
  default SyncedList<E> createSubList(int paramInt1, int paramInt2)
  {
    return new SubListView<>(this, paramInt1, paramInt2);
  }

  final class SubListView<E> extends AbstractListBase<E>
    implements SyncedList<E>
  {
    private final SyncedList<E> source;
    private final int offset;
    private final int endIndex;
    /**
     * The size is fixed when the view is built, so the view does not follow later changes to the
     * source's length.
     */
    private int size;

    public SubListView(SyncedList<? extends E> paramSyncedList, int paramInt1, int paramInt2)
    {
      Preconditions.checkNotNull(paramSyncedList, "");
      source = (SyncedList<E>)paramSyncedList;
      offset = paramInt1;
      endIndex = paramInt2;
      IndexChecks.checkFromToIndex(paramInt1, paramInt2, paramSyncedList.size());
      size = (paramInt2 - paramInt1);
    }

    @Override
    public final List subList(int paramInt1, int paramInt2)
    {
      return (List)createSubList(paramInt1, paramInt2);
    }

    @Override
    public final E get(int paramInt)
    {
      IndexChecks.checkIndex(paramInt, size);
      // The index is checked against the view's size first, so the view cannot read past its own
      // range even when the source is longer.
      return source.get(offset + paramInt);
    }

    @Override
    public final int getSize()
    {
      return size;
    }

    @Override
    public final SyncedList<E> createSubList(int paramInt1, int paramInt2)
    {
      IndexChecks.checkFromToIndex(paramInt1, paramInt2, size);
      SyncedList<E> localSource = source;
      int i = offset;
      // Nested views point straight at the root source with the offsets added together. For
      // example, a view with offset 2 given range (1, 3) becomes a view over source indexes 3 to
      // 5, with no chain of views.
      return new SubListView<>(localSource, paramInt1 + i, i + paramInt2);
    }
  }
}
