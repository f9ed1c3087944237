/*
 * Gives typed access to the dialog_name_new_number_popup layout, which is rooted at a
 * MaterialCardView. Its fields hold a close text, the new_name edit field, a save text, a subtitle
 * and a title. The inflate overloads create the card and hand it to bind, which finds the five
 * children in the order close, new_name, save, subtitle, title. Only when all five are found does
 * bind call the private constructor. The first missing child ends the search with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class NewNumberNamePopupBinding
{
    /**
     * The card passed to bind; getRoot returns it.
     */
    private final MaterialCardView root;
    public final AppCompatTextView close;
    /**
     * The only editable child; the other four are AppCompatTextView instances.
     */
    public final AppCompatEditText newName;
    public final AppCompatTextView save;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    private NewNumberNamePopupBinding
    (
            MaterialCardView root, 
            AppCompatTextView close,
            AppCompatEditText newName, 
            AppCompatTextView save, 
            AppCompatTextView subtitle, 
            AppCompatTextView title
    ) 
    {
        this.root = root;
        this.close = close;
        this.newName = newName;
        this.save = save;
        this.subtitle = subtitle;
        this.title = title;
    }

    public MaterialCardView getRoot() 
    {
        return root;
    }

    @NonNull
    public static NewNumberNamePopupBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // With no parent, the card gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewNumberNamePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Attach is false so that parent only supplies layout parameters; addView does any
        // attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_name_new_number_popup, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NewNumberNamePopupBinding bind(@NonNull View rootView) 
    {
        // Holds the current lookup id. For example, with close and new_name found but save absent,
        // id stays on save, and subtitle and title are never checked.
        int id;
        {
            id = R.id.close;
            AppCompatTextView close = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (close != null) 
            {
                id = R.id.new_name;
                // A view under new_name that is not an AppCompatEditText throws ClassCastException
                // here rather than the missing-view exception.
                AppCompatEditText newName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (newName != null) 
                {
                    id = R.id.save;
                    AppCompatTextView save = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (save != null) 
                    {
                        id = R.id.subtitle;
                        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) 
                        {
                            id = com.solvetor.secondsms.R.id.title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) 
                            {
                                // The card cast is the last step, after every child lookup has
                                // passed.
                                return new NewNumberNamePopupBinding((MaterialCardView) rootView, close, newName, save, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
