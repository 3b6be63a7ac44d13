package com.dream.common.manager

import com.dream.common.adn.AdTypes

/**
 * The one show and eCPM tracker of the ad loaders: how many ads of each kind were shown in this
 * process, and the latest eCPM (in fen) of each kind.
 */
object AdShowTracker {
    private val shows = mutableMapOf<AdTypes.AdType, Int>()
    private val ecpms = mutableMapOf<AdTypes.AdType, Double>()

    fun recordShow(type: AdTypes.AdType) {
        shows[type] = (shows[type] ?: 0) + 1
    }

    fun recordEcpm(type: AdTypes.AdType, ecpm: Double) {
        ecpms[type] = ecpm
    }
}
