/*
 * Stores and reads a running app's data in an SQLite file copied from the app's assets. It holds
 * three tables: a weekly training plan (per-day walk and run times with completion and running
 * flags, keyed by plan and week), a workout history summarised per calendar week and as overall
 * totals, and a per-date steps table. Each public method opens its own read-write connection
 * through readWriteDB, runs one query or write, and closes the cursor and connection in finally,
 * so no connection is held between calls. Failures are printed and turned into an empty list, 0 or
 * an empty string rather than thrown to the caller.
 */
package com.zennelia.runtracker.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.zennelia.runtracker.pojo.HistoryDetailData
import com.zennelia.runtracker.pojo.HistoryWeekDataClass
import com.zennelia.runtracker.pojo.StepsData
import com.zennelia.runtracker.pojo.WeeklyData
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Used as the helper's file name; it must equal DATABASE_NAME, which the asset copy and
 * readWriteDB use, or the helper and the direct opens would point at different files.
 */
private const val DBName = "RunTrackerWithMap.db"

/**
 * Column names for the per-date steps table; the queries below repeat these names as string
 * literals, so a rename has to change both places.
 */
private const val DailyRecordTable = "dailyRecords"
private const val DailyRecordId = "id"
private const val DailyRecordDistance = "distance"
private const val DailyRecordSteps = "steps"
private const val DailyRecordCalories = "calories"
private const val DailyRecordTime = "time"
private const val DailyRecordDate = "date"
private const val DailyRecordStrDateFormat = "strDateFormat"

/**
 * HDateTime must hold a string that SQLite's date() and strftime() can parse, because the weekly
 * grouping and the date-range filter both depend on it.
 */
private const val HistoryDataTable = "HistoryData"
private const val HistoryDataId = "HId"
private const val HistoryDataPlanId= "HPlanId"
private const val HistoryDataDateTime= "HDateTime"
private const val HistoryDataImagePath = "HImagePath"
private const val HistoryDataTotalDistance = "HTotalDistance"
private const val HistoryDataTotalDuration = "HTotalDuration"
private const val HistoryDataTotalEx = "HTotalEx"
private const val HistoryDataBurnKcal = "HBurnKcal"
private const val HistoryDataDayId = "HDayId"
private const val HistoryDataWeekName = "HWeekName"
private const val HistoryDataDayName = "HDayName"

/**
 * One row per plan day; weekName and dayName are numbers used for filtering and ordering, and the
 * isRunning and isDayComplete flags are compared with 1 in the queries below.
 */
private const val WeeklyDataTable = "WeeklyData"
private const val WeeklyDataId = "id"
private const val WeeklyDataPlanId = "planId"
private const val WeeklyDataWeekName ="weekName"
private const val WeeklyDataDayName = "dayName"
private const val WeeklyDataIsRunning ="isRunning"
private const val WeeklyDataIsPro = "isPro"
private const val WeeklyDataWalkTime = "walkTime"
private const val WeeklyDataRunTime = "runTime"
private const val WeeklyDataIsDayComplete ="isDayComplete"
private const val WeeklyDataIsWeekComplete ="isWeekComplete"
private const val WeeklyDataTotalTime = "totalTime"
/**
 * Owns the schema of the three tables in RunTrackerWithMap.db; one instance opens the file lazily
 * when a database is first requested.
 *
 * Every table access goes through readWriteDB, which copies the bundled database from assets on
 * first use.
 */
class DataHelper(
    private val mContext: Context
) : SQLiteOpenHelper(mContext, DBName, null, 1) {
    val TAG = "DataHelper"

    /**
     * These statements run only when the helper's own getReadableDatabase or getWritableDatabase
     * finds no schema version, because the methods below open the file directly through
     * readWriteDB.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(
            "CREATE TABLE $DailyRecordTable($DailyRecordId INTEGER PRIMARY KEY," +
                    "$HistoryDataDateTime TEXT, $DailyRecordDistance TEXT, $DailyRecordSteps TEXT,"+
                    "$DailyRecordCalories TEXT, $DailyRecordTime TEXT,$DailyRecordDate TEXT," +
                    "$DailyRecordStrDateFormat TEXT)"
        )

        // HId autoincrements, so the row id that insert() returns in addHistory is the new HId.
        db?.execSQL(
            "CREATE TABLE $HistoryDataTable($HistoryDataId INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$HistoryDataPlanId INTEGER,$HistoryDataDateTime TEXT," +
                    "$HistoryDataImagePath TEXT,$HistoryDataTotalDistance TEXT," +
                    "$HistoryDataTotalDuration TEXT,$HistoryDataTotalEx TEXT," +
                    "$HistoryDataBurnKcal TEXT,$HistoryDataDayId INTEGER," +
                    "$HistoryDataWeekName TEXT,$HistoryDataDayName TEXT)"
        )

        // walkTime and runTime are INTEGER columns here, while getWeekWiseData reads them with
        // getDouble, so a stored 30 comes back as 30.0.
        db?.execSQL(
            "CREATE TABLE $WeeklyDataTable($WeeklyDataId INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$WeeklyDataPlanId TEXT,$WeeklyDataWeekName INTEGER,$WeeklyDataDayName TEXT," +
                    "$WeeklyDataIsRunning INTEGER,$WeeklyDataIsPro INTEGER," +
                    "$WeeklyDataWalkTime INTEGER,$WeeklyDataRunTime INTEGER," +
                    "$WeeklyDataIsDayComplete INTEGER,$WeeklyDataIsWeekComplete INTEGER," +
                    "$WeeklyDataTotalTime DOUBLE)"
        )

    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /**
         * Used for getDatabasePath, openOrCreateDatabase and the asset lookup, so the asset must
         * be shipped under this same name.
         */
        const val DATABASE_NAME = "RunTrackerWithMap.db"
    }

    /**
     * Returns true only when it has just copied the asset into place. When the file already exists
     * and isDelete is false, it returns false without touching the file. With isDelete true the
     * current file is removed first, which resets all three tables to the asset's contents.
     * Exceptions are printed and give false.
     */
    fun checkDBExist(isDelete: Boolean = false): Boolean {
        val file = mContext.getDatabasePath(DATABASE_NAME)
        if (isDelete) {
            file.delete()
        }
        if (!file.exists()) {
            try {
                if (copyDatabase(file)) {
                    if (file.exists()) return true
                } else {
                    // A failed copy can leave a partly written file behind; delete() returns true
                    // only if such a file existed, and only then is a second copy attempted.
                    if (file.delete()) {
                        if (copyDatabase(file)) {
                            if (file.exists()) return true
                        }
                    }
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        return false
    }

    /**
     * Each read opens a new connection that the caller owns and must close; nothing is cached.
     * When the file is missing, openOrCreateDatabase first creates the databases directory and an
     * empty file, so that FileOutputStream in copyDatabase has somewhere to write, and then the
     * asset overwrites that file.
     */
    private val readWriteDB: SQLiteDatabase
        get() {
            val file = mContext.getDatabasePath(DATABASE_NAME)
            if (!file.exists()) {
                try {
                    val newDB = mContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null)
                    newDB?.close()
                    copyDatabase(file)
                } catch (e: Exception) {
                    // Every caller in this class catches Exception, so this ends up printed and
                    // the caller returns its default value.
                    throw RuntimeException("Error creating source database", e)
                }
            }
            // Opened straight from the file path rather than through the helper, so onCreate and
            // onUpgrade take no part and the schema is whatever the copied file holds.
            return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE)
        }

    /**
     * Streams the asset of the same name into dbFile in 1024-byte chunks, overwriting whatever is
     * there, and returns true once the whole stream has been written. On any exception it prints
     * and returns false; finally flushes and closes both streams on either path.
     */
    private fun copyDatabase(dbFile: File): Boolean {
        var mInput: InputStream? = null
        var mOutput: FileOutputStream? = null
        try {
            mInput = mContext.assets.open(DATABASE_NAME)
            mOutput = FileOutputStream(dbFile)
            val mBuffer = ByteArray(1024)
            var mLength: Int
            // read() returns -1 at end of stream; the also block keeps the count so that write()
            // copies only the bytes just read, for example 300 on a final short read.
            while (mInput.read(mBuffer).also { mLength = it } > 0) {
                mOutput.write(mBuffer, 0, mLength)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mOutput?.flush()
            mOutput?.close()
            mInput?.close()
        }
        return false
    }

    /**
     * Returns every day row of one week of one plan, ordered by dayName, with both numbers pasted
     * into the SQL text. An empty week or any error gives an empty list.
     */
    fun getWeekWiseData(weekName: Int, planId: Int): ArrayList<WeeklyData> {

        val myDataList = ArrayList<WeeklyData>()
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("Select * From WeeklyData where weekName = $weekName AND planId = $planId order by dayName", null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val dayData = WeeklyData()
                    dayData.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    dayData.dayName = cursor.getInt(cursor.getColumnIndexOrThrow("dayName"))
                    dayData.weekName = cursor.getInt(cursor.getColumnIndexOrThrow("weekName"))
                    dayData.walkTime = cursor.getDouble(cursor.getColumnIndexOrThrow("walkTime"))
                    dayData.runTime = cursor.getDouble(cursor.getColumnIndexOrThrow("runTime"))
                    dayData.totalTime = cursor.getDouble(cursor.getColumnIndexOrThrow("totalTime"))
                    dayData.isDayComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isDayComplete"))
                    dayData.isWeekComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isWeekComplete"))
                    dayData.isRunning = cursor.getInt(cursor.getColumnIndexOrThrow("isRunning"))
                    dayData.isPro = cursor.getInt(cursor.getColumnIndexOrThrow("isPro"))
                    myDataList.add(dayData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            // The connection belongs to this call alone, so it is closed here; the cursor is
            // closed first because it reads through this connection.
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return myDataList
    }

    /**
     * Returns one WeeklyData per distinct weekName of the plan. With isMax the query selects
     * max(id) beside *, and SQLite then fills the bare columns from the row holding the highest id
     * in each group, so each entry describes that week's last day row. Without it, SQLite sets no
     * rule for which row of the group supplies the values.
     */
    fun getAllWeeksFromTable(planId: Int, isMax: Boolean = false): ArrayList<WeeklyData> {
        val myDataList = ArrayList<WeeklyData>()
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            val myQuery = if (isMax)
                "Select max(id),* From WeeklyData WHERE planId = $planId Group by weekName"
            else "Select * From WeeklyData WHERE planId = $planId Group by weekName"
            cursor = mDatabase.rawQuery(myQuery, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val dayData = WeeklyData()
                    // In the max(id) form the result has two columns named id; under the
                    // bare-column rule both hold the same value, so whichever one
                    // getColumnIndexOrThrow picks is correct.
                    dayData.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    dayData.dayName = cursor.getInt(cursor.getColumnIndexOrThrow("dayName"))
                    dayData.weekName = cursor.getInt(cursor.getColumnIndexOrThrow("weekName"))
                    dayData.walkTime = cursor.getDouble(cursor.getColumnIndexOrThrow("walkTime"))
                    dayData.runTime = cursor.getDouble(cursor.getColumnIndexOrThrow("runTime"))
                    dayData.totalTime = cursor.getDouble(cursor.getColumnIndexOrThrow("totalTime"))
                    dayData.isDayComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isDayComplete"))
                    dayData.isWeekComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isWeekComplete"))
                    dayData.isRunning = cursor.getInt(cursor.getColumnIndexOrThrow("isRunning"))
                    dayData.isPro = cursor.getInt(cursor.getColumnIndexOrThrow("isPro"))
                    myDataList.add(dayData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return myDataList
    }

    /**
     * Sets isDayComplete on the row with this id to valueComplete and clears its isRunning flag.
     * The two updates run on two separate connections with no transaction, so if the second fails
     * the flag stays cleared while the completion is left unchanged.
     */
    fun updateCompleteDay(valueComplete: Int, id: Int, dayName: Int, weekName: Int, planId: Int) {

        // Runs first, on its own connection, so the day stops being the running one before its
        // completion is written.
        updateNextRunningDay(0, id, planId)

        val contentValues = ContentValues()
        contentValues.put("isDayComplete", valueComplete)
        contentValues.put("planId", planId)
        val whereClause = "id = $id"
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            mDatabase.update("WeeklyData", contentValues, whereClause, null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
    }

    /**
     * Sets isRunning on the single row with this id: 1 marks it as the running day and 0 clears
     * it. The WHERE matches by id only, so planId is written into that row as well, replacing
     * whatever it held.
     */
    fun updateNextRunningDay(valueComplete: Int, id: Int, planId: Int) {

        val contentValues = ContentValues()
        contentValues.put("isRunning", valueComplete)
        contentValues.put("planId", planId)
        val whereClause = "id = $id"
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            mDatabase.update("WeeklyData", contentValues, whereClause, null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
    }

    /**
     * Counts the completed days of one week of one plan. weekName is bound as text, and SQLite
     * applies the INTEGER affinity of the column to it, so '3' matches 3. The aggregate always
     * yields exactly one row, so the loop runs once, and a week with no completed days gives 0.
     */
    fun getTotalCompletedDaysWeekWise(weekName: String, planId: Int): Int {
        var count = 0
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery(
                "SELECT IfNULL(COUNT(id),0) as id FROM WeeklyData WHERE weekName =? AND isDayComplete = 1 " +
                        " AND planId = $planId ORDER BY dayName", arrayOf(weekName)
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return count
    }

    /**
     * The same count across the whole plan: for example, 4 rows with isDayComplete = 1 give 4, and
     * a plan with none gives 0.
     */
    fun getTotalCompletedDays(planId: Int): Int {
        var count = 0
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("SELECT IfNULL(COUNT(id),0) as id FROM WeeklyData WHERE isDayComplete = 1 AND planId = $planId", null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return count
    }

    /**
     * Returns how many rows of the week have isRunning = 1 rather than a Boolean, so callers test
     * for a value above 0. weekName matches by the same affinity rule as in
     * getTotalCompletedDaysWeekWise.
     */
    fun isAnyRunningFromThisWeek(weekName: String, planId: Int): Int {
        var count = 0
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("SELECT IfNULL(COUNT(id),0) as id FROM WeeklyData WHERE isRunning = 1 AND weekName = ? AND planId = $planId", arrayOf(weekName))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return count
    }

    //---------------------  History ---------------------

    fun addHistory(dayId: Int, dayName: String, weekName: String, burnKcal: Double, totalEx: Int, dateTime: String, distance: String, duration: String, planId: Int, imagePath: String): Int {
        // Every column of the new history row comes from the arguments; HId is left to
        // AUTOINCREMENT.
        val contentValues = ContentValues()
        contentValues.put("HDayId", dayId)
        contentValues.put("HDayName", dayName)
        contentValues.put("HWeekName", weekName)
        contentValues.put("HBurnKcal", burnKcal)
        contentValues.put("HTotalEx", totalEx)
        contentValues.put("HDateTime", dateTime)
        contentValues.put("HTotalDistance", distance)
        contentValues.put("HTotalDuration", duration)
        contentValues.put("HPlanId", planId)
        contentValues.put("HImagePath", imagePath)
        // Holds the new HId from insert(), -1 when insert() reports failure, or 0 when an
        // exception is thrown; the Long row id is narrowed to Int.
        var isInserted: Int
        var myDatabase: SQLiteDatabase? = null
        try {
            myDatabase = readWriteDB
            isInserted = myDatabase.insert("HistoryData", null, contentValues).toInt()
        } catch (e: Exception) {
            isInserted = 0
            e.printStackTrace()
        } finally {
            if (myDatabase != null && myDatabase.isOpen) {
                myDatabase.close()
                myDatabase.releaseReference()
            }
        }
        return isInserted
    }

    /**
     * Builds one entry per Monday-to-Sunday week of the plan's history. strftime('%W') numbers
     * weeks with Monday as the first day. 'weekday 0' moves a date forward to the next Sunday, or
     * keeps it if it already is one, and '-6 day' steps back to that week's Monday. So a Wednesday
     * row gets the following Sunday as WeekEnd and the Monday two days before it as WeekStart.
     * Rows are grouped by week number alone, and max() keeps one start/end pair per group.
     */
    fun getWeekDayOfHistory(planId: Int): ArrayList<HistoryWeekDataClass> {
        val myDataList = ArrayList<HistoryWeekDataClass>()
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery(
                "select strftime('%W', HDateTime) WeekNumber,    max(date(HDateTime, 'weekday 0' ,'-6 day')) WeekStart,    max(date(HDateTime, 'weekday 0', '-0 day')) WeekEnd " +
                        "from HistoryData WHERE HPlanId = $planId group by WeekNumber", null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val hwdc = HistoryWeekDataClass()
                    hwdc.weekNumber = cursor.getString(cursor.getColumnIndexOrThrow("WeekNumber"))
                    hwdc.weekStart = cursor.getString(cursor.getColumnIndexOrThrow("WeekStart"))
                    hwdc.weekEnd = cursor.getString(cursor.getColumnIndexOrThrow("WeekEnd"))
                    // Runs a second query while this cursor is still open; getWeekHistoryData
                    // opens and closes its own connection through readWriteDB, so the two queries
                    // never share one. totWorkout is the number of rows found.
                    hwdc.arrHistoryDetail = getWeekHistoryData(hwdc.weekStart, hwdc.weekEnd, planId)
                    hwdc.totWorkout = hwdc.arrHistoryDetail.size
                    myDataList.add(hwdc)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return myDataList
    }

    /**
     * Returns the plan's history rows dated between the two bounds inclusive, highest HId first.
     * The bounds and the column all pass through date(), so a time part on HDateTime cannot push a
     * Sunday-evening row out of its week.
     */
    private fun getWeekHistoryData(strWeekStart: String, strWeekEnd: String, planId: Int): ArrayList<HistoryDetailData> {
        val myDataList = ArrayList<HistoryDetailData>()
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("SELECT * FROM HistoryData WHERE date(?) <= date(HDateTime) AND date(?) >= date(HDateTime) " +
                    "AND HPlanId = $planId Order by HId Desc ", arrayOf(strWeekStart, strWeekEnd))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val hdd = HistoryDetailData()
                    hdd.hId = cursor.getInt(cursor.getColumnIndexOrThrow("HId"))
                    hdd.hDayId = cursor.getInt(cursor.getColumnIndexOrThrow("HDayId"))
                    hdd.hDayName = cursor.getString(cursor.getColumnIndexOrThrow("HDayName"))
                    hdd.hWeekName = cursor.getString(cursor.getColumnIndexOrThrow("HWeekName"))
                    hdd.hBurnKcal = cursor.getDouble(cursor.getColumnIndexOrThrow("HBurnKcal"))
                    hdd.hTotalEx = cursor.getInt(cursor.getColumnIndexOrThrow("HTotalEx"))
                    hdd.hDateTime = cursor.getString(cursor.getColumnIndexOrThrow("HDateTime"))
                    hdd.hTotalDuration = cursor.getString(cursor.getColumnIndexOrThrow("HTotalDuration"))
                    hdd.hTotalDistance = cursor.getString(cursor.getColumnIndexOrThrow("HTotalDistance"))
                    hdd.hImagePath = cursor.getString(cursor.getColumnIndexOrThrow("HImagePath"))
                    myDataList.add(hdd)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return myDataList
    }

    /**
     * Returns the number of rows changed: 1 if the HId exists, 0 if it doesn't, and also 0 when an
     * exception is thrown.
     */
    fun updateHistoryImagePathIdWise(historyId: Int, imagePath: String): Int {
        val contentValues = ContentValues()
        contentValues.put("HImagePath", imagePath)

        val whereId = "HId = $historyId"
        var mDatabase: SQLiteDatabase? = null
        return try {
            mDatabase = readWriteDB
            mDatabase.update("HistoryData", contentValues, whereId, null)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
    }

    /**
     * strftime('%s') turns each HTotalDuration into seconds, the seconds are summed, and time(...,
     * 'unixepoch') renders the sum as HH:MM:SS. With no rows the sum is NULL, IfNULL makes it 0
     * and the result is "00:00:00". The empty string comes back only when the query fails.
     */
    fun getHistoryTotalDuration(planId: Int): String {
        var totalDuration: String
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        totalDuration = ""
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("SELECT time(IfNULL(SUM( STRFTIME('%s', HTotalDuration)),0), 'unixepoch') as HTotalDuration FROM HistoryData WHERE HPlanId = $planId", null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalDuration = cursor.getString(cursor.getColumnIndexOrThrow("HTotalDuration"))
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return totalDuration
    }

    /**
     * SUM over the TEXT distance column makes SQLite read each value as a number; for example,
     * "2.5" and "1.5" give 4.0, returned as the string "4.0", and a plan with no rows gives "0".
     */
    fun getHistoryTotalDistance(planId: Int): String {
        var totalDistance: String
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        totalDistance = ""
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("SELECT IfNULL(SUM(HTotalDistance),0) as HTotalDistance FROM HistoryData WHERE HPlanId = $planId", null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalDistance = cursor.getString(cursor.getColumnIndexOrThrow("HTotalDistance"))
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return totalDistance
    }

    /**
     * HBurnKcal values were stored from Doubles, so the sum comes back as text such as "120.5",
     * and as "0" when the plan has no history.
     */
    fun getHistoryTotalKcal(planId: Int): String {
        var totalKcal: String
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        totalKcal = ""
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery("SELECT IfNULL(SUM(HBurnKcal),0) as HBurnKcal FROM HistoryData WHERE HPlanId = $planId", null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    totalKcal = cursor.getString(cursor.getColumnIndexOrThrow("HBurnKcal"))
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return totalKcal
    }

    /**
     * With isAllDataGet true, every row is read and no selection arguments are passed. Otherwise
     * only rows whose date string equals date exactly are returned, so callers must use the same
     * format that addUpdateDailySteps stored.
     */
    fun getStepsData(isAllDataGet: Boolean, date: String): ArrayList<StepsData> {
        val myDataList = ArrayList<StepsData>()
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            cursor = mDatabase.rawQuery(if (isAllDataGet) "Select * From dailyRecords" else "Select * From dailyRecords where date = ?", if (isAllDataGet) null else arrayOf(date))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val dDayRecord = StepsData()
                    dDayRecord.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    dDayRecord.steps = cursor.getInt(cursor.getColumnIndexOrThrow("steps"))
                    dDayRecord.calories = cursor.getDouble(cursor.getColumnIndexOrThrow("calories"))
                    dDayRecord.distance = cursor.getDouble(cursor.getColumnIndexOrThrow("distance"))
                    dDayRecord.time = cursor.getDouble(cursor.getColumnIndexOrThrow("time"))
                    dDayRecord.date = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    dDayRecord.strDateFormat = cursor.getString(cursor.getColumnIndexOrThrow("strDateFormat"))
                    myDataList.add(dDayRecord)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return myDataList
    }

    /**
     * Inserts a row for date, or with isUpdate true overwrites steps, calories, distance and time
     * on every row with that date. strDateFormat is written only on insert, so an update keeps the
     * value that getWeekly7DaysData filters on. Returns the new row id on insert, the number of
     * rows changed on update, or 0 when an exception is thrown.
     */
    fun addUpdateDailySteps(steps: Int, calories: Double, distance: Double, time: String, date: String, strDateFormat: String, isUpdate: Boolean): Int {
        val contentValues = ContentValues()
        contentValues.put("steps", steps)
        contentValues.put("calories", calories)
        contentValues.put("distance", distance)
        contentValues.put("time", time)
        contentValues.put("date", date)
        if (!isUpdate) {
            contentValues.put("strDateFormat", strDateFormat)
        }
        var mDatabase: SQLiteDatabase? = null
        return try {
            mDatabase = readWriteDB
            if (isUpdate) {
                mDatabase.update("dailyRecords", contentValues, "date = ?", arrayOf(date))
            } else {
                mDatabase.insert("dailyRecords", null, contentValues).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
    }

    fun getWeekly7DaysData(context: Context, startDate: String, endDate: String): ArrayList<StepsData> {
        Log.e("TAG", "getWeekly7DaysData:==>> $startDate  $endDate")
        val myDataList = ArrayList<StepsData>()
        var cursor: Cursor? = null
        var mDatabase: SQLiteDatabase? = null
        try {
            mDatabase = readWriteDB
            // datetime(?) normalises both bounds to 'YYYY-MM-DD HH:MM:SS' and the comparison is
            // textual, so strDateFormat has to be stored in that layout for the range to hold. A
            // bound that can't be parsed makes datetime() NULL, and then no row matches.
            cursor = mDatabase.rawQuery("SELECT * FROM dailyRecords WHERE strDateFormat >=datetime(?) and strDateFormat <=datetime(?)", arrayOf(startDate, endDate))
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val data = StepsData()
                    data.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    data.steps = cursor.getInt(cursor.getColumnIndexOrThrow("steps"))
                    data.calories = cursor.getDouble(cursor.getColumnIndexOrThrow("calories"))
                    data.distance = cursor.getDouble(cursor.getColumnIndexOrThrow("distance"))
                    data.time = cursor.getDouble(cursor.getColumnIndexOrThrow("time"))
                    data.date = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    data.strDateFormat = cursor.getString(cursor.getColumnIndexOrThrow("strDateFormat"))
                    myDataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            if (mDatabase != null && mDatabase.isOpen) {
                mDatabase.close()
                mDatabase.releaseReference()
            }
        }
        return myDataList
    }

    /**
     * Deletes the database file and copies the asset again through a new helper on the given
     * context. This empties the history and steps tables and restores the plan table to the
     * asset's rows.
     */
    fun resetAllTable(context: Context) {
        DataHelper(context).checkDBExist(true)
    }
}
