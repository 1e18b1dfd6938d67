/*
 * Mutable value holder mapping one row of the retry table to fields.
 */
package app.analytics.store.db;

/**
 * An event saved for a later resend: its name, its data and the time it was saved, in epoch ms.
 */
public class RetryBean {
    public String eventName;
    public String data;
    /**
     * Dao.delete matches on this value alone.
     */
    public long timestamp;

    public RetryBean(String eventName, String data, long timestamp) {
        this.eventName = eventName;
        this.data = data;
        this.timestamp = timestamp;
    }
}
