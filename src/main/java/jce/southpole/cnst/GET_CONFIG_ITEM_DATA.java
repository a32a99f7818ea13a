package jce.southpole.cnst;

/// 获取配置项数据

public interface GET_CONFIG_ITEM_DATA {

    /// 获取配置项数据

    public static final String value = "getConfigItemData";
}
