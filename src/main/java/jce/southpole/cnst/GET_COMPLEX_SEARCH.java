/*
 * Constant holder: the interface name string for complex search.
 */
package jce.southpole.cnst;

public interface GET_COMPLEX_SEARCH {

    /// 复杂搜索接口

    public static final String value = "getComplexSearch";
}
