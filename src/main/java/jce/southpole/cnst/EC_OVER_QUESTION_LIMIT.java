package jce.southpole.cnst;

/// 问题描述超出限制

public interface EC_OVER_QUESTION_LIMIT {

    /// 问题描述超出限制

    public static final int value = 404;
}
