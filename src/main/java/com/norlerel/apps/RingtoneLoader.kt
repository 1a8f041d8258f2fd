/*
 * Reads the title and artist tags from the ringtone's file once, in the constructor, through
 * MediaMetadataRetriever. A non-blank ringtone title wins over the tag, and a missing or
 * unreadable file leaves the tag values null.
 */
package com.norlerel.apps

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.norlerel.apps.data.Ringtone

/**
 * The editor's title and artist: the ringtone's title, else the file's title tag; the artist
 * from the file's tags. Files without tags (and Robolectric) give none.
 */
class RingtoneLoader(activity: Activity, ringtone: Ringtone?) {
    val title: String?
    val artist: String?

    init {
        var tagTitle: String? = null
        var tagArtist: String? = null
        val uri = ringtone?.fileUri
        if (!uri.isNullOrBlank()) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(activity, Uri.parse(uri))
                tagTitle = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                tagArtist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            } catch (_: RuntimeException) {
                // Not a readable media file: no tags.
            } finally {
                // The retriever is released in finally, so it is freed even when setDataSource
                // throws.
                retriever.release()
            }
        }
        title = ringtone?.title?.takeIf { it.isNotBlank() } ?: tagTitle
        artist = tagArtist
    }
}
