package com.zaldetec.babyapp.data

/** The mother's overview card: water, breastfeeding and pumping, each null until computed. */
class OverviewUsers {
    var waterDrank: WaterInTake? = null
    var breastFed: BreastFed? = null
    var pumped: Pumped? = null
}
