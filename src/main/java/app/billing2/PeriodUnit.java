package app.billing2;

/**
 * Represents the billing period unit for subscriptions.
 */
public enum PeriodUnit {
  /**
   * Billing unit of a second.
   */
  SECOND,
  /**
   * Billing unit of a minute.
   */
  MINUTE,
  /**
   * Billing unit of a day.
   */
  DAY,
  /**
   * Billing unit of a week.
   */
  WEEK,
  /**
   * Billing unit of a month.
   */
  MONTH,
  /**
   * Billing unit of a year.
   */
  YEAR,
  /**
   * Fallback for unknown or unrecognised period units.
   */
  UNKNOWN
}
