/*
 * Constant holder: error code 200 for an already-made booking.
 */
package jce.southpole.cnst;

public interface EC_ALREADY_BOOKING_GAME {

    /// 已经预约过

    public static final int value = 200;
}
