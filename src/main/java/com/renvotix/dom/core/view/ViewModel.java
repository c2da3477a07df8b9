/*
 * Marker type for view models, declaring no members.
 */
package com.renvotix.dom.core.view;

public interface ViewModel
{
}
