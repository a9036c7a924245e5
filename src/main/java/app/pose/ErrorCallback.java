/*
 * Receives error messages with integer codes and pose landmarker result bundles; DefaultImpls
 * supplies the default-argument path for onError.
 */
package app.pose;

public interface ErrorCallback {
    void onError(String errorMessage, int errorCode);

    void onEvent(PoseLandmarkerResultBundle resultBundle);

    public abstract class DefaultImpls {
        public static void onError(ErrorCallback errorCallback, String errorMessage, int errorCode, int mask, Object obj) {
            // A non-null obj marks a super call, which this path rejects by throwing.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
            }
            // When mask has the 2 bit set, the caller omitted errorCode, so it defaults to 0.
            if ((mask & 2) != 0) {
                errorCode = 0;
            }
            errorCallback.onError(errorMessage, errorCode);
        }
    }
}
