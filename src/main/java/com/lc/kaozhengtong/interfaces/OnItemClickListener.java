/*
 * Callback contract reporting a tapped list row and its view.
 */
package com.lc.kaozhengtong.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClickListener(View v, int position);
}
