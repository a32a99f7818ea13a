/*
 * Business code 200, whose doc marks the game as already booked.
 */
package jce.adv.southpole.cnst;

/**
 * 200	success	已经预约过了
 */
public interface EC_ALREADY_BOOKING_GAME {

    int    value    =    200;
}
