// Stand-in for the AppsFlyer SDK (attribution and deep links), which can't be had here: nothing is
// sent anywhere. Logged events are kept in memory, in order. There is no attribution: the conversion
// listener is kept and never called. There is no deep link: once the SDK is started, a deep-link
// subscriber gets a NOT_FOUND result, as AppsFlyer answers a launch that came through no link.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<LoggedEvent> events = new ArrayList<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener conversionDataListener, Context context) {
        this.devKey = key;
        this.conversionListener = conversionDataListener;
        return this;
    }

    public void start(Context context) {
        DeepLinkListener listener;
        synchronized (this) {
            started = true;
            listener = deepLinkListener;
        }
        if (listener != null) {
            listener.onDeepLinking(DeepLinkResult.notFound());
        }
    }

    public void subscribeForDeepLink(DeepLinkListener deepLinkListener) {
        boolean answerNow;
        synchronized (this) {
            this.deepLinkListener = deepLinkListener;
            answerNow = started;
        }
        if (answerNow) {
            deepLinkListener.onDeepLinking(DeepLinkResult.notFound());
        }
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new LoggedEvent(eventName, eventValues == null
                ? Collections.<String, Object>emptyMap()
                : new LinkedHashMap<>(eventValues)));
    }

    // Stand-in only: the events logged so far, for tests.
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
