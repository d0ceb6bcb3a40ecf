/*
 * Declares an empty final class with no fields or methods.
 */
package com.sydefen.wyip.Data;

public final class GetNodeData$$ExternalSyntheticBackport0
{
}
