/*
 * Plain holder for one card on the personal page; callers read itemType to tell which list
 * applies.
 */
package com.tencent.southpole.appstore.old_to_be_removed.other;

import com.tencent.southpole.common.model.download.bean.DownloadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One group card of the personal page: either a list of entries (TYPE_NORMAL) or the running
 * downloads (TYPE_DOWNLOAD). Java fields, because the adapter both stores read-only lists in
 * downloads and reads them back as mutable ones.
 */
public class PersonalCardItem {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_DOWNLOAD = 1;

    /**
     * Starts as an empty list, so it is non-null unless reassigned; downloads starts null.
     */
    public List<PersonalEntityItem> data = new ArrayList<>();
    public int itemType = TYPE_NORMAL;
    public List<DownloadItem> downloads;
}
