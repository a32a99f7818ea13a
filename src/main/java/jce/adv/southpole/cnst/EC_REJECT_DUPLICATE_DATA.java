package jce.adv.southpole.cnst;

/**
 * 102	reject duplicate data	重复数据,无需再次sync
 */
public interface EC_REJECT_DUPLICATE_DATA {

    /**
     * The value 102 is copied into each caller at compile time.
     */
    int    value    =    102;
}
