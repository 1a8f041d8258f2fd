/*
 * Applies a Ringtone as the system ringtone, notification or alarm sound, as one contact's
 * ringtone, or as a sound played after a delay, as default methods an implementing class inherits.
 * Results go through MediaSaver.SaveCallback: onSuccess with the ringtone, or null for the timer,
 * and onFail with the caught exception, so null input and system errors share one failure path.
 * Contact assignment takes two calls: pickContact opens the contact picker, and the returned
 * Intent is then handed to setContactRingtone. startTimer hands playback to MediaPlayerReceiver
 * through an exact alarm.
 */
package com.norlerel.apps

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract.Contacts
import android.provider.Settings
import android.util.Log
import app.storage.MediaSaver
import app.storage.PrefsCache
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.data.Ringtone
import java.util.Date

interface RingtoneActions {

    enum class RingtoneTarget {
        RINGTONE,
        CONTACT,
        NOTIFICATION,
        ALARM,
        TIMER,
        WIDGET,
        EDIT_RINGTONE,
        DOWNLOAD_REWARDED_RINGTONE,
        NONE
    }

    fun pickContact(context: Activity, callback: MediaSaver.SaveCallback, ringtone: Ringtone?) {
        try {
            // A null ringtone is thrown and caught below, so it reaches the callback as onFail
            // instead of escaping.
            if (ringtone == null) {
                throw Exception("Ringtone is null")
            }

            val pickContactIntent = Intent(Intent.ACTION_PICK).apply {
                type = Contacts.CONTENT_TYPE
            }

            // The ringtone is saved in PrefsCache before the picker opens; neither callback method
            // is called when the picker starts normally.
            PrefsCache.setSelectedRingtone(ringtone)

            // Request code 1001 tags the picker result; the chosen contact comes back in the
            // result Intent, which setContactRingtone takes as contactData.
            context.startActivityForResult(pickContactIntent, 1001)

        } catch (exception: Exception) {

            callback.onFail(exception)
        }
    }

    fun setAsAlarm(context: Context, ringtone: Ringtone?, callback: MediaSaver.SaveCallback) {
        try {
            if (ringtone == null) {
                throw Exception("Ringtone is null")
            }
            // If alarmUri is null, Uri.parse throws, and the catch turns that into onFail.
            val ringtoneUri = Uri.parse(ringtone.alarmUri)
            if (ringtoneUri == null) {
                throw Exception("ringtoneUri is null")
            }

            // Writing a system default needs the app's WRITE_SETTINGS grant; without it the system
            // throws a SecurityException, which also ends in onFail.
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_ALARM,
                ringtoneUri
            )

            callback.onSuccess(ringtone)
        } catch (exception: Exception) {
            callback.onFail(exception)
        }
    }

    fun setAsNotification(context: Context, ringtone: Ringtone?, callback: MediaSaver.SaveCallback) {
        try {
            if (ringtone == null) {
                throw Exception("Ringtone is null")
            }
            // Same steps as setAsAlarm, but with notificationUri and the notification default.
            val ringtoneUri = Uri.parse(ringtone.notificationUri)
            if (ringtoneUri == null) {
                throw Exception("ringtoneUri is null")
            }

            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, ringtoneUri)
            callback.onSuccess(ringtone)
        } catch (exception: Exception) {
            callback.onFail(exception)
        }
    }

    fun setAsRingtone(ringtone: Ringtone?, context: Context, callback: MediaSaver.SaveCallback) {
        try {
            if (ringtone == null) {
                throw Exception("Ringtone is null")
            }
            // The URI is parsed inside the call, so a parse failure and a refused write both go to
            // onFail.
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                Uri.parse(ringtone.ringtoneUri)
            )

            callback.onSuccess(ringtone)
        } catch (e: Exception) {
            callback.onFail(e)
        }
    }

    fun startTimer(seconds: Int, context: Activity, ringtone: Ringtone?, callback: MediaSaver.SaveCallback) {

        // From Android 12, exact alarms need the user's approval. Without it, a snackbar offers
        // the system screen for this package under request code 1002, and the method returns
        // without calling either callback method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = MediaSaver.getAlarmManager(context)
            if (!alarmManager.canScheduleExactAlarms()) {
                MediaSaver.showSnackbar(R.string.permission_storage_denied, context) {
                    // Ask the user to allow exact alarms for this app
                    context.startActivityForResult(
                        Intent(
                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:${context.packageName}")
                        ),
                        1002
                    )
                }

                return
            }
        }

        val songUri: String? = ringtone?.alarmUri
        // Negative seconds or a null or empty alarmUri fail; zero seconds is allowed and sets the
        // alarm for the current time.
        if (seconds > -1 && songUri != null && songUri != "") {
            Log.d("appdebug", "Start timer in $seconds sec")
            //set alarm
            val alarmManager: AlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val myIntent =
                Intent(context, MediaPlayerReceiver::class.java)
            myIntent.action = "actionPlayTimer"
            myIntent.putExtra("extraRingtoneUri", songUri)

            // For example, seconds = 90 gives the current wall-clock time plus 90000 ms.
            val timeMsec: Long = System.currentTimeMillis() + seconds * 1000

            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP, timeMsec,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 200 with the same action and receiver yields the same
                    // PendingIntent each time, so a new timer replaces any earlier one, and
                    // FLAG_UPDATE_CURRENT swaps in the new ringtone extra. Android 12 requires a
                    // mutability flag, hence FLAG_IMMUTABLE on this branch.
                    PendingIntent.getBroadcast(
                        context,
                        200,
                        myIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context,
                        200,
                        myIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            )
            Log.d("appdebug", "Setup exact alarm on ${Date(timeMsec)}")

            // No ringtone is passed back for the timer; success only means the alarm was set.
            callback.onSuccess(null)
        } else {
            callback.onFail(Exception("location is empty or null"))
        }
    }

    fun setContactRingtone(contactData: Intent?, context: Context, ringtone: Ringtone?, callback: MediaSaver.SaveCallback) {
        try {

            if (ringtone == null) {
                throw Exception("Ringtone is null")
            }
            if (contactData == null) {
                throw Exception("contactData is null")
            }
            // data is the contact URI that the picker returned.
            val data = contactData.data ?: throw Exception("contactData.data is null")
            // The query only checks that the contact row exists before it is updated.
            val cursor = context.contentResolver
                .query(data, null, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                val ringtoneUri = Uri.parse(ringtone.ringtoneUri)
                if (ringtoneUri == null) {
                    throw Exception("ringtoneUri is null")
                }

                val values = ContentValues()
                // custom_ringtone is the contacts column that holds a contact's own ringtone URI.
                values.put("custom_ringtone", ringtoneUri.toString())


                val nbOfUpdates = context.contentResolver.update(data, values, null, null)

                Log.d("appdebug", "$nbOfUpdates contacts were updated")

                // An update that touches no rows is treated as a failure.
                if (nbOfUpdates <= 0) {
                    throw Exception("Updated count <= 0")
                }

                callback.onSuccess(ringtone)
                cursor.close()
            } else {
                // A null or empty cursor means the contact was not found; it is closed first and
                // then reported through onFail.
                cursor?.close()
                throw Exception("cursor is empty")
            }
        } catch (exception: Exception) {
            callback.onFail(exception)
        }
    }
}
