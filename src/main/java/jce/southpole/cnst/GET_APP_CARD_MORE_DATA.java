package jce.southpole.cnst;

/// 获取应用卡片的更多列表数据

public interface GET_APP_CARD_MORE_DATA {

    /// 获取应用卡片的更多列表数据

    public static final String value = "getAppCardMoreData";
}
