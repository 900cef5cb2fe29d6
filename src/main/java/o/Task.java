package o;

/**
 * A task that runs; {@link PoolingByteArrayOutputStream} is one.
 */
public interface Task extends Runnable {
}
