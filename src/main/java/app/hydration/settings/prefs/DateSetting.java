/*
 * Declares a class whose only member is a constructor taking a Date.
 */
package app.hydration.settings.prefs;

import java.util.Date;

public class DateSetting {

    public DateSetting(Date date) {

    }
}
