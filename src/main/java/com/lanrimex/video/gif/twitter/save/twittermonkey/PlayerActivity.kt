/*
 * Plays the media at the intent's URI in a full-screen player view and manages the player across
 * the activity's lifecycle. onCreate styles the action bar and builds a progressive source. It
 * makes that source the player's only playlist entry by editing the player's state directly, then
 * prepares and plays only once audio focus is granted. PlayerListener keeps the screen on while
 * buffering or ready and rewinds at the end. onDestroy gives back audio focus and then takes the
 * player apart step by step, so it needs exoPlayer set by onCreate.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey

import android.annotation.SuppressLint
import android.app.ActionBar
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView

import app.ui.LegacyAudioFocusListener
import app.ui.PlayerAudioFocusListener
import app.ui.ScanCompletedListener

import common.Player

import java.util.Collections

import media.playback.ExoPlaybackException
import media.playback.ExoPlayer
import media.playback.ExoPlayerImplInternal
import media.playback.MediaSourceList
import media.playback.PlayerImpl
import media.playback.PlayerListenerEvent
import media.playback.PlaylistTimeline
import media.playback.ProgressiveMediaExtractorFactory
import media.playback.ReleasedCondition

import text.CueGroup

import util.TimeUtil

class PlayerActivity : AppCompatActivity() {
    private lateinit var intentData: Uri
    private lateinit var styledPlayerView: PlayerView
    private lateinit var exoPlayer: PlayerImpl
    private val playerListener = PlayerListener()
    /**
     * Set only on API 26 and up; the legacy listener below is set otherwise, and onDestroy
     * abandons whichever matches the running API.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var legacyFocusListener: LegacyAudioFocusListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_player)
        // Back sets RESULT_OK before finishing, whereas the home button handled in
        // onOptionsItemSelected finishes without setting a result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK)
                finish()
            }
        })

        supportActionBar!!.containerView.setPrimaryBackground(ColorDrawable(Color.BLACK))
        // Show the home button as up
        val homeActionBar = supportActionBar!!
        val homeOptions = homeActionBar.decorToolbar.displayOptions
        homeActionBar.displayHomeAsUpSet = true
        // Clearing bit 4 (home as up) and then setting it keeps every other option bit; for example, options 10
        // become (10 and 4.inv()) or 4 = 14.
        homeActionBar.decorToolbar.displayOptions =
            (homeOptions and ActionBar.DISPLAY_HOME_AS_UP.inv()) or ActionBar.DISPLAY_HOME_AS_UP
        // Hide the title
        val titleActionBar = supportActionBar!!
        // Only bit 8 (show title) is cleared; for example, 14 becomes 6.
        titleActionBar.decorToolbar.displayOptions = titleActionBar.decorToolbar.displayOptions and ActionBar.DISPLAY_SHOW_TITLE.inv()
        // Throws if the activity was started without a data URI; every later step uses it.
        intentData = intent.data!!
        styledPlayerView = findViewById(R.id.player_view)
        styledPlayerView.setShowSubtitleButton(false)

        // Build the player; the builder may only be used once
        val playerBuilder = ExoPlayer.Builder(applicationContext)
        // checkState throws IllegalStateException if buildCalled is already true; this freshly
        // made builder passes, and setting the flag next marks it as used.
        Assertions.checkState(!playerBuilder.buildCalled)
        playerBuilder.buildCalled = true
        exoPlayer = PlayerImpl(playerBuilder)
        intentData.toString()
        val dataSourceFactory = DefaultDataSourceFactory(this)
        val extractorsFactory = DefaultExtractorsFactory()
        val progressiveExtractorFactory = ProgressiveMediaExtractorFactory(extractorsFactory)
        val drmLock = Any()
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.uri = intentData
        val mediaItem: MediaItem = mediaItemBuilder.build()
        val drmConfiguration = mediaItem.localConfiguration.drmConfiguration
        // Items with no DRM configuration, or SDK below 18, get DRM_UNSUPPORTED; otherwise a
        // manager is created from the configuration.
        val drmSessionManager: DrmSessionManager =
            if (drmConfiguration != null && Util.SDK_INT >= 18) {
                synchronized(drmLock) {
                    val manager = if (!Util.areEqual(drmConfiguration, null)) DefaultDrmSessionManagerProvider.createManager(drmConfiguration) else null
                    // When Util.areEqual returns true, manager is null and this throws a
                    // NullPointerException.
                    manager!!
                }
            } else {
                DrmSessionManager.DRM_UNSUPPORTED
            }
        val mediaSource =
            ProgressiveMediaSource(mediaItem, dataSourceFactory, progressiveExtractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576)

        // Replace the player's media sources with the progressive source
        exoPlayer.verifyApplicationThread()
        val mediaSources: List<BaseMediaSource> = Collections.singletonList(mediaSource)
        exoPlayer.verifyApplicationThread()
        exoPlayer.verifyApplicationThread()
        exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo)
        exoPlayer.getCurrentPosition()
        // The playlist edit below is counted as pending before it is posted to the internal
        // player.
        exoPlayer.pendingOperationAcks++
        if (!exoPlayer.mediaSourceHolderSnapshots.isEmpty()) {
            val removedCount = exoPlayer.mediaSourceHolderSnapshots.size
            for (index in removedCount - 1 downTo 0) {
                exoPlayer.mediaSourceHolderSnapshots.removeAt(index)
            }
            exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndRemove(removedCount)
        }
        val holders = ArrayList<MediaSourceList.MediaSourceHolder>()
        // Each source gets a holder for the internal player and a snapshot of its timeline and uid
        // at the same index on the app side, so both lists stay aligned.
        for (index in mediaSources.indices) {
            val holder = MediaSourceList.MediaSourceHolder(mediaSources[index], exoPlayer.useLazyPreparation)
            holders.add(holder)
            exoPlayer.mediaSourceHolderSnapshots.add(index, PlayerImpl.MediaSourceHolderSnapshot(holder.mediaSource.timeline, holder.uid))
        }
        // With the single source, the emptied shuffle order gains 1 entry to match the one
        // snapshot.
        exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndInsert(holders.size)
        val timeline = PlaylistTimeline(exoPlayer.mediaSourceHolderSnapshots, exoPlayer.shuffleOrder)
        // A non-empty timeline whose window count is -1 or lower is rejected with
        // IllegalSeekPositionException.
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw IllegalSeekPositionException()
        }
        val startWindowIndex = timeline.getFirstWindowIndex(exoPlayer.shuffleModeEnabled)
        // The new timeline and the position for the start window are masked into the current
        // playbackInfo before the internal player reports back.
        val maskedPlaybackInfo =
            exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline, exoPlayer.maybeGetPeriodPositionUs(timeline, startWindowIndex, TimeUtil.TIME_UNSET))
        // Worked cases: start index 0 in a one-window timeline with a masked state other than 1
        // gives 2; a start index of -1 or a masked state of 1 keeps the masked state; any other
        // case stays 4.
        var maskingPlaybackState = 4
        val currentPlaybackState = maskedPlaybackInfo.playbackState
        if (startWindowIndex != -1 && currentPlaybackState != 1) {
            if (!timeline.isEmpty() && startWindowIndex < timeline.windowCount) {
                maskingPlaybackState = 2
            }
        } else {
            maskingPlaybackState = currentPlaybackState
        }
        val newPlaybackInfo = maskedPlaybackInfo.copyWithPlaybackState(maskingPlaybackState)
        val positionUs = Util.msToUs(TimeUtil.TIME_UNSET)
        // The holders, shuffle order, start index and position go to the internal player's handler
        // as message 17, while the app-side state is updated at once with the masked info.
        exoPlayer.internalPlayer.handler.obtainMessage(17,
            ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, exoPlayer.shuffleOrder, startWindowIndex, positionUs)).sendToTarget()
        // The fourth argument is true only when the period uid changes and the old timeline was
        // not empty; replacing the contents of an empty timeline passes false.
        exoPlayer.updatePlaybackInfo(
            newPlaybackInfo, 0, 1,
            !exoPlayer.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !exoPlayer.playbackInfo.timeline.isEmpty(),
            4, exoPlayer.getCurrentPositionUsInternal(newPlaybackInfo), -1, false
        )

        styledPlayerView.setPlayer(exoPlayer)
        styledPlayerView.requestFocus()
        // The listener is added before seeking and preparing, so the state changes those calls
        // cause reach it.
        exoPlayer.addListener(playerListener)
        exoPlayer.seekTo(5, 0L)
        exoPlayer.prepare()

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // Request audio focus for playback
        @Suppress("DEPRECATION") val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_UNKNOWN)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(PlayerAudioFocusListener(this))
                    .build().also { audioFocusRequest = it }
            )
        } else {
            audioManager.requestAudioFocus(
                LegacyAudioFocusListener(this).also { legacyFocusListener = it }, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        // Any result other than GRANTED, including a delayed grant, returns here without calling
        // setPlayWhenReady(true).
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return
        exoPlayer.setPlayWhenReady(true)

    }

    /**
     * Sets keep-screen-on for each playback state and rewinds on end; states 1 to 4 are handled as
     * the inline comments label them, and other values change nothing.
     */
    private inner class PlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == 1) {
                // The player is idle, do not hold a wake lock
                styledPlayerView.keepScreenOn = false
            }

            if (playbackState == 2) {
                // Buffering, hold wake lock
                styledPlayerView.keepScreenOn = true
            }
            if (playbackState == 3) {
                // Ready, hold wake lock
                styledPlayerView.keepScreenOn = true
            }
            if (playbackState == 4) {
                // Ended: stop playback and go back to the start
                styledPlayerView.keepScreenOn = false
                // playWhenReady is cleared first, so the audio focus update that follows is given
                // false; stopping, clearing cues and seeking then leave the player at position 0
                // with playback off.
                exoPlayer.setPlayWhenReady(false)
                exoPlayer.verifyApplicationThread()
                exoPlayer.audioFocusManager.updateAudioFocus(1, exoPlayer.playWhenReady)
                exoPlayer.stopInternal(null)
                exoPlayer.currentCueGroup = CueGroup.EMPTY_TIME_ZERO
                exoPlayer.seekTo(5, 0L)
            }

        }

        @SuppressLint("IntentReset")
        override fun onPlayerError(error: ExoPlaybackException) {
            // The toast appears first, then a media scan of the intent URI's path starts, with
            // ScanCompletedListener called when the scan finishes.
            Toast.makeText(this@PlayerActivity, "Can't play, open with other", Toast.LENGTH_SHORT).show()
            MediaScannerConnection.scanFile(
                this@PlayerActivity, arrayOf(intentData.path), null,
                ScanCompletedListener(this@PlayerActivity)
            )
            error.message
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home and only finishes, without
        // setting a result; other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground; the player stays prepared
        // and is released only in onDestroy.
        exoPlayer.setPlayWhenReady(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Give back the audio focus requested in onCreate
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The branch mirrors onCreate: on API 26 and up the stored request is abandoned if one was
        // made, otherwise the stored legacy listener is.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        else audioManager.abandonAudioFocus(legacyFocusListener)
        // Release the player
        val releaseMessage = StringBuilder("Release ")
            .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [").append("AndroidXMedia3/1.1.1")
            .append("] [").append(Util.DEVICE_DEBUG_INFO).append("] [")
        // This locks on the class object, the same monitor that a static synchronized method of
        // MediaLibraryInfo uses.
        val registeredModules = synchronized(MediaLibraryInfo::class.java) {
            MediaLibraryInfo.registeredModules
        }
        Log.i("ExoPlayerImpl", releaseMessage.append(registeredModules).append("]").toString())
        exoPlayer.verifyApplicationThread()
        // Below SDK 21 an audio track kept by the player is released and its field cleared.
        if (Util.SDK_INT < 21) {
            val audioTrack = exoPlayer.keepSessionIdAudioTrack
            if (audioTrack != null) {
                audioTrack.release()
                exoPlayer.keepSessionIdAudioTrack = null
            }
        }
        // Audio helpers are released next; playerControl is nulled before release, so the focus
        // manager holds no reference back to the player.
        exoPlayer.audioBecomingNoisyManager.release()
        val audioFocusManager = exoPlayer.audioFocusManager
        audioFocusManager.playerControl = null
        audioFocusManager.release()
        val internalPlayer = exoPlayer.internalPlayer
        // An already-set released flag or a dead thread counts as released. Otherwise the flag after
        // the wait decides.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.released && internalPlayer.playbackLooper.thread.isAlive) {
                internalPlayer.handler.sendEmptyMessage(7)
                internalPlayer.waitUninterruptibly(ReleasedCondition(internalPlayer), internalPlayer.releaseTimeoutMs)
                internalPlayer.released
            } else {
                true
            }
        }
        // A release that did not complete in time is reported to listeners as event 10 with
        // PlayerListenerEvent(3), sent before the listener set is released at the next step.
        if (!released) {
            exoPlayer.listeners.sendEvent(10, PlayerListenerEvent(3))
        }
        exoPlayer.listeners.release()
        // Pending playback-info updates are cleared and the analytics collector stops listening to
        // the bandwidth meter.
        exoPlayer.playbackInfoUpdateHandler.removeCallbacksAndMessages()
        exoPlayer.bandwidthMeter.removeEventListener(exoPlayer.analyticsCollector)
        val playbackInfo = exoPlayer.playbackInfo
        // A player sleeping for offload first gets its estimated position copied in, so the final
        // state below starts from it.
        if (playbackInfo.sleepingForOffload) {
            exoPlayer.playbackInfo = playbackInfo.copyWithEstimatedPosition()
        }
        // The final state is built in steps: playback state 1, loading period set to the current
        // period, buffered position equal to the position, and total buffered duration 0.
        val idlePlaybackInfo = exoPlayer.playbackInfo.copyWithPlaybackState(1)
        exoPlayer.playbackInfo = idlePlaybackInfo
        val releasedPlaybackInfo = idlePlaybackInfo.copyWithLoadingMediaPeriodId(idlePlaybackInfo.periodId)
        exoPlayer.playbackInfo = releasedPlaybackInfo
        releasedPlaybackInfo.bufferedPositionUs = releasedPlaybackInfo.positionUs
        exoPlayer.playbackInfo.totalBufferedDurationUs = 0L
        exoPlayer.analyticsCollector.release()
        exoPlayer.trackSelector.release()
        // Surface callbacks come off before an owned surface is released and its field nulled; a
        // surface the player does not own is left alone.
        exoPlayer.removeSurfaceCallbacks()
        val surface = exoPlayer.ownedSurface
        if (surface != null) {
            surface.release()
            exoPlayer.ownedSurface = null
        }
        exoPlayer.currentCueGroup = CueGroup.EMPTY_TIME_ZERO
        exoPlayer.removeListener(playerListener)
    }
}
