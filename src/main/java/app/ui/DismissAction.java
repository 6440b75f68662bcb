/*
 * No-argument function that dismisses the wrapped sheet and returns VoidResult. Both action_id
 * branches do the same thing, so every id gives the same result.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import app.base.VoidResult;

import app.function.NoArgFunction;

import app.jvm.LambdaBase;

public final class DismissAction extends LambdaBase implements NoArgFunction {
    public final int action_id;
    public final DismissibleSheet sheet;

    public DismissAction(DismissibleSheet sheet,int action_id) {
        super(0);
        this.action_id = action_id;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (action_id){
            case 0: {
                DialogFragment dialogFragment = this.sheet;
                // getClass throws NullPointerException on a null sheet before dismiss is reached.
                dialogFragment.getClass();
                dialogFragment.dismiss();
                return VoidResult.INSTANCE;
            }
            default: {
                DialogFragment dialogFragment = this.sheet;
                dialogFragment.getClass();
                dialogFragment.dismiss();
                return VoidResult.INSTANCE;
            }
        }
    }
}
