package jce.southpole.cnst;

/// 未填写问题描述

public interface EC_LACK_QUESTION_DESC {

    /// 未填写问题描述

    public static final int value = 403;
}
