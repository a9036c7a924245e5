package app.di2;

public abstract class SchedulerModule implements Wi.a_2 {
    /**
     * Despite the class name, this returns provideMoshi's result as wi.s_2.
     */
    public static wi.s_2 provide(NetworkModule networkModule) {
        return (wi.s_2) Vi.c_2.d(networkModule.provideMoshi());
    }
}
