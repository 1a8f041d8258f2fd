/*
 * Robolectric tests of the ringtone database's first-run prefill. Each test opens RingtonesDB as
 * the app does and waits for the prefilled catalogue through the getAll LiveData. It then checks
 * the rows, the rewarded query for each category, that reopening neither duplicates rows nor loses
 * a favourite, and that a version-1 file opens as the fresh 80-row catalogue. forgetDatabase runs
 * after each test, so every test starts from its own getInstance call.
 */
package com.norlerel.apps.data

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.jobs.forgetDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtonesDBTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Closes the cached database and forgets it, so the next getInstance opens the file again. */
    @After
    fun close() = forgetDatabase()

    /** Opens the database as the app does; the prefill runs on Dispatchers.IO, so wait for 80 rows and a little longer. */
    private fun open(): List<Ringtone> {
        val all = RingtonesDB.getInstance(app)!!.getRingtoneDao().getAll()
        all.observeForever {}
        // Polls for up to 10 s. Once 80 rows are seen, minOf pulls the deadline to 500 ms after
        // that moment, so rows first seen at 1.2 s end the wait at 1.7 s and late extra inserts
        // would still show. Fewer rows run to the 10 s limit, and the count assertion then fails.
        var settle = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < settle) {
            if (all.value?.size == 80) settle = minOf(settle, System.currentTimeMillis() + 500)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return all.value.orEmpty()
    }

    private fun dao() = RingtonesDB.getInstance(app)!!.getRingtoneDao()

    @Test
    fun firstOpenHoldsTheCatalogue() {
        val rows = open()
        assertEquals(80, rows.size)
        assertEquals(RingtoneProvider.getInstance().loadRingtones(app).map { it.name to it.length }, rows.map { it.name to it.length })
        // Rows at indexes 0, 27 and 79 pin down the catalogue's order and lengths.
        assertEquals(listOf("Ba Da Boom" to 4, "Crazy Mix" to 17, "Scary Clown Circus" to 23), listOf(0, 27, 79).map { rows[it].name to rows[it].length })
        assertEquals(mapOf(1 to 25, 2 to 5, 3 to 25, 4 to 25), rows.groupingBy { it.categoryIndex }.eachCount())
        // All 25 unrewarded rows are in category 1, which is why category 1's rewarded query
        // expects none.
        assertEquals(List(25) { 1 }, rows.filter { !it.isRewarded }.map { it.categoryIndex })

        val rewarded = (1..4).map { c -> runBlocking(Dispatchers.IO) { dao().getRewardedRingtones(c) } }
        assertEquals(listOf(0, 5, 25, 25), rewarded.map { it.size })
        assertEquals(rows.filter { it.isRewarded }, rewarded.flatten())
        assertEquals(listOf("Baby Rap", "Going Nuts", "Crazy Mix", "Fart Tone", "No, Not Again"), rewarded[1].map { it.name })
    }

    @Test
    fun reopeningAddsNoRowsAndKeepsFavourites() {
        val first = open()[3]
        // The favourite is written, the database closed and reopened; the count must stay 80 and
        // only this row may be a favourite.
        runBlocking(Dispatchers.IO) { dao().updateRingtones(first.copy(isFavorite = true)) }
        close()
        val rows = open()
        assertEquals(80, rows.size)
        assertEquals(listOf(first.id), rows.filter { it.isFavorite }.map { it.id })
    }

    @Test
    fun versionOneFileOpensAsFreshCatalogue() {
        val file = app.getDatabasePath(RingtonesDB.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE ringtones (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ringtoneName TEXT NOT NULL)")
            db.execSQL("INSERT INTO ringtones (ringtoneName) VALUES (?)", arrayOf("Old tone"))
            // An older schema version with a foreign row. Reopening must yield only the catalogue,
            // with ids again running 1 to 80.
            db.version = 1
        }
        val rows = open()
        assertEquals(80, rows.size)
        assertTrue(rows.none { it.name == "Old tone" })
        assertEquals((1..80).toList(), rows.map { it.id })
    }
}
