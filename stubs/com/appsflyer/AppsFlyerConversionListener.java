// Stand-in for AppsFlyer's conversion (install attribution) listener, which can't be had here; the
// AppsFlyerLib stand-in never calls it (no attribution).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
