package jce.southpole.cnst;

/// 外部服务出错

public interface EC_EXTERNAL_SERVICE_ERROR {

    /// 外部服务出错

    public static final int value = 3;
}
