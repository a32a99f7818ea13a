package jce.southpole.cnst;

/// 获取评论列表

public interface GET_COMMENT_LIST {

    /// 获取评论列表

    public static final String value = "getCommentList";
}
