package com.zennelia.runtracker.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * SQLiteOpenHelper runs onCreate only when this database file does not exist yet, so table changes
 * below reach only fresh installs at version 1.
 */
private const val DBName = "RunTrackerWithMap.db"

private const val DailyRecordTable = "dailyRecords"
private const val DailyRecordId = "id"
private const val DailyRecordDistance = "distance"
private const val DailyRecordSteps = "steps"
private const val DailyRecordCalories = "calories"
private const val DailyRecordTime = "time"
private const val DailyRecordDate = "date"
private const val DailyRecordStrDateFormat = "strDateFormat"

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
 */
class DataHelper(
    private val context: Context
) : SQLiteOpenHelper(context, DBName, null, 1) {
    val TAG = "DataHelper"

    /**
     * The database parameter is nullable here, so each statement is skipped through ?. when it is
     * null.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // Distance, steps, calories and time are TEXT columns, so SQLite compares and orders them
        // as strings, e.g. "9" sorts after "10".
        db?.execSQL(
            "CREATE TABLE $DailyRecordTable($DailyRecordId INTEGER PRIMARY KEY," +
                    "$HistoryDataDateTime TEXT, $DailyRecordDistance TEXT, $DailyRecordSteps TEXT,"+
                    "$DailyRecordCalories TEXT, $DailyRecordTime TEXT,$DailyRecordDate TEXT," +
                    "$DailyRecordStrDateFormat TEXT)"
        )

        // AUTOINCREMENT keeps HId values from ever being reused, even after rows are deleted.
        db?.execSQL(
            "CREATE TABLE $HistoryDataTable($HistoryDataId INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$HistoryDataPlanId INTEGER,$HistoryDataDateTime TEXT," +
                    "$HistoryDataImagePath TEXT,$HistoryDataTotalDistance TEXT," +
                    "$HistoryDataTotalDuration TEXT,$HistoryDataTotalEx TEXT," +
                    "$HistoryDataBurnKcal TEXT,$HistoryDataDayId INTEGER," +
                    "$HistoryDataWeekName TEXT,$HistoryDataDayName TEXT)"
        )

        // SQLite has no boolean type, so the is* flags are stored as INTEGER columns, while DOUBLE
        // gives totalTime REAL affinity.
        db?.execSQL(
            "CREATE TABLE $WeeklyDataTable($WeeklyDataId INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$WeeklyDataPlanId TEXT,$WeeklyDataWeekName INTEGER,$WeeklyDataDayName TEXT," +
                    "$WeeklyDataIsRunning INTEGER,$WeeklyDataIsPro INTEGER," +
                    "$WeeklyDataWalkTime INTEGER,$WeeklyDataRunTime INTEGER," +
                    "$WeeklyDataIsDayComplete INTEGER,$WeeklyDataIsWeekComplete INTEGER," +
                    "$WeeklyDataTotalTime DOUBLE)"
        )

    }

    override fun onUpgrade(p0: SQLiteDatabase?, p1: Int, p2: Int) {
    }
}
