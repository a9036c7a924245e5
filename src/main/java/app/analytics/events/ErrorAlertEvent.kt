/*
 * Carries three optional enum values in two forms. payload() copies the code of each non-null enum
 * into an AlertEvent, sets it as the Event's event64 field and serializes it once inside
 * ErrorAlertPayload. properties() reports the same enums by name, leaving out the null ones.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.LoginError
import app.analytics.model.ResponseAction
import app.workout.proto.AlertEvent
import app.workout.proto.Event
import com.google.protobuf.ByteString

class ErrorAlertEvent(
    private val alertResult: ResponseAction?,
    private val errorType: LoginError?,
    private val source: Destination?,
) : AnalyticsEvent {
    override fun name() = "ErrorAlert"

    override fun payload(): EventPayload {
        val event64Builder = AlertEvent.newBuilder()
        // Each enum goes into the payload as its code but into properties() as its name. The same
        // value is therefore labelled differently in the bytes and in the map.
        alertResult?.let { event64Builder.alertResult = it.code }
        errorType?.let { event64Builder.errorType = it.code }
        source?.let { event64Builder.source = it.code }
        val eventBuilder = Event.newBuilder().apply {
            event64 = event64Builder.build()
        }

        return ErrorAlertPayload(eventBuilder, this)
    }

      override fun destinations() = listOf<Nothing>()
          // Only properties with a value are reported.
          override fun properties() = listOfNotNull<kotlin.Pair<String, Any>>(
              alertResult?.let { "alert_result" to it.name },
              errorType?.let { "error_type" to it.name },
              source?.let { "source" to it.name }
          ).toMap()

    private class ErrorAlertPayload(
        builder: Event.Builder,
        event: ErrorAlertEvent,
    ) : EventPayload {
        // These bytes are fixed when the payload object is created. headerOf returns
        // ByteString.EMPTY for every event, so the header never carries data.
        override val payload: ByteString = builder.build().toByteString()
        override val header: ByteString = headerOf(event)
    }

    companion object {
        private fun headerOf(event: ErrorAlertEvent): ByteString {
            return ByteString.EMPTY
        }
    }
}
