package jce.southpole.cnst;

/// 获取排行榜数据

public interface GET_APP_RANK_LIST_INFO {

    /// 获取排行榜数据

    public static final String value = "getAppRankListInfo";
}
