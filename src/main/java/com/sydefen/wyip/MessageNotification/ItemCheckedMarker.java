package com.sydefen.wyip.MessageNotification;

/** Empty class without members. */
public class ItemCheckedMarker{
	
}
