/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydefen.wyip.Data;

public class SyntheticMarker
{
}
