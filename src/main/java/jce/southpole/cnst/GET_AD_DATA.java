package jce.southpole.cnst;

/// 获取广告数据

public interface GET_AD_DATA {

    /// 获取广告数据

    public static final String value = "getAdData";
}
