package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the XPopup library's Glide image loader: only what the image viewer uses.
 */
public class SmartGlideImageLoader {

    /** Loads url (a path, Uri, url...) into imageView through Glide, showing placeholder meanwhile. */
    public void loadImage(Object url, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }
}
