package jce.southpole.cnst;

/// 获取应用更新数据

public interface GET_APP_UPDATE_INFO {

    /// 获取应用更新数据

    public static final String value = "getAppUpdateInfo";
}
