/*
 * An empty serializable class with no fields or methods of its own.
 */
package com.lc.kaozhengtong.live.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {

}
