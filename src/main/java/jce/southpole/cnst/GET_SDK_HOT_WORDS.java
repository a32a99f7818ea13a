package jce.southpole.cnst;

/// 获取sdk热词数据

public interface GET_SDK_HOT_WORDS {

    /// 获取sdk热词数据

    public static final String value = "getSDKHotWords";
}
