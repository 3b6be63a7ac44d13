package app.adutil

import com.dream.common.adn.AdTypes

object AdResultMapper {
    /** The SDK's splash close type: 1 skipped, 2 countdown over, 3 clicked through. */
    fun mapCloseResult(closeType: Int): AdTypes.CloseType = when (closeType) {
        1 -> AdTypes.CloseType.SKIP
        2 -> AdTypes.CloseType.COUNTDOWN_END
        3 -> AdTypes.CloseType.CLICK_JUMP
        else -> AdTypes.CloseType.OTHER
    }
}
