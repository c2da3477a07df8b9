/*
 * Abstract base for the search form data binding. It keeps public references to the form's
 * containers, the search button and its text, the results list, the searching progress bar and the
 * included progress layout's own binding. It passes the binding component, root view and
 * observed-field count on to ViewDataBinding, while the concrete subclass resolves the views and
 * supplies them here.
 */
package com.renvotix.resources.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchFormV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerButtonSearch;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final SearchFormV2ProgressBarBinding progressBinding;

  @NonNull
  public final LinearLayoutCompat searchFormButtonSearch;

  @NonNull
  public final AppCompatTextView searchFormButtonText;

  @NonNull
  public final RecyclerView searchFormRecyclerView;

  @NonNull
  public final ProgressBar searchingProgress;

  /**
   * Every field is final and set only here, so a subclass must have each view resolved before it
   * calls this constructor.
   */
  protected FragmentSearchFormV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerButtonSearch, ConstraintLayout fragmentContainer,
      SearchFormV2ProgressBarBinding progressBinding, LinearLayoutCompat searchFormButtonSearch,
      AppCompatTextView searchFormButtonText, RecyclerView searchFormRecyclerView,
      ProgressBar searchingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerButtonSearch = containerButtonSearch;
    this.fragmentContainer = fragmentContainer;
    this.progressBinding = progressBinding;
    this.searchFormButtonSearch = searchFormButtonSearch;
    this.searchFormButtonText = searchFormButtonText;
    this.searchFormRecyclerView = searchFormRecyclerView;
    this.searchingProgress = searchingProgress;
  }
}
