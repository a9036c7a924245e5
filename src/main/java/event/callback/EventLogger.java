/*
 * Logs a ready event directly, or builds one step by step through a builder that sets action,
 * label and parameters before send.
 */
package event.callback;

import java.util.Map;

public interface EventLogger {

    interface EventBuilder {
        EventBuilder setAction(String action);

        void send();

        EventBuilder setLabel(String label);

        EventBuilder setParameters(Map parameters);
    }

    EventBuilder newEventBuilder();

    void logEvent(Event event);
}
