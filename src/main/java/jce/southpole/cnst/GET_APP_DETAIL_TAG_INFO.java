package jce.southpole.cnst;

/// 获取app的详情中标签

public interface GET_APP_DETAIL_TAG_INFO {

    /// 获取app的详情中标签

    public static final String value = "getAppDetailTagInfo";
}
