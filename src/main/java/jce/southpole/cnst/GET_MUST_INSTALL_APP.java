package jce.southpole.cnst;

/// 拉取必装应用

public interface GET_MUST_INSTALL_APP {

    /// 拉取必装应用

    public static final String value = "getMustInstallApp";
}
