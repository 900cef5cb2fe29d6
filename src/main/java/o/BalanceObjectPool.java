/*
 * Abstract pool base whose queue comes from Address.read(20); subclasses supply create.
 */
package o;

import java.util.Queue;

abstract class BalanceObjectPool<T extends getReferralPointsYearly>
{
    final Queue<T> pool;
    
    BalanceObjectPool() {
        this.pool = Address.read(20);
    }
    
    abstract T create();
}
