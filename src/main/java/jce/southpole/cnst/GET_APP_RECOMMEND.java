package jce.southpole.cnst;

/// 获取推荐

public interface GET_APP_RECOMMEND {

    /// 获取推荐

    public static final String value = "getRecommend";
}
