package jce.adv.southpole.cnst;

/**
 * 3	balance or bind relation fail	外部服务异常
 */
public interface EC_EXTERNAL_SERVICE_ERROR {

    /**
     * This constant interface field is inlined into callers at compile time, so a new value needs
     * them recompiled.
     */
    int    value    =    3;
}
