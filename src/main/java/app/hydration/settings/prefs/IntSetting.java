/*
 * Holds one mutable public int that the constructor sets; there is no validation.
 */
package app.hydration.settings.prefs;

public class IntSetting {
    public int value;

    public IntSetting(int value) {
        this.value = value;
    }
}
