package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A screen fragment: inflates its layout through the data-binding runtime and sets the view model
 * from {@link #createViewModel()} as the binding's variable {@code variableId} (BR.viewModel).
 */
public abstract class BaseFragment extends Fragment {

    private final int layoutId;
    private final int variableId;
    private ViewDataBinding binding;
    private BaseViewModel viewModel;

    public BaseFragment(int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    /**
     * Called from onCreateView every time the view is created.
     */
    public abstract BaseViewModel createViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        viewModel = createViewModel();
        binding.setVariable(variableId, viewModel);
        // The view's lifecycle, so bindings stop observing when the view is destroyed while the
        // fragment stays in the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Null until onCreateView has run.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Null until onCreateView has run.
     */
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /** Opens the activity {@code cls}; the host activity stays only when {@code keepCurrent}. */
    public void navigateTo(Class<?> cls, boolean keepCurrent) {
        ((BaseActivity) requireActivity()).navigateTo(cls, keepCurrent);
    }

    /** Opens the on-boarding screen named by {@code tagKey} (see BaseActivity.navigateTo). */
    public void navigateTo(String tagKey) {
        ((BaseActivity) requireActivity()).navigateTo(tagKey);
    }
}
