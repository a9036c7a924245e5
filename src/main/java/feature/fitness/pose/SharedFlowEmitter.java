package feature.fitness.pose;

import Gk.C_2;
import Gk.E_2;
import Gk.i_2;
import Gk.x_2;

import aj.b_2;

import fitness.test.host.FitnessTestEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedFlowEmitter {

    private final x_2 channel;
    private boolean enabled;
    private final C_2 flow;

    public SharedFlowEmitter() {
        // getFlow returns the view built from this same channel. enabled starts out true.
        x_2 channel = E_2.b(0, 0, null, 7, null);
        this.channel = channel;
        this.flow = i_2.a(channel);
        this.enabled = true;
    }

    public final C_2 getFlow() {
        return this.flow;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sends the flag as read at call time, with true as the second value. A result equal to
     * b_2.e() is returned unchanged; anything else becomes Unit.
     */
    public final Object emitEnabled(Continuation continuation) {
        Object result = this.channel.b(new FitnessTestEvent(this.enabled, true), continuation);
        return result == b_2.e() ? result : Unit.INSTANCE;
    }
}
