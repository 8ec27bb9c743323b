package com.zaldetec.babyapp.data

/** The baby overview card: breastfeeding, diapers, bottle feeds and growth, each null until computed. */
class OverviewBaby {
    var breastFed: OverviewBabyBreastFed? = null
    var diaper: OverviewBabyDiaper? = null
    var bottleFed: OverviewBabyBottleFed? = null
    var growth: OverViewBabyGrowth? = null
}
