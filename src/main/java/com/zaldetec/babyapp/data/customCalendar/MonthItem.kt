/*
 * Mutable month entry with name, id, year, Long date and an unselected default.
 */
package com.zaldetec.babyapp.data.customCalendar

data class MonthItem(
    var monthName: String,
    var id: Int,
    var year: Int,
    var date: Long,
    var isSelected: Boolean = false
)
