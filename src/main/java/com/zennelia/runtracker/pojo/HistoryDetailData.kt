package com.zennelia.runtracker.pojo

import java.io.Serializable

/**
 * Serializable, so a whole history entry can be put into an Intent extra or a Bundle.
 */
class HistoryDetailData : Serializable {
    var HId = 0
    var HDayId = 0
    var HDayName: String = ""
    var HWeekName: String = ""
    var HDateTime: String = ""
    var HTotalDuration: String = ""
    var HTotalDistance: String = ""
    var HImagePath: String = ""
    var HBurnKcal = 0.0
    var HTotalEx = 0
}
