/*
 * Contract a presenter uses to hand its view model to the view.
 */
package com.renvotix.dom.core.view;

public interface BaseView {

  void setViewModel(int viewModelId, Object viewModel);

  int getViewModelId();
  
}
