package com.dream.common.adn

/**
 * The kinds of ad that are counted, and how a shown ad was closed (what AdCallback.setListener
 * receives).
 */
object AdTypes {
    enum class AdType { SPLASH, HALF, VIDEO }

    enum class CloseType { SKIP, COUNTDOWN_END, CLICK_JUMP, OTHER }
}
