/*
 * Holds the drawable and string resource ids for one onboarding page. The screen calls setPage
 * with a page index and then reads the five ids, which stay 0 until the first call.
 */
package com.solvetor.secondsms.ui.onBoarding

import androidx.lifecycle.ViewModel

import com.solvetor.secondsms.R

class OnBoardingScreenViewModel : ViewModel() {
    var blueRes: Int = 0
        private set
    var whiteRes: Int = 0
        private set
    var phoneRes: Int = 0
        private set
    var titleRes: Int = 0
        private set
    var subtitleRes: Int = 0
        private set

    /**
     * Only indexes 0 and 1 are mapped. Any other index changes nothing, so the ids keep the values
     * from the last page set, or 0 if none was.
     */
    fun setPage(page: Int) {
        when (page) {
            0 -> {
                blueRes = R.drawable.blue_0
                whiteRes = R.drawable.white_0
                phoneRes = R.drawable.phone_0
                titleRes = R.string.onboarding_title_0
                subtitleRes = R.string.onboarding_subtitle_0
            }

            1 -> {
                blueRes = R.drawable.blue_1
                whiteRes = R.drawable.white_1
                phoneRes = R.drawable.phone_1
                titleRes = R.string.onboarding_title_1
                subtitleRes = R.string.onboarding_subtitle_1
            }
        }
    }
}
