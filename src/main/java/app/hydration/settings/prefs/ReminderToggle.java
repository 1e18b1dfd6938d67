/*
 * Declares a class whose only member is a constructor taking a boolean.
 */
package app.hydration.settings.prefs;

public class ReminderToggle {

    public ReminderToggle(boolean enabled) {

    }
}
