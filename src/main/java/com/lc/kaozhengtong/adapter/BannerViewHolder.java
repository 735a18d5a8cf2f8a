/*
 * Empty class with no fields or methods, holding no state.
 */
package com.lc.kaozhengtong.adapter;

public class BannerViewHolder {

}
