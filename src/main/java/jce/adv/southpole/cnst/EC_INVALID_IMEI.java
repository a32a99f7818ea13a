package jce.adv.southpole.cnst;

/**
 * 2	invalid imei or guid	设备不正确
 */
public interface EC_INVALID_IMEI {

    /**
     * Same code family as EC_OK. The RC_* codes use negative numbers instead.
     */
    int    value    =    2;
}
