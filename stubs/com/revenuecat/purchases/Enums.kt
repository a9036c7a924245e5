// Stand-in for RevenueCat's enums (com.revenuecat.purchases) that the app names: log level, cache
// policy of a customer-info fetch, entitlement period type and product type.
package com.revenuecat.purchases

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class CacheFetchPolicy { CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED }

enum class PeriodType { NORMAL, INTRO, TRIAL }

enum class ProductType { SUBS, INAPP, UNKNOWN }
