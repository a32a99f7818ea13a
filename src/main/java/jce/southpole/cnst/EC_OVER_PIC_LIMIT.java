package jce.southpole.cnst;

/// 图片数量超出限制

public interface EC_OVER_PIC_LIMIT {

    /// 图片数量超出限制

    public static final int value = 402;
}
