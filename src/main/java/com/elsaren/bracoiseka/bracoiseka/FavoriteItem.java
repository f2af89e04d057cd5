package com.elsaren.bracoiseka.bracoiseka;

/**
 * Holds a URL and a name; getItemUrl returns the URL and getItemName returns the name.
 */
public class FavoriteItem {
    private String mitemIcon;
    private String mitemUrl;
    private String mitemName;

    public FavoriteItem(String itemUrl, String itemName) {
        this.mitemUrl = itemUrl;
        this.mitemName = itemName;
    }

    public String getItemUrl() {
        return this.mitemUrl;
    }

    public String getItemName() {
        return this.mitemName;
    }
}
