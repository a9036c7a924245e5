package app.di2;

import android.content.Context;

import com.braze.Braze;

public abstract class BrazeModule implements Wi.a_2 {
    /**
     * Builds the Braze instance from the Context via provideBraze.
     */
    public static Braze provide(AnalyticsModule im, Context context) {
        return (Braze) Vi.c_2.d(im.provideBraze(context));
    }
}
