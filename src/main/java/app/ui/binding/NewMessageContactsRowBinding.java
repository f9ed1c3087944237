/*
 * Gives typed access to the row_new_message_contacts layout, a ConstraintLayout row, through
 * fields for six children: avatar, desc, icon, label, name and a numbers list. inflate creates a
 * row, and bind finds the children in that order, each lookup nested inside the previous success.
 * bind returns an instance holding all six only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. The constructor is private, so bind is the
 * only way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class NewMessageContactsRowBinding
{
    /**
     * The row view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;
    public final ImageView avatar;
    public final MaterialTextView desc;
    public final MaterialCardView icon;
    public final MaterialTextView label;
    public final MaterialTextView name;
    /**
     * A RecyclerView inside the row, required like every other child.
     */
    public final RecyclerView numbers;

    private NewMessageContactsRowBinding
    (
            ConstraintLayout root, 
            ImageView avatar, 
            MaterialTextView desc, 
            MaterialCardView icon, 
            MaterialTextView label, 
            MaterialTextView name, 
            RecyclerView numbers
    ) 
    {
        this.root = root;
        this.avatar = avatar;
        this.desc = desc;
        this.icon = icon;
        this.label = label;
        this.name = name;
        this.numbers = numbers;
    }

    public ConstraintLayout getRoot() 
    {
        return root;
    }

    @NonNull
    public static NewMessageContactsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // parent provides layout parameters while attach is false. If attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.row_new_message_contacts, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NewMessageContactsRowBinding bind(@NonNull View rootView) 
    {
        // Set before each lookup so that the thrown message names the view that failed.
        int id;
        {
            id = R.id.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) 
            {
                id = R.id.desc;
                MaterialTextView desc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (desc != null) 
                {
                    // icon is cast to MaterialCardView, so a view of another type under this id
                    // throws ClassCastException instead of the missing-view exception.
                    id = com.solvetor.secondsms.R.id.icon;
                    MaterialCardView icon = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) 
                    {
                        id = R.id.label;
                        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (label != null) 
                        {
                            id = R.id.name;
                            MaterialTextView name = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (name != null) 
                            {
                                // numbers is checked last, so a row missing both name and numbers
                                // reports name.
                                id = R.id.numbers;
                                RecyclerView numbers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (numbers != null) 
                                {
                                    // The root cast happens only after all six children are found.
                                    return new NewMessageContactsRowBinding((ConstraintLayout) rootView, avatar, desc, icon, label, name, numbers);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the package:id/name form; for example, it ends in :id/desc when avatar is found
        // but desc is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
