/*
 * Gives typed access to the four required child views of the activity_create_message layout, so
 * callers need no lookups of their own. Either inflate overload builds the tree and passes its
 * root to bind. bind finds each child by id in a fixed order and returns an instance only when all
 * four exist. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class CreateMessageBinding
{
    /**
     * The view that bind received; the same object is also stored in layout.
     */
    private final ConstraintLayout root;
    public final RecyclerView contacts;
    public final ToggleButton dialerSwitch;
    public final ConstraintLayout layout;
    public final LinearLayout searchLyt;
    public final AppCompatEditText sendTo;

    private CreateMessageBinding
    (
            ConstraintLayout root,
            RecyclerView contacts,
            ToggleButton dialerSwitch, 
            ConstraintLayout layout,
            LinearLayout searchLyt,
            AppCompatEditText sendTo
    ) 
    {
        this.root = root;
        this.contacts = contacts;
        this.dialerSwitch = dialerSwitch;
        this.layout = layout;
        this.searchLyt = searchLyt;
        this.sendTo = sendTo;
    }

    @NonNull
    public static CreateMessageBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // With no parent the inflater has nothing to take layout parameters from for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Attach is always false here while parent is still passed, so the inflater can give the
        // root the parent's layout parameters; attaching is done by addView instead, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_message, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CreateMessageBinding bind(@NonNull View rootView) 
    {
        // Holds the id being looked up, so after a miss it names that view. For example, if
        // contacts is found but dialer_switch is not, the message ends with :id/dialer_switch.
        int id;
        {
            id = R.id.contacts;
            RecyclerView contacts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (contacts != null) 
            {
                id = R.id.dialer_switch;
                ToggleButton dialerSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
                if (dialerSwitch != null) 
                {
                    // The root itself becomes layout; if the root is not a ConstraintLayout, this
                    // cast throws ClassCastException before search_lyt is looked up.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    id = R.id.search_lyt;
                    LinearLayout searchLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (searchLyt != null) 
                    {
                        id = R.id.sendTo;
                        AppCompatEditText sendTo = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        if (sendTo != null) 
                        {
                            return new CreateMessageBinding((ConstraintLayout) rootView, contacts, dialerSwitch, layout, searchLyt, sendTo);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns id into the full package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
