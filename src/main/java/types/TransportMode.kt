/*
 * The travel modes NavigationService.calculateRoute can plan a route for.
 */
package types

enum class TransportMode { DRIVING, WALKING, RIDING, TRANSIT }
