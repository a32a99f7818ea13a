package jce.southpole.cnst;

/// 无效名称

public interface EC_INVALID_NAME {

    /// 无效名称

    public static final int value = 406;
}
