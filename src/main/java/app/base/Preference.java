/*
 * Generic over T, so one contract serves settings of any value type.
 */
package app.base;

/**
 * One stored setting: get reads its current value, set stores a new one.
 */
public interface Preference<T> {

    T get();

    void set(T value);
}
