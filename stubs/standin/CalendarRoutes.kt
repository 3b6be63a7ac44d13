// The stand-in server's calendar, almanac and history endpoints (see StandInServer).
package standin

internal fun StandInServer.calendarRoutes() {
}
