package webview.darkmode;

import webview.internal.ReplacementAlternativesInteractor;

/**
 * Helper class for checking support for WebView features.
 */
public abstract class DarkModeSupport {

    /**
     * The result comes entirely from check for the given feature name.
     */
    public static boolean isSupported(
            String feature) {
        return ReplacementAlternativesInteractor.check(feature);
    }
}
