/*
 * Holds one mutable public String that the constructor sets, null included.
 */
package app.hydration.model.chart;

public class StringValue {
    public String text;

    public StringValue(String text) {
        this.text = text;
    }
}
