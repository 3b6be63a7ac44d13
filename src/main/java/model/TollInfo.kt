package model

/** Tolls on a route. */
class TollInfo
