package app.observe

/**
 * The scroll-exposure settings type; it declares no members, so ScrollObserveConfig overrides none.
 */
interface ScrollObserveConfigApi
