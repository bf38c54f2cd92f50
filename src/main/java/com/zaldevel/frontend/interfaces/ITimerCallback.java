package com.zaldevel.frontend.interfaces;

/**
 * The interface to send the timer updated values.
 * 
 */
public interface ITimerCallback {

    /**
     * This is called on every tick, with the amount of milliseconds left until finished.
     *
     * @param millisUntilFinished
     *            Contains the milliseconds remaining
     */
    void onTick(long millisUntilFinished);

    /**
     * This is called when the timer is finished.
     */
    void onFinish();
}
