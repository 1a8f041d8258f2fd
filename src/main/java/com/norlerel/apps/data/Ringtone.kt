/*
 * Defines the Room row for a ringtone, plus alias properties that read and write the real columns
 * through Kotlin property references, so code using any alias stays in step with the stored value.
 * status and downloadId are marked @Ignore and are never stored. The secondary constructor fills
 * only the name, the source location and the library location. Two extension functions turn a row
 * into ContentValues for the schema migrations; the second adds length.
 */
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

    /**
     * Declared in the body, so it is not part of equals, hashCode, copy or toString.
     */
    @Ignore var downloadId: Long = 0

    /**
     * Setting title to a name writes ringtoneName, so name and ringtoneName read that name
     * afterwards; the transient mark applies to the delegate field only.
     */
    @delegate:Transient var title by ::ringtoneName
    @delegate:Transient var name by ::ringtoneName
    val description get() = categoryName
    val type get() = categoryIndex

    @delegate:Transient var url by ::locationOriginal
    @delegate:Transient var path by ::locationOriginal

    @delegate:Transient var ringtoneUri by ::locationFileSystemRingtone
    @delegate:Transient var locationRingtone by ::locationFileSystemRingtone
    @delegate:Transient var notificationUri by ::locationFileSystemNotification
    @delegate:Transient var locationNotification by ::locationFileSystemNotification
    @delegate:Transient var alarmUri by ::locationFileSystemAlarm
    @delegate:Transient var locationAlarm by ::locationFileSystemAlarm
    @delegate:Transient var libraryUri by ::locationFileSystem
    @delegate:Transient var fileUri by ::locationFileSystem

    @delegate:Transient var isLocked by ::isRewarded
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
