package jce.southpole.cnst;

/// 未包含图片

public interface EC_LACK_PIC {

    /// 未包含图片

    public static final int value = 401;
}
