/*
 * Extends the support library FileProvider without adding or overriding anything.
 */
package com.lc.kaozhengtong.util;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider{
}
