package feature.fitness.pose;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import fitness.test.host.FitnessTestEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedFlowEmitter {

    private final MutableSharedFlow channel;
    private boolean enabled;
    private final SharedFlow flow;

    public SharedFlowEmitter() {
        // getFlow returns the view built from this same channel. enabled starts out true.
        MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.channel = channel;
        this.flow = FlowKt.asSharedFlow(channel);
        this.enabled = true;
    }

    public final SharedFlow getFlow() {
        return this.flow;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sends the flag as read at call time, with true as the second value. A result equal to
     * IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned unchanged; anything else becomes Unit.
     */
    public final Object emitEnabled(Continuation continuation) {
        Object result = this.channel.emit(new FitnessTestEvent(this.enabled, true), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
