package com.torlero.bedroomphotoframe.model;

/**
 * One frame: its thumbnail drawable and its full-size drawable.
 */
public class FrameModel {

    private int thumbId;
    private int frmId;

    public FrameModel(int thumbId, int frmId) {
        this.thumbId = thumbId;
        this.frmId = frmId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrmId() {
        return frmId;
    }
}
