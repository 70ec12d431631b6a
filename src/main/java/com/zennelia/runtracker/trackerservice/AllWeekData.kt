/*
 * Plain holder of four mutable strings: full date, month, day and date format.
 */
package com.zennelia.runtracker.trackerservice

class AllWeekData(
    var fullDate: String,
    var month: String,
    var strDay: String,
    var strDateFormat: String
)
