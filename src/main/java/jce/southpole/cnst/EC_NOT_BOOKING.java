/*
 * Constant holder: error code 201 for a request with no booking.
 */
package jce.southpole.cnst;

public interface EC_NOT_BOOKING {

    /// 未预约

    public static final int value = 201;
}
