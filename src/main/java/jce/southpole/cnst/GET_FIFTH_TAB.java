/*
 * Constant holder: interface name string for the fifth tab's content data.
 */
package jce.southpole.cnst;

public interface GET_FIFTH_TAB {

    /// 获取第五个tab内容数据

    public static final String value = "getFifthTab";
}
