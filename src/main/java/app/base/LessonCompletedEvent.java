package app.base;

/**
 * Posted when a lesson ends; as a Placeholder it reaches the badges tab.
 */
public class LessonCompletedEvent extends Placeholder {
}
