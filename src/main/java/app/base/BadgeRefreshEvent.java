package app.base;

/**
 * Event that makes the badges tab rebuild its list.
 */
public class BadgeRefreshEvent {
}
