/*
 * Records which video URLs are ready and lets callers watch a single URL. markVideoReady writes to
 * the map and re-emits it through a shared flow that replays its latest value. Each observer picks
 * its URL's entry and skips repeated values.
 */
package videocache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class VideoReadyCache {
    private val videoReadyStates = mutableMapOf<String, VideoReady>()
    private val stateFlow = MutableSharedFlow<Map<String, VideoReady>>(1)

    init {
        // Seeds the replay so new observers get null at once for URLs not yet marked.
        stateFlow.tryEmit(videoReadyStates)
    }

    fun observeVideoReady(url: String): Flow<VideoReady?> = VideoReadyFlow(stateFlow, url).distinctUntilChanged()

    fun markVideoReady(url: String, thumbnail: String?) {
        videoReadyStates[url] = VideoReady(isReady = true, thumbnail = thumbnail)
        stateFlow.tryEmit(videoReadyStates)
    }

    class VideoReadyFlow(
        val flow: Flow<Map<String, VideoReady>>,
        val url: String,
    ): Flow<VideoReady?> {
        override suspend fun collect(collector: FlowCollector<VideoReady?>) {
            flow.collect { states ->
                collector.emit(states[url])
            }
        }
    }
}
