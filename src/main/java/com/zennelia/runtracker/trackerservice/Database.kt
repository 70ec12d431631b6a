/*
 * Singleton SQLite store of step counts keyed by a Long date. A new day's row starts as the
 * negated sensor total, so adding the live total kept in the date -1 row gives that day's steps.
 * addToLastEntry turns the previous day's offset into its final count when the next day is
 * inserted. Filters on date > 0 skip the -1 row, and each getInstance call needs a matching close.
 */
package com.zennelia.runtracker.trackerservice

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.util.Pair
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class Database private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    override fun close() {
        // Only really close once every getInstance() call has been matched by close()
        if (openCounter.decrementAndGet() == 0) {
            super.close()
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // date is matched by equality, and -1 marks the current-steps row; rows written by
        // updateStepsDateWise or saveCurrentSteps leave strDate null.
        db.execSQL("CREATE TABLE steps (date INTEGER, steps INTEGER, strDate TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldV: Int, newV: Int) {
    }

    /**
     * Upserts in one transaction, inserting only when the update matched no row; an exception ends
     * the transaction without committing.
     */
    fun updateStepsDateWise(date: Long, steps: Int): Boolean {
        writableDatabase.beginTransaction()
        return try {
            // update todays entry
            val values = ContentValues()
            values.put("steps", steps)
            val updated =
                writableDatabase.update("steps", values, "date = ?", arrayOf(date.toString()))
            if (updated == 0) { // today's entry does not yet exist
                values.put("date", date)
                writableDatabase.insert("steps", null, values)
            }
            writableDatabase.setTransactionSuccessful()
            true
        } finally {
            writableDatabase.endTransaction()
        }
    }

    /**
     * Delegates to [SQLiteDatabase.query] on the steps table of the database
     * associated with this class.
     */
    fun query(
        columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        groupBy: String?, having: String?, orderBy: String?, limit: String?
    ): Cursor {
        return readableDatabase
            .query("steps", columns, selection, selectionArgs, groupBy, having, orderBy, limit)
    }

    /**
     * Acts only when the date has no row and steps is non-negative. Example: yesterday holds -9000
     * and the sensor reads 12000, so yesterday becomes 3000 and today starts at -12000.
     */
    fun insertNewDay(date: Long, steps: Int, strDate: String) {
        Log.e("TAG", "insertNewDay:::Data " + date + "  " + steps + " " + strDate)
        writableDatabase.beginTransaction()
        try {
            val c = readableDatabase
                .query("steps", arrayOf("date"), "date = ?", arrayOf(date.toString()), null, null, null)
            // A repeat call for a date that already has a row changes nothing.
            if (c.count == 0) {
                if (steps >= 0) {
                    // Must run before the insert, because afterwards MAX(date) would credit the
                    // new row instead of the previous day.
                    addToLastEntry(steps)
                    val values = ContentValues()
                    values.put("date", date)
                    values.put("steps", -steps)
                    values.put("strDate", strDate)
                    writableDatabase.insert("steps", null, values)
                }
            }
            c.close()
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
    }

    fun addToLastEntry(steps: Int) {
        Log.e("TAG", "addToLastEntry::::Update steps::==> $steps")
        // Hits the row with the largest date; when only the -1 row exists, that row is the one
        // updated.
        writableDatabase.execSQL("UPDATE steps SET steps = steps + $steps WHERE date = (SELECT MAX(date) FROM steps)")
    }

    // Sum of the positive step entries before today
    val totalWithoutToday: Int
        get() {
            val c = readableDatabase.query("steps", arrayOf("SUM(steps)"), "steps > 0 AND date > 0 AND date < ?", arrayOf(
                Util.getToday().toString()), null, null, null)
            c.moveToFirst()
            val re = c.getInt(0)
            c.close()
            return re
        }
    /**
     * Unclosed days count with their negative offsets, so if today's row is the only one the
     * result is negative.
     */
    val record: Int
        get() {
            val c = readableDatabase
                .query("steps", arrayOf("MAX(steps)"), "date > 0", null, null, null, null)
            c.moveToFirst()
            val re = c.getInt(0)
            c.close()
            return re
        }
    /**
     * Reading fails when no row has date > 0, because the cursor is then empty.
     */
    val recordData: Pair<Date, Int>
        get() {
            val c = readableDatabase.query("steps", arrayOf("date, steps"), "date > 0", null, null, null,
                    "steps DESC", "1")
            c.moveToFirst()
            val re = Pair(Date(c.getLong(0)), c.getInt(1))
            c.close()
            return re
        }

    /**
     * Int.MIN_VALUE is the no-row marker that currentSteps, DashClock and GeneralHelper test for.
     */
    fun getSteps(date: Long): Int {
        val c = readableDatabase
            .query("steps", arrayOf("steps"), "date = ?", arrayOf(date.toString()), null, null, null)
        c.moveToFirst()
        val re = if (c.count == 0) Int.MIN_VALUE else c.getInt(0)
        c.close()
        return re
    }

    /**
     * Returns the newest num real rows first; today's row may still hold its negative offset.
     */
    fun getLastEntries(num: Int): List<Pair<Long, Int>> {
        val c = readableDatabase.query("steps", arrayOf("date", "steps"), "date > 0", null, null, null, "date DESC",
                num.toString())
        val re: MutableList<Pair<Long, Int>> = ArrayList(c.count)
        if (c.moveToFirst()) {
            do {
                re.add(Pair(c.getLong(0), c.getInt(1)))
            } while (c.moveToNext())
        }
        c.close()
        return re
    }

    /**
     * Inclusive range; an unclosed day adds its negative offset, and a start of -1 or lower
     * includes the current-steps row.
     */
    fun getSteps(start: Long, end: Long): Int {
        val c = readableDatabase.query("steps", arrayOf("SUM(steps)"), "date >= ? AND date <= ?", arrayOf(start.toString(), end.toString()), null, null, null)
        var steps = 0
        if (c.count != 0) {
            c.moveToFirst()
            steps = c.getInt(0)
        }
        c.close()
        return steps
    }

    /**
     * Also removes the offsets of days not yet closed by addToLastEntry.
     */
    fun removeNegativeEntries() {
        writableDatabase.delete("steps", "steps < ?", arrayOf("0"))
    }

    fun removeInvalidEntries() {
        writableDatabase.delete("steps", "steps >= ?", arrayOf("200000"))
    }

    val daysWithoutToday: Int
        get() {
            // Only positive totals count, so unclosed offsets and the -1 row are excluded.
            val c = readableDatabase
                .query("steps", arrayOf("COUNT(*)"), "steps > ? AND date < ? AND date > 0", arrayOf("0", Util.getToday().toString()), null, null, null)
            c.moveToFirst()
            val re = c.getInt(0)
            c.close()
            return if (re >= 0) re else 0
        }

    val days: Int
        get() = daysWithoutToday + 1

    // The current step count is kept in the row with date -1
    fun saveCurrentSteps(steps: Int) {
        Log.e("TAG", "saveCurrentSteps::::==>>  $steps")
        val values = ContentValues()
        values.put("steps", steps)
        if (writableDatabase.update("steps", values, "date = -1", null) == 0) {
            values.put("date", -1)
            writableDatabase.insert("steps", null, values)
        }
    }

    val currentSteps: Int
        get() {
            val steps = getSteps(-1)
            return if (steps == Int.MIN_VALUE) 0 else steps
        }

    companion object {
        private const val DB_VERSION = 2
        private const val DB_NAME = "steps"
        private var instance: Database? = null
        /**
         * close() closes the helper only when this counter reaches zero; instance is kept, so
         * later calls reuse it.
         */
        private val openCounter = AtomicInteger()

        /**
         * Synchronized so concurrent first calls build a single instance; every call increments
         * the counter.
         */
        @Synchronized
        fun getInstance(c: Context): Database? {
            if (instance == null) {
                instance = Database(c.applicationContext)
            }
            openCounter.incrementAndGet()
            return instance
        }
    }
}
