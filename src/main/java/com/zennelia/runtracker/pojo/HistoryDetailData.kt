/*
 * Serializable mutable history record; strings default to empty and numbers to zero, so callers
 * fill the fields after construction.
 */
package com.zennelia.runtracker.pojo

import java.io.Serializable

class HistoryDetailData : Serializable {
    var hId = 0
    var hDayId = 0
    var hDayName: String = ""
    var hWeekName: String = ""
    var hDateTime: String = ""
    var hTotalDuration: String = ""
    var hTotalDistance: String = ""
    var hImagePath: String = ""
    var hBurnKcal = 0.0
    var hTotalEx = 0
}
