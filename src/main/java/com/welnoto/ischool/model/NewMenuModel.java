package com.welnoto.ischool.model;

import java.util.List;

/** One home menu category and its entries. */
public class NewMenuModel {
    public String title;
    public List<NewMenuItem> list;
    public boolean isFold;

    public static class NewMenuItem {
        public String icon;
        public String title;
        public boolean showRed;
        /** The recent contact whose unread messages the red dot counts. */
        public long uid;
        public String url;
    }
}
