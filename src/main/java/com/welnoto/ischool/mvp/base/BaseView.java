/*
 * An empty marker interface that declares no methods for a view to implement.
 */
package com.welnoto.ischool.mvp.base;

public interface BaseView {
}
