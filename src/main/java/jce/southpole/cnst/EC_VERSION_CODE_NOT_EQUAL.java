package jce.southpole.cnst;

/// 版本号不一致

public interface EC_VERSION_CODE_NOT_EQUAL {

    /// 版本号不一致

    public static final int value = 1;
}
