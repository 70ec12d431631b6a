-- Source of src/main/assets/RunTrackerWithMap.db, the plan database that DataHelper copies from
-- assets on first use. Rebuild it from the repository root with:
--   rm -f src/main/assets/RunTrackerWithMap.db && python3 -c "import sqlite3; c = sqlite3.connect('src/main/assets/RunTrackerWithMap.db'); c.executescript(open('src/main/assets-src/RunTrackerWithMap.sql').read()); c.close()"

-- DataHelper's SQLiteOpenHelper version, so its onCreate never runs on this copy.
PRAGMA user_version = 1;

-- The three tables exactly as DataHelper.onCreate creates them.
CREATE TABLE dailyRecords(id INTEGER PRIMARY KEY,HDateTime TEXT, distance TEXT, steps TEXT,calories TEXT, time TEXT,date TEXT,strDateFormat TEXT);
CREATE TABLE HistoryData(HId INTEGER PRIMARY KEY AUTOINCREMENT,HPlanId INTEGER,HDateTime TEXT,HImagePath TEXT,HTotalDistance TEXT,HTotalDuration TEXT,HTotalEx TEXT,HBurnKcal TEXT,HDayId INTEGER,HWeekName TEXT,HDayName TEXT);
CREATE TABLE WeeklyData(id INTEGER PRIMARY KEY AUTOINCREMENT,planId TEXT,weekName INTEGER,dayName TEXT,isRunning INTEGER,isPro INTEGER,walkTime INTEGER,runTime INTEGER,isDayComplete INTEGER,isWeekComplete INTEGER,totalTime DOUBLE);

-- Plans 1 beginner, 2 intermediate, 3 advanced: four weeks of seven equal days, times in whole
-- minutes. Utils.getTotalRunInArray cuts walkTime into blocks of 4 minutes above 20 (else 2) and
-- runTime into blocks of 2 minutes above 14 (else 1), alternating from a walk; each week has one
-- walk block more than run blocks, so the blocks start and end with a walk and add up to
-- totalTime. Day 1 of week 1 is the running (unlocked) day; weeks 3 and 4 are premium.
INSERT INTO WeeklyData(planId,weekName,dayName,isRunning,isPro,walkTime,runTime,isDayComplete,isWeekComplete,totalTime)
WITH RECURSIVE day(dayName) AS (SELECT 1 UNION ALL SELECT dayName + 1 FROM day WHERE dayName < 7),
week(planId, weekName, walkTime, runTime) AS (VALUES
    (1, 1, 8, 3), (1, 2, 10, 4), (1, 3, 12, 5), (1, 4, 14, 6),
    (2, 1, 16, 7), (2, 2, 18, 8), (2, 3, 20, 9), (2, 4, 20, 18),
    (3, 1, 40, 18), (3, 2, 44, 20), (3, 3, 48, 22), (3, 4, 52, 24))
SELECT planId, weekName, dayName, weekName = 1 AND dayName = 1, weekName >= 3, walkTime, runTime, 0, 0,
    walkTime + runTime
FROM week, day ORDER BY planId, weekName, dayName;
