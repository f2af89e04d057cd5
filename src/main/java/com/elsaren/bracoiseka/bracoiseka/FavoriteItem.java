package com.elsaren.bracoiseka.bracoiseka;

/**
 * Holds a URL and a name; getLine2 returns the URL and getLine3 returns the name.
 */
public class FavoriteItem {
    private String mitemIcon;
    private String mitemUrl;
    private String mitemName;

    public FavoriteItem(String itemUrl, String itemName) {
        this.mitemUrl = itemUrl;
        this.mitemName = itemName;
    }

    public String getLine2() {
        return this.mitemUrl;
    }

    public String getLine3() {
        return this.mitemName;
    }
}
