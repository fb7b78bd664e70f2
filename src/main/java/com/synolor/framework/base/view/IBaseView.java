/*
 * Marker interface with no methods, for view types to implement.
 */
package com.synolor.framework.base.view;

public interface IBaseView {

}
