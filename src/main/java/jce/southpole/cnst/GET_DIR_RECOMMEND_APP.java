package jce.southpole.cnst;

/// 获取推荐应用列表

public interface GET_DIR_RECOMMEND_APP {

    /// 获取推荐应用列表

    public static final String value = "getDirRecommendApp";
}
