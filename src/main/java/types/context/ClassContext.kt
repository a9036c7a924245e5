/*
 * Pairs a callable descriptor with a receiver type and an optional Name. The receiver type and
 * Flow go to SettingsCallbacks, and the Name is exposed as resolver.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

class ClassContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    private val typeResolver: Name?,
    flow: Flow?
) : SettingsCallbacks(receiverType, flow), ExerciseRecommendation {
    override val resolver: Name? get() = typeResolver

    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
