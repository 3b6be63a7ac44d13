package selsaRia

/** Tolls on a route. */
class TollInfo
