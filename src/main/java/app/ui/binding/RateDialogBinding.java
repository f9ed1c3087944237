/*
 * Gives typed access to the dialog_rate layout, which is rooted at a MaterialCardView, through
 * fields for a title, a message and two action text views. It uses the same four ids, in the same
 * order, as the exit dialog binding: message, negative_action, positive_action, title. inflate
 * creates the card and bind returns an instance only when all four are found. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvetor.secondsms.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class RateDialogBinding
{
    /**
     * The card passed to bind, returned by getRoot.
     */
    private final MaterialCardView root;
    public final AppCompatTextView message;
    public final AppCompatTextView negativeAction;
    public final AppCompatTextView positiveAction;
    public final AppCompatTextView title;

    private RateDialogBinding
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
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // No parent means no container layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Attach stays false so that parent only provides layout parameters; attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(com.solvetor.secondsms.R.layout.dialog_rate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RateDialogBinding bind(@NonNull View rootView) 
    {
        // Updated before every lookup so that the failure path names the view that was not found.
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
                            // The root cast runs only after all four lookups succeed, so a wrong
                            // root type throws ClassCastException here.
                            return new RateDialogBinding((MaterialCardView) rootView, message, negativeAction, positiveAction, title);
                        }
                    }
                }
            }
        }
        // For example, a layout lacking only title fails at the last check, and the message ends
        // with :id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
