/*
 * Supplies the RxJava schedulers for background I/O work and UI work.
 */
package com.bp.mobile.bpme.commonlibrary.utils.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler io();
    Scheduler ui();
}
