/*
 * An immutable event whose single flag is fixed at construction.
 */
package com.ixlalor.hydrationtracker.main;

/**
 * Posted when the app is brought back by a reminder, so the home screen logs one drink.
 */
public class AutoDrinkEvent {
    public final boolean autoDrink;

    public AutoDrinkEvent(boolean autoDrink) {
        this.autoDrink = autoDrink;
    }
}
