/*
 * Gives typed access to the row_new_message_contact_number layout, a LinearLayout row, through
 * fields for its label and number text views. inflate creates the row, and bind requires both
 * children with label checked first. If either is missing, bind throws a NullPointerException with
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class NewMessageContactNumberRowBinding
{
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout root;
    public final MaterialTextView label;
    public final MaterialTextView number;

    private NewMessageContactNumberRowBinding
    (
            LinearLayout root, 
            MaterialTextView label, 
            MaterialTextView number
    ) 
    {
        this.root = root;
        this.label = label;
        this.number = number;
    }

    public LinearLayout getRoot() 
    {
        return root;
    }

    @NonNull
    public static NewMessageContactNumberRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Attach stays false so the row takes parent's layout parameters; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.row_new_message_contact_number, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NewMessageContactNumberRowBinding bind(@NonNull View rootView) 
    {
        // Tracks which id is being looked up so that a miss can be reported by name.
        int id;
        {
            id = R.id.label;
            MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) 
            {
                id = R.id.number;
                // Looked up only after label is found, so with both absent the message names
                // label.
                MaterialTextView number = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (number != null) 
                {
                    // The LinearLayout cast comes last, after both lookups succeed.
                    return new NewMessageContactNumberRowBinding((LinearLayout) rootView, label, number);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
