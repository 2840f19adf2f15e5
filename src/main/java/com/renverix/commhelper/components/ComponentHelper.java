package com.renverix.commhelper.components;

/** Held by CurSceneActivity; the scene screen uses no member of it. */
public final class ComponentHelper {
}
