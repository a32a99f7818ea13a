package jce.southpole.cnst;

/// 无效的同步类型

public interface EC_INVALID_SYNC_TYPE {

    /// 无效的同步类型

    public static final int value = 300;
}
