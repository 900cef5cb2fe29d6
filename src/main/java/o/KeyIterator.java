package o;

public final class KeyIterator<K, V> extends PairArrayIterator<K, V, K> {
   @Override
   public final K next() {
      int index = this.position;
      int current = counter;
      // Entries are stored as key/value pairs, so step over both slots.
      this.position += 2;
      // From position 4 this returns array[4] and leaves position at 6.
      return (K)this.array[this.position - 2];
   }
}
