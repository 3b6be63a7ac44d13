package app.ads

/** The ad networks AdvertisingProvider can load. */
enum class AdVendor { VENDOR_GOOGLE, VENDOR_GRO }
