package com.elsaren.bracoiseka.bracoiseka;

/**
 * One playlist entry. Its fields are plain, so Gson saves and reads back favorites as they are.
 */
public class M3UItem {
    /**
     * Field names are the JSON keys that saved favorites use ("itemName", "itemUrl"). Renaming one
     * means favorites saved earlier read back without that value.
     */
    private String itemName;
    private String itemUrl;
    private String itemIcon;
    private String itemGroup;
    private String itemDuration;

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemUrl() {
        return this.itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    /**
     * Icon, group and duration have no getter, so only their JSON form reads them.
     */
    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setItemDuration(String itemDuration) {
        this.itemDuration = itemDuration;
    }
}
