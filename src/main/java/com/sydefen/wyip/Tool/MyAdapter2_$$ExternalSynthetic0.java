/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydefen.wyip.Tool;

public class MyAdapter2_$$ExternalSynthetic0 {
}
