// The stand-in server's weather endpoints (see StandInServer).
package standin

internal fun StandInServer.weatherRoutes() {
}
