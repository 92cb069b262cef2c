package view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {

    /**
     * The subclass hands in its Context; the framework view constructor reads styled attributes
     * through it.
     */
    protected BaseViewGroup(Context context) {
        super(context);
    }
}
