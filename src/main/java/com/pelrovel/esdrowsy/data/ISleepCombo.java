/*
 * Contract for the integer sleep combo value carried by players, plus a copy operation.
 */
package com.pelrovel.esdrowsy.data;

public interface ISleepCombo {
    int getSleepCombo();
    
    void setSleepCombo(int sleepCombo);
    
    void sleepComboUp();

    void sleepComboBreak();

    void copyFrom(SleepCombo old);
}
