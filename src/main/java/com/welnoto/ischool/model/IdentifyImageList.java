package com.welnoto.ischool.model;

/** A child's identification images, one model per angle (1 left, 3 front, 5 right, 13 face). */
public class IdentifyImageList {
    public static class IdentifyImageModel {
        public int angle;
        public Image current;
    }

    public static class Image {
        public String image;
    }
}
