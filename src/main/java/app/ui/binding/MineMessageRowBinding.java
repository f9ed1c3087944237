/*
 * Gives typed access to the row_message_mine layout, a ConstraintLayout row, through fields for an
 * attachments list, the bckg image and the content text. inflate creates a row, attaching it to
 * parent only when asked, and hands it to bind. bind checks the three children in that order and
 * returns an instance only when all exist. The first absent child is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class MineMessageRowBinding
{
    /**
     * The row view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;
    public final RecyclerView attachments;
    public final ShapeableImageView bckg;
    public final MaterialTextView content;

    private MineMessageRowBinding
    (
            ConstraintLayout root, 
            RecyclerView attachments,
            ShapeableImageView bckg, 
            MaterialTextView content
    ) 
    {
        this.root = root;
        this.attachments = attachments;
        this.bckg = bckg;
        this.content = content;
    }

    public ConstraintLayout getRoot() 
    {
        return root;
    }

    @NonNull
    public static MineMessageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Inflating against parent without attaching gives the row the parent's layout parameters.
        // When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.row_message_mine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MineMessageRowBinding bind(@NonNull View rootView) 
    {
        // Holds the current lookup id so that the failure path can name the missing child.
        int id;
        {
            id = R.id.attachments;
            RecyclerView attachments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (attachments != null) 
            {
                id = R.id.bckg;
                ShapeableImageView bckg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                // If attachments exists but bckg does not, the exception ends with :id/bckg and
                // content is never looked up.
                if (bckg != null) 
                {
                    id = com.solvetor.secondsms.R.id.content;
                    MaterialTextView content = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (content != null) 
                    {
                        // The root cast runs only after all three children are found, so a
                        // non-ConstraintLayout root throws ClassCastException here.
                        return new MineMessageRowBinding((ConstraintLayout) rootView, attachments, bckg, content);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
