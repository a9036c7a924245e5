/*
 * Pairs a class descriptor with a receiver type and an optional Name. The receiver type and Flow
 * go to SettingsCallbacks, and the Name is returned as resolver.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ContextWithDescriptor(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val typeResolver: Name?,
    flow: Flow?
) : SettingsCallbacks(receiverType, flow), ExerciseRecommendation {
    override val resolver: Name? get() = typeResolver

    /**
     * Shows getType() before the descriptor.
     */
    override fun toString(): String =
        "${this.getType()}: Ctx { $classDescriptor }"
}
