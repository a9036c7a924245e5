// Stand-in for ONNX Runtime (ai.onnxruntime), whose Android library is not served here: only the
// members met/MetPredictor calls. A session reads the model's graph and runs it for the one
// operator it knows, ReduceMean over the last axis of a 2-D float tensor (the graph of the
// placeholder model raw/avc_met.onnx); any other operator fails with OrtException when the
// session is created.
package ai.onnxruntime

import java.nio.FloatBuffer

class OrtException(message: String) : Exception(message)

class OrtEnvironment private constructor() {
    fun createSession(modelArray: ByteArray): OrtSession = OrtSession(ModelGraph.parse(modelArray))

    companion object {
        private val environment = OrtEnvironment()

        @JvmStatic
        fun getEnvironment(): OrtEnvironment = environment
    }
}

interface OnnxValue {
    val value: Any
}

class OnnxTensor private constructor(
    private val data: FloatArray,
    val shape: LongArray,
) : OnnxValue {
    /** A 2-D float tensor reads as rows of floats, as the real runtime gives them. */
    override val value: Any
        get() {
            val columns = shape.last().toInt()
            return Array(data.size / columns) { row -> data.copyOfRange(row * columns, (row + 1) * columns) }
        }

    internal fun rows(): List<FloatArray> {
        val columns = shape.last().toInt()
        return (0 until data.size / columns).map { row -> data.copyOfRange(row * columns, (row + 1) * columns) }
    }

    companion object {
        @JvmStatic
        fun createTensor(env: OrtEnvironment, data: FloatBuffer, shape: LongArray): OnnxTensor {
            val values = FloatArray(data.remaining())
            data.duplicate().get(values)
            if (shape.size != 2 || shape[0] * shape[1] != values.size.toLong()) {
                throw OrtException("Shape ${shape.contentToString()} does not fit ${values.size} values")
            }
            return OnnxTensor(values, shape)
        }
    }
}

class OrtSession internal constructor(private val graph: ModelGraph) : AutoCloseable {
    val inputNames: Set<String>
        get() = graph.inputs.toSet()

    fun run(inputs: Map<String?, OnnxTensor>): Result {
        val input = inputs[graph.inputs.first()] ?: throw OrtException("Missing input ${graph.inputs.first()}")
        val means = input.rows().map { row -> row.average().toFloat() }
        return Result(listOf(OnnxTensor.createTensor(OrtEnvironment.getEnvironment(), FloatBuffer.wrap(means.toFloatArray()), longArrayOf(means.size.toLong(), 1))))
    }

    override fun close() = Unit

    class Result internal constructor(private val outputs: List<OnnxValue>) : AutoCloseable {
        operator fun get(index: Int): OnnxValue = outputs[index]

        override fun close() = Unit
    }
}

/** The few fields of an ONNX ModelProto the stand-in needs: graph inputs and node operators. */
internal class ModelGraph(val inputs: List<String>, val operators: List<String>) {
    companion object {
        fun parse(bytes: ByteArray): ModelGraph {
            val graph = fields(bytes)[7]?.firstOrNull() ?: throw OrtException("Model has no graph")
            val graphFields = fields(graph)
            val operators = graphFields[1].orEmpty().map { node -> String(fields(node)[4]?.firstOrNull() ?: ByteArray(0)) }
            val inputs = graphFields[11].orEmpty().map { info -> String(fields(info)[1]?.firstOrNull() ?: ByteArray(0)) }
            if (inputs.isEmpty() || operators != listOf("ReduceMean")) {
                throw OrtException("Operators $operators are not supported by the stand-in")
            }
            return ModelGraph(inputs, operators)
        }

        /** The length-delimited fields of one protobuf message, by field number. */
        private fun fields(bytes: ByteArray): Map<Int, List<ByteArray>> {
            val result = mutableMapOf<Int, MutableList<ByteArray>>()
            var pos = 0
            fun varint(): Long {
                var shift = 0
                var value = 0L
                while (true) {
                    val b = bytes[pos++].toInt()
                    value = value or ((b and 0x7f).toLong() shl shift)
                    if (b and 0x80 == 0) return value
                    shift += 7
                }
            }
            while (pos < bytes.size) {
                val key = varint()
                when ((key and 7).toInt()) {
                    0 -> varint()
                    1 -> pos += 8
                    5 -> pos += 4
                    2 -> {
                        val length = varint().toInt()
                        result.getOrPut((key shr 3).toInt()) { mutableListOf() }.add(bytes.copyOfRange(pos, pos + length))
                        pos += length
                    }
                    else -> throw OrtException("Unreadable model")
                }
            }
            return result
        }
    }
}
