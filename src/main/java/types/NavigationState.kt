/*
 * The states NavigationService reports for a session: idle, navigating or paused.
 */
package types

enum class NavigationState { IDLE, NAVIGATING, PAUSED }
