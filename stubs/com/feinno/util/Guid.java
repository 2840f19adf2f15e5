// Stand-in for the IM vendor's com.feinno.util.Guid (not served): a random UUID.
package com.feinno.util;

import java.util.UUID;

public class Guid {
    private final UUID uuid;

    private Guid(UUID uuid) {
        this.uuid = uuid;
    }

    public static Guid randomGuid() {
        return new Guid(UUID.randomUUID());
    }

    public String toStr() {
        return uuid.toString();
    }

    @Override
    public String toString() {
        return toStr();
    }
}
