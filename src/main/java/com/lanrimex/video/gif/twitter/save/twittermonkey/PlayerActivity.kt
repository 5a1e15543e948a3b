package com.lanrimex.video.gif.twitter.save.twittermonkey

import a8.i8_2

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
import androidx.media3.ui.PlayerView

import app.ui.LegacyAudioFocusListener
import app.ui.PlayerAudioFocusListener
import app.ui.ScanCompletedListener

import h1.b0
import h1.g0_2
import h1.p0_2
import h1.u_2
import h1.y_2

import java.util.Collections

import m1.i_2

import media.playback.d0
import media.playback.l0_2
import media.playback.l_2
import media.playback.m1_2
import media.playback.n0_2
import media.playback.q0_2
import media.playback.q1_2
import media.playback.r

import u1.n_2
import u1.x_2

import y9.c0_2

class PlayerActivity : AppCompatActivity() {
    private lateinit var intentData: Uri
    private lateinit var styledPlayerView: PlayerView
    private lateinit var exoPlayer: l0_2
    private val playerListener = PlayerListener()
    private var audioFocusRequest: AudioFocusRequest? = null
    private var legacyFocusListener: LegacyAudioFocusListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_player)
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
        // Throws if the activity is started without a data URI.
        intentData = intent.data!!
        styledPlayerView = findViewById(R.id.player_view)
        styledPlayerView.setShowSubtitleButton(false)

        // Build the player; the builder may only be used once
        val playerBuilder = r(applicationContext)
        // The flag is checked and then set, so building twice from the same builder fails this
        // check.
        i8_2.h(!playerBuilder.t)
        playerBuilder.t = true
        exoPlayer = l0_2(playerBuilder)
        intentData.toString()
        val dataSourceFactory = i_2.a(this)
        val extractorsFactory = a2.j_2()
        val progressiveExtractorFactory = d0(extractorsFactory)
        val drmLock = Any()
        val loadErrorHandlingPolicy = x1.h_2()
        val mediaItemBuilder = b0.b_2()
        mediaItemBuilder.b = intentData
        val mediaItem: b0 = mediaItemBuilder.a()
        val drmConfiguration = mediaItem.w.x
        val drmSessionManager: r1.j_2 =
            if (drmConfiguration != null && k1.c0_2.a_4 >= 18) {
                synchronized(drmLock) {
                    val manager = if (!k1.c0_2.a(drmConfiguration, null)) r1.d_2.a(drmConfiguration) else null
                    // When k1.c0_2.a returns true, manager is null and this throws a
                    // NullPointerException.
                    manager!!
                }
            } else {
                r1.j_2.a
            }
        val mediaSource =
            x_2(mediaItem, dataSourceFactory, progressiveExtractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576)

        // Replace the player's media sources with the progressive source
        exoPlayer.D0()
        val mediaSources: List<n_2> = Collections.singletonList(mediaSource)
        exoPlayer.D0()
        exoPlayer.D0()
        exoPlayer.o0(exoPlayer.g0)
        exoPlayer.b0()
        exoPlayer.G++
        if (!exoPlayer.o.isEmpty()) {
            val removedCount = exoPlayer.o.size
            // Removing from the last index down to 0 keeps indices of the remaining items stable
            // until the list is empty.
            for (index in removedCount - 1 downTo 0) {
                exoPlayer.o.removeAt(index)
            }
            exoPlayer.L = exoPlayer.L.c(removedCount)
        }
        val holders = ArrayList<m1_2.c_2>()
        for (index in mediaSources.indices) {
            val holder = m1_2.c_2(mediaSources[index], exoPlayer.p)
            holders.add(holder)
            exoPlayer.o.add(index, l0_2.d_2(holder.a.o, holder.b))
        }
        exoPlayer.L = exoPlayer.L.f(holders.size)
        val timeline = q1_2(exoPlayer.o, exoPlayer.L)
        // A non-empty timeline whose A is -1 or lower is rejected with y_2.
        if (!timeline.p() && -1 >= timeline.A) {
            throw y_2()
        }
        val startWindowIndex = timeline.a(exoPlayer.F)
        val maskedPlaybackInfo =
            exoPlayer.q0(exoPlayer.g0, timeline, exoPlayer.r0(timeline, startWindowIndex, -9223372036854775807L))
        // Defaults to 4. If the start index is -1 or the current state is 1, the current state is
        // kept. Otherwise it becomes 2 only when the index lies inside a non-empty timeline.
        var maskingPlaybackState = 4
        val currentPlaybackState = maskedPlaybackInfo.e
        if (startWindowIndex != -1 && currentPlaybackState != 1) {
            if (!timeline.p() && startWindowIndex < timeline.A) {
                maskingPlaybackState = 2
            }
        } else {
            maskingPlaybackState = currentPlaybackState
        }
        val newPlaybackInfo = maskedPlaybackInfo.g(maskingPlaybackState)
        val positionUs = k1.c0_2.G(-9223372036854775807L)
        exoPlayer.k.C.j(17, q0_2.a(holders, exoPlayer.L, startWindowIndex, positionUs)).a()
        exoPlayer.B0(
            newPlaybackInfo, 0, 1,
            !exoPlayer.g0.b.a.equals(newPlaybackInfo.b.a) && !exoPlayer.g0.a.p(),
            4, exoPlayer.n0(newPlaybackInfo), -1, false
        )

        styledPlayerView.setPlayer(exoPlayer)
        styledPlayerView.requestFocus()
        exoPlayer.n(playerListener)
        exoPlayer.e0(5, 0L)
        exoPlayer.g()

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
        // w0(true).
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return
        exoPlayer.w0(true)

    }

    private inner class PlayerListener : p0_2.c_2 {
        override fun N(playbackState: Int) {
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
                exoPlayer.w0(false)
                exoPlayer.D0()
                exoPlayer.A.e(1, exoPlayer.l())
                exoPlayer.y0(null)
                exoPlayer.b0 = j1.b_2(c0_2.z)
                exoPlayer.e0(5, 0L)
            }

        }

        @SuppressLint("IntentReset")
        override fun i0(error: l_2) {
            Toast.makeText(this@PlayerActivity, "Can't play, open with other", Toast.LENGTH_SHORT).show()
            // The scan runs on every playback error, and getPath can be null for a
            // non-hierarchical URI.
            MediaScannerConnection.scanFile(
                this@PlayerActivity, arrayOf(intentData.path), null,
                ScanCompletedListener(this@PlayerActivity)
            )
            error.message
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unlike back, this finishes without setResult, so the caller gets RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.w0(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Give back the audio focus requested in onCreate
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        else audioManager.abandonAudioFocus(legacyFocusListener)
        // Release the player
        val releaseMessage = StringBuilder("Release ")
            .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [").append("AndroidXMedia3/1.1.1")
            .append("] [").append(k1.c0_2.e).append("] [")
        // This locks on the class object, the same monitor that a static synchronized method of
        // g0_2 uses.
        val registeredModules = synchronized(g0_2::class.java) {
            g0_2.b
        }
        k1.n_2.d("ExoPlayerImpl", releaseMessage.append(registeredModules).append("]").toString())
        exoPlayer.D0()
        if (k1.c0_2.a_4 < 21) {
            val audioTrack = exoPlayer.O
            if (audioTrack != null) {
                audioTrack.release()
                exoPlayer.O = null
            }
        }
        exoPlayer.z.a()
        val audioFocusManager = exoPlayer.A
        audioFocusManager.c = null
        audioFocusManager.a()
        val internalPlayer = exoPlayer.k
        // An already-set U or a dead thread counts as released. Otherwise the value of U after the
        // g0 call decides.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.U && internalPlayer.E.thread.isAlive) {
                internalPlayer.C.h(7)
                internalPlayer.g0(n0_2(internalPlayer), internalPlayer.Q)
                internalPlayer.U
            } else {
                true
            }
        }
        if (!released) {
            // Runs only when the release above did not report success.
            exoPlayer.l.d(10, u_2(3))
        }
        exoPlayer.l.c()
        exoPlayer.i.f()
        exoPlayer.t.g(exoPlayer.r)
        val playbackInfo = exoPlayer.g0
        if (playbackInfo.o) {
            exoPlayer.g0 = playbackInfo.a()
        }
        val idlePlaybackInfo = exoPlayer.g0.g(1)
        exoPlayer.g0 = idlePlaybackInfo
        val releasedPlaybackInfo = idlePlaybackInfo.b(idlePlaybackInfo.b)
        exoPlayer.g0 = releasedPlaybackInfo
        releasedPlaybackInfo.p = releasedPlaybackInfo.r
        exoPlayer.g0.q = 0L
        exoPlayer.r.a()
        exoPlayer.h.d()
        exoPlayer.t0()
        val surface = exoPlayer.Q
        if (surface != null) {
            surface.release()
            exoPlayer.Q = null
        }
        exoPlayer.b0 = j1.b_2.w
        // The listener is removed last, after all the release steps above.
        exoPlayer.t(playerListener)
    }
}
