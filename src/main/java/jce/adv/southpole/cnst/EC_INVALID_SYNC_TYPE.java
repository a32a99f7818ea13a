package jce.adv.southpole.cnst;

/**
 * 300	invalid sync type	同步类型无效
 */
public interface EC_INVALID_SYNC_TYPE {

    /**
     * The only EC_* value in the 3xx range.
     */
    int    value    =    300;
}
