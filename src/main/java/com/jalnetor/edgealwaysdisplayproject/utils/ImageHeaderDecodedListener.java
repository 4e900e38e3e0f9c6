/*
 * Once ImageDecoder has read an image header, this sets the decoder to produce a mutable bitmap in
 * software memory, so the result can be drawn on or edited.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.graphics.ImageDecoder;

public final class ImageHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        imageDecoder.setMutableRequired(true);
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
