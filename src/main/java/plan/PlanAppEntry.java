package plan;

import coach.zing.fitness.hc.service.HealthConnectBroadcastReceiver;

/**
 * Sets the dependencies of a HealthConnectBroadcastReceiver; the app component implements it, and
 * BaseHealthReceiver calls it on the first broadcast.
 */
public interface PlanAppEntry {
    void injectReceiver(HealthConnectBroadcastReceiver receiver);
}
