/*
 * Classifies a ringtone's source location as an asset, a local URI or a remote address. It finds
 * saved copies by checking, on disk or through the content resolver, whether each stored URI still
 * resolves. pathOf turns a file: or content: URI into a folder path. getUri and
 * isFileInRightDirectory both rely on pathOf returning null for anything missing or unreadable.
 */
package com.norlerel.apps.data

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Where a ringtone's sound is: a bundled asset (a bare file name such as TopMobile_051.mp3), a
 * saved copy (the URIs MediaSaver.saveRingtone returns, kept in the ringtone's location columns,
 * or a file: URI of an upload or a recording), or its download URL.
 */
object RingtoneUtils {
    fun isAsset(ringtone: Ringtone): Boolean = ringtone.url.isNotEmpty() && '/' !in ringtone.url

    /** True when the sound needs no network: an asset, or a file: or content: URI. */
    fun isLocalRingtone(ringtone: Ringtone): Boolean =
        isAsset(ringtone) || Uri.parse(ringtone.url).scheme in setOf("file", "content")

    /** The name a download is saved under, with its extension. */
    fun fileName(ringtone: Ringtone): String = ringtone.fileName

    /**
     * The first saved copy that still exists (the library copy, then ringtone, notification, alarm):
     * what a preview plays, the widget plays, a re-save copies from, and the saved-copies mode lists.
     */
    fun getUri(ringtone: Ringtone, context: Context): Uri? =
        listOf(ringtone.libraryUri, ringtone.ringtoneUri, ringtone.notificationUri, ringtone.alarmUri)
            .filter { it.isNotEmpty() }.map { Uri.parse(it) }.firstOrNull { pathOf(it, context) != null }

    /**
     * True when fileOnDisk exists in the folder MediaSaver saves to for the column that holds it:
     * Ringtones, Notifications, Alarms or (for the library copy) Music, each with a folder named
     * after the package.
     */
    fun isFileInRightDirectory(ringtone: Ringtone, fileOnDisk: Uri, context: Context): Boolean {
        val path = pathOf(fileOnDisk, context) ?: return false
        // The folder is chosen by which column holds exactly this URI string, checking the
        // ringtone column first. A URI that matches no column, the library copy included, is
        // checked against Music.
        val dir = when (fileOnDisk.toString()) {
            ringtone.ringtoneUri -> Environment.DIRECTORY_RINGTONES
            ringtone.notificationUri -> Environment.DIRECTORY_NOTIFICATIONS
            ringtone.alarmUri -> Environment.DIRECTORY_ALARMS
            else -> Environment.DIRECTORY_MUSIC
        }
        // trimEnd accepts a RELATIVE_PATH that ends in a slash, such as Ringtones/ followed by the
        // package name and a slash.
        return path.trimEnd('/').endsWith("$dir/${context.packageName}")
    }

    /** The folder of an existing file: or content: URI (relative to the storage root from API 29), else null. */
    private fun pathOf(uri: Uri, context: Context): String? = try {
        when (uri.scheme) {
            "file" -> File(uri.path ?: "").takeIf { it.exists() }?.parent
            "content" -> {
                val column = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.MediaColumns.RELATIVE_PATH
                else @Suppress("DEPRECATION") MediaStore.MediaColumns.DATA
                context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
                    if (!c.moveToFirst()) null
                    else (c.getString(0) ?: "").let { if (column == MediaStore.MediaColumns.DATA) File(it).parent ?: "" else it }
                }
            }
            else -> null
        }
    } catch (e: Exception) {
        // Any failure from the resolver, such as a denied permission, counts as no file.
        null
    }
}
