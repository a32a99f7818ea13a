/*
 * The fields are public and unchecked, so datas may be null or empty and type may hold any int.
 */
package com.tencent.southpole.common.model.download.bean;

import java.util.List;

/**
 * One section of the download manager list: its type (37 the empty placeholder, 38 a section),
 * its title and the download items it holds.
 */
public class InnerData {
    public int type;
    public String title;
    public List<DownloadItem> datas;
}
