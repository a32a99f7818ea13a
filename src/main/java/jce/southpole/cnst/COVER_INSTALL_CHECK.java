package jce.southpole.cnst;

/// 覆盖安装检查

public interface COVER_INSTALL_CHECK {

    /// 覆盖安装检查

    public static final String value = "coverInstallCheck";
}
