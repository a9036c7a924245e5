/*
 * Turns two joints into a vector so limbs can be measured and compared by dot product; equality
 * and hashing look only at the endpoint joints.
 */
package posedetector.models

class Limb(val from: Joint, val to: Joint) {
    private val vector = Vector(
        to.x - from.x,
        to.y - from.y,
    )

    val length = vector.length()

    fun dotProductWithLimb(other: Limb)
        = vector.dot(other.vector)

    fun dotProductWithVector(vector: Vector)
       = this.vector.dot(vector)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Limb) return false

        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        return result
    }

    override fun toString(): String {
        return "Limb(from=$from, to=$to)"
    }
}
/**
 * Looks up the bone's endpoint joints by index in the list, so an index outside the list throws.
 */
fun createLimb(humanLimb: Bone, joints: List<Joint>): Limb {
    return Limb(joints[humanLimb.start.index], joints[humanLimb.end.index])
}
