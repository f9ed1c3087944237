/*
 * Gives typed access to the activity_limited_messaging layout, a NestedScrollView root with two
 * LinearLayout children. inflate creates the tree and attaches it only on request. bind requires
 * both children, found in the order messaging_number then us_number. If either is absent, it
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class LimitedMessagingBinding
{
    /**
     * The view passed to bind, cast to NestedScrollView; getRoot returns it.
     */
    private final NestedScrollView root;
    public final LinearLayout messagingNumber;
    public final LinearLayout usNumber;

    private LimitedMessagingBinding
    (
            NestedScrollView root, 
            LinearLayout messagingNumber, 
            LinearLayout usNumber
    ) 
    {
        this.root = root;
        this.messagingNumber = messagingNumber;
        this.usNumber = usNumber;
    }

    public NestedScrollView getRoot() 
    {
        return root;
    }

    @NonNull
    public static LimitedMessagingBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // No parent means no container layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LimitedMessagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // parent supplies layout parameters while attach stays false; attaching happens only
        // through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_limited_messaging, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LimitedMessagingBinding bind(@NonNull View rootView) 
    {
        int id;
        {
            id = R.id.messaging_number;
            LinearLayout messagingNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (messagingNumber != null) 
            {
                id = R.id.us_number;
                // Looked up only once messaging_number is found, so a missing us_number is
                // reported only when the first child exists.
                LinearLayout usNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (usNumber != null) 
                {
                    // Casting the root last means a root of the wrong type throws
                    // ClassCastException only after both children pass.
                    return new LimitedMessagingBinding((NestedScrollView) rootView, messagingNumber, usNumber);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
