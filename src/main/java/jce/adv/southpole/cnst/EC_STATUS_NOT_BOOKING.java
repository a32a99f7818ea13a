package jce.adv.southpole.cnst;

/**
 * 203	status is not booking	非预约状态
 */
public interface EC_STATUS_NOT_BOOKING {

    /**
     * The third booking code, after 201 and 202. The already-booked case is 200.
     */
    int    value    =    203;
}
