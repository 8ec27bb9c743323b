/*
 * Countdown that ticks every millisecond and pushes the left side's elapsed time to the service,
 * its notification, a message and shared LiveData.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.CountDownTimer

class LeftBreastTimer(
    private val service: BreastfeedingService,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1) {

    override fun onFinish() {}

    override fun onTick(millisUntilFinished: Long) {
        service.leftTimeInterval = millisUntilFinished
        // Elapsed whole seconds counted from 3,601,000 ms: with 3,541,500 ms remaining, 59,500 /
        // 1000 gives 59.
        service.leftElapsed = (3601000 - service.leftTimeInterval) / 1000
        service.sendMessage("left-start")
        service.showNotification()
        BreastfeedingService.leftElapsedLiveData.value = service.leftElapsed
    }
}
