/*
 * FitnessTestModule casts the manager's component to this interface through EntryPoints.get to
 * reach each binding. Getter names do not match their types: getAudioCache returns a
 * FeedbackAudioPlayer, and getDeviceMonitor returns a FitnessTestAnalytics.
 */
package fitness.test

import analytics.base.FitnessTestAnalytics
import analytics.base.FitnessTestPreviewPresenter
import app.audio2.FeedbackAudioPlayer
import app.navigation.Navigator
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import feature.fitness.pose.SharedFlowEmitter
import java.util.concurrent.ExecutorService

interface FitnessTestComponent {
    fun getSurveyScope(): Navigator

    fun getFitnessTestHelper(): SharedFlowEmitter

    fun getDeviceMonitor(): FitnessTestAnalytics

    fun getBodyMetricsProvider(): PoseResultDispatcher

    fun getMeasurementHelper():PoseLandmarkerManager

    fun getSensorRecorder(): FitnessTestPreviewPresenter

    fun getExecutorService(): ExecutorService

    fun getAudioCache(): FeedbackAudioPlayer
}
