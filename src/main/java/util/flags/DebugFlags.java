/*
 * isEnabled returns the constant false on every call.
 */
package util.flags;

abstract class DebugFlags {
    public static final boolean isEnabled() {
        return false;
    }
}
