/*
 * Declares a class with no fields, methods or state of its own.
 */
package app.hydration.model.history;

public class HistoryItem {

}
