/*
 * Holds a date string and a day-name string as one mutable pair.
 */
package com.zennelia.runtracker.trackerservice

class WeekDatNameData(var strDate: String, var strDay: String)
