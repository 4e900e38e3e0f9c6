package com.jalnetor.edgealwaysdisplayproject.utils;

import android.graphics.ImageDecoder;

/**
 * Called after the header is read and before pixels decode, so decoder settings made here take
 * effect.
 */
public final class ImageHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        com.bytedance.sdk.openadsdk.core.eT.a_2.k(imageDecoder);
        A1.a_2.B(imageDecoder);
    }
}
