/*
 * Wraps a class descriptor, and that descriptor alone decides identity. Equality and hashCode both
 * use it, so two holders for the same class act as one map key.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassDescriptorHolder(
    private val classDescriptor: ClassDescriptor,
    parentContext: ClassDescriptorHolder?
) : Flow, AudioCoachNotesTemplate {
    /**
     * A null parent makes the holder its own parent, so this field is never null.
     */
    private val parentContext: ClassDescriptorHolder = parentContext ?: this
    private val originalClassDescriptor: ClassDescriptor = classDescriptor

    override fun getType(): SimpleType = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A non-holder gives null, which never equals the non-null descriptor.
        return this.classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    final override fun getClassDescriptor(): ClassDescriptor {
        return classDescriptor
    }

    override fun toString(): String {
        return "Class{${this.getType()}}"
    }
}
