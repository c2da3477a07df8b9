package androidx.databinding;

import com.renvotix.dom.core.view.databinding.DataBindingAdapters;

/**
 * Written in the form the data binding compiler generates: the component that binding classes ask
 * for the instance that holds the non-static binding adapters.
 */
public interface DataBindingComponent {

    DataBindingAdapters getDataBindingAdapters();
}
