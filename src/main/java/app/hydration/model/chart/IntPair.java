/*
 * Holds two mutable public ints that the constructor sets; there is no validation.
 */
package app.hydration.model.chart;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
