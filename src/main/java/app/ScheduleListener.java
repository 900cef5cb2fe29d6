/*
 * Single-method callback run on scheduling, given an Exception argument.
 */
package app;

public interface ScheduleListener {
    void onSchedule(Exception exc);
}
