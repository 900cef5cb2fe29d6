package com.bp.mobile.bpme.commonlibrary.utils.schedulers;

import internal.TaskScheduler;

/**
 * Supplies the schedulers for background I/O and for the main thread.
 */
public interface BaseSchedulerProvider {
    TaskScheduler ioScheduler();
    TaskScheduler mainThreadScheduler();
}
