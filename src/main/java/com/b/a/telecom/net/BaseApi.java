/*
 * An empty abstract base that BossApi extends; it adds no state or behavior.
 */
package com.b.a.telecom.net;

public abstract class BaseApi {
}
