package jce.southpole.cnst;

/// 重复的评论

public interface EC_REJECT_DUPLICATE_DATA {

    /// 重复的评论

    public static final int value = 102;
}
