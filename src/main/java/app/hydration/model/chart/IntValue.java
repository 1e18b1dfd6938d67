/*
 * Holds one mutable public int that the constructor sets; there is no validation.
 */
package app.hydration.model.chart;

public class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
