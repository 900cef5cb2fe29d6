/*
 * Interaction emitter backed by a 16-slot event buffer that drops its oldest event when full. The
 * buffer itself is exposed as the event stream.
 */
package o;

import kotlin.Unit;

public final class Layer implements InteractionEmitter {

    private final EventBuffer<InteractionEvent> delegate = EventBuffers.create(16, OverflowPolicy.DROP_OLDEST);

    @Override
    public final EventStream getEvents() {
        return (EventStream) this.delegate;
    }

    @Override
    public final Object emit(InteractionEvent interaction, Resumable<? super Unit> continuation) {
        Object obj = this.delegate.emit(interaction, continuation);
        // If the buffer suspends the caller, the suspension marker is returned so the coroutine
        // resumes later. Any other outcome is reported as Unit.
        return obj == SuspendState.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final boolean tryEmit(InteractionEvent interaction) {
        AnalyticsDatabase_Impl.checkNotNull(interaction, "");
        return this.delegate.tryEmit(interaction);
    }
}
