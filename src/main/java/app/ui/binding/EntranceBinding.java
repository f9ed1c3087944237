/*
 * Gives typed access to the activity_entrance layout, whose root is a NestedScrollView, through
 * fields for its options list and title text. inflate builds the tree, and bind looks up the two
 * children in order. bind returns an instance only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class EntranceBinding
{
    /**
     * The view given to bind, cast to NestedScrollView; getRoot returns it.
     */
    private final NestedScrollView root;
    public final RecyclerView options;
    public final MaterialTextView title;

    private EntranceBinding
    (
            NestedScrollView root, 
            RecyclerView options, 
            MaterialTextView title
    ) 
    {
        this.root = root;
        this.options = options;
        this.title = title;
    }

    public NestedScrollView getRoot() 
    {
        return root;
    }

    @NonNull
    public static EntranceBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // With no parent, nothing supplies layout parameters to the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Passing parent while attach is false lets the root take the parent's layout parameters.
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_entrance, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EntranceBinding bind(@NonNull View rootView) 
    {
        int id;
        {
            id = R.id.options;
            // Checked first, so if both children are missing the message names options.
            RecyclerView options = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (options != null) 
            {
                id = com.solvetor.secondsms.R.id.title;
                MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) 
                {
                    // The NestedScrollView cast runs only after both lookups succeed, so a root of
                    // another type throws ClassCastException here.
                    return new EntranceBinding((NestedScrollView) rootView, options, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
