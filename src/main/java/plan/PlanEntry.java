package plan;

import coach.zing.fitness.hc.service.HealthConnectForegroundService;

/**
 * Sets the dependencies of a HealthConnectForegroundService; the service component implements it,
 * and BaseHealthService calls it in onCreate.
 */
public interface PlanEntry {
    void injectService(HealthConnectForegroundService service);
}
