/*
 * Holds one string, itemName, mapped by Gson to the JSON key "itemName". If itemName was never
 * set, the instance serializes to {} under default Gson settings.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class My_item_click {
    @SerializedName("itemName")
    @Expose
    private String itemName;

    /**
     * @return The itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * @param itemName The itemName
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public My_item_click withItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }
}
