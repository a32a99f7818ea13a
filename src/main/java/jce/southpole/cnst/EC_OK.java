package jce.southpole.cnst;

/// 成功

public interface EC_OK {

    /// 成功

    public static final int value = 0;
}
