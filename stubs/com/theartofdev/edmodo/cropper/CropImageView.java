// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView: its option enums.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE
    }
}
