/*
 * Names the ways a map can be drawn: plain, satellite or three-dimensional.
 */
package enums

enum class MapDisplayMode { NORMAL, SATELLITE, THREE_D }
