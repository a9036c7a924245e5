/*
 * Applies WebView dark-mode settings. When ReplacementAlternativesInteractor reports native
 * support, it uses the platform's own WebSettings call; otherwise it uses a provider looked up for
 * the settings object if one is available, and throws the exception built by
 * unsupportedException() when neither path exists.
 */
package webview.darkmode;

import android.webkit.WebSettings;

import webview.internal.DarkModeProvider;
import webview.internal.ReplacementAlternativesInteractor;
import webview.internal.SettingsProviderFactory;

/**
 * Helper class for {@link WebSettings} related APIs.
 */
public abstract class WebViewDarkModeSettings {

    /**
     * The provider is looked up again on every call rather than cached.
     */
    private static DarkModeProvider getProvider(WebSettings webSettings) {
        return SettingsProviderFactory.getInstance().forSettings(webSettings);
    }

    public static void setForceDarkMode(WebSettings webSettings,
                                        int forceDarkAlgorithm) {
        ReplacementAlternativesInteractor feature = ReplacementAlternativesInteractor.FORCE_DARK;
        // The native check comes first, so the provider is consulted only when the platform lacks
        // the call.
        if (feature.isSupportedNatively()) {
            webSettings.setForceDark(forceDarkAlgorithm);
        } else if (feature.isPolyfillAvailable()) {
            getProvider(webSettings).setForceDarkMode(forceDarkAlgorithm);
        } else {
            throw ReplacementAlternativesInteractor.unsupportedException();
        }
    }


    public static void setAlgorithmicDarkening(WebSettings webSettings,
                                               int algorithmicDarkening) {
        ReplacementAlternativesInteractor feature = ReplacementAlternativesInteractor.ALGORITHMIC_DARKENING;
        // This setting has no native branch here: it goes through the provider or throws.
        if (feature.isPolyfillAvailable()) {
            getProvider(webSettings).setAlgorithmicDarkening(algorithmicDarkening);
        } else {
            throw ReplacementAlternativesInteractor.unsupportedException();
        }
    }
}
