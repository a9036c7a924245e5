package library.version;

import kotlin.KotlinVersion;

public abstract class SafeVersionInfo {
    /**
     * Returns null when KotlinVersion cannot be loaded at runtime, instead of propagating
     * NoClassDefFoundError.
     */
    public static String getVersionInfo() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
