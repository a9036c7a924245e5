// Part of the ExoPlayer stand-in (not a media3 class): a player built on media3's own
// SimpleBasePlayer, so listeners, commands and state changes behave as the Player contract says.
// It plays in time only: once prepared it is ready at once and, with playWhenReady, each item
// plays for its length (its metadata's durationMs, else ITEM_DURATION_MS) on the looper's clock,
// then the next; after the last one (repeat off) playback ends. Like a streamed item, the media
// keeps loading while it plays: isLoading is true from prepare until the end, and turns false
// together with the change to STATE_ENDED. Repeat one or all loop without end. Volume is kept.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.image.ImageOutput;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the playlist, index, position and flags in its own fields, and getState rebuilds
 * SimpleBasePlayer's state from them on each read. Handlers that change playback finish through
 * done, which snapshots the position and reposts the end-of-item callback. handleSetVolume and
 * handleRelease skip that step.
 */
public final class StandInExoPlayer extends SimpleBasePlayer implements ExoPlayer {

    public static final long ITEM_DURATION_MS = 1_000;

    private static final Commands COMMANDS = new Commands.Builder().addAll(
            COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_RELEASE,
            COMMAND_SEEK_TO_DEFAULT_POSITION, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_MEDIA_ITEM,
            COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, COMMAND_SEEK_TO_PREVIOUS, COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            COMMAND_SEEK_TO_NEXT, COMMAND_SET_REPEAT_MODE, COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE,
            COMMAND_SET_MEDIA_ITEM, COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_GET_VOLUME, COMMAND_SET_VOLUME,
            COMMAND_SET_VIDEO_SURFACE).build();

    private final Handler handler;
    private final Runnable itemEnd = this::onItemEnd;
    private final List<MediaItem> items = new ArrayList<>();
    private final List<Object> uids = new ArrayList<>();
    private int index;
    private long positionMs;
    private long positionTakenAt;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;

    public StandInExoPlayer(Looper looper) {
        super(looper);
        handler = new Handler(looper);
    }

    @Override
    protected SimpleBasePlayer.State getState() {
        List<MediaItemData> playlist = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            playlist.add(new MediaItemData.Builder(uids.get(i)).setMediaItem(items.get(i))
                    .setDurationUs(durationMs(i) * 1_000).setIsSeekable(true).build());
        }
        return new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(playbackState)
                .setIsLoading(loading)
                .setRepeatMode(repeatMode)
                .setVolume(volume)
                .setPlaylist(playlist)
                .setCurrentMediaItemIndex(items.isEmpty() ? C.INDEX_UNSET : index)
                .setContentPositionMs(this::position)
                .build();
    }

    private long durationMs(int i) {
        Long duration = items.get(i).mediaMetadata.durationMs;
        return duration != null ? duration : ITEM_DURATION_MS;
    }

    private boolean playing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private long position() {
        if (items.isEmpty()) return 0;
        long position = playing() ? positionMs + SystemClock.elapsedRealtime() - positionTakenAt : positionMs;
        return repeatMode == REPEAT_MODE_OFF ? Math.min(position, durationMs(index)) : position % durationMs(index);
    }

    /** Takes the position now and schedules the current item's end, when it plays and ends. */
    private void reschedule() {
        positionMs = position();
        positionTakenAt = SystemClock.elapsedRealtime();
        handler.removeCallbacks(itemEnd);
        if (playing() && repeatMode == REPEAT_MODE_OFF) {
            handler.postDelayed(itemEnd, Math.max(0, durationMs(index) - positionMs));
        }
    }

    private void onItemEnd() {
        if (index + 1 < items.size()) {
            index++;
            positionMs = 0;
        } else {
            positionMs = durationMs(index);
            playbackState = STATE_ENDED;
            loading = false;
        }
        reschedule();
        invalidateState();
    }

    private ListenableFuture<?> done() {
        reschedule();
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        if (items.isEmpty()) {
            playbackState = STATE_ENDED;
        } else {
            playbackState = STATE_READY;
            loading = true;
        }
        return done();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        positionMs = position();
        positionTakenAt = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        return done();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        positionMs = position();
        playbackState = STATE_IDLE;
        loading = false;
        return done();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        handler.removeCallbacks(itemEnd);
        playbackState = STATE_IDLE;
        loading = false;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetRepeatMode(int repeatMode) {
        positionMs = position();
        positionTakenAt = SystemClock.elapsedRealtime();
        this.repeatMode = repeatMode;
        return done();
    }

    @Override
    protected ListenableFuture<?> handleSetVolume(float volume) {
        this.volume = volume;
        return Futures.immediateVoidFuture();
    }

    /**
     * Accepts the surface and ignores it, so nothing is ever drawn there, unlike ExoPlayer, which
     * renders decoded video to the given output.
     */
    @Override
    protected ListenableFuture<?> handleSetVideoOutput(Object videoOutput) {
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleClearVideoOutput(Object videoOutput) {
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        items.clear();
        uids.clear();
        add(0, mediaItems);
        index = startIndex == C.INDEX_UNSET ? 0 : Math.min(startIndex, Math.max(0, items.size() - 1));
        positionMs = startPositionMs == C.TIME_UNSET ? 0 : startPositionMs;
        positionTakenAt = SystemClock.elapsedRealtime();
        if (items.isEmpty() && playbackState != STATE_IDLE) {
            playbackState = STATE_ENDED;
            loading = false;
        }
        return done();
    }

    @Override
    protected ListenableFuture<?> handleAddMediaItems(int index, List<MediaItem> mediaItems) {
        add(index, mediaItems);
        if (index <= this.index && items.size() > mediaItems.size()) this.index += mediaItems.size();
        return done();
    }

    @Override
    protected ListenableFuture<?> handleRemoveMediaItems(int fromIndex, int toIndex) {
        toIndex = Math.min(toIndex, items.size());
        boolean current = index >= fromIndex && index < toIndex;
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            items.remove(i);
            uids.remove(i);
        }
        if (items.isEmpty()) {
            index = 0;
            positionMs = 0;
            if (playbackState != STATE_IDLE) {
                playbackState = STATE_ENDED;
                loading = false;
            }
        } else if (current) {
            index = Math.min(fromIndex, items.size() - 1);
            positionMs = 0;
        } else if (index >= toIndex) {
            index -= toIndex - fromIndex;
        }
        positionTakenAt = SystemClock.elapsedRealtime();
        return done();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (mediaItemIndex != C.INDEX_UNSET && mediaItemIndex < items.size()) index = mediaItemIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        positionTakenAt = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && !items.isEmpty()) {
            playbackState = STATE_READY;
            loading = true;
        }
        return done();
    }

    /**
     * Empty body: no image reaches the output, unlike ExoPlayer, which sends decoded image frames
     * to it.
     */
    @Override
    public void setImageOutput(ImageOutput imageOutput) {
    }

    private void add(int at, List<MediaItem> mediaItems) {
        for (int i = 0; i < mediaItems.size(); i++) {
            items.add(at + i, mediaItems.get(i));
            uids.add(at + i, new Object());
        }
    }
}
