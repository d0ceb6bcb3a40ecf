package com.sydefen.wyip.dto;

/** Empty class without members. */

public class ServerConfigMarker {
}
