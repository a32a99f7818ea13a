package jce.southpole.cnst;

/// 评论内容不合法（包含敏感词）

public interface EC_INVALID_COMMENT_SENSITIVE {

    /// 评论内容不合法（包含敏感词）

    public static final int value = 101;
}
