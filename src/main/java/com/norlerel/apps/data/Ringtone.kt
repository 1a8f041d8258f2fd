package com.norlerel.apps.data

import android.content.ContentValues
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.norlerel.apps.PlayState

/**
 * One row of the ringtones table; the columns follow RingtonesDB_Impl's schema. The other names
 * the app uses for a column are views of that column, so a value set under one is read under all.
 */
@Entity(tableName = "ringtones")
data class Ringtone(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var ringtoneName: String = "",
    var categoryName: String = "",
    var categoryIndex: Int = 0,
    var locationOriginal: String = "",
    var locationFileSystemRingtone: String = "",
    var locationFileSystemNotification: String = "",
    var locationFileSystemAlarm: String = "",
    var locationFileSystem: String = "",
    var isRewarded: Boolean = false,
    var isFavorite: Boolean = false,
    var length: Int = 0,
    @Ignore var status: PlayState = PlayState.STOPPED,
) {
    /** A ringtone made from a file: an upload (url, title, localUri) or a recording (title, downloadUrl, file). */
    constructor(title: String, url: String = "", downloadUrl: String = url, localUri: String = "", file: String = localUri) :
        this(ringtoneName = title, locationOriginal = downloadUrl, locationFileSystem = file)

    @Ignore var downloadId: Long = 0

    var title: String
        get() = ringtoneName
        set(value) { ringtoneName = value }
    @delegate:Transient var name by ::title
    val description get() = categoryName
    val type get() = categoryIndex

    var url: String
        get() = locationOriginal
        set(value) { locationOriginal = value }
    @delegate:Transient var path by ::url

    var ringtoneUri: String
        get() = locationFileSystemRingtone
        set(value) { locationFileSystemRingtone = value }
    @delegate:Transient var locationRingtone by ::ringtoneUri
    var notificationUri: String
        get() = locationFileSystemNotification
        set(value) { locationFileSystemNotification = value }
    @delegate:Transient var locationNotification by ::notificationUri
    var alarmUri: String
        get() = locationFileSystemAlarm
        set(value) { locationFileSystemAlarm = value }
    @delegate:Transient var locationAlarm by ::alarmUri
    var libraryUri: String
        get() = locationFileSystem
        set(value) { locationFileSystem = value }
    @delegate:Transient var fileUri by ::libraryUri

    var isLocked: Boolean
        get() = isRewarded
        set(value) { isRewarded = value }
    @delegate:Transient var isInLibrary by ::isLocked
    val isExcluded get() = isRewarded
    val isRecorded get() = isFavorite

    val duration get() = length
    val durationSeconds get() = length
    @delegate:Transient var playState by ::status

    /** The file name with its extension, from the source location. */
    val fileName: String get() = locationOriginal.substringAfterLast('/').substringBefore('?')
    val rewardedRingtone: Ringtone get() = this
}

/** The row in the version 2 schema, for the migrations; id is left out, so SQLite numbers the rows. */
fun Ringtone.toContentValues() = ContentValues().apply {
    put("ringtoneName", ringtoneName)
    put("categoryName", categoryName)
    put("categoryIndex", categoryIndex)
    put("locationOriginal", locationOriginal)
    put("locationFileSystemRingtone", locationFileSystemRingtone)
    put("locationFileSystemNotification", locationFileSystemNotification)
    put("locationFileSystemAlarm", locationFileSystemAlarm)
    put("locationFileSystem", locationFileSystem)
    put("isRewarded", isRewarded)
    put("isFavorite", isFavorite)
}

/** The row in the version 3 schema: the version 2 columns plus length. */
fun Ringtone.toContentValuesWithLength() = toContentValues().apply { put("length", length) }
