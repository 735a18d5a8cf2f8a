package com.fenrilio.helper.bound;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the @BoundView fields of a holder, private ones too, with the views of that id under
 * root; an isClick view sends its clicks to the holder's onClick.
 */
public class BoundViewHelper {

    public static void boundView(Object holder, View root) {
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                BoundView boundView = field.getAnnotation(BoundView.class);
                if (boundView == null) {
                    continue;
                }
                View view = root.findViewById(boundView.value());
                try {
                    field.setAccessible(true);
                    field.set(holder, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (boundView.isClick() && view != null) {
                    view.setOnClickListener((View.OnClickListener) holder);
                }
            }
        }
    }
}
