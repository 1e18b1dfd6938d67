/*
 * ObjectBox entity for a custom serving size, holding an auto-assigned id and a volume.
 */
package com.ixlalor.hydrationtracker.home;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class WaterVolume {
    @Id
    public long id;
    public int volume;
    public WaterVolume(){}
    public WaterVolume(int volume){
        this.volume = volume;
    }
}
