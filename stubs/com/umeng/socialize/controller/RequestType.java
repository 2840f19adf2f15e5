// Stand-in for the Umeng social SDK 4.x (not served).
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
