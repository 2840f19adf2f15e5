package com.chinamobile.icloud.im.aoe.mode;

/** A push message the AOE SDK delivers. */
public class AoiMessage {
}
