/*
 * Open-addressing hash set with linear probing over a power-of-two table. Its backShiftDelete
 * removes an entry and pulls later entries of the probe chain back so the chain stays unbroken.
 */
package app;

public final class ObjectHashSet<T>
{
  public final float loadFactor = 0.75F;
  public int mask;
  public int size;
  public T[] table;
  public int threshold;

  public ObjectHashSet()
  {
    this((byte) 0);
  }

  private ObjectHashSet(byte ignored)
  {
    // numberOfLeadingZeros(15) is 28, so the table starts at 1 << 4 = 16 slots, with mask 15 and
    // threshold 12.
    int i = 1 << 32 - Integer.numberOfLeadingZeros(15);
    this.mask = (i - 1);
    this.threshold = ((int)(i * this.loadFactor));
    this.table = (T[]) new Object[i];
  }

  // Clears the slot and shifts following entries of the probe chain back into the gap
  public final boolean backShiftDelete(int slot, T[] items, int capacityMask)
  {
    this.size -= 1;
    while (true)
    {
      int next = slot + 1;
      while (true)
      {
        next &= capacityMask;
        T item = items[next];
        if (item == null)
        {
          items[slot] = null;
          return true;
        }
        int hash = item.hashCode() * -1640531527;
        int home = (hash ^ hash >>> 16) & capacityMask;
        // Moves the item only if its home slot is not cyclically inside (slot, next]. With mask
        // 15, slot 14 and wrapped next 1, home 13 moves into 14 but home 0 stays.
        if (slot <= next ? slot >= home || home > next : slot >= home && home > next)
        {
          items[slot] = item;
          slot = next;
          break;
        }
        next++;
      }
    }
  }
}
