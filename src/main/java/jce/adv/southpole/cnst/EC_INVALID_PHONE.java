package jce.adv.southpole.cnst;

/**
 * 405	invalid phone	手机号码不正确
 */
public interface EC_INVALID_PHONE {

    /**
     * Callers inline this value at compile time, so renumbering it needs them rebuilt.
     */
    int    value    =    405;
}
