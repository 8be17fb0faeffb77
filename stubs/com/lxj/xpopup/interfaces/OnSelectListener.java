package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the XPopup library's list listener: only the members this app calls.
 */
public interface OnSelectListener {

    /** The row at position, showing text, was tapped. */
    void onSelect(int position, String text);
}
