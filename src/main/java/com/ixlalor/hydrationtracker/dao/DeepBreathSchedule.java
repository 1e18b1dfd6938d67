/*
 * Persistable reminder entry that adds a title to the time, checked flag and id it inherits from
 * Schedule.
 */
package com.ixlalor.hydrationtracker.dao;

import com.ixlalor.hydrationtracker.settings.reminder_schedule.Schedule;

import io.objectbox.annotation.Entity;

@Entity
public class DeepBreathSchedule extends Schedule {

    public String title;

    public DeepBreathSchedule() {
    }

    public DeepBreathSchedule(long time, boolean checked, String title) {
        this.time = time;
        this.checked = checked;
        this.title = title;
    }
}
