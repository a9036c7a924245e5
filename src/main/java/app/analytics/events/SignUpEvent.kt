/*
 * Records a sign-up, keeping an optional auth provider and source screen. payload() sets the code
 * of each present value on the generated sign-up message, imported under an alias because this
 * class has the same name, then places it in an Event and serializes that with an empty header.
 * properties() exposes the enum names, and the destination list is empty.
 */
package app.analytics.events

import app.analytics.model.AuthProvider
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SignUpEvent as ProtobufSignUpEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class SignUpEvent public constructor(
    private val signUpMethod: AuthProvider?,
    private val source: Destination?,
) : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // Null values are skipped because generated setters reject null.
        val eventPayload = ProtobufSignUpEvent.newBuilder()
            .apply {
                if (signUpMethod != null) {
                    setSignUpMethod(signUpMethod.code)
                }
                if (source != null) {
                    setSource(source.code)
                }
            }
            .build()
        return Event.newBuilder().apply {
            setSignUp(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
            override val payload: ByteString = build().toByteString()
            override val header: ByteString = emptyHeader()
        }
    }

    private fun emptyHeader(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        return buildEvent()
    }

    override fun destinations(): List<String> {
        return listOf()
    }

    override fun properties(): Map<String, Any> {
        // If only the source is given, the map holds just "source".
        return listOf(
            "sign_up_method" to signUpMethod?.name,
            "source" to source?.name,
        ).filter { it.second != null }.associate { it.first to it.second as Any }
    }

    override fun name(): String {
        return "SignUp"
    }
}
