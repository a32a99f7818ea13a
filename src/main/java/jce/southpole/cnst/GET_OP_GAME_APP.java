package jce.southpole.cnst;

/// 获取 op 游戏应用列表

public interface GET_OP_GAME_APP {

    /// 获取 op 游戏应用列表

    public static final String value = "getOpGameApp";
}
