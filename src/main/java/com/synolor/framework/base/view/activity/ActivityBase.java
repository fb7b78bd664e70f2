/*
 * Empty abstract class with no members; subclasses inherit nothing from it.
 */
package com.synolor.framework.base.view.activity;

public abstract class ActivityBase {
}
