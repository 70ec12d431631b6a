package com.zennelia.runtracker.alarm

/**
 * Read by Gson from the saved reminder preference; remindTime is parsed with "HH:mm".
 */
class ReminderTableClass {


    var rId: String = ""  

    
    var remindTime: String = ""
        
    var days: String = ""
    
    var isActive: String = ""

}
