package com.norlerel.apps

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.storage.PrefsCache
import com.norlerel.apps.widgets.RingtoneWidgetProvider
import com.meltalio.freefunnyringtonesdownload.R

/**
 * Plays a widget's ringtone on broadcast. The system makes a new receiver instance for each
 * broadcast, so only the companion player outlives a single onReceive call.
 */
class MediaPlayerReceiver : BroadcastReceiver(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
    
    lateinit var context: Context
    private var widgetId : Int= 0
    private var ringtoneUri : String? = null
    
    companion object{
        /**
         * Shared by every broadcast so a later tap can stop playback an earlier one started. At
         * most one player exists, because createPlayer releases the old one first.
         */
        private var player : MediaPlayer? = null
    }

    /**
     * Releases any existing player before building a new one, so two ringtones can never overlap.
     */
    private fun createPlayer(){

        if (player != null){
            player?.release()
            player = null
        }

        player = MediaPlayer()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        player?.setAudioAttributes(audioAttributes)
    }

    private fun playLocalTrack(uri: Uri) {

        Log.d("appdebug", "playLocalTrack() uri is "+ uri)

        try {
            // setDataSource is only valid on an idle MediaPlayer, so the player is reset first.
            resetPlayer()


            //set audio file to play
            player?.setDataSource(context, uri)

            //set listener
            player?.setOnPreparedListener(this)
            player?.setOnErrorListener(this)
            player?.setOnCompletionListener(this)

            // playback starts in onPrepared
            player?.prepareAsync()

        } catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onReceive(context: Context, intent: Intent?) {

        Log.d("appdebug", "MediaPlayerReceiver: onReceive")
        this.context = context
        val extras = intent?.extras

        if (extras != null){
            // Falls back to INVALID_APPWIDGET_ID when the extra is missing. With no extras at all,
            // widgetId stays 0.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

            // A missing key gives "", not null, so the null checks in togglePlayback only catch
            // intents without extras.
            ringtoneUri = extras.getString("extraRingtoneUri", "")
            val msg = "onReceive: widgetID $widgetId, ringtone uri $ringtoneUri"
            Log.d("appdebug", msg)

        }

        val msg = "widget ID is: ${widgetId}"
        Log.d("appdebug", msg)
        
        // "actionPlay" toggles. "actionPlayTimer" always restarts from scratch. Any other action
        // only records the extras.
        if (intent?.action == "actionPlay"){
        
            togglePlayback()
            return
        }

        if (intent?.action == "actionPlayTimer"){

            // If already playing, stop and release the player before playing again
            if (player?.isPlaying == true){
                resetPlayer()
                releasePlayer()
            }

            createPlayer()
            // Read from the intent, not from the field, so a missing extra here means nothing is
            // played.
            val ringtoneUriStr = intent.getStringExtra("extraRingtoneUri")

            //create url
            if (ringtoneUriStr != null){
                val ringtoneUri = ringtoneUriStr.toUri()

                if (ringtoneUri != null){
                    playLocalTrack(ringtoneUri)
                }

            }
        }
    }

    /**
     * PrefsCache.playingWidgetRingtone is the only record of which ringtone is playing, since a
     * receiver instance holds no state between taps.
     */
    private fun togglePlayback(){
        // if the player is playing this widget's ringtone then stop it and show play icon,
        // otherwise switch playback to this widget's ringtone
        if (player?.isPlaying == true){

            val currentPlayingWidgetRingtoneStr = PrefsCache.playingWidgetRingtone

            // Compared by URI string, so two widgets with the same ringtone count as the same
            // source and a tap on either stops it.
            if (currentPlayingWidgetRingtoneStr != null && currentPlayingWidgetRingtoneStr == ringtoneUri){
                showPlayImageForWidget()
                resetPlayer()
                releasePlayer()
                return
            }

            // set all widgets to show the play image before switching the ringtone
            showAllWidgetsPlaying()
            if (ringtoneUri != null){
                //set image to stop
                showStopImageForWidget()

                createPlayer()

                // Parse Uri
                val ringtoneUri = ringtoneUri!!.toUri()
                playLocalTrack(ringtoneUri)

                // Stored when playback is requested, not when preparation succeeds, so it stays
                // set even if preparing fails.
                PrefsCache.playingWidgetRingtone = this.ringtoneUri!!
            }
        }else {
            // if player is null or not playing then:
            // set stop image for widget
            // build player and play
            if (ringtoneUri != null) {
                //set image to stop
                showStopImageForWidget()

                createPlayer()

                // Parse Uri
                val ringtoneUri = ringtoneUri!!.toUri()
                playLocalTrack(ringtoneUri)

                PrefsCache.playingWidgetRingtone = this.ringtoneUri!!
            }
        }
    }

    /**
     * Nulling the shared reference makes later isPlaying checks read false.
     */
    private fun releasePlayer(){

        if (player?.isPlaying == true){
            //if playing stop
            player?.stop()
        }
        player?.release()
        player = null
    }

    /**
     * updateAppWidget replaces the whole RemoteViews, so views not set here revert to the layout
     * defaults. The tap intent is therefore set again on every update.
     */
    private fun showAllWidgetsPlaying(){

        Log.d("appdebug", "Set all widgets to play image")

        val componentName = ComponentName(context, RingtoneWidgetProvider::class.java)
        // update widget(s)
        val widgetManager = AppWidgetManager.getInstance(context)
        // Every instance of RingtoneWidgetProvider gets the play image and keeps its own tap intent.
        for (id in widgetManager.getAppWidgetIds(componentName)) {
            // RemoteViews allows widget to be updated
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget)

            //set the play pause button image
            remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_play)
            widgetClickIntent(id)?.let { remoteViews.setOnClickPendingIntent(R.id.widgetLayout, it) }
            widgetManager.updateAppWidget(id, remoteViews)
        }
    }

    /**
     * The tap intent ConfigureWidgetActivity made for this widget. Extras are not part of the
     * match, so the lookup finds it with the ringtone URI it was created with.
     */
    private fun widgetClickIntent(id: Int): PendingIntent? = PendingIntent.getBroadcast(
        context, id, Intent(context, MediaPlayerReceiver::class.java).setAction("actionPlay"),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    )

    private fun showPlayImageForWidget(){

        Log.d("appdebug", "Set play image for widget ID ${widgetId}")
        val widgetManager = AppWidgetManager.getInstance(context)
        // RemoteViews allows widget to be updated
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget)

        //set the play pause button image
        remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_play)
        widgetClickIntent(widgetId)?.let { remoteViews.setOnClickPendingIntent(R.id.widgetLayout, it) }
        widgetManager.updateAppWidget(widgetId, remoteViews)
    }

    private fun showStopImageForWidget(){

        Log.d("appdebug", "Set stop image for widget ID ${widgetId}")
        // RemoteViews allows widget to be updated
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget)

        //set the play pause button image
        remoteViews.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_stop)
        widgetClickIntent(widgetId)?.let { remoteViews.setOnClickPendingIntent(R.id.widgetLayout, it) }
        val widgetManager = AppWidgetManager.getInstance(context)
        widgetManager.updateAppWidget(widgetId, remoteViews)
    }

    private fun resetPlayer(){
        if (player?.isPlaying == true){
            //if playing stop
            player?.stop()
        }
        player?.reset()
    }

    /**
     * Starts the shared player rather than mp. They are the same object unless another broadcast
     * replaced it during preparation.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        Log.d("appdebug", "onPrepared()")

        //after file is pepared, start to play
        player?.start()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.d("appdebug", "onError()")

            // Left empty when `what` is not recognised. Recognised extra codes add a ": " suffix.
            var msg = ""

            when (what) {
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                    msg += "Media server died"
                }
                MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                    msg += "Unknown error in media player"
                }
            }

            when (extra) {
                MediaPlayer.MEDIA_ERROR_IO -> {
                    msg += ": i/o error"
                }
                MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                    msg += ": malformed stream"
                }
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                    msg += ": timed out"
                }
                MediaPlayer.MEDIA_ERROR_SYSTEM -> {
                    msg += ": low-level system error"
                }
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                    msg += ": unsupported playback"
                }
            }

            Log.e("appdebug", msg)

            // end playback
            showPlayImageForWidget()

            // Returning false makes MediaPlayer call onCompletion, which resets and releases the
            // player.
            return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        showPlayImageForWidget()
        // Reset stops playback before the release.
        resetPlayer()
        releasePlayer()
    }



}
