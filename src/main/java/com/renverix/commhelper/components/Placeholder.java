package com.renverix.commhelper.components;

/**
 * 占位类
 * 
 */
public final class Placeholder {
}
