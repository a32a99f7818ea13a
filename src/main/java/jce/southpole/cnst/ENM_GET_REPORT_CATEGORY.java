package jce.southpole.cnst;

/// 举报分类

public interface ENM_GET_REPORT_CATEGORY {

    /// 举报分类

    public static final String value = "getReportCategory";
}
