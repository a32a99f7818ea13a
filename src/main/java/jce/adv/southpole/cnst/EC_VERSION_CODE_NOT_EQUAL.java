package jce.adv.southpole.cnst;

/**
 * 1	version or code not equal	版本号不一致
 */
public interface EC_VERSION_CODE_NOT_EQUAL {

    /**
     * Value 1 is nonzero, so any check against EC_OK treats it as a failure.
     */
    int    value    =    1;
}
