/*
 * Persistable user profile with an id, gender, weight, wake-up and sleep times and a recommended
 * water amount, exposed both as public fields and through getters and setters. The masked
 * constructor lets callers choose by bit which values fall back to defaults, and the no-argument
 * constructor uses it to build an empty profile. Equality and hashing cover all six fields, so two
 * profiles with the same id and data compare equal.
 */
package com.ixlalor.hydrationtracker.dao;

import io.objectbox.annotation.Entity;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class User {
    /**
     * Mask 63 sets all six bits (1+2+4+8+16+32), so every argument passed here is ignored: id and
     * the three numbers become 0 and both dates become null.
     */
    public User() {
        this(0, null, null, null, null, null, 63, null);
    }

    /**
     * Each set bit in defaultMask replaces one argument with its default: 1 id, 2 gender, 4 weight, 8
     * wakeUp, 16 sleep, 32 recommendWater. The marker is never read.
     */
    public User(long id, Integer gender, Integer weight, Date wakeUp, Date sleep, Integer recommendWater, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 0L : id, (defaultMask & 2) != 0 ? Integer.valueOf(0) : gender, (defaultMask & 4) != 0 ? Integer.valueOf(0) : weight, (defaultMask & 8) != 0
                ? (Date) null : wakeUp, (defaultMask & 16) != 0 ? (Date) null : sleep, (defaultMask & 32) != 0 ? Integer.valueOf(0) : recommendWater);
    }

    /**
     * Stores references as given; the Date objects are not copied, so changing one later also
     * changes this profile.
     */
    public User(long id, Integer gender, Integer weight, Date wakeUp, Date sleep, Integer recommendWater) {
        this.id = id;
        this.gender = gender;
        this.weight = weight;
        this.wakeUp = wakeUp;
        this.sleep = sleep;
        this.recommendWater = recommendWater;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final Integer getWeight() {
        return this.weight;
    }

    public final void setWeight(Integer weight) {
        this.weight = weight;
    }

    public final Date getWakeUp() {
        return this.wakeUp;
    }

    public final void setWakeUp(Date wakeUp) {
        this.wakeUp = wakeUp;
    }

    public final Date getSleep() {
        return this.sleep;
    }

    public final void setSleep(Date sleep) {
        this.sleep = sleep;
    }

    public final Integer getRecommendWater() {
        return this.recommendWater;
    }

    public final void setRecommendWater(Integer recommendWater) {
        this.recommendWater = recommendWater;
    }

    /**
     * Every field except id can be null; UserCursor leaves null ones out when writing.
     */
    public long id;
    public Integer gender;
    public Integer weight;
    public Date wakeUp;
    public Date sleep;
    public Integer recommendWater;

    @Override
    public String toString() {
        return "User(id=" + this.id + ", gender=" + this.gender + ", weight=" + this.weight + ", wakeUp=" + this.wakeUp + ", sleep=" +
                this.sleep + ", recommendWater=" + this.recommendWater + ")";
    }

    /**
     * Folds each field into the usual 31-multiplier chain, with null counting as 0 and int
     * overflow wrapping silently. Example: id 5 with every other field null gives 5 × 31^5 =
     * 143145755.
     */
    @Override
    public int hashCode() {
        long id = this.id;
        int result = (int) (id ^ id >>> 32);
        Integer number = this.gender;
        result = (result * 31 + (number != null ? number.hashCode() : 0)) * 31;
        number = this.weight;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        Date date = this.wakeUp;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        date = this.sleep;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        number = this.recommendWater;
        return result + (number != null ? number.hashCode() : 0);
    }


    /**
     * The same reference returns true at once. Otherwise the other object must be a User whose id
     * matches and whose five object fields match through Intrinsics.areEqual, which treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof User) {
                User user = (User) other;
                if (this.id == user.id && Intrinsics.areEqual(this.gender, user.gender) && Intrinsics.areEqual(this.weight, user.weight) && Intrinsics.areEqual(this.wakeUp, user
                        .wakeUp) && Intrinsics.areEqual(this.sleep, user.sleep) && Intrinsics.areEqual(this.recommendWater, user.recommendWater)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }


    }

}
