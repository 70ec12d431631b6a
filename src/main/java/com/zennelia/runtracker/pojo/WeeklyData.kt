/*
 * Serializable mutable weekly entry: integer day and week, double times, and Int flags that all
 * start at zero.
 */
package com.zennelia.runtracker.pojo

import java.io.Serializable

class WeeklyData : Serializable{
    var id=0
    var dayName=0
    var weekName=0
    var walkTime = 0.0
    var runTime = 0.0
    var totalTime = 0.0
    var isDayComplete = 0
    var isWeekComplete = 0
    var isRunning = 0
    var isSelect = 0
    var isPro = 0
}
