/*
 * Gathers static null checks that throw with either a fixed message or one supplied by the caller.
 */
package di.internal;

public abstract class Preconditions {
    public static void checkBuilderRequirement(Object obj, Class cls) {
        if (obj == null) {
            // For AppInfo.class, the message reads "app.status.AppInfo must be set".
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference) {
        // getClass() throws NullPointerException with no message when the reference is null.
        reference.getClass();
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static <T> T checkNotNullProvided(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
