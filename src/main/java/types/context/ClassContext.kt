package types.context

import Xj.f_2
import org.jetbrains.kotlin.types.KotlinType
import yj.a_2

class ClassContext(
    val declarationDescriptor: a_2,
    receiverType: KotlinType,
    private val typeResolver: f_2?,
    flow: Flow?
) : SettingsCallbacks(receiverType, flow), ExerciseRecommendation {
    /**
     * Exposes the constructor value unchanged; it may be null.
     */
    override val resolver: f_2? get() = typeResolver

    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
