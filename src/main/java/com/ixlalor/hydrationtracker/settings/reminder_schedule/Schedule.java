/*
 * An ObjectBox entity: an id of 0 means not yet stored, and put assigns the id. The reminder
 * service takes only the hour and minute from time, and checked decides whether the schedule
 * counts.
 */
package com.ixlalor.hydrationtracker.settings.reminder_schedule;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One reminder time stored in ObjectBox: the reminder service sets an alarm at the next checked
 * time.
 */
@Entity
public class Schedule {
    @Id
    public long id;
    public long time;
    public boolean checked;

    /**
     * No-argument constructor used when ObjectBox creates instances on read.
     */
    public Schedule() {
    }

    public Schedule(long time, boolean checked) {
        this.time = time;
        this.checked = checked;
    }
}
