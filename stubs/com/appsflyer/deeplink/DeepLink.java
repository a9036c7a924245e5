// Stand-in for AppsFlyer's deep link (the link's parameters), which can't be had here; the
// AppsFlyerLib stand-in never finds one, so none is made.
package com.appsflyer.deeplink;

import java.util.Map;

public class DeepLink {

    private final Map<String, String> values;

    private DeepLink(Map<String, String> values) {
        this.values = values;
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    public String getDeepLinkValue() {
        return values.get("deep_link_value");
    }
}
