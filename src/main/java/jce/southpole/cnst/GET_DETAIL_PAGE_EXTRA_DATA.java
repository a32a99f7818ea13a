package jce.southpole.cnst;

/// 详情页自定义数据

public interface GET_DETAIL_PAGE_EXTRA_DATA {

    /// 详情页自定义数据

    public static final String value = "getDetailPageExtraData";
}
