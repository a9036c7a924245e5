package types.context

import Xj.f_2
import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.types.KotlinType

class ContextWithDescriptor(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val typeResolver: f_2?,
    flow: Flow?
) : SettingsCallbacks(receiverType, flow), ExerciseRecommendation {
    /**
     * Exposes the constructor value unchanged; it may be null.
     */
    override val resolver: f_2? get() = typeResolver

    /**
     * The output starts with getType(), unlike ClassContext.
     */
    override fun toString(): String =
        "${this.getType()}: Ctx { $classDescriptor }"
}
