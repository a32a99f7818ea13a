package jce.adv.southpole.cnst;

/**
 * 201	not booking	没有预约过
 */
public interface EC_NOT_BOOKING {

    /**
     * The opposite case of EC_ALREADY_BOOKING_GAME (200). The 2xx codes all concern booking.
     */
    int    value    =    201;
}
