/*
 * Platform-neutral delayed task; restart starts its countdown again.
 */
package com.daltevex.crossplatform;

public interface CPTimer {

    void restart();
}
