package jce.southpole.cnst;

/// 获取内部应用卡片更多数据

public interface GET_INNER_APP_CARD_MORE_DATA {

    /// 获取内部应用卡片更多数据

    public static final String value = "getInnerAppCardMoreData";
}
