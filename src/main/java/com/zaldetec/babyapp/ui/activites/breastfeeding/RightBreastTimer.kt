/*
 * Countdown that ticks every millisecond and pushes the right side's elapsed time to the service,
 * its notification, a message and shared LiveData.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.CountDownTimer

class RightBreastTimer(
    private val service: BreastfeedingService,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1) {

    override fun onFinish() {}

    override fun onTick(millisUntilFinished: Long) {
        service.rightTimeInterval = millisUntilFinished
        // Elapsed whole seconds counted from 3,601,000 ms: with 3,001,000 ms remaining, 600,000 /
        // 1000 gives 600.
        service.rightElapsed = (3601000 - service.rightTimeInterval) / 1000
        service.sendMessage("right-start")
        service.showNotification()
        BreastfeedingService.rightElapsedLiveData.value = service.rightElapsed
    }
}
