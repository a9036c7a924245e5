/*
 * Estimates a MET value by running a bundled ONNX model on workout and profile features. predict
 * loads the session through loadSession on its first call and then reuses the stored field. It
 * turns the params into a nine-value feature array and passes it to runModel as a 1×9 float
 * tensor. The single model output is clamped before it is returned.
 */
package met

import coach.zing.fitness.R
import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.app.Application
import java.nio.FloatBuffer
import logging.Logger

class MetPredictor(private val application: Application) {
    private var session: OrtSession? = null

    private fun runModel(inputData: FloatArray, session: OrtSession, env: OrtEnvironment): Float {
        // The tensor is fed under the first input name the session reports.
        val inputName = session.inputNames?.iterator()?.next()
        val shape = longArrayOf(1, METPredictorInputParams.FEATURE_COUNT.toLong())
        val fbuf = FloatBuffer.wrap(inputData)
        val inputTensor = OnnxTensor.createTensor(env, fbuf, shape)
        val value: Float = inputTensor.use {
            session.run(mapOf(inputName to inputTensor)).use { result ->
                val output = result[0].value as Array<FloatArray>
                output[0][0]
            }
        }
        return value
    }

    fun loadSession() {
        val env = OrtEnvironment.getEnvironment()
        val res = application.resources
        val modelID = R.raw.avc_met

        val modelRaw = res.openRawResource(modelID)
        val modelByteArray = modelRaw.use { it.readBytes() }

        this.session = env.createSession(modelByteArray)
    }

    fun predict(input: METPredictorInputParams): Float {
        // requireNotNull throws if loading still left no session.
        val sess = this.session ?: run {
            loadSession()
            requireNotNull(this.session)
        }
        val logger = Logger.forest
        logger.log("Input params: $input")
        val inputData = input.toFeatureArray()
        val env = OrtEnvironment.getEnvironment()
        val output = runModel(inputData, sess, env)
        // Clamped to 1..20, so a raw output of 25 becomes 20 and 0.3 becomes 1.
        val clampedOutput = output.coerceIn(METPredictorInputParams.MET_MIN_VALUE, METPredictorInputParams.MET_MAX_VALUE)
        logger.log("Output params: $clampedOutput")
        return clampedOutput
    }
}
