package app.adutil

import com.dream.common.adn.AdTypes

object AdResultMapper {
    /** The SDK's splash close type: 1 skipped, 2 countdown over, 3 clicked through. */
    fun mapCloseResult(closeType: Int): AdTypes.Listener = when (closeType) {
        1 -> AdTypes.Listener.SKIP
        2 -> AdTypes.Listener.COUNTDOWN_END
        3 -> AdTypes.Listener.CLICK_JUMP
        else -> AdTypes.Listener.OTHER
    }
}
