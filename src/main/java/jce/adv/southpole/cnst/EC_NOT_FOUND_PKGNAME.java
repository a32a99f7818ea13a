package jce.adv.southpole.cnst;

/**
 * 100	invalid pkgname	pkgname无效
 */
public interface EC_NOT_FOUND_PKGNAME {

    /**
     * Inlined as a compile-time constant, so renumbering it needs every caller recompiled.
     */
    int    value    =    100;
}
