package view;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {

    /**
     * No-argument constructor; the superclass receives a null Context.
     */
    protected BaseViewGroup() {
        super(null);
    }
}
