package model

/** Navigation preferences; none are set yet. */
class NavigationSettings
