/*
 * Plain mutable holder for one daily step record. Every field is zero or an empty string until it
 * is set.
 */
package com.zennelia.runtracker.pojo

/**
 * One dailyRecords row: the day's steps with their calories, distance and time, date as the day's
 * text and strDateFormat as its "yyyy-MM-dd HH:mm:ss" stamp.
 */
class StepsData {
    var id = 0
    var steps = 0
    var calories = 0.0
    var distance = 0.0
    var time = 0.0
    var date: String = ""
    var strDateFormat: String = ""
}
