package o;

final class Pools {

    /**
     * Interface for managing a pool of objects.
     *
     * @param <T> The pooled type.
     */
    interface Pool<T> {

        /**
         * @return An instance from the pool if such, null otherwise.
         */
        T acquire();

        /**
         * Release an instance to the pool.
         *
         * @param instance The instance to release.
         * @return Whether the instance was put in the pool.
         */
        boolean release(T instance);

        /**
         * Release instances to the pool.
         *
         * @param elements Elements to release.
         * @param count Number of elements to release.
         */
        void releaseAll(T[] elements, int count);
    }

    /**
     * Simple non-synchronized pool of objects.
     *
     * @param <T> The pooled type.
     */
    static final class SimplePool<T> implements Pool<T> {
        // Maximum pool size
        private final Object[] pool = new Object[256];

        // Number of pooled instances
        private int size;

        @Override
        @SuppressWarnings("unchecked")
        public final T acquire() {
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                T instance = (T) pool[lastPooledIndex];
                pool[lastPooledIndex] = null;
                size--;
                return instance;
            }
            return null;
        }

        @Override
        public final boolean release(T instance) {
            if (size < pool.length) {
                pool[size] = instance;
                size++;
                return true;
            }
            return false;
        }

        @Override
        public final void releaseAll(T[] array, int size) {
            if (size > array.length) {
                size = array.length;
            }
            for (int i = 0; i < size; i++) {
                T element = array[i];
                if (this.size < pool.length) {
                    pool[this.size] = element;
                    this.size++;
                }
            }
        }
    }
}
