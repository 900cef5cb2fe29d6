/*
 * Consumer that ignores the value it receives and, on every accept, calls
 * NonBlockingScheduler.write with the stored executor and code.
 */
package o;

public final class BlockingExecutorConsumer implements DeleteAccountResponse
{
    private NonBlockingScheduler executor;
    private int code;
    
    public BlockingExecutorConsumer(final NonBlockingScheduler executor, final int code) {
        this.executor = executor;
        this.code = code;
    }
    
    @Override
    public final void accept(final Object o) {
        NonBlockingScheduler.write(this.executor, this.code);
    }
}
