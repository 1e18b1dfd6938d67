/*
 * One recorded drink stored through ObjectBox: when it happened, the volume in millilitres, and an
 * id.
 */
package com.ixlalor.hydrationtracker.home;

import io.objectbox.annotation.Entity;

import java.util.Date;

@Entity
public class DrinkedWater {
    /**
     * An id of 0 marks an unsaved object, and a put assigns the stored id.
     */
    public long id;
    public Date time;
    public int volume;

    public DrinkedWater() {}

    public DrinkedWater(Date time, int volume) {
        this.time = time;
        this.volume = volume;
    }
}
