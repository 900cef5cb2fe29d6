/*
 * Singleton ScheduleListener whose onSchedule does nothing, so any exception it receives is
 * dropped.
 */
package o;

import app.ScheduleListener;

public final class EditableCardScheduleCallback implements ScheduleListener {
    public static final EditableCardScheduleCallback INSTANCE = new EditableCardScheduleCallback();

    private EditableCardScheduleCallback() {
    }

    @Override
    public final void onSchedule(Exception exc) {
    }
}
