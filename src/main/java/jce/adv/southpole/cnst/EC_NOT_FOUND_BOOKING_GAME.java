package jce.adv.southpole.cnst;

/**
 * 202	pkgName not found	游戏没有找到
 */
public interface EC_NOT_FOUND_BOOKING_GAME {

    /**
     * Distinct from EC_NOT_FOUND_PKGNAME (100), though both describe a package name that is not
     * found.
     */
    int    value    =    202;
}
