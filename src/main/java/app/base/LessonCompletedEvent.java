package app.base;

/**
 * Posted when a lesson ends; as a BadgeRefreshEvent it reaches the badges tab.
 */
public class LessonCompletedEvent extends BadgeRefreshEvent {
}
