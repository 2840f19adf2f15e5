/*
 * Contract for dispatching an integer-coded action with variable arguments, returning an untyped
 * result.
 */
package com.renverix.commhelper.components;

public abstract interface ActionDispatcher {
    public abstract Object dispatch(int code, Object... args);
}
