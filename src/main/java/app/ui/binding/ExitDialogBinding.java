/*
 * Gives typed access to the dialog_exit layout, which is rooted at a MaterialCardView, through
 * fields for its title, message and two action text views. The inflate overloads create the card
 * and pass it to bind. bind finds the four children by id in the order message, negative_action,
 * positive_action, title. It builds an instance only when all four are present; otherwise it
 * throws a NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class ExitDialogBinding
{
    /**
     * The card itself, set from the view passed to bind and returned by getRoot.
     */
    private final MaterialCardView root;
    public final AppCompatTextView message;
    public final AppCompatTextView negativeAction;
    public final AppCompatTextView positiveAction;
    public final AppCompatTextView title;

    private ExitDialogBinding
    (
            MaterialCardView root, 
            AppCompatTextView message, 
            AppCompatTextView negativeAction, 
            AppCompatTextView positiveAction, 
            AppCompatTextView title
    )
    {
        this.root = root;
        this.message = message;
        this.negativeAction = negativeAction;
        this.positiveAction = positiveAction;
        this.title = title;
    }

    public MaterialCardView getRoot()
    {
        return root;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the card gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Attach is always false here, and attaching, if asked for, is done by addView. This way
        // bind sees the same root either way. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.solvetor.secondsms.R.layout.dialog_exit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView)
    {
        // Updated before each lookup so that the failure path reports the view that was not found.
        int id;
        {
            id = R.id.message;
            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null)
            {
                id = com.solvetor.secondsms.R.id.negative_action;
                AppCompatTextView negativeAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (negativeAction != null)
                {
                    id = com.solvetor.secondsms.R.id.positive_action;
                    AppCompatTextView positiveAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (positiveAction != null)
                    {
                        id = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null)
                        {
                            // The root cast comes last, so a wrong root type shows up as
                            // ClassCastException only after every child was found.
                            return new ExitDialogBinding((MaterialCardView) rootView, message, negativeAction, positiveAction, title);
                        }
                    }
                }
            }
        }
        // For example, with message present but negative_action absent, id is negative_action and
        // the text ends with :id/negative_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
